/*
 * Defines an event type with no fields and a no-argument constructor.
 */
package com.syvalix.cincagent.model;

public class OnlineUsersEvent {
    public OnlineUsersEvent() {}
}
