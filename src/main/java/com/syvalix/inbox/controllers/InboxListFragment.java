/*
 * Shows a paged list of messages for one folder type (inbox, starred, sent, deleted), read from
 * the shared CincMessages singleton, with floating compose actions that depend on whether the
 * fragment runs in Agent or Lead mode. onCreate restores the mode, onCreateView wires the views,
 * the filter tabs and the menus, then builds the adapter, and onResume either reloads from the
 * server or rebuilds the list from the cached per-type lists. fetchMessages requests one page for
 * the current type, and the success handler rebuilds `messages` from the singleton's list for that
 * type. Scrolling to the bottom raises pageNumber and fetches again, while the static loading flag
 * keeps requests from overlapping. Taps and dual-pane auto-selection are passed to a
 * MessageSelectListener that the host sets.
 */
package com.syvalix.inbox.controllers;

import com.syvalix.cincagent.R;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.NetworkImageView;
import com.syvalix.cincnetworking.CincApiClient;
import com.syvalix.cincnetworking.RequestManager;
import com.syvalix.core.account.AgentCore;
import com.syvalix.core.account.MyAccount;
import com.syvalix.core.communications.CincMessages;
import com.syvalix.core.communications.Message;
import com.syvalix.nucleus.icons.CincIcons;
import com.syvalix.nucleus.utils.AppUtils;
import com.syvalix.nucleus.utils.EmptyStateView;
import com.fullstory.instrumentation.InstrumentInjector;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.appbar.AppBarLayout;
import com.joanzapata.iconify.IconDrawable;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class InboxListFragment extends Fragment {
    Context context;
    TextView lenderLabel;
    /**
     * Looked up from the same id as refreshLayout, so it is the same view; it is only used to dim
     * and restore alpha while a floating menu is open.
     */
    SwipeRefreshLayout refreshLayoutCopy;
    /**
     * Set only when the attached activity implements ActionTracker, so every tracking call checks
     * it for null first.
     */
    ActionTracker actionListener;
    RelativeLayout contentLayout;
    ListView messageList;

    private ProgressBar progressBar = null;
    MessageListAdapter messageAdapter;
    TextView subtitleView;
    View rootView;
    FrameLayout overlayFrame;
    SegmentedGroup filterGroup;
    RadioButton inboxRadio;
    RadioButton starredRadio;
    RadioButton sentRadio;
    RadioButton deletedRadio;
    FloatingActionMenu composeMenu;
    FloatingActionMenu agentMenu;
    AppBarLayout appBar;

    /**
     * -1 means no selection; refreshMessages resets it, and selectMessage sets it.
     */
    private int selectedIndex = -1;
    /**
     * 1-based page sent to the API; scroll-to-bottom raises it, refreshMessages resets it to 1,
     * and a failed load lowers it by one when it is above 1.
     */
    int pageNumber = 1;
    /**
     * Together with savedTopOffset, records the first visible row and its pixel offset just before
     * a further page is requested.
     */
    int savedFirstPosition;
    int savedTopOffset;
    View loadingFooter;
    EmptyStateView emptyState;

    /**
     * Handed to MessageListAdapter in setupAdapter and only cleared and refilled in place in this
     * class, so notifyDataSetChanged shows its current contents.
     */
    public List<Message> messages = new ArrayList<>();
    /**
     * Replaced as a whole in showAgentButtons; its size picks between mini buttons (7 or fewer)
     * and the chooser dialog (more than 7).
     */
    List<AgentCore> agentContacts = new ArrayList<>();

    /**
     * Static, so it is shared by every instance: it is true from the start of a request until the
     * success or error handler runs, and fetchMessages does nothing while it is set.
     */
    static boolean loading;
    //True if the device can support a list and detail pane side by side
    public static boolean dualPane;

    public enum InboxMode {
        Agent,
        Lead
    }

    InboxMode mode = InboxMode.Agent;

    /**
     * Default listener, restored on detach so a detached fragment does not call back into its old
     * host; setMessageListener can still store null, which is why callers check for it.
     */
    private static MessageSelectListener noOpListener = new MessageSelectListener() {
        @Override
        public void onMessageSelected(Message selectedMessage) {
            //no-op
        }
    };
    private MessageSelectListener messageListener = noOpListener;

    SwipeRefreshLayout refreshLayout;

    public interface ActionTracker {
        void trackAction(String actionName);
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        if (activity instanceof ActionTracker)
            actionListener = (ActionTracker) activity;
    }

    /**
     * Saves the mode as its enum ordinal, so restoring depends on InboxMode keeping the same
     * order.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("mode", mode.ordinal());
    }

    /**
     * Saved state takes priority over the arguments from newInstance; with neither, mode stays
     * Agent.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(savedInstanceState != null) {
            if(savedInstanceState.containsKey("mode"))
                mode = InboxMode.values()[savedInstanceState.getInt("mode")];
        } else {
            Bundle args = getArguments();
            if(args != null && args.containsKey("mode")) {
                mode = InboxMode.values()[args.getInt("mode")];
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        rootView = inflater.inflate(R.layout.activity_inbox, null);
        progressBar = (ProgressBar) rootView.findViewById(R.id.inbox_progress_bar);
        progressBar.setVisibility(View.GONE);

        filterGroup = (SegmentedGroup) rootView.findViewById(R.id.inbox_tab_group);

        messageList = (ListView) rootView.findViewById(R.id.inbox_list_view);

        lenderLabel = (TextView) rootView.findViewById(R.id.inbox_list_for_lender);
        appBar = (AppBarLayout) rootView.findViewById(R.id.inbox_list_appbar);

        subtitleView = (TextView) rootView.findViewById(R.id.inbox_list_subtitle);
        subtitleView.setVisibility(View.GONE);

        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.inboxListRefresh);
        refreshLayout.setOnRefreshListener(this::refreshMessages);
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.cinc_orange));

        // The footer is attached before setAdapter, and setupAdapter removes it right after; it
        // comes back only while a further page is loading.
        loadingFooter = inflater.inflate(R.layout.inbox_loading_footer, null);
        messageList.addFooterView(loadingFooter);

        overlayFrame = rootView.findViewById(R.id.inbox_list_overlay_frame);

        RelativeLayout listContainer = (RelativeLayout) rootView.findViewById(R.id.inbox_list_container);

        contentLayout = rootView.findViewById(R.id.inbox_list_content);
        // Lead mode drops the content background; Agent mode keeps the one from the layout.
        if(mode == InboxMode.Lead) {
            contentLayout.setBackground(null);
        }
        refreshLayoutCopy = rootView.findViewById(R.id.inboxListRefresh);

        emptyState = (EmptyStateView) rootView.findViewById(R.id.inbox_list_empty_state);
        emptyState.setTitle("No Messages.");
        emptyState.setMessage("Once you find a house you love, this is where you will communicate with your agent!");

        // Each new view starts the shared singleton on the Inbox type.
        CincMessages.getInstance().currMessageType = CincMessages.MessageType.Inbox;
        // Maps the checked tab to a message type in the singleton, then redraws the tab icons and
        // restarts from page 1 with refreshMessages.
        filterGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the second tab (id one) turns on the starred-only filter; any other tab
                // clears it.
                CincMessages.getInstance().filterStarredOnly = (checkedId == R.id.one);
                if (checkedId == R.id.zero) {
                    CincMessages.getInstance().currMessageType = CincMessages.MessageType.Inbox;

                } else if (checkedId == R.id.one) {

                    CincMessages.getInstance().currMessageType = CincMessages.MessageType.Starred;

                } else if (checkedId == R.id.two) {

                    CincMessages.getInstance().currMessageType = CincMessages.MessageType.Sent;

                } else if (checkedId == R.id.three) {

                    CincMessages.getInstance().currMessageType = CincMessages.MessageType.Deleted;

                }

                updateFilterIcons();
                refreshMessages();

            }
        });

        inboxRadio = (RadioButton)rootView.findViewById(R.id.zero);
        starredRadio = (RadioButton)rootView.findViewById(R.id.one);
        sentRadio = (RadioButton)rootView.findViewById(R.id.two);
        deletedRadio = (RadioButton)rootView.findViewById(R.id.three);

        // Must run after the four radio buttons are looked up, because updateFilterIcons writes to
        // each of them.
        updateFilterIcons();

        composeMenu = rootView.findViewById(R.id.compose_menu);
        agentMenu = rootView.findViewById(R.id.agent_menu);

        // The same listener is used by whichever floating menu is active, so opening either one
        // dims the content and closing it restores the content.
        final FloatingActionMenu.OnMenuToggleListener listener = new FloatingActionMenu.OnMenuToggleListener() {
            @Override
            public void onMenuToggle(boolean opened) {
                setMenuDimmed(opened);
            }
        };
        // Lead mode hides the compose menu, drives the agent menu instead and starts loading the
        // agent contacts that fill it.
        if(mode == InboxMode.Lead) {
            composeMenu.setVisibility(View.GONE);
            agentMenu.setOnMenuToggleListener(listener);
            loadAgentContact();
        } else {
            composeMenu.setOnMenuToggleListener(listener);
            FloatingActionButton plainMessageButton = (FloatingActionButton) rootView.findViewById(R.id.btnPlain);
            plainMessageButton.setOnClickListener(this::onPlainMessageClick);

            FloatingActionButton videoButton = rootView.findViewById(R.id.btnVideo);
            // The video-text button is only wired when the account allows video texts; otherwise
            // it is hidden.
            if (MyAccount.getInstance().canVideoText(getContext())) {
                videoButton.setOnClickListener(this::onVideoTextClick);
            } else {
                videoButton.setVisibility(View.GONE);
            }

            FloatingActionButton smsButton = (FloatingActionButton) rootView.findViewById(R.id.btnSms);
            smsButton.setOnClickListener(this::onSmsClick);

            FloatingActionButton htmlButton = (FloatingActionButton) rootView.findViewById(R.id.btnHtml);
            htmlButton.setOnClickListener(this::onHtmlClick);
        }

        ImageView filterButton = (ImageView) rootView.findViewById(R.id.inboxFilterButton);
        filterButton.setOnClickListener(this::onFilterClick);
        if(mode == InboxMode.Lead)
            filterButton.setVisibility(View.GONE);


        // The page is reset and the adapter is built here, before onResume, because
        // refreshMessages and refreshList call messageAdapter.
        pageNumber = 1;
        setupAdapter();

        return rootView;
    }

    /**
     * Like the plain and HTML handlers, it tracks the action, closes the compose menu and opens
     * ComposeActivity; only the tracked name and the emailtype extra differ.
     */
    private void onSmsClick(View v) {
        if(actionListener != null) {
            actionListener.trackAction("SMS Message");
        }

        composeMenu.close(true);
        Intent intent = new Intent(getActivity(), ComposeActivity.class);
        intent.putExtra("emailtype", "text");
        startActivity(intent);
    }

    private void onHtmlClick(View v) {
        if(actionListener != null) {
            actionListener.trackAction("HTML Message");
        }

        composeMenu.close(true);
        Intent intent = new Intent(getActivity(), ComposeActivity.class);
        intent.putExtra("emailtype", "email");
        startActivity(intent);
    }

    /**
     * Opens lead search instead of the composer, so a recipient is picked first.
     */
    private void onVideoTextClick(View v) {
        if(actionListener != null) {
            actionListener.trackAction("Video Text");
        }

        composeMenu.close(true);
        Intent intent = new Intent(getActivity(), InboxLeadSearchActivity.class);
        startActivity(intent);
    }

    /**
     * Unlike the compose handlers, it neither tracks the action nor closes a menu.
     */
    private void onFilterClick(View v) {
        Intent intent = new Intent(getActivity(), InboxFilterActivity.class);
        startActivity(intent);
    }

    private void onPlainMessageClick(View v) {
        if(actionListener != null) {
            actionListener.trackAction("Plain Message");
        }

        composeMenu.close(true);
        Intent intent = new Intent(getActivity(), ComposeActivity.class);
        intent.putExtra("emailtype", "plaintext");
        startActivity(intent);
    }

    /**
     * On open, the compose button turns the open color and the overlay starts taking touches. When
     * there are 7 or fewer agent contacts, the content fades to 10% alpha; with more, the chooser
     * dialog opens instead. In Agent mode agentContacts stays empty, so 0 ≤ 7 and opening always
     * dims. On close, the colors, the alpha and the touch handling are restored.
     */
    private void setMenuDimmed(boolean dimmed) {
        if(dimmed) {
            composeMenu.setMenuButtonColorNormal(ContextCompat.getColor(getActivity(), R.color.cinc_menu_open_blue));
            if(agentContacts.size() <= 7) {
                contentLayout.setAlpha(.10f);
                refreshLayoutCopy.setAlpha(.10f);
            } else {
                showAgentChooser();
            }
           overlayFrame.setOnTouchListener((view, motionEvent) -> onOverlayTouch(view, motionEvent));
        } else {
            composeMenu.setMenuButtonColorNormal(ContextCompat.getColor(getActivity(), R.color.cinc_blue));
            contentLayout.setAlpha(1.0f);
            refreshLayoutCopy.setAlpha(1.0f);
            overlayFrame.setOnTouchListener(null);
        }
    }

    /**
     * Returns true to consume the touch so it does not reach the list underneath, and closes the
     * compose menu, which then undims through the toggle listener.
     */
    private boolean onOverlayTouch(View view, MotionEvent motionEvent) {
        composeMenu.close(true);
        return true;
    }

    /**
     * Shrinks the avatar to the button size minus 10 pixels each way (an 80x80 button gives a
     * 70x70 bitmap) and crops it to a circle. It needs the button laid out with both sides above
     * 10 pixels, since createScaledBitmap rejects non-positive sizes.
     */
    private void applyAvatar(final FloatingActionButton button, Bitmap bitmap) {
        bitmap = Bitmap.createScaledBitmap(bitmap, button.getWidth()-10, button.getHeight()-10, false);
        RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), bitmap);
        circularBitmapDrawable.setCircular(true);
        button.setImageDrawable(circularBitmapDrawable);
    }

    private void onAgentClick(AgentCore agent, View v) {
        startComposeTo(agent);
        agentMenu.close(true);
    }

    /**
     * The mode travels as its ordinal in the arguments, and onCreate reads it back when there is
     * no saved state.
     */
    public static InboxListFragment newInstance(InboxMode mode) {
        InboxListFragment fragment = new InboxListFragment();
        Bundle args = new Bundle();
        args.putInt("mode", mode.ordinal());
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only runs in the Houses environment with a signed-in account; otherwise nothing is requested
     * and the agent menu is left as it is. On success the contacts are stored in MyAccount, and
     * showAgentButtons reads them back; errors are only logged. Lead mode calls this from both
     * onCreateView and onResume.
     */
    void loadAgentContact() {
        if(CincApiClient.getInstance().getEnvironment() == CincApiClient.Environment.Houses &&
                MyAccount.getInstance().isSignedIn()) {
            Response.Listener<JSONObject> success = new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    MyAccount.getInstance().parseAgentContact(response);
                    showAgentButtons();
                }
            };
            Response.ErrorListener error = new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    InstrumentInjector.log_e("LoadAgentContacts", error.toString());
                }
            };
            CincApiClient.getInstance().getAgentContacts(success, error);
        }
    }

    /**
     * Lists agentContacts in a dialog; the tapped index maps straight into agentContacts because
     * the adapter reads that same list in the same order. Cancelling closes the agent menu as
     * well.
     */
    public void showAgentChooser() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Who Would You Like To Contact?");
        builder.setAdapter(new AgentContactAdapter(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                agentMenu.close(true);
                startComposeTo(agentContacts.get(which));
            }
        });
        builder.setCancelable(true);
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                agentMenu.close(true);
            }
        });

        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Reads agentContacts directly on every call and keeps no observers, so it never signals a
     * change while the dialog is showing.
     */
    private class AgentContactAdapter implements ListAdapter {

        @Override
        public boolean areAllItemsEnabled() {
            return true;
        }

        @Override
        public boolean isEnabled(int i) {
            return true;
        }

        @Override
        public void registerDataSetObserver(DataSetObserver dataSetObserver) {
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver dataSetObserver) {
        }

        @Override
        public int getCount() {
            return agentContacts.size();
        }

        @Override
        public Object getItem(int i) {
            return agentContacts.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Derives the id from the agent's MDID hash, so the same agent keeps the same id,
            // matching hasStableIds.
            return agentContacts.get(i).getMDID().hashCode();
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {

            AgentCore item = agentContacts.get(i);

            // Reuses the recycled row when one is passed in and inflates a new row only when it is
            // null.
            LinearLayout viewHolder = (LinearLayout) view;

            if(view == null) {
                LayoutInflater layoutInflater= LayoutInflater.from(getContext());
                viewHolder= (LinearLayout) layoutInflater.inflate(R.layout.child_agent_contact_chooser, viewGroup, false);
            }

            NetworkImageView photo = (NetworkImageView) viewHolder.findViewById(R.id.child_agent_contact_chooser_photo);
            TextView name = (TextView) viewHolder.findViewById(R.id.child_agent_contact_chooser_name);

            // Loads the photo asynchronously through the app-wide Volley image loader after
            // normalizing the URL.
            photo.setImageUrl(AppUtils.normalizeUrl(item.getPhotoURL()), RequestManager.getInstance(getActivity()).getImageLoader());
            name.setText(item.getFullName());

            return viewHolder;

        }

        @Override
        public int getItemViewType(int i) {
            return 0;
        }

        @Override
        public int getViewTypeCount() {
            return 1;
        }

        @Override
        public boolean isEmpty() {
            return agentContacts.isEmpty();
        }
    }

    /**
     * Clears the selection, the local list and the singleton's cached list for the current type,
     * sets page 1 and notifies the adapter so the list empties right away, then fetches. If a
     * request is already in flight, fetchMessages skips it, and the progress bar stays visible
     * until that request's handler hides it.
     */
    public void refreshMessages() {
        selectedIndex = -1;
        progressBar.setVisibility(View.VISIBLE);
        messageList.setVisibility(View.VISIBLE);
        messages.clear();
        pageNumber = 1;

        switch(CincMessages.getInstance().currMessageType) {

            case Inbox:
                CincMessages.getInstance().inboxMessages.clear();
                break;
            case Starred:
                CincMessages.getInstance().starredMessages.clear();
                break;
            case Sent:
                CincMessages.getInstance().sentMessages.clear();
                break;
            case Deleted:
                CincMessages.getInstance().deletedMessages.clear();
                break;
        }

        messageAdapter.notifyDataSetChanged();

        fetchMessages();
    }

    public void setMessageListener(MessageSelectListener listener) {
        this.messageListener = listener;
    }

    /**
     * Drops the host's listener so nothing is delivered to it after detach.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        messageListener = noOpListener;
    }

    /**
     * With 1 to 7 contacts, the menu buttons are rebuilt, after removing the old ones so repeated
     * loads do not duplicate them, and each button loads its avatar asynchronously. With more than
     * 7, the menu gets an empty click handler, and setMenuDimmed opens the chooser on toggle
     * instead. With none, only a toast is shown, and the menu's visibility is not changed.
     */
    void showAgentButtons() {
        agentContacts = MyAccount.getInstance().getAgentContactForDomain();

        if(agentContacts.size() > 0) {

            if(agentContacts.size() <= 7) {
                agentMenu.removeAllMenuButtons();
                for (final AgentCore core : agentContacts) {
                    FloatingActionButton button = new FloatingActionButton(context);
                    button.setLabelText(core.fullName);
                    button.setColorNormalResId(R.color.cinc_pale_blue);
                    button.setColorPressedResId(R.color.cinc_light_blue);
                    button.setButtonSize(FloatingActionButton.SIZE_MINI);
                    CincApiClient.getInstance().loadImage(core.photoUrl, context, bitmap -> applyAvatar(button, bitmap));

                    button.setOnClickListener(view -> onAgentClick(core, view));

                    agentMenu.addMenuButton(button);
                }
            } else {
                agentMenu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {}
                });
            }

            agentMenu.setVisibility(View.VISIBLE);

        } else {
            AppUtils.showCustomToast("We were unable to find an agent for this domain. Please contact your agent for further details.",
                    getActivity(), ContextCompat.getColor(getActivity(), R.color.cinc_red));
        }
    }

    /**
     * Only Lead mode gets 18dp black icons and black tab text. In Agent mode all three drawables
     * stay null, so the tabs are left with no left icon.
     */
    void updateFilterIcons() {

        IconDrawable inboxIcon = null;
        IconDrawable sentIcon = null;
        IconDrawable trashIcon = null;
        if(mode == InboxMode.Lead) {
            inboxIcon = new IconDrawable(context, CincIcons.cinc_inbox);
            inboxIcon.sizeDp(18);

            sentIcon = new IconDrawable(context, CincIcons.cinc_sent);
            sentIcon.sizeDp(18);

            trashIcon = new IconDrawable(context, CincIcons.cinc_trash);
            trashIcon.sizeDp(18);

            int color = R.color.cinc_black;

            inboxIcon.colorRes(color);
            sentIcon.colorRes(color);
            trashIcon.colorRes(color);

            inboxRadio.setTextColor(ContextCompat.getColor(getActivity(), color));
            sentRadio.setTextColor(ContextCompat.getColor(getActivity(), color));
            deletedRadio.setTextColor(ContextCompat.getColor(getActivity(), color));
        }
        inboxRadio.setCompoundDrawables(inboxIcon, null, null, null);
        starredRadio.setCompoundDrawables(inboxIcon, null, null, null);
        sentRadio.setCompoundDrawables(sentIcon, null, null, null);
        deletedRadio.setCompoundDrawables(trashIcon, null, null, null);
    }

    /**
     * Opens the composer in Lead mode addressed to the given agent, with the three string fields
     * empty and the flag false.
     */
    void startComposeTo(AgentCore agent) {
        startActivity(ComposeActivity.createRecipientIntent(InboxMode.Lead, agent, "", "", "", false, getActivity()));
    }

    /**
     * Does nothing while a request is running or when signed out. Otherwise it sets loading,
     * refreshes the list so the adapter can reflect the loading state, and requests pageNumber for
     * the current type: Agent mode uses fetchInbox and Lead mode uses fetchInboxV2.
     */
    public void fetchMessages() {

        if (!loading) {
            if (MyAccount.getInstance().isSignedIn()) {
                loading = true;
                messageAdapter.notifyDataSetChanged();

                Response.Listener<JSONObject> successListener = response -> handleMessagesLoaded(response);
                Response.ErrorListener errorListener = error -> handleLoadError(error);
                if (mode == InboxMode.Agent) {
                    CincApiClient.getInstance().fetchInbox(CincMessages.getInstance().currMessageType, String.valueOf(pageNumber), context, successListener, errorListener);
                } else {
                    CincApiClient.getInstance().fetchInboxV2(CincMessages.getInstance().currMessageType, String.valueOf(pageNumber), context, successListener, errorListener);
                }
            }
        }
    }

    /**
     * Rolls the page back so the next scroll retries it: a failed page 3 returns pageNumber to 2,
     * and the next scroll raises it to 3 again, while page 1 stays at 1. It then clears loading
     * and both spinners.
     */
    private void handleLoadError(VolleyError error) {
        AppUtils.showToast("Error while loading messages.", context);
        messageList.removeFooterView(loadingFooter);
        if (pageNumber > 1) {
            pageNumber--;
        }
        loading = false;
        refreshLayout.setRefreshing(false);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Ignores the response object and rebuilds from the singleton's cached list. In dual pane it
     * selects the first message, even after a later page, so the detail pane has content. loading
     * is cleared last, after the list has been rebuilt.
     */
    private void handleMessagesLoaded(JSONObject response) {
        progressBar.setVisibility(View.GONE);
        messageList.removeFooterView(loadingFooter);
        refreshList();
        if(dualPane && messages.size() > 0) {
            if(messageListener != null) {
                messageListener.onMessageSelected(messages.get(0));
                selectMessage(0);
            }
        }
        loading = false;
        refreshLayout.setRefreshing(false);
    }

    /**
     * Lender sites show the app bar and lender label. When the singleton's count for the current
     * type is negative the list reloads from the server; otherwise it is rebuilt from cache. Lead
     * mode reloads agent contacts each time.
     */
    @Override
    public void onResume() {
        super.onResume();

        setHasOptionsMenu(true);
        if(MyAccount.getInstance().getSiteInfo().getIsLenderSite()) {
            appBar.setVisibility(View.VISIBLE);
            lenderLabel.setVisibility(View.VISIBLE);
        } else {
            appBar.setVisibility(View.GONE);
            lenderLabel.setVisibility(View.GONE);
        }

        if(currentTypeCount() < 0) {
            refreshMessages();
        } else {
            refreshList();
        }

        if(mode == InboxMode.Lead) {
            loadAgentContact();
        }
    }

    /**
     * Copies the singleton's cached list for the current type into messages, then updates the
     * adapter and the empty state.
     */
    public void refreshList() {
        messages.clear();
        switch (CincMessages.getInstance().currMessageType) {
            case Inbox:
                messages.addAll(CincMessages.getInstance().inboxMessages);
                break;
            case Starred:
                messages.addAll(CincMessages.getInstance().starredMessages);
                break;
            case Sent:
                messages.addAll(CincMessages.getInstance().sentMessages);
                break;
            case Deleted:
                messages.addAll(CincMessages.getInstance().deletedMessages);
                break;
        }

        messageAdapter.notifyDataSetChanged();
        updateEmptyState();
    }

    /**
     * Any exception during setup is printed and setup stops at that point, so listeners after the
     * failing step are not attached.
     */
    public void setupAdapter() {

        try {

            messageAdapter = new MessageListAdapter(getActivity(), R.layout.inbox_list_item, messages);
            messageList.setAdapter(messageAdapter);
            messageList.removeFooterView(loadingFooter);
            messageList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // Keeps the footer row from selecting anything: with 25 messages and the
                    // footer attached, the footer is position 25, and 25 > 25 is false.
                    if (messages.size() > position) {
                        if(messageListener != null) {
                            messageListener.onMessageSelected(messages.get(position));
                            selectMessage(position);
                            messageAdapter.notifyDataSetChanged();
                        }
                    }

                }
            });
            messageList.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {

                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    /* When sitting at the bottom... */
                    if ((firstVisibleItem + visibleItemCount == totalItemCount &&
                            !loading && messages.size() < currentTypeCount()) && totalItemCount >= 25) {

                        savedFirstPosition = messageList.getFirstVisiblePosition();
                        View v = messageList.getChildAt(0);
                        savedTopOffset = (v == null) ? 0 : v.getTop();

                        messageList.addFooterView(loadingFooter);
                        pageNumber++;
                        fetchMessages();

                    }

                }
            });
        } catch(Exception e) {e.printStackTrace();}
    }

    /**
     * INVISIBLE rather than GONE keeps the empty-state view's space in the layout.
     */
    void updateEmptyState() {
        if(messages.size() == 0) {
            emptyState.setVisibility(View.VISIBLE);
        } else {
            emptyState.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Returns the singleton's count for the current type; onResume treats a negative value as a
     * cue to reload from the server, and onScroll compares it with messages.size().
     */
    private int currentTypeCount() {
        int toReturn = 0;
        switch (CincMessages.getInstance().currMessageType) {
            case Inbox:
                toReturn = CincMessages.getInstance().inboxCount;
                break;
            case Starred:
                toReturn = CincMessages.getInstance().starredCount;
                break;
            case Sent:
                toReturn = CincMessages.getInstance().sentCount;
                break;
            case Deleted:
                toReturn = CincMessages.getInstance().deletedCount;
                break;
        }

        return toReturn;


    }

    /**
     * Sets the flag only on the chosen message; flags on other messages are left as they are.
     */
    private void selectMessage(int index) {
        selectedIndex = index;
        messages.get(index).selected = true;
        messageAdapter.notifyDataSetChanged();
    }

    /**
     * Anything receiving selections must also be a CommunicationActivity.CommunicationHost.
     */
    public interface MessageSelectListener extends CommunicationActivity.CommunicationHost {
        void onMessageSelected(Message message);
    }

}
