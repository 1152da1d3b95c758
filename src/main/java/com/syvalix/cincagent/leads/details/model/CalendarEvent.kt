/*
 * Holds one calendar event read from JSON by Gson and lets it be passed between Android components
 * as a Parcelable. Each JSON key fills a private nullable backing field. Public getters replace a
 * missing value with false, 0 or an empty string. writeToParcel and CREATOR.createFromParcel must
 * handle the ten fields in the same order. Nullable numbers and booleans also need a presence flag
 * written ahead of them.
 */
package com.syvalix.cincagent.leads.details.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * The backing fields are nullable, so a key missing from the JSON becomes null instead of failing.
 * _eventGUID has no public getter.
 */
data class CalendarEvent(
        @SerializedName("calculated")
        private val _calculated: Boolean?,
        @SerializedName("createDT")
        private val _createDT: String?,
        @SerializedName("eventCategoryId")
        private val _eventCategoryId: Int?,
        @SerializedName("eventDT")
        private val _eventDT: String?,
        @SerializedName("eventGUID")
        private val _eventGUID: String?,
        @SerializedName("eventId")
        private val _eventId: Int?,
        @SerializedName("isActive")
        private val _isActive: Boolean?,
        @SerializedName("modifyDT")
        private val _modifyDT: String?,
        @SerializedName("name")
        private val _name: String?,
        @SerializedName("rowID")
        private val _rowID: Int?
) : Parcelable {

    val calculated : Boolean
        get()  = _calculated ?: false

    val createDT:String
        get()  = _createDT ?: ""

    val eventCategoryId : Int
        get()  = _eventCategoryId ?: 0

    val eventDT :String
        get()  = _eventDT ?: ""

    /**
     * This is typed Any because it returns the Int id when present and an empty string otherwise.
     * Callers must handle both types.
     */
    val eventID :Any
        get()  = _eventId ?: ""

    val modifyDT :String
        get()  = _modifyDT ?: ""

    val name : String
        get()  = _name ?: ""

    /**
     * Like eventID, this returns either an Int or an empty string.
     */
    val rowID : Any
        get()  = _rowID ?: ""


    val isActive : Boolean
        get()  = _isActive ?: false

    /**
     * Returns 0 because the parcel holds only primitives and strings, with no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Nullable Int and Boolean fields are written as a presence flag followed by the value. For
     * example, _eventId = 42 writes 1 then 42, while null writes a single 0. Booleans are written
     * as 1 or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (_calculated == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (_calculated) 1 else 0)
        }
        writeString(_createDT)
        if (_eventCategoryId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(_eventCategoryId)
        }
        writeString(_eventDT)
        writeString(_eventGUID)
        if (_eventId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(_eventId)
        }
        if (_isActive == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (_isActive) 1 else 0)
        }
        writeString(_modifyDT)
        writeString(_name)
        if (_rowID == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(_rowID)
        }
    }

    companion object CREATOR : Parcelable.Creator<CalendarEvent> {
        /**
         * Each constructor argument reads in the exact order writeToParcel wrote. A flag of 0
         * yields null without reading a value. A flag of 1 is followed by one more readInt.
         */
        override fun createFromParcel(parcel: Parcel): CalendarEvent = with(parcel) {
            CalendarEvent(
                    if (readInt() == 0) null else readInt() != 0,
                    readString(),
                    if (readInt() == 0) null else readInt(),
                    readString(),
                    readString(),
                    if (readInt() == 0) null else readInt(),
                    if (readInt() == 0) null else readInt() != 0,
                    readString(),
                    readString(),
                    if (readInt() == 0) null else readInt()
            )
        }

        override fun newArray(size: Int): Array<CalendarEvent?> {
            return arrayOfNulls(size)
        }
    }
}
