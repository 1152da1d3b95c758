/*
 * Models one auto-track entry received as JSON, which Gson fills through the SerializedName keys
 * into nullable backing fields, and lets that entry travel through Android Parcels. The public
 * getters at the bottom replace each missing value with a default (0, empty string, false or an
 * empty ArrayList), so callers never handle null. writeToParcel and Creator.createFromParcel are a
 * matched pair: the writer emits fields in constructor order, and the reader passes them back as
 * positional constructor arguments in that same order. Nullable numbers and booleans carry a
 * presence int, strings rely on Parcel's own null encoding, and the two lists are written as a
 * flag, a count and each element's own parcel form.
 */
package com.syvalix.cincagent.leads.details.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter except _campaignTemplateGUID is nullable, and _calendarEvents is the
 * only one not private. Their order is also the order of the positional arguments in
 * createFromParcel, so adding or moving one means changing writeToParcel and the reader at the
 * same position. The JSON key for _campaignTemplateId is matched exactly as spelled,
 * "campaignTempalteId".
 */
data class AutoTracksResponseItem(
    @SerializedName("calendarEvent")
    val _calendarEvents: List<CalendarEvent>?,
    @SerializedName("campaignInstanceId")
    private val _campaignInstanceId: Int?,
    @SerializedName("campaignLibraryId")
    private val _campaignLibraryId: String?,
    @SerializedName("campaignStepCount")
    private val _campaignStepCount: Int?,

    @SerializedName("campaignTemplateGUID")
    private val _campaignTemplateGUID: String,

    @SerializedName("campaignTempalteId")
    private val _campaignTemplateId: Int?,
    @SerializedName("changedAfterPause")
    private val _changedAfterPause: Boolean?,
    @SerializedName("copiedFromCampaignTemplateId")
    private val _copiedFromCampaignTemplateId: String?,
    @SerializedName("createDT")
    private val _createDT: String?,
    @SerializedName("createdByMDID")
    private val _createdByMDID: String?,
    @SerializedName("ddid")
    private val _ddid: String?,
    @SerializedName("extendedHours")
    private val _extendedHours: Boolean?,
    @SerializedName("isBuyer")
    private val _isBuyer: Boolean?,
    @SerializedName("isBuyerSeller")
    private val _isBuyerSeller: Boolean?,
    @SerializedName("isLibraryTemplate")
    private val _isLibraryTemplate: Boolean?,
    @SerializedName("isListingOpportunity")
    private val _isListingOpportunity: Boolean?,
    @SerializedName("isMortgageLead")
    private val _isMortgageLead: Boolean?,
    @SerializedName("isPublic")
    private val _isPublic: Boolean?,
    @SerializedName("isRecruit")
    private val _isRecruit: Boolean?,
    @SerializedName("isSeller")
    private val _isSeller: Boolean?,
    @SerializedName("leadInstanceStepCount")
    private val _leadInstanceStepCount: Int?,
    @SerializedName("modifyDT")
    private val _modifyDT: String?,
    @SerializedName("name")
    private val _name: String?,
    @SerializedName("nextCampaignTemplateId")
    private val _nextCampaignTemplateId: String?,
    @SerializedName("nextCampaignTemplateStepGroupNumber")
    private val _nextCampaignTemplateStepGroupNumber: Int?,
    @SerializedName("nextCampaignTemplateStepGroupOrder")
    private val _nextCampaignTemplateStepGroupOrder: Int?,
    @SerializedName("nextCampaignTemplateStepId")
    private val _nextCampaignTemplateStepId: Int?,
    @SerializedName("nextRunDT")
    private val _nextRunDT: String?,
    @SerializedName("ownerMDID")
    private val _ownerMDID: String?,
    @SerializedName("rowID")
    private val _rowID: Int?,
    @SerializedName("skipHolidays")
    private val _skipHolidays: Boolean?,
    @SerializedName("skipWeekends")
    private val _skipWeekends: Boolean?,
    @SerializedName("statusId")
    private val _statusId: String?,
    @SerializedName("steps")
    private val _steps: List<Step>?,
    @SerializedName("targetYear")
    private val _targetYear: Int?,
    @SerializedName("timeframeId")
    private val _timeframeId: String?,
    @SerializedName("type")
    private val _type: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AutoTracksResponseItem> = Creator()
    }

    // Holds no state, so the single instance stored in CREATOR can serve every read.
    class Creator : Parcelable.Creator<AutoTracksResponseItem> {
        // Reads the fields in the same order writeToParcel writes them
        override fun createFromParcel(parcel: Parcel): AutoTracksResponseItem = AutoTracksResponseItem(
            if (parcel.readInt() != 0) {
                // The presence flag was already consumed by the condition above; the next int is
                // the element count that writeToParcel writes just before the elements.
                val count = parcel.readInt()
                // Sizing the ArrayList with count allocates its backing array once.
                ArrayList<CalendarEvent>(count).apply {
                    repeat(count) {
                        // Each element is decoded by CalendarEvent's own CREATOR, which must read
                        // back exactly what its writeToParcel wrote, or every later field of this
                        // item is read from the wrong position.
                        add(CalendarEvent.CREATOR.createFromParcel(parcel))
                    }
                }
            } else null,
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readString() ?: "",
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            parcel.readString(),
            if (parcel.readInt() != 0) {
                // Same layout as the calendar events: for a three-element steps list the stream
                // holds 1, 3, then the three Step records.
                val count = parcel.readInt()
                ArrayList<Step>(count).apply {
                    repeat(count) {
                        // Like CalendarEvent, Step's reader must consume exactly its own written
                        // data, or the final three fields misalign.
                        add(Step.CREATOR.createFromParcel(parcel))
                    }
                }
            } else null,
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readString(),
            parcel.readString()
        )

        /**
         * Returns an array of the requested size filled with nulls, for the framework to fill when
         * it unparcels arrays of items.
         */
        override fun newArray(size: Int): Array<AutoTracksResponseItem?> = arrayOfNulls(size)
    }

    // A nullable Int is written as 1 followed by its value, or as a lone 0. For example,
    // _campaignInstanceId = 42 writes 1, 42 and null writes 0, so the reader's first readInt tells
    // it whether a second one follows.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list writes a single 0. A non-null list writes 1, its size, then each element, so
        // an empty list writes 1, 0 and reads back as an empty list, not as null.
        if (_calendarEvents != null) {
            parcel.writeInt(1)
            parcel.writeInt(_calendarEvents.size)
            // Child elements are always written with flags 0, whatever flags this call received.
            _calendarEvents.forEach { it.writeToParcel(parcel, 0) }
        } else parcel.writeInt(0)
        if (_campaignInstanceId != null) {
            parcel.writeInt(1)
            parcel.writeInt(_campaignInstanceId)
        } else parcel.writeInt(0)
        // Strings need no presence flag, because Parcel encodes null itself and readString returns
        // it as null.
        parcel.writeString(_campaignLibraryId)
        if (_campaignStepCount != null) {
            parcel.writeInt(1)
            parcel.writeInt(_campaignStepCount)
        } else parcel.writeInt(0)
        // The field is non-null, but the reader still maps a null readString result to "", because
        // readString returns a nullable type and the constructor requires a String.
        parcel.writeString(_campaignTemplateGUID)
        if (_campaignTemplateId != null) {
            parcel.writeInt(1)
            parcel.writeInt(_campaignTemplateId)
        } else parcel.writeInt(0)
        // A present Boolean takes two ints: true writes 1, 1 and false writes 1, 0, while null
        // writes 0. The reader tests the first for presence and compares the second to 0, so false
        // and null stay distinct.
        if (_changedAfterPause != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (_changedAfterPause) 1 else 0)
        } else parcel.writeInt(0)
        parcel.writeString(_copiedFromCampaignTemplateId)
        parcel.writeString(_createDT)
        parcel.writeString(_createdByMDID)
        parcel.writeString(_ddid)
        if (_extendedHours != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (_extendedHours) 1 else 0)
        } else parcel.writeInt(0)
        if (_isBuyer != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (_isBuyer) 1 else 0)
        } else parcel.writeInt(0)
        if (_isBuyerSeller != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (_isBuyerSeller) 1 else 0)
        } else parcel.writeInt(0)
        if (_isLibraryTemplate != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (_isLibraryTemplate) 1 else 0)
        } else parcel.writeInt(0)
        if (_isListingOpportunity != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (_isListingOpportunity) 1 else 0)
        } else parcel.writeInt(0)
        if (_isMortgageLead != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (_isMortgageLead) 1 else 0)
        } else parcel.writeInt(0)
        if (_isPublic != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (_isPublic) 1 else 0)
        } else parcel.writeInt(0)
        if (_isRecruit != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (_isRecruit) 1 else 0)
        } else parcel.writeInt(0)
        if (_isSeller != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (_isSeller) 1 else 0)
        } else parcel.writeInt(0)
        if (_leadInstanceStepCount != null) {
            parcel.writeInt(1)
            parcel.writeInt(_leadInstanceStepCount)
        } else parcel.writeInt(0)
        // The three strings here are read back as three consecutive readString calls, so their
        // relative order must match.
        parcel.writeString(_modifyDT)
        parcel.writeString(_name)
        parcel.writeString(_nextCampaignTemplateId)
        if (_nextCampaignTemplateStepGroupNumber != null) {
            parcel.writeInt(1)
            parcel.writeInt(_nextCampaignTemplateStepGroupNumber)
        } else parcel.writeInt(0)
        if (_nextCampaignTemplateStepGroupOrder != null) {
            parcel.writeInt(1)
            parcel.writeInt(_nextCampaignTemplateStepGroupOrder)
        } else parcel.writeInt(0)
        if (_nextCampaignTemplateStepId != null) {
            parcel.writeInt(1)
            parcel.writeInt(_nextCampaignTemplateStepId)
        } else parcel.writeInt(0)
        parcel.writeString(_nextRunDT)
        parcel.writeString(_ownerMDID)
        if (_rowID != null) {
            parcel.writeInt(1)
            parcel.writeInt(_rowID)
        } else parcel.writeInt(0)
        // The skipHolidays and skipWeekends flags follow the same two-int Boolean scheme as the
        // other flags.
        if (_skipHolidays != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (_skipHolidays) 1 else 0)
        } else parcel.writeInt(0)
        if (_skipWeekends != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (_skipWeekends) 1 else 0)
        } else parcel.writeInt(0)
        parcel.writeString(_statusId)
        // The steps list uses the same flag, count and elements layout as the calendar events.
        if (_steps != null) {
            parcel.writeInt(1)
            parcel.writeInt(_steps.size)
            _steps.forEach { it.writeToParcel(parcel, 0) }
        } else parcel.writeInt(0)
        // _targetYear, _timeframeId and _type are the last three values written, and they must be
        // the last three arguments read.
        if (_targetYear != null) {
            parcel.writeInt(1)
            parcel.writeInt(_targetYear)
        } else parcel.writeInt(0)
        parcel.writeString(_timeframeId)
        // Nothing follows _type, so a new field appended here must also be added as the final
        // argument in createFromParcel.
        parcel.writeString(_type)
    }

    // Returns 0 because no file descriptors are written into the parcel.
    override fun describeContents(): Int = 0

    // From here on, getters turn nulls into defaults, so callers cannot tell a missing value from
    // a real 0, "" or false. When the backing list is null, each access builds a new empty
    // ArrayList.
    public val calendarEvents get() = _calendarEvents ?: ArrayList()
    public val campaignInstanceId get() = _campaignInstanceId ?: 0
    public val campaignLibraryId get() = _campaignLibraryId ?: ""
    public val campaignStepCount get() = _campaignStepCount ?: 0
    // This getter's name keeps the spelling campaignTempalteGUID. Its ?: "" only has an effect if
    // the field holds null at runtime despite its non-null type, which Gson can cause because it
    // sets fields by reflection.
    public val campaignTempalteGUID get() = _campaignTemplateGUID ?: ""

    public val campaignTemplateId get() = _campaignTemplateId ?: 0

    // Every Boolean getter defaults to false when the JSON or parcel had no value.
    public val changedAfterPause get() = _changedAfterPause ?: false
    public val copiedFromCampaignTemplateId get() = _copiedFromCampaignTemplateId ?: ""

    public val createDT get() = _createDT ?: ""
    public val createdByMDID get() = _createdByMDID ?: ""

    public val ddid get() = _ddid ?: ""

    public val extendedHours get() = _extendedHours ?: false
    public val isBuyer get() = _isBuyer ?: false

    public val isBuyerSeller get() = _isBuyerSeller ?: false
    public val isLibraryTemplate get() = _isLibraryTemplate ?: false
    public val isListingOpportunity get() = _isListingOpportunity ?: false

    public val isMortgageLead get() = _isMortgageLead ?: false

    public val isPublic get() = _isPublic ?: false

    public val isRecruit get() = _isRecruit ?: false

    public val isSeller get() = _isSeller ?: false

    public val leadInstanceStepCount get() = _leadInstanceStepCount ?: 0

    public val modifyDT get() = _modifyDT ?: ""
    public val name get() = _name ?: ""
    public val nextCampaignTemplateId get() = _nextCampaignTemplateId ?: ""

    // The step group number, step group order and step id getters default to 0 when absent.
    public val nextCampaignTemplateStepGroupNumber get() = _nextCampaignTemplateStepGroupNumber ?: 0

    public val nextCampaignTemplateStepGroupOrder get() = _nextCampaignTemplateStepGroupOrder ?: 0

    public val nextCampaignTemplateStepId get() = _nextCampaignTemplateStepId ?: 0

    public val nextRunDT get() = _nextRunDT ?: ""
    public val ownerMDID get() = _ownerMDID ?: ""

    public val rowID get() = _rowID ?: 0

    public val skipHolidays get() = _skipHolidays ?: false
    public val skipWeekends get() = _skipWeekends ?: false

    public val statusId get() = _statusId ?: ""
    // Like calendarEvents, this returns a fresh empty ArrayList whenever no steps were supplied.
    public val steps get() = _steps ?: ArrayList()
    public val targetYear get() = _targetYear ?: 0
    public val timeframeId get() = _timeframeId ?: ""

    // A missing type yields "", the same default as every other string getter.
    public val type get() = _type ?: ""
}
