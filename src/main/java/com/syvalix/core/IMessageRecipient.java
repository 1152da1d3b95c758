package com.syvalix.core;

/**
 * Someone a message can be addressed to: a lead, an agent or a typed-in email address.
 */
public interface IMessageRecipient {

    String getEmail();

    String getFirstName();

    String getFullName();

    String getMDID();

    String getPhoneNumber();
}
