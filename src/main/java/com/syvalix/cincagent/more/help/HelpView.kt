/*
 * Screen operations the help presenter can drive.
 */
package com.syvalix.cincagent.more.help

interface HelpView {
    fun hideCallSupport()
    fun openHelpSite()
    fun dialNumber(number: String)
}
