/*
 * Keeps one current appointment in a companion field shared by every instance, and forwards fetch,
 * delete and observe calls to the injected AppointmentStore. The field starts, and is reset by
 * refresh, as a blank appointment for the signed-in account. Delete and observe act on whatever
 * saveAppointment or refresh stored last, subscribe on the io scheduler and deliver results on the
 * Android main thread.
 */
package com.syvalix.cincagent.model.calendar

import com.syvalix.cinccalendar.data.Appointment
import com.syvalix.cinccalendar.data.AppointmentStore
import com.syvalix.cinccalendar.appointment.data.BaseAppointmentRepository
import com.syvalix.cinccalendar.agent.data.Agent2
import com.syvalix.core.account.MyAccount
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Date

class AppointmentRepository(private val remoteDataSource: AppointmentStore) :
        BaseAppointmentRepository {

    companion object {
        /**
         * Held in the companion, so every repository instance reads and replaces the same
         * appointment.
         */
        private var currentAppointment: Appointment

        /**
         * Runs when the companion is first touched, so MyAccount must already hold the signed-in
         * account by then.
         */
        init {
            val agent = Agent2(MyAccount.getInstance()
                    .mdid, MyAccount.getInstance().name)
            currentAppointment = Appointment(agent = agent)
        }
    }

    override fun getAppointments(startDate: Date,
                                 endDate: Date): Observable<List<Appointment>> {
        return remoteDataSource.getAppointments(startDate,
                                                endDate)
    }

    /**
     * Drops any saved appointment and starts over with a blank one for the current account.
     */
    override fun refresh() {
        val agent = Agent2(MyAccount.getInstance()
                .mdid, MyAccount.getInstance().name)
        currentAppointment = Appointment(agent = agent)
    }

    override fun saveAppointment(appointment: Appointment) {
        currentAppointment = appointment
    }

    /**
     * Deletes the stored appointment, so saveAppointment should come first; otherwise the blank
     * appointment is sent.
     */
    override fun deleteCurrentAppointment(): Completable {
        return remoteDataSource.deleteAppointment(currentAppointment)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Always returns the signed-in account, whatever agent the current appointment holds.
     */
    override fun getSelectedAgent(): Agent2 {
        return Agent2(MyAccount.getInstance().mdid,
                      MyAccount.getInstance().name)
    }

    override fun getCurrentAppointment(): Appointment {
        return currentAppointment
    }

    override fun observeCurrentAppointment(): Observable<Appointment> {
        return remoteDataSource
                .observeAppointment(currentAppointment)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
