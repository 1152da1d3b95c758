package com.syvalix.cincagent.model.realtime;

import android.content.Context;
import android.os.Handler;

import com.syvalix.bottombar.BadgeNotifierEvent;
import com.syvalix.cincagent.launchpad.model.LaunchpadRepositoryImpl;
import com.syvalix.cincagent.model.OnlineUsersEvent;
import com.syvalix.cincagent.model.history.GlobalActivityEvent;
import com.syvalix.cincagent.utilities.LocationService;
import com.syvalix.core.account.MyAccount;
import com.google.gson.Gson;

import com.android.volley.VolleyError;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * refresh online users
 refresh global activity events
 refresh unread conversation/email counts
 refresh unread notifications
 */

public class OnlineUserManager {
    private static OnlineUserManager instance;
    private Context context;
    @Inject
    public LaunchpadRepositoryImpl launchpadModel;

    private OnlineUserManager(Context context) {
        this.context = context;
        load("all");
    }

    public static OnlineUserManager getInstance(Context context) {
        if (instance == null) {
            instance = new OnlineUserManager(context.getApplicationContext());
        }
        return instance;
    }

    private List<OnlineUser> onlineUsers = new ArrayList<>();
    private List<GlobalActivityEvent> activityEvents = new ArrayList<>();
    private int unreadNotifications = 0, unreadConversations = 0, unreadEmails = 0;

    private boolean loading = false;
    private Handler handler = new Handler();
    private Runnable refreshTask = null;

    private void handleResponse(String filter, JSONObject response) {
        loading = false;
        if (response.has("whosOnline")) {
            try {
                JSONArray whosOnline = response.getJSONArray("whosOnline");
                parseOnlineUsers(whosOnline);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (response.has("data")) {
            try {
                JSONArray data = response.getJSONArray("data");
                parseActivity(data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (response.has("lastUpdateDT")) {
            try {
                String lastUpdateDT = response.getString("lastUpdateDT");

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (response.has("unreadNotificationsCount")) {
            try {
                unreadNotifications = response.getInt("unreadNotificationsCount");
                EventBus.getDefault().post(new BadgeNotifierEvent(unreadNotifications));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (response.has("unreadEmailCount")) {
            try {
                unreadEmails = response.getInt("unreadEmailCount");

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (response.has("unreadConversationsCount")) {
            try {
                unreadConversations = response.getInt("unreadConversationsCount");

            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        EventBus.getDefault().post(new BadgeNotifierEvent(2, unreadEmails + unreadConversations));
        EventBus.getDefault().post(new OnlineUsersEvent());
        handler.removeCallbacks(refreshTask);
        refreshTask = () -> retryAfterSuccess(filter);
        handler.postDelayed(refreshTask, 30000);
    }

    private void handleError(String filter, VolleyError error) {
        loading = false;
        handler.removeCallbacks(refreshTask);
        refreshTask = () -> retryAfterFailure(filter);
        handler.postDelayed(refreshTask, 30000);
    }



    private void retryAfterSuccess(String filter) {
        load(filter);
    }

    private void retryAfterFailure(String filter) {
        load(filter);
    }

    private void parseActivity(JSONArray data) {
        Gson gson = new Gson();
        activityEvents.clear();
        for (int i = 0; i < data.length(); i++) {
            try {
                JSONObject row = data.getJSONObject(i);
                GlobalActivityEvent event = gson.fromJson(row.toString(), GlobalActivityEvent.class);
                activityEvents.add(event);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Collections.sort(activityEvents, (globalActivityEvent, t1) -> Integer.valueOf(t1.getRowID()).compareTo(globalActivityEvent.getRowID()));
    }

    private void parseOnlineUsers(JSONArray data) {
        Gson gson = new Gson();
        onlineUsers.clear();
        for (int i = 0; i < data.length(); i++) {
            try {
                JSONObject row = data.getJSONObject(i);
                OnlineUser user = gson.fromJson(row.toString(), OnlineUser.class);
                onlineUsers.add(user);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        launchpadModel.reportOnlineUserCount(data.length());
    }

    public List<GlobalActivityEvent> getActivityEvents() {
        return activityEvents;
    }
    public List<OnlineUser> getOnlineUsers() {
        return onlineUsers;
    }

    public void refreshAll() {
        load("all");
    }

    public void load(String filter) {
        if (!MyAccount.getInstance().isSignedIn()) {
            return;
        }
        if (loading) {
            return;
        }
        loading = true;
        LocationService.getInstance().getGlobalActivityFeed(
                filter,
                context,
                response -> handleResponse(filter, response),
                error -> handleError(filter, error));
    }
    public void cancelPendingRefresh() {
        handler.removeCallbacks(refreshTask);
    }
}
