/*
 * A data class pairing a key string with a value string.
 */
package analytics

data class KeyEvent(val key: String, val value: String)
