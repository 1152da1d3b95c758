/*
 * Shows a list of agents, one row each with a name, a weight and a switch, for the agent type the
 * screen was opened with. The type decides which pair of Agent fields a row reads: "agents" and
 * "partners" use lR_MaxLeads and lR_Status, and any other type uses the listing fields
 * lR_LA_MaxLeads and lR_LA_Status. Flipping a switch passes the row's agent and its new state to
 * the callback given to the constructor.
 */
package com.syvalix.cincagent.more.leadRouting.leadRoutingAgents

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syvalix.cincagent.R
import com.syvalix.cincagent.model.agent.Agent

class LeadRoutingAgentsAdapter (
    private val agentType: String,
    private val agentsList: List<Agent>,
    private val switchChangeListner: (agent: Agent, isChecked: Boolean) -> Unit) : RecyclerView.Adapter<LeadRoutingAgentsAdapter.AgentViewHolder>() {
    override fun onBindViewHolder(holder: AgentViewHolder, position: Int) {
        // Binds only when the position is inside the list, so a stale position leaves the row as
        // it was.
        if (agentsList.size > position) holder.bind(agentType, agentsList[position], switchChangeListner)
    }

    override fun getItemCount(): Int
            = agentsList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AgentViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_leadrouting_agent, parent, false)
        return AgentViewHolder(view)
    }

    class AgentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind (agentType: String , agent: Agent, switchChangeListner: (agent: Agent, isChecked: Boolean) -> Unit) {
            val nameTextView = itemView.findViewById<TextView>(R.id.agentNameTextView)
            val weightTextView = itemView.findViewById<TextView>(R.id.weightTextView)
            val agentSwitch = itemView.findViewById<Switch>(R.id.agentSwitch)
            nameTextView.text = agent.name
            // Clears the old listener first, so that setting isChecked on a recycled row does not
            // report a change for the agent it showed before.
            agentSwitch.setOnCheckedChangeListener(null)
            if(agentType.equals("agents", true) || agentType.equals("partners", true)){
                // A null weight shows as "Weight: 0".
                weightTextView.text = "Weight: " + (agent?.lR_MaxLeads ?: 0)
                // The status match ignores case, so the "True" written by the presenter and a
                // stored "true" both turn the switch on; any other value leaves it off.
                agentSwitch.isChecked = agent.lR_Status.equals("true", true)
            }
            else{
                weightTextView.text = "Weight: " + (agent?.lR_LA_MaxLeads ?: 0)
                agentSwitch.isChecked = agent.lR_LA_Status.equals("true", true)
            }
            agentSwitch.setOnCheckedChangeListener(AgentSwitchListener(switchChangeListner, agent))
        }

        private class AgentSwitchListener (
                val switchChangeListener: (agent: Agent, isChecked: Boolean) -> Unit, private val agent: Agent) : CompoundButton.OnCheckedChangeListener
        {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean){
                switchChangeListener.invoke(agent, isChecked)
            }
        }
   }
}
