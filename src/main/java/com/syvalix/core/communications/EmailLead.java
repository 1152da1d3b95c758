/*
 * Holds a lead's contact details as a serializable IMessageRecipient that cannot be changed after
 * construction, so it can be passed wherever a message recipient is expected.
 */
package com.syvalix.core.communications;

import com.syvalix.core.IMessageRecipient;

import java.io.Serializable;

public class EmailLead implements IMessageRecipient, Serializable {
    private String mFullName;
    private String mFirstName;
    private String mEmail;
    private String mPhoneNumber;
    private String mDID;


    public EmailLead(String fullName, String firstName, String email, String phone, String did) {
        mFullName = fullName;
        mFirstName = firstName;
        mEmail = email;
        mPhoneNumber = phone;
        mDID = did;
    }

    @Override
    public String getEmail() {
        return mEmail;
    }

    @Override
    public String getFirstName() {
        return mFirstName;
    }

    @Override
    public String getFullName() {
        return mFullName;
    }

    /**
     * Returns the did constructor argument, since no separate MDID is stored.
     */
    @Override
    public String getMDID() {
        return mDID;
    }

    @Override
    public String getPhoneNumber() {
        return mPhoneNumber;
    }

}
