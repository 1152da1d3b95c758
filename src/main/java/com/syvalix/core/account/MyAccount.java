/*
 * Keeps the signed-in user's account state in a lazily created static instance. It holds a
 * detached UserInfo copy, an optional SiteInfo and a few in-memory fields. Realm reads and writes
 * go through the RealmProvider given to setRealm: refresh loads the first stored UserInfo, and the
 * save methods replace the stored UserInfo and SiteInfo rows with the in-memory ones. The GKDID,
 * uat and domain values are mirrored to the "loginPrefs" preferences, and their getters fall back
 * to those, so initialize must have set the context first. logout clears those preferences, the
 * Realm data and the conversation tables, then resets the user to a blank one.
 */
package com.syvalix.core.account;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.syvalix.core.communications.CincMessages;
import com.syvalix.core.communications.Conversation;
import com.syvalix.core.communications.ConversationAttachment;
import com.syvalix.core.communications.ConversationMember;
import com.syvalix.core.communications.ConversationMessage;
import com.syvalix.core.leads.Contributor;
import com.syvalix.core.template.Templates;
import com.syvalix.realm_utils.RealmProvider;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static android.content.Context.MODE_PRIVATE;

public class MyAccount {
    /**
     * Returned by getMessageSignature whenever the stored signature is empty.
     */
    public String signature = "";
    public List<String> domains = new ArrayList<>();
    /**
     * Never null after construction, because refresh creates an empty UserInfo when none is
     * loaded; setters change only this copy until a save method writes it.
     */
    private UserInfo userInfo;
    private RealmProvider mRealmProvider;
    /**
     * Filled by getInstance on first use; because the constructor is public, other instances can
     * still be built.
     */
    public static MyAccount mInstance;
    /**
     * Must be set by initialize before any method that reads or writes preferences; logout returns
     * early while it is null.
     */
    public static Context mCtx;
    /**
     * Overwritten with the site's country by setSiteInfo.
     */
    public String country = "us";
    private String pushToken = "";
    public String state;
    public boolean phoneVerified = false;
    /**
     * Stays null until setSiteInfo or setSubdomain stores one; getUserInfoExtended passes it on as
     * is, even when null.
     */
    private SiteInfo siteInfo;

    /**
     * mRealmProvider is still null here, so refresh only creates an empty UserInfo; stored data is
     * loaded once setRealm runs.
     */
    public MyAccount() {
        refresh();
    }

    /**
     * copyFromRealm detaches the object, so it can be used outside the transaction and edits to it
     * are not written back; if no row exists, userInfo keeps its current value.
     */
    private void loadUserInfo( Realm realm ) {
        UserInfo storedUserInfo = realm.where(UserInfo.class).findFirst();

        if (storedUserInfo != null) {
            userInfo = realm.copyFromRealm(storedUserInfo);
        }
    }

    private void saveUserInfoToRealm(Realm realm) {
        // Deleting first keeps at most one UserInfo row, so findFirst in loadUserInfo returns the
        // one just saved.
        realm.delete(UserInfo.class);
        realm.copyToRealm(userInfo);
    }

    /**
     * The first call builds an instance with no RealmProvider, so it holds an empty UserInfo until
     * setRealm is called.
     */
    public static MyAccount getInstance() {
        if (mInstance != null)
            return mInstance;

        mInstance = new MyAccount();
        return mInstance;
    }

    public static void initialize(Context ctx) {
        mCtx = ctx;
    }

    /**
     * An empty or null Realm value falls back to the "GKDID" preference and caches it in memory
     * only; the result is "" when neither holds a value.
     */
    public String getGKDID() {
        String gkdid = userInfo.realmGet$gkdid();
        if( gkdid == null || gkdid.isEmpty() ){
            gkdid = mCtx.getSharedPreferences("loginPrefs", MODE_PRIVATE).getString("GKDID", "");
            userInfo.realmSet$gkdid(gkdid);
            Log.e("Leseloggin","Fom Prefs: " + gkdid);
        }
        return gkdid;
    }

    public String getUserDID() {
        return userInfo.realmGet$userDID();
    }

