/*
 * Callback that receives a single response string.
 */
package com.syvalix.cincagent.launchpad.detail.filter;

public interface MessageCallback {

    void onMessage(String response);
}
