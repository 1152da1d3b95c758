/*
 * Checked exception that the event parsers throw when a required key such as startDate is absent.
 */
package com.syvalix.cincagent.calendar.model;

public class InvalidEventException extends Exception {
    public InvalidEventException(String e) {
        super(e);
    }
}
