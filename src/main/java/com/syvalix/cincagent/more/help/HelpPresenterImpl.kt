/*
 * Drives the help screen from the current account's site info. On resume it hides call support for
 * lender sites, and on a call click it picks the support number before asking the view to dial.
 */
package com.syvalix.cincagent.more.help

import com.syvalix.core.account.MyAccount

class HelpPresenterImpl constructor(private val view: HelpView) : HelpPresenter {
    override fun onResume() {
        val myAcct = MyAccount.getInstance()
        // With no site info loaded, call support stays visible.
        myAcct.siteInfo?.let {
            if (it.isLenderSite) {
                view.hideCallSupport()
            }
        }
    }

    override fun onHelpClicked() {
        view.openHelpSite()
    }

    override fun onCallSupportClicked() {
        val myAcct = MyAccount.getInstance()
        // The default stays when siteInfo or productType is null or the type is anything else; the
        // match ignores case, so "SmallTeam" selects the second number.
        var customerSupportPhoneNumber = "5555550100" // Default

        // Small team sites use their own support number
        myAcct.siteInfo?.let {
            it.productType?.let { productType ->
                if (productType.equals("smallteam", ignoreCase = true)) {
                    customerSupportPhoneNumber = "5555550101"
                }
            }
        }

        view.dialNumber(customerSupportPhoneNumber)
    }
}
