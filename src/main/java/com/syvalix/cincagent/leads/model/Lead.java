/*
 * Models one contact, or lead, as a bag of public fields that start at non-null defaults and are
 * filled from a server JSON object by update, which the JSON constructor also calls. update reads
 * each key into a local variable first and copies most of them onto the fields in one block at the
 * end, so text that is empty or reads "null" does not wipe an existing value. The interface
 * accessors and helpers such as getPhone, getInitials and canText read those fields. A subset of
 * the fields travels between Android components through writeToParcel and the Parcel constructor,
 * which must read in exactly the order the writer writes. Two leads are the same lead when their
 * mdid values match ignoring case.
 */
package com.syvalix.cincagent.leads.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.telephony.PhoneNumberUtils;
import android.text.format.DateUtils;

import com.syvalix.cincagent.calendar.model.Appointment;
import com.syvalix.cincagent.calendar.model.AppointmentRequest;
import com.syvalix.cincagent.model.Pipelines;
import com.syvalix.cincagent.model.dripcampaigns.CampaignSubscription;
import com.syvalix.cincagent.model.history.HistoryEvent;
import com.syvalix.cincagent.model.plans.LeadPlan;
import com.syvalix.cincagent.model.properties.PropertyModel;
import com.syvalix.cincagent.model.properties.SavedPropertySearch;
import com.syvalix.cincagent.model.session.UtcOffset;
import com.syvalix.cincagent.utilities.FormatUtils;
import com.syvalix.cincagent.utilities.ContactEntity;
import com.syvalix.cincagent.utilities.GsonProvider;
import com.syvalix.core.leads.ITeamMember;
import com.google.gson.reflect.TypeToken;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.regex.Pattern;

import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.json.JSONObject;

/**
 * Holds information about an individual contact or lead.
 */
public class Lead implements ContactEntity, ITeamMember, Parcelable {

    /**
     * Delegates to fullName, so the result always has one space between the parts even when one of
     * them is empty.
     */
    @Override
    public String getName() {
        return fullName();
    }

    @Override
    public String getEmail() {
        return email;
    }

    @Override
    public String getMDID() {
        return mdid;
    }

    @Override
    public String getInitials() {
        // Takes the first character of each non-empty name part and upper-cases the pair, so "ann"
        // and "lee" give "AL", a lead with only a last name gives one letter, and a lead with
        // neither gives an empty string.
        String initials = "";
        if (this.firstName != null && !this.firstName.isEmpty()) {
            initials += this.firstName.charAt(0);
        }
        if (this.lastName != null && !this.lastName.isEmpty()) {
            initials += this.lastName.charAt(0);
        }
        return initials.toUpperCase();
    }

    @Override
    public String getPhotoURL() {
        // Always empty: a lead exposes no photo through this interface, whatever photoLocation
        // holds.
        return "";
    }

    @Override
    public String getRole() {
        // Returns the fixed text "Lead" no matter what the role field holds.
        return "Lead";
    }

    /**
     * update sets this from the dripCampaign_Status text, which must equal a constant name
     * exactly, case included; a missing or unrecognised value leaves the category as it was.
     */
    public enum DripStatus {
        NotApplicable,
        Disabled,
        Active,
        Completed
    }

    /**
     * Tri-state result for the email and cell phone checks; update gives Unknown only when the
     * source text is empty.
     */
    public enum ValidationStatus {
        Valid, Unknown, Invalid
    }

    public String officePhone = "";
    public String firstName = "";
    public String lastName = "";
    public String email = "";
    public String emailCC = "";
    public String phone = "";
    public String homePhone = "";
    public String registeredDate = "";
    public String registeredSince = "";

    public String mdid = "";
    public String avg_ListingPrice = "";
    public String[] labels = {};
    public String photoLocation = "";
    public String role = "";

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
    /**
     * Nullable so that "no answer" can be told apart from any number; the parcel code writes a
     * presence byte in front of each of these three.
     */
    public Integer firstTimeBuyer = null;
    public Integer houseToSell = null;
    public Integer preqMortgage = null;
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
    public int loginCount = 0;

    public String lookingForBaths = "";
    public String lookingForBeds = "";
    public String lookingForCity = "";
    public String lookingForPrice = "";
    public String searchDescription = "";
    public boolean atCallCenter = false;
    public boolean HighValueLead = false;
    public boolean unsubscribe_Email = false;
    public boolean unsubscribe_VoiceBlast = false;
    public boolean unsubscribe_PreRecordedMessage = false;
    public boolean unsubscribe_Text = false;
    public boolean hasOngoingAIConversation = false;

    /**
     * Formats the stored digits with US rules on every call, while the raw field stays
     * unformatted; when the formatter returns null the caller gets an empty string instead.
     */
    public String getPhone() {
        String formatted = PhoneNumberUtils.formatNumber(phone, "US");
        return formatted == null ? "" : formatted;
    }

    /**
     * Both start as Unknown and are set only by update, never by the Parcel constructor, so a lead
     * rebuilt from a parcel has Unknown here again.
     */
    public ValidationStatus validPhone = ValidationStatus.Unknown;
    public ValidationStatus validEmail = ValidationStatus.Unknown;

    public boolean buyerLead = false;

    public boolean sellerLead = false;

    public boolean incompleteLead = false;

    public boolean hasHousesDotNet = false;

    public String secondaryContactAddress = "";
    public String secondaryContactCity = "";
    public String secondaryContactName = "";
    public String secondaryContactPhone = "";
    public String secondaryContactRelationship = "";
    public String secondaryContactState = "";
    public String secondaryContactZip = "";

