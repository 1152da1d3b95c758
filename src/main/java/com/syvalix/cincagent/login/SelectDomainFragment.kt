/*
 * Shows the domains a user can log in to as a single-choice list and reports the chosen one
 * through DomainSelectionListener. setDomainListener and addDomains must both be called before the
 * view is created. onViewCreated reads the lateinit listener and domains[0] right away, so an
 * unset listener or an empty list throws. The adapter keeps the selected row and reports it to the
 * listener on every bind of that row and on every tap that changes it.
 */
package com.syvalix.cincagent.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvalix.cincagent.R
import com.syvalix.cincagent.login.model.Domain
import com.fullstory.instrumentation.InstrumentInjector

class SelectDomainFragment : Fragment() {

    /**
     * The adapter receives this same list object, not a copy.
     */
    private val domains = mutableListOf<Domain>()
    private lateinit var viewManager: RecyclerView.LayoutManager
    private lateinit var viewAdapter: RecyclerView.Adapter<*>
    private lateinit var domainListener: DomainSelectionListener

    companion object SelectDomainFragmentFactory {
        fun newInstance(): SelectDomainFragment =
            SelectDomainFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_select_domain, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        InstrumentInjector.log_d("SelectDomain", domains.toString())
        viewManager = LinearLayoutManager(context)
        // DomainAdapter starts with row 0 selected, which matches the domain reported as the
        // default just below.
        viewAdapter = DomainAdapter(domains, domainListener)
        val mDividerItemDecoration = DividerItemDecoration(
            context,
            DividerItemDecoration.VERTICAL
        )
        // By default, the first manner in which a User can log in is selected
        // this method makes upstream code aware of which domain is selected
        domainListener.onDomainSelected(domains[0])

        requireView().findViewById<RecyclerView>(R.id.domain_list).apply {
            setHasFixedSize(true)
            layoutManager = viewManager
            adapter = viewAdapter
        }.addItemDecoration(mDividerItemDecoration)
    }

    // the most recently used domain goes to the front of the list
    fun addDomains(moreDomains: List<Domain>?) {
        // A null list adds nothing.
        if (moreDomains != null) {
            for (d in moreDomains) {
                if (d.mostRecentlyLoggedIn) {
                    // Each flagged domain is inserted at index 0, so with several flagged the last
                    // one wins. For example, [A, B*, C, D*] becomes [D*, B*, A, C].
                    domains.add(0 , d)
                } else {
                    domains.add(d)
                }
            }
        }
    }

    fun setDomainListener(listener: DomainSelectionListener) {
        domainListener = listener
    }

    class DomainAdapter(private val domains: List<Domain>, private val domainListener: DomainSelectionListener) :
        RecyclerView.Adapter<DomainAdapter.DomainViewHolder>() {
        class DomainViewHolder(val domainLayout: ConstraintLayout) : RecyclerView.ViewHolder(domainLayout)

        /**
         * The selected row starts at 0, the row that onViewCreated already reported as the
         * default.
         */
        private var selectedPosition = 0

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): DomainViewHolder {
            val layout = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_domain, parent, false) as ConstraintLayout
            return DomainViewHolder(layout)
        }

        override fun onBindViewHolder(holder: DomainViewHolder, position: Int) {
            holder.domainLayout.findViewById<TextView>(R.id.domain_name).apply {
                text = domains[position].domainName
            }
            if (position == selectedPosition) {
                holder.domainLayout.findViewById<ImageView>(R.id.selected).visibility = View.VISIBLE
                // This runs on every rebind of the selected row, so the listener can receive the
                // same domain more than once.
                domainListener.onDomainSelected(domains[position])
            } else {
                holder.domainLayout.findViewById<ImageView>(R.id.selected).visibility = View.GONE
            }

            // The listener captures position from this bind and uses it when the row is tapped.
            holder.domainLayout.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // here we should make upstream aware of this change
                    holder.domainLayout.findViewById<ImageView>(R.id.selected).visibility = View.VISIBLE
                    // Tapping an unselected row reports its domain and redraws the old row before
                    // selectedPosition moves. When the old row rebinds, it no longer matches and
                    // hides its check. For example, with row 0 selected, tapping row 2 reports
                    // domains[2], refreshes row 0 and sets selectedPosition to 2.
                    if (selectedPosition != position) {
                        domainListener.onDomainSelected(domains[position])
                        notifyItemChanged(selectedPosition)
                        selectedPosition = position
                    }
                }
            })
        }

        override fun getItemCount() = domains.size
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
