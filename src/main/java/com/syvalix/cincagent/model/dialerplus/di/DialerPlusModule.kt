/*
 * Provides plain factory functions for dependency wiring: createService builds the Retrofit proxy
 * and createRepository wraps that service, so the service must be created first.
 */
package com.syvalix.cincagent.model.dialerplus.di

import com.syvalix.cincagent.model.dialerplus.DialerPlusRepository
import com.syvalix.cincagent.model.dialerplus.DialerPlusRepositoryImpl
import com.syvalix.cincagent.model.dialerplus.DialerPlusService
import retrofit2.Retrofit

fun createService(retrofit: Retrofit): DialerPlusService =
    retrofit.create(DialerPlusService::class.java)

fun createRepository(service: DialerPlusService): DialerPlusRepository =
    DialerPlusRepositoryImpl(
        service
    )
