/*
 * Exposes the agent package's repository to appointment code unchanged.
 */
package com.syvalix.cinccalendar.appointment.data.agent

typealias AgentRepository = com.syvalix.cinccalendar.agent.data.AgentRepository
