/*
 * A paired start and stop call for a subscription.
 */
package com.syvalix.filters_android.filters

interface Subscribable {
    fun subscribe()
    fun unsubscribe()
}
