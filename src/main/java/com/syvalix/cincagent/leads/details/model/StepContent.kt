/*
 * Holds step data that Gson fills from the listed JSON keys, keeping raw fields private behind
 * getters that default absent optional strings to "" and an absent blocking flag to false. eventDT
 * is declared non-null and is returned as stored. Parceling mirrors the reminder model:
 * writeToParcel and CREATOR.createFromParcel must agree on order, with five strings and then the
 * optional boolean.
 */
package com.syvalix.cincagent.leads.details.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * @desc: data class for step content
 */
data class StepContent(
    @SerializedName("calendarDateDayOffset")
    private val _calendarDateDayOffset: String?,
    @SerializedName("calendarDateAfter")
    private val _calendarDateAfter: String?,
    @SerializedName("holiday")
    private val _holiday: String?,
    @SerializedName("customField")
    private val _customField: String?,
    @SerializedName("eventDT")
    private val _eventDT: String,
    @SerializedName("isBlocking")
    private val _isBlocking: Boolean?
) : Parcelable {

    val calendarDateAfter: String
        get() = _calendarDateAfter ?: ""

    val calendarDateDayOffset: String
        get() = _calendarDateDayOffset ?: ""

    val customField: String
        get() = _customField ?: ""

    /**
     * No fallback here, unlike the other getters, because the declared type is already non-null.
     */
    val eventDT: String
        get() = _eventDT

    val holiday: String
        get() = _holiday ?: ""

    val isBlocking: Boolean
        get() = _isBlocking ?: false

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Order matters: the four optional strings, then eventDT, then the flag, matching the reads in
     * createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_calendarDateDayOffset)
        parcel.writeString(_calendarDateAfter)
        parcel.writeString(_holiday)
        parcel.writeString(_customField)
        parcel.writeString(_eventDT)
        // presence flag first, then the value
        if (_isBlocking != null) {
            // Presence int 1 is followed by the value, and 0 means null, with no value int after
            // it.
            parcel.writeInt(1)
            parcel.writeInt(if (_isBlocking) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<StepContent> {
        override fun createFromParcel(parcel: Parcel): StepContent {
            // The fifth read uses !!, so a null string at that position throws
            // NullPointerException instead of building the object.
            return StepContent(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            )
        }

        override fun newArray(size: Int): Array<StepContent?> {
            return arrayOfNulls(size)
        }
    }
}
