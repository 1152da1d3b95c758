/*
 * Builds the calendar object graph through top-level factory functions. Retrofit creates
 * CalendarService and LeadService, which feed the remote sources. The CalendarRepository, built
 * from the SharedPreferences-backed and remote calendar sources, goes with CalendarService into
 * the appointment store that AppointmentRepository wraps. Each function takes its dependencies as
 * parameters, so callers must build them in that order; JvmName gives Java callers a
 * RepositoryModule class holding these functions.
 */
@file:JvmName("RepositoryModule")

package com.syvalix.cincagent.model.calendar.factory

import android.content.SharedPreferences
import com.syvalix.cinccalendar.data.AppointmentStore
import com.syvalix.cinccalendar.appointment.data.BaseAppointmentRepository
import com.syvalix.cinccalendar.appointment.data.agent.AgentRepository
import com.syvalix.cinccalendar.lead.data.LeadRepository
import com.syvalix.cinccalendar.filter.data.CalendarLocalDataSource
import com.syvalix.cinccalendar.filter.data.CalendarRemoteDataSource
import com.syvalix.cinccalendar.filter.data.CalendarRepository
import com.syvalix.cinccalendar.filter.data.SharedPreferencesCalendarDataSource
import com.syvalix.cincagent.model.calendar.AgentSearchSource
import com.syvalix.cincagent.model.calendar.AppointmentRepository
import com.syvalix.cincagent.model.calendar.CalendarAppointmentRepository
import com.syvalix.cincagent.model.calendar.CalendarListRepository
import com.syvalix.cincagent.model.calendar.CalendarService
import com.syvalix.cincagent.model.calendar.LeadSearchRepository
import com.syvalix.cincagent.model.calendar.LeadService
import retrofit2.Retrofit

/**
 * Each call to create builds a new proxy that implements LeadService from its annotations.
 */
fun provideLeadService(retrofit: Retrofit): LeadService =
        retrofit.create(LeadService::class.java)

fun provideLeadRemoteDataSource(leadService: LeadService): LeadRepository = LeadSearchRepository(
        leadService)

/**
 * Needs no dependency because AgentSearchSource reads agents from the CincUsers singleton.
 */
fun provideAgentSearchSource(): AgentRepository = AgentSearchSource()

fun provideCalendarService(retrofit: Retrofit): CalendarService =
        retrofit.create(CalendarService::class.java)

fun provideCalendarRemoteDataSource(calendarService: CalendarService): CalendarRemoteDataSource =
        CalendarListRepository(calendarService)

fun provideCalendarFilters(local: CalendarLocalDataSource,
                           remote: CalendarRemoteDataSource): CalendarRepository = CalendarRepository(
        local,
        remote)

fun provideCalendarLocalDataSource(sharedPref: SharedPreferences): CalendarLocalDataSource {
    return SharedPreferencesCalendarDataSource(sharedPref)
}

/**
 * The store takes the calendar filters as well as the service, so provideCalendarFilters has to
 * run before this.
 */
fun provideAppointmentRemoteDataSource(
        calendarService: CalendarService,
        calendarFilters: CalendarRepository
): AppointmentStore = CalendarAppointmentRepository(
        calendarService,
        calendarFilters)

/**
 * AppointmentRepository keeps its current appointment in a companion field, so every instance made
 * here shares that state.
 */
fun provideAppointmentRepository(
        appointmentRemoteDataSource: AppointmentStore): BaseAppointmentRepository =
        AppointmentRepository(appointmentRemoteDataSource)
