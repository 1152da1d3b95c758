/*
 * Pairs the activity being shown with its reported screen name.
 */
package analytics

import android.app.Activity

class ScreenEvent(val activity: Activity, val screenName: String)
