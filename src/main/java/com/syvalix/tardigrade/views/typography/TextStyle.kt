/*
 * Maps stored integers to text styles, either by value or by array position.
 */
package com.syvalix.tardigrade.views.typography

enum class TextStyle constructor(val value: Int) {
    NORMAL(0), BOLD(1), ITALIC(2);

    companion object {

        fun fromValue(value: Int): TextStyle {
            for (e in values()) {
                if (e.value == value)
                    return e
            }
            // Any value other than 0, 1 or 2 ends here.
            throw IllegalArgumentException()
        }

        fun fromOrdinal(ordinal: Int): TextStyle = values()[ordinal]
    }
}
