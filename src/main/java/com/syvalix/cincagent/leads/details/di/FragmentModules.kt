package com.syvalix.cincagent.leads.details.di

import dagger.Module

/*
 * The modules installed in the lead detail fragments' injectors. Those fragments take only what
 * their activity's component already provides, so the modules add no bindings.
 */

@Module
class AppointmentCreateModule

@Module
class AppointmentRequestModule

@Module
class AppointmentResponsesModule

@Module
class EditReminderModule

@Module
class NoteDetailModule

@Module
class LeadListAndSummaryModule