    public Pipelines.PipeItem currentPipeline = new Pipelines.PipeItem();

    public String odid = "";

    public List<Pipelines.PipeItem> pipeline = new ArrayList<>();
    public List<Note> notes = new ArrayList<>();
    public List<Note> reminders = new ArrayList<>();
    public List<HistoryEvent> historyEvents = new ArrayList<>();

    public List<String> history = new ArrayList<>();
    public List<PropertyModel> propViews = new ArrayList<>();
    public List<PropertyModel> favorites = new ArrayList<>();
    public List<PropertyModel> inquiries = new ArrayList<>();
    public List<SavedPropertySearch> savedSearches = new ArrayList<>();

    public List<String> sellerProps = new ArrayList<>();
    public List<PropertyModel> sellerPropertyDetails = new ArrayList<>();

    public List<Object> campaigns = new ArrayList<>();
    public List<CampaignSubscription> campaignSubscriptions = new ArrayList<>();
    public List<LeadPlan> leadPlen = new ArrayList<>();

    public List<SurveyQuestion> surveyQuestions = new ArrayList<>();

    public List<Appointment> appointments = new ArrayList<>();
    public List<AppointmentRequest> appointmentRequests = new ArrayList<>();

    public int callTotal = 0;
    public int alertTotal = 0;
    /**
     * -1 is the declared default for the four rates, and update puts it back whenever a rate key
     * is absent.
     */
    public double alertClickRate = -1;
    public double alertOpenRate = -1;
    public int commTotal = 0;
    public double commClickRate = -1;
    public double commOpenRate = -1;
    /**
     * Stays "N/A" until update finds a usable peak activity time or device flag.
     */
    public String peakEmailTime = "N/A";
    public String commonDeviceType = "N/A";
    public int autoTracksCountActive = 0;
    public int autoTracksCountCancelled = 0;
    public int autoTracksCountCompleted = 0;
    public int autoTracksCountDeleted = 0;
    public int autoTracksCountDisabled = 0;
    public int autoTracksCountInvalid = 0;
    public int autoTracksCountPaused = 0;
    public int autoTracksCountPending = 0;
    public boolean isTOUPPCompliant = true;

    /**
     * Not read from JSON; it is carried only through the parcel, which keeps a selection made in
     * one screen when the lead is passed on.
     */
    public boolean selected = false;

    /**
     * Needs a positively validated phone: Unknown blocks texting just as Invalid does, and so does
     * an unsubscribe from texts.
     */
    public boolean canText() {
        return this.validPhone == ValidationStatus.Valid && !this.unsubscribe_Text;
    }

    @Override
    public boolean equals(Object o) {
        // Compares only mdid and ignores case, so a lead whose mdid is "ab12" equals one whose
        // mdid is "AB12" even if every other field differs.
        return o instanceof Lead && ((Lead)o).mdid.equalsIgnoreCase(mdid);
    }

    @Override
    public int hashCode() {
        // Folds case the same way as equalsIgnoreCase, so equal leads share a hash.
        int h = 0;
        if (mdid != null) {
            for (int i = 0; i < mdid.length(); i++) {
                // Worked case: "Ab" and "aB" both fold to "ab", giving 31 * 97 + 98 = 3105, so
                // equal leads land in the same hash bucket.
                h = 31 * h + Character.toLowerCase(Character.toUpperCase(mdid.charAt(i)));
            }
        }
        return h;
    }

    public Lead() {
    }

    /**
     * All parsing goes through update, so a malformed object still yields a lead, with whatever
     * fields were set before the failure and defaults everywhere else.
     */
    public Lead(final JSONObject json) {
        update(json);
    }

    @Override
    public String toString() {
        // Same text as fullName; a lead with no last name prints with a trailing space.
        return firstName + " " + lastName;
    }

    public String fullName() {
        return firstName + " " + lastName;
    }

