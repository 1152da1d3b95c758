/*
 * Gives the whole package one shared SharedCache, created once when the class is initialized.
 */
package sdk.pendo.io.cache;

final class SharedHolder {

    public static final SharedHolder INSTANCE = new SharedHolder();
    private static final SharedCache cache = new SharedCache();

    private SharedHolder() {}

    public final SharedCache getCache() {
        return cache;
    }
}