    public String getMDID() {
        return userInfo.realmGet$mdid();
    }

    public String getFirstName() {
        return userInfo.realmGet$firstName();
    }

    public String getLastName() {
        return userInfo.realmGet$lastName();
    }

    public String getEmail() {
        if (userInfo != null && userInfo.realmGet$email() != null) {
            return userInfo.realmGet$email();
        } else
            return "";
    }

    public String getCellPhone() {
        return userInfo.realmGet$cellPhone();
    }

    public String getContributorRole() {
        return userInfo.realmGet$contributorRole();
    }

    public String getPreferredContactMethod() {
        return userInfo.realmGet$preferredContactMethod();
    }

    /**
     * Uses the same fallback as getGKDID, with the "domain" preference key.
     */
    public String getDomain() {
        String domain = userInfo.realmGet$domainName();
        if( domain == null || domain.isEmpty() ) {
            domain = mCtx.getSharedPreferences("loginPrefs", MODE_PRIVATE).getString("domain", "");
            userInfo.realmSet$domainName(domain);
        }

        return domain;
    }

    public int getSecurityLevel() {
        return userInfo.realmGet$securityLevel();
    }

    public String getsecurityLevelAsType() {
        return userInfo.realmGet$securityLevelAsType();
    }

    public String getPhotoLocation() {
        return userInfo.realmGet$photoLocation();
    }

    public String getMessageSignature() {
        // Only an empty signature falls back to the signature field; a null stored value is not
        // checked here.
        if (userInfo.realmGet$messageSignature().isEmpty())
            return signature;
        return userInfo.realmGet$messageSignature();
    }

    public SiteInfo getSiteInfo() {
        SiteInfo siteInfo = this.siteInfo;
        // The default is built on each call and stored only by setSubdomain, which changes it.
        if(siteInfo == null) {
            siteInfo = new SiteInfo();
            siteInfo.realmSet$domainName("mycinc.com");
        }
        return siteInfo;
    }

    public List<String> getDomains() {
        return domains;
    }

    public void setDomains(ArrayList<String> domains) {
        this.domains = domains;
    }

    public String getState() {
        return state;
    }

    public String getSubdomain() {
        // Lowercases the stored subdomain, so "Boston" is returned as "boston"; it returns "" when
        // no subdomain is set.
        return getSiteInfo().realmGet$subdomain() != null ?getSiteInfo().realmGet$subdomain().toLowerCase() : "";
    }

    public String getFocusedOrganizerDID() {
        return userInfo.realmGet$focusedOrganizerDID();
    }

    /**
     * True only when getGKDID finds a non-empty value in memory or in preferences.
     */
    public boolean isSignedIn() {
        return !getGKDID().isEmpty();
    }

    public String getName() {
        return userInfo.realmGet$firstName() + " " + userInfo.realmGet$lastName();
    }

    public String getPushToken() {
        return pushToken;
    }

    /**
     * Queries the default Realm rather than the provider's, and returns live results tied to that
     * instance, filtered to contacts in the current domain.
     */
    public List<AgentCore> getAgentContactForDomain() {
        Realm realm = Realm.getDefaultInstance();
        return realm.where(AgentCore.class).equalTo("isContact", true).equalTo("domainName", getDomain()).findAll();
    }

    public List<AgentCore> getAgentContacts() {
        Realm realm = Realm.getDefaultInstance();
        return realm.where(AgentCore.class).equalTo("isContact", true).findAll();
    }

    /**
     * Returns the first contact in the current domain, or null when there is none.
     */
    public AgentCore getPrimaryAgent() {
        Realm realm = Realm.getDefaultInstance();
        return realm.where(AgentCore.class).equalTo("isContact", true).equalTo("domainName", getDomain()).findFirst();
    }

    public Member getMember() {
        RealmList<Member> list = userInfo.getMembers();
        Member returnMember = null;
        if (list == null)
            return null;

        ArrayList<Member> members = new ArrayList<>(userInfo.getMembers());
        // The loop does not stop at a match, so the last member whose domain equals the current
        // one (ignoring case) is returned; null when none match.
        for (Member member : members) {
            if (member.realmGet$domainName().equalsIgnoreCase(MyAccount.getInstance().getDomain()))
                returnMember = member;
        }
        return returnMember;
    }

