/*
 * Lets appointment code use the shared calendar repository type.
 */
package com.syvalix.cinccalendar.appointment.data

typealias BaseAppointmentRepository = com.syvalix.cinccalendar.data.AppointmentRepository
