/*
 * Holds one team member's record, which is filled from JSON by Gson or through the realmSet$
 * setters and read back through the matching realmGet$ getters. save() persists the record to the
 * default Realm database, where mdid is the key. A few role checks sit on top of the data: they
 * compare securityLevel with the numeric constants, and isListingAgent() also reads the listing
 * flag. The ITeamMember methods give callers typed only as that interface the id, display name,
 * email, photo address, initials and a fixed role string. Two shared placeholder members, named
 * Unassigned and Lead Routing, are built once when the class loads.
 */
package com.syvalix.cincagent.model.agent;

import com.syvalix.core.leads.ITeamMember;
import com.google.gson.annotations.SerializedName;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_syvalix_cincagent_model_agent_AgentRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

/**
 * Extending RealmObject and implementing the proxy interface lets Realm map each
 * realmGet$/realmSet$ pair to the stored column of the same name. Serializable lets an instance be
 * written with plain Java serialization. The two static placeholders are never part of that
 * stream, because static fields are not serialized; a deserialized copy of Unassigned is a
 * distinct object, not the shared one.
 */
public class Agent extends RealmObject implements Serializable, ITeamMember,
        com_syvalix_cincagent_model_agent_AgentRealmProxyInterface {
    /**
     * Security levels that the role checks compare with securityLevel using exact ==. isAgent()
     * accepts 10 and 15, isListingAgent() accepts 12, and isPartner() accepts 13. SUPERUSER (25)
     * matches none of the three checks, so an agent at level 25 with the listing flag unset gets
     * false from all of them. A level between these values, such as 11, likewise matches nothing.
     */
    public static final int AGENT = 10;
    public static final int BROKER = 15;
    public static final int LISTING = 12;
    public static final int PARTNER = 13;
    public static final int SUPERUSER = 25;

    /**
     * Shared placeholder built by the private constructor. Its firstName, fullName and mdid all
     * become "Unassigned" and lastName stays empty, so getName() returns "Unassigned", getMDID()
     * returns "Unassigned" and getInitials() returns "U". It is a single static instance with
     * public mutable fields, so a change made through any reference is seen by every other holder.
     */
    public static final Agent Unassigned = new Agent("Unassigned", "Unassigned");
    /**
     * Second shared placeholder. firstName and fullName are "Lead Routing", mdid is
     * "routingengine" and lastName is empty. getInitials() therefore takes only the 'L' from
     * firstName and returns "L". Comparing another agent's getMDID() with "routingengine" is how
     * that agent's id would match this placeholder's id.
     */
    public static final Agent LeadRouting = new Agent("Lead Routing", "routingengine");


    /**
     * Realm primary key. copyToRealmOrUpdate() in save() uses it to find an existing row: two
     * Agent objects with the same mdid end up as one stored row that holds the values from the
     * later save. Realm does not allow the key of an object that is already managed to be changed.
     * Both constructors set it to a non-null string before anything else can read it.
     */
    @PrimaryKey
    public String mdid;

    /**
     * Primitive int, so it can never be null. When the JSON has no value, or a null value, for
     * this key, Gson leaves the constructor's 0 in place, and 0 matches none of the role
     * constants. With a level of 0, isAgent() and isPartner() are false, and isListingAgent() is
     * true only when permListingAgent is TRUE.
     */
    public int securityLevel;

    /**
     * getInitials() reads the first character of firstName and of lastName, and getName() returns
     * fullName exactly as stored. Nothing in this class builds fullName from the two parts.
     * Setting firstName or lastName therefore leaves getName() unchanged, and setting fullName
     * leaves getInitials() unchanged.
     */
    public String firstName;
    public String lastName;
    public String fullName;

    /**
     * email and photoUrl are what getEmail() and getPhotoURL() return. The public constructor
     * starts cellPhone, email, title and photoUrl as empty strings. agentTwillioPhone gets no
     * default, so it stays null until JSON or a setter supplies it.
     */
    public String cellPhone;
    public String agentTwillioPhone;
    public String email;
    public String title;
    public String photoUrl;

    /**
     * Both constructors give address, city, state, zip, status and domainName an empty-string
     * default, so these read as non-null on a fresh object. They are plain text: nothing here
     * checks their format or keeps the address parts consistent with each other.
     */
    public String address;
    public String city;
    public String state;
    public String status;
    public String zip;
    public String domainName;
    /**
     * buyerLead and sellerLead are Boolean wrappers with no default, so each can be null, TRUE or
     * FALSE. Unboxing a null into a boolean throws NullPointerException, so a test should compare
     * with Boolean.TRUE instead.
     */
    public Boolean buyerLead;
    public Boolean sellerLead;
    /**
     * Gson fills this from the JSON key "perm_ListingAgent" rather than from the field name,
     * because the Java name differs from the server's spelling. It is the flag isListingAgent()
     * reads, and that method treats null as FALSE.
     */
    @SerializedName("perm_ListingAgent") public Boolean permListingAgent;

    /**
     * agentDescription, officePhone and canEditSellerSuite start as empty strings.
     * canEditSellerSuite is text, while perm_EditSellerSuite further down is a separate Boolean
     * column, and this class never copies one into the other.
     */
    public String agentDescription;
    public String officePhone;
    public String canEditSellerSuite;
    /**
     * Primitive int with 0 set by both constructors. A missing JSON value keeps that 0 rather than
     * producing null.
     */
    public int featuredOrder;

    /**
     * From here on the fields get no default from either constructor, so every object-typed one
     * starts as null. This class reads them only through their realmGet$ accessors. Each field is
     * also a stored column and a JSON key. Renaming one changes the Realm schema, which an
     * existing database needs a migration for. It also changes the key Gson matches, since only
     * permListingAgent carries an explicit SerializedName.
     */
    public String agentAssigned;
    public String agentStates;
    public Boolean atCallCenter;
    public String becomeMDID;
    public Boolean canGenerateVideoAds;
    public Boolean canPostCL;
    public Boolean chatNotify;
    public String companyName;
    public Boolean contactInfoNotify;
    public String createDate;
    public String createdBy;
    /**
     * Nullable Float. Assigning it to a primitive float unboxes it, which throws
     * NullPointerException when the value is absent, so callers must check for null first.
     */
    public Float customCommissionRate;
    public Boolean dailySummary;
    public String defaultAnswerMachineAudio;
    public String defaultCallMethod;
    public String defaultLoginSection;
    public Boolean devilEnabled;
    public Boolean doNotCall_CellPhone;
    public String emailCC;
    public Boolean enableBlog;
    public String enumLeadAlertCallPhoneType;
    public String externalKey;
    public String facebookUrl;
    public Boolean featureProperties;
    public Boolean flag_ISA;
    public Boolean flag_OSA;
    public String focusedOrganizerDID;
    /**
     * Nullable Integer, like infusionsoftID, medianListingPrice, propertyViewsAlertCount, rowID
     * and yearsOfExperience below. Arithmetic on any of them unboxes the value and throws when it
     * is null.
     */
    public Integer gmtOffset;
    public String homePageFeatured;
    public String homePhone;
    public String iaFrequency;
    public Integer infusionsoftID;
    public Boolean isExternalTOUPPCompliant;
    public Boolean isTOUPPCompliant;
    /**
     * Every lR_ field except lR_FishPond is a String, including those whose names mention counts,
     * caps, prices or hours. A caller that compares, adds or sorts them must parse them first and
     * must handle null and text that is not a number. This class never parses any of them.
     */
    public String lR_AgentMDID;
    public String lR_AppointmentsInc;
    public String lR_AutoReassign;
    public String lR_CityCSV;
    public String lR_CurLeads;
    /**
     * lR_EndHour and lR_StartHour each sit beside seven day-suffixed fields. All eight are
     * independent columns, and nothing here falls back from a day's value to the general one. Any
     * such fallback has to be done by the caller.
     */
    public String lR_EndHour;
    public String lR_EndHour_Friday;
    public String lR_EndHour_Monday;
    public String lR_EndHour_Saturday;
    public String lR_EndHour_Sunday;
    public String lR_EndHour_Thursday;
    public String lR_EndHour_Tuesday;
    public String lR_EndHour_Wednesday;
    public String lR_ExclusiveSourceCSV;
    public Boolean lR_FishPond;
    public String lR_Friday;
    public String lR_HouseToSell;
    public String lR_LA_AlertCC;
    public String lR_LA_CityCSV;
    public String lR_LA_CurLeads;
    public String lR_LA_ExclusiveSourceCSV;
    public String lR_LA_LeadCap;
    public String lR_LA_LeadCount;
    public String lR_LA_MaxLeads;
    public String lR_LA_MaxPrice;
    public String lR_LA_MinPrice;
    public String lR_LA_Status;
    public String lR_LastLeadDT;
    public String lR_LeadAlertCall;
    public String lR_LeadCap;
    public String lR_LeadCount;
    public String lR_MaxLeads;
    public String lR_MaxPrice;
    public String lR_Max_Transactions;
    public String lR_MinPrice;
    public String lR_Min_Transactions;
    public String lR_Monday;
    public String lR_Prequalified;
    public String lR_ReassignOnly;
    public String lR_Saturday;
    public String lR_SellerLeadsOnly;
    public String lR_SourceCSV;
    public String lR_SourceIncludeCSV;
    public String lR_StartHour;
    public String lR_StartHour_Friday;
    public String lR_StartHour_Monday;
    public String lR_StartHour_Saturday;
    public String lR_StartHour_Sunday;
    public String lR_StartHour_Thursday;
    public String lR_StartHour_Tuesday;
    public String lR_StartHour_Wednesday;
    public String lR_State;
    public String lR_Status;
    public String lR_Sunday;
    public String lR_Thursday;
    public String lR_Tuesday;
    public String lR_Wednesday;
    /**
     * Date-like values such as lastLogin, createDate and lR_LastLeadDT are kept as unparsed
     * strings. Ordering them as text is only correct if every value uses the same fixed-width
     * format.
     */
    public String lastLogin;
    public String leadAlertCC;
    public String leadSummaryFreq;
    public String licenseNumber;
    public String listingAgentID;
    /**
     * listingAgentID, listingAgentId1 and listingAgentMDID are three separate columns, and the
     * isListingAgent() check reads none of them. Setting one does not update the others.
     */
    public String listingAgentId1;
    public String listingAgentMDID;
    public String loanApplicationLink;
    /**
     * Nullable Integer. A null here means no value was parsed or set, which differs from a stored
     * 0.
     */
    public Integer medianListingPrice;
    public String messageSignature;
    /**
     * minSecLevel is text and takes no part in the role checks. Those checks read only the int
     * securityLevel and the permListingAgent flag.
     */
    public String minSecLevel;
    /**
     * The on_ flags, mostly in Email, Push and SMS triples, are nullable Booleans with no default,
     * so each starts as null. Test them the way isListingAgent() tests its flag, with
     * Boolean.TRUE.equals(...), because unboxing a null in an if condition throws.
     */
    public Boolean notification_Reminder;
    public Boolean on_AppointmentEvent_Email;
    public Boolean on_AppointmentEvent_Push;
    public Boolean on_AppointmentEvent_SMS;
    public Boolean on_AppointmentRequest_Email;
    public Boolean on_AppointmentRequest_Push;
    public Boolean on_AppointmentRequest_SMS;
    public Boolean on_AutoAssignAwayLeads;
    public Boolean on_BCAnyPropView_Email;
    public Boolean on_BCAnyPropView_Push;
    public Boolean on_BCAnyPropView_SMS;
    public Boolean on_BCFavoriteProp_Email;
    public Boolean on_BCFavoriteProp_Push;
    public Boolean on_BCFavoriteProp_SMS;
    public Boolean on_BCLogIn_Email;
    public Boolean on_BCLogIn_Push;
    public Boolean on_BCLogIn_SMS;
    public Boolean on_BCOpenEmail_Email;
    public Boolean on_BCOpenEmail_Push;
    public Boolean on_BCOpenEmail_SMS;
    public Boolean on_BCPropInquiry_Email;
    public Boolean on_BCPropInquiry_Push;
    public Boolean on_BCPropInquiry_SMS;
    public Boolean on_BCPropSunset_Email;
    public Boolean on_BCPropSunset_Push;
    public Boolean on_BCPropSunset_SMS;
    public Boolean on_BCSamePropView_Email;
    public Boolean on_BCSamePropView_Push;
    public Boolean on_BCSamePropView_SMS;
    public Boolean on_BCUpdatedPhone_Email;
    public Boolean on_BCUpdatedPhone_Push;
    public Boolean on_BCUpdatedPhone_SMS;
    public Boolean on_Chat_Email;
    public Boolean on_Chat_Push;
    public Boolean on_Chat_SMS;
    public Boolean on_ContactChangeAlert_Email;
    public Boolean on_ContactChangeAlert_Push;
    public Boolean on_ContactChangeAlert_SMS;
    public Boolean on_CorefactInteraction_Email;
    public Boolean on_CorefactInteraction_Push;
    public Boolean on_CorefactInteraction_SMS;
    public Boolean on_DetailedSupportTeamInfo;
    public Boolean on_DialerSummaryReport;
    public Boolean on_Emails_Email;
    public Boolean on_Emails_Push;
    public Boolean on_Emails_SMS;
    public Boolean on_HighPropertyView_Email;
    public Boolean on_HighPropertyView_Push;
    public Boolean on_HighPropertyView_SMS;
    public Boolean on_Inquiry_Email;
    public Boolean on_Inquiry_Push;
    public Boolean on_Inquiry_SMS;
    public Boolean on_LaunchpadSummary_Email;
    public Boolean on_LaunchpadSummary_Push;
    public Boolean on_LaunchpadSummary_SMS;
    public Boolean on_LeadLoginAlert_Email;
    public Boolean on_LeadLoginAlert_Push;
    public Boolean on_LeadLoginAlert_SMS;
    public Boolean on_LeadReassign_Email;
    public Boolean on_LeadReassign_Push;
    public Boolean on_LeadReassign_SMS;
    public Boolean on_MailerCampaign;
    public Boolean on_MassActionConfirmation_Email;
    public Boolean on_MassActionConfirmation_Push;
    public Boolean on_MassActionConfirmation_SMS;
    public Boolean on_MassEmailConfirmation_Email;
    public Boolean on_MassEmailConfirmation_Push;
    public Boolean on_MassEmailConfirmation_SMS;
    public Boolean on_MassTextConfirmation_Email;
    public Boolean on_MassTextConfirmation_Push;
    public Boolean on_MassTextConfirmation_SMS;
    public Boolean on_NewLeads_Email;
    public Boolean on_NewLeads_Push;
    public Boolean on_NewLeads_SMS;
    public Boolean on_NewNote_Email;
    public Boolean on_NewNote_Push;
    public Boolean on_NewNote_SMS;
    public Boolean on_NewProperty_Email;
    public Boolean on_NewProperty_Push;
    public Boolean on_NewProperty_SMS;
    public Boolean on_NewTask_Email;
    public Boolean on_NewTask_Push;
    public Boolean on_NewTask_SMS;
    public Boolean on_PlainTextEmail;
    public Boolean on_PlanTasks_Email;
    public Boolean on_PlanTasks_Push;
    public Boolean on_PlanTasks_SMS;
    public Boolean on_PropertyAlerts;
    public Boolean on_PropertyAlerts_AutoDisabled;
    public Boolean on_PropertyViewsAlert;
    public Boolean on_PropertyViewsNotes;
    public Boolean on_Recommendation_Email;
    public Boolean on_Recommendation_Push;
    public Boolean on_Recommendation_SMS;
    public Boolean on_Reminders_Email;
    public Boolean on_Reminders_Push;
    public Boolean on_Reminders_SMS;
    public Boolean on_RequestShowing_Email;
    public Boolean on_RequestShowing_Push;
    public Boolean on_RequestShowing_SMS;
    public Boolean on_SMS_Email;
    public Boolean on_SMS_Push;
    public Boolean on_SMS_SMS;
    public Boolean on_Thread_Email;
    public Boolean on_Thread_Push;
    public Boolean on_ThreadedMessage_Email;
    public Boolean on_ThreadedMessage_Push;
    public Boolean on_UnsubscribedAlert_Email;
    public Boolean on_UnsubscribedAlert_Push;
    public Boolean on_UnsubscribedAlert_SMS;
    public Boolean on_UnworkedLeads_Email;
    public Boolean on_UnworkedLeads_Push;
    public Boolean on_UnworkedLeads_SMS;
    public Boolean on_UpcomingAppointment_Email;
    public Boolean on_UpcomingAppointment_Push;
    public Boolean on_UpcomingAppointment_SMS;
    public Boolean on_UserUsageReport;
    public Boolean openAppSelection;
    /**
     * These perm_ flags are separate columns from permListingAgent, the field that maps to the
     * JSON key "perm_ListingAgent". isListingAgent() reads only permListingAgent. None of these
     * flags affects isAgent(), isPartner() or getRole().
     */
    public Boolean perm_AdvancedImport;
    public Boolean perm_AgentPronto;
    public Boolean perm_AutomaticallyDripLeads;
    public Boolean perm_BecomeUser;
    public Boolean perm_BehavioralCommunications;
    public Boolean perm_CallCenter;
    public Boolean perm_CanAssign;
    public Boolean perm_EditLabels;
    public Boolean perm_EditNotes;
    public Boolean perm_EditSellerSuite;
    public Boolean perm_EditSource;
    public Boolean perm_EditTasks;
    public Boolean perm_ExportLeads;
    public Boolean perm_Plans;
    public Boolean perm_Remarketing;
    public Boolean perm_SeeAgentNotes;
    public Boolean perm_TeamLeader;
    public Boolean perm_ViewLeadRouting;
    public String photoLocation;
    public String preferredContactMethod;
    public String primaryArea;
    public Integer propertyViewsAlertCount;
    public Boolean receiveText;
    public Boolean recruitLead;
    /**
     * rowID is an ordinary nullable column. Realm identifies rows by mdid, so two agents with the
     * same rowID and different mdid values are stored as two rows.
     */
    public Integer rowID;
    /**
     * Text form kept beside the numeric securityLevel. It starts empty and is never derived from
     * securityLevel, so the two can disagree, and the role checks ignore this one.
     */
    public String securityLevelAsType;
    public String siteID;
    /**
     * The stored column and the JSON key use this spelling exactly as written. A value arriving
     * under any other spelling is not matched to this field.
     */
    public String socailUrls;
    public String subDomain;
    public String subdomainSource;
    public String teamName;
    public String thirdAssignedMDID;
    public String twitterUrl;
    public Boolean unsubscribe_Email;
    public Boolean unsubscribe_PrerecordedMessage;
    public Boolean unsubscribe_Push;
    public Boolean unsubscribe_Text;
    public Boolean useTwilioCallerId;
    /**
     * validCellPhone and cellPhone are independent columns. Nothing here copies or checks one
     * against the other.
     */
    public String validCellPhone;
    /**
     * Nullable Integer with no default. Unboxing it while it is absent throws
     * NullPointerException.
     */
    public Integer yearsOfExperience;

    /**
     * No-argument constructor that Gson and Realm call when they create instances. It gives the
     * core profile fields non-null defaults. An agent whose JSON lacks those keys therefore still
     * yields empty strings from getName(), getEmail() and getPhotoURL(), and getInitials() does
     * not fail.
     */
    public Agent() {
        // When Realm instantiates its proxy subclass, this call gives the object its Realm context
        // before any of the setter calls below run. On a plain new Agent() the check is false and
        // nothing is injected.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Defaults are written through the realmSet$ setters rather than to the fields, so a proxy
        // instance receives them by the same path as later writes.
        realmSet$officePhone("");
        realmSet$agentDescription("");
        realmSet$title("");
        realmSet$photoUrl("");
        realmSet$canEditSellerSuite("");
        // isListingAgent() reads this flag, which starts as a real Boolean rather than
        // null.
        realmSet$permListingAgent(Boolean.FALSE);

        // featuredOrder and securityLevel are primitives and would be 0 anyway. Setting them here
        // keeps all the defaults the getters depend on in one run of calls.
        realmSet$featuredOrder(0);

        realmSet$mdid("");
        realmSet$domainName("");
        realmSet$securityLevel(0);
        realmSet$securityLevelAsType("");

        // getInitials() calls isEmpty() on both names, so it needs non-null strings. With these
        // defaults a freshly built agent has initials equal to an empty string rather than
        // failing.
        realmSet$firstName("");
        realmSet$lastName("");
        realmSet$fullName("");
        realmSet$email("");
        realmSet$cellPhone("");

        realmSet$address("");
        realmSet$city("");
        realmSet$state("");
        realmSet$zip("");
        realmSet$status("");
    }

    /**
     * Builds the two static placeholders. It repeats the public constructor's defaults instead of
     * calling this(), and it has no proxy check. A private constructor is reached only through new
     * Agent(...) inside this class, and the instance created that way is never a proxy subclass.
     */
    private Agent(String firstName, String mdid) {
        realmSet$officePhone("");
        realmSet$agentDescription("");
        realmSet$title("");
        realmSet$photoUrl("");
        realmSet$canEditSellerSuite("");
        // With this flag FALSE and securityLevel left at 0, both placeholders get false from
        // isListingAgent(), isAgent() and isPartner().
        realmSet$permListingAgent(Boolean.FALSE);

        realmSet$featuredOrder(0);

        realmSet$mdid("");
        realmSet$domainName("");
        realmSet$securityLevel(0);
        realmSet$securityLevelAsType("");

        realmSet$firstName("");
        realmSet$lastName("");
        realmSet$fullName("");
        realmSet$email("");
        realmSet$cellPhone("");

        realmSet$address("");
        realmSet$city("");
        realmSet$state("");
        realmSet$zip("");
        realmSet$status("");
        // These three writes must come after the defaults above, or the defaults would wipe them
        // out. firstName and fullName both receive the display text and mdid receives the key. For
        // Unassigned, all three end up as "Unassigned". lastName stays empty.
        realmSet$firstName(firstName);
        realmSet$fullName(firstName);
        realmSet$mdid(mdid);
    }

    /**
     * True for an exact securityLevel of LISTING (12), or for any level when permListingAgent is
     * set. A level of 10 with the flag TRUE is therefore a listing agent, while 12 with the flag
     * FALSE still is one too. A null permListingAgent is treated as FALSE here.
     */
    public boolean isListingAgent() {
        // The level test is an exact ==, so BROKER (15) or SUPERUSER (25) counts as a listing
        // agent only through the flag. Java evaluates || from left to right and stops at the first
        // true, so the flag is read only when the level is not 12.
        return realmGet$securityLevel() == LISTING || Boolean.TRUE.equals(realmGet$permListingAgent());
    }

    /**
     * True for exactly 10 or 15. A level of 12, 13, 25 or 0 returns false. The checks are not
     * exclusive: a level-15 agent with the listing flag TRUE is true for both isAgent() and
     * isListingAgent().
     */
    public boolean isAgent() {
        return realmGet$securityLevel() == AGENT || realmGet$securityLevel() == BROKER;
    }

    /**
     * Exact match on 13 only. It ignores every perm_ flag and permListingAgent. Since 13 differs
     * from 10, 12 and 15, a partner-level agent is never isAgent() true, and it is
     * isListingAgent() true only through the flag.
     */
    public boolean isPartner() {
        return realmGet$securityLevel() == PARTNER;
    }

    /**
     * Writes this object to the default Realm inside a synchronous write transaction, then
     * releases the Realm reference it opened. Realm must already be initialised with a default
     * configuration. The write runs on the calling thread and blocks it until the commit. This
     * object stays unmanaged, so changes made to it afterwards are stored only by calling save()
     * again.
     */
    public void save() {
        // getDefaultInstance() returns a reference-counted instance for the current thread. The
        // close() at the end releases this one reference, so each call here is paired with exactly
        // one close().
        Realm defaultInstance = Realm.getDefaultInstance();


        // Local alias through which the transaction lambda reaches this object. A lambda body
        // keeps the enclosing this, so the alias refers to the same instance.
        Agent agent = this;
        // executeTransaction starts a write, runs the lambda and commits it. If the lambda throws,
        // the write is cancelled and the exception is rethrown to the caller, so no partly written
        // agent row is kept.
        defaultInstance.executeTransaction(realm -> {
            // Inserts a new row when no row has this mdid. Otherwise it overwrites every column of
            // the existing row, including columns that are null on this object, so saving a partly
            // filled agent clears values stored earlier. The managed copy it returns is not used
            // outside the lambda.
            Agent managed = realm.copyToRealmOrUpdate(agent);
        });
        // Releases the reference taken at the start of the method. After this, only the stored row
        // remains as the result of the save.
        defaultInstance.close();
    }

    /**
     * Returns the primary-key value unchanged, for example "routingengine" for the LeadRouting
     * placeholder. Code that checks for a specific id compares against this value.
     */
    @Override
    public String getMDID() {
        return realmGet$mdid();
    }

    /**
     * Returns fullName as stored rather than joining the parts. An agent with firstName "Sam",
     * lastName "Reed" and an empty fullName gets "" from here, while getInitials() still returns
     * "SR".
     */
    @Override
    public String getName() {
        return realmGet$fullName();
    }

    /**
     * Returns the stored email column without any format check. It is the empty default from
     * either constructor until JSON or a setter replaces it.
     */
    @Override
    public String getEmail() {
        return realmGet$email();
    }

    /**
     * Returns photoUrl only. The separate photoLocation column is not consulted, so a record that
     * fills only photoLocation yields the photoUrl default here.
     */
    @Override
    public String getPhotoURL() {
        return realmGet$photoUrl();
    }

    /**
     * Always the literal "Agent", whatever securityLevel holds. A broker (15), a partner (13) and
     * both placeholders all report the same role. Code that needs the level must use isAgent(),
     * isPartner() or isListingAgent() instead.
     */
    @Override
    public String getRole() {
        return "Agent";
    }

    /**
     * Builds at most two characters: the first char of firstName, then the first char of lastName,
     * each skipped when that name is empty. "Sam" and "Reed" give "SR", and the Unassigned
     * placeholder gives "U". Both names must be non-null, because isEmpty() is called on each. The
     * constructors ensure that until a setter or parsed JSON stores null. Letters keep the case
     * they were stored in.
     */
    @Override
    public String getInitials() {
        // Adding a char to a String appends the character itself, not its numeric code, so "" plus
        // 'S' yields "S". Appending to this running string puts the first-name letter before the
        // last-name letter.
        String temp = "";
        if (!realmGet$firstName().isEmpty())
            temp += realmGet$firstName().charAt(0);
        if (!realmGet$lastName().isEmpty())
            temp += realmGet$lastName().charAt(0);

        // With both names empty, nothing is appended and the result is an empty string.
        return temp;
    }

    /**
     * On an unmanaged object each realmGet$ accessor from here on returns its field. Realm's proxy
     * subclass overrides them to read the stored column instead. The methods above call these
     * accessors rather than the fields, so they see the right value in both cases. On a managed
     * object, Realm only permits these calls on the thread that owns its Realm instance.
     */
    @Override
    public String realmGet$address() {
        return address;
    }

    @Override
    public String realmGet$agentAssigned() {
        return agentAssigned;
    }

    @Override
    public String realmGet$agentDescription() {
        return agentDescription;
    }

    @Override
    public String realmGet$agentStates() {
        return agentStates;
    }

    @Override
    public String realmGet$agentTwillioPhone() {
        return agentTwillioPhone;
    }

    /**
     * Returns a Boolean that may be null as well as TRUE or FALSE. Callers should compare it with
     * Boolean.TRUE rather than unbox it.
     */
    @Override
    public Boolean realmGet$atCallCenter() {
        return atCallCenter;
    }

    @Override
    public String realmGet$becomeMDID() {
        return becomeMDID;
    }

    @Override
    public Boolean realmGet$buyerLead() {
        return buyerLead;
    }

    /**
     * Text value that starts empty from the constructors. It is independent of
     * perm_EditSellerSuite, which this class never reads alongside it.
     */
    @Override
    public String realmGet$canEditSellerSuite() {
        return canEditSellerSuite;
    }

    @Override
    public Boolean realmGet$canGenerateVideoAds() {
        return canGenerateVideoAds;
    }

    @Override
    public Boolean realmGet$canPostCL() {
        return canPostCL;
    }

    @Override
    public String realmGet$cellPhone() {
        return cellPhone;
    }

    @Override
    public Boolean realmGet$chatNotify() {
        return chatNotify;
    }

    @Override
    public String realmGet$city() {
        return city;
    }

    @Override
    public String realmGet$companyName() {
        return companyName;
    }

    @Override
    public Boolean realmGet$contactInfoNotify() {
        return contactInfoNotify;
    }

    @Override
    public String realmGet$createDate() {
        return createDate;
    }

    @Override
    public String realmGet$createdBy() {
        return createdBy;
    }

    /**
     * May return null. Unboxing the result into a float without a null check throws
     * NullPointerException.
     */
    @Override
    public Float realmGet$customCommissionRate() {
        return customCommissionRate;
    }

    @Override
    public Boolean realmGet$dailySummary() {
        return dailySummary;
    }

    @Override
    public String realmGet$defaultAnswerMachineAudio() {
        return defaultAnswerMachineAudio;
    }

    @Override
    public String realmGet$defaultCallMethod() {
        return defaultCallMethod;
    }

    @Override
    public String realmGet$defaultLoginSection() {
        return defaultLoginSection;
    }

    @Override
    public Boolean realmGet$devilEnabled() {
        return devilEnabled;
    }

    @Override
    public Boolean realmGet$doNotCall_CellPhone() {
        return doNotCall_CellPhone;
    }

    /**
     * Starts as an empty string from both constructors. Nothing in this class joins it with
     * subDomain or subdomainSource.
     */
    @Override
    public String realmGet$domainName() {
        return domainName;
    }

    /**
     * getEmail() delegates here, so on a managed object the ITeamMember getter also reads the
     * stored column.
     */
    @Override
    public String realmGet$email() {
        return email;
    }

    @Override
    public String realmGet$emailCC() {
        return emailCC;
    }

    @Override
    public Boolean realmGet$enableBlog() {
        return enableBlog;
    }

    @Override
    public String realmGet$enumLeadAlertCallPhoneType() {
        return enumLeadAlertCallPhoneType;
    }

    @Override
    public String realmGet$externalKey() {
        return externalKey;
    }

    @Override
    public String realmGet$facebookUrl() {
        return facebookUrl;
    }

    @Override
    public Boolean realmGet$featureProperties() {
        return featureProperties;
    }

    /**
     * Primitive return, so it never returns null. A value never set reads as the constructors' 0.
     */
    @Override
    public int realmGet$featuredOrder() {
        return featuredOrder;
    }

    /**
     * getInitials() calls this twice, once for the emptiness test and once for charAt, so on a
     * managed object both calls read the stored column.
     */
    @Override
    public String realmGet$firstName() {
        return firstName;
    }

    @Override
    public Boolean realmGet$flag_ISA() {
        return flag_ISA;
    }

    @Override
    public Boolean realmGet$flag_OSA() {
        return flag_OSA;
    }

    @Override
    public String realmGet$focusedOrganizerDID() {
        return focusedOrganizerDID;
    }

    /**
     * getName() returns exactly this value. For the placeholders it is "Unassigned" or "Lead
     * Routing", because the private constructor copies firstName into it.
     */
    @Override
    public String realmGet$fullName() {
        return fullName;
    }

    /**
     * Nullable Integer. Any offset arithmetic must first handle a null result, which is what an
     * agent whose JSON lacked the key returns.
     */
    @Override
    public Integer realmGet$gmtOffset() {
        return gmtOffset;
    }

    @Override
    public String realmGet$homePageFeatured() {
        return homePageFeatured;
    }

    @Override
    public String realmGet$homePhone() {
        return homePhone;
    }

    @Override
    public String realmGet$iaFrequency() {
        return iaFrequency;
    }

    @Override
    public Integer realmGet$infusionsoftID() {
        return infusionsoftID;
    }

    @Override
    public Boolean realmGet$isExternalTOUPPCompliant() {
        return isExternalTOUPPCompliant;
    }

    @Override
    public Boolean realmGet$isTOUPPCompliant() {
        return isTOUPPCompliant;
    }

    /**
     * Every lR_ getter returns raw text or null except the lR_FishPond one. Parsing and validation
     * are left entirely to the caller.
     */
    @Override
    public String realmGet$lR_AgentMDID() {
        return lR_AgentMDID;
    }

    @Override
    public String realmGet$lR_AppointmentsInc() {
        return lR_AppointmentsInc;
    }

    @Override
    public String realmGet$lR_AutoReassign() {
        return lR_AutoReassign;
    }

    @Override
    public String realmGet$lR_CityCSV() {
        return lR_CityCSV;
    }

    @Override
    public String realmGet$lR_CurLeads() {
        return lR_CurLeads;
    }

    /**
     * The general end value and the day-suffixed ones are read independently. Which one applies on
     * a given day is decided outside this class.
     */
    @Override
    public String realmGet$lR_EndHour() {
        return lR_EndHour;
    }

    @Override
    public String realmGet$lR_EndHour_Friday() {
        return lR_EndHour_Friday;
    }

    @Override
    public String realmGet$lR_EndHour_Monday() {
        return lR_EndHour_Monday;
    }

    @Override
    public String realmGet$lR_EndHour_Saturday() {
        return lR_EndHour_Saturday;
    }

    @Override
    public String realmGet$lR_EndHour_Sunday() {
        return lR_EndHour_Sunday;
    }

    @Override
    public String realmGet$lR_EndHour_Thursday() {
        return lR_EndHour_Thursday;
    }

    @Override
    public String realmGet$lR_EndHour_Tuesday() {
        return lR_EndHour_Tuesday;
    }

    @Override
    public String realmGet$lR_EndHour_Wednesday() {
        return lR_EndHour_Wednesday;
    }

    @Override
    public String realmGet$lR_ExclusiveSourceCSV() {
        return lR_ExclusiveSourceCSV;
    }

    /**
     * The only Boolean in the lR_ group. It can be null as well as TRUE or FALSE.
     */
    @Override
    public Boolean realmGet$lR_FishPond() {
        return lR_FishPond;
    }

    @Override
    public String realmGet$lR_Friday() {
        return lR_Friday;
    }

    @Override
    public String realmGet$lR_HouseToSell() {
        return lR_HouseToSell;
    }

    @Override
    public String realmGet$lR_LA_AlertCC() {
        return lR_LA_AlertCC;
    }

    @Override
    public String realmGet$lR_LA_CityCSV() {
        return lR_LA_CityCSV;
    }

    @Override
    public String realmGet$lR_LA_CurLeads() {
        return lR_LA_CurLeads;
    }

    @Override
    public String realmGet$lR_LA_ExclusiveSourceCSV() {
        return lR_LA_ExclusiveSourceCSV;
    }

    @Override
    public String realmGet$lR_LA_LeadCap() {
        return lR_LA_LeadCap;
    }

    @Override
    public String realmGet$lR_LA_LeadCount() {
        return lR_LA_LeadCount;
    }

    @Override
    public String realmGet$lR_LA_MaxLeads() {
        return lR_LA_MaxLeads;
    }

    @Override
    public String realmGet$lR_LA_MaxPrice() {
        return lR_LA_MaxPrice;
    }

    @Override
    public String realmGet$lR_LA_MinPrice() {
        return lR_LA_MinPrice;
    }

    @Override
    public String realmGet$lR_LA_Status() {
        return lR_LA_Status;
    }

    @Override
    public String realmGet$lR_LastLeadDT() {
        return lR_LastLeadDT;
    }

    @Override
    public String realmGet$lR_LeadAlertCall() {
        return lR_LeadAlertCall;
    }

    @Override
    public String realmGet$lR_LeadCap() {
        return lR_LeadCap;
    }

    @Override
    public String realmGet$lR_LeadCount() {
        return lR_LeadCount;
    }

    @Override
    public String realmGet$lR_MaxLeads() {
        return lR_MaxLeads;
    }

    @Override
    public String realmGet$lR_MaxPrice() {
        return lR_MaxPrice;
    }

    @Override
    public String realmGet$lR_Max_Transactions() {
        return lR_Max_Transactions;
    }

    @Override
    public String realmGet$lR_MinPrice() {
        return lR_MinPrice;
    }

    @Override
    public String realmGet$lR_Min_Transactions() {
        return lR_Min_Transactions;
    }

    @Override
    public String realmGet$lR_Monday() {
        return lR_Monday;
    }

    @Override
    public String realmGet$lR_Prequalified() {
        return lR_Prequalified;
    }

    @Override
    public String realmGet$lR_ReassignOnly() {
        return lR_ReassignOnly;
    }

    @Override
    public String realmGet$lR_Saturday() {
        return lR_Saturday;
    }

    @Override
    public String realmGet$lR_SellerLeadsOnly() {
        return lR_SellerLeadsOnly;
    }

    @Override
    public String realmGet$lR_SourceCSV() {
        return lR_SourceCSV;
    }

    @Override
    public String realmGet$lR_SourceIncludeCSV() {
        return lR_SourceIncludeCSV;
    }

    /**
     * Like lR_EndHour, the general start value sits beside seven day-suffixed ones with no
     * fallback between them.
     */
    @Override
    public String realmGet$lR_StartHour() {
        return lR_StartHour;
    }

    @Override
    public String realmGet$lR_StartHour_Friday() {
        return lR_StartHour_Friday;
    }

    @Override
    public String realmGet$lR_StartHour_Monday() {
        return lR_StartHour_Monday;
    }

    @Override
    public String realmGet$lR_StartHour_Saturday() {
        return lR_StartHour_Saturday;
    }

    @Override
    public String realmGet$lR_StartHour_Sunday() {
        return lR_StartHour_Sunday;
    }

    @Override
    public String realmGet$lR_StartHour_Thursday() {
        return lR_StartHour_Thursday;
    }

    @Override
    public String realmGet$lR_StartHour_Tuesday() {
        return lR_StartHour_Tuesday;
    }

    @Override
    public String realmGet$lR_StartHour_Wednesday() {
        return lR_StartHour_Wednesday;
    }

    @Override
    public String realmGet$lR_State() {
        return lR_State;
    }

    @Override
    public String realmGet$lR_Status() {
        return lR_Status;
    }

    @Override
    public String realmGet$lR_Sunday() {
        return lR_Sunday;
    }

    @Override
    public String realmGet$lR_Thursday() {
        return lR_Thursday;
    }

    @Override
    public String realmGet$lR_Tuesday() {
        return lR_Tuesday;
    }

    @Override
    public String realmGet$lR_Wednesday() {
        return lR_Wednesday;
    }

    @Override
    public String realmGet$lastLogin() {
        return lastLogin;
    }

    /**
     * The second input to getInitials(), which skips it when the result is empty. Both
     * placeholders hit that case, since their last name is always empty.
     */
    @Override
    public String realmGet$lastName() {
        return lastName;
    }

    @Override
    public String realmGet$leadAlertCC() {
        return leadAlertCC;
    }

    @Override
    public String realmGet$leadSummaryFreq() {
        return leadSummaryFreq;
    }

    @Override
    public String realmGet$licenseNumber() {
        return licenseNumber;
    }

    @Override
    public String realmGet$listingAgentID() {
        return listingAgentID;
    }

    @Override
    public String realmGet$listingAgentId1() {
        return listingAgentId1;
    }

    @Override
    public String realmGet$listingAgentMDID() {
        return listingAgentMDID;
    }

    @Override
    public String realmGet$loanApplicationLink() {
        return loanApplicationLink;
    }

    /**
     * getMDID() and the primary-key lookup in save() both depend on this value. Both constructors
     * set it to a non-null string.
     */
    @Override
    public String realmGet$mdid() {
        return mdid;
    }

    @Override
    public Integer realmGet$medianListingPrice() {
        return medianListingPrice;
    }

    @Override
    public String realmGet$messageSignature() {
        return messageSignature;
    }

    @Override
    public String realmGet$minSecLevel() {
        return minSecLevel;
    }

    @Override
    public Boolean realmGet$notification_Reminder() {
        return notification_Reminder;
    }

    @Override
    public String realmGet$officePhone() {
        return officePhone;
    }

    /**
     * The on_ getters return nullable Booleans with no default. A flag that was never parsed or
     * set reads as null, which is neither TRUE nor FALSE.
     */
    @Override
    public Boolean realmGet$on_AppointmentEvent_Email() {
        return on_AppointmentEvent_Email;
    }

    @Override
    public Boolean realmGet$on_AppointmentEvent_Push() {
        return on_AppointmentEvent_Push;
    }

    @Override
    public Boolean realmGet$on_AppointmentEvent_SMS() {
        return on_AppointmentEvent_SMS;
    }

    @Override
    public Boolean realmGet$on_AppointmentRequest_Email() {
        return on_AppointmentRequest_Email;
    }

    @Override
    public Boolean realmGet$on_AppointmentRequest_Push() {
        return on_AppointmentRequest_Push;
    }

    @Override
    public Boolean realmGet$on_AppointmentRequest_SMS() {
        return on_AppointmentRequest_SMS;
    }

    @Override
    public Boolean realmGet$on_AutoAssignAwayLeads() {
        return on_AutoAssignAwayLeads;
    }

    @Override
    public Boolean realmGet$on_BCAnyPropView_Email() {
        return on_BCAnyPropView_Email;
    }

    @Override
    public Boolean realmGet$on_BCAnyPropView_Push() {
        return on_BCAnyPropView_Push;
    }

    @Override
    public Boolean realmGet$on_BCAnyPropView_SMS() {
        return on_BCAnyPropView_SMS;
    }

    @Override
    public Boolean realmGet$on_BCFavoriteProp_Email() {
        return on_BCFavoriteProp_Email;
    }

    @Override
    public Boolean realmGet$on_BCFavoriteProp_Push() {
        return on_BCFavoriteProp_Push;
    }

    @Override
    public Boolean realmGet$on_BCFavoriteProp_SMS() {
        return on_BCFavoriteProp_SMS;
    }

    @Override
    public Boolean realmGet$on_BCLogIn_Email() {
        return on_BCLogIn_Email;
    }

    @Override
    public Boolean realmGet$on_BCLogIn_Push() {
        return on_BCLogIn_Push;
    }

    @Override
    public Boolean realmGet$on_BCLogIn_SMS() {
        return on_BCLogIn_SMS;
    }

    @Override
    public Boolean realmGet$on_BCOpenEmail_Email() {
        return on_BCOpenEmail_Email;
    }

    @Override
    public Boolean realmGet$on_BCOpenEmail_Push() {
        return on_BCOpenEmail_Push;
    }

    @Override
    public Boolean realmGet$on_BCOpenEmail_SMS() {
        return on_BCOpenEmail_SMS;
    }

    @Override
    public Boolean realmGet$on_BCPropInquiry_Email() {
        return on_BCPropInquiry_Email;
    }

    @Override
    public Boolean realmGet$on_BCPropInquiry_Push() {
        return on_BCPropInquiry_Push;
    }

    @Override
    public Boolean realmGet$on_BCPropInquiry_SMS() {
        return on_BCPropInquiry_SMS;
    }

    @Override
    public Boolean realmGet$on_BCPropSunset_Email() {
        return on_BCPropSunset_Email;
    }

    @Override
    public Boolean realmGet$on_BCPropSunset_Push() {
        return on_BCPropSunset_Push;
    }

    @Override
    public Boolean realmGet$on_BCPropSunset_SMS() {
        return on_BCPropSunset_SMS;
    }

    @Override
    public Boolean realmGet$on_BCSamePropView_Email() {
        return on_BCSamePropView_Email;
    }

    @Override
    public Boolean realmGet$on_BCSamePropView_Push() {
        return on_BCSamePropView_Push;
    }

    @Override
    public Boolean realmGet$on_BCSamePropView_SMS() {
        return on_BCSamePropView_SMS;
    }

    @Override
    public Boolean realmGet$on_BCUpdatedPhone_Email() {
        return on_BCUpdatedPhone_Email;
    }

    @Override
    public Boolean realmGet$on_BCUpdatedPhone_Push() {
        return on_BCUpdatedPhone_Push;
    }

    @Override
    public Boolean realmGet$on_BCUpdatedPhone_SMS() {
        return on_BCUpdatedPhone_SMS;
    }

    @Override
    public Boolean realmGet$on_Chat_Email() {
        return on_Chat_Email;
    }

    @Override
    public Boolean realmGet$on_Chat_Push() {
        return on_Chat_Push;
    }

    @Override
    public Boolean realmGet$on_Chat_SMS() {
        return on_Chat_SMS;
    }

    @Override
    public Boolean realmGet$on_ContactChangeAlert_Email() {
        return on_ContactChangeAlert_Email;
    }

    @Override
    public Boolean realmGet$on_ContactChangeAlert_Push() {
        return on_ContactChangeAlert_Push;
    }

    @Override
    public Boolean realmGet$on_ContactChangeAlert_SMS() {
        return on_ContactChangeAlert_SMS;
    }

    @Override
    public Boolean realmGet$on_CorefactInteraction_Email() {
        return on_CorefactInteraction_Email;
    }

    @Override
    public Boolean realmGet$on_CorefactInteraction_Push() {
        return on_CorefactInteraction_Push;
    }

    @Override
    public Boolean realmGet$on_CorefactInteraction_SMS() {
        return on_CorefactInteraction_SMS;
    }

    @Override
    public Boolean realmGet$on_DetailedSupportTeamInfo() {
        return on_DetailedSupportTeamInfo;
    }

    @Override
    public Boolean realmGet$on_DialerSummaryReport() {
        return on_DialerSummaryReport;
    }

    @Override
    public Boolean realmGet$on_Emails_Email() {
        return on_Emails_Email;
    }

    @Override
    public Boolean realmGet$on_Emails_Push() {
        return on_Emails_Push;
    }

    @Override
    public Boolean realmGet$on_Emails_SMS() {
        return on_Emails_SMS;
    }

    @Override
    public Boolean realmGet$on_HighPropertyView_Email() {
        return on_HighPropertyView_Email;
    }

    @Override
    public Boolean realmGet$on_HighPropertyView_Push() {
        return on_HighPropertyView_Push;
    }

    @Override
    public Boolean realmGet$on_HighPropertyView_SMS() {
        return on_HighPropertyView_SMS;
    }

    @Override
    public Boolean realmGet$on_Inquiry_Email() {
        return on_Inquiry_Email;
    }

    @Override
    public Boolean realmGet$on_Inquiry_Push() {
        return on_Inquiry_Push;
    }

    @Override
    public Boolean realmGet$on_Inquiry_SMS() {
        return on_Inquiry_SMS;
    }

    @Override
    public Boolean realmGet$on_LaunchpadSummary_Email() {
        return on_LaunchpadSummary_Email;
    }

    @Override
    public Boolean realmGet$on_LaunchpadSummary_Push() {
        return on_LaunchpadSummary_Push;
    }

    @Override
    public Boolean realmGet$on_LaunchpadSummary_SMS() {
        return on_LaunchpadSummary_SMS;
    }

    @Override
    public Boolean realmGet$on_LeadLoginAlert_Email() {
        return on_LeadLoginAlert_Email;
    }

    @Override
    public Boolean realmGet$on_LeadLoginAlert_Push() {
        return on_LeadLoginAlert_Push;
    }

    @Override
    public Boolean realmGet$on_LeadLoginAlert_SMS() {
        return on_LeadLoginAlert_SMS;
    }

    @Override
    public Boolean realmGet$on_LeadReassign_Email() {
        return on_LeadReassign_Email;
    }

    @Override
    public Boolean realmGet$on_LeadReassign_Push() {
        return on_LeadReassign_Push;
    }

    @Override
    public Boolean realmGet$on_LeadReassign_SMS() {
        return on_LeadReassign_SMS;
    }

    /**
     * One of the on_ flags with no channel suffix. It is a single column, not one of the Email,
     * Push and SMS triples.
     */
    @Override
    public Boolean realmGet$on_MailerCampaign() {
        return on_MailerCampaign;
    }

    @Override
    public Boolean realmGet$on_MassActionConfirmation_Email() {
        return on_MassActionConfirmation_Email;
    }

    @Override
    public Boolean realmGet$on_MassActionConfirmation_Push() {
        return on_MassActionConfirmation_Push;
    }

    @Override
    public Boolean realmGet$on_MassActionConfirmation_SMS() {
        return on_MassActionConfirmation_SMS;
    }

    @Override
    public Boolean realmGet$on_MassEmailConfirmation_Email() {
        return on_MassEmailConfirmation_Email;
    }

    @Override
    public Boolean realmGet$on_MassEmailConfirmation_Push() {
        return on_MassEmailConfirmation_Push;
    }

    @Override
    public Boolean realmGet$on_MassEmailConfirmation_SMS() {
        return on_MassEmailConfirmation_SMS;
    }

    @Override
    public Boolean realmGet$on_MassTextConfirmation_Email() {
        return on_MassTextConfirmation_Email;
    }

    @Override
    public Boolean realmGet$on_MassTextConfirmation_Push() {
        return on_MassTextConfirmation_Push;
    }

    @Override
    public Boolean realmGet$on_MassTextConfirmation_SMS() {
        return on_MassTextConfirmation_SMS;
    }

    @Override
    public Boolean realmGet$on_NewLeads_Email() {
        return on_NewLeads_Email;
    }

    @Override
    public Boolean realmGet$on_NewLeads_Push() {
        return on_NewLeads_Push;
    }

    @Override
    public Boolean realmGet$on_NewLeads_SMS() {
        return on_NewLeads_SMS;
    }

    @Override
    public Boolean realmGet$on_NewNote_Email() {
        return on_NewNote_Email;
    }

    @Override
    public Boolean realmGet$on_NewNote_Push() {
        return on_NewNote_Push;
    }

    @Override
    public Boolean realmGet$on_NewNote_SMS() {
        return on_NewNote_SMS;
    }

    @Override
    public Boolean realmGet$on_NewProperty_Email() {
        return on_NewProperty_Email;
    }

    @Override
    public Boolean realmGet$on_NewProperty_Push() {
        return on_NewProperty_Push;
    }

    @Override
    public Boolean realmGet$on_NewProperty_SMS() {
        return on_NewProperty_SMS;
    }

    @Override
    public Boolean realmGet$on_NewTask_Email() {
        return on_NewTask_Email;
    }

    @Override
    public Boolean realmGet$on_NewTask_Push() {
        return on_NewTask_Push;
    }

    @Override
    public Boolean realmGet$on_NewTask_SMS() {
        return on_NewTask_SMS;
    }

    @Override
    public Boolean realmGet$on_PlainTextEmail() {
        return on_PlainTextEmail;
    }

    @Override
    public Boolean realmGet$on_PlanTasks_Email() {
        return on_PlanTasks_Email;
    }

    @Override
    public Boolean realmGet$on_PlanTasks_Push() {
        return on_PlanTasks_Push;
    }

    @Override
    public Boolean realmGet$on_PlanTasks_SMS() {
        return on_PlanTasks_SMS;
    }

    @Override
    public Boolean realmGet$on_PropertyAlerts() {
        return on_PropertyAlerts;
    }

    @Override
    public Boolean realmGet$on_PropertyAlerts_AutoDisabled() {
        return on_PropertyAlerts_AutoDisabled;
    }

    @Override
    public Boolean realmGet$on_PropertyViewsAlert() {
        return on_PropertyViewsAlert;
    }

    @Override
    public Boolean realmGet$on_PropertyViewsNotes() {
        return on_PropertyViewsNotes;
    }

    @Override
    public Boolean realmGet$on_Recommendation_Email() {
        return on_Recommendation_Email;
    }

    @Override
    public Boolean realmGet$on_Recommendation_Push() {
        return on_Recommendation_Push;
    }

    @Override
    public Boolean realmGet$on_Recommendation_SMS() {
        return on_Recommendation_SMS;
    }

    @Override
    public Boolean realmGet$on_Reminders_Email() {
        return on_Reminders_Email;
    }

    @Override
    public Boolean realmGet$on_Reminders_Push() {
        return on_Reminders_Push;
    }

    @Override
    public Boolean realmGet$on_Reminders_SMS() {
        return on_Reminders_SMS;
    }

    @Override
    public Boolean realmGet$on_RequestShowing_Email() {
        return on_RequestShowing_Email;
    }

    @Override
    public Boolean realmGet$on_RequestShowing_Push() {
        return on_RequestShowing_Push;
    }

    @Override
    public Boolean realmGet$on_RequestShowing_SMS() {
        return on_RequestShowing_SMS;
    }

    @Override
    public Boolean realmGet$on_SMS_Email() {
        return on_SMS_Email;
    }

    @Override
    public Boolean realmGet$on_SMS_Push() {
        return on_SMS_Push;
    }

    @Override
    public Boolean realmGet$on_SMS_SMS() {
        return on_SMS_SMS;
    }

    /**
     * on_Thread and on_ThreadedMessage have only Email and Push columns. There is no SMS accessor
     * for either.
     */
    @Override
    public Boolean realmGet$on_Thread_Email() {
        return on_Thread_Email;
    }

    @Override
    public Boolean realmGet$on_Thread_Push() {
        return on_Thread_Push;
    }

    @Override
    public Boolean realmGet$on_ThreadedMessage_Email() {
        return on_ThreadedMessage_Email;
    }

    @Override
    public Boolean realmGet$on_ThreadedMessage_Push() {
        return on_ThreadedMessage_Push;
    }

    @Override
    public Boolean realmGet$on_UnsubscribedAlert_Email() {
        return on_UnsubscribedAlert_Email;
    }

    @Override
    public Boolean realmGet$on_UnsubscribedAlert_Push() {
        return on_UnsubscribedAlert_Push;
    }

    @Override
    public Boolean realmGet$on_UnsubscribedAlert_SMS() {
        return on_UnsubscribedAlert_SMS;
    }

    @Override
    public Boolean realmGet$on_UnworkedLeads_Email() {
        return on_UnworkedLeads_Email;
    }

    @Override
    public Boolean realmGet$on_UnworkedLeads_Push() {
        return on_UnworkedLeads_Push;
    }

    @Override
    public Boolean realmGet$on_UnworkedLeads_SMS() {
        return on_UnworkedLeads_SMS;
    }

    @Override
    public Boolean realmGet$on_UpcomingAppointment_Email() {
        return on_UpcomingAppointment_Email;
    }

    @Override
    public Boolean realmGet$on_UpcomingAppointment_Push() {
        return on_UpcomingAppointment_Push;
    }

    @Override
    public Boolean realmGet$on_UpcomingAppointment_SMS() {
        return on_UpcomingAppointment_SMS;
    }

    @Override
    public Boolean realmGet$on_UserUsageReport() {
        return on_UserUsageReport;
    }

    @Override
    public Boolean realmGet$openAppSelection() {
        return openAppSelection;
    }

    /**
     * Can return null if null has been stored through the setter or by parsing. isListingAgent()
     * treats a null result as FALSE.
     */
    @Override
    public Boolean realmGet$permListingAgent() {
        return permListingAgent;
    }

    /**
     * None of the perm_ getters feeds isListingAgent(), isAgent(), isPartner() or getRole(). Any
     * permission check built on them must be written by the caller and must handle null.
     */
    @Override
    public Boolean realmGet$perm_AdvancedImport() {
        return perm_AdvancedImport;
    }

    @Override
    public Boolean realmGet$perm_AgentPronto() {
        return perm_AgentPronto;
    }

    @Override
    public Boolean realmGet$perm_AutomaticallyDripLeads() {
        return perm_AutomaticallyDripLeads;
    }

    @Override
    public Boolean realmGet$perm_BecomeUser() {
        return perm_BecomeUser;
    }

    @Override
    public Boolean realmGet$perm_BehavioralCommunications() {
        return perm_BehavioralCommunications;
    }

    @Override
    public Boolean realmGet$perm_CallCenter() {
        return perm_CallCenter;
    }

    @Override
    public Boolean realmGet$perm_CanAssign() {
        return perm_CanAssign;
    }

    @Override
    public Boolean realmGet$perm_EditLabels() {
        return perm_EditLabels;
    }

    @Override
    public Boolean realmGet$perm_EditNotes() {
        return perm_EditNotes;
    }

    @Override
    public Boolean realmGet$perm_EditSellerSuite() {
        return perm_EditSellerSuite;
    }

    @Override
    public Boolean realmGet$perm_EditSource() {
        return perm_EditSource;
    }

    @Override
    public Boolean realmGet$perm_EditTasks() {
        return perm_EditTasks;
    }

    @Override
    public Boolean realmGet$perm_ExportLeads() {
        return perm_ExportLeads;
    }

    @Override
    public Boolean realmGet$perm_Plans() {
        return perm_Plans;
    }

    @Override
    public Boolean realmGet$perm_Remarketing() {
        return perm_Remarketing;
    }

    @Override
    public Boolean realmGet$perm_SeeAgentNotes() {
        return perm_SeeAgentNotes;
    }

    @Override
    public Boolean realmGet$perm_TeamLeader() {
        return perm_TeamLeader;
    }

    @Override
    public Boolean realmGet$perm_ViewLeadRouting() {
        return perm_ViewLeadRouting;
    }

    @Override
    public String realmGet$photoLocation() {
        return photoLocation;
    }

    /**
     * getPhotoURL() returns this value. It starts empty from both constructors, so callers receive
     * an empty string, not null, until a URL is set.
     */
    @Override
    public String realmGet$photoUrl() {
        return photoUrl;
    }

    @Override
    public String realmGet$preferredContactMethod() {
        return preferredContactMethod;
    }

    @Override
    public String realmGet$primaryArea() {
        return primaryArea;
    }

    @Override
    public Integer realmGet$propertyViewsAlertCount() {
        return propertyViewsAlertCount;
    }

    @Override
    public Boolean realmGet$receiveText() {
        return receiveText;
    }

    @Override
    public Boolean realmGet$recruitLead() {
        return recruitLead;
    }

    /**
     * Ordinary nullable column. Realm identifies the row by mdid, not by this value.
     */
    @Override
    public Integer realmGet$rowID() {
        return rowID;
    }

    /**
     * Every role check reads the level through this accessor. On a managed object they therefore
     * compare the stored level with 10, 12, 13 or 15.
     */
    @Override
    public int realmGet$securityLevel() {
        return securityLevel;
    }

    /**
     * Returns the text form as stored, which may disagree with securityLevel because nothing keeps
     * the two in step.
     */
    @Override
    public String realmGet$securityLevelAsType() {
        return securityLevelAsType;
    }

    @Override
    public Boolean realmGet$sellerLead() {
        return sellerLead;
    }

    @Override
    public String realmGet$siteID() {
        return siteID;
    }

    @Override
    public String realmGet$socailUrls() {
        return socailUrls;
    }

    @Override
    public String realmGet$state() {
        return state;
    }

    @Override
    public String realmGet$status() {
        return status;
    }

    @Override
    public String realmGet$subDomain() {
        return subDomain;
    }

    @Override
    public String realmGet$subdomainSource() {
        return subdomainSource;
    }

    @Override
    public String realmGet$teamName() {
        return teamName;
    }

    @Override
    public String realmGet$thirdAssignedMDID() {
        return thirdAssignedMDID;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public String realmGet$twitterUrl() {
        return twitterUrl;
    }

    /**
     * The unsubscribe_ getters return nullable Booleans. An unset flag reads as null, not FALSE.
     */
    @Override
    public Boolean realmGet$unsubscribe_Email() {
        return unsubscribe_Email;
    }

    @Override
    public Boolean realmGet$unsubscribe_PrerecordedMessage() {
        return unsubscribe_PrerecordedMessage;
    }

    @Override
    public Boolean realmGet$unsubscribe_Push() {
        return unsubscribe_Push;
    }

    @Override
    public Boolean realmGet$unsubscribe_Text() {
        return unsubscribe_Text;
    }

    @Override
    public Boolean realmGet$useTwilioCallerId() {
        return useTwilioCallerId;
    }

    @Override
    public String realmGet$validCellPhone() {
        return validCellPhone;
    }

    @Override
    public Integer realmGet$yearsOfExperience() {
        return yearsOfExperience;
    }

    /**
     * Last getter. It returns the stored zip text, which starts empty from both constructors.
     */
    @Override
    public String realmGet$zip() {
        return zip;
    }

    /**
     * Each realmSet$ from here on stores its argument as given. None of them checks for null,
     * trims or validates, and none updates a related field. On a managed object, Realm's proxy
     * accepts these writes only inside a write transaction.
     */
    @Override
    public void realmSet$address(String address) {
        this.address = address;
    }

    @Override
    public void realmSet$agentAssigned(String agentAssigned) {
        this.agentAssigned = agentAssigned;
    }

    @Override
    public void realmSet$agentDescription(String agentDescription) {
        this.agentDescription = agentDescription;
    }

    @Override
    public void realmSet$agentStates(String agentStates) {
        this.agentStates = agentStates;
    }

    @Override
    public void realmSet$agentTwillioPhone(String agentTwillioPhone) {
        this.agentTwillioPhone = agentTwillioPhone;
    }

    @Override
    public void realmSet$atCallCenter(Boolean atCallCenter) {
        this.atCallCenter = atCallCenter;
    }

    @Override
    public void realmSet$becomeMDID(String becomeMDID) {
        this.becomeMDID = becomeMDID;
    }

    @Override
    public void realmSet$buyerLead(Boolean buyerLead) {
        this.buyerLead = buyerLead;
    }

    @Override
    public void realmSet$canEditSellerSuite(String canEditSellerSuite) {
        this.canEditSellerSuite = canEditSellerSuite;
    }

    @Override
    public void realmSet$canGenerateVideoAds(Boolean canGenerateVideoAds) {
        this.canGenerateVideoAds = canGenerateVideoAds;
    }

    @Override
    public void realmSet$canPostCL(Boolean canPostCL) {
        this.canPostCL = canPostCL;
    }

    /**
     * Does not touch validCellPhone or the do-not-call flag. Those stay as they were unless set
     * separately.
     */
    @Override
    public void realmSet$cellPhone(String cellPhone) {
        this.cellPhone = cellPhone;
    }

    @Override
    public void realmSet$chatNotify(Boolean chatNotify) {
        this.chatNotify = chatNotify;
    }

    @Override
    public void realmSet$city(String city) {
        this.city = city;
    }

    @Override
    public void realmSet$companyName(String companyName) {
        this.companyName = companyName;
    }

    @Override
    public void realmSet$contactInfoNotify(Boolean contactInfoNotify) {
        this.contactInfoNotify = contactInfoNotify;
    }

    @Override
    public void realmSet$createDate(String createDate) {
        this.createDate = createDate;
    }

    @Override
    public void realmSet$createdBy(String createdBy) {
        this.createdBy = createdBy;
    }

    @Override
    public void realmSet$customCommissionRate(Float customCommissionRate) {
        this.customCommissionRate = customCommissionRate;
    }

    @Override
    public void realmSet$dailySummary(Boolean dailySummary) {
        this.dailySummary = dailySummary;
    }

    @Override
    public void realmSet$defaultAnswerMachineAudio(String defaultAnswerMachineAudio) {
        this.defaultAnswerMachineAudio = defaultAnswerMachineAudio;
    }

    @Override
    public void realmSet$defaultCallMethod(String defaultCallMethod) {
        this.defaultCallMethod = defaultCallMethod;
    }

    @Override
    public void realmSet$defaultLoginSection(String defaultLoginSection) {
        this.defaultLoginSection = defaultLoginSection;
    }

    @Override
    public void realmSet$devilEnabled(Boolean devilEnabled) {
        this.devilEnabled = devilEnabled;
    }

    @Override
    public void realmSet$doNotCall_CellPhone(Boolean doNotCall_CellPhone) {
        this.doNotCall_CellPhone = doNotCall_CellPhone;
    }

    /**
     * Replaces the empty default. Passing null is accepted here, and the field then reads as null.
     */
    @Override
    public void realmSet$domainName(String domainName) {
        this.domainName = domainName;
    }

    /**
     * The value stored here is exactly what getEmail() returns next.
     */
    @Override
    public void realmSet$email(String email) {
        this.email = email;
    }

    @Override
    public void realmSet$emailCC(String emailCC) {
        this.emailCC = emailCC;
    }

    @Override
    public void realmSet$enableBlog(Boolean enableBlog) {
        this.enableBlog = enableBlog;
    }

    @Override
    public void realmSet$enumLeadAlertCallPhoneType(String enumLeadAlertCallPhoneType) {
        this.enumLeadAlertCallPhoneType = enumLeadAlertCallPhoneType;
    }

    @Override
    public void realmSet$externalKey(String externalKey) {
        this.externalKey = externalKey;
    }

    @Override
    public void realmSet$facebookUrl(String facebookUrl) {
        this.facebookUrl = facebookUrl;
    }

    @Override
    public void realmSet$featureProperties(Boolean featureProperties) {
        this.featureProperties = featureProperties;
    }

    /**
     * Accepts any int, including negatives. Nothing here enforces a range or a unique order among
     * agents.
     */
    @Override
    public void realmSet$featuredOrder(int featuredOrder) {
        this.featuredOrder = featuredOrder;
    }

    /**
     * Changes only firstName: fullName, and so getName(), keep their old value. Storing null here
     * makes the next getInitials() call throw, because it calls isEmpty() on this field.
     */
    @Override
    public void realmSet$firstName(String firstName) {
        this.firstName = firstName;
    }

    @Override
    public void realmSet$flag_ISA(Boolean flag_ISA) {
        this.flag_ISA = flag_ISA;
    }

    @Override
    public void realmSet$flag_OSA(Boolean flag_OSA) {
        this.flag_OSA = flag_OSA;
    }

    @Override
    public void realmSet$focusedOrganizerDID(String focusedOrganizerDID) {
        this.focusedOrganizerDID = focusedOrganizerDID;
    }

    /**
     * The only way getName() changes. Setting firstName or lastName does not update fullName.
     */
    @Override
    public void realmSet$fullName(String fullName) {
        this.fullName = fullName;
    }

    @Override
    public void realmSet$gmtOffset(Integer gmtOffset) {
        this.gmtOffset = gmtOffset;
    }

    @Override
    public void realmSet$homePageFeatured(String homePageFeatured) {
        this.homePageFeatured = homePageFeatured;
    }

    @Override
    public void realmSet$homePhone(String homePhone) {
        this.homePhone = homePhone;
    }

    @Override
    public void realmSet$iaFrequency(String iaFrequency) {
        this.iaFrequency = iaFrequency;
    }

    @Override
    public void realmSet$infusionsoftID(Integer infusionsoftID) {
        this.infusionsoftID = infusionsoftID;
    }

    @Override
    public void realmSet$isExternalTOUPPCompliant(Boolean isExternalTOUPPCompliant) {
        this.isExternalTOUPPCompliant = isExternalTOUPPCompliant;
    }

    @Override
    public void realmSet$isTOUPPCompliant(Boolean isTOUPPCompliant) {
        this.isTOUPPCompliant = isTOUPPCompliant;
    }

    /**
     * The lR_ setters store text as given. Numeric-looking values are neither parsed nor checked
     * when they are set.
     */
    @Override
    public void realmSet$lR_AgentMDID(String lR_AgentMDID) {
        this.lR_AgentMDID = lR_AgentMDID;
    }

    @Override
    public void realmSet$lR_AppointmentsInc(String lR_AppointmentsInc) {
        this.lR_AppointmentsInc = lR_AppointmentsInc;
    }

    @Override
    public void realmSet$lR_AutoReassign(String lR_AutoReassign) {
        this.lR_AutoReassign = lR_AutoReassign;
    }

    @Override
    public void realmSet$lR_CityCSV(String lR_CityCSV) {
        this.lR_CityCSV = lR_CityCSV;
    }

    @Override
    public void realmSet$lR_CurLeads(String lR_CurLeads) {
        this.lR_CurLeads = lR_CurLeads;
    }

    /**
     * Sets only the general end value. The seven day-suffixed ones are unaffected.
     */
    @Override
    public void realmSet$lR_EndHour(String lR_EndHour) {
        this.lR_EndHour = lR_EndHour;
    }

    @Override
    public void realmSet$lR_EndHour_Friday(String lR_EndHour_Friday) {
        this.lR_EndHour_Friday = lR_EndHour_Friday;
    }

    @Override
    public void realmSet$lR_EndHour_Monday(String lR_EndHour_Monday) {
        this.lR_EndHour_Monday = lR_EndHour_Monday;
    }

    @Override
    public void realmSet$lR_EndHour_Saturday(String lR_EndHour_Saturday) {
        this.lR_EndHour_Saturday = lR_EndHour_Saturday;
    }

    @Override
    public void realmSet$lR_EndHour_Sunday(String lR_EndHour_Sunday) {
        this.lR_EndHour_Sunday = lR_EndHour_Sunday;
    }

    @Override
    public void realmSet$lR_EndHour_Thursday(String lR_EndHour_Thursday) {
        this.lR_EndHour_Thursday = lR_EndHour_Thursday;
    }

    @Override
    public void realmSet$lR_EndHour_Tuesday(String lR_EndHour_Tuesday) {
        this.lR_EndHour_Tuesday = lR_EndHour_Tuesday;
    }

    @Override
    public void realmSet$lR_EndHour_Wednesday(String lR_EndHour_Wednesday) {
        this.lR_EndHour_Wednesday = lR_EndHour_Wednesday;
    }

    @Override
    public void realmSet$lR_ExclusiveSourceCSV(String lR_ExclusiveSourceCSV) {
        this.lR_ExclusiveSourceCSV = lR_ExclusiveSourceCSV;
    }

    /**
     * Accepts null as well as TRUE or FALSE, so a cleared flag reads back as null.
     */
    @Override
    public void realmSet$lR_FishPond(Boolean lR_FishPond) {
        this.lR_FishPond = lR_FishPond;
    }

    @Override
    public void realmSet$lR_Friday(String lR_Friday) {
        this.lR_Friday = lR_Friday;
    }

    @Override
    public void realmSet$lR_HouseToSell(String lR_HouseToSell) {
        this.lR_HouseToSell = lR_HouseToSell;
    }

    @Override
    public void realmSet$lR_LA_AlertCC(String lR_LA_AlertCC) {
        this.lR_LA_AlertCC = lR_LA_AlertCC;
    }

    @Override
    public void realmSet$lR_LA_CityCSV(String lR_LA_CityCSV) {
        this.lR_LA_CityCSV = lR_LA_CityCSV;
    }

    @Override
    public void realmSet$lR_LA_CurLeads(String lR_LA_CurLeads) {
        this.lR_LA_CurLeads = lR_LA_CurLeads;
    }

    @Override
    public void realmSet$lR_LA_ExclusiveSourceCSV(String lR_LA_ExclusiveSourceCSV) {
        this.lR_LA_ExclusiveSourceCSV = lR_LA_ExclusiveSourceCSV;
    }

    @Override
    public void realmSet$lR_LA_LeadCap(String lR_LA_LeadCap) {
        this.lR_LA_LeadCap = lR_LA_LeadCap;
    }

    @Override
    public void realmSet$lR_LA_LeadCount(String lR_LA_LeadCount) {
        this.lR_LA_LeadCount = lR_LA_LeadCount;
    }

    @Override
    public void realmSet$lR_LA_MaxLeads(String lR_LA_MaxLeads) {
        this.lR_LA_MaxLeads = lR_LA_MaxLeads;
    }

    @Override
    public void realmSet$lR_LA_MaxPrice(String lR_LA_MaxPrice) {
        this.lR_LA_MaxPrice = lR_LA_MaxPrice;
    }

    @Override
    public void realmSet$lR_LA_MinPrice(String lR_LA_MinPrice) {
        this.lR_LA_MinPrice = lR_LA_MinPrice;
    }

    @Override
    public void realmSet$lR_LA_Status(String lR_LA_Status) {
        this.lR_LA_Status = lR_LA_Status;
    }

    @Override
    public void realmSet$lR_LastLeadDT(String lR_LastLeadDT) {
        this.lR_LastLeadDT = lR_LastLeadDT;
    }

    @Override
    public void realmSet$lR_LeadAlertCall(String lR_LeadAlertCall) {
        this.lR_LeadAlertCall = lR_LeadAlertCall;
    }

    @Override
    public void realmSet$lR_LeadCap(String lR_LeadCap) {
        this.lR_LeadCap = lR_LeadCap;
    }

    @Override
    public void realmSet$lR_LeadCount(String lR_LeadCount) {
        this.lR_LeadCount = lR_LeadCount;
    }

    @Override
    public void realmSet$lR_MaxLeads(String lR_MaxLeads) {
        this.lR_MaxLeads = lR_MaxLeads;
    }

    @Override
    public void realmSet$lR_MaxPrice(String lR_MaxPrice) {
        this.lR_MaxPrice = lR_MaxPrice;
    }

    @Override
    public void realmSet$lR_Max_Transactions(String lR_Max_Transactions) {
        this.lR_Max_Transactions = lR_Max_Transactions;
    }

    @Override
    public void realmSet$lR_MinPrice(String lR_MinPrice) {
        this.lR_MinPrice = lR_MinPrice;
    }

    @Override
    public void realmSet$lR_Min_Transactions(String lR_Min_Transactions) {
        this.lR_Min_Transactions = lR_Min_Transactions;
    }

    @Override
    public void realmSet$lR_Monday(String lR_Monday) {
        this.lR_Monday = lR_Monday;
    }

    @Override
    public void realmSet$lR_Prequalified(String lR_Prequalified) {
        this.lR_Prequalified = lR_Prequalified;
    }

    @Override
    public void realmSet$lR_ReassignOnly(String lR_ReassignOnly) {
        this.lR_ReassignOnly = lR_ReassignOnly;
    }

    @Override
    public void realmSet$lR_Saturday(String lR_Saturday) {
        this.lR_Saturday = lR_Saturday;
    }

    @Override
    public void realmSet$lR_SellerLeadsOnly(String lR_SellerLeadsOnly) {
        this.lR_SellerLeadsOnly = lR_SellerLeadsOnly;
    }

    @Override
    public void realmSet$lR_SourceCSV(String lR_SourceCSV) {
        this.lR_SourceCSV = lR_SourceCSV;
    }

    @Override
    public void realmSet$lR_SourceIncludeCSV(String lR_SourceIncludeCSV) {
        this.lR_SourceIncludeCSV = lR_SourceIncludeCSV;
    }

    @Override
    public void realmSet$lR_StartHour(String lR_StartHour) {
        this.lR_StartHour = lR_StartHour;
    }

    @Override
    public void realmSet$lR_StartHour_Friday(String lR_StartHour_Friday) {
        this.lR_StartHour_Friday = lR_StartHour_Friday;
    }

    @Override
    public void realmSet$lR_StartHour_Monday(String lR_StartHour_Monday) {
        this.lR_StartHour_Monday = lR_StartHour_Monday;
    }

    @Override
    public void realmSet$lR_StartHour_Saturday(String lR_StartHour_Saturday) {
        this.lR_StartHour_Saturday = lR_StartHour_Saturday;
    }

    @Override
    public void realmSet$lR_StartHour_Sunday(String lR_StartHour_Sunday) {
        this.lR_StartHour_Sunday = lR_StartHour_Sunday;
    }

    @Override
    public void realmSet$lR_StartHour_Thursday(String lR_StartHour_Thursday) {
        this.lR_StartHour_Thursday = lR_StartHour_Thursday;
    }

    @Override
    public void realmSet$lR_StartHour_Tuesday(String lR_StartHour_Tuesday) {
        this.lR_StartHour_Tuesday = lR_StartHour_Tuesday;
    }

    @Override
    public void realmSet$lR_StartHour_Wednesday(String lR_StartHour_Wednesday) {
        this.lR_StartHour_Wednesday = lR_StartHour_Wednesday;
    }

    @Override
    public void realmSet$lR_State(String lR_State) {
        this.lR_State = lR_State;
    }

    @Override
    public void realmSet$lR_Status(String lR_Status) {
        this.lR_Status = lR_Status;
    }

    @Override
    public void realmSet$lR_Sunday(String lR_Sunday) {
        this.lR_Sunday = lR_Sunday;
    }

    @Override
    public void realmSet$lR_Thursday(String lR_Thursday) {
        this.lR_Thursday = lR_Thursday;
    }

    @Override
    public void realmSet$lR_Tuesday(String lR_Tuesday) {
        this.lR_Tuesday = lR_Tuesday;
    }

    @Override
    public void realmSet$lR_Wednesday(String lR_Wednesday) {
        this.lR_Wednesday = lR_Wednesday;
    }

    @Override
    public void realmSet$lastLogin(String lastLogin) {
        this.lastLogin = lastLogin;
    }

    /**
     * Affects only the second letter from getInitials(). An empty string makes getInitials()
     * return just the first-name letter, and null makes it throw.
     */
    @Override
    public void realmSet$lastName(String lastName) {
        this.lastName = lastName;
    }

    @Override
    public void realmSet$leadAlertCC(String leadAlertCC) {
        this.leadAlertCC = leadAlertCC;
    }

    @Override
    public void realmSet$leadSummaryFreq(String leadSummaryFreq) {
        this.leadSummaryFreq = leadSummaryFreq;
    }

    @Override
    public void realmSet$licenseNumber(String licenseNumber) {
        this.licenseNumber = licenseNumber;
    }

    @Override
    public void realmSet$listingAgentID(String listingAgentID) {
        this.listingAgentID = listingAgentID;
    }

    @Override
    public void realmSet$listingAgentId1(String listingAgentId1) {
        this.listingAgentId1 = listingAgentId1;
    }

    @Override
    public void realmSet$listingAgentMDID(String listingAgentMDID) {
        this.listingAgentMDID = listingAgentMDID;
    }

    @Override
    public void realmSet$loanApplicationLink(String loanApplicationLink) {
        this.loanApplicationLink = loanApplicationLink;
    }

    /**
     * On an unmanaged object this only changes the field. A later save() then writes or updates
     * the row for the new key and leaves any row under the old key in place. On a managed object
     * Realm does not allow the primary key to change.
     */
    @Override
    public void realmSet$mdid(String mdid) {
        this.mdid = mdid;
    }

    @Override
    public void realmSet$medianListingPrice(Integer medianListingPrice) {
        this.medianListingPrice = medianListingPrice;
    }

    @Override
    public void realmSet$messageSignature(String messageSignature) {
        this.messageSignature = messageSignature;
    }

    @Override
    public void realmSet$minSecLevel(String minSecLevel) {
        this.minSecLevel = minSecLevel;
    }

    @Override
    public void realmSet$notification_Reminder(Boolean notification_Reminder) {
        this.notification_Reminder = notification_Reminder;
    }

    @Override
    public void realmSet$officePhone(String officePhone) {
        this.officePhone = officePhone;
    }

    /**
     * The on_ setters accept null. A flag cleared this way reads back as null rather than FALSE.
     */
    @Override
    public void realmSet$on_AppointmentEvent_Email(Boolean on_AppointmentEvent_Email) {
        this.on_AppointmentEvent_Email = on_AppointmentEvent_Email;
    }

    @Override
    public void realmSet$on_AppointmentEvent_Push(Boolean on_AppointmentEvent_Push) {
        this.on_AppointmentEvent_Push = on_AppointmentEvent_Push;
    }

    @Override
    public void realmSet$on_AppointmentEvent_SMS(Boolean on_AppointmentEvent_SMS) {
        this.on_AppointmentEvent_SMS = on_AppointmentEvent_SMS;
    }

    @Override
    public void realmSet$on_AppointmentRequest_Email(Boolean on_AppointmentRequest_Email) {
        this.on_AppointmentRequest_Email = on_AppointmentRequest_Email;
    }

    @Override
    public void realmSet$on_AppointmentRequest_Push(Boolean on_AppointmentRequest_Push) {
        this.on_AppointmentRequest_Push = on_AppointmentRequest_Push;
    }

    @Override
    public void realmSet$on_AppointmentRequest_SMS(Boolean on_AppointmentRequest_SMS) {
        this.on_AppointmentRequest_SMS = on_AppointmentRequest_SMS;
    }

    @Override
    public void realmSet$on_AutoAssignAwayLeads(Boolean on_AutoAssignAwayLeads) {
        this.on_AutoAssignAwayLeads = on_AutoAssignAwayLeads;
    }

    @Override
    public void realmSet$on_BCAnyPropView_Email(Boolean on_BCAnyPropView_Email) {
        this.on_BCAnyPropView_Email = on_BCAnyPropView_Email;
    }

    @Override
    public void realmSet$on_BCAnyPropView_Push(Boolean on_BCAnyPropView_Push) {
        this.on_BCAnyPropView_Push = on_BCAnyPropView_Push;
    }

    @Override
    public void realmSet$on_BCAnyPropView_SMS(Boolean on_BCAnyPropView_SMS) {
        this.on_BCAnyPropView_SMS = on_BCAnyPropView_SMS;
    }

    @Override
    public void realmSet$on_BCFavoriteProp_Email(Boolean on_BCFavoriteProp_Email) {
        this.on_BCFavoriteProp_Email = on_BCFavoriteProp_Email;
    }

    @Override
    public void realmSet$on_BCFavoriteProp_Push(Boolean on_BCFavoriteProp_Push) {
        this.on_BCFavoriteProp_Push = on_BCFavoriteProp_Push;
    }

    @Override
    public void realmSet$on_BCFavoriteProp_SMS(Boolean on_BCFavoriteProp_SMS) {
        this.on_BCFavoriteProp_SMS = on_BCFavoriteProp_SMS;
    }

    @Override
    public void realmSet$on_BCLogIn_Email(Boolean on_BCLogIn_Email) {
        this.on_BCLogIn_Email = on_BCLogIn_Email;
    }

    @Override
    public void realmSet$on_BCLogIn_Push(Boolean on_BCLogIn_Push) {
        this.on_BCLogIn_Push = on_BCLogIn_Push;
    }

    @Override
    public void realmSet$on_BCLogIn_SMS(Boolean on_BCLogIn_SMS) {
        this.on_BCLogIn_SMS = on_BCLogIn_SMS;
    }

    @Override
    public void realmSet$on_BCOpenEmail_Email(Boolean on_BCOpenEmail_Email) {
        this.on_BCOpenEmail_Email = on_BCOpenEmail_Email;
    }

    @Override
    public void realmSet$on_BCOpenEmail_Push(Boolean on_BCOpenEmail_Push) {
        this.on_BCOpenEmail_Push = on_BCOpenEmail_Push;
    }

    @Override
    public void realmSet$on_BCOpenEmail_SMS(Boolean on_BCOpenEmail_SMS) {
        this.on_BCOpenEmail_SMS = on_BCOpenEmail_SMS;
    }

    @Override
    public void realmSet$on_BCPropInquiry_Email(Boolean on_BCPropInquiry_Email) {
        this.on_BCPropInquiry_Email = on_BCPropInquiry_Email;
    }

    @Override
    public void realmSet$on_BCPropInquiry_Push(Boolean on_BCPropInquiry_Push) {
        this.on_BCPropInquiry_Push = on_BCPropInquiry_Push;
    }

    @Override
    public void realmSet$on_BCPropInquiry_SMS(Boolean on_BCPropInquiry_SMS) {
        this.on_BCPropInquiry_SMS = on_BCPropInquiry_SMS;
    }

    @Override
    public void realmSet$on_BCPropSunset_Email(Boolean on_BCPropSunset_Email) {
        this.on_BCPropSunset_Email = on_BCPropSunset_Email;
    }

    @Override
    public void realmSet$on_BCPropSunset_Push(Boolean on_BCPropSunset_Push) {
        this.on_BCPropSunset_Push = on_BCPropSunset_Push;
    }

    @Override
    public void realmSet$on_BCPropSunset_SMS(Boolean on_BCPropSunset_SMS) {
        this.on_BCPropSunset_SMS = on_BCPropSunset_SMS;
    }

    @Override
    public void realmSet$on_BCSamePropView_Email(Boolean on_BCSamePropView_Email) {
        this.on_BCSamePropView_Email = on_BCSamePropView_Email;
    }

    @Override
    public void realmSet$on_BCSamePropView_Push(Boolean on_BCSamePropView_Push) {
        this.on_BCSamePropView_Push = on_BCSamePropView_Push;
    }

    @Override
    public void realmSet$on_BCSamePropView_SMS(Boolean on_BCSamePropView_SMS) {
        this.on_BCSamePropView_SMS = on_BCSamePropView_SMS;
    }

    @Override
    public void realmSet$on_BCUpdatedPhone_Email(Boolean on_BCUpdatedPhone_Email) {
        this.on_BCUpdatedPhone_Email = on_BCUpdatedPhone_Email;
    }

    @Override
    public void realmSet$on_BCUpdatedPhone_Push(Boolean on_BCUpdatedPhone_Push) {
        this.on_BCUpdatedPhone_Push = on_BCUpdatedPhone_Push;
    }

    @Override
    public void realmSet$on_BCUpdatedPhone_SMS(Boolean on_BCUpdatedPhone_SMS) {
        this.on_BCUpdatedPhone_SMS = on_BCUpdatedPhone_SMS;
    }

    @Override
    public void realmSet$on_Chat_Email(Boolean on_Chat_Email) {
        this.on_Chat_Email = on_Chat_Email;
    }

    @Override
    public void realmSet$on_Chat_Push(Boolean on_Chat_Push) {
        this.on_Chat_Push = on_Chat_Push;
    }

    @Override
    public void realmSet$on_Chat_SMS(Boolean on_Chat_SMS) {
        this.on_Chat_SMS = on_Chat_SMS;
    }

    @Override
    public void realmSet$on_ContactChangeAlert_Email(Boolean on_ContactChangeAlert_Email) {
        this.on_ContactChangeAlert_Email = on_ContactChangeAlert_Email;
    }

    @Override
    public void realmSet$on_ContactChangeAlert_Push(Boolean on_ContactChangeAlert_Push) {
        this.on_ContactChangeAlert_Push = on_ContactChangeAlert_Push;
    }

    @Override
    public void realmSet$on_ContactChangeAlert_SMS(Boolean on_ContactChangeAlert_SMS) {
        this.on_ContactChangeAlert_SMS = on_ContactChangeAlert_SMS;
    }

    @Override
    public void realmSet$on_CorefactInteraction_Email(Boolean on_CorefactInteraction_Email) {
        this.on_CorefactInteraction_Email = on_CorefactInteraction_Email;
    }

    @Override
    public void realmSet$on_CorefactInteraction_Push(Boolean on_CorefactInteraction_Push) {
        this.on_CorefactInteraction_Push = on_CorefactInteraction_Push;
    }

    @Override
    public void realmSet$on_CorefactInteraction_SMS(Boolean on_CorefactInteraction_SMS) {
        this.on_CorefactInteraction_SMS = on_CorefactInteraction_SMS;
    }

    @Override
    public void realmSet$on_DetailedSupportTeamInfo(Boolean on_DetailedSupportTeamInfo) {
        this.on_DetailedSupportTeamInfo = on_DetailedSupportTeamInfo;
    }

    @Override
    public void realmSet$on_DialerSummaryReport(Boolean on_DialerSummaryReport) {
        this.on_DialerSummaryReport = on_DialerSummaryReport;
    }

    @Override
    public void realmSet$on_Emails_Email(Boolean on_Emails_Email) {
        this.on_Emails_Email = on_Emails_Email;
    }

    @Override
    public void realmSet$on_Emails_Push(Boolean on_Emails_Push) {
        this.on_Emails_Push = on_Emails_Push;
    }

    @Override
    public void realmSet$on_Emails_SMS(Boolean on_Emails_SMS) {
        this.on_Emails_SMS = on_Emails_SMS;
    }

    @Override
    public void realmSet$on_HighPropertyView_Email(Boolean on_HighPropertyView_Email) {
        this.on_HighPropertyView_Email = on_HighPropertyView_Email;
    }

    @Override
    public void realmSet$on_HighPropertyView_Push(Boolean on_HighPropertyView_Push) {
        this.on_HighPropertyView_Push = on_HighPropertyView_Push;
    }

    @Override
    public void realmSet$on_HighPropertyView_SMS(Boolean on_HighPropertyView_SMS) {
        this.on_HighPropertyView_SMS = on_HighPropertyView_SMS;
    }

    @Override
    public void realmSet$on_Inquiry_Email(Boolean on_Inquiry_Email) {
        this.on_Inquiry_Email = on_Inquiry_Email;
    }

    @Override
    public void realmSet$on_Inquiry_Push(Boolean on_Inquiry_Push) {
        this.on_Inquiry_Push = on_Inquiry_Push;
    }

    @Override
    public void realmSet$on_Inquiry_SMS(Boolean on_Inquiry_SMS) {
        this.on_Inquiry_SMS = on_Inquiry_SMS;
    }

    @Override
    public void realmSet$on_LaunchpadSummary_Email(Boolean on_LaunchpadSummary_Email) {
        this.on_LaunchpadSummary_Email = on_LaunchpadSummary_Email;
    }

    @Override
    public void realmSet$on_LaunchpadSummary_Push(Boolean on_LaunchpadSummary_Push) {
        this.on_LaunchpadSummary_Push = on_LaunchpadSummary_Push;
    }

    @Override
    public void realmSet$on_LaunchpadSummary_SMS(Boolean on_LaunchpadSummary_SMS) {
        this.on_LaunchpadSummary_SMS = on_LaunchpadSummary_SMS;
    }

    @Override
    public void realmSet$on_LeadLoginAlert_Email(Boolean on_LeadLoginAlert_Email) {
        this.on_LeadLoginAlert_Email = on_LeadLoginAlert_Email;
    }

    @Override
    public void realmSet$on_LeadLoginAlert_Push(Boolean on_LeadLoginAlert_Push) {
        this.on_LeadLoginAlert_Push = on_LeadLoginAlert_Push;
    }

    @Override
    public void realmSet$on_LeadLoginAlert_SMS(Boolean on_LeadLoginAlert_SMS) {
        this.on_LeadLoginAlert_SMS = on_LeadLoginAlert_SMS;
    }

    @Override
    public void realmSet$on_LeadReassign_Email(Boolean on_LeadReassign_Email) {
        this.on_LeadReassign_Email = on_LeadReassign_Email;
    }

    @Override
    public void realmSet$on_LeadReassign_Push(Boolean on_LeadReassign_Push) {
        this.on_LeadReassign_Push = on_LeadReassign_Push;
    }

    @Override
    public void realmSet$on_LeadReassign_SMS(Boolean on_LeadReassign_SMS) {
        this.on_LeadReassign_SMS = on_LeadReassign_SMS;
    }

    @Override
    public void realmSet$on_MailerCampaign(Boolean on_MailerCampaign) {
        this.on_MailerCampaign = on_MailerCampaign;
    }

    @Override
    public void realmSet$on_MassActionConfirmation_Email(Boolean on_MassActionConfirmation_Email) {
        this.on_MassActionConfirmation_Email = on_MassActionConfirmation_Email;
    }

    @Override
    public void realmSet$on_MassActionConfirmation_Push(Boolean on_MassActionConfirmation_Push) {
        this.on_MassActionConfirmation_Push = on_MassActionConfirmation_Push;
    }

    @Override
    public void realmSet$on_MassActionConfirmation_SMS(Boolean on_MassActionConfirmation_SMS) {
        this.on_MassActionConfirmation_SMS = on_MassActionConfirmation_SMS;
    }

    @Override
    public void realmSet$on_MassEmailConfirmation_Email(Boolean on_MassEmailConfirmation_Email) {
        this.on_MassEmailConfirmation_Email = on_MassEmailConfirmation_Email;
    }

    @Override
    public void realmSet$on_MassEmailConfirmation_Push(Boolean on_MassEmailConfirmation_Push) {
        this.on_MassEmailConfirmation_Push = on_MassEmailConfirmation_Push;
    }

    @Override
    public void realmSet$on_MassEmailConfirmation_SMS(Boolean on_MassEmailConfirmation_SMS) {
        this.on_MassEmailConfirmation_SMS = on_MassEmailConfirmation_SMS;
    }

    @Override
    public void realmSet$on_MassTextConfirmation_Email(Boolean on_MassTextConfirmation_Email) {
        this.on_MassTextConfirmation_Email = on_MassTextConfirmation_Email;
    }

    @Override
    public void realmSet$on_MassTextConfirmation_Push(Boolean on_MassTextConfirmation_Push) {
        this.on_MassTextConfirmation_Push = on_MassTextConfirmation_Push;
    }

    @Override
    public void realmSet$on_MassTextConfirmation_SMS(Boolean on_MassTextConfirmation_SMS) {
        this.on_MassTextConfirmation_SMS = on_MassTextConfirmation_SMS;
    }

    @Override
    public void realmSet$on_NewLeads_Email(Boolean on_NewLeads_Email) {
        this.on_NewLeads_Email = on_NewLeads_Email;
    }

    @Override
    public void realmSet$on_NewLeads_Push(Boolean on_NewLeads_Push) {
        this.on_NewLeads_Push = on_NewLeads_Push;
    }

    @Override
    public void realmSet$on_NewLeads_SMS(Boolean on_NewLeads_SMS) {
        this.on_NewLeads_SMS = on_NewLeads_SMS;
    }

    @Override
    public void realmSet$on_NewNote_Email(Boolean on_NewNote_Email) {
        this.on_NewNote_Email = on_NewNote_Email;
    }

    @Override
    public void realmSet$on_NewNote_Push(Boolean on_NewNote_Push) {
        this.on_NewNote_Push = on_NewNote_Push;
    }

    @Override
    public void realmSet$on_NewNote_SMS(Boolean on_NewNote_SMS) {
        this.on_NewNote_SMS = on_NewNote_SMS;
    }

    @Override
    public void realmSet$on_NewProperty_Email(Boolean on_NewProperty_Email) {
        this.on_NewProperty_Email = on_NewProperty_Email;
    }

    @Override
    public void realmSet$on_NewProperty_Push(Boolean on_NewProperty_Push) {
        this.on_NewProperty_Push = on_NewProperty_Push;
    }

    @Override
    public void realmSet$on_NewProperty_SMS(Boolean on_NewProperty_SMS) {
        this.on_NewProperty_SMS = on_NewProperty_SMS;
    }

    @Override
    public void realmSet$on_NewTask_Email(Boolean on_NewTask_Email) {
        this.on_NewTask_Email = on_NewTask_Email;
    }

    @Override
    public void realmSet$on_NewTask_Push(Boolean on_NewTask_Push) {
        this.on_NewTask_Push = on_NewTask_Push;
    }

    @Override
    public void realmSet$on_NewTask_SMS(Boolean on_NewTask_SMS) {
        this.on_NewTask_SMS = on_NewTask_SMS;
    }

    @Override
    public void realmSet$on_PlainTextEmail(Boolean on_PlainTextEmail) {
        this.on_PlainTextEmail = on_PlainTextEmail;
    }

    @Override
    public void realmSet$on_PlanTasks_Email(Boolean on_PlanTasks_Email) {
        this.on_PlanTasks_Email = on_PlanTasks_Email;
    }

    @Override
    public void realmSet$on_PlanTasks_Push(Boolean on_PlanTasks_Push) {
        this.on_PlanTasks_Push = on_PlanTasks_Push;
    }

    @Override
    public void realmSet$on_PlanTasks_SMS(Boolean on_PlanTasks_SMS) {
        this.on_PlanTasks_SMS = on_PlanTasks_SMS;
    }

    @Override
    public void realmSet$on_PropertyAlerts(Boolean on_PropertyAlerts) {
        this.on_PropertyAlerts = on_PropertyAlerts;
    }

    @Override
    public void realmSet$on_PropertyAlerts_AutoDisabled(Boolean on_PropertyAlerts_AutoDisabled) {
        this.on_PropertyAlerts_AutoDisabled = on_PropertyAlerts_AutoDisabled;
    }

    @Override
    public void realmSet$on_PropertyViewsAlert(Boolean on_PropertyViewsAlert) {
        this.on_PropertyViewsAlert = on_PropertyViewsAlert;
    }

    @Override
    public void realmSet$on_PropertyViewsNotes(Boolean on_PropertyViewsNotes) {
        this.on_PropertyViewsNotes = on_PropertyViewsNotes;
    }

    @Override
    public void realmSet$on_Recommendation_Email(Boolean on_Recommendation_Email) {
        this.on_Recommendation_Email = on_Recommendation_Email;
    }

    @Override
    public void realmSet$on_Recommendation_Push(Boolean on_Recommendation_Push) {
        this.on_Recommendation_Push = on_Recommendation_Push;
    }

    @Override
    public void realmSet$on_Recommendation_SMS(Boolean on_Recommendation_SMS) {
        this.on_Recommendation_SMS = on_Recommendation_SMS;
    }

    @Override
    public void realmSet$on_Reminders_Email(Boolean on_Reminders_Email) {
        this.on_Reminders_Email = on_Reminders_Email;
    }

    @Override
    public void realmSet$on_Reminders_Push(Boolean on_Reminders_Push) {
        this.on_Reminders_Push = on_Reminders_Push;
    }

    @Override
    public void realmSet$on_Reminders_SMS(Boolean on_Reminders_SMS) {
        this.on_Reminders_SMS = on_Reminders_SMS;
    }

    @Override
    public void realmSet$on_RequestShowing_Email(Boolean on_RequestShowing_Email) {
        this.on_RequestShowing_Email = on_RequestShowing_Email;
    }

    @Override
    public void realmSet$on_RequestShowing_Push(Boolean on_RequestShowing_Push) {
        this.on_RequestShowing_Push = on_RequestShowing_Push;
    }

    @Override
    public void realmSet$on_RequestShowing_SMS(Boolean on_RequestShowing_SMS) {
        this.on_RequestShowing_SMS = on_RequestShowing_SMS;
    }

    @Override
    public void realmSet$on_SMS_Email(Boolean on_SMS_Email) {
        this.on_SMS_Email = on_SMS_Email;
    }

    @Override
    public void realmSet$on_SMS_Push(Boolean on_SMS_Push) {
        this.on_SMS_Push = on_SMS_Push;
    }

    @Override
    public void realmSet$on_SMS_SMS(Boolean on_SMS_SMS) {
        this.on_SMS_SMS = on_SMS_SMS;
    }

    @Override
    public void realmSet$on_Thread_Email(Boolean on_Thread_Email) {
        this.on_Thread_Email = on_Thread_Email;
    }

    /**
     * Only Email and Push setters exist for this thread flag. There is no SMS setter to keep in
     * step.
     */
    @Override
    public void realmSet$on_Thread_Push(Boolean on_Thread_Push) {
        this.on_Thread_Push = on_Thread_Push;
    }

    @Override
    public void realmSet$on_ThreadedMessage_Email(Boolean on_ThreadedMessage_Email) {
        this.on_ThreadedMessage_Email = on_ThreadedMessage_Email;
    }

    @Override
    public void realmSet$on_ThreadedMessage_Push(Boolean on_ThreadedMessage_Push) {
        this.on_ThreadedMessage_Push = on_ThreadedMessage_Push;
    }

    @Override
    public void realmSet$on_UnsubscribedAlert_Email(Boolean on_UnsubscribedAlert_Email) {
        this.on_UnsubscribedAlert_Email = on_UnsubscribedAlert_Email;
    }

    @Override
    public void realmSet$on_UnsubscribedAlert_Push(Boolean on_UnsubscribedAlert_Push) {
        this.on_UnsubscribedAlert_Push = on_UnsubscribedAlert_Push;
    }

    @Override
    public void realmSet$on_UnsubscribedAlert_SMS(Boolean on_UnsubscribedAlert_SMS) {
        this.on_UnsubscribedAlert_SMS = on_UnsubscribedAlert_SMS;
    }

    @Override
    public void realmSet$on_UnworkedLeads_Email(Boolean on_UnworkedLeads_Email) {
        this.on_UnworkedLeads_Email = on_UnworkedLeads_Email;
    }

    @Override
    public void realmSet$on_UnworkedLeads_Push(Boolean on_UnworkedLeads_Push) {
        this.on_UnworkedLeads_Push = on_UnworkedLeads_Push;
    }

    @Override
    public void realmSet$on_UnworkedLeads_SMS(Boolean on_UnworkedLeads_SMS) {
        this.on_UnworkedLeads_SMS = on_UnworkedLeads_SMS;
    }

    @Override
    public void realmSet$on_UpcomingAppointment_Email(Boolean on_UpcomingAppointment_Email) {
        this.on_UpcomingAppointment_Email = on_UpcomingAppointment_Email;
    }

    @Override
    public void realmSet$on_UpcomingAppointment_Push(Boolean on_UpcomingAppointment_Push) {
        this.on_UpcomingAppointment_Push = on_UpcomingAppointment_Push;
    }

    @Override
    public void realmSet$on_UpcomingAppointment_SMS(Boolean on_UpcomingAppointment_SMS) {
        this.on_UpcomingAppointment_SMS = on_UpcomingAppointment_SMS;
    }

    @Override
    public void realmSet$on_UserUsageReport(Boolean on_UserUsageReport) {
        this.on_UserUsageReport = on_UserUsageReport;
    }

    @Override
    public void realmSet$openAppSelection(Boolean openAppSelection) {
        this.openAppSelection = openAppSelection;
    }

    /**
     * isListingAgent() treats null stored here like Boolean.FALSE, the value for "not a listing
     * agent".
     */
    @Override
    public void realmSet$permListingAgent(Boolean permListingAgent) {
        this.permListingAgent = permListingAgent;
    }

    /**
     * None of these permission setters changes securityLevel or permListingAgent. Setting a perm_
     * flag therefore never changes the result of a role check.
     */
    @Override
    public void realmSet$perm_AdvancedImport(Boolean perm_AdvancedImport) {
        this.perm_AdvancedImport = perm_AdvancedImport;
    }

    @Override
    public void realmSet$perm_AgentPronto(Boolean perm_AgentPronto) {
        this.perm_AgentPronto = perm_AgentPronto;
    }

    @Override
    public void realmSet$perm_AutomaticallyDripLeads(Boolean perm_AutomaticallyDripLeads) {
        this.perm_AutomaticallyDripLeads = perm_AutomaticallyDripLeads;
    }

    @Override
    public void realmSet$perm_BecomeUser(Boolean perm_BecomeUser) {
        this.perm_BecomeUser = perm_BecomeUser;
    }

    @Override
    public void realmSet$perm_BehavioralCommunications(Boolean perm_BehavioralCommunications) {
        this.perm_BehavioralCommunications = perm_BehavioralCommunications;
    }

    @Override
    public void realmSet$perm_CallCenter(Boolean perm_CallCenter) {
        this.perm_CallCenter = perm_CallCenter;
    }

    @Override
    public void realmSet$perm_CanAssign(Boolean perm_CanAssign) {
        this.perm_CanAssign = perm_CanAssign;
    }

    @Override
    public void realmSet$perm_EditLabels(Boolean perm_EditLabels) {
        this.perm_EditLabels = perm_EditLabels;
    }

    @Override
    public void realmSet$perm_EditNotes(Boolean perm_EditNotes) {
        this.perm_EditNotes = perm_EditNotes;
    }

    @Override
    public void realmSet$perm_EditSellerSuite(Boolean perm_EditSellerSuite) {
        this.perm_EditSellerSuite = perm_EditSellerSuite;
    }

    @Override
    public void realmSet$perm_EditSource(Boolean perm_EditSource) {
        this.perm_EditSource = perm_EditSource;
    }

    @Override
    public void realmSet$perm_EditTasks(Boolean perm_EditTasks) {
        this.perm_EditTasks = perm_EditTasks;
    }

    @Override
    public void realmSet$perm_ExportLeads(Boolean perm_ExportLeads) {
        this.perm_ExportLeads = perm_ExportLeads;
    }

    @Override
    public void realmSet$perm_Plans(Boolean perm_Plans) {
        this.perm_Plans = perm_Plans;
    }

    @Override
    public void realmSet$perm_Remarketing(Boolean perm_Remarketing) {
        this.perm_Remarketing = perm_Remarketing;
    }

    @Override
    public void realmSet$perm_SeeAgentNotes(Boolean perm_SeeAgentNotes) {
        this.perm_SeeAgentNotes = perm_SeeAgentNotes;
    }

    @Override
    public void realmSet$perm_TeamLeader(Boolean perm_TeamLeader) {
        this.perm_TeamLeader = perm_TeamLeader;
    }

    @Override
    public void realmSet$perm_ViewLeadRouting(Boolean perm_ViewLeadRouting) {
        this.perm_ViewLeadRouting = perm_ViewLeadRouting;
    }

    @Override
    public void realmSet$photoLocation(String photoLocation) {
        this.photoLocation = photoLocation;
    }

    /**
     * The value set here is what getPhotoURL() returns. photoLocation is not updated with it.
     */
    @Override
    public void realmSet$photoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    @Override
    public void realmSet$preferredContactMethod(String preferredContactMethod) {
        this.preferredContactMethod = preferredContactMethod;
    }

    @Override
    public void realmSet$primaryArea(String primaryArea) {
        this.primaryArea = primaryArea;
    }

    @Override
    public void realmSet$propertyViewsAlertCount(Integer propertyViewsAlertCount) {
        this.propertyViewsAlertCount = propertyViewsAlertCount;
    }

    @Override
    public void realmSet$receiveText(Boolean receiveText) {
        this.receiveText = receiveText;
    }

    @Override
    public void realmSet$recruitLead(Boolean recruitLead) {
        this.recruitLead = recruitLead;
    }

    @Override
    public void realmSet$rowID(Integer rowID) {
        this.rowID = rowID;
    }

    /**
     * Directly drives the role checks: setting 12 makes isListingAgent() true, 15 makes isAgent()
     * true, 13 makes isPartner() true, and 25 makes all three false unless the listing flag is
     * TRUE. securityLevelAsType is left unchanged.
     */
    @Override
    public void realmSet$securityLevel(int securityLevel) {
        this.securityLevel = securityLevel;
    }

    /**
     * Independent of securityLevel. Setting the text form does not change the int the role checks
     * read.
     */
    @Override
    public void realmSet$securityLevelAsType(String securityLevelAsType) {
        this.securityLevelAsType = securityLevelAsType;
    }

    @Override
    public void realmSet$sellerLead(Boolean sellerLead) {
        this.sellerLead = sellerLead;
    }

    @Override
    public void realmSet$siteID(String siteID) {
        this.siteID = siteID;
    }

    @Override
    public void realmSet$socailUrls(String socailUrls) {
        this.socailUrls = socailUrls;
    }

    @Override
    public void realmSet$state(String state) {
        this.state = state;
    }

    @Override
    public void realmSet$status(String status) {
        this.status = status;
    }

    @Override
    public void realmSet$subDomain(String subDomain) {
        this.subDomain = subDomain;
    }

    @Override
    public void realmSet$subdomainSource(String subdomainSource) {
        this.subdomainSource = subdomainSource;
    }

    @Override
    public void realmSet$teamName(String teamName) {
        this.teamName = teamName;
    }

    @Override
    public void realmSet$thirdAssignedMDID(String thirdAssignedMDID) {
        this.thirdAssignedMDID = thirdAssignedMDID;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$twitterUrl(String twitterUrl) {
        this.twitterUrl = twitterUrl;
    }

    /**
     * The unsubscribe_ setters store the flag as given. They do not change any matching on_
     * notification flag.
     */
    @Override
    public void realmSet$unsubscribe_Email(Boolean unsubscribe_Email) {
        this.unsubscribe_Email = unsubscribe_Email;
    }

    @Override
    public void realmSet$unsubscribe_PrerecordedMessage(Boolean unsubscribe_PrerecordedMessage) {
        this.unsubscribe_PrerecordedMessage = unsubscribe_PrerecordedMessage;
    }

    @Override
    public void realmSet$unsubscribe_Push(Boolean unsubscribe_Push) {
        this.unsubscribe_Push = unsubscribe_Push;
    }

    @Override
    public void realmSet$unsubscribe_Text(Boolean unsubscribe_Text) {
        this.unsubscribe_Text = unsubscribe_Text;
    }

    @Override
    public void realmSet$useTwilioCallerId(Boolean useTwilioCallerId) {
        this.useTwilioCallerId = useTwilioCallerId;
    }

    /**
     * Stores the value as given, without comparing it to cellPhone.
     */
    @Override
    public void realmSet$validCellPhone(String validCellPhone) {
        this.validCellPhone = validCellPhone;
    }

    @Override
    public void realmSet$yearsOfExperience(Integer yearsOfExperience) {
        this.yearsOfExperience = yearsOfExperience;
    }

    /**
     * Last setter. Like the rest, it stores the value without validation, so a null here replaces
     * the constructors' empty default.
     */
    @Override
    public void realmSet$zip(String zip) {
        this.zip = zip;
    }
}
