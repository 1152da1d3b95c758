/*
 * Forwards everything published on an AnalyticsTracker to Firebase. Screen changes become
 * current-screen updates, logged events become Firebase events carrying a Bundle of string
 * parameters, and key-value pairs become Crashlytics custom keys. The constructor subscribes to
 * all three streams, so reporting starts as soon as an instance exists. Event and parameter names
 * go through eventMap and paramMap, and a name with no entry is passed on unchanged.
 */
package analytics

import android.app.Application
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.observers.DisposableObserver

class AnalyticsReporter(private val analytics: AnalyticsTracker, appContext: Application) {
    private val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(appContext)
    private val crashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()

    // Maps internal event and parameter names to the names reported to Firebase
    val eventMap: HashMap<String, String>
    val paramMap: HashMap<String, String>
    private fun subscribeScreens() {
        analytics.screenStream().subscribeWith(object : DisposableObserver<ScreenEvent>() {
            override fun onNext(event: ScreenEvent) {
                // Passing null as the class override lets Firebase use the activity's own class
                // for the screen.
                firebaseAnalytics.setCurrentScreen(event.activity, event.screenName, null)
            }

            override fun onError(e: Throwable) {
                TODO("not implemented")
            }

            override fun onComplete() {
                TODO("not implemented")
            }
        })
    }

    private fun subscribeEvents() {
        analytics.eventStream().subscribeWith(object : DisposableObserver<AnalyticsEvent>() {
            override fun onNext(event: AnalyticsEvent) {
                // Each event gets a fresh Bundle. Each parameter key is looked up in paramMap, so
                // EventParams.itemIdKey is sent as "item_id", and an unknown key such as "source"
                // is sent as "source".
                val bundle = Bundle()
                event.params.params.entries.forEach {
                    val key = paramMap[it.key] ?: it.key
                    bundle.putString(key, it.value)
                }
                // The event name is resolved the same way, so a name missing from eventMap is
                // logged under its internal name.
                val key = eventMap[event.event] ?: event.event
                firebaseAnalytics.logEvent(key, bundle)
            }

            override fun onError(e: Throwable) {
                TODO("not implemented")
            }

            override fun onComplete() {
                TODO("not implemented")
            }
        })
    }

    private fun subscribeKeys() {
        analytics.keyStream().subscribeWith(object : DisposableObserver<KeyEvent>() {
            override fun onNext(event: KeyEvent) {
                // Each key overwrites any earlier value for the same key in Crashlytics.
                crashlytics.setCustomKey(event.key, event.value)
            }

            override fun onError(e: Throwable) {
                TODO("not implemented")
            }

            override fun onComplete() {
                TODO("not implemented")
            }
        })
    }

    /**
     * The maps are filled after subscribing. With AnalyticsTrackerImpl, nothing is emitted until a
     * tracker method is called, and onNext reads the maps only when an event arrives.
     */
    init {
        subscribeScreens()
        subscribeEvents()
        subscribeKeys()
        eventMap = object : HashMap<String, String>() {
            init {
                put(AnalyticsEvent.selectContentName, "select_content")
            }
        }
        paramMap = object : HashMap<String, String>() {
            init {
                put(EventParams.contentTypeKey, "content_type")
                put(EventParams.itemIdKey, "item_id")
            }
        }
    }
}
