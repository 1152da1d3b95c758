// Part of the API stand-in server: the LeadDetails area's endpoints.
package com.syvalix.stubserver;

final class LeadDetailsEndpoints {
    private LeadDetailsEndpoints() {
    }

    static void register(ApiServer s) {
    }
}
