/*
 * Declares the accessor contract for a stored agent record in the Realm database library. Each
 * field appears as a pair: a realmGet$ method that returns its value and a realmSet$ method that
 * takes a value of the same type. No logic lives here, so every read and write goes through
 * whatever class implements it, one field at a time. Most fields use boxed types (Integer,
 * Boolean, Float) or String, so null is a legal value. securityLevel and featuredOrder use
 * primitive int and always hold a number. Many numeric, date and list-like values are plain
 * Strings, and the reading code has to parse them.
 */
package io.realm;

/**
 * Every name follows one pattern: realmGet$ or realmSet$ followed by the exact field name, with
 * its case and underscores. The getter and setter of a pair must name the same field and use the
 * same type. Changing only one of them leaves a pair that reads one field and writes another, or
 * that no longer matches its implementors.
 */
public interface com_syvalix_cincagent_model_agent_AgentRealmProxyInterface {
    /**
     * rowID is a boxed Integer, so a record without a value returns null here. Writing int id =
     * agent.realmGet$rowID() unboxes the result and throws NullPointerException in that case.
     */
    public Integer realmGet$rowID();
    public void realmSet$rowID(Integer value);
    /**
     * The agent identifiers here are Strings, and each one is set on its own; writing mdid does
     * not change listingAgentMDID, listingAgentId1 or listingAgentID. Compare them with equals,
     * not ==, because two equal strings read at different times need not be the same object.
     */
    public String realmGet$mdid();
    public void realmSet$mdid(String value);
    public String realmGet$listingAgentMDID();
    public void realmSet$listingAgentMDID(String value);
    public String realmGet$listingAgentId1();
    public void realmSet$listingAgentId1(String value);
    public String realmGet$listingAgentID();
    public void realmSet$listingAgentID(String value);
    /**
     * infusionsoftID is an Integer object, so == between two values compares references. Java
     * caches boxed values only from -128 to 127, so two Integers holding 1000 can compare unequal
     * with == while equals returns true.
     */
    public Integer realmGet$infusionsoftID();
    public void realmSet$infusionsoftID(Integer value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public String realmGet$firstName();
    public void realmSet$firstName(String value);
    public String realmGet$lastName();
    public void realmSet$lastName(String value);
    public String realmGet$fullName();
    public void realmSet$fullName(String value);
    public String realmGet$licenseNumber();
    public void realmSet$licenseNumber(String value);
    public String realmGet$cellPhone();
    public void realmSet$cellPhone(String value);
    /**
     * validCellPhone is a separate String, not a Boolean derived from cellPhone. Setting cellPhone
     * leaves validCellPhone as it was, so code that keeps the two in step has to call both
     * setters.
     */
    public String realmGet$validCellPhone();
    public void realmSet$validCellPhone(String value);
    /**
     * Boolean fields such as this one have three states: null, FALSE and TRUE. Writing if
     * (agent.realmGet$doNotCall_CellPhone()) unboxes the value and throws NullPointerException
     * when it is null. Boolean.TRUE.equals(agent.realmGet$doNotCall_CellPhone()) treats null the
     * same as false.
     */
    public Boolean realmGet$doNotCall_CellPhone();
    public void realmSet$doNotCall_CellPhone(Boolean value);
    public String realmGet$homePhone();
    public void realmSet$homePhone(String value);
    public String realmGet$address();
    public void realmSet$address(String value);
    public String realmGet$city();
    public void realmSet$city(String value);
    public String realmGet$state();
    public void realmSet$state(String value);
    public String realmGet$zip();
    public void realmSet$zip(String value);
    public String realmGet$primaryArea();
    public void realmSet$primaryArea(String value);
    /**
     * minSecLevel is a String, while securityLevel is a primitive int and securityLevelAsType is
     * another String. Nothing here links the three, so each must be written on its own. Comparing
     * minSecLevel with securityLevel needs Integer.parseInt first, which throws
     * NumberFormatException on an empty string or non-digit text.
     */
    public String realmGet$minSecLevel();
    public void realmSet$minSecLevel(String value);
    /**
     * The on_ flags from here on mostly come in groups named on_<Event>_<Channel>, with one
     * Boolean each for SMS, Push and Email. Turning one event off on every channel means up to
     * three setter calls. The channel order within a group is not the same throughout the
     * interface, so code must pick accessors by name, not by position.
     */
    public Boolean realmGet$on_Emails_SMS();
    public void realmSet$on_Emails_SMS(Boolean value);
    public Boolean realmGet$on_Emails_Push();
    public void realmSet$on_Emails_Push(Boolean value);
    public Boolean realmGet$on_Thread_Push();
    public void realmSet$on_Thread_Push(Boolean value);
    public Boolean realmGet$on_Chat_SMS();
    public void realmSet$on_Chat_SMS(Boolean value);
    public Boolean realmGet$on_Chat_Push();
    public void realmSet$on_Chat_Push(Boolean value);
    public Boolean realmGet$on_Recommendation_SMS();
    public void realmSet$on_Recommendation_SMS(Boolean value);
    public Boolean realmGet$on_Recommendation_Push();
    public void realmSet$on_Recommendation_Push(Boolean value);
    public Boolean realmGet$on_Recommendation_Email();
    public void realmSet$on_Recommendation_Email(Boolean value);
    public Boolean realmGet$on_Emails_Email();
    public void realmSet$on_Emails_Email(Boolean value);
    public Boolean realmGet$on_Thread_Email();
    public void realmSet$on_Thread_Email(Boolean value);
    public Boolean realmGet$on_ThreadedMessage_Email();
    public void realmSet$on_ThreadedMessage_Email(Boolean value);
    public Boolean realmGet$on_ThreadedMessage_Push();
    public void realmSet$on_ThreadedMessage_Push(Boolean value);
    public Boolean realmGet$on_Chat_Email();
    public void realmSet$on_Chat_Email(Boolean value);
    public Boolean realmGet$on_NewProperty_SMS();
    public void realmSet$on_NewProperty_SMS(Boolean value);
    public Boolean realmGet$on_NewProperty_Push();
    public void realmSet$on_NewProperty_Push(Boolean value);
    public Boolean realmGet$on_NewProperty_Email();
    public void realmSet$on_NewProperty_Email(Boolean value);
    public Boolean realmGet$on_NewTask_SMS();
    public void realmSet$on_NewTask_SMS(Boolean value);
    public Boolean realmGet$on_NewTask_Push();
    public void realmSet$on_NewTask_Push(Boolean value);
    public Boolean realmGet$on_NewTask_Email();
    public void realmSet$on_NewTask_Email(Boolean value);
    public Boolean realmGet$on_NewNote_SMS();
    public void realmSet$on_NewNote_SMS(Boolean value);
    public Boolean realmGet$on_NewNote_Push();
    public void realmSet$on_NewNote_Push(Boolean value);
    public Boolean realmGet$on_NewNote_Email();
    public void realmSet$on_NewNote_Email(Boolean value);
    public Boolean realmGet$on_Reminders_SMS();
    public void realmSet$on_Reminders_SMS(Boolean value);
    public Boolean realmGet$on_Reminders_Push();
    public void realmSet$on_Reminders_Push(Boolean value);
    public Boolean realmGet$on_Reminders_Email();
    public void realmSet$on_Reminders_Email(Boolean value);
    public Boolean realmGet$on_PlanTasks_SMS();
    public void realmSet$on_PlanTasks_SMS(Boolean value);
    public Boolean realmGet$on_PlanTasks_Push();
    public void realmSet$on_PlanTasks_Push(Boolean value);
    public Boolean realmGet$on_PlanTasks_Email();
    public void realmSet$on_PlanTasks_Email(Boolean value);
    public Boolean realmGet$on_NewLeads_SMS();
    public void realmSet$on_NewLeads_SMS(Boolean value);
    public Boolean realmGet$on_NewLeads_Push();
    public void realmSet$on_NewLeads_Push(Boolean value);
    public Boolean realmGet$on_NewLeads_Email();
    public void realmSet$on_NewLeads_Email(Boolean value);
    public Boolean realmGet$on_UnworkedLeads_SMS();
    public void realmSet$on_UnworkedLeads_SMS(Boolean value);
    public Boolean realmGet$on_UnworkedLeads_Push();
    public void realmSet$on_UnworkedLeads_Push(Boolean value);
    public Boolean realmGet$on_UnworkedLeads_Email();
    public void realmSet$on_UnworkedLeads_Email(Boolean value);
    public Boolean realmGet$on_ContactChangeAlert_SMS();
    public void realmSet$on_ContactChangeAlert_SMS(Boolean value);
    public Boolean realmGet$on_ContactChangeAlert_Push();
    public void realmSet$on_ContactChangeAlert_Push(Boolean value);
    public Boolean realmGet$on_ContactChangeAlert_Email();
    public void realmSet$on_ContactChangeAlert_Email(Boolean value);
    public Boolean realmGet$on_LeadLoginAlert_SMS();
    public void realmSet$on_LeadLoginAlert_SMS(Boolean value);
    public Boolean realmGet$on_LeadLoginAlert_Push();
    public void realmSet$on_LeadLoginAlert_Push(Boolean value);
    public Boolean realmGet$on_LeadLoginAlert_Email();
    public void realmSet$on_LeadLoginAlert_Email(Boolean value);
    public Boolean realmGet$on_CorefactInteraction_SMS();
    public void realmSet$on_CorefactInteraction_SMS(Boolean value);
    public Boolean realmGet$on_CorefactInteraction_Push();
    public void realmSet$on_CorefactInteraction_Push(Boolean value);
    public Boolean realmGet$on_CorefactInteraction_Email();
    public void realmSet$on_CorefactInteraction_Email(Boolean value);
    public Boolean realmGet$on_Inquiry_SMS();
    public void realmSet$on_Inquiry_SMS(Boolean value);
    public Boolean realmGet$on_Inquiry_Push();
    public void realmSet$on_Inquiry_Push(Boolean value);
    public Boolean realmGet$on_Inquiry_Email();
    public void realmSet$on_Inquiry_Email(Boolean value);
    /**
     * on_AutoAssignAwayLeads has no channel suffix: it is a single Boolean, not part of an
     * SMS/Push/Email group.
     */
    public Boolean realmGet$on_AutoAssignAwayLeads();
    public void realmSet$on_AutoAssignAwayLeads(Boolean value);
    /**
     * isTOUPPCompliant and isExternalTOUPPCompliant are two independent Booleans; writing one
     * leaves the other unchanged.
     */
    public Boolean realmGet$isTOUPPCompliant();
    public void realmSet$isTOUPPCompliant(Boolean value);
    public String realmGet$enumLeadAlertCallPhoneType();
    public void realmSet$enumLeadAlertCallPhoneType(String value);
    /**
     * Fields with CSV in their names are each one String, so the whole list is read and written as
     * a unit. Adding one entry means getting the string, editing it and setting it back. A reader
     * has to handle null and the empty string as two distinct values.
     */
    public String realmGet$lR_ExclusiveSourceCSV();
    public void realmSet$lR_ExclusiveSourceCSV(String value);
    public String realmGet$lR_SourceIncludeCSV();
    public void realmSet$lR_SourceIncludeCSV(String value);
    /**
     * yearsOfExperience is a nullable Integer, so arithmetic such as realmGet$yearsOfExperience()
     * + 1 throws NullPointerException when no value is stored.
     */
    public Integer realmGet$yearsOfExperience();
    public void realmSet$yearsOfExperience(Integer value);
    public String realmGet$securityLevelAsType();
    public void realmSet$securityLevelAsType(String value);
    /**
     * The lR_LA_ fields have counterparts with the plain lR_ prefix (LeadCap, LeadCount, CurLeads,
     * MaxLeads, MinPrice, MaxPrice, CityCSV, ExclusiveSourceCSV), and each is a separate value.
     * The counts and prices are Strings, so they compare by characters: "10".compareTo("9") is
     * negative, which puts 10 before 9. Parse them before any numeric comparison.
     */
    public String realmGet$lR_LA_LeadCap();
    public void realmSet$lR_LA_LeadCap(String value);
    public String realmGet$lR_LA_LeadCount();
    public void realmSet$lR_LA_LeadCount(String value);
    public String realmGet$lR_LA_ExclusiveSourceCSV();
    public void realmSet$lR_LA_ExclusiveSourceCSV(String value);
    public String realmGet$lR_LA_AlertCC();
    public void realmSet$lR_LA_AlertCC(String value);
    public String realmGet$lR_LA_Status();
    public void realmSet$lR_LA_Status(String value);
    public String realmGet$lR_LA_CurLeads();
    public void realmSet$lR_LA_CurLeads(String value);
    public String realmGet$lR_LA_MaxLeads();
    public void realmSet$lR_LA_MaxLeads(String value);
    public String realmGet$lR_LA_MinPrice();
    public void realmSet$lR_LA_MinPrice(String value);
    public String realmGet$lR_LA_MaxPrice();
    public void realmSet$lR_LA_MaxPrice(String value);
    public String realmGet$lR_LA_CityCSV();
    public void realmSet$lR_LA_CityCSV(String value);
    /**
     * medianListingPrice is an Integer, so the largest value it can hold is 2,147,483,647. A
     * figure such as 3,000,000,000 does not fit and wraps to a negative number if it is computed
     * in int arithmetic. The lR_ price fields are Strings and must be parsed before they can be
     * compared with this one.
     */
    public Integer realmGet$medianListingPrice();
    public void realmSet$medianListingPrice(Integer value);
    /**
     * canEditSellerSuite is a String, while perm_EditSellerSuite is a Boolean. They are
     * independent fields, and neither is updated when the other is set.
     */
    public String realmGet$canEditSellerSuite();
    public void realmSet$canEditSellerSuite(String value);
    public String realmGet$lR_AutoReassign();
    public void realmSet$lR_AutoReassign(String value);
    public String realmGet$lR_Prequalified();
    public void realmSet$lR_Prequalified(String value);
    public String realmGet$lR_MinPrice();
    public void realmSet$lR_MinPrice(String value);
    public String realmGet$lR_MaxPrice();
    public void realmSet$lR_MaxPrice(String value);
    public String realmGet$lR_CityCSV();
    public void realmSet$lR_CityCSV(String value);
    public String realmGet$lR_SourceCSV();
    public void realmSet$lR_SourceCSV(String value);
    public String realmGet$domainName();
    public void realmSet$domainName(String value);
    /**
     * lR_LastLeadDT is kept as a String, not a date type. String.compareTo orders it character by
     * character, which matches time order only when every stored value uses the same fixed-width
     * layout.
     */
    public String realmGet$lR_LastLeadDT();
    public void realmSet$lR_LastLeadDT(String value);
    public String realmGet$becomeMDID();
    public void realmSet$becomeMDID(String value);
    /**
     * gmtOffset is a nullable Integer, and its unit is not fixed by the type. Adding it to a time
     * unboxes it, which throws NullPointerException when it is null.
     */
    public Integer realmGet$gmtOffset();
    public void realmSet$gmtOffset(Integer value);
    /**
     * subdomainSource, subDomain and domainName are three separate Strings. None of them is
     * composed from the others here, so changing one leaves the rest as they were.
     */
    public String realmGet$subdomainSource();
    public void realmSet$subdomainSource(String value);
    public String realmGet$subDomain();
    public void realmSet$subDomain(String value);
    /**
     * emailCC, leadAlertCC and lR_LA_AlertCC are independent Strings. Filling one does not copy
     * its value into the others.
     */
    public String realmGet$emailCC();
    public void realmSet$emailCC(String value);
    public String realmGet$leadAlertCC();
    public void realmSet$leadAlertCC(String value);
    /**
     * useTwilioCallerId is a Boolean that is set separately from the agentTwillioPhone String.
     * Nothing here requires the phone to be present when the flag is TRUE.
     */
    public Boolean realmGet$useTwilioCallerId();
    public void realmSet$useTwilioCallerId(Boolean value);
    public String realmGet$status();
    public void realmSet$status(String value);
    public String realmGet$companyName();
    public void realmSet$companyName(String value);
    public Boolean realmGet$permListingAgent();
    public void realmSet$permListingAgent(Boolean value);
    /**
     * securityLevel returns a primitive int, so callers never see null here. The setter also takes
     * int, so passing a null Integer throws NullPointerException during unboxing, before the
     * setter runs.
     */
    public int realmGet$securityLevel();
    public void realmSet$securityLevel(int value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$defaultAnswerMachineAudio();
    public void realmSet$defaultAnswerMachineAudio(String value);
    public Boolean realmGet$perm_AutomaticallyDripLeads();
    public void realmSet$perm_AutomaticallyDripLeads(Boolean value);
    public Boolean realmGet$on_SMS_SMS();
    public void realmSet$on_SMS_SMS(Boolean value);
    public Boolean realmGet$on_SMS_Push();
    public void realmSet$on_SMS_Push(Boolean value);
    public Boolean realmGet$on_SMS_Email();
    public void realmSet$on_SMS_Email(Boolean value);
    public String realmGet$iaFrequency();
    public void realmSet$iaFrequency(String value);
    public Boolean realmGet$featureProperties();
    public void realmSet$featureProperties(Boolean value);
    /**
     * featuredOrder is a primitive int like securityLevel, so it cannot be null. featureProperties
     * and homePageFeatured are separate fields, not derived from this order value.
     */
    public int realmGet$featuredOrder();
    public void realmSet$featuredOrder(int value);
    public String realmGet$homePageFeatured();
    public void realmSet$homePageFeatured(String value);
    public Boolean realmGet$perm_Remarketing();
    public void realmSet$perm_Remarketing(Boolean value);
    public String realmGet$messageSignature();
    public void realmSet$messageSignature(String value);
    public String realmGet$agentDescription();
    public void realmSet$agentDescription(String value);
    public String realmGet$agentAssigned();
    public void realmSet$agentAssigned(String value);
    /**
     * lR_StartHour and lR_EndHour are Strings, and the per-day hour fields further down are
     * separate values. Which of them applies is not decided by this interface, and hours must be
     * parsed before they can be compared as numbers.
     */
    public String realmGet$lR_StartHour();
    public void realmSet$lR_StartHour(String value);
    public String realmGet$lR_EndHour();
    public void realmSet$lR_EndHour(String value);
    public Boolean realmGet$lR_FishPond();
    public void realmSet$lR_FishPond(Boolean value);
    public String realmGet$leadSummaryFreq();
    public void realmSet$leadSummaryFreq(String value);
    public String realmGet$externalKey();
    public void realmSet$externalKey(String value);
    /**
     * socailUrls is one String, while facebookUrl and twitterUrl each hold their own value.
     * Setting any one of them does not fill the others.
     */
    public String realmGet$socailUrls();
    public void realmSet$socailUrls(String value);
    public String realmGet$siteID();
    public void realmSet$siteID(String value);
    public String realmGet$agentStates();
    public void realmSet$agentStates(String value);
    /**
     * receiveText and unsubscribe_Text are separate Booleans. One can be TRUE while the other is
     * also TRUE, so a reader decides how to combine them.
     */
    public Boolean realmGet$receiveText();
    public void realmSet$receiveText(Boolean value);
    /**
     * buyerLead, sellerLead and recruitLead are independent Booleans. Nothing here makes them
     * exclusive, so any mix of TRUE, FALSE and null can be stored at once.
     */
    public Boolean realmGet$buyerLead();
    public void realmSet$buyerLead(Boolean value);
    public Boolean realmGet$sellerLead();
    public void realmSet$sellerLead(Boolean value);
    public Boolean realmGet$recruitLead();
    public void realmSet$recruitLead(Boolean value);
    public Boolean realmGet$atCallCenter();
    public void realmSet$atCallCenter(Boolean value);
    public String realmGet$facebookUrl();
    public void realmSet$facebookUrl(String value);
    public String realmGet$twitterUrl();
    public void realmSet$twitterUrl(String value);
    public Boolean realmGet$enableBlog();
    public void realmSet$enableBlog(Boolean value);
    public Boolean realmGet$openAppSelection();
    public void realmSet$openAppSelection(Boolean value);
    public String realmGet$agentTwillioPhone();
    public void realmSet$agentTwillioPhone(String value);
    public String realmGet$preferredContactMethod();
    public void realmSet$preferredContactMethod(String value);
    /**
     * customCommissionRate is a binary Float, so decimal rates are approximate. For example, 0.1f
     * is stored as 0.100000001490116..., so comparing a computed rate with == can fail. The value
     * may also be null.
     */
    public Float realmGet$customCommissionRate();
    public void realmSet$customCommissionRate(Float value);
    /**
     * lastLogin and createDate are Strings, not date types, so any time arithmetic needs parsing
     * first. createdBy is a separate String.
     */
    public String realmGet$lastLogin();
    public void realmSet$lastLogin(String value);
    public String realmGet$createDate();
    public void realmSet$createDate(String value);
    public String realmGet$createdBy();
    public void realmSet$createdBy(String value);
    public Boolean realmGet$isExternalTOUPPCompliant();
    public void realmSet$isExternalTOUPPCompliant(Boolean value);
    public Boolean realmGet$notification_Reminder();
    public void realmSet$notification_Reminder(Boolean value);
    public String realmGet$focusedOrganizerDID();
    public void realmSet$focusedOrganizerDID(String value);
    public String realmGet$thirdAssignedMDID();
    public void realmSet$thirdAssignedMDID(String value);
    /**
     * The unsubscribe_ Booleans are separate from the on_ notification flags. Setting
     * unsubscribe_Email to TRUE does not clear any on_*_Email flag, so any rule tying the two
     * together lives in the reading code.
     */
    public Boolean realmGet$unsubscribe_Email();
    public void realmSet$unsubscribe_Email(Boolean value);
    public Boolean realmGet$unsubscribe_Text();
    public void realmSet$unsubscribe_Text(Boolean value);
    public Boolean realmGet$unsubscribe_Push();
    public void realmSet$unsubscribe_Push(Boolean value);
    public Boolean realmGet$unsubscribe_PrerecordedMessage();
    public void realmSet$unsubscribe_PrerecordedMessage(Boolean value);
    /**
     * In this block and the groups that follow, each triple lists Email, Push and SMS in that
     * order, unlike the SMS, Push, Email order of the earlier groups. Look accessors up by name.
     */
    public Boolean realmGet$on_MassEmailConfirmation_Email();
    public void realmSet$on_MassEmailConfirmation_Email(Boolean value);
    public Boolean realmGet$on_MassEmailConfirmation_Push();
    public void realmSet$on_MassEmailConfirmation_Push(Boolean value);
    public Boolean realmGet$on_MassEmailConfirmation_SMS();
    public void realmSet$on_MassEmailConfirmation_SMS(Boolean value);
    public Boolean realmGet$on_MassActionConfirmation_Email();
    public void realmSet$on_MassActionConfirmation_Email(Boolean value);
    public Boolean realmGet$on_MassActionConfirmation_Push();
    public void realmSet$on_MassActionConfirmation_Push(Boolean value);
    public Boolean realmGet$on_MassActionConfirmation_SMS();
    public void realmSet$on_MassActionConfirmation_SMS(Boolean value);
    public Boolean realmGet$on_MassTextConfirmation_Email();
    public void realmSet$on_MassTextConfirmation_Email(Boolean value);
    public Boolean realmGet$on_MassTextConfirmation_Push();
    public void realmSet$on_MassTextConfirmation_Push(Boolean value);
    public Boolean realmGet$on_MassTextConfirmation_SMS();
    public void realmSet$on_MassTextConfirmation_SMS(Boolean value);
    public Boolean realmGet$on_UnsubscribedAlert_Email();
    public void realmSet$on_UnsubscribedAlert_Email(Boolean value);
    public Boolean realmGet$on_UnsubscribedAlert_Push();
    public void realmSet$on_UnsubscribedAlert_Push(Boolean value);
    public Boolean realmGet$on_UnsubscribedAlert_SMS();
    public void realmSet$on_UnsubscribedAlert_SMS(Boolean value);
    public Boolean realmGet$on_UpcomingAppointment_Email();
    public void realmSet$on_UpcomingAppointment_Email(Boolean value);
    public Boolean realmGet$on_UpcomingAppointment_Push();
    public void realmSet$on_UpcomingAppointment_Push(Boolean value);
    public Boolean realmGet$on_UpcomingAppointment_SMS();
    public void realmSet$on_UpcomingAppointment_SMS(Boolean value);
    /**
     * The on_BC groups follow the same one-Boolean-per-channel layout. Each event, for example an
     * opened email or a favorited property, has to be enabled per channel by its own setter.
     */
    public Boolean realmGet$on_BCOpenEmail_Email();
    public void realmSet$on_BCOpenEmail_Email(Boolean value);
    public Boolean realmGet$on_BCOpenEmail_Push();
    public void realmSet$on_BCOpenEmail_Push(Boolean value);
    public Boolean realmGet$on_BCOpenEmail_SMS();
    public void realmSet$on_BCOpenEmail_SMS(Boolean value);
    public Boolean realmGet$on_BCSamePropView_Email();
    public void realmSet$on_BCSamePropView_Email(Boolean value);
    public Boolean realmGet$on_BCSamePropView_Push();
    public void realmSet$on_BCSamePropView_Push(Boolean value);
    public Boolean realmGet$on_BCSamePropView_SMS();
    public void realmSet$on_BCSamePropView_SMS(Boolean value);
    public Boolean realmGet$on_BCFavoriteProp_Email();
    public void realmSet$on_BCFavoriteProp_Email(Boolean value);
    public Boolean realmGet$on_BCFavoriteProp_Push();
    public void realmSet$on_BCFavoriteProp_Push(Boolean value);
    public Boolean realmGet$on_BCFavoriteProp_SMS();
    public void realmSet$on_BCFavoriteProp_SMS(Boolean value);
    public Boolean realmGet$on_BCAnyPropView_Email();
    public void realmSet$on_BCAnyPropView_Email(Boolean value);
    public Boolean realmGet$on_BCAnyPropView_Push();
    public void realmSet$on_BCAnyPropView_Push(Boolean value);
    public Boolean realmGet$on_BCAnyPropView_SMS();
    public void realmSet$on_BCAnyPropView_SMS(Boolean value);
    public Boolean realmGet$on_BCLogIn_Email();
    public void realmSet$on_BCLogIn_Email(Boolean value);
    public Boolean realmGet$on_BCLogIn_Push();
    public void realmSet$on_BCLogIn_Push(Boolean value);
    public Boolean realmGet$on_BCLogIn_SMS();
    public void realmSet$on_BCLogIn_SMS(Boolean value);
    public Boolean realmGet$on_BCUpdatedPhone_Email();
    public void realmSet$on_BCUpdatedPhone_Email(Boolean value);
    public Boolean realmGet$on_BCUpdatedPhone_Push();
    public void realmSet$on_BCUpdatedPhone_Push(Boolean value);
    public Boolean realmGet$on_BCUpdatedPhone_SMS();
    public void realmSet$on_BCUpdatedPhone_SMS(Boolean value);
    public Boolean realmGet$on_BCPropInquiry_Email();
    public void realmSet$on_BCPropInquiry_Email(Boolean value);
    public Boolean realmGet$on_BCPropInquiry_Push();
    public void realmSet$on_BCPropInquiry_Push(Boolean value);
    public Boolean realmGet$on_BCPropInquiry_SMS();
    public void realmSet$on_BCPropInquiry_SMS(Boolean value);
    public Boolean realmGet$on_BCPropSunset_Email();
    public void realmSet$on_BCPropSunset_Email(Boolean value);
    public Boolean realmGet$on_BCPropSunset_Push();
    public void realmSet$on_BCPropSunset_Push(Boolean value);
    public Boolean realmGet$on_BCPropSunset_SMS();
    public void realmSet$on_BCPropSunset_SMS(Boolean value);
    public Boolean realmGet$on_AppointmentEvent_Email();
    public void realmSet$on_AppointmentEvent_Email(Boolean value);
    public Boolean realmGet$on_AppointmentEvent_Push();
    public void realmSet$on_AppointmentEvent_Push(Boolean value);
    public Boolean realmGet$on_AppointmentEvent_SMS();
    public void realmSet$on_AppointmentEvent_SMS(Boolean value);
    public Boolean realmGet$on_AppointmentRequest_Email();
    public void realmSet$on_AppointmentRequest_Email(Boolean value);
    public Boolean realmGet$on_AppointmentRequest_Push();
    public void realmSet$on_AppointmentRequest_Push(Boolean value);
    public Boolean realmGet$on_AppointmentRequest_SMS();
    public void realmSet$on_AppointmentRequest_SMS(Boolean value);
    public Boolean realmGet$on_RequestShowing_Email();
    public void realmSet$on_RequestShowing_Email(Boolean value);
    public Boolean realmGet$on_RequestShowing_Push();
    public void realmSet$on_RequestShowing_Push(Boolean value);
    public Boolean realmGet$on_RequestShowing_SMS();
    public void realmSet$on_RequestShowing_SMS(Boolean value);
    /**
     * chatNotify is a single Boolean set apart from the on_Chat_SMS, on_Chat_Push and
     * on_Chat_Email flags. contactInfoNotify likewise stands apart from the on_ContactChangeAlert
     * group. Writing one does not update the others.
     */
    public Boolean realmGet$chatNotify();
    public void realmSet$chatNotify(Boolean value);
    /**
     * The perm_ fields are nullable Booleans, so each permission can be TRUE, FALSE or unset.
     * Boolean.TRUE.equals(value) grants a permission only when it is explicitly TRUE and avoids
     * unboxing a null.
     */
    public Boolean realmGet$perm_Plans();
    public void realmSet$perm_Plans(Boolean value);
    public Boolean realmGet$perm_SeeAgentNotes();
    public void realmSet$perm_SeeAgentNotes(Boolean value);
    public Boolean realmGet$contactInfoNotify();
    public void realmSet$contactInfoNotify(Boolean value);
    public String realmGet$defaultCallMethod();
    public void realmSet$defaultCallMethod(String value);
    public Boolean realmGet$perm_AdvancedImport();
    public void realmSet$perm_AdvancedImport(Boolean value);
    public Boolean realmGet$perm_TeamLeader();
    public void realmSet$perm_TeamLeader(Boolean value);
    public Boolean realmGet$perm_AgentPronto();
    public void realmSet$perm_AgentPronto(Boolean value);
    public Boolean realmGet$perm_BehavioralCommunications();
    public void realmSet$perm_BehavioralCommunications(Boolean value);
    public Boolean realmGet$perm_EditSellerSuite();
    public void realmSet$perm_EditSellerSuite(Boolean value);
    public Boolean realmGet$perm_CallCenter();
    public void realmSet$perm_CallCenter(Boolean value);
    /**
     * canPostCL is a nullable Boolean like the perm_ fields, and the same null handling applies
     * when it is read.
     */
    public Boolean realmGet$canPostCL();
    public void realmSet$canPostCL(Boolean value);
    public String realmGet$defaultLoginSection();
    public void realmSet$defaultLoginSection(String value);
    /**
     * on_DialerSummaryReport, on_UserUsageReport, on_MailerCampaign and on_DetailedSupportTeamInfo
     * have no channel suffix. Each is one Boolean, while on_LaunchpadSummary is split into SMS,
     * Push and Email.
     */
    public Boolean realmGet$on_DialerSummaryReport();
    public void realmSet$on_DialerSummaryReport(Boolean value);
    public Boolean realmGet$on_LaunchpadSummary_SMS();
    public void realmSet$on_LaunchpadSummary_SMS(Boolean value);
    public Boolean realmGet$on_LaunchpadSummary_Push();
    public void realmSet$on_LaunchpadSummary_Push(Boolean value);
    public Boolean realmGet$on_LaunchpadSummary_Email();
    public void realmSet$on_LaunchpadSummary_Email(Boolean value);
    public Boolean realmGet$on_UserUsageReport();
    public void realmSet$on_UserUsageReport(Boolean value);
    public Boolean realmGet$on_MailerCampaign();
    public void realmSet$on_MailerCampaign(Boolean value);
    public Boolean realmGet$perm_CanAssign();
    public void realmSet$perm_CanAssign(Boolean value);
    public Boolean realmGet$on_DetailedSupportTeamInfo();
    public void realmSet$on_DetailedSupportTeamInfo(Boolean value);
    public Boolean realmGet$perm_ExportLeads();
    public void realmSet$perm_ExportLeads(Boolean value);
    public Boolean realmGet$perm_BecomeUser();
    public void realmSet$perm_BecomeUser(Boolean value);
    public Boolean realmGet$perm_EditLabels();
    public void realmSet$perm_EditLabels(Boolean value);
    public Boolean realmGet$perm_EditNotes();
    public void realmSet$perm_EditNotes(Boolean value);
    public Boolean realmGet$perm_EditSource();
    public void realmSet$perm_EditSource(Boolean value);
    public Boolean realmGet$perm_EditTasks();
    public void realmSet$perm_EditTasks(Boolean value);
    public Boolean realmGet$perm_ViewLeadRouting();
    public void realmSet$perm_ViewLeadRouting(Boolean value);
    public Boolean realmGet$on_LeadReassign_SMS();
    public void realmSet$on_LeadReassign_SMS(Boolean value);
    public Boolean realmGet$on_LeadReassign_Push();
    public void realmSet$on_LeadReassign_Push(Boolean value);
    public Boolean realmGet$on_LeadReassign_Email();
    public void realmSet$on_LeadReassign_Email(Boolean value);
    /**
     * lR_Status, lR_LA_Status and status are three independent Strings. Setting one leaves the
     * other two unchanged.
     */
    public String realmGet$lR_Status();
    public void realmSet$lR_Status(String value);
    public String realmGet$lR_State();
    public void realmSet$lR_State(String value);
    public String realmGet$lR_ReassignOnly();
    public void realmSet$lR_ReassignOnly(String value);
    public String realmGet$lR_CurLeads();
    public void realmSet$lR_CurLeads(String value);
    public String realmGet$lR_MaxLeads();
    public void realmSet$lR_MaxLeads(String value);
    public String realmGet$lR_LeadCount();
    public void realmSet$lR_LeadCount(String value);
    public String realmGet$lR_LeadCap();
    public void realmSet$lR_LeadCap(String value);
    public String realmGet$lR_SellerLeadsOnly();
    public void realmSet$lR_SellerLeadsOnly(String value);
    /**
     * lR_AgentMDID is separate from mdid and from the listing-agent identifiers. Nothing here
     * copies any of them into it.
     */
    public String realmGet$lR_AgentMDID();
    public void realmSet$lR_AgentMDID(String value);
    public String realmGet$lR_LeadAlertCall();
    public void realmSet$lR_LeadAlertCall(String value);
    public String realmGet$lR_HouseToSell();
    public void realmSet$lR_HouseToSell(String value);
    /**
     * lR_Min_Transactions and lR_Max_Transactions are Strings. Integer.parseInt throws
     * NumberFormatException on an empty or non-numeric value, so a range check has to handle that
     * before comparing.
     */
    public String realmGet$lR_Min_Transactions();
    public void realmSet$lR_Min_Transactions(String value);
    public String realmGet$lR_Max_Transactions();
    public void realmSet$lR_Max_Transactions(String value);
    /**
     * Each day from Sunday to Saturday has three Strings: lR_<Day>, lR_StartHour_<Day> and
     * lR_EndHour_<Day>. java.time.DayOfWeek numbers Monday as 1 and Sunday as 7, so code that
     * indexes these fields by DayOfWeek.getValue() must map 7 to the Sunday accessors, not to the
     * first position.
     */
    public String realmGet$lR_Sunday();
    public void realmSet$lR_Sunday(String value);
    public String realmGet$lR_StartHour_Sunday();
    public void realmSet$lR_StartHour_Sunday(String value);
    public String realmGet$lR_EndHour_Sunday();
    public void realmSet$lR_EndHour_Sunday(String value);
    public String realmGet$lR_Monday();
    public void realmSet$lR_Monday(String value);
    public String realmGet$lR_StartHour_Monday();
    public void realmSet$lR_StartHour_Monday(String value);
    public String realmGet$lR_EndHour_Monday();
    public void realmSet$lR_EndHour_Monday(String value);
    public String realmGet$lR_Tuesday();
    public void realmSet$lR_Tuesday(String value);
    public String realmGet$lR_StartHour_Tuesday();
    public void realmSet$lR_StartHour_Tuesday(String value);
    public String realmGet$lR_EndHour_Tuesday();
    public void realmSet$lR_EndHour_Tuesday(String value);
    public String realmGet$lR_Wednesday();
    public void realmSet$lR_Wednesday(String value);
    public String realmGet$lR_StartHour_Wednesday();
    public void realmSet$lR_StartHour_Wednesday(String value);
    public String realmGet$lR_EndHour_Wednesday();
    public void realmSet$lR_EndHour_Wednesday(String value);
    public String realmGet$lR_Thursday();
    public void realmSet$lR_Thursday(String value);
    public String realmGet$lR_StartHour_Thursday();
    public void realmSet$lR_StartHour_Thursday(String value);
    public String realmGet$lR_EndHour_Thursday();
    public void realmSet$lR_EndHour_Thursday(String value);
    public String realmGet$lR_Friday();
    public void realmSet$lR_Friday(String value);
    public String realmGet$lR_StartHour_Friday();
    public void realmSet$lR_StartHour_Friday(String value);
    public String realmGet$lR_EndHour_Friday();
    public void realmSet$lR_EndHour_Friday(String value);
    public String realmGet$lR_Saturday();
    public void realmSet$lR_Saturday(String value);
    public String realmGet$lR_StartHour_Saturday();
    public void realmSet$lR_StartHour_Saturday(String value);
    public String realmGet$lR_EndHour_Saturday();
    public void realmSet$lR_EndHour_Saturday(String value);
    /**
     * on_HighPropertyView lists Push, Email and SMS in that order, which differs again from the
     * neighboring groups.
     */
    public Boolean realmGet$on_HighPropertyView_Push();
    public void realmSet$on_HighPropertyView_Push(Boolean value);
    public Boolean realmGet$on_HighPropertyView_Email();
    public void realmSet$on_HighPropertyView_Email(Boolean value);
    public Boolean realmGet$on_HighPropertyView_SMS();
    public void realmSet$on_HighPropertyView_SMS(Boolean value);
    /**
     * lR_AppointmentsInc is a String, so any numeric use needs parsing, with the same empty-string
     * and null cases as the other lR_ values.
     */
    public String realmGet$lR_AppointmentsInc();
    public void realmSet$lR_AppointmentsInc(String value);
    public Boolean realmGet$dailySummary();
    public void realmSet$dailySummary(Boolean value);
    public Boolean realmGet$canGenerateVideoAds();
    public void realmSet$canGenerateVideoAds(Boolean value);
    public String realmGet$officePhone();
    public void realmSet$officePhone(String value);
    public String realmGet$loanApplicationLink();
    public void realmSet$loanApplicationLink(String value);
    /**
     * propertyViewsAlertCount is a nullable Integer kept apart from the on_PropertyViewsAlert
     * flag. Likewise, on_PropertyAlerts_AutoDisabled does not change on_PropertyAlerts when it is
     * set, so the two can disagree.
     */
    public Integer realmGet$propertyViewsAlertCount();
    public void realmSet$propertyViewsAlertCount(Integer value);
    public Boolean realmGet$on_PropertyAlerts();
    public void realmSet$on_PropertyAlerts(Boolean value);
    public Boolean realmGet$on_PropertyAlerts_AutoDisabled();
    public void realmSet$on_PropertyAlerts_AutoDisabled(Boolean value);
    public Boolean realmGet$on_PropertyViewsAlert();
    public void realmSet$on_PropertyViewsAlert(Boolean value);
    public Boolean realmGet$on_PropertyViewsNotes();
    public void realmSet$on_PropertyViewsNotes(Boolean value);
    public Boolean realmGet$on_PlainTextEmail();
    public void realmSet$on_PlainTextEmail(Boolean value);
    /**
     * flag_ISA and flag_OSA are independent Booleans, so both can be TRUE, both FALSE, or either
     * one null.
     */
    public Boolean realmGet$flag_ISA();
    public void realmSet$flag_ISA(Boolean value);
    public Boolean realmGet$flag_OSA();
    public void realmSet$flag_OSA(Boolean value);
    /**
     * devilEnabled is a nullable Boolean, so an if test on its unboxed value throws
     * NullPointerException when no value is stored.
     */
    public Boolean realmGet$devilEnabled();
    public void realmSet$devilEnabled(Boolean value);
    public String realmGet$teamName();
    public void realmSet$teamName(String value);
    /**
     * photoUrl and photoLocation are two separate Strings. Updating one leaves the other as it
     * was.
     */
    public String realmGet$photoUrl();
    public void realmSet$photoUrl(String value);
    public String realmGet$photoLocation();
    public void realmSet$photoLocation(String value);
}
