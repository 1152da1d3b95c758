/*
 * Wraps the app's server API in one process-wide object that turns calls from the UI into tagged
 * Volley requests. Most public methods build a URL from getBaseUrl or getApiUrl, put together
 * query, form or JSON parameters, and queue the request on RequestManager. The tag they use is the
 * one the cancel methods pass to cancelAll. Results are parsed with org.json, Gson or Realm and go
 * to the caller's Response.Listener, while failures go either to a Volley ErrorListener or to the
 * ErrorHandler interface declared here. The private helpers enqueueJsonRequest and
 * enqueueArrayRequest add gkdid and isapp to every ParamsMap they send, and the model helpers
 * parse or update objects on top of them. Several responses also write shared state, such as
 * CincLeads, PlanRegistry, SearchResults, Pipelines, Realm and MyAccount, so init(Context) must
 * run before getInstance returns a usable object.
 */
package com.syvalix.cincagent.utilities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.syvalix.cincnetworking.ApiHost;
import com.syvalix.cincnetworking.RequestManager;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.RequestFuture;
import com.syvalix.cincagent.calendar.model.Appointment;
import com.syvalix.cincagent.calendar.model.AppointmentRequest;
import com.syvalix.cincagent.calendar.model.CalendarAccount;
import com.syvalix.cincagent.leads.model.CincLeads;
import com.syvalix.cincagent.leads.model.Lead;
import com.syvalix.cincagent.leads.model.LeadData;
import com.syvalix.cincagent.leads.model.LeadSource;
import com.syvalix.cincagent.leads.model.Note;
import com.syvalix.cincagent.launchpad.model.api.LeadList;
import com.syvalix.cincagent.login.LoginActivity;
import com.syvalix.cincagent.model.Pipelines;
import com.syvalix.cincagent.model.CincJsonObjectRequest;
import com.syvalix.cincagent.model.CustomJsonObjectRequest;
import com.syvalix.cincagent.model.JsonArrayRequest;
import com.syvalix.cincagent.model.cache.SearchResults;
import com.syvalix.cincagent.model.dripcampaigns.Campaign;
import com.syvalix.cincagent.model.dripcampaigns.CampaignCategory;
import com.syvalix.cincagent.model.dripcampaigns.CampaignSubscription;
import com.syvalix.cincagent.model.filter.FilterManager;
import com.syvalix.cincagent.model.filter.SavedFilter;
import com.syvalix.cincagent.model.label.Label;
import com.syvalix.cincagent.model.plans.LeadPlan;
import com.syvalix.cincagent.model.plans.Plan;
import com.syvalix.cincagent.model.plans.PlanRegistry;
import com.syvalix.cincagent.model.plans.PlanTask;
import com.syvalix.cincagent.model.properties.GreatSchool;
import com.syvalix.cincagent.model.properties.LocationGroup;
import com.syvalix.cincagent.model.properties.LocationResult;
import com.syvalix.cincagent.model.properties.PropertyHistory;
import com.syvalix.cincagent.model.properties.PropertyList;
import com.syvalix.cincagent.model.properties.PropertyModel;
import com.syvalix.cincagent.model.properties.SavedPropertySearch;
import com.syvalix.cincagent.model.session.SessionManager;
import com.syvalix.core.account.CincDomain;
import com.syvalix.core.account.MyAccount;
import com.syvalix.core.account.SiteInfo;
import com.syvalix.core.account.UserInfoExtended;
import com.syvalix.core.template.Templates;
import com.syvalix.nucleus.utils.Joiner;
import com.fullstory.instrumentation.InstrumentInjector;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.realm.Realm;

