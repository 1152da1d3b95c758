/*
 * Holds the signed-in user's profile and permissions in public fields and mirrors them into the
 * private "loginPrefs" SharedPreferences file. The Context constructor reloads the fields from
 * that file, login fills them from the login JSON, updateWithUserData merges a later user-data
 * response, save writes the current fields back, and logout blanks both. Every method reads or
 * writes the same keys ("MDID", "GKDID", "Security" and so on), so a key renamed in one place must
 * change in all of them. Writes go through apply(), which updates the in-memory preferences at
 * once and saves to disk in the background.
 */
package com.syvalix.core.account;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountData
{
    /**
     * Set only by the Context constructor, and login, logout, save and updateWithUserData all open
     * preferences through it, so those methods need an instance built that way.
     */
    private Context ctx;

    public String Email = "";
    public String CellPhone = "";
    public String FirstName = "";
    public String LastName = "";
    public String MDID = "";
    /**
     * Starts at 1 here, but the Context constructor replaces it with the stored value, or with 0
     * when none is stored.
     */
    public int SecurityLevel = 1;
    public String gkdid = "";
    public String domain;
    public ArrayList<String> domains;
    public String state;

    public String messageSignature = "";

    public boolean teamLeader = false;
    public boolean canAssign = false;
    public boolean hasTrueText = false;

    public AccountData()
    {
        this.domains = new ArrayList<>();
    }

    public String login( JSONObject data )
            throws JSONException
    {
        // getString and getBoolean throw JSONException when their key is absent, so a response
        // missing gkdid, mdid, domainName, securityLevel, either user_ flag or name stops here
        // before any field or preference changes; only cellPhone and email fall back to "".
        String newGKDID = data.getString("gkdid");
        String newMDID = data.getString("mdid");
        String newDomain = data.getString("domainName");
        String newSecurityLevel = data.getString("securityLevel");
        boolean isTeamLeader = data.getBoolean( "user_IsTeamLeader" );
        boolean userCanAssign = data.getBoolean( "user_CanAssignLeads" );
        String cellPhoneNumber = data.optString("cellPhone", "");
        String email = data.optString("email", "");
        String fullName = data.getString("name");

        // A limit of 2 keeps everything after the first space as the last name, so "Mary Ann
        // Smith" gives "Mary" and "Ann Smith". A name with no space sets LastName to "".
        String[] resultsList = fullName.split(" ", 2);
        if(resultsList.length > 0)
        {
            FirstName = resultsList[0];
        }

        if( resultsList.length > 1 )
        {
            LastName = resultsList[1];
        }
        else
        {
            LastName = "";
        }

        // getString returns a JSON null as the text "null", so that and an empty value both become
        // level 10; any other non-numeric text makes Integer.parseInt below throw
        // NumberFormatException.
        if(newSecurityLevel == null || newSecurityLevel.equals("null") || newSecurityLevel.length() == 0)
        {
            newSecurityLevel = "10";
        }

        SharedPreferences settings = ctx.getSharedPreferences("loginPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        this.gkdid = newGKDID;
        this.MDID = newMDID;
        this.domain = newDomain;
        this.SecurityLevel = Integer.parseInt( newSecurityLevel );
        this.teamLeader = isTeamLeader;
        this.canAssign = userCanAssign;
        this.CellPhone = cellPhoneNumber;
        this.Email = email;

        editor.putString("MDID", this.MDID);
        editor.putString("GKDID", this.gkdid);
        editor.putString("DOMAIN", this.domain);
        // Stores the checked text rather than the parsed int, so a level that fell back to the
        // default is saved as "10".
        editor.putString("Security", newSecurityLevel);
        editor.putBoolean("TEAMLEADER", this.teamLeader);
        editor.putBoolean("CANASSIGN", this.canAssign);
        editor.putString("FIRSTNAME", FirstName);
        editor.putString("LASTNAME", LastName);
        editor.putString("PHONE", this.CellPhone);
        editor.putString("EMAIL", this.Email);
        editor.apply();

        // Always returns an empty string.
        return "";
    }

    public void logout( )
    {
        Email = "";
        gkdid = "";
        MDID = "";
        domain = "";
        SecurityLevel = 0;
        teamLeader = false;
        canAssign = false;

        SharedPreferences settings = ctx.getSharedPreferences("loginPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        editor.putString("MDID", "");
        editor.putString("GKDID", "");
        editor.putString("DOMAIN", "");
        editor.putString("EMAIL", "");
        editor.putString("PHONE", "");
        // The Context constructor parses this "0" back into SecurityLevel 0.
        editor.putString("Security", "0");
        editor.putString("FIRSTNAME", "");
        editor.putString("LASTNAME", "");
        editor.putBoolean("TEAMLEADER", false);
        editor.putBoolean("CANASSIGN", false);
        editor.apply();
    }

    public void save( )
    {
        SharedPreferences settings = ctx.getSharedPreferences("loginPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        editor.putString("MDID", this.MDID);
        editor.putString("GKDID", this.gkdid);
        editor.putString("DOMAIN", this.domain);
        // The level is stored as decimal text, the same form login writes and the Context
        // constructor parses.
        editor.putString("Security", Integer.toString(this.SecurityLevel));
        editor.putBoolean("TEAMLEADER", this.teamLeader);
        editor.putBoolean("CANASSIGN", this.canAssign);
        editor.putString("FIRSTNAME", FirstName);
        editor.putString("LASTNAME", LastName);
        editor.putString("PHONE", this.CellPhone);
        editor.apply();
    }

    public void updateWithUserData( JSONObject data )
            throws JSONException
    {
        // Fields are read from the nested "data" object; getJSONObject throws JSONException if it
        // is missing, before anything changes.
        data = data.getJSONObject("data");

        SharedPreferences settings = ctx.getSharedPreferences("loginPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        // Each key is applied only when present, so a partial response leaves the other fields and
        // stored values as they were; signature and state are kept in memory only and are not
        // written to preferences.
        if( data.has("signature") )
        {
            messageSignature = data.getString("signature");
        }

        if( data.has("state") )
        {
            state = data.getString("state");
        }

        if( data.has("phone") )
        {
            this.CellPhone = data.getString("phone");
            editor.putString("PHONE", this.CellPhone);
        }

        if( data.has("teamleader") )
        {
            this.teamLeader = data.getBoolean("teamleader");
            editor.putBoolean("TEAMLEADER", this.teamLeader);
        }

        if( data.has("canassign") )
        {
            this.canAssign = data.getBoolean("canassign");
            editor.putBoolean("CANASSIGN", this.canAssign);
        }

        if( data.has("email") )
        {
            this.Email = data.getString("email");
            editor.putString("EMAIL", this.Email);
        }

        if( data.has("fullname") )
        {
            String fullName = data.getString("fullname");
            String[] resultsList = fullName.split(" ", 2);
            if(resultsList.length > 0)
            {
                FirstName = resultsList[0];
                editor.putString("FIRSTNAME", FirstName);
            }

            // Unlike login, a one-word fullname leaves the previous LastName in place, so "Cher"
            // changes FirstName only.
            if( resultsList.length > 1 )
            {
                LastName = resultsList[1];
                editor.putString("LASTNAME", LastName);
            }
        }

        if( data.has("truetext"))
        {
            hasTrueText = data.getBoolean( "truetext" );
            editor.putBoolean("HASTRUETEXT", hasTrueText);
        }

        // One apply() writes all the staged keys together; if a getter above throws, this is never
        // reached and the preferences stay as they were, although fields set earlier in memory
        // keep their new values.
        editor.apply();
    }

    /**
     * Rebuilds the account from "loginPrefs"; with nothing stored, every string read here is ""
     * and SecurityLevel is 0.
     */
    public AccountData(Context context)
    {
        this.domains = new ArrayList<>();
        ctx = context;

        SharedPreferences settings = context.getSharedPreferences("loginPrefs", Context.MODE_PRIVATE);

        this.Email = settings.getString("EMAIL", "");
        this.MDID = settings.getString("MDID", "");
        this.gkdid = settings.getString("GKDID", "");

        String newSecurity = settings.getString("Security", "0");
        // Skips parsing an empty stored level, which Integer.parseInt would reject; any other
        // non-numeric text would still throw.
        if(newSecurity.length() > 0)
        {
            this.SecurityLevel = Integer.parseInt(newSecurity);
        }
        else
        {
            this.SecurityLevel = 0;
        }

        this.teamLeader = settings.getBoolean("TEAMLEADER", false);
        this.canAssign = settings.getBoolean("CANASSIGN", false);
        this.domain = settings.getString("DOMAIN", "");
        FirstName = settings.getString("FIRSTNAME", "");
        LastName = settings.getString("LASTNAME", "");
    }
}
