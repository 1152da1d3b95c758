/*
 * Mutable string-to-string parameter map for one event, where put overwrites an existing key. The
 * companion exposes the two keys that AnalyticsReporter maps.
 */
package analytics

class EventParams {
    val params: HashMap<String, String>

    fun put(key: String, value: String) {
        params[key] = value
    }

    companion object {
        private const val CONTENT_TYPE_KEY = "content_type"
        private const val ITEM_ID_KEY = "item_id"

        val contentTypeKey: String
            get() = CONTENT_TYPE_KEY
        val itemIdKey: String
            get() = ITEM_ID_KEY
    }

    init {
        params = HashMap()
    }
}
