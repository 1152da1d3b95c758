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
import c.q.d.a0
import c.q.d.b0
import c.q.d.s
import c.q.d.y
import c.q.d.z
import com.syvalix.cinccalendar.IdResources
import com.syvalix.cinccalendar.LayoutIds
import h.l
import javax.inject.Inject

class LeadSearchFragment : Fragment() {

    @Inject lateinit var viewModel: LeadSearchViewModel

    private lateinit var eventListener: LeadSearchEventListener

    override fun onAttach(context: Context) {
        // Runs before super.onAttach. viewModel is lateinit and is read a few lines below, so it
        // must already be assigned by then.
        e.b.g.a.b(this)

        super.onAttach(context)
        if (activity is LeadSearchEventListener) {
            eventListener = activity as LeadSearchEventListener
            // Observed with the activity as owner, so a new observer is added on every attach.
            viewModel.getViewState().observe(activity!!, Observer { renderState(it) })
        } else {
            // The host activity must implement LeadSearchEventListener, or attaching fails here.
            throw Exception(l())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(LayoutIds.fragment_lead_search, container, false)

        return rootView
    }

    fun search(query: String) {
        viewModel.searchLeads(query)
    }

    /**
     * Uses requireView, which throws if the fragment has no view, so this must only run while the
     * view exists.
     */
    private fun renderState(state: LeadSearchViewState) {
        val hintView = requireView().findViewById<TextView>(IdResources.lead_search_hint)
        hintView.visibility = if (state.showHint) View.VISIBLE else View.GONE

        val emptyView = requireView().findViewById<TextView>(IdResources.lead_search_no_results)
        emptyView.visibility = if (state.showEmpty) View.VISIBLE else View.GONE

        // An empty error hides the error view.
        if (state.error.isNotEmpty()) {
            val errorView = requireView().findViewById<TextView>(IdResources.lead_search_error)
            errorView.visibility = View.VISIBLE
            errorView.text = state.error
        } else {
            val errorView = requireView().findViewById<TextView>(IdResources.lead_search_error)
            errorView.visibility = View.GONE
        }

        if (state.showLeadList) {
            // A new adapter and selection setup are built on every render that shows the list.
            val leadsAdapter = LeadSearchAdapter(state.leadList)
            val recyclerView = requireView().findViewById<RecyclerView>(IdResources.lead_search_results)
            recyclerView.visibility = View.VISIBLE
            recyclerView.setHasFixedSize(true)
            recyclerView.adapter = leadsAdapter

            val trackerBuilder = z.a<Long>(
                "mySelection",
                recyclerView,
                a0(recyclerView),
                LeadKeyProvider(recyclerView),
                b0.a()
            )
            trackerBuilder.c(y.a())
            // Tapping a lead selects it for the current appointment
            trackerBuilder.b(s<Long> { item, _ ->
                val lead = leadsAdapter.getLead(item.a())
                // The appointment's lead is updated before the listener is told.
                viewModel.selectLead(lead)
                eventListener.onLeadSelected(lead)
                true
            })
            leadsAdapter.setSelectionTracker(trackerBuilder.a())
        } else {
            val recyclerView = requireView().findViewById<RecyclerView>(IdResources.lead_search_results)
            recyclerView.visibility = View.GONE
        }
    }

}
