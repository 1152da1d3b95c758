// Part of the API stand-in server: the Calendar area's endpoints.
package com.syvalix.stubserver;

final class CalendarEndpoints {
    private CalendarEndpoints() {
    }

    static void register(ApiServer s) {
    }
}