    public String getRole() {
        // Looks up the Contributor by this user's mdid in the default Realm; the role is "" when
        // no row matches.
        Contributor contributor = Realm.getDefaultInstance().where(Contributor.class).equalTo("mdid", userInfo.realmGet$mdid()).findFirst();
        if (contributor != null)
            return contributor.getRole();
        else
            return "";
    }

    /**
     * SearchTeamMember may not add notes; the stored Contributor's role takes precedence over the
     * contributorRole in userInfo.
     */
    public boolean canAddNotes() {
        Contributor contributor = Realm.getDefaultInstance().where(Contributor.class).equalTo("mdid", userInfo.realmGet$mdid()).findFirst();
        if (contributor == null)
            return !userInfo.realmGet$contributorRole().equalsIgnoreCase("SearchTeamMember");
        else
            return !contributor.getRole().equalsIgnoreCase("SearchTeamMember");
    }

    public boolean canAssign() {
        return userInfo.realmGet$user_CanAssignLeads();
    }

    public boolean canAssignFromPond() {
        return userInfo.realmGet$user_CanAssignFromPond();
    }

    public boolean hasTrueText( Context ctx ) {
        // Defaults to true when the flag has never been saved.
        return ctx.getSharedPreferences("Account", MODE_PRIVATE).getBoolean("HasTrueText", true);
    }

    public boolean canVideoText( Context ctx ) {
        // The non-short-circuit & reads the preference even when video messaging is off; the
        // result is true only when both are true.
        return userInfo.realmGet$perm_VideoMessaging() & hasTrueText( ctx );
    }

    public List<PondAgent> getPondAgents() {
        // Copies into a new list, so callers can change it without touching userInfo's list.
        return new ArrayList(userInfo.getPondAgents());
    }

