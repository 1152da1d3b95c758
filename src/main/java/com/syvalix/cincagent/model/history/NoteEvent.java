package com.syvalix.cincagent.model.history;

/**
 * A history entry for a note added to a lead.
 */
public class NoteEvent extends HistoryEvent {
    public NoteEvent(String historyType, String title, String description, String date, String id) {
        super(historyType, title, description, date, id);
    }
}
