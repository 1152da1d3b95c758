// Part of the API stand-in server: the Properties area's endpoints.
package com.syvalix.stubserver;

final class PropertiesEndpoints {
    private PropertiesEndpoints() {
    }

    static void register(ApiServer s) {
    }
}
