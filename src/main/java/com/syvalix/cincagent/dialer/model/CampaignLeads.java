/*
 * One campaign lead, decoded by Gson from JSON and passed between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the fields in the same order:
 * seven strings first, then index and total. Each of those two is written as a presence byte,
 * followed by an int only when it is present. CampaignPrefs uses CREATOR to rebuild its list of
 * valid leads.
 */
package com.syvalix.cincagent.dialer.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CampaignLeads implements Parcelable {

    @SerializedName("dldid")
    @Expose
    private String dldid;
    @SerializedName("leadMDID")
    @Expose
    private String leadMDID;
    @SerializedName("fullName")
    @Expose
    private String fullName;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("callStatus")
    @Expose
    private String callStatus;
    @SerializedName("twilioCallStatus")
    @Expose
    private String twilioCallStatus;
    @SerializedName("number")
    @Expose
    private String number;
    @SerializedName("index")
    @Expose
    private Integer index;
    @SerializedName("total")
    @Expose
    private Integer total;

    /**
     * Reads strictly in the order writeToParcel writes. Adding or moving a field on one side only
     * would shift every later read onto the wrong bytes.
     */
    protected CampaignLeads(Parcel in) {
        dldid = in.readString();
        leadMDID = in.readString();
        fullName = in.readString();
        status = in.readString();
        callStatus = in.readString();
        twilioCallStatus = in.readString();
        number = in.readString();
        // A zero byte means index was null when written, so no int follows; any other byte means
        // the next int is the value. For example, index 3 travels as byte 1 and then int 3, while
        // a null index travels as byte 0 alone.
        if (in.readByte() == 0) {
            index = null;
        } else {
            index = in.readInt();
        }
        if (in.readByte() == 0) {
            total = null;
        } else {
            total = in.readInt();
        }
    }

    /**
     * Parcel's typed-list methods use this to rebuild each lead from the stream. newArray only
     * allocates an empty array of the requested size.
     */
    public static final Creator<CampaignLeads> CREATOR = new Creator<CampaignLeads>() {
        @Override
        public CampaignLeads createFromParcel(Parcel in) {
            return new CampaignLeads(in);
        }

        @Override
        public CampaignLeads[] newArray(int size) {
            return new CampaignLeads[size];
        }
    };

    public String getCallStatus() {
        return callStatus;
    }

    public String getDldid() {
        return dldid;
    }

    public String getFullName() {
        return fullName;
    }

    public Integer getIndex() {
        return index;
    }

    public String getLeadMDID() {
        return leadMDID;
    }

    public String getNumber() {
        return number;
    }

    public String getStatus() {
        return status;
    }

    public Integer getTotal() {
        return total;
    }

    public String getTwilioCallStatus() {
        return twilioCallStatus;
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(dldid);
        parcel.writeString(leadMDID);
        parcel.writeString(fullName);
        parcel.writeString(status);
        parcel.writeString(callStatus);
        parcel.writeString(twilioCallStatus);
        parcel.writeString(number);
        if (index == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(index);
        }
        if (total == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(total);
        }
    }
}
