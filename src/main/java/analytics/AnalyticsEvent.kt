/*
 * Holds one event name with its parameters, plus the select-content event name.
 */
package analytics

class AnalyticsEvent(val event: String, val params: EventParams) {
    companion object {
        private const val SELECT_CONTENT_NAME = "select_content"

        val selectContentName: String
            get() = SELECT_CONTENT_NAME
    }
}
