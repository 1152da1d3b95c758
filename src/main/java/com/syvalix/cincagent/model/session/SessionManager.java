/*
 * Keeps the app session as a lazily created singleton that holds a static Context and a cached
 * MyAccount. It applies login responses (task and calendar headers, user info, the dialer flag and
 * settings), starts the post-login fetches, and clears local data on logout. getInstance must run
 * before any instance method that uses account. setContext must run before saveDialerFlag or
 * logout, which read the static context. The dialer flag is written to two places:
 * SharedPreferences "loginPrefs" and the stored UserInfo.
 */
package com.syvalix.cincagent.model.session;

import android.content.Context;
import android.content.SharedPreferences;

import com.syvalix.cincagent.calendar.model.CalendarAccount;
import com.syvalix.cincagent.leads.model.LeadFilter;
import com.syvalix.cincagent.model.agent.AgentRepository;
import com.syvalix.cincagent.model.label.LabelRepository;
import com.syvalix.cincagent.model.cache.SummaryParser;
import com.syvalix.cincagent.model.cache.TitleParser;
import com.syvalix.cincagent.utilities.LocationService;
import com.syvalix.core.account.MyAccount;
import com.syvalix.core.account.UserInfo;
import com.syvalix.core.template.Templates;
import com.syvalix.realm_utils.RealmProvider;
import com.fullstory.instrumentation.InstrumentInjector;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SessionManager {

    public static SessionManager instance = null;
    /**
     * Assigned only in getInstance, so an object built with the public constructor before
     * getInstance has run sees a null account.
     */
    private static MyAccount account;
    public static Context context;
    /**
     * Starts empty. A calendar fetch replaces it on success and resets it to empty on failure.
     */
    public CalendarAccount[] calendarAccounts = new CalendarAccount[0];

    public SessionManager() {}
    public static SessionManager getInstance() {
        if (instance != null) {
            return instance;
        }

        instance = new SessionManager();
        account = MyAccount.getInstance();

        return instance;
    }

    /**
     * Reads the flag from MyAccount's stored UserInfo, and treats missing user info or a null flag
     * as false.
     */
    public static boolean isOnDialer() {
        Boolean onDialer = null;

        if (MyAccount.getInstance().getUserInfo() != null) {
            onDialer = MyAccount.getInstance().getUserInfo().realmGet$onDialer();
        }

        return onDialer != null ? onDialer : false;
    }

    public static void setContext(Context mContext) {
        context = mContext;
    }

    private void setCalendarAccounts(CalendarAccount[] calendarAccounts) {
        this.calendarAccounts = calendarAccounts;
    }

    /**
     * Resetting to an empty array on a failed fetch means callers never see a list from an earlier
     * fetch.
     */
    private void clearCalendarAccounts(String errorCode, String errorMessage) {
        calendarAccounts = new CalendarAccount[0];
    }

    /**
     * The "HASDIALER" preference is written with apply, which returns before the write reaches
     * disk.
     */
    public static void saveDialerFlag(boolean onDialer) {
        SharedPreferences prefs = context.getSharedPreferences("loginPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("HASDIALER", onDialer);
        editor.apply();
    }

    public void setRealm(RealmProvider provider) {
        account.setRealm(provider);
    }

    public void applyLoginResponse(JSONObject json, Context ctx) throws JSONException {
        JSONObject data = json.optJSONObject("data");
        if (data != null) {
            if (data.has("Pipeline") && !data.isNull("pipeline")) {
                // pipeline data is ignored
            }
            if (data.has("pipeline") && !data.isNull("pipeline")) {
                // pipeline data is ignored
            }
            // The header arrays go to TitleParser and SummaryParser. applyLoginSettings below does
            // the same for the "details" object.
            if (data.has("googletaskheaders") && !data.isNull("googletaskheaders")) {
                JSONArray titles = data.getJSONArray("googletaskheaders");
                TitleParser.parseTitles(titles);
            }
            if (data.has("googlecalenderheaders") && !data.isNull("googlecalenderheaders")) {
                JSONArray summaries = data.getJSONArray("googlecalenderheaders");
                SummaryParser.parseSummaries(summaries);
            }
        }

        if (json.has("userInfo") && !json.isNull("userInfo")) {
            Gson gson = new GsonBuilder().setPrettyPrinting().create();
            // The userInfo object is parsed twice: Gson builds the UserInfo to save, and the raw
            // JSON supplies onDialer.
            UserInfo userInfo = gson.fromJson(json.getJSONObject("userInfo").toString(), UserInfo.class);

            // Saving first means the getUserInfo call below returns the newly stored record.
            // optBoolean gives false when onDialer is absent.
            account.saveUserInfo(userInfo);
            JSONObject object = json.getJSONObject("userInfo");
            //SET Dialer Flag
            saveDialerFlag(object.optBoolean("onDialer"));
            //REALM Dialer Flag
            account.getUserInfo().realmSet$onDialer(object.optBoolean("onDialer"));
        }

        // "details" is optional; when present it carries the same header keys plus the "truetext"
        // setting.
        if (json.has("details") && !json.isNull("details")) {
            JSONObject details = json.getJSONObject("details");
            applyLoginSettings(details, ctx);
        }
    }

    public void handleLoginResponse(JSONObject json, Context ctx) throws JSONException {
        applyLoginResponse(json, ctx);
    }

    public void fetchCalendarAccounts(Context ctx) {
        // The success callback replaces calendarAccounts and the error callback empties it. Both
        // run whenever the service answers, not before this method returns.
        LocationService.getInstance().fetchGoogleCalendars(account.getMDID(), ctx, accounts -> setCalendarAccounts(accounts), (key, value)->clearCalendarAccounts(key, value));
    }

    /**
     * Starts several LocationService requests without waiting for any of them. Only the preload
     * result is applied, through LeadFilter. Push registration only logs its outcome, and the
     * other callbacks do nothing.
     */
    public void loadInitialData(Context ctx) {
        LocationService service = LocationService.getInstance();
        service.downloadTemplates(ctx, response-> {
        }, error-> {
        });
        service.fetchPreload(ctx, json -> {
            LeadFilter.getInstance().parsePreloadJson(json);
        }, error -> InstrumentInjector.log_e("PreLoad", error.toString()));

        fetchCalendarAccounts(ctx);

        SharedPreferences pushPrefs = ctx.getSharedPreferences("push", Context.MODE_PRIVATE);
        final String token = pushPrefs.getString("TOKEN", "");
        // The push device is registered only when MyAccount's UAT string is empty; the same check
        // guards deregistration in logout.
        if(MyAccount.getInstance().getUat().isEmpty()) {
            service.registerPushDevice(ctx, response-> {
                InstrumentInjector.log_d("RegistrationIntentSrv", "Push reg succeeded");
            }, error-> {
                InstrumentInjector.log_d("RegistrationIntentSrv", "Push reg failed");
            });
        }
        service.fetchUserData(ctx, response -> {
        }, error -> {
        });
        service.fetchMasterPipeline(ctx, response -> {
        }, (errorCode, errorMessage) -> {
        });
    }

    /**
     * Reads the header arrays with optJSONArray, which yields null for non-array values, and
     * passes them on to the parsers.
     */
    private void applyLoginSettings(JSONObject serverDetails, Context ctx) {
        if(serverDetails.has("pipeline") && !serverDetails.isNull("pipeline")) {
            // pipeline data is ignored
        }

        if(serverDetails.has("googletaskheaders") && !serverDetails.isNull("googletaskheaders")) {
            JSONArray titles = serverDetails.optJSONArray("googletaskheaders");
            TitleParser.parseTitles(titles);
        }
        if(serverDetails.has("googlecalenderheaders") && !serverDetails.isNull("googlecalenderheaders")) {
            JSONArray summaries = serverDetails.optJSONArray("googlecalenderheaders");
            SummaryParser.parseSummaries(summaries);
        }
        // optBoolean defaults to false, so a response without "truetext" switches that setting
        // off.
        account.setHasTrueText(ctx, serverDetails.optBoolean("truetext"));
        boolean onAInc = serverDetails.optBoolean("onainc");
    }

    public CalendarAccount[] getCalendarAccounts() {
        return calendarAccounts;
    }

    /**
     * Compares against a fixed threshold, so a level of 15 passes and 14 fails.
     */
    public boolean hasMinSecurityLevel() {
        return account.getSecurityLevel() >= 15;
    }

    /**
     * Stores the dialer flag before calling account.login, so account.getUserInfo must already
     * return a record. The result is whatever MyAccount.login returns.
     */
    public String login( JSONObject body) throws JSONException {
        if(body.has("userInfo") && !body.isNull("userInfo")) {
            JSONObject object = body.getJSONObject("userInfo");
            //SET Dialer Flag
            saveDialerFlag(object.optBoolean("onDialer"));
            //REALM Dialer Flag
            account.getUserInfo().realmSet$onDialer(object.optBoolean("onDialer"));
        }
        return account.login(body);
    }

    /**
     * Clears local session state in a fixed order: the launchpad timestamp, push deregistration,
     * templates, labels, agents and the dialer flag. account.logout runs last.
     */
    public void logout() {
        SharedPreferences mPreferences = context.getSharedPreferences("push", Context.MODE_PRIVATE);
        final String token = mPreferences.getString("TOKEN", "");
        SharedPreferences launchpadPrefs = context.getSharedPreferences("launchpadPrefs", Context.MODE_PRIVATE);
        launchpadPrefs.edit().remove("lastUpdateTime").apply();
        if(MyAccount.getInstance().getUat().isEmpty()) {
            // The push token is read from the "push" preferences before deregistering, and the
            // request runs asynchronously.
            LocationService.getInstance().deregisterPushDevice(token, context, jsonObject -> {
                InstrumentInjector.log_i("MyAccount", jsonObject.toString());
            }, error -> {
            });
        }
        Templates.clearTemplates();
        LabelRepository.clearLabels();
        AgentRepository.getInstance().deleteAll();
        // Resets the "HASDIALER" preference only. The Realm copy of the flag is left for
        // account.logout to handle with the rest of the account data.
        saveDialerFlag(false);
        account.logout();
    }
}
