/*
 * Reading helpers parse content with the caller's Gson and fall back to an empty string, getTag
 * maps statusId to a Tag, the two setters change statusId and completeDate together, and the
 * Parcelable code writes eleven strings then two ints that CREATOR reads back in the same order.
 */
package com.syvalix.cincagent.leads.details.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * One step of a lead's auto track, as the plips endpoints send it. [content] is JSON text whose
 * shape depends on the step: [ReminderContent], [StepContent], [ActiveStepContent] or
 * [CompletedStepContent].
 */
class Step(
    @SerializedName("campaignInstanceStepGUID") var campaignInstanceStepGUID: String = "",
    @SerializedName("content") var content: String = "",
    @SerializedName("statusId") var statusId: String = "",
    @SerializedName("completeDate") var completeDate: String = "",
    @SerializedName("timeframeId") var timeframeId: String = "",
    @SerializedName("groupNumber") var groupNumber: Int = 0,
    @SerializedName("offset") var offset: String = "",
    @SerializedName("stepTypeId") var stepTypeId: String = "",
    @SerializedName("toStepName") var toStepName: String = "",
    @SerializedName("fromStepName") var fromStepName: String = "",
    @SerializedName("status") var status: String = "",
    @SerializedName("displayError") var displayError: String = "",
    @SerializedName("overdueDays") var overdueDays: Int = 0
) : Parcelable {

    enum class Tag { NOT_STARTED, COMPLETED, DELAYED, SKIPPED, BLOCKED, OVERDUE, FAILED }

    /**
     * A null parse result gives an empty string, but malformed JSON still makes Gson throw.
     */
    fun getReminder(gson: Gson): String =
        gson.fromJson(content, ReminderContent::class.java)?.reminderName ?: ""

    fun getSendOn(gson: Gson): String =
        gson.fromJson(content, StepContent::class.java)?.eventDT ?: ""

    fun getDueIn(content: ActiveStepContent): String = content.due

    /** The step's state from its status; a paused track shows its pending steps as delayed. */
    fun getTag(autoTrack: AutoTracksResponseItem, gson: Gson): Tag? = when (statusId.lowercase(Locale.US)) {
        "completed" -> Tag.COMPLETED
        "skipped" -> Tag.SKIPPED
        "failed" -> Tag.FAILED
        "blocked" -> Tag.BLOCKED
        "delayed" -> Tag.DELAYED
        else -> when {
            // Any other statusId lands here; overdue beats a paused track, so statusId "Active"
            // with overdueDays 3 gives OVERDUE even when paused.
            overdueDays > 0 -> Tag.OVERDUE
            autoTrack.statusId.equals("Paused", true) -> Tag.DELAYED
            else -> Tag.NOT_STARTED
        }
    }

    fun setToComplete() {
        statusId = "Completed"
        // HH means 24-hour time and no zone is written, so the stamp uses the device's default
        // time zone.
        completeDate = formatDateToServer(Date())
    }

    fun setToNotComplete() {
        statusId = "Active"
        completeDate = ""
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The strings follow constructor order without the two Int fields; createFromParcel
        // depends on this exact order.
        listOf(campaignInstanceStepGUID, content, statusId, completeDate, timeframeId, offset, stepTypeId,
            toStepName, fromStepName, status, displayError).forEach { parcel.writeString(it) }
        parcel.writeInt(groupNumber)
        parcel.writeInt(overdueDays)
    }

    companion object {
        /**
         * A new formatter per call means no SimpleDateFormat instance is shared across threads.
         */
        fun formatDateToServer(date: Date): String =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(date)

        @JvmField
        val CREATOR: Parcelable.Creator<Step> = object : Parcelable.Creator<Step> {
            override fun createFromParcel(parcel: Parcel): Step {
                // Null strings become empty; the two readInt calls run left to right inside the
                // argument list, so the first yields groupNumber and the second overdueDays,
                // matching writeToParcel.
                val s = List(11) { parcel.readString() ?: "" }
                return Step(s[0], s[1], s[2], s[3], s[4], parcel.readInt(), s[5], s[6], s[7], s[8], s[9], s[10], parcel.readInt())
            }

            override fun newArray(size: Int): Array<Step?> = arrayOfNulls(size)
        }
    }
}
