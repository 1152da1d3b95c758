/*
 * Shows a lead's custom fields as a vertical list with pull-to-refresh, driven by an injected
 * presenter. Injection runs in onAttach and views are bound in onCreateView. onResume subscribes
 * the presenter and asks it to load fields for the inherited lead's mdid, and onPause unsubscribes
 * it. The presenter answers through the View callbacks, which swap the list adapter, toggle the
 * refresh spinner or show a toast.
 */
package com.syvalix.cincagent.leads.details.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.syvalix.cincagent.R
import com.syvalix.cincagent.leads.details.model.CustomFieldsContract
import com.syvalix.cincagent.leads.details.ui.adapter.CustomFieldsAdapter
import com.syvalix.cincagent.leads.model.CustomField
import com.syvalix.cincagent.utilities.FormatUtils
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class CustomFieldsFragment : LeadDetailFragmentBase(), CustomFieldsContract.View {

  /**
   * Set in onCreateView, which the lifecycle runs before onResume, so presenter callbacks started
   * there find these views initialized.
   */
  lateinit var swipeRefreshLayout: SwipeRefreshLayout
  lateinit var recyclerView: RecyclerView

  @Inject lateinit var presenter: CustomFieldsContract.Presenter

  companion object {
    @JvmStatic
    fun newInstance() : CustomFieldsFragment {
      val fragment = CustomFieldsFragment()
      val args = Bundle()
      fragment.arguments = args
      return fragment
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      arguments?.apply {}
    }

    override fun onAttach(context: Context) {
      // dependency injection has to happen before the fragment attaches
      AndroidSupportInjection.inject(this)
      super.onAttach(context)
    }

    override fun onDestroyView() {
      super.onDestroyView()
    }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val view: View = inflater.inflate(R.layout.fragment_custom_fields, container, false)

    swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout)
    recyclerView = view.findViewById(R.id.recyclerView)
    recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    // A pull asks the presenter to reload the same lead, and the spinner stays on until
    // hideLoading clears it.
    swipeRefreshLayout.setOnRefreshListener {
      presenter.refreshFields(mLead.mdid)
    }
    return view
  }

  override fun updateFields(customFields: MutableList<CustomField>) {
    // Each call builds a new adapter, so an update replaces the whole list.
    recyclerView.adapter = CustomFieldsAdapter(customFields)
  }

  override fun showLoading() {
    swipeRefreshLayout.isRefreshing = true
  }

  override fun hideLoading() {
    swipeRefreshLayout.isRefreshing = false
  }

  override fun showError(message: String) {
    FormatUtils.showShortToast(message, context)
  }

  override fun onPause() {
    super.onPause()
    presenter.unsubscribe()
  }

  override fun onResume() {
    super.onResume()
    presenter.subscribe()
    presenter.viewDidLoad(mLead.mdid)
  }
}
