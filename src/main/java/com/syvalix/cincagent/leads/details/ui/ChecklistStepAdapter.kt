/*
 * Shows checklist steps in two row layouts chosen by status: a status of exactly Completed gets
 * the completed layout and holder, and every other status gets the active ones. getItemViewType
 * returns the layout id, onCreateViewHolder builds the matching holder from it, and
 * onBindViewHolder calls that holder's bind. bind parses the step's JSON content with Gson into
 * the content class for its layout. Toggling a checkbox passes the step to onStepChecked or
 * onStepUnchecked; the adapter never changes the steps or its list itself.
 */
package com.syvalix.cincagent.leads.details.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.syvalix.cincagent.R
import com.syvalix.cincagent.leads.details.model.ActiveStepContent
import com.syvalix.cincagent.leads.details.model.CompletedStepContent
import com.syvalix.cincagent.leads.details.model.Step
import com.google.gson.Gson

class ChecklistStepAdapter(
    private val steps: List<Step>,
    private val onStepChecked: (Step) -> Unit,
    private val onStepUnchecked: (Step) -> Unit
) : RecyclerView.Adapter<ChecklistStepAdapter.BaseViewHolder>() {
    /**
     * Lets onBindViewHolder call bind without knowing the row's layout; each holder keeps its own
     * Gson instance.
     */
    abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val gson = Gson()
        abstract fun bind(step: Step)
    }

    class ActiveViewHolder(
        itemView: View,
        private val onStepChecked: (Step) -> Unit,
        private val onStepUnchecked: (Step) -> Unit
    ) : BaseViewHolder(itemView) {
        private val checkBox: CheckBox = itemView.findViewById(R.id.check)
        private val name: TextView = itemView.findViewById(R.id.name)
        private val details: TextView = itemView.findViewById(R.id.details)
        private val due_in: TextView = itemView.findViewById(R.id.due_in)

        override fun bind(step: Step) {
            val content = gson.fromJson(step.content, ActiveStepContent::class.java)
            name.text = content.name
            details.text = content.details
            // The listener is detached first so forcing the box off on a recycled row fires no
            // callback for any step.
            checkBox.setOnCheckedChangeListener(null)
            checkBox.isChecked = false
            // After a tap the box keeps the user's state until the row is bound again; nothing
            // here rebinds it.
            checkBox.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    onStepChecked(step)
                } else {
                    onStepUnchecked(step)
                }
            }
            due_in.text = step.getDueIn(content)
        }

        fun getItemView(): View {
            return itemView
        }
    }

    class CompletedViewHolder(
        itemView: View,
        private val onStepChecked: (Step) -> Unit,
        private val onStepUnchecked: (Step) -> Unit
    ) : BaseViewHolder(itemView) {
        private val checkBox: CheckBox = itemView.findViewById(R.id.check)
        private val name: TextView = itemView.findViewById(R.id.name)
        private val details: TextView = itemView.findViewById(R.id.details)
        private val completed_by: TextView = itemView.findViewById(R.id.completed_by)
        private val date_completed: TextView = itemView.findViewById(R.id.date_completed)

        override fun bind(step: Step) {
            // Same content JSON as the active holder, read as CompletedStepContent for the
            // completer and the completion date.
            val content = gson.fromJson(step.content, CompletedStepContent::class.java)
            // Detached for the same reason as in the active holder, here before forcing the box
            // on.
            checkBox.setOnCheckedChangeListener(null)
            checkBox.isChecked = true
            name.text = content.name
            details.text = content.details
            completed_by.text = "Completed By ${content.completedBy}"
            date_completed.text = content.parseCompleteDate()
            // Unchecking a completed step reports it through onStepUnchecked.
            checkBox.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    onStepChecked(step)
                } else {
                    onStepUnchecked(step)
                }
            }
        }

        fun getItemView(): View {
            return itemView
        }
    }

    // The layout id doubles as the view type
    override fun getItemViewType(position: Int): Int {
        val step = steps[position]
        // Case-sensitive match: a status of "completed" or "COMPLETED" gets the active layout.
        return when (step.statusId) {
            "Completed" -> R.layout.item_checklist_step_completed
            else -> R.layout.item_checklist_step_active
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        val holder: ChecklistStepAdapter.BaseViewHolder

        // Any view type other than the completed layout id builds an active holder, mirroring the
        // else branch of getItemViewType.
        when (viewType) {
            R.layout.item_checklist_step_completed -> {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_checklist_step_completed, parent, false)
                holder = ChecklistStepAdapter.CompletedViewHolder(
                    view,
                    onStepChecked,
                    onStepUnchecked
                )
            }
            else -> {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_checklist_step_active, parent, false)
                holder = ChecklistStepAdapter.ActiveViewHolder(
                    view,
                    onStepChecked,
                    onStepUnchecked
                )
            }
        }
        return holder
    }

    /**
     * The holder passed in already matches this step's status, because getItemViewType chose its
     * type from the same position.
     */
    override fun onBindViewHolder(
        holder: BaseViewHolder,
        position: Int
    ) {
        val step = steps[position]
        holder.bind(step)
    }

    override fun getItemCount(): Int {
        return steps.size
    }
}
