/*
 * Static list helpers callable from Java: filter hands off to the standard library, while map and
 * listOf copy into a fresh ArrayList presized to the input size.
 */
package com.syvalix.nucleus.utils

import java.util.ArrayList

class Lists {

    companion object {

        @JvmStatic
        fun <T> filter(list: List<T>, predicate: (T) -> Boolean): List<T> {
            return list.filter(predicate)
        }

        @JvmStatic
        fun <T, R> map(list: List<T>, transform: (T) -> R): List<R> {
            val target = ArrayList<R>(list.size)

            list.forEach {
                target.add(transform(it))
            }

            return target
        }

        @JvmStatic
        fun <T> listOf(vararg values: T): ArrayList<T> {
            val target = ArrayList<T>(values.size)
            // Appends every vararg value in order, so listOf() with no arguments gives an empty
            // mutable list.
            target += values

            return target
        }
    }
}
