/*
 * Shows a bottom sheet of actions for one AutoTrack on a lead: pause or reactivate, and delete.
 * newInstance stores the item and lead id in the arguments, and onViewCreated reads them back to
 * build a two-row list whose clicks call the injected view model; delete is first confirmed in an
 * alert dialog. The view model's state stream drives updateView. WORKING swaps the list for the
 * progress indicator, a finished action reports to listener and closes the sheet, and an error
 * shows a toast and closes it. listener must be assigned before any action finishes.
 */
package com.syvalix.cincagent.leads.details.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvalix.cincagent.R
import com.syvalix.cincagent.leads.details.model.AutoTracksResponseItem
import com.syvalix.cincagent.leads.details.ui.AutoTracksActionsDialogViewModel.ViewState
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.progressindicator.ProgressIndicator
import dagger.android.support.AndroidSupportInjection
import java.util.Locale
import javax.inject.Inject

const val ARG_AUTOTRACK = "autotrack"
const val ARG_LEADMDID = "leadmdid"

class AutoTracksActionsDialogFragment : BottomSheetDialogFragment() {

  enum class Action {
    PAUSE, REACTIVATE, DELETE
  }

  /**
   * Read only from updateView when a result arrives; if it was never assigned, Kotlin throws
   * UninitializedPropertyAccessException at that point.
   */
  lateinit var listener: (action: Action) -> Unit

  @Inject
  lateinit var viewModel: AutoTracksActionsDialogViewModel

  companion object {
    /**
     * The item and lead id travel in the arguments bundle rather than fields, so the framework
     * keeps them when it re-creates the fragment.
     */
    fun newInstance(autoTrack: AutoTracksResponseItem, leadMDID: String) =
      AutoTracksActionsDialogFragment().apply {
        arguments = Bundle().apply {
          putParcelable(ARG_AUTOTRACK, autoTrack)
          putString(ARG_LEADMDID, leadMDID)
        }
      }
  }

  /**
   * Each result state notifies listener with the matching Action before dismissing, so the caller
   * learns of the change even though the sheet closes.
   */
  private fun updateView(state: AutoTracksActionsDialogViewModel.ActionViewState) {
    when (state.state) {
      ViewState.PAUSED -> {
        listener(Action.PAUSE)
        dismiss()
      }
      ViewState.REACTIVATED -> {
        listener(Action.REACTIVATE)
        dismiss()
      }
      ViewState.DELETED -> {
        listener(Action.DELETE)
        dismiss()
      }
      ViewState.WORKING -> {
        // The observer is bound to viewLifecycleOwner, so states arrive only while the view
        // exists, which keeps view!! non-null here.
        view!!.findViewById<RecyclerView>(R.id.list).visibility = View.GONE
        view!!.findViewById<ProgressIndicator>(R.id.progressIndicator).show()
      }
      ViewState.ERROR -> {
        Toast.makeText(
            context,
            "An Error Occurred, Please Try Again",
            Toast.LENGTH_SHORT
        )
            .show()
        dismiss()
      }
    }
  }

  override fun onAttach(context: Context) {
    // Injection runs before super.onAttach, so viewModel is set before any later callback such as
    // onViewCreated uses it.
    AndroidSupportInjection.inject(this)
    super.onAttach(context)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.fragment_autotracks_dialog, container, false)
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    // The indicator starts hidden, and only a WORKING state shows it.
    this.view!!.findViewById<ProgressIndicator>(R.id.progressIndicator).hide()
    // LiveData hands its latest value to a new observer, so a state already held by this view
    // model reaches updateView as soon as observing starts.
    viewModel.viewState.observe(viewLifecycleOwner) {
      updateView(it)
    }

