/*
 * Runs a lead search. The toolbar SearchView is bound to the system search service. Search intents
 * arriving at onCreate or onNewIntent pass their query to the layout's LeadSearchFragment, and
 * choosing a lead simply closes the screen. The fragment must be looked up before
 * handleSearchIntent runs, since the search call needs it.
 */
package com.syvalix.cincagent.calendar

import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import com.syvalix.cincagent.R
import com.syvalix.cinccalendar.appointment.ui.lead_search.LeadSearchEventListener
import com.syvalix.cinccalendar.appointment.ui.lead_search.LeadSearchFragment
import com.syvalix.cinccalendar.lead.data.Lead2
import analytics.ViewClickHandler
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject

class LeadSearchActivity : AppCompatActivity(), LeadSearchEventListener, HasSupportFragmentInjector {

    @Inject
    lateinit var supportInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    lateinit var fullstory: ViewClickHandler

    private lateinit var leadSearchFragment: LeadSearchFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lead_search)
        fullstory.onViewClicked(findViewById(R.id.root_layout))
        setSupportActionBar(findViewById(R.id.lead_search_toolbar))

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        leadSearchFragment = supportFragmentManager.findFragmentById(R.id.lead_search_fragment) as LeadSearchFragment

        handleSearchIntent(intent)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.search_menu, menu)

        // Binds the SearchView to the searchable settings registered for this activity's
        // component, and keeps the field expanded instead of collapsing to an icon.
        val manager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
        val searchView = menu.findItem(R.id.search).actionView as SearchView
        searchView.setSearchableInfo(manager.getSearchableInfo(componentName))
        searchView.setIconifiedByDefault(false)
        // Returning true lets the menu be shown.
        return true
    }

    private fun handleSearchIntent(intent: Intent) {
        // Intents with any other action are ignored; a search intent without a query string makes
        // the !! throw.
        if (Intent.ACTION_SEARCH == intent.action) {
            val query = intent.getStringExtra(SearchManager.QUERY)!!
            leadSearchFragment.search(query)
        }
    }

    /**
     * Handles a search delivered to the already-running activity along the same path as onCreate.
     */
    override fun onNewIntent(intent: Intent) {
        handleSearchIntent(intent)
    }

    /**
     * The chosen lead is not used here; finishing returns to the previous screen.
     */
    override fun onLeadSelected(lead: Lead2) {
        finish()
    }

    override fun supportFragmentInjector(): AndroidInjector<Fragment> {
        return supportInjector
    }
}
