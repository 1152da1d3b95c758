/*
 * Volley response listener that accepts a Note result and discards it.
 */
package com.syvalix.cincagent.leads.details.ui

import com.syvalix.cincagent.leads.model.Note
import com.android.volley.Response

class NoOpNoteCallback : Response.Listener<Note> {
  override fun onResponse(note: Note?) {
  }
}
