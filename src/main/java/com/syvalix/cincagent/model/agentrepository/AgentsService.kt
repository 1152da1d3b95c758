/*
 * Declares the Retrofit endpoints for the agent dashboard: one read of the advanced routing data
 * and two posts whose bodies are serialized from the given objects.
 */
package com.syvalix.cincagent.model.agentrepository

import com.syvalix.cincagent.model.SwitchboardSarahRequest
import com.syvalix.cincagent.model.agent.Agent
import io.reactivex.Completable
import io.reactivex.Maybe
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface AgentsService {

    @GET("/api/dashboard/agents/advancedrouting")
    fun getAdvancedRouting(): Maybe<List<Agent>>

    /**
     * Because the return type is Completable, any response body is ignored and the caller only
     * learns whether the call succeeded or failed.
     */
    @POST("/api/dashboard/sitedata/updateleadalertcall")
    fun updateLeadAlertHours(@Body switchboardSarahRequest: SwitchboardSarahRequest): Completable

    @POST("/api/dashboard/agents/routing")
    fun saveAgentRouting(@Body agentRouting: Agent): Completable
}
