/*
 * Screen that lists agents of one type, lets the user search them and turns routing on or off for
 * each agent with a switch. The type comes from the fragment arguments, titles the toolbar and is
 * passed to the injected presenter, which loads or searches and then calls back showAgents,
 * showLoading and hideLoading. The presenter's subscription lives from onResume to onPause, so
 * each resume reloads the list.
 */
package com.syvalix.cincagent.more.leadRouting.leadRoutingAgents

import dagger.android.support.AndroidSupportInjection
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvalix.cincagent.R
import com.syvalix.cincagent.model.agent.Agent
import com.joanzapata.iconify.IconDrawable
import ui.widget.icons.font.AppIcons
import javax.inject.Inject

class LeadRoutingAgentsFragment : Fragment(), LeadRoutingAgentsView {

    @Inject lateinit var presenter: LeadRoutingAgentsPresenter

    lateinit var progressBar: ProgressBar
    lateinit var agentsListRecyclerView: RecyclerView
    lateinit var searchEditText: EditText

    /**
     * Used when the arguments give no type, so the screen then loads the "agents" list.
     */
    private var agentType = "agents"
    private var argumentKey: String? = null

    override fun showLoading() {
        progressBar.visibility = (View.VISIBLE)
        // Block touches while loading
        activity?.window?.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    override fun hideLoading() {
        progressBar.visibility = (View.GONE)
        // Clearing the flag gives touches back; the presenter's unsubscribe also calls this, so
        // pausing during a save does not leave the window blocked.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    override fun onAttach(context: Context) {
        // Injects the presenter before any later lifecycle callback can use it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the default type if there are no arguments or no string is stored under
        // argumentKey.
        arguments?.getString(argumentKey)?.let { s: String ->
            agentType = s
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_lead_routing_agents, container, false)

        progressBar = rootView.findViewById(R.id.progressBar)
        agentsListRecyclerView = rootView.findViewById(R.id.agentsList)
        agentsListRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        searchEditText = rootView.findViewById(R.id.searchEditText)
        rootView.findViewById<TextView>(R.id.toolbar_title).text = agentType
        rootView.findViewById<TextView>(R.id.back_text).setOnClickListener { activity?.onBackPressed() }

        searchEditText.setCompoundDrawables(IconDrawable(context, AppIcons.cinc_search).sizeDp(18).colorRes(R.color.cinc_grey_light), null, null, null)
        searchEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each keystroke starts a new search with the whole current text, and every result
                // that reaches showAgents replaces the list.
                presenter.search(s.toString())
            }
        })

        return rootView
    }

    override fun onPause() {
        super.onPause()
        presenter.unsubscribe()
    }

    override fun onResume() {
        super.onResume()
        // subscribe must run first, because it creates the container that viewDidLoad adds its
        // request to.
        presenter.subscribe()
        presenter.viewDidLoad(agentType)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun showAgents(agents: List<Agent>) {
        // A new adapter is built for each result list; switch changes go to the presenter, which
        // saves the agent and reloads the list if the save fails.
        val adapter = LeadRoutingAgentsAdapter(agentType, agents) { agent: Agent, isChecked: Boolean ->
            presenter.setAgentChecked(agent, isChecked)
        }

        agentsListRecyclerView.adapter = adapter
    }

    companion object Factory{
        fun newInstance (agentType: String): LeadRoutingAgentsFragment {
            val fragment = LeadRoutingAgentsFragment()
            val args = Bundle()
            // The type is stored under the same argumentKey that onCreate reads back.
            args.putString(fragment.argumentKey, agentType)
            fragment.arguments = args
            return fragment
        }
    }
}
