/*
 * Help screen actions, called on resume and on row clicks.
 */
package com.syvalix.cincagent.more.help

interface HelpPresenter {
    fun onResume()
    fun onHelpClicked()
    fun onCallSupportClicked()
}
