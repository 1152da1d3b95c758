/*
 * Holds one checklist step's content, parsed from JSON by Gson and passed between Android
 * components as a Parcelable. The constructor keeps the raw nullable values, and the public
 * getters turn null into an empty string, or into 0 for timeNumber, so callers never see null.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in exactly the same order,
 * because a Parcel stores no field names.
 */
package com.syvalix.cincagent.leads.details.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class ActiveStepContent(
    @SerializedName("copiedFromCampaignTemplateStepGUID") private val _copiedFromCampaignTemplateStepGUID: String?,
    @SerializedName("completedBy") private var _completedBy: String?,
    @SerializedName("completeDate") private var _completeDate: String?,
    @SerializedName("name") private val _name: String?,
    @SerializedName("details") private val _details: String?,
    @SerializedName("timeNumber") private val _timeNumber: Int?,
    @SerializedName("timeFrame") private val _timeFrame: String?,
    @SerializedName("due") private val _due: String?
) : Parcelable {

    /**
     * Only this field and completedBy can change after construction, and an empty string assigned
     * here reads back the same as a missing value.
     */
    var completeDate: String
        get() = _completeDate ?: ""
        set(value) {
            _completeDate = value
        }

    var completedBy: String
        get() = _completedBy ?: ""
        set(value) {
            _completedBy = value
        }

    val copiedFromCampaignTemplateStepGUID : String
        get() = _copiedFromCampaignTemplateStepGUID ?: ""

    val details : String
        get() = _details ?: ""

    val due : String
        get() = _due ?: ""

    val name : String
        get() = _name ?: ""

    val timeFrame : String
        get() = _timeFrame ?: ""

    val timeNumber : Int
        get() = _timeNumber ?: 0

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(_copiedFromCampaignTemplateStepGUID)
        parcel.writeString(_completedBy)
        parcel.writeString(_completeDate)
        parcel.writeString(_name)
        parcel.writeString(_details)
        // A flag int comes first because writeInt cannot store null: 5 is written as 1 then 5,
        // while null is written as a single 0 with nothing after it.
        parcel.writeInt(if (_timeNumber != null) 1 else 0)
        if (_timeNumber != null) parcel.writeInt(_timeNumber)
        parcel.writeString(_timeFrame)
        parcel.writeString(_due)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ActiveStepContent> = object : Parcelable.Creator<ActiveStepContent> {
            override fun createFromParcel(parcel: Parcel): ActiveStepContent {
                // Reads in the write order, and the flag int decides whether a second int is read
                // for timeNumber.
                return ActiveStepContent(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ActiveStepContent?> {
                return arrayOfNulls(size)
            }
        }
    }
}