import java.lang.reflect.Array;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocationService {

    public static int defaultOffset = -6;
    /**
     * One shared parser from GsonProvider, used by the Note and UserInfoExtended callbacks below.
     * The generic helpers call GsonProvider.getGson() again at parse time, and fetchSchoolDetails
     * and fetchLeadPlans build their own Gson instances instead.
     */
    private static final Gson gson = GsonProvider.getGson();
    /**
     * Stays null until init runs, and each later init call replaces it with a new object tied to
     * the context passed at that time.
     */
    private static LocationService instance = null;
    /**
     * Used by the methods that take no Context parameter (loadActivePlans, fetchLeadPlans,
     * assignPlan, completePlanTask, fetchPropertyHistory) to reach RequestManager.
     * parseModelResponse also uses it to build its login Intent.
     */
    private final Context appContext;
    /**
     * Only read by getTunnelUrl, which puts it as the host label in front of the fixed tunnel
     * domain.
     */
    private String ngrokSubdomain = "devtunnel";
    /**
     * Checked by getBaseUrl only after ApiHost.base() turns out to be null, so an ApiHost override
     * always wins over the tunnel.
     */
    private Boolean useTunnel = false;
    /**
     * A plain label returned by getAppName and replaced by setAppName. No request in this class
     * reads it; registerPushDevice sends its own literal app name.
     */
    private String appName = "FieldDesk";
    /**
     * Holds the shared lead lists. The response handlers write totalLeads and parsed leads into
     * its light, main and launchpad sections, and those same lists are what the listeners receive.
     */
    private final CincLeads leads = CincLeads.getInstance();

    private LocationService(Context context) {
        this.appContext = context;
    }

    /**
     * Callback used by the model helpers. The first argument is text meant for the user, such as a
     * server "message" or a "Network Error: ..." string. The second carries the raw Volley or
     * parse detail, which some callers pass as an empty string and which may be null when the
     * VolleyError has no message.
     */
    public interface ErrorHandler {

        void onError(String error, String debugErrorMessage);

    }

    /**
     * Builds the older form endpoint from getBaseUrl plus a path that ends in '?'.
     * downloadTemplates, updateAssignedAgent and updatePipeline post to it and give their
     * parameters to the request object rather than to the URL.
     */
    private String getInterfaceUrl() {
        String url;
        url = getBaseUrl() +
                "cincapi/interface.aspx?";
        return url;
    }

    /**
     * Builds the tunnel base address from ngrokSubdomain. Like every other getBaseUrl branch
     * except the ApiHost one, it ends in a slash so that callers can append "api/" directly.
     */
    private String getTunnelUrl() {
        return "https://" + ngrokSubdomain + ".ngrok.example/";
    }

    /**
     * Returns null until init has been called, so every caller depends on init having run first,
     * normally once at application start.
     */
    public static LocationService getInstance() {
        return instance;
    }

    /**
     * Keeps the given context for the whole life of the process. Callers should pass the
     * application context, because parseModelResponse builds Intents from it long after the caller
     * has returned.
     */
    public static void init(Context appContext) {
        instance = new LocationService(appContext);
    }

    /**
     * Shared by fetchLeads for both the light and the full lead lists. A null response, or a
     * response without a "leads" key, still calls the listener, but with a new empty list. Any
     * parse exception instead calls errorListener with an empty VolleyError.
     */
    private void handleLeadsResponse(boolean light, Response.Listener<List<Lead>> listener, Response.ErrorListener errorListener, JSONObject res) {

        try {
            if (res != null) {
                // totalLeads is optional. When it is absent, the stored count for that section
                // keeps its previous value.
                if (res.has("totalLeads")) {
                    int totalLeads = res.getInt("totalLeads");
                    if (light) {
                        leads.light.totalLeads = totalLeads;
                    } else {
                        leads.main.totalLeads = totalLeads;
                    }
                }

                if (res.has("leads")) {
                    JSONArray leadList = res.getJSONArray("leads");
                    if (light) {
                        // The light path does not give parseLightJSON's result to the listener; it
                        // hands over leads.light.leads after the parse, which is the shared list
                        // held in CincLeads.
                        LeadData.parseLightJSON(leadList);
                        listener.onResponse(leads.light.leads);
                    } else {
                        // The full path passes the parsed page to leadResponse on the main section
                        // and then returns the main section's whole list. Because fetchLeads sends
                        // main.page, the listener may receive more than the page just loaded.
                        leads.main.leadResponse(LeadData.parseLeads(leadList));
                        listener.onResponse(leads.main.leads);
                    }
                } else {
                    listener.onResponse(new ArrayList<>());
                }
            } else {
                listener.onResponse(new ArrayList<>());
            }

        } catch (Exception e) {
            e.printStackTrace();
            errorListener.onErrorResponse(new VolleyError());
        }
    }

    private String getBaseUrl() {
        String uat;
        if (ApiHost.base() != null) {
            uat = ApiHost.base();
        } else if (useTunnel) {
            uat = getTunnelUrl();
        } else {
            // An empty domain, which is the case before any login has stored one, falls through to
            // the built-in default host.
            if (MyAccount.getInstance().getDomain().length() > 0) {
                //Return the accounts domain
                uat = "https://www." + MyAccount.getInstance().getDomain() + "/";
            } else {
                uat = "https://www.fielddesk.example/";
            }
        }

        return uat;
    }

    /**
     * Adds "api/" to the base URL. Callers append paths with no leading slash, so a path that
     * starts with '/' gives a double slash after "api".
     */
    private String getApiUrl() {

        return getBaseUrl() + "api/";

    }

    /**
     * Queues a GET request for the account's notification history. The page window and the
     * markAllAsRead flag are copied into the query string and also passed as request params. An
     * exception while building the request is only logged, and neither callback runs.
     */
    private void getNotificationFeed(Context context, int start, int count, boolean markAllAsRead, Response.Listener<JSONArray> listener, Response.ErrorListener error) {
        InstrumentInjector.log_i("FieldDeskNetworking", "(getNotificationFeed) ");
        try {

            Map<String, String> params = new HashMap<>();

            params.put("start", String.valueOf(start));
            params.put("count", String.valueOf(count));
            params.put("markAllAsRead", String.valueOf(markAllAsRead));
            params.put("gkdid", MyAccount.getInstance().getGKDID());

            String mdid = MyAccount.getInstance().getMDID();
            // The account's own MDID is part of the path, so the feed always belongs to the
            // signed-in user, not to any lead.
            String url = getApiUrl() + "account/" + mdid + "/notificationhistory";

            // Attach the parameters to the URL
            url = CustomJsonObjectRequest.appendParams(url, params);

            JsonArrayRequest lpReq = new JsonArrayRequest(Request.Method.GET, url, params, listener, error);

            //Add the request to the queue
            RequestManager.getInstance(context).addToRequestQueue(lpReq, "notificationFeed");

        } catch (Exception e) {
            InstrumentInjector.log_d("FieldDeskNetworking", "(getNotificationFeed)Error " + e.toString());
        }

    }

    /**
     * Builds the JSON body that queueManualLead posts. On a JSONException it reports through
     * errorHandler and returns null, and queueManualLead treats null as "already reported". The
     * string fields it reads (email and the three agent MDIDs) must be non-null, because isEmpty()
     * and length() are called on them.
     */
    private JSONObject createLeadJson(Lead lead, String note, Boolean sendWelcome, ErrorHandler errorHandler) {

        String sendWelcomeString = sendWelcome ? "1" : "0";

        String email = lead.email;

        // An empty email is replaced with a generated placeholder, and the lead object itself is
        // changed so the caller sees the same value. The local part is "noemail" followed by the
        // current time in epoch seconds, so 12345 seconds gives noemail12345, followed by the
        // account domain and ".com".
        if (email.isEmpty()) {
            long time = System.currentTimeMillis() / 1000;
            email = "noemail" + time + "@" + MyAccount.getInstance().getDomain() + ".com";
            lead.email = email;
        }

        JSONObject data = new JSONObject();

        try {
            data.put("gkdid", MyAccount.getInstance().getGKDID());
            data.put("firstname", lead.firstName);
            data.put("lastname", lead.lastName);
            data.put("email", email);
            data.put("phone", lead.phone);
            data.put("note", note);
            data.put("source", lead.sourceID);
            data.put("sendWelcome", sendWelcomeString);
            data.put("isBuyerLead", lead.buyerLead);
            data.put("isSellerLead", lead.sellerLead);

            // The address fields are sent only for seller leads. A buyer-only lead leaves them out
            // even when they are filled in.
            if (lead.sellerLead) {
                data.put("address", lead.address);
                data.put("city", lead.city);
                data.put("state", lead.state);
                data.put("zip", lead.zip);
            }

            // Each of the three agent assignments is sent only when it is non-empty, so an empty
            // string means "leave the assignment to the server" rather than "clear it".
            if (lead.agentMDID.length() != 0) {
                data.put("AgentMDID", lead.agentMDID);
            }

            if (lead.listingAgentMDID.length() != 0) {
                data.put("ListingAgentMDID", lead.listingAgentMDID);
            }

            if (lead.partnerMDID.length() != 0) {
                data.put("PartnerMDID", lead.partnerMDID);
            }

            // The label IDs are joined with commas, so {"a","b"} is sent as "a,b". When there are
            // no labels the labelLDID key is left out entirely.
            if (lead.labels.length != 0) {
                String joined = Joiner.create(",").join(lead.labels);
                data.put("labelLDID", joined);
            }


        } catch (JSONException e) {
            errorHandler.onError("Failed to create lead", "JSON Error");
            return null;
        }

        return data;
    }

    /**
     * Used by fetchLeadsFromPath. It reads only the first element of innerSections. An empty
     * innerSections array makes getJSONObject(0) throw, which ends in errorListener with an empty
     * VolleyError. A missing or null response gives the listener a new empty list.
     */
    private void handleLightLeadsResponse(Response.Listener<List<Lead>> listener, Response.ErrorListener errorListener, JSONObject res) {

        try {
            if (res != null && res.has("innerSections")) {
                JSONObject innerSections = res.getJSONArray("innerSections").getJSONObject(0);

                // Finding totalCount resets the shared SearchResults list to a new list whose
                // initial capacity is the count, and records the same count for the light section.
                // A negative count would make the ArrayList constructor throw, and that exception
                // ends in errorListener.
                if (innerSections.has("totalCount")) {
                    int totalLeads = innerSections.getInt("totalCount");
                    //Clean up the list we are adding to.
                    SearchResults.getInstance().leads = new ArrayList<>(totalLeads);
                    leads.light.totalLeads = totalLeads;
                }

                // When the first section has no "data" key, neither callback runs for this
                // response.
                if (innerSections.has("data")) {
                    JSONArray leadList = innerSections.getJSONArray("data");
                    LeadData.parseLightJSON(leadList);
                    listener.onResponse(leads.light.leads);
                }
            } else {
                listener.onResponse(new ArrayList<>());
            }

        } catch (Exception e) {
            e.printStackTrace();
            errorListener.onErrorResponse(new VolleyError());
        }

    }

    /**
     * Used by fetchLaunchpad. It takes totalCount and the optional "data" array from the first
     * innerSections entry. getInt on totalCount and getString on "title" throw when those keys are
     * missing, and either throw ends in errorListener.
     */
    private void handleLaunchpadResponse(Response.Listener<LeadList> listener, Response.ErrorListener errorListener, JSONObject res) {

        try {
            if (res != null) {

                if (res.getJSONArray("innerSections").get(0) != null) {

                    JSONArray innerSections = res.getJSONArray("innerSections");
                    JSONObject data = ((JSONObject) innerSections.get(0));
                    int totalLeads = data.getInt("totalCount");
                    leads.launchpad.totalLeads = totalLeads;

                    // optJSONArray returns null instead of throwing, so a section without data
                    // yields an empty LeadList rather than an error.
                    JSONArray leadList = ((JSONObject) innerSections.get(0)).optJSONArray("data");
                    if (leadList != null) {
                        // As in the main lead path, the parsed leads go through leadResponse on
                        // the launchpad section, and the LeadList wraps that section's full list
                        // together with the response title as its summary.
                        leads.launchpad.leadResponse(LeadData.parseLeads(leadList));
                        LeadList launchPadList = new LeadList();
                        String summary = res.getString("title");
                        launchPadList.setLeads(leads.launchpad.leads);
                        launchPadList.setSummary(summary);
                        listener.onResponse(launchPadList);
                    } else {
                        listener.onResponse(new LeadList());
                    }
                }
            } else {
                listener.onResponse(new LeadList());
            }

        } catch (Exception e) {
            e.printStackTrace();
            errorListener.onErrorResponse(new VolleyError());
        }

    }

    /**
     * Completes silentLogin. Success requires both status equal to "success", compared without
     * regard to case, and isSuccess true. On success the listener receives an empty string;
     * otherwise it receives the server's description text. A missing key or a null response throws
     * and ends in errorListener with an empty VolleyError.
     */
    private void handleLoginResponse(Context context, Response.Listener<String> listener, Response.ErrorListener errorListener, JSONObject res) {
        try {

            String status = res.getString("status");
            Boolean isSuccess = res.getBoolean("isSuccess");

            if (status.equalsIgnoreCase("success") && isSuccess) {
                JSONObject userInfo = res.getJSONObject("userInfo");
                //Store the info
                SessionManager.getInstance().login(userInfo);

                //Clean the existing and then store the new domains
                if (res.has("domains")) {

                    JSONArray domains = res.getJSONArray("domains");

                    // The stored domains are replaced as a whole inside a single Realm
                    // transaction: every CincDomain row is deleted first and the new list is then
                    // written, so no domain from an earlier login survives.
                    Realm realm = Realm.getDefaultInstance();
                    try {
                    realm.beginTransaction();
                    realm.delete(CincDomain.class);

                    List<CincDomain> newDomains = new ArrayList<>();

                    for (int i = 0; i < domains.length(); i++) {

                        String domainName = domains.getString(i);

                        CincDomain newDomain = new CincDomain(domainName);
                        newDomains.add(newDomain);
                    }

                    realm.copyToRealmOrUpdate(newDomains);
                    realm.commitTransaction();
                    } finally {
                        // If anything in the try block threw before commitTransaction, the
                        // transaction is still open. It is cancelled here so the delete is rolled
                        // back and Realm can be closed without an open write.
                        if (realm.isInTransaction()) {
                            realm.cancelTransaction();
                        }
                        realm.close();
                    }
                }

                //Don't block on this call - only do this after the login
                fetchUserInfoExtended(context, (d) -> {
                    InstrumentInjector.log_d("FieldDeskNetworking", "Stored UserInfoExtended data.");
                }, (e) -> {
                    //Do nothing
                });

                listener.onResponse("");
            } else {
                String errorString = res.getString("description");
                listener.onResponse(errorString);
            }
        } catch (Exception e) {
            e.printStackTrace();
            errorListener.onErrorResponse(new VolleyError());
        }
    }

    /**
     * The GET version of fetchParsedArray, used for lists such as plans, campaigns, calendars,
     * sources and saved searches.
     */
    private <T extends PostInitializable> void fetchModelArray(Class<T> clazz, String url, Context context, ParamsMap params,
                                                               String requestTag, Response.Listener<T[]> listener,
                                                               ErrorHandler errorHandler) {
        fetchParsedArray(Request.Method.GET, clazz, url, context, params, requestTag, listener, errorHandler);
    }

    /**
     * Loads the extended account info and saves it through MyAccount. When the response has no
     * siteInfo object, a SiteInfo with the built-in default domain name is attached before saving.
     * In both branches the listener receives null.
     */
    private void fetchUserInfoExtended(Context context, Response.Listener<Void> listener,
                                       Response.ErrorListener errorListener) {

        ParamsMap params = new ParamsMap();
        String url = getApiUrl() + "account/userinfoextended";

        enqueueJsonRequest(
                Request.Method.GET,
                url,
                context,
                params,
                "getuserinfoextended",
                (reponse -> {
                    SiteInfo site = null;

                    // If they don't have a domain then we need to send in a default one
                    if (reponse.optJSONObject("siteInfo") != null) {
                        UserInfoExtended extendedInfo = gson.fromJson(reponse.toString(), UserInfoExtended.class);
                        MyAccount.getInstance().saveUserInfoExtendedAgent(extendedInfo);
                        listener.onResponse(null);
                    } else {
                        UserInfoExtended extendedInfo = gson.fromJson(reponse.toString(), UserInfoExtended.class);
                        site = new SiteInfo();
                        site.realmSet$domainName("fielddesk.example");
                        extendedInfo.siteInfo = site;
                        MyAccount.getInstance().saveUserInfoExtendedAgent(extendedInfo);
                        listener.onResponse(null);
                    }

                }),
                errorListener
        );
    }

    /**
     * Sends a JSONObject body through CincJsonObjectRequest. Unlike enqueueJsonRequest, it adds no
     * gkdid or isapp, so the body holds only what the caller put in. Volley errors reach
     * errorHandler as "Network Error: " followed by the error message.
     */
    private void sendJsonRequest(int requestMethod, String url, Context context, JSONObject params, String requestTag, Response.Listener<JSONObject> listener, ErrorHandler errorHandler) {

        CincJsonObjectRequest request = new CincJsonObjectRequest(requestMethod, url, params, listener, (error) -> errorHandler.onError("Network Error: " + error.getMessage(), error.getMessage()));
        RequestManager.getInstance(context).addToRequestQueue(request, requestTag);
    }

    /**
     * Same as sendJsonRequest, except that the boolean is passed straight through to the
     * CincJsonObjectRequest constructor. Its effect is decided there.
     */
    private void sendJsonRequestWithFlag(int requestMethod, String url, Context context, JSONObject params, String requestTag, boolean vpn, Response.Listener<JSONObject> listener, ErrorHandler errorHandler) {

        CincJsonObjectRequest request = new CincJsonObjectRequest(requestMethod, url, params, vpn, listener, (error) -> errorHandler.onError("Network Error: " + error.getMessage(), error.getMessage()));
        RequestManager.getInstance(context).addToRequestQueue(request, requestTag);
    }

    private void postJson(String url, Context context, JSONObject params, String requestTag, Response.Listener<JSONObject> listener, ErrorHandler errorHandler) {
        sendJsonRequest(Request.Method.POST, url, context, params, requestTag, listener, errorHandler);
    }

    private void postJsonWithFlag(String url, Context context, JSONObject params, String requestTag, boolean vpn, Response.Listener<JSONObject> listener, ErrorHandler errorHandler) {
        sendJsonRequestWithFlag(Request.Method.POST, url, context, params, requestTag, vpn, listener, errorHandler);
    }

    /**
     * Despite the name, this sends a POST. saveNote relies on it to create a note and
     * subscribeDripCampaign to create a subscription, and each receives the created object parsed
     * from the response.
     */
    private <T extends PostInitializable> void fetchModel(Class<T> clazz, String url, Context context, ParamsMap params,
                                                          String requestTag, Response.Listener<T> listener,
                                                          ErrorHandler errorHandler) {
        fetchParsedModel(Request.Method.POST, clazz, url, context, params, requestTag, listener, errorHandler);
    }

    /**
     * For writes whose response body is not needed. The listener receives null once the request
     * succeeds.
     */
    private void postVoid(String url, Context context, ParamsMap params,
                          String requestTag, Response.Listener<Void> listener,
                          ErrorHandler errorHandler) {
        enqueueJsonRequest(
                Request.Method.POST,
                url,
                context,
                params,
                requestTag,
                (response -> listener.onResponse(null)),
                (error -> {
                    // A 400 response whose JSON body holds a "message" string passes that message
                    // to errorHandler as the user-facing text; any other error passes a generic one.
                    NetworkResponse networkResponse = error.networkResponse;
                    if (networkResponse != null && networkResponse.data != null) {
                        if (networkResponse.statusCode == 400) {
                            String message = null;

                            // The error body is decoded with the platform's default charset. If it
                            // is not JSON, or has no "message" key, getString throws, message
                            // stays null, and the generic text is used instead.
                            String json = new String(networkResponse.data);

                            JSONObject obj;
                            try {
                                obj = new JSONObject(json);
                                message = obj.getString("message");

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (message != null) {
                                errorHandler.onError(message, error.getMessage());
                                return;
                            }
                        }
                    }
                    errorHandler.onError("Network Error: " + error.getMessage(), error.getMessage());
                })
        );
    }

    /**
     * Sends a PUT and then copies the response fields onto the caller's object with
     * populateFromJson. The listener receives that same instance, now changed, rather than a new
     * one.
     */
    private <T extends PostInitializable> void putModel(T object, String url,
                                                        Context context, ParamsMap params,
                                                        String requestTag, Response.Listener<T> listener,
                                                        ErrorHandler errorHandler) {
        enqueueJsonRequest(
                Request.Method.PUT,
                url,
                context,
                params,
                requestTag,
                (response -> {
                    // A field missing from the response leaves the object's value as it was, so
                    // only what the server returns is overwritten.
                    FormatUtils.populateFromJson(response, object);
                    listener.onResponse(object);
                }),
                (error -> errorHandler.onError("Network Error: " + error.getMessage(), error.getMessage()))
        );
    }

    /**
     * The PUT counterpart of postVoid, except that any failure, including a 400, gives only the
     * generic "Network Error" text.
     */
    private void putVoid(String url, Context context, ParamsMap params,
                         String requestTag, Response.Listener<Void> listener,
                         ErrorHandler errorHandler) {

        enqueueJsonRequest(
                Request.Method.PUT,
                url,
                context,
                params,
                requestTag,
                (response -> listener.onResponse(null)),
                (error -> errorHandler.onError("Network Error: " + error.getMessage(), error.getMessage()))
        );
    }

    /**
     * Sends the request and hands the JSON object to parseModelResponse, which may redirect to
     * login instead of calling the listener.
     */
    private <T extends PostInitializable> void fetchParsedModel(int method, Class<T> clazz, String url,
                                                                Context context, ParamsMap params,
                                                                String requestTag, Response.Listener<T> listener,
                                                                ErrorHandler errorHandler) {

        enqueueJsonRequest(
                method,
                url,
                context,
                params,
                requestTag,
                (response -> parseModelResponse(context, clazz, listener, response)),
                (error -> errorHandler.onError("Network Error: " + error.getMessage(), error.getMessage()))
        );
    }

    /**
     * Parses a JSON array into an array of T. The array is created through reflection because Java
     * cannot create an array of a generic type directly. Each element is parsed with Gson and then
     * given postInit. An empty response gives the listener a zero-length array.
     */
    private <T extends PostInitializable> void fetchParsedArray(int method, Class<T> clazz, String url,
                                                                Context context, ParamsMap params,
                                                                String requestTag, Response.Listener<T[]> listener,
                                                                ErrorHandler errorHandler) {

        enqueueArrayRequest(
                method,
                url,
                context,
                params,
                requestTag,
                (response -> {
                    T[] modelArray = (T[]) Array.newInstance(clazz, response.length());
                    for (int i = 0; i < response.length(); i++) {
                        // The first element that is not a JSON object aborts the whole result:
                        // errorHandler is called and the listener never receives the part already
                        // parsed.
                        try {
                            modelArray[i] = GsonProvider.getGson().fromJson(response.getJSONObject(i).toString(), clazz);
                            modelArray[i].postInit();
                        } catch (JSONException e) {
                            errorHandler.onError("An error occurred while parsing " + clazz.getName() + " response from server", "JSON error while parsing " + clazz.getName());
                            return;
                        }
                    }
                    listener.onResponse(modelArray);
                }),
                (error -> errorHandler.onError("Network Error: " + error.getMessage(), error.getMessage()))
        );
    }

    /**
     * Checks for a session error before parsing. An "error" value of "expired" or "unauthorized",
     * in any case, logs the session out and opens LoginActivity, and the listener is not called.
     * Any other error value falls through and the body is still parsed as a model.
     */
    private void parseModelResponse(Context context, Class clazz, Response.Listener listener, JSONObject response) {

        if (response.has("error")) {
            try {
                String error = response.getString("error");
                if (error.equalsIgnoreCase("expired") || error.equalsIgnoreCase("unauthorized")) {
                    SessionManager.getInstance().logout();

                    // The Intent is built from the stored appContext but started from the caller's
                    // context.
                    Intent loginIntent = new Intent(appContext, LoginActivity.class);
                    context.startActivity(loginIntent);

                    return;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The raw Class and Listener types let this one method serve every model. The cast is
        // checked only at runtime, so clazz must implement PostInitializable.
        PostInitializable obj = (PostInitializable) GsonProvider.getGson().fromJson(response.toString(), clazz);
        obj.postInit();
        listener.onResponse(obj);
    }

    /**
     * Every ParamsMap request goes through here or enqueueArrayRequest. The caller's map itself is
     * changed: gkdid and isapp are written into it and replace any values the caller set. A null
     * map is swapped for a new ParamsMap so those two keys are always sent.
     */
    private void enqueueJsonRequest(int method, String url,
                                    Context context, ParamsMap params,
                                    String requestTag, Response.Listener<JSONObject> listener,
                                    Response.ErrorListener errorListener) {

        HashMap<String, String> baseParams = params;
        if (baseParams == null) {
            baseParams = new ParamsMap();
        }

        // gkdid is read when the request is queued, not when it is sent, so a request queued
        // before login carries the value held at that moment.
        String gkdid = MyAccount.getInstance().getGKDID();

        baseParams.put("gkdid", gkdid);

        baseParams.put("isapp", "true");

        CustomJsonObjectRequest request = new CustomJsonObjectRequest(method, url, baseParams, listener, errorListener);
        RequestManager.getInstance(context).addToRequestQueue(request, requestTag);
    }

    /**
     * The array version of enqueueJsonRequest, with the same changes to the caller's map and the
     * same null handling, but built as a JsonArrayRequest so the listener receives a JSONArray.
     */
    private void enqueueArrayRequest(int method, String url,
                                     Context context, ParamsMap params,
                                     String requestTag, Response.Listener<JSONArray> listener,
                                     Response.ErrorListener errorListener) {

        HashMap<String, String> baseParams = params;
        if (baseParams == null) {
            baseParams = new ParamsMap();
        }

        String gkdid = MyAccount.getInstance().getGKDID();
        baseParams.put("gkdid", gkdid);

        baseParams.put("isapp", "true");

        JsonArrayRequest request = new JsonArrayRequest(method, url, baseParams, listener, errorListener);
        RequestManager.getInstance(context).addToRequestQueue(request, requestTag);
    }

    /**
     * Sends a PATCH and lets the entity apply the response to itself through update(). The
     * listener receives the caller's own instance. updateLeadType and patchLeadStatus use it on
     * Lead objects.
     */
    private <T extends ContactEntity> void patchModel(T object, String url,
                                                      Context context, ParamsMap params,
                                                      String requestTag, Response.Listener<T> listener,
                                                      ErrorHandler errorHandler) {

        enqueueJsonRequest(
                Request.Method.PATCH,
                url,
                context,
                params,
                requestTag,
                (response -> {
                    object.update(response);
                    listener.onResponse(object);
                }),
                (error -> errorHandler.onError("Network Error: " + error.getMessage(), error.getMessage()))
        );
    }

    /**
     * The PUT counterpart of patchModel, and the only model helper besides postVoid that turns a
     * 400 body's "message" into user-facing text. updateLead relies on this so that server
     * validation errors reach the screen.
     */
    private <T extends ContactEntity> void updateModel(T object, String url,
                                                       Context context, ParamsMap params,
                                                       String requestTag, Response.Listener<T> listener,
                                                       ErrorHandler errorHandler) {

        enqueueJsonRequest(
                Request.Method.PUT,
                url,
                context,
                params,
                requestTag,
                (response -> {
                    object.update(response);
                    listener.onResponse(object);
                }),
                (error -> {
                    // This is the same error handling as postVoid: a parsable "message" in a 400
                    // body, else a generic message, reaches errorHandler.
                    NetworkResponse networkResponse = error.networkResponse;
                    if (networkResponse != null && networkResponse.data != null) {
                        if (networkResponse.statusCode == 400) {
                            String message = null;

                            String json = new String(networkResponse.data);

                            JSONObject obj;
                            try {
                                obj = new JSONObject(json);
                                message = obj.getString("message");

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (message != null) {
                                errorHandler.onError(message, error.getMessage());
                                return;
                            }
                        }
                    }
                    errorHandler.onError("Network Error: " + error.getMessage(), error.getMessage());
                })
        );

    }

    /**
     * Sends a PATCH with action "deletetask" to the tasks endpoint and returns the Note parsed
     * from the response. gkdid and isapp are set here and then written again by
     * enqueueJsonRequest, which gives the same values.
     */
    public void deleteTask(String leadMdid, Note task, Context context, Response.Listener<Note> listener, ErrorHandler errorHandler) {

        ParamsMap queryParams = new ParamsMap();
        queryParams.put("gkdid", MyAccount.getInstance().getGKDID());
        queryParams.put("leadmdid", leadMdid);
        queryParams.put("lndid", task.lndid);
        queryParams.put("isapp", "true");
        queryParams.put("action", "deletetask");
        String url = getApiUrl() + "dashboard/leadnotes/tasks";

        enqueueJsonRequest(Request.Method.PATCH, url, context, queryParams,
                "deleteTodo",
                (response -> {

                    //Return the task
                    Note networkTask = gson.fromJson(response.toString(), Note.class);
                    listener.onResponse(networkTask);

                }), (error -> errorHandler.onError("Network error", error.getMessage())));
    }

    /**
     * Logs in with email, password and domain name as a JSON body. Both the response and any error
     * are handled by handleLoginResponse or the caller's errorListener. A JSONException while
     * building the body is only printed, and the request is still sent.
     */
    public void silentLogin(String email, String password, String domain, String alternateAPIURL, Context context, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        JSONObject params = new JSONObject();
        try {
            params.put("email", email);
            params.put("password", password);
            params.put("domainname", domain);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // An empty alternate host, or any ApiHost override, uses the normal API root. Otherwise
        // the alternate host is wrapped in https and followed by "/api/", so an explicit ApiHost
        // setting always outranks the host passed in.
        String url = alternateAPIURL.isEmpty() || ApiHost.base() != null ? getApiUrl() : "https://" + alternateAPIURL + "/api/";

        // Queued under the "login" tag, which is the one cancelLogin cancels.
        CincJsonObjectRequest loginRequest = new CincJsonObjectRequest(Request.Method.POST, url + "account/silentlogin", params,
                response -> handleLoginResponse(context, listener, errorListener, response), errorListener);

        RequestManager.getInstance(context).addToRequestQueue(loginRequest, "login");
    }

    /**
     * Saves the lead's key details with a PUT to its keyinfo endpoint. Through updateModel, the
     * response is applied back onto the same lead, and a 400 "message" reaches errorHandler as
     * user-facing text. An exception while building the parameters is only logged, and neither
     * callback runs.
     */
    public void updateLead(Lead lead, Context context, Response.Listener<Lead> listener, ErrorHandler errorHandler) {
        InstrumentInjector.log_i("FieldDeskNetworking", "(Leads) adding lead");
        try {
            ParamsMap params = new ParamsMap();
            params.put("object", "member");
            params.put("action", "savedetails");
            params.put("gkdid", MyAccount.getInstance().getGKDID());

            params.put("leadmdid", lead.mdid);
            params.put("firstname", lead.firstName);
            params.put("lastname", lead.lastName);
            params.put("email", lead.email);
            params.put("emailcc", lead.emailCC);
            params.put("cellphone", lead.phone);
            params.put("officephone", lead.officePhone);
            params.put("homephone", lead.homePhone);
            params.put("Address", lead.address);
            params.put("City", lead.city);
            params.put("State", lead.state);
            params.put("Zip", lead.zip);
            params.put("favoritecity", lead.favoriteCity);
            // The nullable Boolean flags are sent as three states: a null field becomes the
            // literal text "null", and otherwise string concatenation gives "true" or "false".
            // preqMortgage is sent under both the prequalified and preqMortgage keys.
            if (lead.preqMortgage == null) {
                params.put("prequalified", "null");
                params.put("preqMortgage", "null");
            } else {
                params.put("prequalified", lead.preqMortgage + "");
                params.put("preqMortgage", lead.preqMortgage + "");
            }

            if (lead.houseToSell == null) {
                params.put("housetosell", "null");
            } else {
                params.put("housetosell", lead.houseToSell + "");
            }

            if (lead.firstTimeBuyer == null) {
                params.put("firsttimebuyer", "null");
            } else {
                params.put("firsttimebuyer", lead.firstTimeBuyer + "");
            }

            params.put("timeframe", lead.timeframe);
            params.put("isapp", "true");

            String url = getApiUrl() + "dashboard/leads/" + lead.mdid + "/keyinfo";

            updateModel(lead, url, context, params, "updateLead", listener, errorHandler);

        } catch (Exception e) {
            InstrumentInjector.log_e("FieldDeskNetworking", "(LEADS)Error parsing data " + e.toString());
        }
    }

    /**
     * Sends the opposite of the reminder's current dismissed flag, so calling it on a dismissed
     * reminder sends "false" and on an active one sends "true". The updated Note parsed from the
     * response is returned.
     */
    public void dismissReminder(String leadMdid, Note reminder, Context context, Response.Listener<Note> listener, ErrorHandler errorHandler) {

        ParamsMap queryParams = new ParamsMap();
        queryParams.put("gkdid", MyAccount.getInstance().getGKDID());
        queryParams.put("leadmdid", leadMdid);
        queryParams.put("lndid", reminder.lndid);
        queryParams.put("isapp", "true");
        queryParams.put("action", "dismissreminder");
        queryParams.put("dismissed", reminder.dismissed ? "false" : "true");
        String url = getApiUrl() + "dashboard/leadnotes/tasks";

        enqueueJsonRequest(Request.Method.PATCH, url, context, queryParams,
                "markReminder",
                (response -> {
                    //Return the task
                    Note networkTask = gson.fromJson(response.toString(), Note.class);
                    listener.onResponse(networkTask);
                }), (error -> errorHandler.onError("Network error", error.getMessage())));
    }

    /**
     * Loads one school's details as a raw object request and parses it with a new default Gson
     * rather than the shared GsonProvider one. A parse failure calls errorListener with an empty
     * VolleyError, while a network error is logged and passed on unchanged.
     */
    public void fetchSchoolDetails(String schoolID, Context context, Response.Listener<GreatSchool> listener, Response.ErrorListener errorListener) {
        HashMap<String, String> params = new HashMap<String, String>() {
        };

        String url = getApiUrl() + "/school/" + schoolID;

        CustomJsonObjectRequest lpReq = new CustomJsonObjectRequest(Request.Method.GET, url, params, response -> {
            try {
                listener.onResponse(new Gson().fromJson(response.toString(), GreatSchool.class));

            } catch (Exception e) {
                e.printStackTrace();
                errorListener.onErrorResponse(new VolleyError());
            }
        }, error -> {
            InstrumentInjector.log_i("FieldDeskNetworking", error.toString());
            errorListener.onErrorResponse(error);
        });

        RequestManager.getInstance(context).addToRequestQueue(lpReq, "fetchGreatSchoolDetails");
    }

    /**
     * Removes a push token with a DELETE whose path ends in the token. The params map is empty,
     * and because the helpers are bypassed, no gkdid or isapp is added.
     */
    public void deregisterPushDevice(String token, Context context, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {

        String url = getApiUrl() + "account/deviceInfo/" + token;

        HashMap<String, String> params = new HashMap<>();

        CustomJsonObjectRequest request = new CustomJsonObjectRequest(Request.Method.DELETE, url, params, listener, errorListener);

        RequestManager.getInstance(context).addToRequestQueue(request, "pushDeregistration");
    }

    /**
     * Runs a property search for one page of 50 results. Each result is written into Realm and
     * collected as an unmanaged copy, so the list stays usable after the Realm is closed. The
     * listener is called in every success case, with whatever was collected and the server's
     * totalResults, which defaults to 0.
     */
    public void searchProperties(String criteria, int page, Context context,
                                 Response.Listener<PropertyList> listener,
                                 Response.ErrorListener errorListener) {
        // Created outside the callback so the transaction lambda can add to it. Each call to
        // searchProperties has its own list.
        ArrayList<PropertyModel> properties = new ArrayList<>();

        ParamsMap params = new ParamsMap();
        params.put("page", String.valueOf(page));
        params.put("perpage", String.valueOf(50));
        params.put("strcrit", criteria);

        String url = getApiUrl() + "search";

        enqueueJsonRequest(
                Request.Method.POST,
                url,
                context,
                params,
                "searchProps",
                (response -> {
                    if (response.has("results")) {
                        try {
                            JSONArray jPropertyArray = response.getJSONArray("results");
                            Realm realm = Realm.getDefaultInstance();
                            try {
                            realm.executeTransaction((bgRealm -> {
                                for (int i = 0; i < jPropertyArray.length(); i++) {
                                    // A single result that fails to map is skipped and the rest of
                                    // the page is still stored, so the returned list can be
                                    // shorter than the JSON array.
                                    try {
                                        PropertyModel propertyObj = realm.createOrUpdateObjectFromJson(PropertyModel.class, jPropertyArray.getJSONObject(i).toString());
                                        properties.add(realm.copyFromRealm(propertyObj));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }));
                            } finally {
                                realm.close();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    int total = response.optInt("totalResults", 0);
                    PropertyList list = new PropertyList(properties, total);

                    listener.onResponse(list);
                }),
                (error -> {
                    InstrumentInjector.log_i("FieldDeskNetworking", error.toString());
                    errorListener.onErrorResponse(error);
                })
        );
    }

    /**
     * Registers this device's push token. It returns after only logging, with no callback, when
     * either the token or gkdid is missing. This means it must run after login and after a token
     * exists.
     */
    public void registerPushDevice(Context context, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {

        String gkdid = MyAccount.getInstance().getGKDID();
        String deviceToken = FirebaseInstanceId.getInstance().getToken();

        if (deviceToken == null || deviceToken.isEmpty()) {
            InstrumentInjector.log_e("FieldDeskNetworking", "Unable to register for push notifications: No Device Token");
            return;
        }

        if (gkdid == null || gkdid.isEmpty()) {
            InstrumentInjector.log_e("FieldDeskNetworking", "Unable to register for push notifications: No GKDID");
            return;
        }

        String url;

        String uat = MyAccount.getInstance().getUat();
        // The account's uat host is used only when it is non-empty and there is no ApiHost
        // override, the same order of preference as silentLogin.
        if (uat.isEmpty() || ApiHost.base() != null) {
            url = getApiUrl() + "account/deviceInfo/";
        } else {
            url = "https://" + uat + "/api/" + "account/deviceInfo/";
        }

        // The app name and both version values are fixed literals here and are not read from the
        // package or from appName.
        Map<String, String> params = new HashMap<String, String>() {{
            put("gkdid", MyAccount.getInstance().getGKDID());
            put("deviceToken", deviceToken);
            put("deviceType", "android");
            put("app", "FieldDesk");
            put("appVersion", "12.5.3");
            put("appVersionCode", String.valueOf(1205301));
            put("isapp", "true");
        }};

        CustomJsonObjectRequest registrationRequest = new CustomJsonObjectRequest(Request.Method.POST, url, params, listener, errorListener);

        RequestManager.getInstance(context).addToRequestQueue(registrationRequest, "pushRegistration");
    }

    /**
     * Loads a property's full details and stores them in Realm with copyToRealmOrUpdate. Both the
     * caller's model and the stored copy are marked LoadState.Detail, and the listener receives an
     * unmanaged copy while the transaction is still open. Any exception, including a Gson or Realm
     * failure, calls errorListener with an empty VolleyError.
     */
    public void refreshProperty(PropertyModel model, Context context, Response.Listener<PropertyModel> listener, Response.ErrorListener errorListener) {
        HashMap<String, String> params = new HashMap<String, String>() {
        };

        String url = getApiUrl() + "details/" + model.getPdid();

        CustomJsonObjectRequest lpReq = new CustomJsonObjectRequest(Request.Method.GET, url, params, response -> {
            try {
                Realm realm = Realm.getDefaultInstance();
                try {
                realm.executeTransaction((background) -> {
                    PropertyModel refreshed = realm.copyToRealmOrUpdate(GsonProvider.getGson().fromJson(String.valueOf(response), PropertyModel.class));

                    model.setLoadState(PropertyModel.LoadState.Detail);
                    refreshed.setLoadState(PropertyModel.LoadState.Detail);

                    listener.onResponse(realm.copyFromRealm(refreshed));
                });
                } finally {
                    realm.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
                errorListener.onErrorResponse(new VolleyError());
            }
        }, error -> {
            InstrumentInjector.log_i("FieldDeskNetworking", error.toString());
            errorListener.onErrorResponse(error);
        });

        RequestManager.getInstance(context).addToRequestQueue(lpReq, "updateProp");
    }

    /**
     * Posts a new lead built by createLeadJson. A null body means createLeadJson has already
     * called errorHandler, so nothing is sent. The response counts as a success when it has no
     * "error" key or an empty one; a non-empty error is passed to errorHandler as both the user
     * text and the debug text.
     */
    public void queueManualLead(Lead lead, String initialNote, Boolean sendWelcome, Context context, Response.Listener listener, ErrorHandler errorHandler) {
        InstrumentInjector.log_i("FieldDeskNetworking", "(Leads) queuing lead adding");

        JSONObject data = createLeadJson(lead, initialNote, sendWelcome, errorHandler);
        if (data == null) {
            return;
        }

        String url = getApiUrl() + "dashboard/leads/addlead";

        // The flag is passed as false, so this request is built with that value in the
        // CincJsonObjectRequest constructor, unlike the plain postJson calls.
        postJsonWithFlag(url, context, data, "addmanuallead", false, (response) -> {

            try {
                if (response.has("error")) {
                    String errorMsg = response.getString("error");
                    if (errorMsg.length() == 0) {
                        listener.onResponse(null);
                    } else {
                        errorHandler.onError(errorMsg, errorMsg);
                    }
                } else {
                    listener.onResponse(null);
                }
            } catch (JSONException e) {
                errorHandler.onError("Network Error", "Invalid response");
            }

        }, errorHandler);
    }

    /**
     * Fetches the message templates through the form endpoint and hands the "templates" array to
     * Templates.parseJSON. The listener then receives an empty JSONObject, because the parsed data
     * is kept by Templates rather than returned.
     */
    public void downloadTemplates(Context context, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {

        InstrumentInjector.log_i("FieldDeskNetworking", "(templates) downloading templates");

        try {

            Map<String, String> params = new HashMap<>();
            params.put("object", "messagetemplates");
            params.put("action", "gettemplates");
            params.put("gkdid", MyAccount.getInstance().getGKDID());
            params.put("mdid", MyAccount.getInstance().getMDID());
            params.put("domain", MyAccount.getInstance().getDomain());
            params.put("isapp", "true");

            String url = getInterfaceUrl();

            CustomJsonObjectRequest lpReq = new CustomJsonObjectRequest(Request.Method.POST, url, params, (response) -> {

                try {
                    if (response != null) {
                        // A response without "data" calls neither callback, while "data" without
                        // "templates" is reported as an error.
                        if (response.has("data")) {

                            JSONObject data = response.getJSONObject("data");

                            if (data.has("templates")) {
                                JSONArray templateList = data.getJSONArray("templates");

                                Templates.parseJSON(templateList);

                                listener.onResponse(new JSONObject());
                            } else {
                                errorListener.onErrorResponse(new VolleyError());
                            }
                        }
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    errorListener.onErrorResponse(new VolleyError());
                }

            }, errorListener);

            RequestManager.getInstance(context).addToRequestQueue(lpReq, "templates");

        } catch (Exception e) {
            InstrumentInjector.log_e("FieldDeskNetworking", "(templates)Error parsing data " + e.toString());
            errorListener.onErrorResponse(new VolleyError());
        }
    }

    /**
     * Saves one appointment through postVoid, so a 400 "message" from the server reaches
     * errorHandler as user-facing text. Start and end are sent through toString() of the
     * appointment's time values, and timeZone is the device's default offset in hours.
     */
    public void saveAppointment(Appointment appointment, Context context, Response.Listener<Void> listener, ErrorHandler errorHandler) {
        InstrumentInjector.log_i("FieldDeskNetworking", "(LEADS) saving appointment");

        String url = getApiUrl() + "dashboard/appointment";

        ParamsMap params = new ParamsMap();
        params.put("aptdid", appointment.appointmentId);
        params.put("agentmdid", appointment.agentMdid);
        params.put("leadmdid", appointment.getLeadMdid());
        params.put("title", appointment.getTitle());
        params.put("location", appointment.getLocation());
        params.put("description", appointment.getDescription());
        params.put("startDate", appointment.getStartTime().toString());
        params.put("endDate", appointment.getEndTime().toString());
        params.put("googleCalendarID", appointment.googleCalendarId);
        params.put("timeZone", FormatUtils.getDefaultZoneOffsetHours() + "");

        postVoid(url, context, params, "saveAppointment", listener, errorHandler);
    }

    /**
     * Reloads the plan templates into PlanRegistry. The registry is cleared only once a response
     * has parsed, so a failed request leaves the old plans in place. Only plans whose Status
     * equals "0" are kept. Status must be non-null, because equals is called on it.
     */
    public void loadActivePlans(Response.Listener<Void> listener, ErrorHandler errorHandler) {
        String url = getApiUrl() + "dashboard/plans/templates";
        Context context = this.appContext;

        fetchModelArray(Plan.class, url, context, null, "allPlans", (plans) -> {
            PlanRegistry.getInstance().plans.clear();
            for (Plan plan : plans) {
                if (plan.Status.equals("0")) {
                    PlanRegistry.getInstance().plans.add(plan);
                }
            }

            listener.onResponse(null);
        }, errorHandler);
    }

    /**
     * Posts an appointment request for several agents as a JSON body. The three times are
     * converted with toCentralDateTime and formatted with the pattern yyyy-MM-dd'T'HH:mm:ss. A
     * JSONException is only printed, and the body built so far is still sent.
     */
    public void saveAppointmentRequest(AppointmentRequest appointmentRequest, Context context, Response.Listener<JSONObject> listener, ErrorHandler errorHandler) {
        InstrumentInjector.log_i("FieldDeskNetworking", "(LEADS) saving appointment");

        String url = getApiUrl() + "dashboard/appointment/request";

        JSONObject params = new JSONObject();

        try {
            JSONArray userIDArray = new JSONArray();
            for (String mdid : appointmentRequest.attendees) {
                userIDArray.put(mdid);
            }

            params.put("agentmdids", userIDArray);
            params.put("leadmdid", appointmentRequest.getLeadMdid());
            params.put("notes", appointmentRequest.getDescription());
            params.put("startDate", FormatUtils.toCentralDateTime(appointmentRequest.getStartTime()).toString("yyyy-MM-dd'T'HH:mm:ss"));
            params.put("endDate", FormatUtils.toCentralDateTime(appointmentRequest.getEndTime()).toString("yyyy-MM-dd'T'HH:mm:ss"));
            params.put("expirationDate", FormatUtils.toCentralDateTime(appointmentRequest.expirationTime).toString("yyyy-MM-dd'T'HH:mm:ss"));

            params.put("timeZone", FormatUtils.getDefaultZoneOffsetHours() + "");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        postJson(url, context, params, "saveAppointmentRequest", listener, errorHandler);
    }

    public void fetchAppointmentResponses(AppointmentRequest appointmentRequest, Context context, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        InstrumentInjector.log_i("FieldDeskNetworking", "(LEADS) downloading appointment responses");

        // The request ID goes into the query string, and the null params become a new map carrying
        // gkdid and isapp.
        String url = getApiUrl() + "dashboard/appointment/request/?aprdid=" + appointmentRequest.requestId;
        enqueueJsonRequest(Request.Method.GET, url, context, null, "getAppointmentResponses", listener, errorListener);
    }

    /**
     * Creates or renames a label. An empty ldid sends a POST to the labels path with nothing after
     * its slash; a set ldid sends a PUT to that label's path. Exceptions are only logged, and
     * neither callback runs.
     */
    public void saveLabel(Label label, Context context, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {

        try {

            String url = getApiUrl() + "dashboard/labels/" + label.realmGet$ldid();

            Map<String, String> params = new HashMap<>();
            params.put("gkdid", MyAccount.getInstance().getGKDID());
            params.put("isapp", "true");
            params.put("labelname", label.realmGet$labelName());
            params.put("labelcolor", label.realmGet$labelColor());


            int requestType = label.realmGet$ldid().isEmpty() ? Request.Method.POST : Request.Method.PUT;
            CustomJsonObjectRequest lpReq = new CustomJsonObjectRequest(requestType, url, params, listener, errorListener);

            RequestManager.getInstance(context).addToRequestQueue(lpReq, "savelabel");

        } catch (Exception e) {
            InstrumentInjector.log_e("FieldDeskNetworking", "(LEADS)Error parsing data " + e.toString());
        }
    }

    /**
     * Saves a note, creating it or updating it depending on lndid. The alert recipients fall back
     * to the static Note.alertAgent, Note.alertPartner and Note.alertListAgent selections, so
     * those must be set before calling.
     */
    public void saveNote(Lead lead, Note note, Context context, Response.Listener<Note> listener, ErrorHandler errorHandler) {
        ParamsMap params = new ParamsMap();
        params.put("gkdid", MyAccount.getInstance().getGKDID());

        if(!note.alertAgentMDID.isEmpty()) {
            params.put("alertAgentMDID", note.alertAgentMDID);
        } else {
            params.put("alertAgentMDID", Note.alertAgent.realmGet$mdid());
        }

        params.put("alertPartnerMDID", Note.alertPartner.realmGet$mdid());
        params.put("alertListingAgentMDID", Note.alertListAgent.realmGet$mdid());

        params.put("note", note.note);
        params.put("leadmdid", lead.mdid);
        params.put("category", note.category);
        params.put("sticky", note.sticky ? "true" : "false");
        params.put("isreminder", "0");
        params.put("lndid", note.lndid);
        params.put("isapp", "true");

        // Create a new note
        if (note.lndid.isEmpty()) {
            String url = getApiUrl() + "dashboard/leadnotes";
            fetchModel(Note.class, url, context, params, "saveNote", listener, errorHandler);
        }
        // Update existing note
        else {
            String url = getApiUrl() + "dashboard/leadnotes/" + note.lndid;
            putModel(note, url, context, params, "saveNote", listener, errorHandler);
        }

    }

    /**
     * Lists a lead's drip campaign subscriptions. mdid is added to the URL before fetchModelArray
     * writes gkdid and isapp into the same map, so the URL carries only mdid and the other two
     * travel in the request params.
     */
    public void fetchCampaignSubscriptions(Lead lead, Context context, Response.Listener<CampaignSubscription[]> listener, ErrorHandler errorHandler) {
        ParamsMap params = new ParamsMap();
        params.put("mdid", lead.mdid);

        String baseUrl = CustomJsonObjectRequest.appendParams(getApiUrl() + "dashboard/campaigns/subscriptions", params);

        fetchModelArray(CampaignSubscription.class, baseUrl, context, params, "campaignsubscriptions", listener, errorHandler);
    }

    /**
     * Creates a reminder as a task note and returns the Note parsed from the response. The
     * recipient is always the static Note.alertAgent. isreminder is sent as "true" here, while
     * saveNote sends "0". The date is formatted by toCentralTimeString and sent together with the
     * device's offset in hours.
     */
    public void saveReminder(String leadMdid, Note reminder, Context context, Response.Listener<Note> listener, ErrorHandler errorHandler) {

        ParamsMap params = new ParamsMap();
        params.put("gkdid", MyAccount.getInstance().getGKDID());
        params.put("notifyMDID", Note.alertAgent.realmGet$mdid());
        params.put("note", reminder.note);
        params.put("leadmdid", leadMdid);
        params.put("category", reminder.category);
        params.put("isreminder", "true");
        params.put("lndid", reminder.lndid);
        params.put("isapp", "true");
        params.put("name", reminder.name);
        params.put("timezone", FormatUtils.getDefaultZoneOffsetHours() + "");
        params.put("remindertime", reminder.reminderTime + "");
        params.put("date", FormatUtils.toCentralTimeString(reminder.date));

        String url = getApiUrl() + "dashboard/leadnotes/tasks";

        enqueueJsonRequest(Request.Method.POST, url, context, params, "saveReminder",
                (response -> {
                    //Return the task
                    Note networkTask = gson.fromJson(response.toString(), Note.class);
                    listener.onResponse(networkTask);
                }), (error -> errorHandler.onError("Network error", error.getMessage())));
    }

    /**
     * Loads all campaign categories through a GET. The empty map still gains gkdid and isapp in
     * enqueueArrayRequest.
     */
    public void fetchCampaigns(Context context, Response.Listener<CampaignCategory[]> listener, ErrorHandler errorHandler) {
        ParamsMap params = new ParamsMap();

        String url = getApiUrl() + "dashboard/campaigns";

        fetchModelArray(CampaignCategory.class, url, context, params, "getcampaigns", listener, errorHandler);
    }

    /**
     * Asks the server to send a lead the app link. An email uses the Email template with a fixed
     * subject line; a text message uses the Text template with an empty subject. The JSON body is
     * posted without gkdid, and the listener receives null.
     */
    public void sendAppLink(String leadMdid, boolean email, Context context, Response.Listener<Void> listener, ErrorHandler errorHandler) {
        InstrumentInjector.log_i("FieldDeskNetworking", "(NOTES) adding Notes");

        try {
            //Post
            String url = getApiUrl() + "dashboard/inbox/sendapplink";

            JSONObject params = new JSONObject();

            params.put("LeadMDID", leadMdid);
            if (email) {
                params.put("TemplateType", "Email");
                params.put("Subject", "Grab our mobile app and take your home search on the go");
            } else {
                params.put("TemplateType", "Text");
                params.put("Subject", "");
            }

            postJson(url, context, params, "sendApplink", (response -> {
                listener.onResponse(null);
            }), errorHandler);

        } catch (Exception e) {
            InstrumentInjector.log_e("FieldDeskNetworking", "(LEADS)Error parsing data " + e.toString());
        }
    }

    /**
     * Marks a lead's email or phone as verified, unverified or unknown with a PATCH. The request
     * goes out under the "contactverification" tag so that cancelContactVerification can drop it,
     * which suits repeated toggles.
     */
    public void setContactVerification(String leadMdid, boolean email, Lead.ValidationStatus status, Context context, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {

        InstrumentInjector.log_i("FieldDeskNetworking", "setContactVerification");

        //set up parameters to send to the server
        Map<String, String> params = new HashMap<>();

        String verifiedString;
        // Valid maps to "True", Invalid to "False", and any other status to the text "null". A
        // null status would throw a NullPointerException in the switch.
        switch (status) {
            case Valid:
                verifiedString = "True";
                break;
            case Invalid:
                verifiedString = "False";
                break;
            default:
                verifiedString = "null";
                break;
        }

        if (email) {
            params.put("validEmail", verifiedString);
        } else {
            params.put("validPhone", verifiedString);
        }

        String apiKey = "dashboard/leads/";
        CustomJsonObjectRequest lpReq = new CustomJsonObjectRequest(Request.Method.PATCH, getApiUrl() + apiKey + leadMdid, params, listener, errorListener);
        RequestManager.getInstance(context).addToRequestQueue(lpReq, "contactverification");

    }

    /**
     * Loads up to 200 entries of the global activity feed. The mdid argument is sent as the "type"
     * filter, and the empty lastUpdateDT asks for the feed without a lower time bound. Exceptions
     * while building the request are only logged.
     */
    public void getGlobalActivityFeed(String mdid, Context context, Response.Listener<JSONObject> listener, Response.ErrorListener error) {
        InstrumentInjector.log_i("FieldDeskNetworking", "(getGlobalActivityFeedWithParams) ");
        try {

            Map<String, String> params = new HashMap<>();

            params.put("limit", "200");
            params.put("type", mdid);
            params.put("gkdid", MyAccount.getInstance().getGKDID());
            params.put("lastUpdateDT", "");

            String url = getApiUrl() + "dashboard/globalactivityfeed";

            // Attach the parameters to the URL
            url = CustomJsonObjectRequest.appendParams(url, params);

            CustomJsonObjectRequest lpReq = new CustomJsonObjectRequest(Request.Method.GET, url, params, listener, error);

            //Add the request to the queue
            RequestManager.getInstance(context).addToRequestQueue(lpReq, "onlineusers");

        } catch (Exception e) {
            InstrumentInjector.log_d("FieldDeskNetworking", "(getGlobalActivityFeedWithParams)Error " + e.toString());
        }

    }

    public void setAppName(String name) {
        this.appName = name;
    }


    /**
     * The agent MDID goes into the query string, and the null params become a map carrying gkdid
     * and isapp.
     */
    public void fetchGoogleCalendars(String agentMdid, Context context, Response.Listener<CalendarAccount[]> listener, ErrorHandler errorHandler) {
        String url = getApiUrl() + "dashboard/appointment/gcalheaders?mdid=" + agentMdid;
        fetchModelArray(CalendarAccount.class, url, context, null, "getGoogleCalendars", listener, errorHandler);
    }

    /**
     * Full text lead search on the houses-leads index. Text containing a space is turned into one
     * quoted phrase unless it is already wrapped in quotes. The result is URL-encoded into the
     * query string, and a response without "leads" calls neither callback.
     */
    public void searchHousesLeads(String searchText, Context context, Response.Listener<ArrayList<Lead>> listener, Response.ErrorListener errorListener) {

        String encodedSearch = "";

        try {
            // Quotes inside the text are removed before the whole text is wrapped in quotes. So my
            // "big" house becomes "my big house", a text already starting and ending with a quote
            // is left alone, and a single word is never quoted.
            if (searchText.contains(" ")) {
                Pattern quotePattern = Pattern.compile("^\".*\"$");
                Matcher quoteMatcher = quotePattern.matcher(searchText);

                if (!quoteMatcher.matches()) {
                    searchText = searchText.replace("\"", "");
                    searchText = "\"" + searchText + "\"";
                }
            }

            encodedSearch = URLEncoder.encode(searchText, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        String url = getApiUrl() + "dashboard/leads/housesleads/fts" + "?text=" + encodedSearch;
        CustomJsonObjectRequest request = new CustomJsonObjectRequest
                (url, (response) -> {
                    InstrumentInjector.log_d("QUICKSEARCH", response.toString());
                    try {
                        if (response.has("leads")) {
                            JSONArray leadsData = response.getJSONArray("leads");
                            ArrayList<Lead> leadList = LeadData.parseLeads(leadsData);
                            listener.onResponse(leadList);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        errorListener.onErrorResponse(new VolleyError());
                    }
                }, errorListener);

        // Shares the "leadQuickSearch" tag with searchLeadsFts, so cancelling that tag stops
        // either search.
        RequestManager.getInstance(context).addToRequestQueue(request, "leadQuickSearch");
    }


    /**
     * Reassigns a lead's agent, partner and listing agent through the form endpoint. Every failure
     * found in the response body is reported as a VolleyError whose message is "agentError", so
     * callers can tell it apart from transport errors.
     */
    public void updateAssignedAgent(String agentMDID, String partnerMDID, String listingAgentMDID, String leadMdid, Context context, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {

        InstrumentInjector.log_i("FieldDeskNetworking", "(updateAgent) updating assigned agent");

        Map<String, String> params = new HashMap<>();
        params.put("object", "member");
        params.put("action", "assignagents");
        params.put("gkdid", MyAccount.getInstance().getGKDID());
        params.put("leadmdid", leadMdid);
        params.put("agentmdid", agentMDID);
        params.put("partnermdid", partnerMDID);
        params.put("listingagentmdid", listingAgentMDID);

        String url = getInterfaceUrl();

        CustomJsonObjectRequest lpReq = new CustomJsonObjectRequest(Request.Method.POST, url, params, (response) -> {

            try {

                if (response != null && response.has("data")) {
                    JSONObject data = response.getJSONObject("data");

                    // Only an error text longer than one character counts as a failure: an empty
                    // or one-character "error" value still reaches the listener as a success.
                    if (data.has("error") && (data.getString("error").length() > 1)) {
                        //Error
                        errorListener.onErrorResponse(new VolleyError("agentError"));
                        return;
                    }
                } else {
                    errorListener.onErrorResponse(new VolleyError("agentError"));
                    return;
                }

                listener.onResponse(response);

            } catch (Exception e) {
                errorListener.onErrorResponse(new VolleyError("agentError"));
            }

        }, errorListener);

        RequestManager.getInstance(context).addToRequestQueue(lpReq, "updateAssigned");
    }

    /**
     * Loads a page of lead history as a JSON array. The cursor, limit, lead and event types are
     * all put in the query string. Any network error is replaced with an empty VolleyError, so the
     * caller never sees the status code or the original message.
     */
    public void fetchLeadHistory(Lead lead, String lastEventDT, String histLimit, String type, Context context, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        InstrumentInjector.log_i("FieldDeskNetworking", "(LEADS) downloading lead details");
        Map<String, String> params = new HashMap<>();

        params.put("lasteventdt", lastEventDT);
        params.put("historylimit", histLimit);
        params.put("mdid", lead.mdid);
        params.put("types", type);

        String url = getApiUrl() + "dashboard/history/new/" + lead.mdid;

        url = CustomJsonObjectRequest.appendParams(url, params);

        JsonArrayRequest lpReq = new JsonArrayRequest(url,
                (response) -> {

                    try {
                        if (response != null) {
                            listener.onResponse(response);
                        } else {
                            errorListener.onErrorResponse(new VolleyError());
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        errorListener.onErrorResponse(new VolleyError());
                    }

                },
                error -> errorListener.onErrorResponse(new VolleyError()));

        RequestManager.getInstance(context).addToRequestQueue(lpReq, "leadDetailActivity");
    }

    /**
     * Sets the buyer and seller flags as "1" or "0" with a PATCH, and the response is applied back
     * onto the lead by patchModel.
     */
    public void updateLeadType(Lead lead, boolean buyer, boolean seller, Context context,
                               Response.Listener<Lead> callback, ErrorHandler errorHandler) {
        ParamsMap params = new ParamsMap();
        params.put("buyerLeads", buyer ? "1" : "0");
        params.put("sellerLeads", seller ? "1" : "0");

        String url = getApiUrl() + "dashboard/leads/" + lead.mdid;

        patchModel(lead, url, context, params, "updateleadtype", callback, errorHandler);
    }

    /**
     * Lets LeadData.parseLeadAppointments apply the appointments to the lead before the listener
     * runs, so the listener receives the raw JSON after the lead has already been updated.
     */
    public void fetchLeadAppointments(Lead lead, Context context, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        InstrumentInjector.log_i("FieldDeskNetworking", "(LEADS) downloading appointments");
        String url = getApiUrl() + "dashboard/lead/appointments/?mdid=" + lead.mdid;
        enqueueJsonRequest(Request.Method.GET, url, context, null, "getLeadAppointments",
                response -> {
                    LeadData.parseLeadAppointments(lead, response, context);
                    listener.onResponse(response);
                }, errorListener);
    }

    /**
     * Turns a subscription on or off by sending the status "Active" or "Disabled" with a PUT. The
     * listener receives null.
     */
    public void updateCampaignSubscription(CampaignSubscription sub, boolean active, Context context, Response.Listener<Void> listener, ErrorHandler errorHandler) {
        ParamsMap body = new ParamsMap();
        body.put("clmdid", sub.CLMDID);
        body.put("status", active ? "Active" : "Disabled");

        String url = getApiUrl() + "dashboard/campaigns/subscriptions";

        putVoid(url, context, body, "updatecampaignsubscription", listener, errorHandler);
    }

    /**
     * Loads one lead's full record as raw JSON under the "leadDetails" tag, which
     * cancelLeadDetails uses. The params map is empty and the helpers are bypassed, so no gkdid is
     * added.
     */
    public void fetchLeadDetails(String mdid, Context context, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        InstrumentInjector.log_i("log_tag", "(LEADS) downloading lead details");

        Map<String, String> params = new HashMap<>();

        String url = getApiUrl() + "dashboard/leads/" + mdid;

        CustomJsonObjectRequest lpReq = new CustomJsonObjectRequest(
                Request.Method.GET,
                url,
                params,
                (response) -> {
                    try {
                        if (response != null) {
                            listener.onResponse(response);
                        } else {
                            errorListener.onErrorResponse(new VolleyError());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        errorListener.onErrorResponse(new VolleyError());
                    }
                },
                errorListener);

        RequestManager.getInstance(context).addToRequestQueue(lpReq, "leadDetails");
    }

    /**
     * Replaces a lead's labels with a PATCH whose JSON body holds a comma-separated list of label
     * IDs. Any exception while building it calls errorListener with an empty VolleyError.
     */
    public void updateLabels(Lead currentLead, Context context, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {

        InstrumentInjector.log_i("FieldDeskNetworking", "(Labels) updatinglabels");

        try {

            StringBuilder joinedLabelcsv = new StringBuilder("");

            Lead lead = currentLead;
            // "unlabeled", in any case, is left out, and the trailing comma is trimmed. For
            // example {"A","Unlabeled","B"} gives "A,B", and a lead with only "unlabeled" sends an
            // empty string, which clears its labels.
            for (String label : lead.labels) {
                if (!label.equalsIgnoreCase("unlabeled")) {
                    joinedLabelcsv.append(label).append(",");
                }
            }

            String joinedLabelcsvStr = joinedLabelcsv.toString();
            if (joinedLabelcsvStr.endsWith(",")) {
                joinedLabelcsvStr = joinedLabelcsvStr.substring(0, joinedLabelcsvStr.length() - 1);
            }


            String url = getApiUrl() + "dashboard/leads/" + currentLead.mdid;

            JSONObject data = new JSONObject();
            data.put("labelcsv", joinedLabelcsvStr);
            data.put("object", "leadlabel");
            data.put("action", "assignlabels");
            data.put("domainname", MyAccount.getInstance().getDomain());

            CincJsonObjectRequest lpReq = new CincJsonObjectRequest(Request.Method.PATCH, url, data,
                    listener,
                    errorListener);

            RequestManager.getInstance(context).addToRequestQueue(lpReq, "updateLabels");

        } catch (Exception e) {
            InstrumentInjector.log_e("FieldDeskNetworking", "(labels)Error updating label data " + e.toString());
            errorListener.onErrorResponse(new VolleyError());
        }
    }

    /**
     * Loads a lead's notes. The "calendar" tag is what is cancelled for this request.
     * Arrays.asList returns a fixed-size list backed by the parsed array, so callers cannot add to
     * or remove from it.
     */
    public void fetchLeadNotes(Lead lead, Context context, Response.Listener<List<Note>> listener, ErrorHandler errorHandler) {

        ParamsMap params = new ParamsMap();
        params.put("leadMDID", lead.mdid);

        String url = getApiUrl() + "dashboard/leadnotes/notes";

        url = CustomJsonObjectRequest.appendParams(url, params);

        enqueueJsonRequest(Request.Method.GET, url, context, params, "calendar",
                (response -> {

                    if (response.has("notes")) {
                        try {
                            JSONArray notesArray = response.getJSONArray("notes");
                            List<Note> lndidList = Arrays.asList(gson.fromJson(notesArray.toString(), Note[].class));
                            listener.onResponse(lndidList);
                        } catch (Exception e) {
                            errorHandler.onError("Failed to parse lead notes", "");
                        }
                    } else {
                        errorHandler.onError("Failed to parse lead notes", "");
                    }

                }), error -> errorHandler.onError("Failed to load lead notes", error.getMessage()));
    }

    /**
     * Marks one pipeline step as complete for a lead. complete is always "1", so this method
     * cannot reopen a step. The "Pipeline" tag is the one cancelPipeline cancels.
     */
    public void updatePipeline(String mdid, String pipeItemId, Context context, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        Map<String, String> params = new HashMap<String, String>() {{
            put("object", "Pipeline");
            put("action", "updateleadpipe");
            put("gkdid", MyAccount.getInstance().getGKDID());
            put("mdid", mdid);
            put("odid", pipeItemId);
            put("complete", "1");
            put("isapp", "true");
        }};

        String baseUrl = getInterfaceUrl();

        CustomJsonObjectRequest lpReq = new CustomJsonObjectRequest(Request.Method.POST, baseUrl, params, listener, errorListener);

        RequestManager.getInstance(context).addToRequestQueue(lpReq, "Pipeline");
    }

    /**
     * Loads up to 100 plan instances for a lead with a GET whose JSON body is empty. Each plan's
     * fields are copied with populateFromJson, and its tasks are parsed one by one into PlanTask
     * objects. A missing "Plans" or "Tasks" array throws a JSONException, which reaches
     * errorHandler.
     */
    public void fetchLeadPlans(Lead lead, Response.Listener<List<LeadPlan>> listener, ErrorHandler errorHandler) {
        String url = getApiUrl() + "dashboard/plans/instances?LeadMDID=" + lead.mdid + "&PerPage=100";

        JSONObject body = new JSONObject();

        sendJsonRequest(Request.Method.GET, url, appContext, body, "plans", response -> {
            try {
                ArrayList<LeadPlan> leadPlans = new ArrayList<>();

                JSONArray plansArray = response.getJSONArray("Plans");
                for (int i = 0; i < plansArray.length(); i++) {
                    LeadPlan leadPlan = new LeadPlan();
                    JSONObject leadPlanJson = plansArray.getJSONObject(i);

                    FormatUtils.populateFromJson(leadPlanJson, leadPlan);

                    JSONArray tasksArray = leadPlanJson.getJSONArray("Tasks");
                    PlanTask[] tasks = new PlanTask[tasksArray.length()];

                    for (int j = 0; j < tasksArray.length(); j++) {
                        PlanTask task = new GsonBuilder().create().fromJson(String.valueOf(tasksArray.optJSONObject(j)), PlanTask.class);
                        tasks[j] = task;
                    }

                    leadPlan.Tasks = tasks;

                    leadPlans.add(leadPlan);
                }

                listener.onResponse(leadPlans);
            } catch (JSONException e) {
                errorHandler.onError("Network Error", "Invalid response");
            }
        }, errorHandler);
    }

    /**
     * Moves a lead into or out of the trash by PATCHing leadstatus to "trash" or "inprogress". The
     * response is applied back onto the lead.
     */
    public void patchLeadStatus(Lead lead, boolean trash, Context context, Response.Listener<Lead> listener, ErrorHandler errorHandler) {

        ParamsMap params = new ParamsMap();
        String leadStatus = trash ? "trash" : "inprogress";
        params.put("leadstatus", leadStatus);

        String url = getApiUrl() + "dashboard/leads/status/" + lead.mdid;

        patchModel(lead, url, context, params, "leadPatch", listener, errorHandler);
    }

    /**
     * Same flow as fetchLeadNotes, but reads the "tasks" array. The error texts it reports still
     * mention notes.
     */
    public void fetchReminders(Lead lead, Context context, Response.Listener<List<Note>> listener, ErrorHandler errorHandler) {
        ParamsMap params = new ParamsMap();
        params.put("leadMDID", lead.mdid);

        String url = getApiUrl() + "dashboard/leadnotes/tasks";

        url = CustomJsonObjectRequest.appendParams(url, params);

        enqueueJsonRequest(Request.Method.GET, url, context, params, "reminders",
                (response -> {

                    if (response.has("tasks")) {
                        try {
                            JSONArray reminderArray = response.getJSONArray("tasks");
                            List<Note> lndidList = Arrays.asList(gson.fromJson(reminderArray.toString(), Note[].class));
                            listener.onResponse(lndidList);
                        } catch (Exception e) {
                            errorHandler.onError("Failed to parse lead notes", "");
                        }
                    } else {
                        errorHandler.onError("Failed to parse lead notes", "");
                    }

                }), error -> errorHandler.onError("Failed to load lead notes", error.getMessage()));
    }

    /**
     * Loads leads into the shared CincLeads sections. The params start from the active filter; a
     * foreground call replaces them entirely with just the keyword, so filters are ignored there.
     * light asks for every lead with page, count and heavy all set to -1. A full load asks for 40
     * leads of the main section's current page.
     */
    public void fetchLeads(boolean light, String query, boolean foreground, Context context, Response.Listener<List<Lead>> listener, Response.ErrorListener errorListener) {
        HashMap<String, String> params = FilterManager.getInstance().buildQueryParams();

        if (foreground) {
            params = new HashMap<>();
            params.put("keywords", query);
        }

        if (light) {
            params.put("page", "-1");
            params.put("count", "-1");
            params.put("heavy", "-1");
        } else {
            params.put("page", CincLeads.getInstance().main.page + "");
            params.put("count", "40");
            params.put("heavy", "1");
        }

        params.put("gkdid", MyAccount.getInstance().getGKDID());
        params.put("isapp", "true");

        // This request shares the "getLeads" tag with fetchLeadsFromPath and fetchLaunchpad, so
        // cancelling that tag stops all three.
        CustomJsonObjectRequest lpReq = new CustomJsonObjectRequest(Request.Method.POST, getApiUrl() + "dashboard/leads/loadleads", params, response -> handleLeadsResponse(light, listener, errorListener, response), errorListener);
        RequestManager.getInstance(context).addToRequestQueue(lpReq, "getLeads");
    }

    /**
     * Loads the master pipeline definitions into the Pipelines singleton, and the listener
     * receives null once they are stored.
     */
    public void fetchMasterPipeline(Context context, Response.Listener<Void> listener, ErrorHandler errorHandler) {

        ParamsMap params = new ParamsMap();
        String url = getApiUrl() + "dashboard/pipelines";

        enqueueArrayRequest(Request.Method.GET, url, context, params, "getMasterPipeline", (response) -> {

            //Save pipeline data to registry
            Pipelines.getInstance().loadPipeItems(response);

            listener.onResponse(null);
        }, error -> errorHandler.onError("failed to load master pipelines", error.getMessage()));

    }

    /**
     * Gets the notification feed without marking its items as read
     */
    public void fetchNotificationFeed(Context context, int start, int count, Response.Listener<JSONArray> listener, Response.ErrorListener error) {
        getNotificationFeed(context, start, count, false, listener, error);
    }

    /**
     * Subscribes a lead to a campaign as Active through fetchModel, which POSTs the data and
     * returns the created subscription parsed from the response.
     */
    public void subscribeDripCampaign(Lead lead, Campaign campaign, Context context, Response.Listener<CampaignSubscription> listener, ErrorHandler errorHandler) {
        ParamsMap body = new ParamsMap();
        body.put("mdid", lead.mdid);
        body.put("clcdid", campaign.CLCDID);
        body.put("status", "Active");

        String url = getApiUrl() + "dashboard/campaigns/subscriptions";

        fetchModel(CampaignSubscription.class, url, context, body, "adddripcampaign", listener, errorHandler);
    }
    /**
     * Hands an appointment response to an agent through postVoid, so a 400 "message" reaches
     * errorHandler as user-facing text.
     */
    public void assignAppointmentResponse(String appointmentResponseMdid, String agentMdid, Context context, Response.Listener<Void> listener, ErrorHandler errorHandler) {
        InstrumentInjector.log_i("FieldDeskNetworking", "(LEADS) assign appointment response");
        String url = getApiUrl() + "dashboard/appointment/request/response";

        ParamsMap params = new ParamsMap();
        params.put("aprdid", appointmentResponseMdid);
        params.put("mdid", agentMdid);

        postVoid(url, context, params, "assignAppointmentResponse", listener, errorHandler);
    }

    /**
     * Loads the preload data through the URL-only CustomJsonObjectRequest constructor and passes
     * the raw JSON to the caller, with no parsing here.
     */
    public void fetchPreload(Context context, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = getApiUrl() + "dashboard/preload";
        CustomJsonObjectRequest req = new CustomJsonObjectRequest(
                url,
                listener,
                errorListener);
        RequestManager.getInstance(context).addToRequestQueue(req, "getPreload");
    }

    /**
     * Starts a plan for a lead, with the chosen date formatted as MM/dd/yyyy. A plan whose Type
     * equals 1 sends the date as EndDate; any other Type sends it as StartDate.
     */
    public void assignPlan(Plan plan, Lead lead, Date selectedDate, Response.Listener<Void> listener, ErrorHandler errorHandler) {
        String url = getApiUrl() + "dashboard/plans/instance";
        Context context = this.appContext;

        ParamsMap params = new ParamsMap();
        params.put("LeadMDID", lead.mdid);
        params.put("PlanDID", plan.CCPDID);

        if (plan.Type == 1) {
            params.put("EndDate", FormatUtils.formatDateWithPattern(selectedDate, "MM/dd/yyyy"));
        } else {
            params.put("StartDate", FormatUtils.formatDateWithPattern(selectedDate, "MM/dd/yyyy"));
        }

        postVoid(url, context, params, "assignPlan", listener, errorHandler);
    }

    /**
     * Marks a plan task as Completed. Status is sent both in the query string and in the JSON body
     * of the PUT. A JSONException is only printed, and the request is still sent.
     */
    public void completePlanTask(PlanTask task, Response.Listener<JSONObject> callback, ErrorHandler errorHandler) {
        String url = getApiUrl() + "dashboard/plans/instance/action/" + task.CTDID + "?Status=Completed";
        Context context = this.appContext;

        JSONObject params = new JSONObject();

        try {
            params.put("Status", "Completed");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        sendJsonRequest(
                Request.Method.PUT,
                url,
                context,
                params,
                "completePlan",
                callback,
                errorHandler
        );
    }

    /**
     * Loads a lead's property history, filtered by the five kinds of activity. Each flag is sent
     * as "true" or "false". The URL is built before fetchModelArray adds gkdid and isapp to the
     * map, so those two travel only in the request params.
     */
    public void fetchPropertyHistory(Lead lead, boolean propViews, boolean propInquiries,
                                                  boolean propFavs,
                                                  boolean propDislikes, boolean propRecommends, String sortBy, Response.Listener<PropertyHistory[]> callback, ErrorHandler errorHandler) {
        ParamsMap params = new ParamsMap();
        params.put("leadmdid", lead.mdid);
        params.put("propViews", propViews ? "true" : "false");
        params.put("propInquiries", propInquiries ? "true" : "false");
        params.put("propFavs", propFavs ? "true" : "false");
        params.put("propDislikes", propDislikes ? "true" : "false");
        params.put("propRecommends", propRecommends ? "true" : "false");
        params.put("sortBy", sortBy);

        String baseUrl = getApiUrl() + "dashboard/history/getprophistory";
        String url = CustomJsonObjectRequest.appendParams(baseUrl, params);
        Context context = this.appContext;

        fetchModelArray(PropertyHistory.class, url, context, params, "getPropertyHistory", callback, errorHandler);
    }

    /**
     * Loads one reminder under the "getReminder" tag, which cancelReminder cancels, and returns it
     * parsed as a Note.
     */
    public void fetchReminder(String lndid, Context context, Response.Listener<Note> listener, ErrorHandler errorHandler) {
        ParamsMap params = new ParamsMap();

        String url = getApiUrl() + "/dashboard/reminders/" + lndid;
        enqueueJsonRequest(Request.Method.GET, url, context, params, "getReminder",
                (response -> {
                    //Return the task
                    Note networkTask = gson.fromJson(response.toString(), Note.class);
                    listener.onResponse(networkTask);
                }), (error -> errorHandler.onError("Network error", error.getMessage())));
    }

    /**
     * Each cancel method drops every queued or running request that carries its tag, whichever
     * screen queued it.
     */
    public void cancelContactVerification(Context context) {
        RequestManager.getInstance(context).getRequestQueue().cancelAll("contactverification");
    }

    public void fetchSavedFilters(Context context, Response.Listener<SavedFilter[]> listener, ErrorHandler errorHandler) {
        InstrumentInjector.log_i("FieldDeskNetworking", "(LEADS) downloading saved searches");
        String url = getApiUrl() + "dashboard/savedfilters";
        fetchModelArray(SavedFilter.class, url, context, null, "savedfilters", listener, errorHandler);
    }

    public void cancelReminder(Context context) {
        RequestManager.getInstance(context).getRequestQueue().cancelAll("getReminder");
    }

    public void fetchSavedPropertySearches(Lead lead, Context context, Response.Listener<SavedPropertySearch[]> callback, ErrorHandler errorHandler) {
        ParamsMap params = new ParamsMap();
        params.put("MDID", lead.mdid);

        String url = getApiUrl() + "dashboard/savedsearches/all";

        url = CustomJsonObjectRequest.appendParams(url, params);

        fetchModelArray(SavedPropertySearch.class, url, context, params, "savedPropSearch", callback, errorHandler);
    }

    public void cancelLeadDetails(Context context) {
        RequestManager.getInstance(context).getRequestQueue().cancelAll("leadDetails");
    }

    public void fetchLeadSources(Context context, Response.Listener<LeadSource[]> listener, ErrorHandler errorHandler) {
        String url = getApiUrl() + "dashboard/leadsources/getsources";
        fetchModelArray(LeadSource.class, url, context, null, "sources", listener, errorHandler);
    }

    public void cancelLogin(Context context) {
        RequestManager.getInstance(context).getRequestQueue().cancelAll("login");
    }

    public String getAppName() {
        return appName;
    }

    public void cancelPipeline(Context context) {
        RequestManager.getInstance(context).getRequestQueue().cancelAll("Pipeline");
    }

    /**
     * Reloads the signed-in account and passes the response to SessionManager.handleLoginResponse.
     * The listener runs only when the response has "userInfo" or "details"; a JSONException there
     * is reported as a VolleyError whose message is "Network Error".
     */
    public void fetchUserData(Context context, Response.Listener<Void> listener, Response.ErrorListener errorListener) {
        InstrumentInjector.log_i("FieldDeskNetworking", "(getUserDataNew) ");

        String gkdid = MyAccount.getInstance().getGKDID();

        ParamsMap params = new ParamsMap();
        params.put("object", "member");
        params.put("action", "getuserdata");
        params.put("gkdid", gkdid);

        String url = getApiUrl() + "gatekeeper/" + gkdid + "/accountdetails";

        enqueueJsonRequest(
                Request.Method.GET,
                url,
                context,
                params,
                "getuserdata",
                (response) -> {

                    if (response != null && (response.has("userInfo") || response.has("details"))) {
                        try {
                            SessionManager.getInstance().handleLoginResponse(response, context);
                            listener.onResponse(null);
                        } catch (JSONException e) {
                            errorListener.onErrorResponse(new VolleyError("Network Error"));
                        }
                    }
                },
                errorListener
        );
    }

    /**
     * Loads leads from a server-supplied path with the light settings of -1 for page, count and
     * heavy, and lets handleLightLeadsResponse parse the result. isapp is not added here, unlike
     * fetchLaunchpad.
     */
    public void fetchLeadsFromPath(String path, Context context, Response.Listener<List<Lead>> listener, Response.ErrorListener errorListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", "-1");
        params.put("count", "-1");
        params.put("heavy", "-1");

        params.put("gkdid", MyAccount.getInstance().getGKDID());

        String cleanedPath;
        // A single leading slash is removed so it does not double the slash at the end of
        // getApiUrl: "/dashboard/x" becomes "dashboard/x". An empty path makes charAt(0) throw.
        if (path.charAt(0) == '/') {
            cleanedPath = path.substring(1);
        } else {
            cleanedPath = path;
        }

        String url = CustomJsonObjectRequest.appendParams(getApiUrl() + cleanedPath, params);

        CustomJsonObjectRequest lpReq = new CustomJsonObjectRequest(Request.Method.GET, url, params, (response) -> {
            handleLightLeadsResponse(listener, errorListener, response);
        }, errorListener);

        RequestManager.getInstance(context).addToRequestQueue(lpReq, "getLeads");
    }

    /**
     * Loads a launchpad section from a server-supplied path, removing a leading slash in the same
     * way as fetchLeadsFromPath. The result is wrapped into a LeadList by handleLaunchpadResponse.
     */
    public void fetchLaunchpad(String path, Context context, Response.Listener<LeadList> listener, Response.ErrorListener errorListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("gkdid", MyAccount.getInstance().getGKDID());
        params.put("isapp", "true");

        String cleanedPath;
        if (path.charAt(0) == '/') {
            cleanedPath = path.substring(1);
        } else {
            cleanedPath = path;
        }

        String url = CustomJsonObjectRequest.appendParams(getApiUrl() + cleanedPath, params);

        CustomJsonObjectRequest lpReq = new CustomJsonObjectRequest(Request.Method.GET, url, params, (response) -> {
            handleLaunchpadResponse(listener, errorListener, response);
        }, errorListener::onErrorResponse);

        RequestManager.getInstance(context).addToRequestQueue(lpReq, "getLeads");
    }

    /**
     * Search leads using FTS (full text search)
     */
    public void searchLeadsFts(String searchText, Context context, Response.Listener<ArrayList<Lead>> listener, Response.ErrorListener errorListener) {
        // If encoding fails, encodedSearch stays empty and the request is still sent with an empty
        // text parameter.
        String encodedSearch = "";

        try {
            encodedSearch = URLEncoder.encode(searchText, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        String url = getApiUrl() + "dashboard/leads/fts" + "?text=" + encodedSearch;
        CustomJsonObjectRequest request = new CustomJsonObjectRequest
                (url, (response) -> {
                    InstrumentInjector.log_d("QUICKSEARCH", response.toString());
                    try {
                        if (response.has("leads")) {
                            JSONArray leadsData = response.getJSONArray("leads");
                            ArrayList<Lead> leadList = LeadData.parseLeads(leadsData);
                            listener.onResponse(leadList);

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        errorListener.onErrorResponse(new VolleyError());
                    }
                }, errorListener);
        RequestManager.getInstance(context).addToRequestQueue(request, "leadQuickSearch");
    }

    /**
     * Deletes a label with a DELETE that also carries the account domain. It is queued under the
     * same "savelabel" tag as saveLabel, and exceptions are only logged.
     */
    public void deleteLabel(Label label, Context context, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        try {

            String url = getApiUrl() + "dashboard/labels/" + label.realmGet$ldid();

            Map<String, String> params = new HashMap<>();
            params.put("gkdid", MyAccount.getInstance().getGKDID());
            params.put("isapp", "true");
            params.put("domainname", MyAccount.getInstance().getDomain());

            CustomJsonObjectRequest lpReq = new CustomJsonObjectRequest(Request.Method.DELETE, url, params, listener, errorListener);

            RequestManager.getInstance(context).addToRequestQueue(lpReq, "savelabel");

        } catch (Exception e) {
            InstrumentInjector.log_e("FieldDeskNetworking", "(LEADS)Error parsing data " + e.toString());
        }
    }

    /**
     * Blocks until the autocomplete request completes. Returns an empty list when the request
     * fails or the response has no groups, and null when a group entry is malformed.
     */
    public ArrayList<LocationResult> autocompleteLocations(String query, Context context) {

        RequestFuture<JSONObject> future = RequestFuture.newFuture();
        String url = getApiUrl() + "search/autocomplete/acl_kw/" + Uri.encode(query);
        // The future serves as both listener and error listener, so future.get() either returns
        // the JSON or throws ExecutionException. It blocks the calling thread with no timeout.
        enqueueJsonRequest(Request.Method.GET, url, context, null, "autocomplete", future, future);

        JSONArray groupsArray;
        try {
            JSONObject response = future.get();

            // Only the "schoolGroups" array is read. A missing key falls into the catch below and
            // gives an empty list.
            groupsArray = response.getJSONArray("schoolGroups");
        } catch (InterruptedException | ExecutionException | JSONException e) {
            return new ArrayList<>();
        }

        LocationGroup[] groups = new LocationGroup[groupsArray.length()];
        // Each group is parsed with Gson. A single entry that is not a JSON object makes the whole
        // call return null, not a partial list.
        for (int i = 0; i < groupsArray.length(); i++) {
            try {
                JSONObject groupObject = groupsArray.getJSONObject(i);
                LocationGroup group = GsonProvider.getGson().fromJson(groupObject.toString(), LocationGroup.class);
                groups[i] = group;
            } catch (JSONException e) {
                return null;
            }
        }

        ArrayList<LocationResult> results = new ArrayList<>();
        // The groups are flattened into one result per value, each carrying its group's inputName
        // and friendlyName. Two groups with 2 and 3 values give 5 results in their original order.
        // A group whose values are null would throw a NullPointerException here.
        for (LocationGroup group : groups) {
            for (String value : group.values) {
                LocationResult result = new LocationResult(value, group.inputName, group.friendlyName);
                results.add(result);
            }
        }

        return results;
    }

    /**
     * A non-static inner type with no members, used as the parameter type of the request helpers.
     * Each instance is tied to this LocationService, and only code in this class can create one.
     */
    private class ParamsMap extends HashMap<String, String> {
    }

}
