/*
 * Turns a number into a short label. Below 1000 it is rounded to a whole number. Otherwise it is
 * scaled to thousands, millions or billions with a K, M or B suffix and cut to three characters.
 */
package com.syvalix.filters_android.filters

import java.util.Locale

import kotlin.math.roundToInt

object CompactNumberFormatter {
	@JvmStatic
	fun format(value: Float): String {
		var formatted: String
		if (value < 1000) {
			formatted = value.roundToInt().toString()
		} else {
			var tempValue: Float
			var appendix = ""
			if (value >= 1000000000) {
				tempValue = value / 1000000000
				appendix = "B"
			} else if (value >= 1000000) {
				tempValue = value / 1000000
				appendix = "M"
			} else if (value >= 1000) {
				tempValue = value / 1000
				appendix = "K"
			} else {
				tempValue = 0f
			}
			formatted = String.format(Locale.US, "%.2f", tempValue)
			// Two-place rounding can reach 1000, e.g. 999999 / 1000 = 999.999 gives "1000.00"; the
			// value then moves up a unit to "1.00" M.
			if (formatted.startsWith("1000") && appendix != "B") {
				tempValue = tempValue / 1000
				appendix = if (appendix == "K") "M" else "B"
				formatted = String.format(Locale.US, "%.2f", tempValue)
			}
			// Keep at most three characters, without a trailing decimal point
			if (formatted.length > 3) {
				// E.g. 1.50 gives 1.5 and 123.45 gives 123, while 12.35 gives "12." and then 12,
				// so 12345 shows as 12K.
				formatted = formatted.substring(0, 3)
				if (formatted[2] == '.') {
					formatted = formatted.substring(0, 2)
				}
			}
			formatted = "" + formatted + appendix
		}
		return formatted
	}
}
