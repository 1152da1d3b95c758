/*
 * Loads, searches and saves lead routing agents for one agent type and pushes the results to the
 * view. viewDidLoad picks the repository call by type and stores the type, which search and
 * setAgentChecked then use to choose their call and field. Every request is added to a
 * CompositeDisposable that subscribe creates and unsubscribe disposes, so subscribe must be called
 * before any other method.
 */
package com.syvalix.cincagent.more.leadRouting.leadRoutingAgents

import com.syvalix.cincagent.model.agent.Agent
import com.syvalix.cincagent.model.agentrepository.AgentRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

class LeadRoutingAgentsPresenterImpl (private val view: LeadRoutingAgentsView,
                                      private val repository: AgentRepository) : LeadRoutingAgentsPresenter{
    lateinit var mDisposable: CompositeDisposable
    private var agentType = ""

    override fun viewDidLoad(agentType: String) {
        // The type is lower-cased, so "Partners" and "partners" take the same branch; a type that
        // matches no branch loads nothing but is still stored below.
        when (agentType.lowercase()){
            "agents" -> {
                mDisposable.add(repository.getActiveAgents().subscribe({ agents: List<Agent> ->
                    view.showAgents(agents)
                }, AgentsLoadErrorHandler))
            }
            "partners" -> {
                mDisposable.add(repository.getPartners().subscribe({ partners: List<Agent>  ->
                    view.showAgents(partners)
                }, PartnersLoadErrorHandler))
            }
            "listing agents" -> {
                mDisposable.add(repository.getListingAgents().subscribe({ listingAgents: List<Agent> ->
                    view.showAgents(listingAgents)
                }, ListingLoadErrorHandler))
            }
        }

        // Stored only after the request starts; until then agentType is empty and search matches
        // no branch.
        this.agentType = agentType
    }

    override fun search(search: String) {
        when (agentType.lowercase()){
            "agents" -> {
                mDisposable.add(repository.searchAgents(search).subscribe({ agents: List<Agent> ->
                    view.showAgents(agents)
                }, AgentsSearchErrorHandler))
            }
            "partners" -> {
                mDisposable.add(repository.searchPartners(search).subscribe({ partners: List<Agent> ->
                    view.showAgents(partners)
                }, PartnersSearchErrorHandler))
            }
            "listing agents" -> {
                mDisposable.add(repository.searchListingAgents(search).subscribe({ listingAgents: List<Agent> ->
                    view.showAgents(listingAgents)
                }, ListingSearchErrorHandler))
            }
        }
    }

    /**
     * Changes the agent object in place before saving. A failed save puts the old state back and
     * reloads the list, so the switch shows what is saved.
     */
    override fun setAgentChecked(agent: Agent, isChecked: Boolean) {
        val savedStatus = agent.lR_Status
        val savedListingStatus = agent.lR_LA_Status
        // Example: for "Listing Agents" with isChecked true, only lR_LA_Status becomes "True" and
        // lR_Status keeps its old value.
        if(agentType.equals("agents", true) || agentType.equals("partners", true))
            agent.lR_Status = if(isChecked) "True" else "False"
        else agent.lR_LA_Status = if(isChecked) "True" else "False"
        // Touches stay blocked in the fragment until the save ends, whether it succeeds or fails.
        view.showLoading()
        mDisposable.add(repository.saveAgentRouting(agent).subscribe({
            view.hideLoading()
        }, {
            agent.lR_Status = savedStatus
            agent.lR_LA_Status = savedListingStatus
            view.hideLoading()
            // Reloading rebinds the rows from the repository's list, so the switch is set again
            // from the saved status.
            viewDidLoad(agentType)
        }))
    }

    override fun subscribe() {
        // Makes a new container each time, because a disposed CompositeDisposable disposes
        // anything added to it afterwards.
        mDisposable = CompositeDisposable()
    }

    override fun unsubscribe() {
        // Cancels every pending load, search and save; a save cancelled this way runs neither its
        // success nor its error branch, so hideLoading is called here.
        mDisposable.dispose()
        view.hideLoading()
    }

    // Load and search errors are ignored
    object AgentsLoadErrorHandler : Consumer<Throwable> {
        override fun accept(t: Throwable?) {

        }
    }

    object ListingLoadErrorHandler: Consumer<Throwable>{
        override fun accept(t: Throwable?) {

        }
    }

    object PartnersLoadErrorHandler: Consumer<Throwable>{
        override fun accept(t: Throwable?) {

        }
    }

    object PartnersSearchErrorHandler: Consumer<Throwable>{
        override fun accept(t: Throwable?) {

        }
    }

    object ListingSearchErrorHandler: Consumer<Throwable>{
        override fun accept(t: Throwable?) {

        }
    }

    object AgentsSearchErrorHandler: Consumer<Throwable>{
        override fun accept(t: Throwable?) {

        }
    }
}
