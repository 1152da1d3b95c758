/*
 * Declares a device contract with one read-only string property, did.
 */
package com.syvalix.filters_android.filters.model

interface Device {
    val did: String
}
