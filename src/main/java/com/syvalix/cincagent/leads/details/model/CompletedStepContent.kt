/*
 * Holds a completed campaign step read from JSON, where any field may be missing, and exposes
 * non-null views of it. Parsing turns the stored completion timestamp into a display string. The
 * Parcelable members write the raw nullable fields in a fixed order and rebuild them in that same
 * order, so the object can pass between Android components.
 */
package com.syvalix.cincagent.leads.details.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The backing fields stay nullable so Gson can leave missing keys null. The public getters below
 * substitute an empty string or 0.
 */
data class CompletedStepContent constructor(@SerializedName("copiedFromCampaignTemplateStepGUID") private val _copiedFromCampaignTemplateStepGUID: String?,
                                            @SerializedName("completedBy") private val _completedBy: String?,
                                            @SerializedName("completeDate") private val _completeDate: String?,
                                            @SerializedName("name") private val _name: String?,
                                            @SerializedName("details") private val _details: String?,
                                            @SerializedName("timeNumber") private val _timeNumber: Int?,
                                            @SerializedName("timeFrame") private val _timeFrame: String?) : Parcelable {

    //region- Getters
    val copiedFromCampaignTemplateStepGUID: String
        get() = _copiedFromCampaignTemplateStepGUID ?: ""
    val completedBy: String
        get() = _completedBy ?: ""
    val completeDate: String
        get() = _completeDate ?: ""
    val name: String
        get() = _name ?: ""
    val details: String
        get() = _details ?: ""
    val timeNumber: Int
        get() = _timeNumber ?: 0
    val timeFrame: String
        get() = _timeFrame ?: ""
    //endregion



    //region- Parsing
    fun parseCompleteDate(): String = try {
        getFormatted(getParsed(completeDate), true)
    } catch (e: Exception) {
        ""
    }

    fun getParsed(date: String): Date {
        // Expects year-month-day, a literal T, then 24-hour time with no zone. Text that does not
        // match makes parse throw ParseException.
        val parser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        parser.timeZone = TimeZone.getTimeZone("US/Central")
        return parser.parse(date)
    }

    private fun getFormatted(date: Date, useTime: Boolean): String {
        val dateFormat = if (useTime) {
            // Uses the default locale implicitly. h:mma gives a 12-hour clock with no leading
            // zero, followed by an AM/PM marker.
            SimpleDateFormat("MM/dd/yy h:mma")
        } else {
            SimpleDateFormat("MM/dd/yy", Locale.getDefault())
        }
        dateFormat.timeZone = TimeZone.getTimeZone("US/Central")
        return dateFormat.format(date)
    }
    //endregion

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(_copiedFromCampaignTemplateStepGUID)
        writeString(_completedBy)
        writeString(_completeDate)
        writeString(_name)
        writeString(_details)
        // A leading flag marks whether the optional time number follows
        if (_timeNumber != null) {
            writeInt(1)
            writeInt(_timeNumber)
        } else {
            writeInt(0)
        }
        writeString(_timeFrame)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<CompletedStepContent> {

            // Reads fields back in the order writeToParcel wrote them. The flag int decides
            // whether a second int is read for timeNumber or it stays null.
            override fun createFromParcel(source: Parcel): CompletedStepContent = CompletedStepContent(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    if (source.readInt() != 0) source.readInt() else null,
                    source.readString()
            )

            override fun newArray(size: Int): Array<CompletedStepContent?> = arrayOfNulls(size)

        }
    }
}
