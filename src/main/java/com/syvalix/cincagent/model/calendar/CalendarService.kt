/*
 * Declares the Retrofit endpoints for calendar data: listing available calendars, fetching
 * appointments for a date range, creating an appointment, updating a Google-synced one and
 * deleting either kind by id. Each call returns an RxJava Observable or Completable, so no request
 * is sent until it is subscribed. The paths start with a slash, so they resolve against the host
 * root of the Retrofit base URL.
 */
package com.syvalix.cincagent.model.calendar

import com.syvalix.cincagent.calendar.model.api.APIAppointment
import com.syvalix.cincagent.calendar.model.api.APIAvailableCalendars
import com.syvalix.cincagent.calendar.model.api.CalendarResponse
import com.syvalix.cincagent.calendar.model.api.GoogleAppointment
import io.reactivex.Completable
import io.reactivex.Observable
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface CalendarService {
    @GET("/api/dashboard/appointment/calendars")
    fun getCalendars(): Observable<APIAvailableCalendars>

    /**
     * Retrofit sends each list element as a repeated agentmdids or calendars field, so an empty
     * list sends no such field at all; full goes as true or false.
     */
    @FormUrlEncoded
    @POST("/api/dashboard/appointment/calendar")
    fun getAppointments(
        @Field("startdate") startDate: String,
        @Field("enddate") endDate: String,
        @Field("full") full: Boolean,
        @Field("agentmdids") agentMDIDs: List<String>,
        @Field("calendars") calendars: List<String>
    ): Observable<CalendarResponse>

    /**
     * Every argument is required and form-encoded; private goes as true or false and timeZone as a
     * decimal number.
     */
    @FormUrlEncoded
    @POST("/api/dashboard/appointment")
    fun createAppointment(
        @Field("aptdid") aptDID: String,
        @Field("agentmdid") agentMDID: String,
        @Field("leadmdid") leadMDID: String,
        @Field("title") title: String,
        @Field("location") location: String,
        @Field("description") description: String,
        @Field("startDate") startDate: String,
        @Field("endDate") endDate: String,
        @Field("googleCalendarID") calendarID: String,
        @Field("private") isPrivate: Boolean,
        @Field("timeZone") timeZone: Long
    ): Observable<APIAppointment>

    /**
     * Date and time go as separate fields, startDate/endDate and start/end; Retrofit leaves
     * summary out of the body when it is null.
     */
    @FormUrlEncoded
    @PUT("/api/dashboard/appointment/google")
    fun updateGoogleAppointment(
        @Field("agentmdid") agentMDID: String,
        @Field("id") id: String,
        @Field("googlecalendarid") calendarID: String,
        @Field("title") title: String,
        @Field("description") description: String,
        @Field("startDate") startDate: String,
        @Field("endDate") endDate: String,
        @Field("start") startTime: String,
        @Field("end") endTime: String,
        @Field("private") isPrivate: Boolean,
        @Field("timeZone") timeZone: Long,
        @Field("summary") summary: String?
    ): Observable<GoogleAppointment>

    /**
     * The id fills the {id} path segment; Retrofit rejects a null path value with an
     * IllegalArgumentException instead of sending the request.
     */
    @DELETE("/api/dashboard/appointment/{id}")
    fun deleteAppointmentById(
        @Path("id") id: String?
    ): Completable

    /**
     * Same shape as deleteAppointmentById but under the google path, for appointments synced with
     * Google Calendar.
     */
    @DELETE("/api/dashboard/appointment/google/{id}")
    fun deleteGoogleAppointment(
        @Path("id") appointmentID: String?
    ): Completable

}
