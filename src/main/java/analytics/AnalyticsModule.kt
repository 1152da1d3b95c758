/*
 * Factory functions supplying an AnalyticsTrackerImpl as the tracker, and an AnalyticsReporter
 * built from a given tracker and application.
 */
package analytics

import android.app.Application
import javax.inject.Singleton

object AnalyticsModule {
    @JvmStatic
    @Singleton
    fun provideTracker(): AnalyticsTracker = AnalyticsTrackerImpl()

    @JvmStatic
    @Singleton
    fun provideReporter(analytics: AnalyticsTracker, appContext: Application): AnalyticsReporter =
            AnalyticsReporter(analytics, appContext)
}
