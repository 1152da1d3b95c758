package com.syvalix.filters_android.filters.basic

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
import generated.res.values.ResourceArrays
import generated.res.values.ResourceColors
import generated.res.values.ResourceIds
import generated.res.values.ResourceLayouts
import generated.res.values.ResourceStrings
import javax.inject.Inject

/**
 * The save action edits activeFilter in place and then hands back this same instance.
 */
class SaveSearchDialogFragment @Inject constructor(private var activeFilter: SavedSearch) : DialogFragment() {

    interface SaveSearchListener {
        fun onSaveSearch(dialogFragment: DialogFragment, savedSearch : SavedSearch)
    }

    lateinit var listener: SaveSearchListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The host activity must implement SaveSearchListener. Any other host fails as soon as
            // it attaches.
            listener = context as SaveSearchListener
        } catch(e: ClassCastException) {
            throw ClassCastException("$context must implement SaveSearchDialogListener")
        }
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        activity?.let {
            val builder = AlertDialog.Builder(it)

            val inflater = requireActivity().layoutInflater
            val view = inflater.inflate(ResourceLayouts.save_search_dialog, null)

            val filters = view.findViewById<TextView>(ResourceIds.filters)
            filters.text = activeFilter.filterString

            // The name is prefilled in priority order: a non-empty polygon, then the first
            // location, then the no-location text.
            if (activeFilter.polygonCoords != null && activeFilter.polygonCoords!!.isNotEmpty()) {
                view.findViewById<EditText>(ResourceIds.name).setText(getString(ResourceStrings.polygon_selected))
            } else if (activeFilter.firstLocation.isNotEmpty()) {
                view.findViewById<EditText>(ResourceIds.name).setText(activeFilter.firstLocation)
            } else {
                view.findViewById<EditText>(ResourceIds.name).setText(getString(ResourceStrings.no_location))
            }

            context?.let { cont ->
                val emaildrop = view.findViewById<Spinner>(ResourceIds.email_notifications)
                emaildrop.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
                    // Child 0 is the view showing the current selection, so only the collapsed
                    // spinner text is recoloured.
                    override fun onItemSelected(parent: AdapterView<*>, v: View?, position: Int, id: Long) {
                        (parent.getChildAt(0) as TextView).setTextColor(ContextCompat.getColor(cont, ResourceColors.spinner_item_text))
                    }
                    override fun onNothingSelected(parent: AdapterView<*>?) {

                    }
                }
                ArrayAdapter.createFromResource(cont, ResourceArrays.frequency_options, android.R.layout.simple_spinner_item).also { adapter ->
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    view.findViewById<Spinner>(ResourceIds.email_notifications).apply {
                        this.adapter = adapter
                    }

                    // This selects the entry whose text equals the saved frequency's display form.
                    // With no match the spinner stays on entry 0. With duplicate entries the last
                    // one wins.
                    for (i in 0 until adapter.count) {
                        val value = adapter.getItem(i)
                        if (value != null && value == activeFilter.getFrequencyDisplay()) {
                            view.findViewById<Spinner>(ResourceIds.email_notifications).setSelection(i)
                        }
                    }
                }
            }

            builder.setView(view)
                .setPositiveButton("Save",
                    DialogInterface.OnClickListener { dialog, id ->
                        val name = view.findViewById<EditText>(ResourceIds.name)
                        activeFilter.title = name.text.toString()
                        val freq = view.findViewById<Spinner>(ResourceIds.email_notifications)
                        activeFilter.frequency = freq.selectedItem.toString()
                        val pushNotifications = view.findViewById<Switch>(ResourceIds.push_notification_switch)
                        // When push notifications are off, the frequency is stored as "never",
                        // whatever the spinner shows.
                        if (!pushNotifications.isChecked) {
                            activeFilter.frequency = "never"
                        }
                        listener.onSaveSearch(this, activeFilter)
                    })
                .setNegativeButton("Cancel",
                    DialogInterface.OnClickListener { dialog, id ->
                        dialog.cancel()
                    })

            val title = TextView(context)
            title.text = getString(ResourceStrings.save_search_title)
            // These values are pixels, not dp, so the padding looks smaller on denser screens.
            title.setPadding(10, 10, 16, 10)
            title.gravity = Gravity.CENTER
            title.setTextColor(ContextCompat.getColor(context!!, ResourceColors.title_text))
            title.textSize = 18f
            title.typeface = Typeface.DEFAULT_BOLD
            builder.setCustomTitle(title)

            return builder.create()
        }
        // This is reached only when the fragment has no activity to build the dialog on.
        throw IllegalStateException("Activity Cannot Be Null")
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
