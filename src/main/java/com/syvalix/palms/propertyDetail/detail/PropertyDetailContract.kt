/*
 * Presenter contract for the detail fragment, which forwards selected video-options strings here.
 */
package com.syvalix.palms.propertyDetail.detail

import com.syvalix.nucleus.architecture.mvp.Presenter

interface PropertyDetailContract : Presenter {
    fun selectVideoOptions(videoOptions: String)
}
