/*
 * Serves agent, listing-agent and partner lists, either fetched from the remote source or read
 * from the CincUsers singleton's cached lists and sorted. Remote calls run on the io scheduler and
 * deliver on the main thread, and successful results are written back into CincUsers. Each sorted
 * list uses three nested comparators: the innermost status comparator decides first, then first
 * name, then last name, even though last name is the outermost wrapper.
 */
package com.syvalix.cincagent.model.agentrepository

import com.syvalix.cincagent.model.SwitchboardSarahRequest
import com.syvalix.cincagent.model.agent.Agent
import com.syvalix.cincagent.model.agent.CincUsers
import com.syvalix.core.account.MyAccount
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AgentRepositoryImpl(
        private val remoteDataSource: AgentDataSource,
        private val localDataSource: AgentDataSource)
    : AgentRepository {
    /**
     * The cache is updated only after the remote save completes, and SaveAgentAction runs on the
     * main thread because doOnComplete follows observeOn.
     */
    override fun saveAgentRouting(routing: Agent): Completable {
            return remoteDataSource.saveAgentRouting(routing)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(SaveAgentAction(routing))
    }

    /**
     * Sends the same request to the remote and local sources at once; mergeWith completes when
     * both finish and fails if either fails.
     */
    override fun updateLeadAlertHours(startHour: Int, endHour: Int): Completable {

        val siteInfo = MyAccount.getInstance().siteInfo
        // A null agent overflow is sent as an empty string, and the pond overflow is always sent
        // empty.
        val agentOverflow = siteInfo.lR_AgentOverflow ?: ""
        val pondOverflow = ""
        val s_leadAlertStartTime = startHour.toString()
        val s_leadAlertEndTime = endHour.toString()
        val switchboardRequest = SwitchboardSarahRequest(agentOverflow, pondOverflow, s_leadAlertStartTime, s_leadAlertEndTime)

        return remoteDataSource.updateLeadAlertHours(switchboardRequest)
                .mergeWith(localDataSource.updateLeadAlertHours(switchboardRequest))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Reads the cached list when this method is called, not on subscribe; an empty query matches
     * every listing agent, since contains("") is true.
     */
    override fun searchListingAgents(query: String): Maybe<List<Agent>> {
        return Maybe.just(CincUsers.getInstance().listingAgents
                .filter { it.name.contains(query, ignoreCase = true) }
                .sortedWith(SearchedListingAgentLastNameComparator(SearchedListingAgentFirstNameComparator(SearchedListingAgentStatusComparator()))))
    }

    override fun searchPartners(query: String): Maybe<List<Agent>> {
        return Maybe.just(CincUsers.getInstance().partners
                .filter { it.name.contains(query, ignoreCase = true) }
                .sortedWith(SearchedPartnerLastNameComparator(SearchedPartnerFirstNameComparator(SearchedPartnerStatusComparator()))))
    }

    override fun searchAgents(query: String): Maybe<List<Agent>> {
        return Maybe.just(CincUsers.getInstance().agents
                .filter { it.name.contains(query, ignoreCase = true) }
                .sortedWith(SearchedAgentLastNameComparator(SearchedAgentFirstNameComparator(SearchedAgentStatusComparator()))))
    }

    /**
     * Because the map comes after observeOn, the list is cached on the main thread; an empty Maybe
     * skips the cache.
     */
    override fun getAgents(): Maybe<List<Agent>> {
        return remoteDataSource.getAgents()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(AgentListCacheMapper)
    }

    /**
     * Example: with equal statuses, first names "Ann" and "ann" tie, so last names decide the
     * order.
     */
    override fun getActiveAgents(): Maybe<List<Agent>> {
        return Maybe.just(CincUsers.getInstance().agents
                .sortedWith(AgentLastNameComparator(AgentFirstNameComparator(AgentStatusComparator()))))
    }

    override fun getListingAgents(): Maybe<List<Agent>> {
        return Maybe.just(CincUsers.getInstance().listingAgents
                .sortedWith(ListingAgentLastNameComparator(ListingAgentFirstNameComparator(ListingAgentStatusComparator()))))
    }

    override fun getPartners(): Maybe<List<Agent>> {
        return Maybe.just(CincUsers.getInstance().partners
                .sortedWith(PartnerLastNameComparator(PartnerFirstNameComparator(PartnerStatusComparator()))))
    }
}
