/*
 * Lets the user name a saved search and pick its notification frequency, then hands the edited
 * search to the host activity. The SavedSearch arrives through the injected constructor, onAttach
 * binds the host as SaveSearchListener, and onCreateDialog builds an AlertDialog pre-filled from
 * the search. Save writes the title and frequency back into that SavedSearch and passes it to
 * onSaveSearch, while Cancel only cancels the dialog.
 */
package com.syvalix.filters_android.filters.basic

import com.syvalix.cincagent.R

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.syvalix.filters_android.filters.model.SavedSearch
import javax.inject.Inject

class SaveSearchDialogFragment() : DialogFragment() {

    /**
     * Set only by the injected constructor; an instance recreated through the no-arg constructor
     * leaves it uninitialized, which onCreateDialog checks.
     */
    private lateinit var activeFilter: SavedSearch

    @Inject constructor(activeFilter: SavedSearch) : this() {
        this.activeFilter = activeFilter
    }

    interface SaveSearchListener {
        fun onSaveSearch(dialogFragment: DialogFragment, savedSearch : SavedSearch)
    }

    /**
     * Assigned in onAttach from the host context and called when Save is pressed.
     */
    lateinit var listener: SaveSearchListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The host context must implement SaveSearchListener; otherwise the cast fails and
            // attaching stops with a ClassCastException naming the context.
            listener = context as SaveSearchListener
        } catch(e: ClassCastException) {
            throw ClassCastException("$context must implement SaveSearchDialogListener")
        }
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The system recreates the dialog without the search it edited, so it closes instead.
        if (!::activeFilter.isInitialized) {
            // Dismisses, then still returns the superclass's plain Dialog, since onCreateDialog
            // must return one.
            dismiss()
            return super.onCreateDialog(savedInstanceState)
        }
        activity?.let {
            val builder = AlertDialog.Builder(it)

            val inflater = requireActivity().layoutInflater
            val view = inflater.inflate(R.layout.save_search_dialog, null)

            val filters = view.findViewById<TextView>(R.id.filters)
            filters.text = activeFilter.filterString

            // The name field is pre-filled by priority: a non-empty polygon gives the
            // polygon_selected text, otherwise a non-empty firstLocation is used as is, otherwise
            // the no_location text.
            if (activeFilter.polygonCoords != null && activeFilter.polygonCoords!!.isNotEmpty()) {
                view.findViewById<EditText>(R.id.name).setText(getString(R.string.polygon_selected))
            } else if (activeFilter.firstLocation.isNotEmpty()) {
                view.findViewById<EditText>(R.id.name).setText(activeFilter.firstLocation)
            } else {
                view.findViewById<EditText>(R.id.name).setText(getString(R.string.no_location))
            }

            context?.let { cont ->
                val emaildrop = view.findViewById<Spinner>(R.id.email_notifications)
                // Each selection recolors the spinner's displayed item, child 0, with the
                // spinner_item_text color.
                emaildrop.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(parent: AdapterView<*>, v: View?, position: Int, id: Long) {
                        (parent.getChildAt(0) as TextView).setTextColor(ContextCompat.getColor(cont, R.color.spinner_item_text))
                    }
                    override fun onNothingSelected(parent: AdapterView<*>?) {

                    }
                }
                ArrayAdapter.createFromResource(cont, R.array.frequency_options, android.R.layout.simple_spinner_item).also { adapter ->
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    view.findViewById<Spinner>(R.id.email_notifications).apply {
                        this.adapter = adapter
                    }

                    // Preselects the option whose text equals frequencyDisplay; the loop does not
                    // stop at a match, so a later equal option wins, and with no match the spinner
                    // keeps its first item.
                    for (i in 0 until adapter.count) {
                        val value = adapter.getItem(i)
                        if (value != null && value == activeFilter.frequencyDisplay) {
                            view.findViewById<Spinner>(R.id.email_notifications).setSelection(i)
                        }
                    }
                }
            }

            builder.setView(view)
                .setPositiveButton("Save",
                    DialogInterface.OnClickListener { dialog, id ->
                        val name = view.findViewById<EditText>(R.id.name)
                        activeFilter.title = name.text.toString()
                        val freq = view.findViewById<Spinner>(R.id.email_notifications)
                        // Frequency is taken from the spinner's display text, then set again to
                        // "never" below when the push notification switch is off.
                        activeFilter.setFrequency(freq.selectedItem.toString())
                        val pushNotifications = view.findViewById<Switch>(R.id.push_notification_switch)
                        if (!pushNotifications.isChecked) {
                            activeFilter.setFrequency("never")
                        }
                        // The listener receives the same SavedSearch instance that was passed in,
                        // now edited in place.
                        listener.onSaveSearch(this, activeFilter)
                    })
                .setNegativeButton("Cancel",
                    DialogInterface.OnClickListener { dialog, id ->
                        dialog.cancel()
                    })

            // A custom TextView replaces the builder's standard title; setPadding values are in
            // pixels.
            val title = TextView(context)
            title.text = getString(R.string.save_search_title)
            title.setPadding(10, 10, 16, 10)
            title.gravity = Gravity.CENTER
            title.setTextColor(ContextCompat.getColor(context!!, R.color.title_text))
            title.textSize = 18f
            title.typeface = Typeface.DEFAULT_BOLD
            builder.setCustomTitle(title)

            return builder.create()
        }
        // Reached only when the fragment has no activity.
        throw IllegalStateException("Activity Cannot Be Null")
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