    // Missing key gives ""; a missing arguments bundle gives null, which the leadMDID!! calls
    // below throw on when an action is picked.
    val leadMDID = arguments?.getString(ARG_LEADMDID, "")
    view.findViewById<RecyclerView>(R.id.list)?.apply {
      layoutManager =
        LinearLayoutManager(context)
      val autoTrack = arguments?.getParcelable<AutoTracksResponseItem>(ARG_AUTOTRACK)
      // Without an item in the arguments the adapter stays null and the list is empty.
      adapter = autoTrack?.let { autoTracksResponseItem ->
        OptionsAdapter(autoTracksResponseItem) { autoTrack, action ->
          when (action) {
            // This lambda's autoTrack shadows the outer one, but it is the same item the adapter
            // was built with.
            Action.PAUSE -> viewModel.pauseAutoTrack(autoTrack, leadMDID!!)
            Action.REACTIVATE -> viewModel.reactivateAutoTrack(autoTrack, leadMDID!!)
            // Only the positive button starts the delete; if the fragment has no activity the
            // builder is null and no dialog appears.
            Action.DELETE -> {
              val builder = activity?.let {
                AlertDialog.Builder(it, R.style.AutoTracksDialogTheme)
              }
              builder?.setTitle("Delete AutoTrack")
              builder?.setMessage("Are you sure you'd like to delete this AutoTrack from lead?")
              builder?.setNegativeButton("CANCEL") { dialog, _ ->
                dialog.dismiss()
              }
              builder?.setPositiveButton("DELETE") { _, _ ->
                viewModel.deleteAutoTrack(autoTrack, leadMDID!!)
              }
              val dialog = builder?.create()
              dialog?.show()
            }
          }
        }
      }
    }
  }

  /**
   * Fixed two-row adapter: position 0 is pause or reactivate, chosen from statusId, and position 1
   * is delete. Icons and colors are cached in fields by onCreateViewHolder and applied when
   * binding.
   */
  private inner class OptionsAdapter(
    private val autoTrack: AutoTracksResponseItem,
    private val onOptionSelected: (autotrackIitem: AutoTracksResponseItem, action: Action) -> Unit
  ) : RecyclerView.Adapter<ActionViewHolder>() {

    /**
     * Filled in onCreateViewHolder, which the RecyclerView calls before binding the holder it
     * returns, so binding sees loaded values.
     */
    private var pauseIcon: Drawable? = null
    private var reactivateIcon: Drawable? = null
    private var deleteIcon: Drawable? = null
    private var activeColor: Int = 0
    private var deleteColor: Int = 0

    override fun onBindViewHolder(
      holder: ActionViewHolder,
      position: Int
    ) {
      // Binding is skipped while the fragment has no context.
      val context = this@AutoTracksActionsDialogFragment.context
      context?.let {
        when (position) {
          0 -> {
            // Pause or Reactivate Item
            if (autoTrack.statusId.lowercase(Locale.getDefault()).contains("active")) {
              holder.icon.setImageDrawable(pauseIcon)
              holder.icon.tintIcon(activeColor)
              holder.actionText.text = context.getString(R.string.autotracks_menu_pause)
              holder.actionText.setTextColor(activeColor)
              holder.actionLayout.setOnClickListener {
                onOptionSelected(autoTrack, Action.PAUSE)
              }
            } else if (autoTrack.statusId.lowercase(Locale.getDefault())
                .contains("paused")
            ) {
              holder.icon.setImageDrawable(reactivateIcon)
              holder.icon.tintIcon(activeColor)
              holder.actionText.text = context.getString(R.string.autotracks_menu_reactivate)
              holder.actionText.setTextColor(activeColor)
              holder.actionLayout.setOnClickListener {
                onOptionSelected(autoTrack, Action.REACTIVATE)
              }
            }
          }
          1 -> {
            // Delete Item
            holder.icon.setImageDrawable(deleteIcon)
            holder.icon.tintIcon(deleteColor)
            holder.actionText.text = context.getString(R.string.autotracks_menu_delete)
            holder.actionText.setTextColor(deleteColor)
            holder.actionLayout.setOnClickListener {
              onOptionSelected(autoTrack, Action.DELETE)
            }
          }
        }
      }
    }

    override fun onCreateViewHolder(
      parent: ViewGroup,
      viewType: Int
    ): ActionViewHolder {
      val inflater = LayoutInflater.from(parent.context)
      val holder = ActionViewHolder(inflater, parent)
      // Loaded from the parent's context each time a holder is created, overwriting the previous
      // values.
      pauseIcon = ContextCompat.getDrawable(parent.context, R.drawable.ic_74_pause)
      reactivateIcon = ContextCompat.getDrawable(parent.context, R.drawable.ic_82_autotracks_active)
      deleteIcon = ContextCompat.getDrawable(parent.context, R.drawable.ic_trash)
      activeColor = ContextCompat.getColor(parent.context, R.color.cinc_active)
      deleteColor = ContextCompat.getColor(parent.context, R.color.ui_red)

      return holder
    }

    /**
     * Must match the positions handled in onBindViewHolder; a third row would bind nothing.
     */
    override fun getItemCount(): Int {
      return 2
    }

    /**
     * ImageViewCompat applies the tint on older API levels too; the single-color list gives every
     * drawable state the same color.
     */
    private fun ImageView.tintIcon(color: Int) =
      ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(color))
  }

  /**
   * Inflates one action row; the three views looked up by id are filled per position in
   * onBindViewHolder.
   */
  private inner class ActionViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
    RecyclerView.ViewHolder(inflater.inflate(R.layout.item_autotracks_dialog, parent, false)) {
    val actionText: TextView = itemView.findViewById(R.id.action)
    val icon: ImageView = itemView.findViewById(R.id.icon)
    val actionLayout: ConstraintLayout = itemView.findViewById(R.id.autotrack_action)
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }
}
