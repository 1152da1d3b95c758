/*
 * Shows a paged notification feed grouped under day headers, with infinite scroll for more pages
 * and pull-to-refresh to start over. Each page is requested through LocationService.
 * parseNotifications turns each response into header and NotificationItem rows, which are appended
 * to items and rendered by NotificationsAdapter. The paging cursor, the loading guard and the
 * header state persist across pages so that grouping continues from one page to the next. refresh
 * resets all of them before requesting offset 0 again. Tapping a non-header row opens it through
 * NotificationsActivity, except for email and text confirmations.
 */
package com.syvalix.cincagent.launchpad.legacy.ui;

import de.greenrobot.event.EventBus;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syvalix.bottombar.BadgeNotifierEvent;
import com.syvalix.cincagent.CincAgentApplication;
import com.syvalix.cincagent.NavigationActivity;
import com.syvalix.cincagent.R;
import com.syvalix.cincagent.launchpad.legacy.NotificationsActivity;
import com.syvalix.cincagent.launchpad.legacy.ui.notifications.NotificationItem;
import com.syvalix.cincagent.launchpad.legacy.ui.notifications.NotificationsAdapter;
import com.syvalix.cincagent.model.history.NotificationEvent;
import com.syvalix.cincagent.model.realtime.OnlineUserManager;
import com.syvalix.cincagent.utilities.FormatUtils;
import com.syvalix.cincagent.utilities.LocationService;
import com.syvalix.nucleus.utils.AppUtils;
import com.fullstory.instrumentation.InstrumentInjector;
import com.google.gson.Gson;

import com.android.volley.VolleyError;

import java.util.ArrayList;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.json.JSONArray;
import org.json.JSONObject;

public class NotificationsFragment extends Fragment {
  private ListView listView;
  private SwipeRefreshLayout swipeRefresh;
  private NotificationsAdapter adapter;
  /**
   * Mixed list of HeaderItem and NotificationItem rows, shared by reference with the adapter;
   * click positions index into it directly.
   */
  ArrayList<ListItem> items = new ArrayList<>();
  /**
   * Parses createDT strings that include milliseconds and no zone; an entry in any other form
   * throws and is skipped by parseNotifications.
   */
  DateTimeFormatter isoFormatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSS");
  /**
   * Day key used to decide which entries share a header.
   */
  DateTimeFormatter dayFormatter = DateTimeFormat.forPattern("MM/dd/yyyy");
  /**
   * Header text for older days: full weekday, a comma, abbreviated month and two-digit day.
   */
  DateTimeFormatter headerFormatter = DateTimeFormat.forPattern("EEEE',' MMM dd");
  /**
   * Day key of the most recent dated header. It survives between pages, so a day split across two
   * pages gets one header: if page one ends and page two starts on the same day, no second header
   * is added.
   */
  String lastHeader = "";
  /**
   * Captured when the fragment object is created; the Today and Yesterday groups are judged
   * against its start of day.
   */
  DateTime today = new DateTime();
  /**
   * Offset of the next page, advanced by pageSize for each loaded page; after two pages it is 40.
   */
  int offset = 0;
  int pageSize = 20;
  /**
   * Set by the scroll listener before a request and cleared when the page arrives or fails, so one
   * scroll to the bottom triggers one request.
   */
  boolean loading = false;
  boolean todayHeaderAdded = false;
  boolean yesterdayHeaderAdded = false;


  /**
   * On failure the error is printed and loading is cleared, so the next scroll to the bottom
   * retries the same offset.
   */
  private void loadPage(int offset, int pageSize) {
    LocationService.getInstance().fetchNotificationFeed(getActivity(), offset, pageSize,
        response -> {
          appendPage(response);
        }, error -> {
          error.printStackTrace();
          loading = false;
        });
  }

  /**
   * The offset advances by a full pageSize even if the response held fewer entries.
   */
  private void appendPage(JSONArray response) {
    items.addAll(parseNotifications(response));
    adapter.notifyDataSetChanged();
    offset += pageSize;
    loading = false;
  }

