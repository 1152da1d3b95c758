/*
 * Extension properties that find each view of the view-appointment fragment by id on every read,
 * with no caching, so a caller reading one often should keep it in a local. Each read goes through
 * requireView, so reading before the fragment has a view or after it is destroyed throws
 * IllegalStateException.
 */
package com.syvalix.cinccalendar.appointment.ui.view_appointment

import android.view.View
import android.widget.TextView
import com.syvalix.cincagent.R

// The views of fragment_view_appointment, by id (they were kotlin-android-extensions synthetic properties).
internal val ViewAppointmentFragment.send_to_lead_text: TextView get() = requireView().findViewById(R.id.send_to_lead_text)
/**
 * The TextView type is checked only when the value is read; an id bound to another widget type
 * fails there with ClassCastException.
 */
internal val ViewAppointmentFragment.lead: TextView get() = requireView().findViewById(R.id.lead)
internal val ViewAppointmentFragment.divider1: View get() = requireView().findViewById(R.id.divider1)
internal val ViewAppointmentFragment.agent_text: TextView get() = requireView().findViewById(R.id.agent_text)
internal val ViewAppointmentFragment.agent: TextView get() = requireView().findViewById(R.id.agent)
internal val ViewAppointmentFragment.divider2: View get() = requireView().findViewById(R.id.divider2)
internal val ViewAppointmentFragment.private_event_text: TextView get() = requireView().findViewById(R.id.private_event_text)
internal val ViewAppointmentFragment.private_event: TextView get() = requireView().findViewById(R.id.private_event)
internal val ViewAppointmentFragment.divider7: View get() = requireView().findViewById(R.id.divider7)
internal val ViewAppointmentFragment.start_date: TextView get() = requireView().findViewById(R.id.start_date)
internal val ViewAppointmentFragment.start_time: TextView get() = requireView().findViewById(R.id.start_time)
internal val ViewAppointmentFragment.end_date: TextView get() = requireView().findViewById(R.id.end_date)
internal val ViewAppointmentFragment.end_time: TextView get() = requireView().findViewById(R.id.end_time)
internal val ViewAppointmentFragment.event: TextView get() = requireView().findViewById(R.id.event)
internal val ViewAppointmentFragment.location: TextView get() = requireView().findViewById(R.id.location)
internal val ViewAppointmentFragment.notes: TextView get() = requireView().findViewById(R.id.notes)
/**
 * Typed as plain View, so ProgressBar methods need a cast.
 */
internal val ViewAppointmentFragment.deleting_appointment_progress_bar: View get() = requireView().findViewById(R.id.deleting_appointment_progress_bar)
