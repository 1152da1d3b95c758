/*
 * Singleton dialog button listener that dismisses the dialog whichever button was pressed.
 */
package com.syvalix.cincagent.leads.details.ui

import android.content.DialogInterface

internal object DialogDismissListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

}
