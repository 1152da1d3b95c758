/*
 * Renders the steps of one auto-track as a RecyclerView list, giving each row the step and the
 * step before it so that group offset headers appear only where a new group begins.
 * onCreateViewHolder fills a shared status-to-color map and inflates the row layout, and
 * onBindViewHolder passes that map, the auto-track and the neighbouring steps into the holder's
 * bind. EmailViewHolder turns the tag returned by Step.getTag into chip text, chip color, error
 * text or an overdue-days badge. Every visibility it changes is reset at the start of each bind,
 * because rows are recycled.
 */
package com.syvalix.cincagent.leads.details.ui

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.syvalix.cincagent.R
import com.syvalix.cincagent.leads.details.model.AutoTracksResponseItem
import com.syvalix.cincagent.leads.details.model.Step
import com.google.android.material.chip.Chip
import com.google.gson.Gson
import java.util.HashMap
import java.util.Locale

class StepAdapter(private val steps: List<Step>, private val autoTrack: AutoTracksResponseItem) : RecyclerView.Adapter<StepAdapter.BaseViewHolder>() {

    /**
     * Status key to resolved color int, shared by every holder; it is written in
     * onCreateViewHolder, which runs before any bind can happen, so lookups in bind see filled
     * entries.
     */
    private var statusColorMap: MutableMap<String, Int> = HashMap()


    abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // Each holder keeps its own Gson and passes it to the Step methods that produce send-on,
        // reminder and tag values.
        val gson = Gson()
        abstract fun bind(
            step: Step,
            lastStep: Step?,
            autoTrack: AutoTracksResponseItem,
            statusColorMap: MutableMap<String, Int>
        )

        // Title-cases only the first character, using the device's default locale, so the result
        // can differ by locale.
        @SuppressLint("DefaultLocale")
        fun String.capitalize(): String {
            return this.replaceFirstChar { it.titlecase(Locale.getDefault()) }
        }

