/*
 * Shows the agent search screen. The search method passes a query to the view model, and the view
 * model answers with view states through LiveData. render then shows or hides the hint, the
 * no-results text, the error text and the result list to match. Tapping a result row activates it
 * through the selection tracker, which stores the agent on the current appointment through the
 * view model and then tells the host activity through its listener interface. Injection and the
 * listener check happen in onAttach, before the view exists, and observation starts in
 * onViewCreated.
 */
package com.syvalix.cinccalendar.appointment.ui.agent_search

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.selection.OnItemActivatedListener
import androidx.recyclerview.selection.SelectionPredicates
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StableIdKeyProvider
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.RecyclerView
import com.syvalix.cincagent.R
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * UI controller for the agent search fragment
 */
public class AgentSearchFragment : Fragment() {

    @Inject
    lateinit var viewModel: AgentSearchViewModel

    /**
     * This is set in onAttach to the host activity and used only when a row is activated.
     */
    private lateinit var eventListener: AgentSearchEventListener

    /**
     * It stays null until the first render that shows the list, and later renders reuse it.
     */
    private var selectionTracker: SelectionTracker<Long>? = null

    private fun render(state: AgentSearchViewState) {
        val hintView = requireView().findViewById<TextView>(R.id.agent_search_hint)
        hintView.visibility = if (state.showHint) View.VISIBLE else View.GONE

        val emptyView = requireView().findViewById<TextView>(R.id.agent_search_no_results)
        emptyView.visibility = if (state.showEmpty) View.VISIBLE else View.GONE

        // An empty error string means no error, which hides the error view; the state's default is
        // empty.
        if (state.error.isNotEmpty()) {
            val errorView = requireView().findViewById<TextView>(R.id.agent_search_error)
            errorView.visibility = View.VISIBLE
            errorView.text = state.error
        } else {
            requireView().findViewById<TextView>(R.id.agent_search_error).visibility = View.GONE
        }

        if (state.showAgentList) {
            // A new adapter is built on each render that shows the list. The selection tracker is
            // built once, as each tracker adds its own touch listeners to the list, and its
            // selection is cleared so that it does not carry over between searches.
            val adapter = AgentSearchAdapter(state.agentList)
            val agentListView = requireView().findViewById<RecyclerView>(R.id.agent_search_results)
            agentListView.visibility = View.VISIBLE
            agentListView.setHasFixedSize(true)
            agentListView.adapter = adapter

            //Selection tracker for recycler view
            val tracker = selectionTracker ?: SelectionTracker.Builder<Long>(
                "agentSelection",
                agentListView,
                StableIdKeyProvider(agentListView),
                AgentItemDetailsLookup(agentListView),
                StorageStrategy.createLongStorage()
            )
                .withSelectionPredicate(SelectionPredicates.createSelectAnything())
                .withOnItemActivatedListener(object : OnItemActivatedListener<Long> {
                    override fun onItemActivated(
                        item: ItemDetailsLookup.ItemDetails<Long>,
                        e: MotionEvent
                    ): Boolean {
                        // The adapter is read from the list at activation time rather than
                        // captured, because the listener is built once while each render installs
                        // a new adapter. item.position then indexes the current agent list.
                        val agent = (agentListView.adapter as AgentSearchAdapter).getAgent(item.position)
                        // The appointment is updated first, so by the time the listener runs the
                        // current appointment already holds the agent's name and id.
                        viewModel.selectAgent(agent)
                        eventListener.onAgentSelected(agent)
                        // Returning true reports the activation as handled.
                        return true
                    }
                })
                .build().also { selectionTracker = it }
            tracker.clearSelection()

            // Until this call the new adapter binds only names, without selection state.
            adapter.setSelectionTracker(tracker)

        } else {
            requireView().findViewById<RecyclerView>(R.id.agent_search_results).visibility = View.GONE
        }
    }

    public fun search(query: String) {
        viewModel.search(query)
    }


    override fun onAttach(context: Context) {
        // viewModel is filled in here, before super.onAttach and before any view callback can use
        // it.
        AndroidSupportInjection.inject(this)

        super.onAttach(context)

        val listener = activity

        // A host activity that does not implement AgentSearchEventListener makes attaching fail
        // with an exception wrapping NotImplementedError.
        if (listener !is AgentSearchEventListener) throw Exception(NotImplementedError())
        eventListener = listener

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view lifecycle is the lifecycle owner, so observation lasts as long as the view. The
        // first state delivered is the hint state.
        viewModel.getViewState().observe(viewLifecycleOwner, Observer { render(it) })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_agent_search, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
