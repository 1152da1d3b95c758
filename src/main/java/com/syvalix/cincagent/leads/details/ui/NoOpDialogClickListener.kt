/*
 * Dialog button listener whose onClick does nothing, whatever button is pressed.
 */
package com.syvalix.cincagent.leads.details.ui

import android.content.DialogInterface

class NoOpDialogClickListener : DialogInterface.OnClickListener {
  override fun onClick(dialog: DialogInterface?, which: Int) {
  }
}
