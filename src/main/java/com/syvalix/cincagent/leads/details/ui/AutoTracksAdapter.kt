/*
 * Binds a lead's auto tracks into list rows that show the name, type and status chips, step
 * progress, creation time and an optional menu. onCreateViewHolder fills the lowercase color maps
 * and sets the remote parser's time zone, and onBindViewHolder reads both, so binding relies on a
 * holder having been created first, which RecyclerView does before any bind. Row taps go to
 * onAutoTrackSelected and menu taps go to onMenuSelected, each passed the bound item. All rows
 * share the formatters and the maps.
 */
package com.syvalix.cincagent.leads.details.ui

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.syvalix.cincagent.R
import com.syvalix.cincagent.leads.details.model.AutoTracksResponseItem
import com.syvalix.core.account.MyAccount
import com.google.android.material.chip.Chip
import com.google.android.material.progressindicator.ProgressIndicator
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class AutoTracksAdapter(
    private val autoTracks: List<AutoTracksResponseItem>,
    private val onMenuSelected: (AutoTracksResponseItem) -> Unit,
    private val onAutoTrackSelected: (AutoTracksResponseItem) -> Unit
) : RecyclerView.Adapter<AutoTracksAdapter.ViewHolder>() {
    /**
     * Caches the row's views once per holder. The two default backgrounds are read from the
     * freshly inflated chips before any bind recolors them, so a recycled row can be reset to the
     * layout color when its type or status has no map entry.
     */
    class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val autoTrackLayout: ConstraintLayout = view.findViewById(R.id.auto_track_layout)
        val name: TextView = view.findViewById(R.id.name)
        val type: Chip = view.findViewById(R.id.type)
        val status: Chip = view.findViewById(R.id.status)
        val defaultTypeBackground: ColorStateList? = type.chipBackgroundColor
        val defaultStatusBackground: ColorStateList? = status.chipBackgroundColor
        val step: TextView = view.findViewById(R.id.step)
        val progress: ProgressIndicator = view.findViewById(R.id.progress)
        val createDate: TextView = view.findViewById(R.id.create_date)
        val menu: ImageView = view.findViewById(R.id.menu)
    }

    /**
     * Reads server timestamps that have no zone or fraction, and its time zone is set in
     * onCreateViewHolder. The other two formats produce the display text: a short month name, a
     * two-digit day and a four-digit year, then a 12-hour time with AM or PM.
     */
    private val remoteDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
    private val yearFormat = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
    private val timeFormat = SimpleDateFormat("h:mm a", Locale.getDefault())

    /**
     * Keys are lowercase, so lookups in onBindViewHolder lowercase the API value first. A type or
     * status with no key gets the chip's background from the layout.
     */
    private var typeColorMap = mutableMapOf<String, Int>()
    private var statusColorMap = mutableMapOf<String, Int>()

    override fun getItemCount(): Int {
        return autoTracks.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val autoTrack = autoTracks[position]
        val context = holder.view.context

        holder.name.text = autoTrack.name

        // Capitalizes only the first character for display, so "past client" shows as "Past
        // client". The color lookup below uses the fully lowercased value instead.
        holder.type.text = autoTrack.type.replaceFirstChar { it.titlecase(Locale.getDefault()) }
        holder.type.chipBackgroundColor = typeColorMap[autoTrack.type.lowercase(Locale.getDefault())]
            ?.let { ColorStateList.valueOf(it) } ?: holder.defaultTypeBackground

        holder.status.text = autoTrack.statusId.replaceFirstChar { it.titlecase(Locale.getDefault()) }
        holder.status.chipBackgroundColor = statusColorMap[autoTrack.statusId.lowercase(Locale.getDefault())]
            ?.let { ColorStateList.valueOf(it) } ?: holder.defaultStatusBackground

        holder.step.text = context.getString(
            R.string.autotracks_step,
            autoTrack.leadInstanceStepCount,
            autoTrack.campaignStepCount
        )

        // Percent of steps done: 3 of 4 steps gives 3 / 4.0 * 100 = 75.0, shown as 75. Converting
        // the denominator to Double avoids integer division, which would give 0 for any partial
        // count.
        val progress = autoTrack.leadInstanceStepCount / autoTrack.campaignStepCount.toDouble() * 100
        holder.progress.setProgress(progress.toInt())

        // Joins the date text and the time text with a space. "Unavailable" is used only when
        // parse yields null.
        val createDate = remoteDateFormat.parse(autoTrack.createDT)?.run {
            "${yearFormat.format(this)} ${timeFormat.format(this)}"
        } ?: "Unavailable"
        holder.createDate.text = context.getString(
            R.string.autotracks_create_date,
            createDate,
            context.getString(R.string.hair_space)
        )

        // Visibility is set on every path because holders are recycled and may still carry a
        // previous row's state. The menu appears only when the account may modify auto tracks and
        // the lowercased status contains "active" or "paused".
        val myAccount = MyAccount.mInstance
        if (myAccount.userInfo.canModifyAutotracks()) {
            if (autoTrack.statusId.lowercase(Locale.getDefault()).contains("active") ||
                autoTrack.statusId.lowercase(Locale.getDefault()).contains("paused")
            ) {
                holder.menu.visibility = View.VISIBLE
                holder.menu.setOnClickListener {
                    holder.menu.visibility = View.VISIBLE
                    onMenuSelected(autoTrack)
                }
            } else {
                holder.menu.visibility = View.GONE
            }
        } else {
            holder.menu.visibility = View.GONE
        }

        holder.autoTrackLayout.setOnClickListener {
            onAutoTrackSelected(autoTrack)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_auto_track, parent, false)

        // Runs for every holder created, so the same keys are overwritten with the same colors and
        // no duplicates build up. Keys must stay lowercase to match the lookups in
        // onBindViewHolder.
        typeColorMap["general"] =
            ContextCompat.getColor(parent.context, R.color.autotracks_general)
        typeColorMap["listing"] =
            ContextCompat.getColor(parent.context, R.color.autotracks_listing)
        typeColorMap["past client"] =
            ContextCompat.getColor(parent.context, R.color.autotracks_past_client)
        typeColorMap["nurture"] =
            ContextCompat.getColor(parent.context, R.color.autotracks_nurture)
        typeColorMap["buyer"] =
            ContextCompat.getColor(parent.context, R.color.autotracks_buyer)

        statusColorMap["active"] =
            ContextCompat.getColor(parent.context, R.color.ui_green)
        statusColorMap["paused"] =
            ContextCompat.getColor(parent.context, R.color.blue_1)
        statusColorMap["completed"] =
            ContextCompat.getColor(parent.context, R.color.blue_1)
        statusColorMap["cancelled"] =
            ContextCompat.getColor(parent.context, R.color.ui_red)

        // Remote timestamps are parsed as US Central time
        remoteDateFormat.timeZone = TimeZone.getTimeZone("US/Central")
        return ViewHolder(view)
    }

    /**
     * Makes the progress indicator visible again each time a row is attached, whatever its
     * visibility was when the row was last detached.
     */
    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.itemView.findViewById<ProgressIndicator>(R.id.progress).visibility = View.VISIBLE
    }
}
