// Part of the API stand-in server: the More area's endpoints.
package com.syvalix.stubserver;

final class MoreEndpoints {
    private MoreEndpoints() {
    }

    static void register(ApiServer s) {
    }
}
