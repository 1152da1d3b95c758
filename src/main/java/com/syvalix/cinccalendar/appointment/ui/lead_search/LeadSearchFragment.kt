/*
 * Shows lead search results and passes a tapped lead both to the view model and to the host
 * activity. The host calls search with a query. The view model then emits a view state, and
 * renderState shows or hides the hint, no-results, error and list views to match it. The host
 * activity must implement LeadSearchEventListener, and injection must finish before the view is
 * created.
 */
package com.syvalix.cinccalendar.appointment.ui.lead_search

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.selection.OnItemActivatedListener
import androidx.recyclerview.selection.SelectionPredicates
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StableIdKeyProvider
import androidx.recyclerview.selection.StorageStrategy
import com.syvalix.cincagent.R
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class LeadSearchFragment : Fragment() {

    @Inject lateinit var viewModel: LeadSearchViewModel

    private lateinit var eventListener: LeadSearchEventListener

    /**
     * Kept between renders, so a single tracker serves every adapter built for the list.
     */
    private var selectionTracker: SelectionTracker<Long>? = null

    override fun onAttach(context: Context) {
        // Runs before super.onAttach. viewModel is lateinit and is read once the view is created,
        // so it must already be assigned by then.
        AndroidSupportInjection.inject(this)

        super.onAttach(context)
        // Attaching to an activity that does not implement the listener throws here.
        if (activity is LeadSearchEventListener) {
            eventListener = activity as LeadSearchEventListener
        } else {
            throw Exception(NotImplementedError())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_lead_search, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with the view's lifecycle, so updates only arrive while the view exists.
        viewModel.getViewState().observe(viewLifecycleOwner, Observer { renderState(it) })
    }

    /**
     * Results arrive later through the observed view state, not as a return value.
     */
    fun search(query: String) {
        viewModel.searchLeads(query)
    }

    private fun renderState(state: LeadSearchViewState) {
        val hintView = requireView().findViewById<TextView>(R.id.lead_search_hint)
        hintView.visibility = if (state.showHint) View.VISIBLE else View.GONE

        val emptyView = requireView().findViewById<TextView>(R.id.lead_search_no_results)
        emptyView.visibility = if (state.showEmpty) View.VISIBLE else View.GONE

        // An empty error string means there is no error, so the error view is hidden.
        if (state.error.isNotEmpty()) {
            val errorView = requireView().findViewById<TextView>(R.id.lead_search_error)
            errorView.visibility = View.VISIBLE
            errorView.text = state.error
        } else {
            val errorView = requireView().findViewById<TextView>(R.id.lead_search_error)
            errorView.visibility = View.GONE
        }

        if (state.showLeadList) {
            // A new adapter is built on every render that shows the list. The selection tracker is
            // built once, as each tracker adds its own touch listeners to the list.
            val leadsAdapter = LeadSearchAdapter(state.leadList)
            val recyclerView = requireView().findViewById<RecyclerView>(R.id.lead_search_results)
            recyclerView.visibility = View.VISIBLE
            recyclerView.setHasFixedSize(true)
            recyclerView.adapter = leadsAdapter

            // Keys are the adapter's item ids, which are the row positions, and the selection is
            // stored as longs.
            val tracker = selectionTracker ?: SelectionTracker.Builder<Long>(
                "mySelection",
                recyclerView,
                StableIdKeyProvider(recyclerView),
                LeadKeyProvider(recyclerView),
                StorageStrategy.createLongStorage()
            ).withSelectionPredicate(SelectionPredicates.createSelectAnything())
            // Tapping a lead selects it for the current appointment
            .withOnItemActivatedListener(OnItemActivatedListener<Long> { item, _ ->
                val lead = (recyclerView.adapter as LeadSearchAdapter).getLead(item.position)
                // The view model writes the lead into the current appointment before the host
                // activity is told.
                viewModel.selectLead(lead)
                eventListener.onLeadSelected(lead)
                // Returning true marks the activation as handled.
                true
            }).build().also { selectionTracker = it }
            // Without this, the new adapter would show the names but no selection state.
            leadsAdapter.setSelectionTracker(tracker)
        } else {
            // The list is hidden whenever the state does not ask for it, as in the hint,
            // no-results and error states.
            val recyclerView = requireView().findViewById<RecyclerView>(R.id.lead_search_results)
            recyclerView.visibility = View.GONE
        }
    }

}