  /**
   * Header rows are ignored, and items whose type is NewEmailConfirmation or NewTextConfirmation
   * open nothing. The type checked here is the notification's category, because parseNotifications
   * stores the category with setType. Failures while building or starting the intent are logged,
   * not thrown.
   */
  private void openNotification(Context context,AdapterView<?> parent, View view, int position, long id){
    ListItem li= items.get(position) ;
    if(!li.isHeader()){
      NotificationItem el = (NotificationItem)li;
      if(!el.getType().equalsIgnoreCase("NewEmailConfirmation")
              && !el.getType().equalsIgnoreCase("NewTextConfirmation")){
        try {
          NotificationItem el2 = (NotificationItem)items.get(position);
          Intent i = NotificationsActivity.createNotificationIntent(context,el2.getBody(),el2.getType(),el2.getIcon(),el2.getLink());
          startActivity(i);
        } catch(Exception e){
          InstrumentInjector.log_e("Notification", e.getMessage());
        }
      }
    }
  }

  /**
   * Like appendPage, but it also stops the pull-to-refresh spinner. refresh has already cleared
   * items, so this page becomes the whole list.
   */
  private void replacePage(JSONArray response) {
    items.addAll(parseNotifications(response));
    adapter.notifyDataSetChanged();
    offset += pageSize;
    loading = false;
    swipeRefresh.setRefreshing(false);
  }

  /**
   * Used only by refresh: stops the spinner after a failed refresh and leaves the cleared list
   * empty.
   */
  private void onLoadError(VolleyError error) {
    error.printStackTrace();
    swipeRefresh.setRefreshing(false);
  }

