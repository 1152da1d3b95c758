/*
 * Holds one lead as a plain serializable object whose fields default to empty strings, zeros,
 * "Unspecified", -1 rates or enum placeholders. Identity rests only on mdid compared without case,
 * and equals and hashCode agree on that so leads work as set and map keys. Name, initials, email
 * and phone feed the team-member and message-recipient interfaces. getRole and getPhotoURL return
 * fixed values whatever the role and photoLocation fields hold, and the post-init and post-update
 * hooks do nothing.
 */
package com.syvalix.core.leads;

import com.syvalix.core.IMessageRecipient;
import com.syvalix.nucleus.utils.PostInitListener;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * This class represents a single Lead, and can be an incomplete Lead
 */
public class Lead implements Serializable, PostInitListener, IMessageRecipient, ITeamMember {
    /**
     * These status strings are kept apart from the firstTimeBuyer, houseToSell and preqMortgage
     * booleans; nothing in this class keeps the two in step.
     */
    public String firstTimeBuyerStatus = "Unspecified";
    public String houseToSellStatus = "Unspecified";
    public String preqMortgageStatus = "Unspecified";
    public String officePhone = "";
    public String firstName = "";
    public String lastName = "";

    public String email = "";
    public String emailCC = "";
    public String phone = "";
    public String homePhone = "";

    public String registeredDate = "";
    public String registeredSince = "";
    public String avg_ListingPrice = "";

    public String mdid = "";
    /**
     * Starts as an empty array rather than null, so callers can iterate it without a check.
     */
    public String[] labels = new String[0];
    public String photoLocation = "";

    /**
     * Set by the six-argument constructor but not read by getRole, which returns "Lead".
     */
    public String role = "";

    /**
     * The MDID of the agent assigned to this lead
     */
    public String agentMDID = "";
    public int totalNotes = 0;
    public int totalTasks = 0;
    public int favCount = 0;
    public int viewCount = 0;
    public int inquiryCount = 0;
    public int ssCount = 0;
    public int qualityScore = 0;
    public int sellerPropCount = 0;
    public String listingAgentMDID = "";
    public String partnerMDID = "";
    public String med_ListingPrice = "";

    public boolean firstTimeBuyer = false;
    public boolean houseToSell = false;
    public boolean preqMortgage = false;

    public String lastLogin = "";

    public String leadStatus = "";
    public String favoriteCity = "";
    public String sourceID = "";
    public String timeframe = "";
    public String nextFollowUpDate = "";
    public String lastTouchDT = "";
    public String FirstOptionID = "";
    public String address = "";
    public String city = "";
    public String state = "";
    public String zip = "";
    public String timezone = "";
    public DripStatus dripCategory = DripStatus.NotApplicable;
    public String discProfile = "";
    /**
     * Has no initializer, so Java gives it 0 like the other counters.
     */
    public int loginCount;
    public String lookingForBaths = "";
    public String lookingForBeds = "";
    public String lookingForCity = "";
    public String lookingForPrice = "";

    public boolean atCallCenter = false;
    public boolean HighValueLead = false;
    public boolean unsubscribe_Email = false;
    public boolean unsubscribe_VoiceBlast = false;
    public boolean unsubscribe_PreRecordedMessage = false;
    public boolean unsubscribe_Text = false;
    /**
     * Both checks start as Unknown until something sets Valid or Invalid.
     */
    public ValidationStatus validEmail = ValidationStatus.Unknown;
    public ValidationStatus validPhone = ValidationStatus.Unknown;
    public boolean buyerLead = false;
    public boolean sellerLead = false;
    public boolean incompleteLead = false;
    public boolean hasHousesDotNet = false;

    public int callTotal = 0;
    public int alertTotal = 0;
    /**
     * The rates start at -1 while the totals start at 0; nothing in this class reads either.
     */
    public int alertClickRate = -1;
    public int alertOpenRate = -1;
    public int commTotal = 0;
    public int commClickRate = -1;
    public int commOpenRate = -1;

    private ArrayList<String> flattenCampaigns = new ArrayList<>();
    private ArrayList<String> campaignMap = new ArrayList<>();

    public boolean selected = false;

    public Lead()
    {
        super();
    }

    /**
     * leadDID becomes mdid, the value equals and hashCode compare; fields not passed keep their
     * defaults.
     */
    public Lead(String leadFirstName, String leadLastName, String leadEmail, String pictureLocation, String attachedRole, String leadDID)
    {
        super();
        firstName = leadFirstName;
        lastName = leadLastName;
        email = leadEmail;
        mdid = leadDID;
        photoLocation = pictureLocation;
        role = attachedRole;
    }

    @Override
    public String toString() {
        return firstName + " " + lastName;
    }

    @Override
    public String getEmail() {
        return email;
    }

    @Override
    public String getPhoneNumber() {
        return phone;
    }

    @Override
    public boolean equals(Object obj) {
        // Compares mdid without case, so "ABC" equals "abc"; the other lead's mdid must be
        // non-null.
        return obj instanceof Lead &&
                ((Lead) obj).mdid.equalsIgnoreCase(this.mdid);
    }

    @Override
    public int hashCode() {
        // Folding each character through upper then lower case matches equalsIgnoreCase, so equal
        // leads hash alike: "Ab" and "AB" both give 31*97+98 = 3105, and a null mdid gives 0.
        int h = 0;
        if (mdid != null) {
            for (int i = 0; i < mdid.length(); i++)
                h = 31 * h + Character.toLowerCase(Character.toUpperCase(mdid.charAt(i)));
        }
        return h;
    }

    @Override
    public String getName()
    {
        return fullName();
    }

    @Override
    public String getFullName()
    {
        return fullName();
    }

    @Override
    public String getMDID() {
        return mdid;
    }

    @Override
    public String getRole()
    {
        // Fixed value; the role field plays no part.
        return "Lead";
    }

    @Override
    public String getPhotoURL() {
        // Always empty; photoLocation is not consulted.
        return "";
    }

    /**
     * No-op hook; no fields are derived from the JSON after init or update.
     */
    @Override
    public void postInit(JSONObject json) {}

    public void postUpdate(JSONObject json) {}

    @Override
    public String getFirstName()
    {
        return firstName;
    }

    @Override
    public String getInitials()
    {
        // Adds an initial only for a non-empty name part, so "Ann" and "" give "A"; both name
        // fields must be non-null.
        String initials = "";
        if (!firstName.isEmpty())
            initials += firstName.charAt(0);

        if (!lastName.isEmpty())
            initials += lastName.charAt(0);

        return initials;
    }

    public String fullName() {
        // Joins with one space even when a part is empty, the same way toString does.
        return firstName + " " + lastName;
    }

    /**
     * Used by validEmail and validPhone, which start as Unknown.
     */
    public enum ValidationStatus {
        Valid,
        Unknown,
        Invalid
    }

    /**
     * Used by dripCategory, which starts as NotApplicable.
     */
    public enum DripStatus {
        NotApplicable,
        Disabled,
        Active,
        Completed
    }
}
