package com.syvalix.cincnetworking;

/**
 * The one base-URL setting: the system property "cinc.api.base" (for example
 * "http://127.0.0.1:8080/") points every host the app builds at that server. Unset, each place
 * keeps its own URL.
 */
public final class ApiHost {
    private ApiHost() {
    }

    /** The override with a trailing slash, or null when none is set. */
    public static String base() {
        String value = System.getProperty("cinc.api.base");
        if (value == null || value.isEmpty()) {
            return null;
        }
        return value.endsWith("/") ? value : value + "/";
    }
}