  /**
   * Converts one response array into rows by mapping each entry to a NotificationEvent with Gson.
   * It updates the fragment's header fields as a side effect, so calls must follow page order. The
   * local items shadows the field and holds only this page's rows.
   */
  private ArrayList<ListItem> parseNotifications(JSONArray response) {
    ArrayList<ListItem> items = new ArrayList<>();
    Gson gson = new Gson();
    for (int i = 0; i < response.length(); i++) {
      // An exception for one entry prints a trace and drops only that entry; the rest of the page
      // is still parsed.
      try {
        JSONObject notificationData = response.getJSONObject(i);
        NotificationEvent ne = gson.fromJson(notificationData.toString(), NotificationEvent.class);

        DateTime dt = isoFormatter.parseDateTime(ne.getCreateDT());
        String dayKey = dayFormatter.print(dt);
        String message = ne.getMessage();
        // An empty message falls back to the title plus the related member name; title T and name
        // N give "T from N".
        if(ne.getMessage().isEmpty()){
          message = ne.getTitle() + " from " + ne.getRelatedMemberName();
        }

        // The category becomes the item type, the action the body, the related MDID the icon, the
        // related member name the link, and the did the extra. openNotification reads type, body,
        // icon and link back from these.
        NotificationItem.Builder builder = new NotificationItem.Builder();
        builder.setTitle(message);
        builder.setName(ne.getNotificationType());
        builder.setType(ne.getCategory());
        builder.setBody(ne.getAction());
        builder.setIcon(ne.getRelatedMDID());
        builder.setLink(ne.getRelatedMemberName());
        builder.setExtra(ne.getDid());

        // Today
        if (dt.withTimeAtStartOfDay().isEqual(today.withTimeAtStartOfDay())) {
          // The Today header is added once per refresh cycle, on the first of today's entries in
          // any page; today's rows show a relative time.
          if (!todayHeaderAdded) {
            items.add(new HeaderItem("Today"));
            todayHeaderAdded = true;
          }
          builder.setDate(AppUtils.getRelativeTime(ne.getCreateDT(), true));
          items.add(builder.build());
        }
        // Yesterday
        else if (dt.withTimeAtStartOfDay().isEqual(today.minusDays(1).withTimeAtStartOfDay())) {
          // The Yesterday header also records its day key in lastHeader.
          if (!yesterdayHeaderAdded) {
            items.add(new HeaderItem("Yesterday"));
            lastHeader = dayKey;
            yesterdayHeaderAdded = true;
          }
          builder.setDate(FormatUtils.formatTimestamp(ne.getCreateDT(), true, true, true));
          items.add(builder.build());
        }
        // Older
        else {
          // An older entry gets a header whenever its day key differs from the last one, so
          // entries must arrive sorted by day to get one header per day.
          if (!dayKey.equals(lastHeader)) {
            items.add(new HeaderItem(headerFormatter.print(dt)));
            lastHeader = dayKey;
          }
          builder.setDate(FormatUtils.formatTimestamp(ne.getCreateDT(), true, true, true));
          items.add(builder.build());
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return items;
  }

  /**
   * Clears the list and all paging and header state, and resets lastHeader to today's key as
   * onCreateView does. It then requests the first page; the response goes to replacePage and a
   * failure goes to onLoadError.
   */
  private void refresh() {
    swipeRefresh.setRefreshing(true);
    items.clear();
    adapter.notifyDataSetChanged();
    offset = 0;
    lastHeader = dayFormatter.print(new DateTime());
    todayHeaderAdded = false;
    yesterdayHeaderAdded = false;
    LocationService.getInstance().fetchNotificationFeed(getActivity(), 0, pageSize, response -> {
          replacePage(response);
        },
        error -> onLoadError(error));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setHasOptionsMenu(true);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    final View view = inflater.inflate(R.layout.fragment_notifications, container, false);
    listView = (ListView) view.findViewById(R.id.listViewNotifications);
    swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.notificationSwipeContainer);
    // Header state starts at today's day key before the first page is requested.
    lastHeader = dayFormatter.print(new DateTime());
    // The first page is requested before adapter is assigned below. appendPage uses adapter, so
    // the response must arrive after this method returns.
    loadPage(offset, pageSize);
    swipeRefresh.setOnRefreshListener(this::refresh);
    swipeRefresh.setColorSchemeColors(ContextCompat.getColor(CincAgentApplication.getAppContext(), R.color.cinc_crm_blue));
    adapter = new NotificationsAdapter(getActivity(), items);
    listView.setOnScrollListener(new AbsListView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(AbsListView view, int scrollState) {
      }

      @Override
      public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Loads the next page once the last row is visible. The non-zero total keeps an empty list
        // from triggering a load, and loading blocks repeat requests while one is in flight.
        if ((firstVisibleItem + visibleItemCount) == totalItemCount && totalItemCount != 0) {
          if (!loading) {
            loading = true;
            loadPage(offset, pageSize);
          }
        }
      }
    });

    // The Activity is captured once here and passed to every click.
    final Context context = getActivity();
    listView.setOnItemClickListener((parent, view1, position, id) -> {
      openNotification(context,parent,view1, position, id);
    });
    listView.setAdapter(adapter);
    return view;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        getActivity().onBackPressed();
        break;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onStart(){
    super.onStart();
    EventBus.getDefault().register(this);
  }

  @Override
  public void onStop(){
    EventBus.getDefault().unregister(this);
    super.onStop();
  }

  @Override
  public void onPause() {
    super.onPause();
    OnlineUserManager.getInstance(getActivity()).cancelPendingRefresh();
  }

  @Override
  public void onResume() {
    super.onResume();
    OnlineUserManager.getInstance(getActivity()).refreshAll();
  }

  public void onEvent(BadgeNotifierEvent event) {
    if (getActivity() instanceof NavigationActivity) {
      ((NavigationActivity) getActivity()).updateBadge(event.getExtraCount(), event.getCount());
    }
  }

  /**
   * Row type for items; isHeader tells openNotification whether a row is a date header or a
   * NotificationItem.
   */
  public interface ListItem {
    boolean isHeader();
  }

  /**
   * Date header row; its title is the text shown, such as "Today".
   */
  public class HeaderItem implements ListItem {
    private final String headerText;

    public HeaderItem(String headerText) {
      this.headerText = headerText;
    }

    public String getTitle() {
      return headerText;
    }

    @Override
    public boolean isHeader() {
      return true;
    }
  }
}