    @Override
    public void update(final JSONObject json) {
        try {
            String first_name = "";
            String last_name = "";
            String phone = "";
            String office_phone = "";
            String home_phone = "";
            String email = "";
            String email_cc = "";
            String agentID = "";
            String avg_price = "";
            String regdate = "";
            // The call center flag defaults to "0", which update runs through the same parse as a
            // value that was present.
            String atAgentCallCenter = "0"; //defaulted to 0 which maps to false
            String[] userLabels = {};
            String last_login = "";
            int view_count = 0;
            int fav_count = 0;
            int login_count = 0;
            int inquireCount = 0;
            int favSCount = 0;
            String timeFrame = "";
            String currentStatus = "";
            String AgentMDID = "";
            String parterMDID = "";
            String listingAgent = "";
            // A missing validEmail or validCellPhone key leaves "0" here, not an empty string, so
            // the absent case goes through the boolean parse instead of mapping straight to
            // Unknown.
            String vEmail = "0";
            String vPhone = "0";
            int qScore = 0;
            String median_price = "";
            Integer isFirstTimeBuyer = null;
            Integer lookingToSell = null;
            Integer getPreQualifiedForMortgage = null;
            String nxtFollowUpDT = "";
            String lsttouchDT = "";
            String srcID = "";
            String fcity = "";
            String add1 = "";
            String city1 = "";
            String state1 = "";
            String zip1 = "";
            String timezone1 = "";
            // With these defaults a lead whose JSON lacks an unsubscribe key counts as
            // unsubscribed from that channel.
            boolean unsubEmail = true;
            boolean unsubVoice = true;
            boolean unsubText = true;
            boolean hasOngoingAIConv = false;
            boolean isBuyerLead = false;
            boolean isListingAgent = false;
            // Missing incompleteLead marks the lead incomplete; the opposite default applies to
            // the buyer and seller flags.
            boolean isIncompletelead = true;
            int sellerPropCount = 0;
            boolean highValueLeadFlag = false;
            String firstOptionIDParam = "";
            String drip_Status = "";

            // Every plain key is read the same way: has first, then a typed getter, so an absent
            // key keeps the local default while a value of the wrong type throws and ends the
            // whole update.
            if (json.has("firstName")) {
                first_name = json.getString("firstName");
            }
            if (json.has("lastName")) {
                last_name = json.getString("lastName");
            }
            if (json.has("phone")) {
                phone = json.getString("phone");
            }
            if (json.has("officePhone")) {
                office_phone = json.getString("officePhone");
            }
            if (json.has("homePhone")) {
                home_phone = json.getString("homePhone");
            }
            if (json.has("email")) {
                email = json.getString("email");
            }
            if (json.has("emailCC")) {
                email_cc = json.getString("emailCC");
            }
            if (json.has("mdid")) {
                agentID = json.getString("mdid");
            }
            if (json.has("avg_ListingPrice")) {
                avg_price = json.getString("avg_ListingPrice");
            }
            if (json.has("registeredDate")) {
                regdate = json.getString("registeredDate");
            }
            if (json.has("atCallCenter")) {
                atAgentCallCenter = json.getString("atCallCenter");
            }

            if (json.has("labels")) {
                // The labels value is fetched as text and decoded by Gson into a String array, so
                // it may arrive either as a JSON array or as a string that holds one.
                userLabels = GsonProvider.getGson().fromJson(json.getString("labels"), String[].class);
            }

            if (json.has("lastLogin")) {
                last_login = json.getString("lastLogin");
            }
            if (json.has("viewCount")) {
                view_count = json.getInt("viewCount");
            }
            if (json.has("favCount")) {
                fav_count = json.getInt("favCount");
            }
            if (json.has("loginCount")) {
                login_count = json.getInt("loginCount");
            }
            if (json.has("inquiryCount")) {
                inquireCount = json.getInt("inquiryCount");
            }
            if(json.has("ssCount")){
                favSCount = json.getInt("ssCount");
            }
            // Unlike most keys, these counts go straight onto the fields, so they keep their new
            // values even if a later step throws.
            if (json.has("totalNotes")) {
                totalNotes = json.getInt("totalNotes");
            }

            if (json.has("totalTasks")) {
                // count_Tasks is read only when totalTasks is absent; when both are present,
                // totalTasks wins.
                totalTasks = json.getInt("totalTasks");
            } else if (json.has("count_Tasks")) {
                totalTasks = json.getInt("count_Tasks");
            }

            if (json.has("autoTracksCount_Active")) {
                autoTracksCountActive = json.getInt("autoTracksCount_Active");
            }
            if (json.has("autoTracksCount_Cancelled")) {
                autoTracksCountCancelled = json.getInt("autoTracksCount_Cancelled");
            }
            if (json.has("autoTracksCount_Completed")) {
                autoTracksCountCompleted = json.getInt("autoTracksCount_Completed");
            }
            if (json.has("autoTracksCount_Deleted")) {
                autoTracksCountDeleted = json.getInt("autoTracksCount_Deleted");
            }
            if (json.has("autoTracksCount_Disabled")) {
                autoTracksCountDisabled = json.getInt("autoTracksCount_Disabled");
            }
            if (json.has("autoTracksCount_Invalid")) {
                autoTracksCountInvalid = json.getInt("autoTracksCount_Invalid");
            }
            if (json.has("autoTracksCount_Paused")) {
                autoTracksCountPaused = json.getInt("autoTracksCount_Paused");
            }
            if (json.has("autoTracksCount_Pending")) {
                autoTracksCountPending = json.getInt("autoTracksCount_Pending");
            }

            if (json.has("timeframe")) {
                timeFrame = json.getString("timeframe");
            }
            if (json.has("leadStatus")) {
                currentStatus = json.getString("leadStatus");
            }
            if (json.has("agentMDID")) {
                AgentMDID = json.getString("agentMDID");
            }
            if (json.has("partnerMDID")) {
                parterMDID = json.getString("partnerMDID");
            }
            if (json.has("listingAgentMDID")) {
                listingAgent = json.getString("listingAgentMDID");
            }
            if (json.has("validEmail")) {
                vEmail = json.getString("validEmail");
            }
            if (json.has("validCellPhone")) {
                vPhone = json.getString("validCellPhone");
            }
            if (json.has("qualityScore")) {
                qScore = json.getInt("qualityScore");
            }
            if (json.has("med_ListingPrice")) {
                median_price = json.getString("med_ListingPrice");
            }

            // These three are assigned unconditionally, so whatever LeadData.getInteger returns
            // for an absent key, null included, reaches the fields in the final block.
            isFirstTimeBuyer = LeadData.getInteger(json, "firstTimeBuyer");

            lookingToSell = LeadData.getInteger(json, "houseToSell");

            getPreQualifiedForMortgage = LeadData.getInteger(json, "preqMortgage");

            if(json.has("highValueLead")) {
                highValueLeadFlag = json.getBoolean("highValueLead");
            }

            if(json.has("nextFollowUpDate")) {
                nxtFollowUpDT = json.getString("nextFollowUpDate");
            }

            if(json.has("lastTouchDT")) {
                lsttouchDT = json.getString("lastTouchDT");
            }

            if(json.has("sourceID")) {
                srcID = json.getString("sourceID");
            }

            if(json.has("favoriteCity")) {
                fcity = json.getString("favoriteCity");
            }

            if(json.has("address")){
                add1 = json.getString("address");
            }

            if(json.has("city")){
                city1 = json.getString("city");
            }

            if(json.has("state")){
                state1 = json.getString("state");
            }

            if(json.has("zip")){
                zip1 = json.getString("zip");
            }

            if(json.has("timezone")){
                timezone1 = json.getString("timezone");
            }

            if(json.has("buyerLead")){
                isBuyerLead = json.getBoolean("buyerLead");
            }

            if(json.has("sellerLead")){
                isListingAgent = json.getBoolean("sellerLead");
            }

            if(json.has("incompleteLead")){
                isIncompletelead = json.getBoolean("incompleteLead");
            }

            if(json.has("sellerProps")){
                // The same array is handed to two LeadData helpers that each receive this lead:
                // the first supplies the count stored in sellerPropCount, and the second is called
                // only for its effect on the lead.
                sellerPropCount = LeadData.parseSellerPropJSON(this ,json.getJSONArray("sellerProps"));
                LeadData.parseSellerProperties(this ,json.getJSONArray("sellerProps"));
            }

            if(json.has("firstOptionID")){
                // Appending to the empty string turns the value into a plain string copy of the
                // JSON value.
                firstOptionIDParam = firstOptionIDParam + json.getString("firstOptionID");
            }

            if(json.has("unsubscribe_Email")) {
                unsubEmail = json.getBoolean("unsubscribe_Email");
            }

            if(json.has("unsubscribe_VoiceBlast")) {
                unsubVoice = json.getBoolean("unsubscribe_VoiceBlast");
            }

            if(json.has("unsubscribe_PreRecordedMessage")) {
                // A pre-recorded message opt-out is folded into the voice-blast flag by OR, so
                // either key being true marks voice as unsubscribed; the separate
                // unsubscribe_PreRecordedMessage field is never set by this method.
                unsubVoice = unsubVoice || json.getBoolean("unsubscribe_PreRecordedMessage");
            }

            if(json.has("unsubscribe_Text")) {
                // Text opt-out and the AI conversation flag go through LeadData.getBoolean instead
                // of json.getBoolean.
                unsubText = LeadData.getBoolean(json, "unsubscribe_Text");
            }

            if(json.has("hasOngoingAIConversation")){
                hasOngoingAIConv = LeadData.getBoolean(json, "hasOngoingAIConversation");
            }

            if(json.has("dripCampaign_Status")){
                drip_Status = json.getString("dripCampaign_Status");
            }

            if(json.has("discProfile")){
                this.discProfile = json.getString("discProfile");
            }

            if (json.has("pipeline")) {
                // Pipeline rows are handed to the shared Pipelines instance together with this
                // lead instead of being parsed here.
                Pipelines.getInstance().populateLead(json.getJSONArray("pipeline"), this);
            }

            if (json.has("odid")) {
                // The odid key is resolved against the Pipelines singleton here and again at the
                // later odid check, so currentPipeline ends as whatever findPipeItem returns for
                // that odid, possibly null.
                currentPipeline = Pipelines.getInstance().findPipeItem(json.getString("odid"));
            }

            if (json.has("lookingForBaths")) {
                this.lookingForBaths = json.getString("lookingForBaths");
            }

            if (json.has("lookingForBeds")) {
                this.lookingForBeds = json.getString("lookingForBeds");
            }

            if (json.has("lookingForCity")) {
                this.lookingForCity = json.getString("lookingForCity");
            }

            if (json.has("lookingForPrice")) {
                this.lookingForPrice = json.getString("lookingForPrice");
            }

            if (json.has("searchDescription")) {
                this.searchDescription = json.getString("searchDescription");
            }

            if (json.has("odid")) {
                // odid is stored raw as well as resolved, and this lookup uses the stored field,
                // which is what the parcel carries.
                this.odid = json.getString("odid");
                currentPipeline = Pipelines.getInstance().findPipeItem(odid);
            }

            if (json.has("isHousesDotNetAppUser")) {
                this.hasHousesDotNet = json.optBoolean("isHousesDotNetAppUser");
            }

            if(json.has("surveyQuestions")) {
                // Replaces the whole list with the Gson result each time the key appears; the
                // TypeToken keeps the element type as SurveyQuestion, not generic maps.
                this.surveyQuestions = GsonProvider.getGson().fromJson(json.getString("surveyQuestions"), new TypeToken<ArrayList<SurveyQuestion>>() {}.getType());
            }

            // The text "null" is tested explicitly because the getString used here can return that
            // text for a JSON null.
            if(json.has("peakEmailActivityDT") && !json.getString("peakEmailActivityDT").equalsIgnoreCase("null")) {
                Date peakActivityDT = FormatUtils.parseIsoDate(json.getString("peakEmailActivityDT"));
                // The year is taken before the time zone shift, so the 1900 placeholder check sees
                // the server's unshifted value.
                String year = FormatUtils.formatDateWithPattern(peakActivityDT, "yyyy");
                peakActivityDT  = FormatUtils.adjustDateForTimezone(peakActivityDT, UtcOffset.Companion.getInstance().getOffset());
                if(!year.equalsIgnoreCase("1900")) {
                    // The shifted time keeps only the hour and AM/PM marker, for example "3 PM".
                    this.peakEmailTime = FormatUtils.formatDateWithPattern(peakActivityDT, "h a");
                }
            }

            if(json.has("commonEmailActivityDeviceIsMobile") && !json.getString("commonEmailActivityDeviceIsMobile").equalsIgnoreCase("null")) {
                // true maps to "Mobile" and false to "Desktop"; an absent or "null" value leaves
                // "N/A".
                this.commonDeviceType = json.getBoolean("commonEmailActivityDeviceIsMobile") ? "Mobile" : "Desktop";
            }

            if(json.has("isTOUPPCompliant")) {
                this.isTOUPPCompliant = json.getBoolean("isTOUPPCompliant");
            }

            // Call & Communications
            this.callTotal = json.optInt("callTotal", 0);
            // The opt getters never throw: absent or unreadable values reset counts to 0 and rates
            // to -1 on every update, not just the first.
            this.alertTotal = json.optInt("alertTotal", 0);
            this.alertClickRate = json.optDouble("alertClickRate", -1);
            this.alertOpenRate = json.optDouble("alertOpenRate", -1);
            this.commTotal = json.optInt("commTotal", 0);
            this.commClickRate = json.optDouble("commClickRate", -1);
            this.commOpenRate = json.optDouble("commOpenRate", -1);

            // ~ Secondary Contact properties
            this.secondaryContactAddress = json.optString("secondaryContactAddress", "");
            // The same reset applies here: a missing secondary contact key clears that field to an
            // empty string.
            this.secondaryContactCity = json.optString("secondaryContactCity", "");
            this.secondaryContactName = json.optString("secondaryContactName", "");
            this.secondaryContactPhone = json.optString("secondaryContactPhone", "");
            this.secondaryContactRelationship = json.optString("secondaryContactRelationship", "");
            this.secondaryContactState = json.optString("secondaryContactState", "");
            this.secondaryContactZip = json.optString("secondaryContactZip", "");

            // The commit block starts here. Each text local is copied only when it is non-null,
            // non-empty and not the literal text "null", so such values never erase data already
            // on the lead.
            if (first_name != null && first_name.length() > 0 && !first_name.equals("null")) {
                this.firstName = first_name;
            }
            if (last_name != null && last_name.length() > 0 && !last_name.equals("null")) {
                this.lastName = last_name;
            }
            if (phone != null && phone.length() > 0 && !phone.equals("null")) {
                this.phone = phone;
            }
            if (office_phone != null && office_phone.length() > 0 && !office_phone.equals("null")) {
                this.officePhone = office_phone;
            }
            if (home_phone != null && home_phone.length() > 0 && !home_phone.equals("null")) {
                this.homePhone = home_phone;
            }
            if (email != null && email.length() > 0 && !email.equals("null")) {
                this.email = email;
            }
            // emailCC and the address fields use FormatUtils.isValidString for the same check
            // instead of the inline conditions.
            if (FormatUtils.isValidString(email_cc)) {
                this.emailCC = email_cc;
            }
            if (agentID != null && agentID.length() > 0 && !agentID.equals("null")) {
                this.mdid = agentID;
            }
            if (avg_price != null && avg_price.length() > 0 && !avg_price.equals("null")) {
                // The "#,###" pattern drops the fraction and groups thousands: "1234567.4" becomes
                // "$1,234,567". Non-numeric text throws here and aborts the rest of update.
                Double number = Double.valueOf(avg_price);
                DecimalFormat formatter = new DecimalFormat("#,###");
                String formatted = formatter.format(number);
                this.avg_ListingPrice = "$" + formatted;
            }
            // "1900-01-01T00:00:00" is treated like a missing value, so no registration date or
            // relative age is built from it.
            if (regdate != null && regdate.length() > 0 && !regdate.equals("null") && !regdate.equals("1900-01-01T00:00:00")) {
                this.registeredDate = LeadData.parseDate(regdate, true);

                try {
                    String patternWith3Millis = "yyyy-MM-dd'T'HH:mm:ss";
                    // Together with the leading ".*", this matches text that has two digits
                    // followed by a dot, as in a seconds field like ":07.250". Only then is ".SSS"
                    // appended so Joda can parse the fraction.
                    String datePattern = "\\d\\d\\..*";
                    Pattern pattern = Pattern.compile(".*" + datePattern);
                    boolean matches = pattern.matcher(regdate).matches();
                    if (!regdate.isEmpty() && matches) {
                        patternWith3Millis += ".SSS";
                    }

                    // The timestamp carries no zone, so it is read as US Central time before being
                    // turned into epoch milliseconds.
                    DateTimeFormatter MILLIS_FORMATTER = DateTimeFormat.forPattern(patternWith3Millis).withZone(DateTimeZone.forTimeZone(TimeZone.getTimeZone("US/Central")));
                    long registeredMillis = MILLIS_FORMATTER.parseDateTime(regdate).getMillis();

                    // Builds a string relative to now with minute resolution and abbreviated
                    // units, then shortens "days" to "d". A parse failure is caught here, leaving
                    // registeredSince unchanged while the rest of update carries on.
                    String time = DateUtils.getRelativeTimeSpanString(registeredMillis, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS, DateUtils.FORMAT_ABBREV_ALL).toString().replace("days", "d");
                    this.registeredSince = time;
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }

                // When the relative string is in fact a full "MMM dd, yyyy" date, it is rewritten
                // to the shorter "MMM d, yy" form, with no leading zero on the day and a two-digit
                // year.
                SimpleDateFormat originaldateFormat = new SimpleDateFormat("MMM dd, yyyy");  //Original Date Format.

                try {
                    Date date = originaldateFormat.parse(this.registeredSince);
                    SimpleDateFormat newdateFormat = new SimpleDateFormat("MMM d, yy");  //New Date Format.
                    this.registeredSince = newdateFormat.format(date);
                } catch (ParseException e) {
                    // keep the relative form when it is not a full date
                }

            }

            // Always assigned, so an update without a labels key clears any labels the lead
            // already had.
            this.labels = userLabels;

            // Unlike the other dates, a missing or placeholder last login is shown as "N/A"
            // instead of leaving the old value.
            if (last_login != null && last_login.length() > 0 && !last_login.equals("null") && !last_login.equals("1900-01-01T00:00:00")) {
                this.lastLogin = LeadData.parseDate(last_login, true);
            } else {
                this.lastLogin = "N/A";
            }
            // Zero and negative counts both collapse to 0, and a missing key also resets the field
            // to 0.
            if (view_count > 0) {
                this.viewCount = view_count;
            } else {
                this.viewCount = 0;
            }
            if (fav_count > 0) {
                this.favCount = fav_count;
            } else {
                this.favCount = 0;
            }
            if (inquireCount > 0) {
                this.inquiryCount = inquireCount;
            } else {
                this.inquiryCount = 0;
            }
            if (login_count > 0) {
                this.loginCount = login_count;
            } else {
                this.loginCount = 0;
            }

            if(favSCount > 0){
                this.ssCount = favSCount;
            } else {
                this.ssCount = 0;
            }

            // A missing timeframe replaces the old value with "N/A".
            if (timeFrame != null && timeFrame.length() > 0 && !timeFrame.equals("null")) {
                this.timeframe = timeFrame;
            } else {
                this.timeframe = "N/A";
            }

            if (currentStatus != null && currentStatus.length() > 0 && !currentStatus.equals("null")) {
                this.leadStatus = currentStatus;
            }

            if (AgentMDID != null && AgentMDID.length() > 0 && !AgentMDID.equals("null")) {
                this.agentMDID = AgentMDID;
            }

            if (parterMDID != null && parterMDID.length() > 0 && !parterMDID.equals("null")) {
                this.partnerMDID = parterMDID;
            }

            if (listingAgent != null && listingAgent.length() > 0 && !listingAgent.equals("null")) {
                this.listingAgentMDID = listingAgent;
            }

            // An empty string is the only input that gives Unknown. Any other text goes through
            // FormatUtils.parseBoolean with false as fallback, so whatever it does not read as true
            // becomes Invalid.
            if(vEmail != null && vEmail.length() != 0) {
                if (FormatUtils.parseBoolean(vEmail, false)){
                    this.validEmail = ValidationStatus.Valid;
                } else {
                    this.validEmail = ValidationStatus.Invalid;
                }
            } else {
                this.validEmail = ValidationStatus.Unknown;
            }

            if(vPhone != null && vPhone.length() != 0) {
                if (FormatUtils.parseBoolean(vPhone, false)){
                    this.validPhone = ValidationStatus.Valid;
                } else {
                    this.validPhone = ValidationStatus.Invalid;
                }
            } else {
                this.validPhone = ValidationStatus.Unknown;
            }

            // A negative score is ignored and the previous score kept, while 0 is accepted.
            if (qScore >= 0) {
                this.qualityScore = qScore;
            }

            if (median_price != null && median_price.length() > 0 && !median_price.equals("null")) {
                Double number = Double.valueOf(median_price);
                DecimalFormat formatter = new DecimalFormat("#,###");
                String formatted = formatter.format(number);
                this.med_ListingPrice = "$" + formatted;
            }

            // Always reassigned, so a missing atCallCenter key resolves from the "0" default.
            this.atCallCenter = FormatUtils.parseBoolean(atAgentCallCenter, false);
            if (nxtFollowUpDT != null && nxtFollowUpDT.length() > 0 && !nxtFollowUpDT.equals("null") && !nxtFollowUpDT.equals("1900-01-01T00:00:00")) {
                this.nextFollowUpDate = LeadData.parseDate(nxtFollowUpDT, true);
            }
            if (lsttouchDT != null && lsttouchDT.length() > 0 && !lsttouchDT.equals("null") && !lsttouchDT.equals("1900-01-01T00:00:00")) {
                this.lastTouchDT = LeadData.parseDate(lsttouchDT, true);
            }
            if (srcID != null && srcID.length() > 0 && !srcID.equals("null")) {
                this.sourceID = srcID;
            }
            if (fcity != null && fcity.length() > 0 && !fcity.equals("null")) {
                this.favoriteCity = fcity;
            }
            if(FormatUtils.isValidString(add1)){
                this.address = add1;
            }
            if(FormatUtils.isValidString(city1)){
                this.city = city1;
            }
            if(FormatUtils.isValidString(state1)){
                this.state = state1;
            }
            if(FormatUtils.isValidString(zip1)){
                this.zip = zip1;
            }
            if(FormatUtils.isValidString(timezone1)){
                this.timezone = timezone1;
            }
            if(FormatUtils.isValidString(firstOptionIDParam)){
                this.FirstOptionID = firstOptionIDParam;
            }
            if(FormatUtils.isValidString(drip_Status)){
                // an unrecognised status keeps the current category
                DripStatus tempDripStatus = this.dripCategory;
                // The switch compares with case-sensitive String.equals, so "active" falls through
                // and keeps the current category.
                switch(drip_Status){
                    case "Active":
                        tempDripStatus = DripStatus.Active;
                        break;
                    case "NotApplicable":
                        tempDripStatus = DripStatus.NotApplicable;
                        break;
                    case "Completed":
                        tempDripStatus = DripStatus.Completed;
                        break;
                    case "Disabled":
                        tempDripStatus = DripStatus.Disabled;
                        break;
                }
                this.dripCategory = tempDripStatus;
            }

            // The final group is copied unconditionally, so each of these fields takes its local
            // default when its key was absent: true for the unsubscribe and incomplete flags,
            // false for buyer, seller, high-value and AI conversation.
            this.unsubscribe_Email = unsubEmail;
            this.unsubscribe_VoiceBlast = unsubVoice;
            this.unsubscribe_Text = unsubText;
            this.sellerLead = isListingAgent;
            this.buyerLead = isBuyerLead;
            this.incompleteLead = isIncompletelead;
            this.firstTimeBuyer = isFirstTimeBuyer;
            this.houseToSell = lookingToSell;
            this.hasOngoingAIConversation = hasOngoingAIConv;
            this.preqMortgage = getPreQualifiedForMortgage;
            this.sellerPropCount = sellerPropCount;
            this.HighValueLead = highValueLeadFlag;
        } catch (Exception e) {
            // Errors are only printed, so callers cannot tell whether a lead was fully parsed.
            e.printStackTrace();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the wire format. Each write must be matched by a read of the same
     * type at the same position in the Parcel constructor, or every later field is misread. Fields
     * not written, such as the validation statuses, dripCategory, currentPipeline, notes,
     * appointments and the auto-track counts, come back with their declared defaults.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(this.officePhone);
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeString(this.email);
        dest.writeString(this.emailCC);
        dest.writeString(this.phone);
        dest.writeString(this.homePhone);
        dest.writeString(this.registeredDate);
        dest.writeString(this.registeredSince);
        dest.writeString(this.mdid);
        dest.writeString(this.avg_ListingPrice);
        dest.writeStringArray(this.labels);
        dest.writeString(this.photoLocation);
        dest.writeString(this.role);
        dest.writeString(this.agentMDID);
        dest.writeInt(this.totalNotes);
        dest.writeInt(this.totalTasks);
        dest.writeInt(this.favCount);
        dest.writeInt(this.viewCount);
        dest.writeInt(this.inquiryCount);
        dest.writeInt(this.ssCount);
        dest.writeInt(this.qualityScore);
        dest.writeInt(this.sellerPropCount);
        dest.writeString(this.listingAgentMDID);
        dest.writeString(this.partnerMDID);
        dest.writeString(this.med_ListingPrice);
        // A presence byte of 1 is followed by the int, while 0 stands alone, which is how a null
        // Integer survives the trip.
        if(this.firstTimeBuyer != null){
            dest.writeByte((byte) 1);
            dest.writeInt(this.firstTimeBuyer);
        } else {
            dest.writeByte((byte) 0);
        }
        if(this.houseToSell != null){
            dest.writeByte((byte) 1);
            dest.writeInt(this.houseToSell);
        } else {
            dest.writeByte((byte) 0);
        }
        if(this.preqMortgage != null){
            dest.writeByte((byte) 1);
            dest.writeInt(this.preqMortgage);
        } else {
            dest.writeByte((byte) 0);
        }
        dest.writeString(this.lastLogin);
        dest.writeString(this.leadStatus);
        dest.writeString(this.favoriteCity);
        dest.writeString(this.sourceID);
        dest.writeString(this.timeframe);
        dest.writeString(this.nextFollowUpDate);
        dest.writeString(this.lastTouchDT);
        dest.writeString(this.FirstOptionID);
        dest.writeString(this.address);
        dest.writeString(this.city);
        dest.writeString(this.state);
        dest.writeString(this.zip);
        dest.writeString(this.timezone);
        dest.writeString(this.discProfile);
        dest.writeInt(this.loginCount);
        dest.writeString(this.lookingForBaths);
        dest.writeString(this.lookingForBeds);
        dest.writeString(this.lookingForCity);
        dest.writeString(this.lookingForPrice);
        dest.writeString(this.searchDescription);
        // Booleans travel as single bytes, 1 for true and 0 for false.
        dest.writeByte((byte) (this.atCallCenter ? 1 : 0));
        dest.writeByte((byte) (this.HighValueLead ? 1 : 0));
        dest.writeByte((byte) (this.unsubscribe_Email ? 1 : 0));
        dest.writeByte((byte) (this.unsubscribe_VoiceBlast ? 1 : 0));
        dest.writeByte((byte) (this.unsubscribe_PreRecordedMessage ? 1 : 0));
        dest.writeByte((byte) (this.unsubscribe_Text ? 1 : 0));
        dest.writeByte((byte) (this.buyerLead ? 1 : 0));
        dest.writeByte((byte) (this.sellerLead ? 1 : 0));
        dest.writeByte((byte) (this.incompleteLead ? 1 : 0));
        dest.writeByte((byte) (this.hasHousesDotNet ? 1 : 0));
        dest.writeString(this.odid);

        // Only these list fields are carried; the PropertyModel lists use typed lists so the
        // reader can rebuild them with PropertyModel.CREATOR.
        dest.writeStringList(this.history);
        dest.writeTypedList(this.propViews);
        dest.writeTypedList(this.favorites);
        dest.writeTypedList(this.inquiries);
        dest.writeStringList(this.sellerProps);
        dest.writeTypedList(this.sellerPropertyDetails);

        dest.writeInt(this.callTotal);
        dest.writeInt(this.alertTotal);
        dest.writeDouble(this.alertClickRate);
        dest.writeDouble(this.alertOpenRate);
        dest.writeInt(this.commTotal);
        dest.writeDouble(this.commClickRate);
        dest.writeDouble(this.commOpenRate);
        // selected is carried so the receiving side sees the same selection state.
        dest.writeByte((byte) (this.selected ? 1 : 0));
        dest.writeTypedList(this.surveyQuestions);
        dest.writeString(this.peakEmailTime);
        dest.writeString(this.commonDeviceType);
        dest.writeString(this.secondaryContactAddress);
        dest.writeString(this.secondaryContactCity);
        dest.writeString(this.secondaryContactName);
        dest.writeString(this.secondaryContactPhone);
        dest.writeString(this.secondaryContactRelationship);
        dest.writeString(this.secondaryContactState);
        dest.writeString(this.secondaryContactZip);
        dest.writeByte((byte) (this.isTOUPPCompliant ? 1 : 0));
    }

    /**
     * Mirrors writeToParcel step by step; adding a field means inserting the read and the write at
     * the same position in both methods.
     */
    protected Lead(Parcel in) {
        this.officePhone = in.readString();
        this.firstName = in.readString();
        this.lastName = in.readString();
        this.email = in.readString();
        this.emailCC = in.readString();
        this.phone = in.readString();
        this.homePhone = in.readString();
        this.registeredDate = in.readString();
        this.registeredSince = in.readString();
        this.mdid = in.readString();
        this.avg_ListingPrice = in.readString();
        // createStringArray pairs with writeStringArray and rebuilds a new array of the same
        // length.
        this.labels = in.createStringArray();
        this.photoLocation = in.readString();
        this.role = in.readString();
        this.agentMDID = in.readString();
        this.totalNotes = in.readInt();
        this.totalTasks = in.readInt();
        this.favCount = in.readInt();
        this.viewCount = in.readInt();
        this.inquiryCount = in.readInt();
        this.ssCount = in.readInt();
        this.qualityScore = in.readInt();
        this.sellerPropCount = in.readInt();
        this.listingAgentMDID = in.readString();
        this.partnerMDID = in.readString();
        this.med_ListingPrice = in.readString();
        // Reads the presence byte first; the int is read only when that byte is non-zero, matching
        // the writer.
        if(in.readByte() == 0){
            this.firstTimeBuyer = null;
        } else {
            this.firstTimeBuyer = in.readInt();
        }
        if(in.readByte() == 0){
            this.houseToSell = null;
        } else {
            this.houseToSell = in.readInt();
        }
        if(in.readByte() == 0){
            this.preqMortgage = null;
        } else {
            this.preqMortgage = in.readInt();
        }
        this.lastLogin = in.readString();
        this.leadStatus = in.readString();
        this.favoriteCity = in.readString();
        this.sourceID = in.readString();
        this.timeframe = in.readString();
        this.nextFollowUpDate = in.readString();
        this.lastTouchDT = in.readString();
        this.FirstOptionID = in.readString();
        this.address = in.readString();
        this.city = in.readString();
        this.state = in.readString();
        this.zip = in.readString();
        this.timezone = in.readString();
        this.discProfile = in.readString();
        this.loginCount = in.readInt();
        this.lookingForBaths = in.readString();
        this.lookingForBeds = in.readString();
        this.lookingForCity = in.readString();
        this.lookingForPrice = in.readString();
        this.searchDescription = in.readString();
        this.atCallCenter = in.readByte() != 0;
        this.HighValueLead = in.readByte() != 0;
        this.unsubscribe_Email = in.readByte() != 0;
        this.unsubscribe_VoiceBlast = in.readByte() != 0;
        this.unsubscribe_PreRecordedMessage = in.readByte() != 0;
        this.unsubscribe_Text = in.readByte() != 0;
        this.buyerLead = in.readByte() != 0;
        this.sellerLead = in.readByte() != 0;
        this.incompleteLead = in.readByte() != 0;
        this.hasHousesDotNet = in.readByte() != 0;
        this.odid = in.readString();

        this.history = in.createStringArrayList();
        // Each typed list is rebuilt through its element's CREATOR, in the same order the writer
        // emitted the lists.
        this.propViews = in.createTypedArrayList(PropertyModel.CREATOR);
        this.favorites = in.createTypedArrayList(PropertyModel.CREATOR);
        this.inquiries = in.createTypedArrayList(PropertyModel.CREATOR);
        this.sellerProps = in.createStringArrayList();
        this.sellerPropertyDetails = in.createTypedArrayList(PropertyModel.CREATOR);

        this.callTotal = in.readInt();
        this.alertTotal = in.readInt();
        this.alertClickRate = in.readDouble();
        this.alertOpenRate = in.readDouble();
        this.commTotal = in.readInt();
        this.commClickRate = in.readDouble();
        this.commOpenRate = in.readDouble();
        this.selected = in.readByte() != 0;
        this.surveyQuestions = in.createTypedArrayList(SurveyQuestion.CREATOR);
        this.peakEmailTime = in.readString();
        this.commonDeviceType = in.readString();
        this.secondaryContactAddress = in.readString();
        this.secondaryContactCity = in.readString();
        this.secondaryContactName = in.readString();
        this.secondaryContactPhone = in.readString();
        this.secondaryContactRelationship = in.readString();
        this.secondaryContactState = in.readString();
        this.secondaryContactZip = in.readString();
        // Last value in the stream, matching the final byte written by writeToParcel.
        this.isTOUPPCompliant = (in.readByte() != 0);
    }

    /**
     * Android uses this static CREATOR to rebuild leads, and arrays of leads, from a parcel.
     */
    public static final Creator<Lead> CREATOR = new Creator<Lead>() {
        @Override
        public Lead createFromParcel(Parcel in) {
            return new Lead(in);
        }

        @Override
        public Lead[] newArray(int size) {
            // Returns an array whose slots are all null; the framework fills them afterwards.
            return new Lead[size];
        }
    };
}
