package com.syvalix.cinccalendar.data

import com.syvalix.cinccalendar.agent.data.Agent2
import io.reactivex.Completable
import io.reactivex.Observable
import java.util.Date

/**
 * The calendar screens' appointments: the month's list from the store, and one current
 * appointment handed between the schedule, view and edit screens.
 */
interface AppointmentRepository {
    fun getAppointments(startDate: Date, endDate: Date): Observable<List<Appointment>>
    fun refresh()
    fun saveAppointment(appointment: Appointment)
    /** Deletes the current appointment from the store. */
    fun deleteCurrentAppointment(): Completable
    fun getSelectedAgent(): Agent2
    fun getCurrentAppointment(): Appointment
    /** Saves the current appointment to the store and emits the saved one. */
    fun observeCurrentAppointment(): Observable<Appointment>
}
