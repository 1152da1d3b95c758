/*
 * Binds a fixed list of available auto tracks to item_available_auto_track rows showing the name,
 * a type chip, a public or private chip, a timeframe summary and the reminder, email and text
 * counts. The two color maps are filled from color resources in onCreateViewHolder, which
 * RecyclerView runs before it binds any holder. onBindViewHolder reads them by lowercased type and
 * by visibility. Tapping a row's select view passes that row's item to onSelected.
 */
package com.syvalix.cincagent.leads.details.ui

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.syvalix.cincagent.R
import com.syvalix.cincagent.leads.details.model.AvailableAutoTracksResponseItem
import com.google.android.material.chip.Chip

import java.util.Locale

class AvailableAutoTracksAdapter(
    private val availableAutoTracks: List<AvailableAutoTracksResponseItem>,
    private val onSelected: (AvailableAutoTracksResponseItem) -> Unit
) : RecyclerView.Adapter<AvailableAutoTracksAdapter.ViewHolder>() {

    /**
     * Finds each child view once when the row is created, so binding only assigns values.
     */
    class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val view: View = itemView
        val name: TextView = itemView.findViewById(R.id.name)
        val select: TextView = itemView.findViewById(R.id.select)
        val type: Chip = itemView.findViewById(R.id.type)
        /**
         * Read at creation, before any bind recolors the chip, so a recycled row can go back to
         * the layout's color.
         */
        val defaultTypeBackground: ColorStateList? = type.chipBackgroundColor
        val visibility: Chip = itemView.findViewById(R.id.visibility)
        val timeframe: TextView = itemView.findViewById(R.id.timeframe)
        val libraryName: TextView = itemView.findViewById(R.id.library_name)
        val reminders: TextView = itemView.findViewById(R.id.reminder_count)
        val emails: TextView = itemView.findViewById(R.id.emails_count)
        val texts: TextView = itemView.findViewById(R.id.texts_count)
    }

    /**
     * Keys are lowercased type names; both maps are refilled with the same values on every holder
     * creation, because the colors need a Context.
     */
    private val typeColorMap: MutableMap<String, Int> = mutableMapOf()
    /**
     * Holds only the keys public and private, which the !! lookups in binding rely on.
     */
    private val visibilityColorMap: MutableMap<String, Int> = mutableMapOf()

    // Capitalizes the first letter using the device locale
    private fun String.capitalize(): String =
        replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }

    /**
     * Lowercases with the device locale so types and timeframe ids match the lowercase map keys
     * and when branches.
     */
    private fun String.toLowerCase(): String = lowercase(Locale.getDefault())

    /**
     * Every field is set on each bind, since a recycled holder still shows its previous item.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = availableAutoTracks[position]
        val context = holder.view.context
        holder.name.text = item.name
        // Example: type "past client" displays as "Past client" and picks the "past client" color.
        holder.type.text = item.type.capitalize()
        // Types missing from the map get the chip's background from the layout.
        holder.type.chipBackgroundColor = typeColorMap[item.type.toLowerCase()]
            ?.let { ColorStateList.valueOf(it) } ?: holder.defaultTypeBackground
        if (item.isPublic) {
            holder.visibility.text = context.getString(R.string.autotracks_public)
            holder.visibility.chipBackgroundColor =
                ColorStateList.valueOf(visibilityColorMap["public"]!!)
        } else {
            holder.visibility.text = context.getString(R.string.autotracks_private)
            holder.visibility.chipBackgroundColor =
                ColorStateList.valueOf(visibilityColorMap["private"]!!)
        }
        var timeFrame = ""
        // Calendar shows the sum of email, reminder and text counts, checklist shows
        // checkListCount, day shows groupNumber, and any other id shows the literal Unavailable.
        // Example: 2 emails, 3 reminders and 1 text put 6 into the calendar string.
        when (item.timeframeId.toLowerCase()) {
            "calendar" -> timeFrame =
                context.getString(
                    R.string.autotracks_calendar_timeframe,
                    item.emailCount + item.reminderCount + item.textCount
                )
            "checklist" -> timeFrame =
                context.getString(R.string.autotracks_checklist_timeframe, item.checkListCount)
            "day" -> timeFrame = context.getString(R.string.autotracks_day_timeframe, item.groupNumber)
            else-> timeFrame = "Unavailable"
        }
        holder.timeframe.text = timeFrame
        holder.libraryName.text = item.libraryName
        holder.reminders.text = item.reminderCount.toString()
        holder.emails.text = item.emailCount.toString()
        holder.texts.text = item.textCount.toString()
        // Set on every bind so a recycled row reports its current item, not the one it showed
        // before.
        holder.select.setOnClickListener {
            onSelected(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AvailableAutoTracksAdapter.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_available_auto_track, parent, false)
        typeColorMap["general"] = ContextCompat.getColor(parent.context, R.color.autotracks_general)
        typeColorMap["listing"] = ContextCompat.getColor(parent.context, R.color.autotracks_listing)
        typeColorMap["past client"] = ContextCompat.getColor(parent.context, R.color.autotracks_past_client)
        typeColorMap["nurture"] = ContextCompat.getColor(parent.context, R.color.autotracks_nurture)
        typeColorMap["buyer"] = ContextCompat.getColor(parent.context, R.color.autotracks_buyer)
        visibilityColorMap["public"] = ContextCompat.getColor(parent.context, R.color.cinc_active)
        visibilityColorMap["private"] = ContextCompat.getColor(parent.context, R.color.blue_1)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return availableAutoTracks.size
    }
}
