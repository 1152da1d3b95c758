/*
 * Survey question with its answer that can be sent between Android components as a Parcelable. The
 * four string fields are written and read back in one fixed order: mdid, question text, answer
 * guid, then answer text.
 */
package com.syvalix.cincagent.leads.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.syvalix.cincagent.utilities.PostInitializable;

import java.io.Serializable;

public class SurveyQuestion implements Serializable, PostInitializable, Parcelable {

    public String mdid;
    public String questionText;
    /**
     * Private with no getter in this class, so it is only carried through the parcel.
     */
    private String answerGuid;
    public String answerText;

    /**
     * Android uses this to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<SurveyQuestion> CREATOR = new Parcelable.Creator<SurveyQuestion>() {
        @Override
        public SurveyQuestion createFromParcel(Parcel parcel) {
            return new SurveyQuestion(parcel);
        }

        @Override
        public SurveyQuestion[] newArray(int i) {
            return new SurveyQuestion[i];
        }

    };

    /**
     * Reads in exactly the order writeToParcel writes, so reordering one side without the other
     * swaps field values.
     */
    protected SurveyQuestion(Parcel parcel) {
        this.mdid = parcel.readString();
        this.questionText = parcel.readString();
        this.answerGuid = parcel.readString();
        this.answerText = parcel.readString();
    }

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.mdid);
        parcel.writeString(this.questionText);
        parcel.writeString(this.answerGuid);
        parcel.writeString(this.answerText);
    }

    @Override
    public void postInit() {

    }
}
