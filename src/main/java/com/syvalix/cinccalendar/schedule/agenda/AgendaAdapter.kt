/*
 * Turns a list of appointments into agenda rows for a RecyclerView, with one row layout per
 * appointment type. getItemViewType maps each appointment's type to a view-type number, and
 * onCreateViewHolder turns that number back into a holder bound to the matching layout.
 * onBindViewHolder then hands the appointment at that position to the holder's bind. The public
 * and Google holders fill title, time range, owner and address, and report taps to the shared
 * selection listener. The private holder shows only time and owner and takes no clicks.
 */
package com.syvalix.cinccalendar.schedule.agenda

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.syvalix.cincagent.R
import com.syvalix.cinccalendar.data.Appointment

/**
 * The adapter reads events by position but never changes the list, so the item count and the rows
 * stay tied to the list passed in. The listener is passed to every holder that accepts clicks.
 */
class AgendaAdapter(private val events: List<Appointment>, private val listener: AppointmentSelectionListener): RecyclerView.Adapter<AgendaAdapter.AppointmentViewHolder>() {

    /**
     * These numbers must stay distinct, because onCreateViewHolder picks a layout by matching
     * them. The when in getItemViewType can only return these four values.
     */
    private var publicViewType = 0
    private val privateViewType = 1
    private val googleViewType = 2
    private val holidayViewType = 3

    override fun onBindViewHolder(holder: AppointmentViewHolder, position: Int) {
        val event = events[position]
        holder.bind(event)
    }

    override fun getItemCount(): Int = events.size


    /**
     * The when covers all four enum values with no else branch, so adding a new appointment type
     * will not compile until it is mapped here. For example, HOLIDAY maps to 3.
     */
    override fun getItemViewType(position: Int): Int {
        return when (events[position].appointmentType) {
            Appointment.AppointmentType.PUBLIC -> publicViewType
            Appointment.AppointmentType.PRIVATE -> privateViewType
            Appointment.AppointmentType.GOOGLE -> googleViewType
            Appointment.AppointmentType.HOLIDAY -> holidayViewType
        }
    }

    /**
     * Holiday rows (3) and any unknown number fall back to PublicViewHolder with the public
     * layout, so they look and click like public rows. The ConstraintLayout cast throws
     * ClassCastException if a layout's root is a different view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppointmentViewHolder {
        return when (viewType) {
            publicViewType ->
                PublicViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_agenda_public_2, parent, false) as ConstraintLayout,
                    listener
                )
            privateViewType ->
                PrivateViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_agenda_private, parent, false) as ConstraintLayout
                )
            googleViewType ->
                GoogleViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_agenda_google, parent, false) as ConstraintLayout,
                    listener
                )
            holidayViewType ->
                PublicViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_agenda_public_2, parent, false) as ConstraintLayout,
                    listener
                )
            else ->
                PublicViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_agenda_public_2, parent, false) as ConstraintLayout,
                    listener
                )
        }
    }

    // ViewHolder class for appointments
    abstract class AppointmentViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Called on every bind, including when a recycled holder is reused for a different
         * appointment.
         */
        abstract fun bind(appointment: Appointment)
    }

    class PublicViewHolder(view: View, val listener: AppointmentSelectionListener) : AppointmentViewHolder(view) {
        /**
         * The views are looked up once per holder at construction and reused on every later bind.
         */
        private val titleView: TextView = view.findViewById(R.id.titleText)
        private val timeRangeView: TextView = view.findViewById(R.id.timeRangeText)
        private val ownerView: TextView = view.findViewById(R.id.ownerText)
        private val addressView: TextView = view.findViewById(R.id.addressText)

        /**
         * Visibility is set on every bind, shown or hidden. A recycled holder would otherwise keep
         * a hidden field from the appointment it showed before.
         */
        override fun bind(appointment: Appointment) {
            // Hide the title view if the title is empty
            titleView.visibility = if (appointment.title.isEmpty()) View.GONE else View.VISIBLE

            // Hide the time range if it is empty
            timeRangeView.visibility = if (appointment.formatTimeRange().isEmpty()) View.GONE else View.VISIBLE

            // An agent with an empty name hides the owner line rather than showing a blank row.
            ownerView.visibility = if (appointment.agent.name.isEmpty()) View.GONE else View.VISIBLE

            addressView.visibility = if (appointment.location.isEmpty()) View.GONE else View.VISIBLE

            titleView.text = appointment.title
            // formatTimeRange is called twice per bind, once for visibility and once for the text.
            timeRangeView.text = appointment.formatTimeRange()
            ownerView.text = appointment.agent.name
            addressView.text = appointment.location

            // Set click listener
            view.setOnClickListener {
                // The click listener is replaced on each bind, so the lambda captures the
                // appointment now shown and a tap never reports a row's previous appointment.
                listener.onAppointmentSelected(appointment)
            }
        }
    }

    class PrivateViewHolder(view: View) : AppointmentViewHolder(view) {
        private val timeRangeView: TextView = view.findViewById(R.id.timeRangeText)
        private val ownerView: TextView = view.findViewById(R.id.ownerText)

        /**
         * Only time and owner are set. There is no visibility handling and no click listener, so
         * tapping a private row does nothing.
         */
        override fun bind(appointment: Appointment) {
            timeRangeView.text = appointment.formatTimeRange()
            ownerView.text = appointment.agent.name
        }
    }

    class GoogleViewHolder(view: View, val listener: AppointmentSelectionListener) : AppointmentViewHolder(view) {
        private val titleView: TextView = view.findViewById(R.id.titleText)
        private val timeRangeView: TextView = view.findViewById(R.id.timeRangeText)
        private val ownerView: TextView = view.findViewById(R.id.ownerText)
        private val addressView: TextView = view.findViewById(R.id.addressText)

        /**
         * Same steps as PublicViewHolder, but the fields are found in the Google row layout.
         */
        override fun bind(appointment: Appointment) {
            // Hide the title view if the title is empty
            titleView.visibility = if (appointment.title.isEmpty()) View.GONE else View.VISIBLE

            // Hide the time range if it is empty
            timeRangeView.visibility = if (appointment.formatTimeRange().isEmpty()) View.GONE else View.VISIBLE

            ownerView.visibility = if (appointment.agent.name.isEmpty()) View.GONE else View.VISIBLE

            addressView.visibility = if (appointment.location.isEmpty()) View.GONE else View.VISIBLE

            titleView.text = appointment.title
            timeRangeView.text = appointment.formatTimeRange()
            ownerView.text = appointment.agent.name
            addressView.text = appointment.location

            // Set click listener
            view.setOnClickListener {
                listener.onAppointmentSelected(appointment)
            }
        }
    }
}
