package com.syvalix.cincagent.leads.details.di

import javax.inject.Scope

/** One instance per injected fragment (the auto-tracks view models). */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class FragmentScope

/** One instance per injected activity (the auto-tracks repository and service). */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScope
