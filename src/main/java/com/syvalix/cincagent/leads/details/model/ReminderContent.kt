/*
 * Holds reminder data that Gson fills from the listed JSON keys. The raw fields stay private and
 * nullable, and the public getters turn a missing string into "" and a missing blocking flag into
 * false. The Parcelable code moves the raw values, so a null survives the round trip.
 * writeToParcel and CREATOR.createFromParcel must keep the same field order: four strings, then
 * the optional boolean.
 */
package com.syvalix.cincagent.leads.details.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * @desc: data class for reminder content
 */
data class ReminderContent(
    @SerializedName("reminderContent")
    private val _reminderContent: String?,
    @SerializedName("reminderType")
    private val _reminderType: String?,
    @SerializedName("reminderTarget")
    private val _reminderTarget: String?,
    @SerializedName("reminderName")
    private val _reminderName: String?,
    @SerializedName("isBlocking")
    private val _isBlocking: Boolean?
) : Parcelable {

    val reminderContent: String
        get() = _reminderContent ?: ""

    val reminderName: String
        get() = _reminderName ?: ""

    val reminderTarget: String
        get() = _reminderTarget ?: ""

    val reminderType: String
        get() = _reminderType ?: ""

    val isBlocking: Boolean
        get() = _isBlocking ?: false

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the raw fields, not the defaulted getters, so the reader can rebuild nulls exactly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_reminderContent)
        parcel.writeString(_reminderType)
        parcel.writeString(_reminderTarget)
        parcel.writeString(_reminderName)
        // presence flag first, then the value
        if (_isBlocking != null) {
            // Example: true writes 1 then 1, false writes 1 then 0, and null writes only 0, so the
            // reader takes a second int only after a nonzero first.
            parcel.writeInt(1)
            parcel.writeInt(if (_isBlocking) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<ReminderContent> {
        override fun createFromParcel(parcel: Parcel): ReminderContent {
            // Kotlin evaluates arguments left to right, so these reads follow the write order;
            // reordering either side would shift every later field.
            return ReminderContent(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            )
        }

        override fun newArray(size: Int): Array<ReminderContent?> {
            return arrayOfNulls(size)
        }
    }
}
