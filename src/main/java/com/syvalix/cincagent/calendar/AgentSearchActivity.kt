/*
 * An agent picker screen. It injects itself, shows a layout holding an AgentSearchFragment, and
 * passes each ACTION_SEARCH query to that fragment's search. The query can come from the launching
 * intent or from later intents delivered to onNewIntent. The toolbar SearchView is tied to the
 * system SearchManager, so a submitted query comes back as such an intent. Picking an agent closes
 * the screen.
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
import com.syvalix.cinccalendar.agent.data.Agent2
import com.syvalix.cinccalendar.appointment.ui.agent_search.AgentSearchEventListener
import com.syvalix.cinccalendar.appointment.ui.agent_search.AgentSearchFragment
import analytics.ViewClickHandler
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject

/**
 * Agent picker, the twin of LeadSearchActivity: search queries from the toolbar SearchView go to
 * the embedded AgentSearchFragment; a pick returns to the appointment being edited.
 */
class AgentSearchActivity : AppCompatActivity(), AgentSearchEventListener, HasSupportFragmentInjector {

    /**
     * Fragments in this activity receive their members through this injector, via
     * supportFragmentInjector.
     */
    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    lateinit var fullStory: ViewClickHandler

    /**
     * Only usable after onCreate has found it in the layout.
     */
    private lateinit var agentSearchFragment: AgentSearchFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the fields are set before any restored fragment
        // asks for the fragment injector.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_agent_search)
        fullStory.onViewClicked(findViewById(R.id.root_layout))
        setSupportActionBar(findViewById(R.id.agent_search_toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The fragment comes from the layout, so it can only be found after setContentView. A
        // missing or differently typed fragment makes this cast throw.
        agentSearchFragment = supportFragmentManager.findFragmentById(R.id.agent_search_fragment) as AgentSearchFragment
        // Handles a search intent that started the activity; later ones arrive through
        // onNewIntent.
        handleSearchIntent(intent)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.search_menu, menu)
        val manager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
        val searchView = menu.findItem(R.id.search).actionView as SearchView
        // Uses this activity's own searchable info, so a submitted query is sent back to this
        // component as an ACTION_SEARCH intent.
        searchView.setSearchableInfo(manager.getSearchableInfo(componentName))
        // Keeps the field expanded instead of collapsing it to an icon.
        searchView.setIconifiedByDefault(false)
        return true
    }

    private fun handleSearchIntent(intent: Intent) {
        if (Intent.ACTION_SEARCH == intent.action) {
            // A missing query extra searches with an empty string rather than null.
            agentSearchFragment.search(intent.getStringExtra(SearchManager.QUERY) ?: "")
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleSearchIntent(intent)
    }

    override fun onAgentSelected(agent: Agent2) {
        finish()
    }

    override fun supportFragmentInjector(): AndroidInjector<Fragment> = fragmentInjector
}
