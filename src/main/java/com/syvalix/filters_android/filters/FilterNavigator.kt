/*
 * Moves between the filter screens of one activity by swapping fragments in a single container,
 * and serves as the listener for each screen's navigation callbacks. Each forward move replaces
 * the current fragment and adds the transaction to the back stack under its own name, so goBack
 * can pop it. When the stack is empty, going back finishes the activity with a cancelled result
 * instead. The activity and container id are fixed at construction.
 */
package com.syvalix.filters_android.filters

import android.app.Activity

import androidx.appcompat.app.AppCompatActivity

import com.syvalix.filters_android.filters.advanced.AdvancedFilterFragment
import com.syvalix.filters_android.filters.advanced.AdvancedFilterListener
import com.syvalix.filters_android.filters.autocomplete.AutocompleteFragment
import com.syvalix.filters_android.filters.autocomplete.AutocompleteNavigator
import com.syvalix.filters_android.filters.basic.FilterEventListener
import com.syvalix.filters_android.filters.multi_select.MultiSelectFragment
import com.syvalix.filters_android.filters.multi_select.SelectionCallback
import com.syvalix.filters_android.filters.single_select.ClickListener
import com.syvalix.filters_android.filters.single_select.SingleSelectFragment
import com.syvalix.filters_android.filters.tags.TagFragment
import com.syvalix.filters_android.filters.tags.TagListener

class FilterNavigator internal constructor(
		private val activity: AppCompatActivity,
		private val containerId: Int
) : AdvancedFilterListener, AutocompleteNavigator, FilterEventListener,
		SelectionCallback, ClickListener, TagListener {
	override fun goBack() {
		// An empty back stack means the first screen is showing, so going back leaves the filter
		// flow.
		if (activity.supportFragmentManager.backStackEntryCount > 0) {
			activity.supportFragmentManager.popBackStack()
		} else {
			finishWithResult(Activity.RESULT_CANCELED)
		}
	}

	override fun showMultiSelect(displayName: String) {
		val multiSelectFragment = MultiSelectFragment.newInstance(displayName)
		activity.supportFragmentManager.beginTransaction()
				.replace(containerId, multiSelectFragment, "MultiSelectFragment")
				.addToBackStack("multiSelect")
				.commit()
	}

	/**
	 * setResult comes before finish so the result is set when the activity closes.
	 */
	override fun finishWithResult(resultCode: Int) {
		activity.setResult(resultCode)
		activity.finish()
	}

	/**
	 * Opens the advanced filter screen for the given saved filter id and saved-search flag, pushed
	 * under "advanced".
	 */
	override fun onFilterSet(savedFilterId: String, isSavedSearch: Boolean) {
		val advancedFragment = AdvancedFilterFragment.newInstance(savedFilterId, isSavedSearch)
		activity.supportFragmentManager.beginTransaction()
				.replace(containerId, advancedFragment, "AdvancedFilterFragment")
				.addToBackStack("advanced")
				.commit()
	}

	/**
	 * Clearing pushes a fresh location search screen rather than popping back to an earlier one.
	 */
	override fun onClear() {
		activity.supportFragmentManager.beginTransaction()
				.replace(containerId, AutocompleteFragment.create(), "AutocompleteFragment")
				.addToBackStack("locations")
				.commit()
	}

	override fun showTags() {
		activity.supportFragmentManager.beginTransaction()
				.replace(containerId, TagFragment.newInstance(), "TagFragment")
				.addToBackStack("tags")
				.commit()
	}

	/**
	 * Refresh opens the single-select screen built with argument 1, pushed under "sorting".
	 */
	override fun onRefresh() {
		activity.supportFragmentManager.beginTransaction()
				.replace(containerId, SingleSelectFragment.newInstance(1), "SingleSelectFragment")
				.addToBackStack("sorting")
				.commit()
	}

}