        // Lowercases using the device's default locale rather than a fixed one, so the result can
        // differ by locale.
        @SuppressLint("DefaultLocale")
        fun String.toLowerCase(): String {
            return this.lowercase(Locale.getDefault())
        }
    }

    /**
     * Fallback holder whose bind leaves the inflated view untouched.
     */
    class NotImplementedHolder(val itemView: View) : BaseViewHolder(itemView) {
        override fun bind(
            step: Step,
            lastStep: Step?,
            autoTrack: AutoTracksResponseItem,
            statusColorMap: MutableMap<String, Int>
        ) {

        }
    }


    /**
     * Views are looked up once when the holder is created and reused on every rebind.
     */
    class EmailViewHolder(val itemView: View) : BaseViewHolder(itemView) {
        private val offset: TextView = itemView.findViewById(R.id.offset)
        private val divider: View = itemView.findViewById(R.id.divider)
        private val type: TextView = itemView.findViewById(R.id.type)
        private val sendOn: TextView = itemView.findViewById(R.id.send_on)
        private val to: TextView = itemView.findViewById(R.id.to)
        private val from: TextView = itemView.findViewById(R.id.from)
        private val dueStatus: TextView = itemView.findViewById(R.id.due_status)

        private val status: Chip = itemView.findViewById(R.id.status)
        private val error: TextView = itemView.findViewById(R.id.error)
        private val reminderInfo: ImageView = itemView.findViewById(R.id.reminder_info)
        private val reminderText: TextView = itemView.findViewById(R.id.reminder_text)

        override fun bind(
            step: Step,
            lastStep: Step?,
            autoTrack: AutoTracksResponseItem,
            statusColorMap: MutableMap<String, Int>
        ) {
            // The offset header shows only when a new group starts. For groupNumbers 1, 1, 2 the
            // header appears at positions 0 and 2 and is hidden at 1, and an empty offset hides it
            // whatever the group.
            if (step.offset.isEmpty()) {
                offset.visibility = View.GONE
                divider.visibility = View.GONE
            } else if (lastStep != null) {
                if (step.groupNumber != lastStep.groupNumber) {
                    offset.text = step.offset
                    offset.visibility = View.VISIBLE
                    divider.visibility = View.VISIBLE
                } else {
                    offset.visibility = View.GONE
                    divider.visibility = View.GONE
                }
            } else {
                offset.text = step.offset
                offset.visibility = View.VISIBLE
                divider.visibility = View.VISIBLE
            }

            // The raw step type id is shown as is, and the same value decides the reminder branch
            // below.
            type.text = step.stepTypeId

            // Show/hide send on/reminder info
            if (step.stepTypeId == "Reminder") {
                // Reminder steps show reminder text in the send-on field, and all other steps show
                // the send date.
                sendOn.text = step.getReminder(gson)
            } else {
                sendOn.text = step.getSendOn(gson)
                // If not a reminder, reset info icon/text
                reminderInfo.visibility = View.GONE
                reminderText.visibility = View.GONE
            }

            // The step names are inserted into localized format strings rather than shown on their
            // own.
            to.text = itemView.context.getString(R.string.autotracks_step_to, step.toStepName)
            from.text = itemView.context.getString(R.string.autotracks_step_from, step.fromStepName)

            // TODO - will we use status here? Or should the text field always be the default?
            dueStatus.text = step.status

            // Reset before applying the tag so a recycled row does not keep an error, badge or
            // chip left over from the step it last showed.
            error.visibility = View.GONE
            reminderInfo.visibility = View.GONE
            reminderText.text = ""
            status.visibility = View.GONE

            // The tag chooses exactly one branch; tags not listed here leave the row in the reset
            // state, with the chip hidden.
            val tag = step.getTag(autoTrack, gson)
            when (tag) {
                Step.Tag.NOT_STARTED -> {
                    status.visibility = View.VISIBLE
                    status.text = "Not Started"
                    // If the key is missing from the map, the let block is skipped and the chip
                    // keeps whatever background it already had.
                    statusColorMap["active"]?.let {
                        status.setChipBackgroundColor(
                            ColorStateList.valueOf(
                                it
                            )
                        )
                    }
                }
                Step.Tag.COMPLETED -> {
                    status.visibility = View.VISIBLE
                    status.text = "Completed"
                    statusColorMap["completed"]?.let {
                        status.setChipBackgroundColor(
                            ColorStateList.valueOf(
                                it
                            )
                        )
                    }
                }
                // Delayed and failed steps also reveal the step's error text; delayed uses the
                // paused color, which currently resolves to the same blue as active.
                Step.Tag.DELAYED -> {
                    status.visibility = View.VISIBLE
                    error.visibility = View.VISIBLE
                    error.text = step.displayError

                    status.text = "Delayed"
                    statusColorMap["paused"]?.let {
                        status.setChipBackgroundColor(
                            ColorStateList.valueOf(
                                it
                            )
                        )
                    }
                }
                Step.Tag.SKIPPED -> {
                    status.visibility = View.VISIBLE
                    status.text = "Skipped"
                    statusColorMap["active"]?.let {
                        status.setChipBackgroundColor(
                            ColorStateList.valueOf(
                                it
                            )
                        )
                    }
                }
                Step.Tag.BLOCKED -> {
                    status.visibility = View.VISIBLE
                    status.text = "Blocked"
                    statusColorMap["active"]?.let {
                        status.setChipBackgroundColor(
                            ColorStateList.valueOf(
                                it
                            )
                        )
                    }
                }
                // Overdue shows no chip, only the info icon with the overdue day count, for
                // example "3".
                Step.Tag.OVERDUE -> {

                    reminderInfo.visibility = View.VISIBLE
                    reminderText.text = step.overdueDays.toString()
                    reminderText.visibility = View.VISIBLE
                    status.visibility = View.GONE
                }
                Step.Tag.FAILED -> {
                    status.visibility = View.VISIBLE
                    error.visibility = View.VISIBLE
                    error.text = step.displayError

                    status.text = "Failed"
                    statusColorMap["failed"]?.let {
                        status.setChipBackgroundColor(
                            ColorStateList.valueOf(
                                it
                            )
                        )
                    }
                }
                else -> {

                }
            }
        }
    }

    override fun getItemCount() = steps.size

    /**
     * The first row has no previous step, so its offset header shows unless the offset is empty.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        if (position > 0) {
            holder.bind(steps[position], steps[position - 1], autoTrack, statusColorMap)
        } else {
            holder.bind(steps[position], null, autoTrack, statusColorMap)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Runs on every holder creation, rewriting the same colors each time; failed and cancelled
        // are red and the rest are blue.
        statusColorMap["active"] = ContextCompat.getColor(parent.context, R.color.blue_1)
        statusColorMap["paused"] = ContextCompat.getColor(parent.context, R.color.blue_1)
        statusColorMap["completed"] = ContextCompat.getColor(parent.context, R.color.blue_1)
        statusColorMap["cancelled"] = ContextCompat.getColor(parent.context, R.color.ui_red)
        statusColorMap["failed"] = ContextCompat.getColor(parent.context, R.color.ui_red)



        // The view type is a layout resource id, so it is inflated directly and also selects the
        // holder class.
        return when (viewType) {
            R.layout.item_step_email -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(viewType, parent, false)

                EmailViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(viewType, parent, false)

                NotImplementedHolder(view)
            }
        }
    }

    /**
     * Every position reports the email step layout as its view type.
     */
    override fun getItemViewType(i: Int): Int {
        return R.layout.item_step_email
    }
}
