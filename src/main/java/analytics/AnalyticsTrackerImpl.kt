/*
 * Turns each tracking call into an item on one of three PublishSubjects, which are exposed
 * directly as the streams. A subscriber sees only items emitted after it subscribed, and an item
 * emitted while nobody is subscribed is lost.
 */
package analytics

import android.app.Activity
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class AnalyticsTrackerImpl : AnalyticsTracker {
    private val screenSubject = PublishSubject.create<ScreenEvent>()
    private val eventSubject = PublishSubject.create<AnalyticsEvent>()
    private val keySubject = PublishSubject.create<KeyEvent>()

    override fun screenStream(): Observable<ScreenEvent> = screenSubject

    override fun eventStream(): Observable<AnalyticsEvent> = eventSubject

    override fun keyStream(): Observable<KeyEvent> = keySubject

    override fun trackScreen(activity: Activity, screenName: String) {
        screenSubject.onNext(ScreenEvent(activity, screenName))
    }

    override fun logEvent(eventName: String, params: EventParams) {
        eventSubject.onNext(AnalyticsEvent(eventName, params))
    }

    override fun logEventWithParam(eventName: String, key: String, value: String) {
        val params = EventParams()
        params.put(key, value)
        eventSubject.onNext(AnalyticsEvent(eventName, params))
    }

    override fun setKeyValue(key: String, value: String) {
        keySubject.onNext(KeyEvent(key, value))
    }

    /**
     * Category becomes the event name, and action and label become its single parameter. For
     * example, trackEvent("video", "play", "intro") logs event "video" with params {play=intro}.
     */
    override fun trackEvent(category: String, action: String, label: String) {
        logEventWithParam(category, action, label)
    }

}
