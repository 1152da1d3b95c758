/*
 * Returns a new list of only the elements that fail the predicate, in their original order; the
 * input is left unchanged.
 */
package com.syvalix.nucleus.utils

import java.util.ArrayList

class ListFilters {

	companion object {

		@JvmStatic
		fun <T> filterNot(list: List<T>, predicate: (T) -> Boolean): List<T> {
			return list.fold(ArrayList<T>()) { targetList, element ->
				if (!predicate(element)) {
					targetList.add(element)
				}

				targetList
			}
		}
	}
}
