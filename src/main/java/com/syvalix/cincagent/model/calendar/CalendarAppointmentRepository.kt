package com.syvalix.cincagent.model.calendar

import com.syvalix.cinccalendar.agent.data.Agent2
import com.syvalix.cinccalendar.data.Appointment
import com.syvalix.cinccalendar.data.AppointmentStore
import com.syvalix.cinccalendar.filter.data.CalendarRepository
import com.syvalix.cinccalendar.appointment.data.lead.Lead2
import com.syvalix.core.account.MyAccount
import com.syvalix.cincagent.utilities.FormatUtils.getDeviceOffsetHours
import com.syvalix.nucleus.utils.addHours
import io.reactivex.Completable
import io.reactivex.Observable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Data store responsible for fetching appointment information from a remote data store,
 * or creating or modifying appointment information on the remote data store.
 */
class CalendarAppointmentRepository(private val calendarService: CalendarService,
                                    private val calendarFilters: CalendarRepository
) : AppointmentStore {

    /**
     * Both API formats use the same pattern, but remoteDateFormat's time zone is reassigned for
     * every API appointment that is mapped, while localDateFormat keeps the device zone for
     * outgoing dates.
     */
    private val remoteDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
    private val localDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
    private val apiRequestDateFormat = SimpleDateFormat("MM/dd/yyyy", Locale.getDefault())
    private val googleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    init {
        remoteDateFormat.timeZone = TimeZone.getDefault()
        localDateFormat.timeZone = TimeZone.getDefault()
    }

    /**
     * Private helper method to concatenate two separate lists of appointments into a single list,
     * containing all the items in both lists.
     */
    private fun concatAppointmentLists(list1: List<Appointment>,
                                       list2: List<Appointment>): List<Appointment> {
        val newList = ArrayList<Appointment>()
        newList.addAll(list1)
        newList.addAll(list2)
        return newList
    }

    /**
     * Deletes a single Google appointment.
     */
    private fun deleteGoogleAppointment(appointment: Appointment): Completable {
        return calendarService.deleteGoogleAppointment(appointment.googleId)
    }

    /**
     * Delete a single API appointment.
     */
    private fun deleteApiAppointment(appointment: Appointment): Completable {
        return calendarService.deleteAppointmentById(appointment.id)
    }

    /**
     * Fetches all the appointments between two dates, for the currently selected filters.
     * @param pStartDate The start date of the range we wish to pull appointments for
     * @param pEndDate The end date of the range we wish to pull appointments for
     * @return an RXJava Observable for list of Appointment objects
     */
    private fun fetchAppointments(pStartDate: Date,
                                  pEndDate: Date): Observable<List<Appointment>> {

        // The API takes bare month/day/year strings, so the time of day in both bounds is dropped.
        val startDate = apiRequestDateFormat.format(pStartDate.time)
        val endDate = apiRequestDateFormat.format(pEndDate.time)

        // Standard API appointments retrieve
        val callResponse = calendarService.getAppointments(
                startDate, endDate, true,
                calendarFilters.getLocalAgentIds(), calendarFilters.getLocalGoogleIds())

        // associate the API appointments with the cinc-cal library representative model
        val apiAppointmentsObservable = callResponse.map {
            it.getAppointments()
        }.flatMap {
            // Calendar-event appointments are dropped. The rest are mapped one by one and gathered
            // back into one list, so an empty response still yields an empty list.
            Observable.fromIterable(it)
                    .filter { !it.isCalendarEventAppointment() }
                    .map {
                        // An appointment is PRIVATE only when it is private and owned by another
                        // agent. The user's own private appointments stay PUBLIC.
                        var appointmentType = Appointment.AppointmentType.PUBLIC
                        if (it.isPrivate()) {
                            if (MyAccount.getInstance().mdid != it.getAgentMDID()) {
                                appointmentType = Appointment.AppointmentType.PRIVATE
                            }
                        }
                        // Set the remote date format to the appointment's GMT offset, shifted
                        // by one hour depending on daylight saving time
                        var newTimezoneOffset =
                                if (localDateFormat.timeZone
                                                .inDaylightTime(remoteDateFormat
                                                        .parse(it.getStartDate()))) {
                                    // For example, a zone of -6 gives "GMT-5:00" when the start
                                    // falls in daylight time on the device, and "GMT-7:00"
                                    // otherwise.
                                    it.getTimeZone() + 1
                                } else {
                                    it.getTimeZone()
                                }
                        // This zone stays set after the lambda, so later parses with
                        // remoteDateFormat use the last appointment's offset.
                        remoteDateFormat.timeZone =
                                TimeZone.getTimeZone(String.format(Locale.US, "GMT%+d:00", newTimezoneOffset))
                        Appointment(id = it.getAptdid(),
                                        googleCalendarEventId = it.getGoogleCalendarEventId(),
                                        googleCalendarId = it.getGoogleCalendarId(),
                                        title = it.getTitle(),
                                        location = it.getLocation(),
                                        lead = Lead2(it.getLeadMDID(), it.getLeadName()),
                                        agent = Agent2(it.getAgentMDID(), it.getAgentName()),
                                        startDate = remoteDateFormat.parse(it.getStartDate()),
                                        endDate = remoteDateFormat.parse(it.getEndDate()),
                                        isPrivateEvent = it.isPrivate(),
                                        notes = it.getDescription(),
                                        appointmentType = appointmentType)
                    }
                    .toList().toObservable()
        }

        //associated the Google appointments with the cinc-cal library representative model
        val googleAppointmentsObservable = callResponse.map {
            it.getGoogleEvents()
        }.flatMap {
            Observable.fromIterable(it)
                    .map {
                        // The Google event id fills both googleId and googleCalendarEventId. A
                        // non-empty googleId is what routes saves and deletes to the Google calls.
                        Appointment(googleId = it.getId(),
                                googleCalendarEventId = it.getId(),
                                googleCalendarId = it.getGoogleCalendarId(),
                                title = it.getSummary(),
                                location = it.getLocation(),
                                startDate = remoteDateFormat.parse(it.getStart()),
                                endDate = remoteDateFormat.parse(it.getEnd()),
                                isPrivateEvent = it.isPrivate(),
                                notes = it.getDescription(),
                                appointmentType = Appointment.AppointmentType.GOOGLE)
                    }
                    .toList()
                    .toObservable()
        }

        // zip pairs the API list with the Google list from the same response and emits one
        // combined list, with API appointments first.
        return Observable.zip(apiAppointmentsObservable,
                googleAppointmentsObservable) { list1, list2 ->
            return@zip concatAppointmentLists(list1, list2)
        }
    }

    /**
     * Saves a single Google appointment.
     * @param appointment The Google appointment to be saved
     */
    private fun saveGoogleAppointment(appointment: Appointment): Observable<Appointment> {
        // Start and end are each sent twice, formatted in the device time zone, along with the
        // device offset in hours. The title is also sent twice.
        return calendarService.updateGoogleAppointment(
                appointment.agent.agentId,
                appointment.googleId,
                appointment.googleCalendarId,
                appointment.title,
                appointment.notes,
                localDateFormat.format(appointment.startDate),
                localDateFormat.format(appointment.endDate),
                localDateFormat.format(appointment.startDate),
                localDateFormat.format(appointment.endDate),
                appointment.isPrivateEvent,
                getDeviceOffsetHours(),
                appointment.title
                                          ).map { existingGoogleAppointment ->
            Appointment(
                    googleId = existingGoogleAppointment.getId(),
                    googleCalendarEventId = existingGoogleAppointment.getId(),
                    googleCalendarId = existingGoogleAppointment.getGoogleCalendarId(),
                    title = existingGoogleAppointment.getSummary(),
                    location = existingGoogleAppointment.getLocation(),
                    startDate = remoteDateFormat.parse(existingGoogleAppointment.getStart()),
                    endDate = remoteDateFormat.parse(existingGoogleAppointment.getEnd()),
                    isPrivateEvent = existingGoogleAppointment.isPrivate(),
                    notes = existingGoogleAppointment.getDescription())
        }
    }

    /**
     * Saves an API appointment.
     * @param appointment The API appointment to save
     */
    private fun createApiAppointment(appointment: Appointment): Observable<Appointment> {
        // Dates go out in the device time zone. The empty string is always passed in the same
        // position.
        return calendarService.createAppointment(
                appointment.id,
                appointment.agent.agentId,
                appointment.lead.leadId,
                appointment.title,
                appointment.location,
                appointment.notes,
                localDateFormat.format(appointment.startDate),
                localDateFormat.format(appointment.endDate),
                "",
                appointment.isPrivateEvent,
                getDeviceOffsetHours()
                                                ).map { existingApiAppointment ->
            // Daylight saving time adjustment of the parsed dates
            val startDate = remoteDateFormat.parse(existingApiAppointment.getStartDate())
            if (startDate != null && remoteDateFormat.timeZone.inDaylightTime(startDate)) {
                startDate.addHours(-1)
            }
            val endDate = remoteDateFormat.parse(existingApiAppointment.getEndDate())
            if (endDate != null && remoteDateFormat.timeZone.inDaylightTime(endDate)) {
                endDate.addHours(-1)
            }
            // The result carries no id or Google ids, and empty lead and agent names, so it cannot
            // be fed back into deleteAppointment as is.
            Appointment(title = existingApiAppointment.getTitle(),
                    location = existingApiAppointment.getLocation(),
                    lead = Lead2(existingApiAppointment.getLeadMDID(), ""),
                    agent = Agent2(existingApiAppointment.getAgentMDID(), ""),
                    startDate = startDate,
                    endDate = endDate,
                    isPrivateEvent = existingApiAppointment.isPrivate(),
                    notes = existingApiAppointment.getDescription())
        }
    }

    /**
     * Fetches the list of appointments within the specified date range.
     */
    override fun getAppointments(startDate: Date, endDate: Date): Observable<List<Appointment>> {
        return fetchAppointments(startDate, endDate)
    }

    /**
     * Saves an API appointment or a Google appointment.
     */
    override fun observeAppointment(appointment: Appointment): Observable<Appointment> {
        // An empty googleId means an API appointment. deleteAppointment uses the same rule, so
        // both calls route an appointment the same way.
        return if (appointment.googleId.isEmpty()) {
            // Save and observe an API appointment
            createApiAppointment(appointment)
        } else {
            // Save and observe a Google appointment
            saveGoogleAppointment(appointment)
        }
    }

    /**
     * Deletes a single appointment.
     */
    override fun deleteAppointment(appointment: Appointment): Completable {
        return if (appointment.googleId.isEmpty()) {
            deleteApiAppointment(appointment)
        } else {
            deleteGoogleAppointment(appointment)
        }
    }
}
