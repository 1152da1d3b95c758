/*
 * Shows a "Request a Showing" row as a horizontally scrolling strip of dates from today onward,
 * with arrows that page through it and two buttons that send the chosen day to a listener. The
 * delegate claims rows by title, inflates the view holder and, on each bind, passes it the
 * property id and listener. A date tap reaches onDateSelected, which stores the index in the date
 * adapter, redraws the strip and enables both buttons. A button click turns that index into a
 * Calendar that many days from now. The arrow handlers and the scroll listener read visible
 * positions from the shared layout manager to tint each arrow grey at its end of the strip and
 * green otherwise.
 */
package com.syvalix.palms.propertyDetail.detail.adapter.delegates

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.syvalix.palms.propertyDetail.data.model.ScheduleItem
import lib.common.delegates.adapter.ListDelegate
import lib.common.ui.R
import lib.common.ui.touch.DateTouchListener
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.max
import kotlin.math.min

class SchedulerSectionDelegate(
    private val propertyId: String,
    private val listener: SchedulerListener?
) : ListDelegate<List<ScheduleItem>> {
    override val layoutResId: Int = R.layout.palms_item_detail_section_scheduler

    override fun isForPosition(items: List<ScheduleItem>, position: Int): Boolean {
        // Only an item whose title equals this exact text is handled here; any other title is left
        // to other delegates.
        return items[position].title == "Request a Showing"
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
        return SchedulerViewHolder(view)
    }

    /**
     * The items and position are not read, so every bound row gets the same property id and
     * listener; a holder of any other type is left untouched.
     */
    override fun bindItem(items: List<ScheduleItem>, position: Int, holder: ViewHolder) {
        when (holder) {
            is SchedulerViewHolder -> holder.bind(propertyId, listener)
        }
    }

    class SchedulerViewHolder(itemView: View) : ViewHolder(itemView), DateTouchListener.Listener {
        private val context = itemView.context
        /**
         * This is kept as a field because the arrow and scroll handlers below ask it for the first
         * and last visible positions.
         */
        private val layoutManager = object : LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
            override fun canScrollHorizontally(): Boolean {
                return true
            }

            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        private val dateAdapter = DateAdapter()
        private val datesView = itemView.findViewById<RecyclerView>(R.id.recycler_view_property_schedule_dates).apply {
            layoutManager = this@SchedulerViewHolder.layoutManager
            adapter = dateAdapter
            // Taps on a date are reported back to this holder's onDateSelected.
            addOnItemTouchListener(DateTouchListener(this@SchedulerViewHolder.context, this@SchedulerViewHolder))
            addItemDecoration(SpacingItemDecoration(this@SchedulerViewHolder.context, R.dimen.item_property_schedule_date_spacing))
        }
        /**
         * Both buttons start disabled and are enabled only in onDateSelected, so no request can be
         * made before a date is picked.
         */
        private val showingButton = itemView.findViewById<Button>(R.id.button_property_detail_schedule_showing).apply {
            isEnabled = false
        }
        private val videoShowingButton = itemView.findViewById<Button>(R.id.button_property_detail_schedule_video_showing).apply {
            isEnabled = false
        }

        private val greenColor: Int = ContextCompat.getColor(itemView.context, R.color.cinc_consumer_green)
        private val greyColor = ContextCompat.getColor(itemView.context, R.color.cinc_grey_background)

        init {
            val nextButton = itemView.findViewById<ImageButton>(R.id.button_next_page)
            val prevButton = itemView.findViewById<ImageButton>(R.id.button_prev_page)
            // Page by three dates; an arrow is greyed out once its end of the list is reached
            nextButton.setOnClickListener {
                datesView.adapter?.run {
                    // With 16 dates and the last visible at 4, this scrolls to 7; with the last
                    // visible at 13, 16 is clamped to 15 and the next arrow turns grey.
                    val index = layoutManager.findLastVisibleItemPosition() + 3
                    val offset = min(index, this.itemCount - 1)
                    datesView.smoothScrollToPosition(offset)
                    if (offset == this.itemCount - 1) nextButton.setColorFilter(greyColor) else nextButton.setColorFilter(greenColor)
                    prevButton.setColorFilter(greenColor)
                }
            }
            prevButton.setOnClickListener {
                val index = layoutManager.findFirstVisibleItemPosition()
                // With the first visible at 5 this scrolls to 2; with it at 2, the result is
                // clamped to 0 and the previous arrow turns grey.
                val offset = max(index - 3, 0)
                datesView.smoothScrollToPosition(offset)
                if (offset == 0) prevButton.setColorFilter(greyColor) else prevButton.setColorFilter(greenColor)
                nextButton.setColorFilter(greenColor)
            }
            datesView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Once scrolling stops, the tints are recomputed from what is really visible;
                    // the start check comes first, so if every date fits on screen the previous
                    // arrow is grey and the next stays green.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val firstIndex = layoutManager.findFirstVisibleItemPosition()
                        val lastIndex = layoutManager.findLastVisibleItemPosition()
                        when {
                            firstIndex == 0 -> {
                                prevButton.setColorFilter(greyColor)
                                nextButton.setColorFilter(greenColor)
                            }
                            datesView.adapter != null && lastIndex == datesView.adapter!!.itemCount - 1 -> {
                                prevButton.setColorFilter(greenColor)
                                nextButton.setColorFilter(greyColor)
                            }
                            else -> {
                                prevButton.setColorFilter(greenColor)
                                nextButton.setColorFilter(greenColor)
                            }
                        }
                    }
                }
            })
        }

        /**
         * The whole strip is redrawn so that the old selection loses its highlight and the new one
         * gains it.
         */
        override fun onDateSelected(view: View, position: Int) {
            dateAdapter.selectedIndex = position
            dateAdapter.notifyDataSetChanged()
            showingButton.isEnabled = true
            videoShowingButton.isEnabled = true
        }

        /**
         * The click listeners are replaced on every bind so they capture the current property id
         * and listener; selectedIndex is not reset here, so a reused holder keeps its earlier
         * pick.
         */
        fun bind(propertyId: String, listener: SchedulerListener?) {
            showingButton.setOnClickListener {
                if (dateAdapter.selectedIndex != -1) {
                    // Only the in-person button disables itself after a request, and it stays
                    // disabled until another date tap enables it again; this happens even when the
                    // listener is null.
                    showingButton.isEnabled = false
                    listener?.onShowingRequested(
                        propertyId,
                        Calendar.getInstance().apply {
                            // The date is the current moment moved forward by the selected number
                            // of days, matching how the strip labels positions; index 2 gives two
                            // days from now at the same time of day.
                            add(Calendar.DATE, dateAdapter.selectedIndex)
                        }
                    )
                }
            }
            videoShowingButton.setOnClickListener {
                if (dateAdapter.selectedIndex != -1) {
                    listener?.onVideoShowingRequested(
                        propertyId,
                        Calendar.getInstance().apply {
                            add(Calendar.DATE, dateAdapter.selectedIndex)
                        }
                    )
                }
            }
        }

        private inner class DateAdapter : RecyclerView.Adapter<DateViewHolder>() {
            /**
             * A value of -1 means that no date has been chosen, which both button handlers check
             * for.
             */
            var selectedIndex: Int = -1

            override fun getItemCount(): Int {
                // The strip always holds 16 days: today at position 0 plus the next 15, so
                // positions run from 0 to 15.
                return 16
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DateViewHolder {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.palms_item_property_detail_schedule_date, parent, false)
                return DateViewHolder(view)
            }

            /**
             * Each date is derived from the clock at bind time, so the labels follow the current
             * day whenever a row is rebound; position 0 shows the "today" string in place of a
             * weekday name.
             */
            override fun onBindViewHolder(holder: DateViewHolder, position: Int) {
                val dayFormat = SimpleDateFormat("EEE", Locale.getDefault())
                val dateFormat = SimpleDateFormat("MMM dd", Locale.getDefault())
                val tempCalendar = Calendar.getInstance()
                tempCalendar.add(Calendar.DATE, position)
                val date = tempCalendar.time
                if (position == 0) {
                    holder.dayOfWeekView.text = holder.dayOfWeekView.resources
                        .getString(R.string.palms_detail_request_showing_date_today)
                } else {
                    holder.dayOfWeekView.text = dayFormat.format(date)
                }
                holder.dateView.text = dateFormat.format(date)
                // The selected state on the item view is what marks the chosen date, and it is
                // refreshed on every bind.
                holder.itemView.isSelected = position == selectedIndex
            }
        }

        private inner class DateViewHolder(itemView: View) : ViewHolder(itemView) {
            var dayOfWeekView: TextView = itemView.findViewById(R.id.text_view_day_of_week)
            var dateView: TextView = itemView.findViewById(R.id.text_view_date)
        }

        /**
         * Every date gets equal left and right insets with none on the top or bottom, so
         * neighbouring dates end up two spacings apart.
         */
        private class SpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

            /**
             * This resolves a dimension resource to whole pixels before handing it to the primary
             * constructor.
             */
            constructor(context: Context, dimenId: Int) : this(context.resources.getDimensionPixelSize(dimenId))

            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.set(spacing, 0, spacing, 0)
            }
        }
    }

    companion object
    /**
     * The implementer receives the property id and the chosen day; the delegate's listener may be
     * null, in which case button clicks send nothing.
     */
    interface SchedulerListener {
        fun onShowingRequested(propertyId: String, date: Calendar)
        fun onVideoShowingRequested(propertyId: String, date: Calendar)
    }
}
