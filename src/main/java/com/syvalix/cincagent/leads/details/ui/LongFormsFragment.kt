/*
 * Lists a lead's long-form survey questions in a vertical RecyclerView, with the data supplied by
 * an injected presenter. Injection runs in onAttach and the list is bound in onCreateView.
 * onResume then subscribes the presenter and hands it the whole inherited lead, not just its mdid,
 * and onPause unsubscribes it again. This screen has no refresh gesture.
 */
package com.syvalix.cincagent.leads.details.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvalix.cincagent.R
import com.syvalix.cincagent.leads.details.model.LongFormsContract
import com.syvalix.cincagent.leads.details.ui.adapter.LongFormsAdapter
import com.syvalix.cincagent.leads.model.SurveyQuestion
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class LongFormsFragment : LeadDetailFragmentBase(), LongFormsContract.View {

  /**
   * Bound in onCreateView, which runs before onResume starts the presenter, so updateFields finds
   * it set.
   */
  lateinit var long_forms_recyclerView: RecyclerView

  @Inject lateinit var presenter: LongFormsContract.Presenter

  companion object {
    @JvmStatic
    fun newInstance() : LongFormsFragment {
      val fragment = LongFormsFragment()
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
    val view: View = inflater.inflate(R.layout.fragment_long_forms, container, false)

    long_forms_recyclerView = view.findViewById(R.id.long_forms_recyclerView)
    long_forms_recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

    return view
  }

  override fun updateFields(longFormFields: List<SurveyQuestion>) {
    // Each call builds a fresh adapter, replacing every question shown.
    long_forms_recyclerView.adapter = LongFormsAdapter(longFormFields)
  }

  override fun onPause() {
    super.onPause()
    presenter.unsubscribe()
  }

  override fun onResume() {
    super.onResume()
    presenter.subscribe()
    presenter.viewDidLoad(mLead)
  }
}
