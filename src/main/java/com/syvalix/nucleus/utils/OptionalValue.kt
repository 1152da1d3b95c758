/*
 * Wraps a possibly null value; hasValue() is true only when it is non-null.
 */
package com.syvalix.nucleus.utils

class OptionalValue<out T : Any?>(val value: T) {

	fun hasValue(): Boolean {
		return value != null
	}
}
