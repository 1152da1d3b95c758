/*
 * Keeps the schedule screen's state (shown month, selected day, loading flag, error text, reset
 * flag) as LiveData and loads appointments one month at a time from AppointmentRepository.
 * loadMonth serves a month from the appointmentsByMonth cache or fetches it on an IO thread and
 * stores the result on the main thread. loadingMonths and appointmentsByMonth are shared by all
 * loads. Each emission is an AppointmentResponse carrying the requested month plus the whole
 * cache. selectedMonth and selectedDay are created lazily by their getters or reset(), so those
 * must run before goToToday, nextMonth, previousMonth or selectDate.
 */
package com.syvalix.cinccalendar.schedule

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.syvalix.cinccalendar.data.Appointment
import com.syvalix.cinccalendar.data.AppointmentRepository
import com.fullstory.instrumentation.InstrumentInjector
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.Date
import java.util.HashMap

/**
 * Acts as a middle man between the user interface and the underlaying data
 */
class ScheduleViewModel(
    private val repository: AppointmentRepository
) : ViewModel() {

    private lateinit var selectedMonth: MutableLiveData<Date>
    private lateinit var selectedDay: MutableLiveData<Date>
    private lateinit var error: MutableLiveData<String>
    private val loading=MutableLiveData<Boolean>()
    private val resetRequested = MutableLiveData<Boolean>()
    private val disposables = CompositeDisposable()
    private val appointments = MutableLiveData<AppointmentResponse>()
    /**
     * Cache of fetched months, keyed by YearMonth, whose equality uses only year and month.
     */
    private val appointmentsByMonth = HashMap<YearMonth, List<Appointment>>()
    /**
     * Months with a request in flight; a month leaves this list only when its request completes or
     * fails.
     */
    private val loadingMonths = mutableListOf<YearMonth>()

    /**
     * Creates the error LiveData with an empty message on first use, so an empty string means no
     * error.
     */
    fun getErrorMessage():LiveData<String>{
        if(!::error.isInitialized){
            error = MutableLiveData()
            error.value = ""
        }
        return error
    }

    /**
     * Refreshes the repository, then requests the current month. Calendar.MONTH is zero-based, and
     * YearMonth uses the same numbering.
     */
    fun loadCurrentMonth():LiveData<AppointmentResponse>{
        repository.refresh()
        val now = Calendar.getInstance()
        val yearMonth = YearMonth(now.get(Calendar.YEAR),now.get(Calendar.MONTH))
        loadMonth(yearMonth)
        return appointments
    }

    fun getResetRequested(): LiveData<Boolean> {
        return resetRequested
    }

    fun getLoading(): LiveData<Boolean> {
        return loading
    }

    fun getSelectedDay(): LiveData<Date> {
        if(!::selectedDay.isInitialized){
            selectedDay = MutableLiveData()
            selectedDay.value = Calendar.getInstance().time
        }
        return selectedDay
    }


    fun getSelectedMonth():LiveData<Date> {
        if(!::selectedMonth.isInitialized){
            selectedMonth = MutableLiveData()
            selectedMonth.value = Calendar.getInstance().time
        }
        return selectedMonth
    }

    /**
     * Assumes selectedMonth and selectedDay were already created by their getters or reset().
     * Setting resetRequested tells observers to jump back.
     */
    fun goToToday() {
        selectedMonth.value=Calendar.getInstance().time
        selectedDay.value=Calendar.getInstance().time
        resetRequested.value = true
    }

    /**
     * Clears both caches and raises the loading flag. Subscriptions already in flight are not
     * disposed, so their results can still land in the cleared map.
     */
    fun reset() {
        if(!::selectedMonth.isInitialized){
            selectedMonth = MutableLiveData()
        }
        selectedMonth.value=Calendar.getInstance().time
        if(!::selectedDay.isInitialized){
            selectedDay = MutableLiveData()
        }
        selectedDay.value=Calendar.getInstance().time
        loading.value=true
        appointmentsByMonth.clear()
        loadingMonths.clear()
    }

    /**
     * Duplicate calls for a month in flight are ignored. A cached month is re-emitted without a
     * fetch. Otherwise it is fetched for the range [first day, first day of next month).
     */
    fun loadMonth(yearMonth: YearMonth){
        //Don't bother loading the month if the month is already loading
        if(loadingMonths.contains(yearMonth)){
            return
        }
        //Check if the month has already been loaded. If so, just refresh the data
        if(appointmentsByMonth.containsKey(yearMonth)){
            // postValue is used here, so this emission can come from any thread.
            appointments.postValue(AppointmentResponse(yearMonth,appointmentsByMonth))
        }else {
            loading.value = true
            loadingMonths.add(yearMonth)
            disposables.add(repository.getAppointments(yearMonth.getFirstDay(), yearMonth.getNextMonthStart())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // Runs on the main thread because of observeOn. The response holds the
                        // cache map itself, not a copy, so observers see later additions too.
                        appointmentsByMonth[yearMonth] = it
                        appointments.value = AppointmentResponse(yearMonth, appointmentsByMonth)
                        error.value = ""
                    },
                    {
                        InstrumentInjector.log_e("ScheduleViewModel",it.toString())
                        error.value = "Error loading calendar"
                        // The loading flag drops only when no other month is still in flight.
                        loadingMonths.remove(yearMonth)
                        if(loadingMonths.isEmpty()) {
                            loading.value = false
                        }
                    },
                    {
                        error.value = ""
                        loadingMonths.remove(yearMonth)
                        if(loadingMonths.isEmpty()) {
                            loading.value = false
                        }
                    })
            )
        }
    }

    fun saveAppointment(appointment: Appointment){
        repository.saveAppointment(appointment)
    }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    /**
     * Pins the day to 1 before adding a month, so the result is always the first of a month, for
     * example 31 Jan becomes 1 Feb.
     */
    fun nextMonth(){
        val cal =  Calendar.getInstance()
        cal.time=selectedMonth.value!!
        cal.set(Calendar.DAY_OF_MONTH,1)
        cal.add(Calendar.MONTH,1)
        selectedMonth.value=cal.time
    }

    fun previousMonth(){
        val cal =  Calendar.getInstance()
        cal.time=selectedMonth.value!!
        cal.set(Calendar.DAY_OF_MONTH,1)
        cal.add(Calendar.MONTH,-1)
        selectedMonth.value=cal.time
    }

    fun setResetRequested(value: Boolean) {
        resetRequested.value=value
    }

    /**
     * Moves the shown month by at most one step toward the picked date, even if the date is
     * several months away.
     */
    fun selectDate(date: Date){
        selectedDay.value=date
        val day = Calendar.getInstance()
        day.time=date
        val selectedMonth = Calendar.getInstance()
        selectedMonth.time=this.selectedMonth.value!!
        //Compare as month counts so that year boundaries are handled
        val dayMonths = day.get(Calendar.YEAR)*12+day.get(Calendar.MONTH)
        val shownMonths = selectedMonth.get(Calendar.YEAR)*12+selectedMonth.get(Calendar.MONTH)
        if(dayMonths<shownMonths){
            previousMonth()
        }else if(dayMonths>shownMonths){
            nextMonth()
        }
    }

    /**
     * searchMonth is the month whose load caused the emission; appointmentMap holds every month
     * cached so far.
     */
    data class AppointmentResponse(val searchMonth:YearMonth,
                                   val appointmentMap:Map<YearMonth,List<Appointment>>)
}
