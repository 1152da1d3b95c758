/*
 * The single phone entry that CampaignStartParams sends, marked as verified and of type cell. Its
 * number is read from the MyAccount cell phone when the entry is built.
 */
package com.syvalix.cincagent.dialer.model;

import com.syvalix.core.account.MyAccount;
import com.google.gson.annotations.SerializedName;

public class PhNumbers {
    @SerializedName("verified")
    String verified= "true";
    @SerializedName("phoneNumberType")
    String phoneNumberType="cell";
    @SerializedName("phoneNumber")
    String phoneNumber= MyAccount.getInstance().getCellPhone();
}
