/*
 * Shows a fixed list of agents as one text row each and ties each row to a selection tracker. Item
 * ids and selection keys are both the row position, so row 3 has key 3L. The fragment builds the
 * tracker with a StableIdKeyProvider, which needs the stable ids turned on in the init block. It
 * passes the tracker in through setSelectionTracker.
 */
package com.syvalix.cinccalendar.appointment.ui.agent_search

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.RecyclerView
import com.syvalix.cincagent.R
import com.syvalix.cinccalendar.agent.data.Agent2

class AgentSearchAdapter(
    private val agents: List<Agent2>
) : RecyclerView.Adapter<AgentSearchAdapter.AgentViewHolder>() {

    class AgentViewHolder(
        private val agentView: TextView
    ) : RecyclerView.ViewHolder(agentView) {

        fun bindAgent(value: Agent2, isSelected: Boolean) {
            agentView.text = value.name
            // Activated is set from the selection state, so a previously selected row is reset
            // when its holder is reused.
            itemView.isActivated = isSelected
        }

        fun getNameView(): TextView {
            return agentView
        }

        /**
         * Position and key both come from the holder's current binding, so the key equals the
         * value getItemId gives for that position.
         */
        fun getItemDetails(): ItemDetailsLookup.ItemDetails<Long> =
            object : ItemDetailsLookup.ItemDetails<Long>() {
                override fun getPosition(): Int = adapterPosition
                override fun getSelectionKey(): Long = itemId
            }
    }

    init {
        this.setHasStableIds(true)
    }

    private var selectionTracker: SelectionTracker<Long>? = null

    public fun getAgent(position: Int): Agent2 {
        return agents[position]
    }

    override fun getItemCount(): Int  {
        return agents.size
    }

    override fun onBindViewHolder(holder: AgentViewHolder, position: Int): kotlin.Unit {
        val nameView = holder.getNameView()
        nameView.text = agents[position].name

        // The name is set in every case. Selection state is applied only once a tracker has been
        // set; before that the method returns here.
        val tracker: SelectionTracker<Long> = this.selectionTracker ?: return
        holder.bindAgent(agents[position], tracker.isSelected(position.toLong()))
    }

    /**
     * The position doubles as the stable id, which matches the keys checked with isSelected in
     * onBindViewHolder.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AgentViewHolder {

        val adapterLayout = LayoutInflater.from(parent.context)
            .inflate(R.layout.agent_search_item, parent, false) as TextView

        return AgentViewHolder(adapterLayout)

    }

    fun setSelectionTracker(tracker: SelectionTracker<Long>) {
        this.selectionTracker = tracker
    }

}
