/*
 * A two-method contract for objects that can start and stop a subscription.
 */
package com.syvalix.cincagent.utilities

interface Subscribable {
   fun subscribe()
   fun unsubscribe()
}