    /**
     * Uses the same fallback as getGKDID, with the "uat" preference key.
     */
    public String getUat() {
        String uat = userInfo.realmGet$uat();
        if( uat == null || uat.isEmpty() ) {
            uat = mCtx.getSharedPreferences("loginPrefs", MODE_PRIVATE).getString("uat", "");
            userInfo.realmSet$uat(uat);
        }
        return uat;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * Builds a new wrapper on each call that points to the same userInfo and siteInfo objects.
     */
    public UserInfoExtended getUserInfoExtended() {
        UserInfoExtended userInfoExtended = new UserInfoExtended();
        userInfoExtended.userInfo = userInfo;
        userInfoExtended.siteInfo = siteInfo;
        return userInfoExtended;
    }

    public void savePhoneVerified(boolean isPhoneVerified) {
        phoneVerified = isPhoneVerified;
    }

    public void setHasTrueText( Context ctx, boolean hasTrueText ) {
        ctx.getSharedPreferences("Account", MODE_PRIVATE).edit().putBoolean("HasTrueText", hasTrueText).apply();
    }

    public void setCellPhone(String CellPhone) {
        userInfo.realmSet$cellPhone(CellPhone);
    }

    public void setContributorRole(String contributorRole) {
        userInfo.realmSet$contributorRole(contributorRole);
    }

    public void setPreferredContactMethod(String preferredContactMethod) {
        userInfo.realmSet$preferredContactMethod(preferredContactMethod);
    }

    /**
     * Updates the in-memory copy and the preference; apply writes the preference to disk
     * asynchronously, and nothing is written to Realm.
     */
    public void setDomain(String domain) {
        userInfo.realmSet$domainName(domain);
        SharedPreferences loginPreferences = mCtx.getSharedPreferences("loginPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = loginPreferences.edit();
        editor.putString("domain", domain);
        editor.apply();
    }

    public void setEmail(String email) {
        userInfo.realmSet$email(email);
    }

    public void setFirstName(String firstName) {
        userInfo.realmSet$firstName(firstName);
    }

    public void setFocusedOrganizerDID(String focusedOrganizerDID) {
        userInfo.realmSet$focusedOrganizerDID(focusedOrganizerDID);
    }

    public void setGKDID(String gkdid) {
        userInfo.realmSet$gkdid(gkdid);
        SharedPreferences loginPreferences = mCtx.getSharedPreferences("loginPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = loginPreferences.edit();
        editor.putString("GKDID", gkdid);
        editor.apply();
        Log.d("Leseloggin", "To Prefs: " + gkdid);
    }

    public void setLastName(String lastName) {
        userInfo.realmSet$lastName(lastName);
    }

    public void setMDID(String mdid) {
        userInfo.realmSet$mdid(mdid);
    }

    public void setMessageSignature(String messageSignature) {
        userInfo.realmSet$messageSignature(messageSignature);
    }

    public void setName( String name ) {
        // Splits on the first space only, so "Ana Maria Lopez" gives first name "Ana" and last
        // name "Maria Lopez"; a single word leaves the last name unchanged.
        String[] names = name.split(" ", 2);
        if (names.length > 0)
            userInfo.realmSet$firstName(names[0]);
        if (names.length > 1)
            userInfo.realmSet$lastName(names[1]);
    }

    public void setPhotoLocation(String photoLocation) {
        userInfo.realmSet$photoLocation(photoLocation);
    }

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }

    /**
     * Runs refresh so the stored UserInfo, if any, replaces the in-memory one.
     */
    public void setRealm(RealmProvider realmProvider) {
        mRealmProvider = realmProvider;
        refresh();
    }

    public void setSecurityLevel(int securityLevel) {
        userInfo.realmSet$securityLevel(securityLevel);
    }

    public void setSiteInfo(SiteInfo siteInfo) {
        this.siteInfo = siteInfo;
        // siteInfo must be non-null, because its country is read right away.
        this.country =	siteInfo.realmGet$country();
    }

    private void saveSiteInfoToRealm(Realm realm) {
        realm.delete(SiteInfo.class);
        realm.copyToRealm(siteInfo);
    }

    public void setState( String state ) {
        this.state = state;
    }

    public void setSubdomain(String subdomain) {
        // Stores the default site info on the first call, so later getSiteInfo calls return the
        // same object with this subdomain.
        siteInfo = getSiteInfo();
        siteInfo.realmSet$subdomain( subdomain );
    }

    public void setUat (String uat) {
        userInfo.realmSet$uat(uat);
        SharedPreferences loginPreferences = mCtx.getSharedPreferences("loginPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = loginPreferences.edit();
        editor.putString("uat", uat);
        editor.apply();
    }

    public void setUserDID(String userDID) {
        userInfo.realmSet$userDID(userDID);
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * With a provider, the stored UserInfo is loaded first; the null check then covers both a
     * missing provider and an empty store.
     */
    public void refresh() {
        if (mRealmProvider != null) {
            mRealmProvider.getRealm().executeTransaction(realm -> loadUserInfo(realm));
        }

        if (userInfo == null) {
            userInfo = new UserInfo();
        }
    }

    /**
     * Needs setRealm to have supplied a provider.
     */
    public void saveUserInfo() {
        mRealmProvider.getRealm().executeTransaction(realm -> saveUserInfoToRealm(realm));
    }
    
    public void saveUserInfo( UserInfo userInfo ) {
        setUserInfo( userInfo );
        saveUserInfo();
    }

    /**
     * Stores only the site info in realm.
     */
    private void saveUserInfoExtendedAgent() {
        mRealmProvider.getRealm().executeTransaction(realm -> saveSiteInfoToRealm(realm));
    }

    /**
     * Replaces the stored user info and site info in realm.
     */
    public void saveUserInfoExtended()
    {
            mRealmProvider.getRealm().executeTransaction(realm -> saveUserInfoExtendedToRealm(realm));
    }

    public void saveUserInfoExtended(UserInfoExtended userInfoExtended) {
        setUserInfo( userInfoExtended.userInfo );
        setSiteInfo( userInfoExtended.siteInfo );
        saveUserInfoExtended();
    }

    /**
     * Writes only the site info to Realm; the given userInfo is kept in memory but not saved.
     */
    public void saveUserInfoExtendedAgent(UserInfoExtended userInfoExtended) {
        setUserInfo(userInfoExtended.userInfo);
        setSiteInfo(userInfoExtended.siteInfo);
        saveUserInfoExtendedAgent();
    }

    /**
     * Both tables are emptied before copying, so userInfo and siteInfo must both be non-null to be
     * stored.
     */
    private void saveUserInfoExtendedToRealm( Realm realm ) {
        realm.delete(UserInfo.class);
        realm.delete(SiteInfo.class);
        realm.copyToRealm( userInfo );
        realm.copyToRealm( siteInfo );

    }

    public void login(UserInfo loginResponse) {
        // Saves first, then mirrors the GKDID into preferences through setGKDID.
        saveUserInfo(loginResponse);
        setGKDID(loginResponse.realmGet$gkdid());
    }

    /**
     * The response's userInfo replaces the in-memory one directly, and the GKDID is set before the
     * save, so the saved row includes it.
     */
    public void login(LoginResponse loginResponse) {
        userInfo = loginResponse.userInfo;
        setGKDID(userInfo.realmGet$gkdid());
        saveUserInfo();
    }

    public void logout() {
        // Does nothing at all when either the context or the provider is missing.
        if (mCtx == null || mRealmProvider == null)
            return;

        Log.e("Leseloggin", "Clearing Shared Prefs");
        SharedPreferences loginPreferences = mCtx.getSharedPreferences("loginPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = loginPreferences.edit();
        editor.clear();
        editor.apply();
        mCtx.getSharedPreferences("refresh", MODE_PRIVATE).edit().clear().apply();
        mCtx.getSharedPreferences("requestShowing", MODE_PRIVATE).edit().clear().apply();
        // mainPrefs is cleared, but firsthouseslaunch is written back as false in the same edit.
        mCtx.getSharedPreferences("mainPrefs", MODE_PRIVATE).edit().clear().putBoolean("firsthouseslaunch", false).apply();
        // deleteAll empties every table in the provider's Realm.
        mRealmProvider.getRealm().executeTransaction(realm -> realm.deleteAll());
        // The setters below run after this save, so they blank the in-memory copy and the
        // preferences but not the stored row.
        saveUserInfo(new UserInfo());
        setGKDID("");
        setUserDID("");
        setMDID("");
        setDomain("");
        setPushToken("");
        CincMessages.getInstance().resetCincMessages();
        Templates.clearTemplates();
        // Conversation tables are cleared in the default Realm, which is separate from the
        // provider's Realm cleared above.
        Realm.getDefaultInstance().executeTransaction(realm -> {
            realm.delete(Conversation.class);
            realm.delete(ConversationMessage.class);
            realm.delete(ConversationMember.class);
            realm.delete(ConversationAttachment.class);
        });
    }

    public String login(JSONObject json) throws JSONException
    {
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        // Gson maps the whole JSON object onto UserInfo fields; keys without a matching field are
        // skipped.
        UserInfo user = gson.fromJson(json.toString(), UserInfo.class);

        setUserInfo(user);
        saveUserInfo();
        setGKDID(userInfo.realmGet$gkdid());
        // Always returns an empty string.
        return "";
    }

    public void parseAssignedAgent(JSONObject jsonAgent) {
        Realm realm = Realm.getDefaultInstance();
        // Replaces every stored AgentCore row with this one agent and marks it as a contact.
        realm.executeTransaction(realm1 -> {
            realm1.delete(AgentCore.class);
            realm1.createOrUpdateObjectFromJson(AgentCore.class, jsonAgent).realmSet$isContact(true);
        });
    }
    
    public void parseAgentContact(JSONObject json) {
        // Without a "contacts" key, the stored agents are left as they are.
        if (json.has("contacts")) {
            Realm.getDefaultInstance().executeTransaction(realm -> {
                try {
                    JSONArray contacts = json.getJSONArray("contacts");
                    realm.delete(AgentCore.class);
                    for (int i = 0; i < contacts.length(); i++) {
                        JSONObject contact = contacts.getJSONObject(i);
                        realm.createOrUpdateObjectFromJson(AgentCore.class, contact).realmSet$isContact(true);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            });
        }
    }
}
