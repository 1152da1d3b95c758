package com.syvalix.nucleus.utils

class Iterables {

    companion object {

        // Returns the index of the first matching item, or -1 if none matches.
        fun <T> indexOfFirst(list: Iterable<T>, predicate: (T) -> Boolean): Int {
            // Stops at the first match, so later items are never passed to the predicate.
            list.forEachIndexed { index, item ->
                if (predicate(item)) return index
            }

            return -1
        }

        @JvmStatic
        fun <T> findFirstOptional(list: Iterable<T>, predicate: (T) -> Boolean): OptionalValue<T?> {
            // A list with no match and a matching null item both give an OptionalValue without a
            // value.
            return OptionalValue(list.firstOrNull(predicate))
        }
    }
}
