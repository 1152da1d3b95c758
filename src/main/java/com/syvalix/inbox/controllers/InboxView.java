/*
 * Callbacks a view implements to show an error message or an empty state.
 */
package com.syvalix.inbox.controllers;

public interface InboxView {

    void showError(String msg);

    void showEmpty();
}
