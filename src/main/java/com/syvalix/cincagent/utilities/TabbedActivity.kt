/*
 * Base activity that shows subclass-supplied fragments as tabs: onCreate calls setupTabs, which
 * fills parallel title and fragment lists and wires a ViewPager and TabLayout from the bottom-bar
 * tabbed layout.
 */
package com.syvalix.cincagent.utilities

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.syvalix.cincagent.NavigationActivity
import com.syvalix.cincagent.R
import com.google.android.material.tabs.TabLayout

abstract class TabbedActivity : NavigationActivity() {

    /**
     * The map's insertion order sets the tab order; setupTabs reads it twice, so it must return
     * the same entries each time.
     */
    abstract fun getFragmentHashMap(): LinkedHashMap<String, Fragment>

    val fragments: MutableList<Fragment> = mutableListOf()
    val fragmentTitles: MutableList<String> = mutableListOf()

    private fun createPagerAdapter(): FragmentPagerAdapter {
        return object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }

            override fun getCount(): Int {
                return fragments.size
            }

            override fun getPageTitle(position: Int): CharSequence {
                return fragmentTitles[position]
            }

            /**
             * FragmentPagerAdapter may return a fragment the FragmentManager already holds, such
             * as one restored after recreation, instead of the one from getItem, so the list is
             * updated to the instance actually shown.
             */
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val fragment = super.instantiateItem(container, position) as Fragment
                fragments[position] = fragment
                return fragment
            }
        }
    }

    /**
     * This appends to the lists, so calling it more than once duplicates tabs; the layout must
     * contain tab_view_pager and tab_layout.
     */
    protected open fun setupTabs() {
        fragmentTitles.addAll(getFragmentHashMap().keys)
        fragments.addAll(getFragmentHashMap().values)

        val viewPager = findViewById<ViewPager>(R.id.tab_view_pager)
        viewPager.adapter = createPagerAdapter()
        val tabs = findViewById<TabLayout>(R.id.tab_layout)
        tabs.setupWithViewPager(findViewById<ViewPager>(R.id.tab_view_pager))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupTabs()
    }

    override fun getSelectedMenuItemId(): Int {
        return R.id.action_inbox
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_bottombar_tabbed
    }
}
