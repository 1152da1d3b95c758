/*
 * Presenter type for the update modal, adding nothing to Presenter.
 */
package com.syvalix.updatemodal

import com.syvalix.nucleus.architecture.mvp.Presenter

interface UpdatePresenter : Presenter
