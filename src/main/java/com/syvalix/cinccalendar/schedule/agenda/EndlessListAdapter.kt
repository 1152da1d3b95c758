package com.syvalix.cinccalendar.schedule.agenda

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks the ScrollListener for more items whenever the first or last position is bound.
 */
abstract class EndlessListAdapter<DataItem> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Reads through to items, so it follows a list replaced by setItems.
     */
    protected val itemList: MutableList<DataItem>
        get() = items

    private var items: MutableList<DataItem> = arrayListOf()
    private var listener: ScrollListener? = null

    /**
     * The position adjustment to detect when the BOTTOM is reached.
     */
    private val loadThreshold = 0

    /**
     * Inserts a new list of the given items at a specified index, calling [.notifyItemRangeInserted].
     * @param position The starting position of the list of items to add.
     * @param items    The new items.
     */
    fun insertItems(position: Int, items: List<DataItem>) {
        // position must be within 0..size, or addAll throws.
        this.items.addAll(position, items)
        notifyItemRangeInserted(position, items.size)
    }

    /**
     * Appends a new list of the given items to the bottom of the list, calling [.notifyItemRangeInserted].
     * @param bottomList The new items.
     */
    fun appendItems(bottomList: List<DataItem>) {
        if (bottomList.isEmpty()) {
            return
        }
        // Captured before adding, so the notified range starts at the old end of the list.
        val itemCount = itemCount
        items.addAll(itemCount, bottomList)
        notifyItemRangeInserted(itemCount, bottomList.size)
    }

    /**
     * Sets the items in the adapter, completely replacing the old ones.
     * @param data The new items.
     */
    fun setItems(data: MutableList<DataItem>) {
        // Keeps the caller's list object itself and sends no change notification.
        this.items = data
    }

    /**
     * Inserts a new list of the given items at the top of the list, calling [.notifyItemRangeInserted].
     * @param topList The new items.
     */
    fun prependItems(topList: List<DataItem>) {
        // Returns early so no zero-length insert is notified.
        if (topList.isEmpty()) {
            return
        }
        items.addAll(0, topList)
        notifyItemRangeInserted(0, topList.size)
    }

    /**
     * Returns the underlying list of items in this adapter.
     * @return The items.
     */
    fun getItems(): MutableList<DataItem> {
        return items
    }

    /**
     * Called for the bind near the final position; an opportunity to add additional footer items.
     */
    protected fun dispatchLoadBottom() {
        // Runs 50 ms later on the main thread, outside the bind. The listener is read when the
        // callback runs. Each bind posts its own callback, and repeats are not merged.
        Handler(Looper.getMainLooper())
            .postDelayed({ if (listener != null) listener!!.onLoadBottom() }, 50)
    }

    /**
     * Called for the bind at position 0; an opportunity to add additional header items.
     */
    protected fun dispatchLoadTop() {
        Handler(Looper.getMainLooper())
            .postDelayed({ if (listener != null) listener!!.onLoadTop() }, 50)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder, items[position], position)
        // Checked first, so a one-item list only ever requests a top load.
        if (position == 0) {
            dispatchLoadTop()
        } else if (position + loadThreshold >= this.itemCount - 1) {
            dispatchLoadBottom()
        }
    }

    fun setScrollListener(callback: ScrollListener) {
        listener = callback
    }

    /**
     * A subclass implements this method to bind an item to its view holder.
     *
     * @param viewHolder A view holder to bind an item to.
     * @param item       The item to bind to; may be one of the items installed with [.setItems], [.appendItems], or [.prependItems].
     * @param position   The position of the item in the adapter.
     */
    abstract fun bindItem(
        viewHolder: RecyclerView.ViewHolder,
        item: DataItem,
        position: Int
    )

    interface ScrollListener {
        /**
         * Called when the list needs to be appended to.
         */
        fun onLoadBottom()

        /**
         * Called when the list needs to be prepended to.
         */
        fun onLoadTop()
    }
}
