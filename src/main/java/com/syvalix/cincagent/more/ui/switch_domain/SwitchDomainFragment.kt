/*
 * Lists the available domains with the current one checked, and switches domain when the user taps
 * another row. SwitchDomainViewModel supplies the names, the selected index, loading state, errors
 * and a completion flag; the fragment observes each on its view lifecycle and starts the fetch
 * with onLoad only after every observer is registered. A tap flows from DomainAdapter through
 * DomainSelectListener to viewModel.switchDomain, and a true switchComplete shows a toast and
 * leaves the screen.
 */
package com.syvalix.cincagent.more.ui.switch_domain

import dagger.android.support.AndroidSupportInjection
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvalix.cincagent.CincAgentApplication
import com.syvalix.cincagent.R
import javax.inject.Inject

class SwitchDomainFragment : Fragment() {

    @Inject
    lateinit var viewModel: SwitchDomainViewModel
    
    companion object {
        fun newInstance() = SwitchDomainFragment()
    }

    /**
     * Injected before super.onAttach so viewModel is ready when onViewCreated uses it.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_switch_domain, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each emission builds a new adapter; the divider decoration is added to the
        // RecyclerView only once.
        viewModel.domainNames.observe(viewLifecycleOwner, object : Observer<List<String>> {
            override fun onChanged(domains: List<String>) {
                val recyclerView = requireView().findViewById<RecyclerView>(R.id.domainRecyclerView)
                recyclerView.setHasFixedSize(true)
                recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
                val listener = object : DomainSelectListener {
                    override fun onDomainSelected(domain: String) {
                        viewModel.switchDomain(domain, (activity?.getApplication() as CincAgentApplication) )
                    }
                }
                // Requires selectedDomainIndex to hold a value whenever domainNames emits; the
                // non-null assertion throws otherwise.
                val selectedIndex: Int = viewModel.selectedDomainIndex.value!!
                // A new adapter per list keeps each adapter's list fixed, so the positions
                // captured in its click handlers stay valid.
                recyclerView.adapter = DomainAdapter(domains, listener, selectedIndex)
                if (recyclerView.itemDecorationCount == 0) {
                    recyclerView.addItemDecoration(
                            DividerItemDecoration(
                                    recyclerView.context,
                                    DividerItemDecoration.VERTICAL
                            )
                    )
                }
            }
        })

        viewModel.switchComplete.observe(viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(switchComplete: Boolean) {
                // A false value does nothing; only a completed switch shows the toast and closes
                // the screen.
                if (switchComplete) {
                    if (context != null) {
                        Toast.makeText(context, "Domain Changed", Toast.LENGTH_SHORT).show()
                        activity?.onBackPressed()
                    }
                }
            }
        })

        viewModel.loading.observe(viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(isLoading: Boolean) {
                if (isLoading) {
                    requireView().findViewById<ContentLoadingProgressBar>(R.id.domainProgressBar).show()
                } else {
                    requireView().findViewById<ContentLoadingProgressBar>(R.id.domainProgressBar).hide()
                }
            }
        })

        viewModel.errorMessage.observe(viewLifecycleOwner, object : Observer<String> {
            override fun onChanged(errorMessage: String) {
                if (context != null) {
                    // The message text from the view model is not shown; the user sees the same
                    // fixed text for every error.
                    Toast.makeText(context, "Error Switching Domains", Toast.LENGTH_SHORT).show()
                }
            }
        })

        requireView().findViewById<ImageView>(R.id.switchDomainBackButton).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view : View) {
                getActivity()?.onBackPressed()
            }
        })

        // Called last so the loading, error and list observers above are already in place when the
        // load begins.
        viewModel.onLoad()
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Binds each domain name to a row and keeps track of one selected position, whose row shows
     * the check mark.
     */
    class DomainAdapter(
            private val domains: List<String>,
            private val listener: DomainSelectListener,
            selectedPosition: Int
    ) : RecyclerView.Adapter<DomainAdapter.DomainViewHolder>() {
        /**
         * Mutable copy of the constructor argument, assigned in the init block and changed when a
         * different row is tapped.
         */
        private var selectedPosition: Int

        override fun onBindViewHolder(
                holder: DomainViewHolder,
                position: Int
        ) {
            holder.domainLayout.findViewById<TextView>(R.id.domain_name).setText(domains[position])

            if (position == selectedPosition) {
                holder.domainLayout.findViewById<ImageView>(R.id.selected).visibility = View.VISIBLE
            } else {
                holder.domainLayout.findViewById<ImageView>(R.id.selected).visibility = View.GONE
            }

            // Tapping a new row shows its check at once, asks the adapter to rebind the old row,
            // then reports the new domain. With selectedPosition 0 and a tap on row 2, row 2 shows
            // its check, row 0 is rebound after selectedPosition has become 2 and so hides its
            // check, and the listener receives domains[2]. Tapping the row already selected
            // reports nothing.
            holder.domainLayout.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view : View) {
                    holder.domainLayout.findViewById<ImageView>(R.id.selected).visibility = View.VISIBLE

                    if (selectedPosition != position) {
                        notifyItemChanged(selectedPosition)
                        selectedPosition = position
                        listener.onDomainSelected(domains[selectedPosition])
                    }
                }
            })
        }

        override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
        ): DomainViewHolder {
            // The root view of item_domain must be a ConstraintLayout; the cast throws otherwise.
            return DomainViewHolder(
                    LayoutInflater.from(parent.context)
                            .inflate(R.layout.item_domain, parent, false) as androidx.constraintlayout.widget.ConstraintLayout
            )
        }

        override fun getItemCount(): Int {
            return domains.size
        }

        class DomainViewHolder(val domainLayout: androidx.constraintlayout.widget.ConstraintLayout) :
                RecyclerView.ViewHolder(domainLayout)

        /**
         * Needed because the field above has no initializer; it runs during construction, so the
         * value is set before any row is bound.
         */
        init {
            this.selectedPosition = selectedPosition
        }
    }
}
