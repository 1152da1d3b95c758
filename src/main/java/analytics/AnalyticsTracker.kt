/*
 * Declares the calls the app makes to record screens, events and key-value pairs. It also declares
 * the three streams through which those records reach subscribers such as AnalyticsReporter.
 */
package analytics

import android.app.Activity
import io.reactivex.Observable

interface AnalyticsTracker {
    fun trackScreen(activity: Activity, screenName: String)
    fun logEvent(eventName: String, params: EventParams)
    fun logEventWithParam(eventName: String, key: String, value: String)
    fun setKeyValue(key: String, value: String)
    fun trackEvent(category: String, action: String, label: String)
    fun screenStream(): Observable<ScreenEvent>
    fun eventStream(): Observable<AnalyticsEvent>
    fun keyStream(): Observable<KeyEvent>
}
