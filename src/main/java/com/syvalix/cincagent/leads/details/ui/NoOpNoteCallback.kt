package com.syvalix.cincagent.leads.details.ui

import com.syvalix.cincagent.leads.model.Note
import d.b.a.p

/**
 * Ignores every delivered note, null included; nothing is stored or shown.
 */
class NoOpNoteCallback : p.b<Note> {
  override fun b(note: Note?) {
  }
}
