// Part of the API stand-in server: the Inbox area's endpoints.
package com.syvalix.stubserver;

final class InboxEndpoints {
    private InboxEndpoints() {
    }

    static void register(ApiServer s) {
    }
}
