package com.syvalix.nucleus.utils

/**
 * Joins values with a separator.
 */
class Joiner constructor(private val separator: String) {

	companion object {

		@JvmStatic
		fun create(separator: String): Joiner {
			return Joiner(separator)
		}
	}

	/**
	 * Joins the given [parts] with this Joiner's separator.
	 */
	fun <T> join(parts: Array<T>): String {
		// Each element is turned to text by toString, and null elements become "null".
		return parts.joinToString(separator)
	}
}
