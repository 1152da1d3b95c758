/*
 * Wraps the app's HTTP API behind a singleton that initialize must create before getInstance
 * returns anything but null. Hosts come from a static baseUrl (set by initialize, setHost or an
 * ApiHost override) and from getDomainUrl, which prefers ApiHost and then the account's domain.
 * Most endpoints build on getApiUrl, the inbox methods on getBaseUrl and agent contacts on
 * getAgentBaseUrl. Requests go through the RequestManager queue under string tags that the cancel
 * methods later target, except uploadFile, which posts multipart data with its own OkHttp client.
 * startConversation and fetchConversations write results into Realm before calling the caller's
 * listener, and the two search methods block until a result arrives.
 */
package com.syvalix.cincnetworking;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.RequestFuture;
import com.syvalix.core.IMessageRecipient;
import com.syvalix.core.account.MyAccount;
import com.syvalix.core.communications.CincMessages;
import com.syvalix.core.communications.Conversation;
import com.syvalix.core.communications.ConversationAttachment;
import com.syvalix.core.communications.ConversationMember;
import com.syvalix.core.communications.ConversationMessage;
import com.syvalix.core.communications.EmailLead;
import com.syvalix.core.leads.ITeamMember;
import com.syvalix.core.leads.Lead;
import com.syvalix.nucleus.utils.AppUtils;
import com.fullstory.instrumentation.InstrumentInjector;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import io.realm.Realm;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CincApiClient {

	/**
	 * Returns null until initialize has run, so every caller depends on initialize having been
	 * called first.
	 */
	public static CincApiClient getInstance() {
		return instance;
	}

	/**
	 * Receives a short summary plus details, which are either the decoded server error body or an
	 * exception message, depending on the caller.
	 */
	public interface RequestErrorListener {
		void onError(String message, String errorDetails);
	}

	public interface BitmapListener {
		void onBitmapReceived(Bitmap bitmap);
	}

	/**
	 * Chooses which static baseUrl initialize assigns; Unspecified leaves baseUrl as it was.
	 */
	public enum Environment {
		Agent,
		Houses,
		OpenHouses,
		Unspecified
	}
	private static CincApiClient instance = null;
	private String ngrokSubdomain = "your-subdomain";
	/**
	 * Static, so it is shared by all instances and keeps its value when initialize replaces the
	 * singleton; setHost and initialize both overwrite it.
	 */
	private static String baseUrl = "https://www.listings.example/api";
	private String customHost = "";
	private Boolean useNgrok = false;
	private Environment environment = Environment.Unspecified;
	public String appName = "Nucleus";


	/**
	 * Resolves the root for most endpoints from getDomainUrl, not from baseUrl, so setHost has no
	 * effect on the URLs built here.
	 */
	public String getApiUrl() {
		if (this.useNgrok) {
			return getNgrokUrl();
		} else {
			return getDomainUrl() + "/api";
		}
	}


	public String getNgrokUrl() {
		return "https://" + this.ngrokSubdomain + ".ngrok.io/api";
	}

	public String getDomainUrl() {
		if (ApiHost.base() != null) {
			return ApiHost.base().substring(0, ApiHost.base().length() - 1);
		}
		if (MyAccount.getInstance().getDomain().length() > 0) {
			return "https://www." + MyAccount.getInstance().getDomain();
		} else {
			return "https://www.agents.example";
		}
	}

	public Environment getEnvironment() {
		return environment;
	}

	/**
	 * Replaces any existing singleton with a fresh client. The ApiHost check runs after the
	 * switch, so an override always takes precedence over the environment's host. The override is
	 * joined to "api" with no slash added, which relies on the base already ending in one.
	 */
	public static void initialize(Context context, Environment environment) {
		instance = new CincApiClient(context);
		instance.environment = environment;
		switch (environment) {

			case Unspecified:
				break;
			case Agent:
				baseUrl = "https://www.agents.example/api";
				break;
			case Houses:
				baseUrl = "https://www.listings.example/api";
				break;
			case OpenHouses:
				baseUrl = "https://www.listings.example/api";
				break;
		}
		if (ApiHost.base() != null) {
			baseUrl = ApiHost.base() + "api";
		}
	}

	/**
	 * Stores the host in two forms: getBaseUrl returns hostName exactly as given, while
	 * getAgentBaseUrl appends "/api" to it.
	 */
	public void setHost(String hostName) {
		this.customHost = hostName;
		baseUrl = hostName;
	}

	/**
	 * Used by the inbox calls; unlike getApiUrl it follows the static baseUrl that initialize and
	 * setHost set.
	 */
	public String getBaseUrl() {
		if (this.useNgrok) {
			return getNgrokUrl();
		} else {
			return baseUrl;
		}
	}

	/**
	 * Falls back to getDefaultBaseUrl until setHost has stored a non-empty host.
	 */
	public String getAgentBaseUrl() {
		if (this.customHost.isEmpty()) {
			return getDefaultBaseUrl();
		} else {
			return this.customHost + "/api";
		}
	}

	/**
	 * Gives ApiHost priority even over the tunnel flag, which is the reverse of getBaseUrl and
	 * getApiUrl, where useNgrok is checked first.
	 */
	public String getDefaultBaseUrl() {
		if (ApiHost.base() != null) {
			return ApiHost.base() + "api";
		} else if (this.useNgrok) {
			return getNgrokUrl();
		} else {
			return "https://www.listings.example/api";
		}
	}

	protected RequestManager requestManager;

	/**
	 * Private, so instances exist only through initialize. The RequestManager is bound to the
	 * context passed in at that point.
	 */
	private CincApiClient(Context context) {
		this.context = context;
		requestManager = RequestManager.getInstance(context);
	}

	Context context;

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public String getAppName() {
		return this.appName;
	}

	/**
	 * Posts a lead list request and maps each returned entry to an EmailLead. When params is
	 * non-null, that same map is filled in place, so the caller's map ends up holding the paging
	 * and sort keys afterwards. The page, count and heavy values are all sent as "-1".
	 */
	public void getLeads(Context context, HashMap<String, String> params, Response.Listener<List<IMessageRecipient>> listener, Response.ErrorListener errorListener) {

			HashMap<String, String> requestParams = new HashMap<>();
			if (params != null) {
				requestParams = params;
			}
			requestParams.put("page", "-1");
			requestParams.put("count", "-1");
			requestParams.put("heavy", "-1");
			requestParams.put("gkdid", MyAccount.getInstance().getGKDID());
			requestParams.put("isapp", "true");
			requestParams.put("sortdirection", "desc");
			requestParams.put("sortfilter", "");
			String url = getApiUrl() + "/dashboard/leads/loadleads";
			JsonObjectGetRequest performanceRequest = new JsonObjectGetRequest(
					MyAccount.getInstance().getGKDID(),
					AppUtils.getTimezoneOffsetHours(),
					com.android.volley.Request.Method.POST,
					url,
					requestParams,
					new Response.Listener<JSONObject>() {
						@Override
						public void onResponse(JSONObject response) {
							// If the body is null, neither listener is called, and the caller
							// never hears back.
							if (response != null) {
								try {
									if (response.has("leads")) {
										JSONArray leadArray = response.getJSONArray("leads");
										List<IMessageRecipient> leadList = new ArrayList<>(leadArray.length());
										// A single entry missing "name" or "mdid" throws, and the
										// catch below then reports the whole response as an error.
										for (int i = 0; i < leadArray.length(); i++) {
											JSONObject jsonLead = leadArray.getJSONObject(i);
											EmailLead lead = new EmailLead(
													jsonLead.getString("name"),
													jsonLead.getString("name"),
													jsonLead.getString("name"),
													jsonLead.getString("name"),
													jsonLead.getString("mdid"));
											leadList.add(lead);
										}
										listener.onResponse(leadList);
									} else {
										listener.onResponse(new ArrayList<IMessageRecipient>());
									}
								} catch (Exception e) {
									// Parse failures reach the caller as a bare VolleyError with
									// no message or network response.
									e.printStackTrace();
									errorListener.onErrorResponse(new VolleyError());
								}
							}
						}
					},
					errorListener
			);
			// Uses the RequestManager for the context argument, not the client's own
			// requestManager field.
			RequestManager.getInstance(context).addToRequestQueue(performanceRequest, "getLeads");

	}

	/**
	 * Blocks the calling thread, so it has to run off any thread that must stay responsive. An
	 * encoding failure sends an empty text query instead of failing the call.
	 */
	public List<IMessageRecipient> searchLeads(String searchText, Context context) {
		try {
			searchText = URLEncoder.encode(searchText, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			searchText = "";
		}
		String url = getApiUrl() + "/dashboard/leads/fts?text=" + searchText;

		RequestFuture<JSONObject> future = RequestFuture.newFuture();
		JsonObjectGetRequest request = new JsonObjectGetRequest(
				MyAccount.getInstance().getGKDID(),
				AppUtils.getTimezoneOffsetHours(),
				url,
				future,
				future);

		RequestManager.getInstance(context).addToRequestQueue(request, "leadQuickSearch");
		JSONObject response = null;
		// Waits up to 30 seconds for the response; an interrupt ends the wait with an empty list
		while (response == null) {
			try {
				response = future.get(30, TimeUnit.SECONDS);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				return new ArrayList<>();
			} catch (ExecutionException e) {
				return new ArrayList<>();
			} catch (TimeoutException e) {
				return new ArrayList<>();
			}
		}
		try {
			// Any failure, whether a missing "leads" key, an execution error or a timeout, returns
			// an empty list, so callers cannot tell "no matches" from an error.
			if (response.has("leads")) {
				JSONArray leadArray = response.getJSONArray("leads");
				List<IMessageRecipient> leadList = new ArrayList<>(leadArray.length());
				for (int i = 0; i < leadArray.length(); i++) {

					JSONObject jsonLead = leadArray.getJSONObject(i);
					// Each field is read with getString, so one entry missing any of these five
					// keys throws, and the catch discards every lead already parsed.
					EmailLead lead = new EmailLead(
							jsonLead.getString("fullName"),
							jsonLead.getString("firstName"),
							jsonLead.getString("email"),
							jsonLead.getString("cellPhone"),
							jsonLead.getString("mdid"));
					leadList.add(lead);
				}
				return leadList;
			} else {
				return new ArrayList<>();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return new ArrayList<>();
		}
	}

	/**
	 * Same blocking flow as searchLeads, but it uses the houses search path and builds Lead
	 * objects from six keys. It shares the "leadQuickSearch" tag, so cancelling that tag stops
	 * both searches.
	 */
	public List<ITeamMember> searchHousesLeads(String searchText, Context context) {
		try {
			searchText = URLEncoder.encode(searchText, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			searchText = "";
		}
		String url = getApiUrl() + "/dashboard/leads/housesleads/fts?text=" + searchText;

		RequestFuture<JSONObject> future = RequestFuture.newFuture();
		JsonObjectGetRequest request = new JsonObjectGetRequest(
				MyAccount.getInstance().getGKDID(),
				AppUtils.getTimezoneOffsetHours(),
				url,
				future,
				future);

		RequestManager.getInstance(context).addToRequestQueue(request, "leadQuickSearch");
		JSONObject response = null;
		// Waits up to 30 seconds for the response; an interrupt ends the wait with an empty list
		while (response == null) {
			try {
				response = future.get(30, TimeUnit.SECONDS);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				return new ArrayList<>();
			} catch (ExecutionException e) {
				return new ArrayList<>();
			} catch (TimeoutException e) {
				return new ArrayList<>();
			}
		}
		try {
			if (response.has("leads")) {
				JSONArray leadArray = response.getJSONArray("leads");
				List<ITeamMember> leadList = new ArrayList<>(leadArray.length());
				for (int i = 0; i < leadArray.length(); i++) {
					JSONObject jsonLead = leadArray.getJSONObject(i);
					Lead lead = new Lead(
							jsonLead.getString("firstName"),
							jsonLead.getString("lastName"),
							jsonLead.getString("email"),
							jsonLead.getString("photoLocation"),
							jsonLead.getString("role"),
							jsonLead.getString("mdid"));
					leadList.add(lead);
				}
				return leadList;
			} else {
				return new ArrayList<>();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return new ArrayList<>();
		}
	}

	/**
	 * Sends the file as multipart form data through a dedicated client, and its callbacks run on
	 * that client's background thread rather than the main thread.
	 */
	public void uploadFile(String fileName, File file, Response.Listener<JSONObject> listener, RequestErrorListener errorListener){

		MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");

		// Any name that is null, empty or missing ".png" is replaced with the current time in
		// milliseconds plus ".png". The check looks anywhere in the name, so "a.png.bak" is kept
		// unchanged, while "a.jpg" is replaced.
		if (fileName == null || fileName.isEmpty() || !fileName.contains(".png")) {
			fileName = System.currentTimeMillis() + ".png";
		}
		// The file part and the "filename" field carry the same resolved name, and the server-side
		// routing values are sent both as form fields and as headers.
		RequestBody requestBody = new MultipartBody.Builder()
				.setType(MultipartBody.FORM)
				.addFormDataPart("title", "Conversation Photo Testing")
				.addFormDataPart("image", fileName, RequestBody.create(MEDIA_TYPE_PNG, file))
				.addFormDataPart("object", "uploads")
				.addFormDataPart("action", "uploadfiles")
				.addFormDataPart("filename", fileName)
				.build();

		// The upload goes to a path under getDomainUrl, so it follows the account domain or
		// ApiHost, not baseUrl.
		Request request = new Request.Builder()
				.header("Content-Type", "image/png")
				.header("object", "uploads")
				.header("action", "uploadfiles")
				.header("gkdid", MyAccount.getInstance().getGKDID())
				.header("isapp", "true")
				.url(getDomainUrl() + "/cincapi/upload/upload.aspx")
				.post(requestBody)
				.build();

		// A new client with 30-second connect, read and write timeouts is built on every call, so
		// no connection pool is shared between uploads.
		OkHttpClient client  = new OkHttpClient().newBuilder()
				.connectTimeout(30, TimeUnit.SECONDS)
				.readTimeout(30, TimeUnit.SECONDS)
				.writeTimeout(30, TimeUnit.SECONDS)
				.build();

		Call newCall = client.newCall(request);
		FirebasePerfOkHttpClient.enqueue(newCall, new Callback() {
			@Override
			public void onFailure(okhttp3.Call call, IOException e) {
				InstrumentInjector.log_e("NetworkingCore", "Error: " + e.getLocalizedMessage());
				e.printStackTrace();
				errorListener.onError("Error uploading file", e.getLocalizedMessage());
			}

			@Override
			public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
				// The status message is captured before close() so it can still be passed to
				// errorListener after the response is released.
				if (!response.isSuccessful()) {
					String message = response.message();
					response.close();
					errorListener.onError("Error uploading file", message);
				} else {
					try {
						// The body string can be read only once, and a body that is not a JSON
						// object is reported as "Invalid Response Body".
						JSONObject resp =  new JSONObject(response.body().string());
						listener.onResponse(resp);
					} catch (JSONException | IOException e) {
						InstrumentInjector.log_e("NetworkingCore", "Error: " + e.getLocalizedMessage());
						e.printStackTrace();
						errorListener.onError("Error uploading file", "Invalid Response Body");
					}
				}

			}
		});


	}

	/**
	 * Shared path for JSON-body calls that report failures through RequestErrorListener. When a
	 * network response exists, its bytes are decoded with the charset taken from its headers.
	 * Otherwise the details string stays empty, and the summary is "Network Error: " plus the
	 * Volley message.
	 */
	private void sendRequest(int method, String url, Context context, JSONObject object, String requestTag, Response.Listener<JSONObject> listener, RequestErrorListener errorListener) {
		AppJsonObjectRequest request = new AppJsonObjectRequest(
				MyAccount.getInstance().getGKDID(),
				method, url, object, listener,
				error -> {

					String errorString = "";
					try {
						if (error.networkResponse != null) {
							errorString = new String(error.networkResponse.data, HttpHeaderParser.parseCharset(error.networkResponse.headers));
						}
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
					errorListener.onError("Network Error: " + error.getMessage(), errorString);
				});
		RequestManager.getInstance(context).addToRequestQueue(request,requestTag);
	}

	/**
	 * Thin shortcut that fixes the method to POST.
	 */
	private void sendPostRequest(String url, Context context, JSONObject object, String requestTag, Response.Listener<JSONObject> listener, RequestErrorListener errorListener) {
		sendRequest(com.android.volley.Request.Method.POST, url, context, object, requestTag, listener, errorListener);
	}

	/**
	 * The member set is converted to a JSON array in the HashSet's iteration order. Errors while
	 * building the body are only logged: no request is sent and neither listener is called.
	 */
	public void startConversation(String PDID, String CreatedByMDID, HashSet<String> MDIDs, String message, Context context, Response.Listener<JSONObject> listener, RequestErrorListener errorListener) {
		InstrumentInjector.log_e("log_tag", "(THREADED_MESSAGING) starting conversation");
		try {
			String url = getApiUrl() + "/conversation/add";
			JSONObject params = new JSONObject();
			params.put("Content-Type", "application/x-www-form-urlencoded");
			params.put("PDID", PDID);
			params.put("CreatedByMDID", CreatedByMDID);
			params.put("MDIDs", new JSONArray(MDIDs));
			params.put("message", message);
			sendPostRequest(url, context, params, "startConversation", new Response.Listener<JSONObject>() {
				@Override
				public void onResponse(final JSONObject response) {
					// Uses the opt getters, so absent keys become null instead of throwing before
					// the transaction runs.
					final JSONObject conversationJson = response.optJSONObject("conversation");
					final JSONObject messageJson = response.optJSONObject("message");
					final JSONArray memberJson = response.optJSONArray("conversationMembers");
					// The conversation, its first message and its members are written in one
					// transaction. This means the local store is updated before
					// listener.onResponse, and a caller reading Realm in the listener sees the new
					// conversation.
					Realm realm = Realm.getDefaultInstance();
					realm.executeTransaction(new Realm.Transaction() {
						@Override
						public void execute(Realm realm) {
							realm.createOrUpdateObjectFromJson(Conversation.class, conversationJson);
							realm.createOrUpdateObjectFromJson(ConversationMessage.class, messageJson);
							realm.createOrUpdateAllFromJson(ConversationMember.class, memberJson);
						}
					});
					// Closes the instance opened above once the synchronous transaction has
					// finished; the listener then receives the raw response.
					realm.close();
					listener.onResponse(response);
				}
			}, errorListener);
		} catch (Exception e) {
			InstrumentInjector.log_e("log_tag", "(THREADED_MESSAGING)Error starting conversation " + e.toString());
		}
	}

	/**
	 * Sends every member id in one request, and removeMember funnels single removals through this
	 * method.
	 */
	public void removeMembers(String conversationDID, final List<String> members, Context context, final Response.Listener<JSONObject> listener, final RequestErrorListener errorListener) {
		try {
			String url = getApiUrl() + "/conversationmember/remove";
			JSONObject params = new JSONObject();
			params.put("ConversationDID", conversationDID);
			params.put("MDIDs", new JSONArray(members));
			sendPostRequest(url, context, params, "removeMember", listener, errorListener);
		} catch (Exception e) {
			InstrumentInjector.log_e("log_tag", "(THREADED_MESSAGING)Error removing member from conversation " + e.toString());
		}
	}

	public void removeMember(String conversationDID, String memberDID, Context context, Response.Listener<JSONObject> listener, RequestErrorListener errorListener) {
		ArrayList<String> list = new ArrayList<>();
		list.add(memberDID);
		removeMembers(conversationDID, list, context, listener, errorListener);
	}

	public void addConversationMembers(String conversationDID, final List<String> members, Context context, Response.Listener<JSONObject> listener, RequestErrorListener errorListener) {
		InstrumentInjector.log_e("log_tag", "(THREADED_MESSAGING) sending conversation message");
		try {
			String url = getApiUrl() + "/conversationmember/add";
			JSONObject params = new JSONObject();
			params.put("ConversationDID", conversationDID);
			params.put("MDIDs", new JSONArray(members));
			// Queued under the "startConversation" tag, so cancelling that tag also cancels
			// pending member additions.
			sendPostRequest(url, context, params, "startConversation", listener, errorListener);
		} catch (Exception e) {
			InstrumentInjector.log_e("log_tag", "(THREADED_MESSAGING)Error adding member to conversation " + e.toString());
		}
	}

	/**
	 * Each attachment is serialized through its toJsonObject into the "Attachments" array. A null
	 * attachment list ends in the catch below, which only logs, so no request is sent.
	 */
	public void addConversationMessage(String conversationDID, String mdid, String userDID, String message, final ArrayList<ConversationAttachment> conversationAttachments, Context context, Response.Listener<JSONObject> listener, RequestErrorListener errorListener) {
		InstrumentInjector.log_e("log_tag", "(THREADED_MESSAGING) sending conversation message");
		try {
			String url = getApiUrl() + "/conversationmessage/add";
			JSONObject params = new JSONObject();
			params.put("Accept", "application/json");
			params.put("Content-Type", "application/x-www-form-urlencoded");
			params.put("conversationDID", conversationDID);
			params.put("mdid", mdid);
			params.put("userdid", userDID);
			params.put("message", message);

			JSONArray attachments = new JSONArray();
			for (ConversationAttachment conversationAttachment : conversationAttachments) {
				attachments.put(conversationAttachment.toJsonObject());
			}
			params.put("Attachments", attachments);

			sendPostRequest(url, context, params, "addConversationMessage", listener, errorListener);
		} catch (Exception e) {
			InstrumentInjector.log_e("log_tag", "(THREADED_MESSAGING)Error adding message to conversation " + e.toString());
		}
	}

	/**
	 * On success, every returned conversation is upserted into Realm, and the listener is then
	 * called with null, because callers are expected to read the data from the store.
	 */
	public void fetchConversations(final Response.Listener<Void> listener, final Response.ErrorListener errorListener){
		String url = getApiUrl() + "/conversation/get";
		AppJsonObjectRequest request = new AppJsonObjectRequest(
				MyAccount.getInstance().getGKDID(),
				AppJsonObjectRequest.Method.GET,
				url,
				null,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						final JSONArray array = response.optJSONArray("conversations");
						try {
							// A failure inside the transaction is reported as a bare VolleyError,
							// and in that case listener.onResponse is never reached.
							Realm.getDefaultInstance().executeTransaction(new Realm.Transaction() {
								@Override
								public void execute(Realm realm) {
									realm.createOrUpdateAllFromJson(Conversation.class, array);
								}
							});
							listener.onResponse(null);
						} catch (Exception e) {
							e.printStackTrace();
							errorListener.onErrorResponse(new VolleyError());
						}
					}
				},
				new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						InstrumentInjector.log_i("log_tag", error.toString());
						errorListener.onErrorResponse(error);
					}
				});
		requestManager.addToRequestQueue(request, "fetchConversations");
	}

	/**
	 * The conversation id is appended to the query string unencoded. Messages are not stored here;
	 * the caller gets the raw array.
	 */
	public void fetchConversationMessages(String conversationDID, final Response.Listener<JSONArray> listener, final Response.ErrorListener errorListener){
		String url = getApiUrl() + "/conversationmessage/get?conversationDID=" + conversationDID;
		AppJsonObjectRequest request = new AppJsonObjectRequest(
				MyAccount.getInstance().getGKDID(),
				AppJsonObjectRequest.Method.GET,
				url,
				null,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						JSONArray array = response.optJSONArray("messages");
						// optJSONArray returns null when "messages" is absent, so the listener can
						// receive null.
						listener.onResponse(array);

					}
				},
				new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						InstrumentInjector.log_i("log_tag", error.toString());
						errorListener.onErrorResponse(error);
					}
				});
		requestManager.addToRequestQueue(request, "fetchConversationMessages");
	}

	/**
	 * Uses PUT through sendRequest, so failures arrive as RequestErrorListener calls with decoded
	 * error bodies.
	 */
	public void markMessagesRead(String conversationDID, List<String> messageDIDs, Context context, Response.Listener<JSONObject> listener, RequestErrorListener errorListener) {
		try {
			String url = getApiUrl() + "/conversationmessage/mark";
			JSONObject params = new JSONObject();
			params.put("ConversationDID", conversationDID);
			params.put("MessageDIDs", new JSONArray(messageDIDs));
			sendRequest(com.android.volley.Request.Method.PUT, url, context, params, "markMessagesRead", listener, errorListener);
		} catch (Exception e) {
			InstrumentInjector.log_e("log_tag", "(THREADED_MESSAGING) Error marking messages from conversation as read" + e.toString());
		}
	}

	/**
	 * The id is placed both in the URL, via buildUrl, and in the request's params map.
	 */
	public void fetchConversationMembers(String conversationDID, final Response.Listener<JSONArray> listener, final Response.ErrorListener errorListener){
		HashMap<String, String> params = new HashMap<String, String>() {
			{
				put("conversationdid", conversationDID);
			}
		};
		String url = JsonObjectGetRequest.buildUrl(getApiUrl() + "/conversationmember/getall", params);
		JsonArrayRequest request = new JsonArrayRequest(
				MyAccount.getInstance().getGKDID(),
				AppJsonObjectRequest.Method.GET,
				url,
				params,
				new Response.Listener<JSONArray>() {
					@Override
					public void onResponse(final JSONArray response) {
						Realm realm = Realm.getDefaultInstance();
						realm.executeTransaction(new Realm.Transaction() {
							@Override
							public void execute(Realm realm) {
								// Deletes every locally stored member of this conversation before
								// the listener runs, and the fresh array is not stored here. If
								// the listener does not save it, the conversation is left with no
								// local members.
								ConversationMember.allConversationMembers(realm, conversationDID).deleteAllFromRealm();
							}
						});
						realm.close();
						listener.onResponse(response);
					}
				},
				errorListener);
		requestManager.addToRequestQueue(request, "conversationmember/getall");
	}

	/**
	 * Builds a comma-joined, unencoded id list in HashSet order; for example {"a","b"} may become
	 * "a,b" or "b,a". An empty set sends the parameter with no value.
	 */
	public void fetchConversationsWithMembers (HashSet<String> members, final Response.Listener<JSONObject> listener, final Response.ErrorListener errorListener) {
		String url = getApiUrl() + "/conversation/withmembers?membersMdids=";
		Iterator<String> iterator = members.iterator();
		while (iterator.hasNext()) {
			url += iterator.next();
			if (iterator.hasNext()) {
				url += ",";
			}
		}

		JsonObjectGetRequest request = new JsonObjectGetRequest(
				MyAccount.getInstance().getGKDID(),
				AppUtils.getTimezoneOffsetHours(),
				AppJsonObjectRequest.Method.GET,
				url,
				new HashMap<String, String>(),
				listener,
				errorListener
		);

		requestManager.addToRequestQueue(request, "withmembers");
	}

	/**
	 * The conversation id becomes a path segment, and only the title is sent, using PUT.
	 */
	public void updateConversation(String conversationDID, String title, Context context, Response.Listener<JSONObject> listener, RequestErrorListener errorListener) {
		try {
			String url = getApiUrl() + "/conversation/" + conversationDID;
			JSONObject params = new JSONObject();
			params.put("Title", title);
			sendRequest(com.android.volley.Request.Method.PUT, url, context, params, "updateConversation", listener, errorListener);
		} catch (Exception e) {
			InstrumentInjector.log_e("log_tag", "(THREADED_MESSAGING) Error updating conversation" + e.toString());
		}
	}
	/**
	 * Derives two flags from messageType. For example, Sent gives deleted "0" and direction
	 * "from", Deleted gives deleted "1" and direction "to", and any other type gives "0" and "to".
	 * The remaining filters are read from the CincMessages singleton at call time, and each page
	 * holds 25 items.
	 */
	private void fetchCommunications(String url, CincMessages.MessageType messageType,String page ,Context context, final Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
		InstrumentInjector.log_e("log_tag", "(Inbox) downloading communications");
		String isDeleted = "0";

		if (messageType == CincMessages.MessageType.Deleted) {
			isDeleted = "1";
		}
		String direction = "to";
		if (messageType == CincMessages.MessageType.Sent) {
			direction = "from";
		}
		Map<String, String> parms = new HashMap<>();
		parms.put("deleted", isDeleted);
		parms.put("direction", direction);
		parms.put("messagetype", CincMessages.getInstance().filterMessageType);
		parms.put("onlyunread",String.valueOf(CincMessages.getInstance().filterUnreadOnly));
		parms.put("starred",String.valueOf(CincMessages.getInstance().filterStarredOnly));
		parms.put("page",page);
		parms.put("pagesize","25");
		parms.put("alerttype",CincMessages.getInstance().filterAlertType);
		parms.put("notificationType",CincMessages.getInstance().filterCommunicationType);
		String pageUrl = JsonObjectGetRequest.buildUrl(url, parms);
		JsonObjectGetRequest request = new JsonObjectGetRequest(
				MyAccount.getInstance().getGKDID(),
				AppUtils.getTimezoneOffsetHours(),
				pageUrl,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						// The response is parsed into CincMessages before the listener runs, so
						// the listener sees the updated shared message state.
						CincMessages.getInstance().parseCommunicationsJSON(messageType, response);
						listener.onResponse(response);
					}
				}, errorListener);
		RequestManager.getInstance(context).addToRequestQueue(request, "fetchCommunications");
	}

	/**
	 * Builds on getBaseUrl, so it follows initialize, setHost or the tunnel rather than the
	 * account domain.
	 */
	public void fetchInbox(CincMessages.MessageType messageType,String page, Context context, final Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {

		String url = getBaseUrl() + "/v2/dashboard/inbox/messages";
		fetchCommunications(url, messageType, page, context, listener, errorListener);
	}
	/**
	 * Appends "/api/v2/..." to getBaseUrl, whose value already ends in "/api" when set by
	 * initialize.
	 */
	public void fetchInboxV2(CincMessages.MessageType messageType,String page, Context context, final Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {

		String url = getBaseUrl() + "/api/v2/dashboard/inbox/messages";
		fetchCommunications(url, messageType, page, context, listener, errorListener);
	}

	/**
	 * Sends a GET with an empty params map and passes the response straight through.
	 */
	public void getMessage(String gcid, Context context, final Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
		InstrumentInjector.log_e("log_tag", "(Inbox) get message");
		HashMap<String, String> params = new HashMap<>();
		String url = getApiUrl() + "/dashboard/inbox/message/" + gcid;
		JsonObjectGetRequest performanceRequest = new JsonObjectGetRequest(
				MyAccount.getInstance().getGKDID(),
				AppUtils.getTimezoneOffsetHours(),
				com.android.volley.Request.Method.GET,
				url,
				params,
				listener, errorListener);
		RequestManager.getInstance(context).addToRequestQueue(performanceRequest, "getMessage");
	}

	/**
	 * Uses the same URL as getMessage but with the DELETE method.
	 */
	public void deleteMessage(String gcid, Context context, final Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
		InstrumentInjector.log_e("log_tag", "(Inbox) delete message");
		HashMap<String, String> params = new HashMap<>();
		String url = getApiUrl() + "/dashboard/inbox/message/" + gcid;
		JsonObjectGetRequest performanceRequest = new JsonObjectGetRequest(
				MyAccount.getInstance().getGKDID(),
				AppUtils.getTimezoneOffsetHours(),
				com.android.volley.Request.Method.DELETE,
				url,
				params,
				listener, errorListener);
		RequestManager.getInstance(context).addToRequestQueue(performanceRequest, "deleteMessage");
	}

	public void loadImage(String url, Context context, final BitmapListener listener) {
		if (!url.contains("https://") && !url.contains("http://")) {
			if (url.contains("//")) {
				url = "https:" + url;
			} else {
				url = "https://" + url;
			}
		}
		ImageRequest imageRequest = new ImageRequest(
				url,
				new Response.Listener<Bitmap>() {
					@Override
					public void onResponse(Bitmap response) {
						listener.onBitmapReceived(response);
					}
				},
				0,
				0,
				ImageView.ScaleType.CENTER,
				Bitmap.Config.RGB_565,
				new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {

						// Failures are only logged, so the BitmapListener is never called when an
						// image fails to load.
						InstrumentInjector.log_e("ImageRequest", error.toString());
					}
				}
		);
		RequestManager.getInstance(context).addToRequestQueue(imageRequest, "cincImageRequest");
	}

	/**
	 * POSTs to the message's "/read" path with an empty params map.
	 */
	public void readMessage(String gcid, Context context, final Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
		InstrumentInjector.log_e("log_tag", "(Inbox) read message");
		HashMap<String, String> params = new HashMap<>();
		String url = getApiUrl() + "/dashboard/inbox/message/" + gcid + "/read";
		JsonObjectGetRequest performanceRequest = new JsonObjectGetRequest(
				MyAccount.getInstance().getGKDID(),
				AppUtils.getTimezoneOffsetHours(),
				com.android.volley.Request.Method.POST,
				url,
				params,
				listener, errorListener);
		RequestManager.getInstance(context).addToRequestQueue(performanceRequest, "readMessage");
	}

	/**
	 * The current account's MDID forms the last path segment, and the root comes from
	 * getAgentBaseUrl, so setHost redirects this call.
	 */
	public void getAgentContacts(final Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
		HashMap<String, String> params = new HashMap<String, String>();
		String url = getAgentBaseUrl() + "/dashboard/inbox/agentcontacts/" + MyAccount.getInstance().getMDID();
		JsonObjectGetRequest request = new JsonObjectGetRequest(
				MyAccount.getInstance().getGKDID(),
				AppUtils.getTimezoneOffsetHours(),
				com.android.volley.Request.Method.GET,
				url,
				params,
				listener, errorListener);
		requestManager.addToRequestQueue(request, "getAgentContacts");
	}

	/**
	 * Sends the search text and fixed options as parameters of a POST.
	 */
	public void getProperties(String searchText, Context context, final Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
		InstrumentInjector.log_e("log_tag", "(getProperties)");
		try{

			Map<String, String> parms = new HashMap<>();
			parms.put("propText", searchText);
			parms.put("includePocketListings", "true");
			parms.put("sortyby", "highestprice");
			parms.put("isapp", "true");

			String url = getApiUrl() + "/dashboard/propertysearch/fts/";
			JsonObjectGetRequest performanceRequest = new JsonObjectGetRequest(
					MyAccount.getInstance().getGKDID(),
					AppUtils.getTimezoneOffsetHours(),
					com.android.volley.Request.Method.POST,
					url,
					parms,
					listener, errorListener);

			RequestManager.getInstance(context).addToRequestQueue(performanceRequest, "properties");

		}catch (Exception e) {
			InstrumentInjector.log_e("log_tag", "(getProperties)Error " +  e.toString());
		}
	}

	/**
	 * The options map is turned into a JSON body; unbranded is sent as the string "true" or
	 * "false".
	 */
	public void getMessagePreview(String subject, String body, String messagetype, String attachedProperties, boolean unbranded, Context context, final Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
		InstrumentInjector.log_e("log_tag", "(getMessagePreview)");
		try {
			String url = getApiUrl() + "/dashboard/inbox/message/preview";
			Map<String, String> parms = new HashMap<>();
			parms.put("gkdid", MyAccount.getInstance().getGKDID());
			parms.put("subject", subject);
			parms.put("body", body);
			parms.put("messagetype", messagetype);
			parms.put("attachedprops", attachedProperties);
			parms.put("unbranded", unbranded ? "true" : "false");
			parms.put("isapp", "true");

			JSONObject object = new JSONObject(parms);

			AppJsonObjectRequest performanceRequest = new AppJsonObjectRequest(
					MyAccount.getInstance().getGKDID(),
					AppJsonObjectRequest.Method.POST,
					url,
					object,
					listener, errorListener);
			RequestManager.getInstance(context).addToRequestQueue(performanceRequest, "messagepreview");
		} catch (Exception e) {
			InstrumentInjector.log_e("log_tag", "(getAgents)Error " + e.toString());
		}
	}

	/**
	 * Builds a JSON body from the message fields and POSTs it under the "sendmessage" tag, which
	 * cancelSendMessage targets.
	 */
	public void sendMessage(String body, String subject, String recipients, String messagetype,
							String templateDID, String cc, String bcc, boolean unbranded, String attachedProperties,
							Context context,
							final Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
		InstrumentInjector.log_e("log_tag", "(NOTES) adding Notes");
		try {
			String url = getApiUrl() + "/dashboard/inbox/message";
			Map<String, String> parms = new HashMap<>();
			parms.put("gkdid", MyAccount.getInstance().getGKDID());
			parms.put("recipients", recipients);
			parms.put("body", body);
			parms.put("Subject", subject);
			parms.put("messagetype", messagetype);
			parms.put("templateid", templateDID);
			parms.put("cc", cc);
			parms.put("bcc", bcc);
			parms.put("unbranded", unbranded ? "true" : "false");
			parms.put("attachedprops", attachedProperties);
			parms.put("isapp", "true");

			JSONObject object = new JSONObject(parms);

			AppJsonObjectRequest performanceRequest = new AppJsonObjectRequest(
					MyAccount.getInstance().getGKDID(),
					AppJsonObjectRequest.Method.POST,
					url,
					object,
					listener, errorListener);

			RequestManager.getInstance(context).addToRequestQueue(performanceRequest, "sendmessage");

		} catch (Exception e) {
			InstrumentInjector.log_e("log_tag", "(LEADS)Error parsing data " + e.toString());
		}

	}

	/**
	 * Cancels only these three tags. Other in-flight conversation calls, such as member fetches or
	 * conversation creation, keep running.
	 */
	public void cancelConversationRequests() {
		requestManager.getRequestQueue().cancelAll("fetchConversationMessages");
		requestManager.getRequestQueue().cancelAll("markMessagesRead");
		requestManager.getRequestQueue().cancelAll("addConversationMessage");
	}

	/**
	 * Goes through the RequestManager for the given context rather than the client's own field.
	 */
	public void cancelSendMessage(Context context) {
		RequestManager.getInstance(context).getRequestQueue().cancelAll("sendmessage");
	}

	public void cancelMessagePreview(Context context) {
		RequestManager.getInstance(context).getRequestQueue().cancelAll("messagepreview");
	}

	/**
	 * Sends a GET with an empty params map under "getTeamMembers"; the response reaches the
	 * listener unparsed.
	 */
	public void getTeamMembers(final Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
		HashMap<String, String> params = new HashMap<String, String>();
		String partialUrl = getApiUrl() + "/v2/organizer/team";
		JsonObjectGetRequest request = new JsonObjectGetRequest (
				MyAccount.getInstance().getGKDID(),
				AppUtils.getTimezoneOffsetHours(),
				AppJsonObjectRequest.Method.GET,
				partialUrl,
				params,
				listener, errorListener);
		requestManager.addToRequestQueue(request,"getTeamMembers");
	}
}
