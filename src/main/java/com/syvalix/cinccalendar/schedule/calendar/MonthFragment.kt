package com.syvalix.cinccalendar.schedule.calendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.syvalix.cincagent.R
import java.util.Date

class MonthFragment : Fragment() {

    // The month being displayed by the view
    lateinit var month : Date
    // The [CalendarView] for the month
    private lateinit var calendarView: CalendarView

    /**
     * This runs before onCreateView, so month is set before setupViewModel reads it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Initialize the month field for display
        val arg = arguments?.get("month") as Date
        this.month = arg
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Create the view for the month
        val root = inflater.inflate(R.layout.fragment_month, container, false)
        // Setup the CalendarView
        calendarView = root.findViewById(R.id.calendar)
        val activity = activity as AppCompatActivity
        // The lifecycle is used by the CalendarView's setup method
        val lifecycle = viewLifecycleOwner
        // The fragment's view is the lifecycle owner, so the observer lives as long as this
        // fragment's view rather than the activity.
        calendarView.setupViewModel(activity, lifecycle, month)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Factory for [MonthFragment]s
     */
    companion object Factory {

        /**
         * Constructs a new [MonthFragment] and assigns it the date [month]
         */
        fun newInstance(month: Date) : MonthFragment {
            val fragment = MonthFragment()
            val args = Bundle()
            // Date is Serializable, and arguments are restored when the fragment is re-created, so
            // the month survives that.
            args.putSerializable("month", month)
            fragment.arguments = args
            return fragment
        }
    }
}
