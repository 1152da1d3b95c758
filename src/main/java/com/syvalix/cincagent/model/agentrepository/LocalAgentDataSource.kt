/*
 * Serves agents from in-memory singletons and writes changes back into them, with no network
 * calls. Both writes are wrapped in Completable.create, so nothing happens until something
 * subscribes, and every subscription repeats the write.
 */
package com.syvalix.cincagent.model.agentrepository

import com.syvalix.cincagent.model.SwitchboardSarahRequest
import com.syvalix.cincagent.model.agent.Agent
import com.syvalix.cincagent.model.agent.CincUsers
import com.syvalix.core.account.MyAccount
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import io.reactivex.Maybe

class LocalAgentDataSource : AgentDataSource {

    /**
     * The list is read when this method is called, not when the Maybe is subscribed, so a later
     * subscriber does not see changes made after the call.
     */
    override fun getAgents(): Maybe<List<Agent>> {
        val agents = CincUsers.getInstance().allAgents
        return Maybe.just(agents)
    }

    override fun updateLeadAlertHours(switchboardSarahRequest: SwitchboardSarahRequest): Completable {
        return Completable.create(LeadAlertSaveTask(switchboardSarahRequest))
    }

    override fun saveAgentRouting(agentRouting: Agent): Completable {
        return Completable.create(RoutingSaveTask(agentRouting))
    }

    /**
     * Copies both hours into the account's site info and then saves it. A non-numeric hour makes
     * parseInt throw, and Completable.create delivers that as onError. If only the end hour fails
     * to parse, the start hour has already been set but saveUserInfoExtended is never reached.
     */
    private class LeadAlertSaveTask(private val switchboardSarahRequest: SwitchboardSarahRequest) : CompletableOnSubscribe {
        override fun subscribe(it: CompletableEmitter) {
            MyAccount.getInstance().siteInfo.`realmSet$leadAlertCallStartHour`(Integer.parseInt(switchboardSarahRequest.leadAlertCallStartHour))
            MyAccount.getInstance().siteInfo.`realmSet$leadAlertCallEndHour`(Integer.parseInt(switchboardSarahRequest.leadAlertCallEndHour))
            MyAccount.getInstance().saveUserInfoExtended()
            it.onComplete()
        }
    }

    /**
     * Hands the agent to the shared user store and signals completion as soon as saveAgent
     * returns.
     */
    private class RoutingSaveTask(private val agent: Agent) : CompletableOnSubscribe {
        override fun subscribe(it: CompletableEmitter) {
            CincUsers.getInstance().saveAgent(agent)
            it.onComplete()
        }
    }

}
