// Part of the API stand-in server: the Leads area's endpoints.
package com.syvalix.stubserver;

final class LeadsEndpoints {
    private LeadsEndpoints() {
    }

    static void register(ApiServer s) {
    }
}
