/*
 * Dialog click listener that ignores both the dialog and the button index.
 */
package com.syvalix.cincagent.leads.details.ui

import android.content.DialogInterface

class NoOpDialogClickListenerAlt : DialogInterface.OnClickListener {
  override fun onClick(dialog: DialogInterface?, which: Int) {
  }
}
