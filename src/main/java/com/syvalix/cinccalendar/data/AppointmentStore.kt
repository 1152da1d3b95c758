/*
 * Declares the remote appointment calls as RxJava types: a date-range list, an Observable per
 * appointment, and a Completable deletion.
 */
package com.syvalix.cinccalendar.data

import io.reactivex.Completable
import io.reactivex.Observable
import java.util.Date

/** The remote store of appointments. */
interface AppointmentStore {
    fun getAppointments(startDate: Date, endDate: Date): Observable<List<Appointment>>
    fun observeAppointment(appointment: Appointment): Observable<Appointment>
    fun deleteAppointment(appointment: Appointment): Completable
}
