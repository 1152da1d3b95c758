/*
 * Shows one inbox message, held in CincMessages.getInstance().currentMessage, and offers delete
 * and reply actions for it. On resume the fragment either renders that message directly or, when
 * its fromMDID is empty, first fetches it from the server, replaces currentMessage with the parsed
 * result and then renders it. Rendering fills the header texts and shows the body as plain text
 * for "text" messages or as HTML in a WebView otherwise. It also asks the server to mark an unread
 * message read. The InboxMode, restored from saved state or arguments, decides whether the sender
 * name opens the lead and is passed on to the reply screen.
 */
package com.syvalix.inbox.controllers;

import com.syvalix.cincagent.R;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import ui.widget.icons.font.AppIcons;
import com.syvalix.cincnetworking.CincApiClient;
import com.syvalix.core.account.MyAccount;
import com.syvalix.core.communications.CincMessages;
import com.syvalix.core.communications.Message;
import com.syvalix.core.leads.Lead;
import com.syvalix.nucleus.utils.AppUtils;
import com.syvalix.realm_utils.RealmJsonParser;
import com.fullstory.instrumentation.InstrumentInjector;
import com.joanzapata.iconify.IconDrawable;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.net.URLEncoder;

import org.json.JSONObject;

public class InboxDetailFragment extends Fragment {

    View rootView;
    TextView nameText, dateText, subjectText, messageText;
    WebView webView;
    Toolbar toolbar;
    /**
     * When true, the toolbar shows the detail menu and routes its clicks to handleMenuItem. When
     * false, the toolbar is hidden and a successful delete navigates back.
     */
    Boolean showMenu = false;

    /**
     * Used when neither saved state nor arguments give a mode; it is saved and restored as its
     * ordinal.
     */
    InboxListFragment.InboxMode mode = InboxListFragment.InboxMode.Agent;

    /**
     * Fetches the message by the ID of the current message. On success the parsed Message replaces
     * currentMessage before showMessage reads it, and a null body leaves the view unchanged. Parse
     * failures are only logged, and network errors show a toast.
     */
    private void loadMessage() {
        CincApiClient.getInstance().getMessage(CincMessages.getInstance().currentMessage.messageID, getActivity(),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        try {
                            if(jsonObject != null){
                                CincMessages.getInstance().currentMessage = RealmJsonParser.fromJson(jsonObject, Message.class);
                                showMessage();
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        AppUtils.showToast("Unable to load message", getActivity());
                    }
                });
    }

    private void showMessage() {
        try {
            final Message message = CincMessages.getInstance().currentMessage;

            // Important senders get a highlighted name marked clickable; others get the default
            // color.
            if (message.isImportant) {
                nameText.setTextColor(getResources().getColor(R.color.important_name));
                nameText.setClickable(true);
            } else {
                nameText.setTextColor(getResources().getColor(R.color.default_name));
                nameText.setClickable(false);
            }

            nameText.setText("Name: " + message.fromName);
            getActivity().setTitle(message.fromName);

            // In Agent mode the sender name opens the lead screen through the com.syvalix.viewlead
            // action, except when the sender MDID is "noreply". The click itself does nothing when
            // the MDID is empty.
            if (mode == InboxListFragment.InboxMode.Agent && !message.fromMDID.equals("noreply")) {
                nameText.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        if (message.fromMDID.length() != 0) {
                            Intent intent = new Intent("com.syvalix.viewlead");
                            intent.putExtra("mdid", message.fromMDID);
                            startActivity(intent);
                        }
                    }
                });
            }

            // A null readTime or the "1900-01-01T00:00:00" placeholder means the lead has not read
            // the message.
            String readTime = message.readTime;
            String readDate = "(Unread by lead)";
            if(readTime != null && !readTime.equals("1900-01-01T00:00:00"))
                readDate = "(read by lead " + AppUtils.formatDateTime(message.readTime, true, true) + ")";

            // Sent and read times both go through AppUtils.formatDateTime with the same flags, so
            // the line reads "Date: <sent> (read by lead <read>)" or ends with "(Unread by lead)".
            dateText.setText("Date: " + AppUtils.formatDateTime(message.sentTime, true, true) + " " + readDate);
            subjectText.setText("Subject: " + message.subject);

            // Text messages show their body in messageText and hide both the WebView and the
            // subject line. Every other type hides messageText and renders the body as HTML in the
            // WebView.
            if (message.messageType.equals("text")) {
                webView.setVisibility(View.GONE);
                subjectText.setVisibility(View.GONE);
                messageText.setText(message.message);
            } else {
                messageText.setVisibility(View.GONE);
                // loadData takes percent-encoded content. URLEncoder turns spaces into '+', which
                // the replace turns back into spaces, while a literal '+' in the body was already
                // encoded as %2B and survives.
                String summary = URLEncoder.encode(message.message, "utf-8").replaceAll("\\+", " ");
                InstrumentInjector.trackWebView(webView);
			    webView.loadData(summary, "text/html", "utf-8");
			    InstrumentInjector.setWebViewClient(webView, new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                        Uri uri = request.getUrl();
                        if(uri.toString().contains("cincagent://")){
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(uri);
                            if (getActivity() != null && intent.resolveActivity(getActivity().getPackageManager()) != null) {
                                startActivity(intent);
                                return true;
                            }
                        }
                        return super.shouldOverrideUrlLoading(view, request);
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        if (url.contains("cincagent://")) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(url));
                            intent.putExtra("source", "link");
                            if (getActivity() != null && intent.resolveActivity(getActivity().getPackageManager()) != null) {
                                startActivity(intent);
                                return true;
                            }
                        }
                        return super.shouldOverrideUrlLoading(view, url);
                    }
				});

            }
            // The server is told only while the in-memory flag says unread. A failed call leaves
            // the flag set, so the next showMessage tries again.
            if (message.unread) {
                CincApiClient.getInstance().readMessage(CincMessages.getInstance().currentMessage.messageID,
                        getActivity(), new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject jsonObject) {
                                message.unread = false; // mark in-memory message as read
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // Do nothing, fail quietly
                            }
                        });
            }
        } catch (Exception ex) {
            // URLEncoder.encode with a charset name declares UnsupportedEncodingException. Any
            // exception here is only logged, leaving the views filled up to the step that failed.
            ex.printStackTrace();
        }

    }

    /**
     * Home goes back, delete asks for confirmation first, and reply opens the compose screen. The
     * message is captured in a final local before the dialog, so the delete callback acts on the
     * message shown when the item was tapped even if currentMessage changes later.
     */
    protected void handleMenuItem(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            getActivity().onBackPressed();
            return;
        }

        final Message message = CincMessages.getInstance().currentMessage;

        if (id == R.id.action_delete) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
            dialogBuilder.setTitle("Delete Message");
            dialogBuilder.setMessage("Are you sure you want to delete this message?");
            dialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                }
            });
            dialogBuilder.setPositiveButton("Delete", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    CincApiClient.getInstance().deleteMessage(message.messageID, getActivity(),
                            new Response.Listener<JSONObject>() {
                                @Override
                                public void onResponse(JSONObject jsonObject) {
                                    AppUtils.showToast("Message deleted!", getActivity());
                                    // Reset cached data
                                    CincMessages.getInstance().deletedCount = -1;
                                    // Setting deletedCount to -1 resets that cached count. The
                                    // message is removed from the inbox or sent list matching the
                                    // current view; for other message types both lists stay
                                    // unchanged.
                                    if(CincMessages.getInstance().currMessageType == CincMessages.MessageType.Inbox){
                                        CincMessages.getInstance().inboxMessages.remove(message);
                                    } else if(CincMessages.getInstance().currMessageType == CincMessages.MessageType.Sent){
                                        CincMessages.getInstance().sentMessages.remove(message);
                                    }
                                    // Only a fragment without its own toolbar menu leaves the
                                    // screen after deleting, and only while still attached to an
                                    // activity.
                                    if(!showMenu && getActivity() != null){
                                        getActivity().onBackPressed();
                                    }
                                }
                            },
                            new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    AppUtils.showToast("Failed to delete message", getActivity());
                                }
                            });
                }
            });
            dialogBuilder.create().show();
        }

        // Reply button
        if (id == R.id.action_reply) {
            // Determine lead name and MDID for lead that will be recipient of new message
            Lead lead = new Lead();
            // For Sent messages, and Deleted messages whose toMDID is not the account's own MDID, the
            // reply goes to the "to" fields; every other case replies to the sender.
            if (CincMessages.getInstance().currMessageType == CincMessages.MessageType.Sent
                    || (CincMessages.getInstance().currMessageType == CincMessages.MessageType.Deleted && !message.toMDID.equals(MyAccount.getInstance().getMDID()))) {
                // Lead is message destination
                lead.firstName = message.toName;
                // The whole display name goes into firstName with an empty lastName. Example: a
                // message in the Sent view addressed to a lead replies to its toName and toMDID,
                // while the same message seen in Deleted with toMDID equal to the agent's own MDID
                // replies to fromName instead.
                lead.lastName = "";
                lead.mdid = message.toMDID;
            } else {
                // Lead is message source
                lead.firstName = message.fromName;
                lead.lastName = "";
                lead.mdid = message.fromMDID;
            }

            Intent newMessageIntent = ComposeActivity.createRecipientIntent(mode, lead, message.subject, "", "", true, getActivity());
            // Determine whether to reply to a text or email
            if (message.messageType.equals("text")) {
                // isText is passed as the string "1" or "0", not as a boolean.
                newMessageIntent.putExtra("isText", "1");
            } else {
                newMessageIntent.putExtra("isText", "0");
            }
            // Add in subject line for compose screen to display
            newMessageIntent.putExtra("Subject", message.subject);
            // The compose screen receives the mode as its ordinal, the same encoding onCreate
            // reads back.
            newMessageIntent.putExtra("mode", mode.ordinal());
            startActivity(newMessageIntent);

        }
    }

    /**
     * The mode comes from saved state first, else from arguments, as an InboxMode ordinal.
     * Bundle.getInt returns 0 when the key is absent, which selects the first constant; an ordinal
     * outside the enum's range throws.
     */
    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Needed so onPrepareOptionsMenu is called to color the delete and reply icons.
        setHasOptionsMenu(true);

        if (savedInstanceState != null) {
            mode = InboxListFragment.InboxMode.values()[savedInstanceState.getInt("mode")];
        } else
        {
            if (getArguments() != null) {
                mode = InboxListFragment.InboxMode.values()[getArguments().getInt("mode")];
            }
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without a parent, so no container layout params apply. The WebView gets zoom
        // controls and is denied file and content URL access.
        rootView = inflater.inflate(R.layout.fragment_inbox_detail, null);
        nameText = (TextView) rootView.findViewById(R.id.name_text);
        dateText = (TextView) rootView.findViewById(R.id.date_text);
        subjectText = (TextView) rootView.findViewById(R.id.subject_text);
        messageText = (TextView) rootView.findViewById(R.id.message_text);
        webView = (WebView) rootView.findViewById(R.id.message_web_view);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setAllowContentAccess(false);

        toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
        if(showMenu){
            toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    handleMenuItem(item);
                    return true;
                }
            });
            toolbar.inflateMenu(R.menu.menu_inbox_detail);
        } else {
            toolbar.setVisibility(View.GONE);
        }


        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    // Set trash and reply icon colors
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // get color value contained in style overwritten at runtime
        int[] attrs = new int[]{R.attr.menuIconColor};
        // menuIconColor is read as a color resource ID so that it can be passed to colorRes; when
        // the theme lacks the attribute, default_name is used. The TypedArray must be recycled
        // after reading.
        TypedArray ta = getActivity().obtainStyledAttributes(attrs);
        int color = ta.getResourceId(0, R.color.default_name);

        ta.recycle();
        InstrumentInjector.log_i("InboxDetailFragment", "color is " + color);

        // set icons to proper color
        MenuItem item = menu.findItem(R.id.action_delete);
        // Either item may be absent from the menu being prepared, so each is null-checked.
        if(item != null) {
            item.setIcon(new IconDrawable(getActivity(), AppIcons.cinc_trash).colorRes(color).actionBarSize());
        }

        item = menu.findItem(R.id.action_reply);
        if(item != null) {
            item.setIcon(new IconDrawable(getActivity(), AppIcons.cinc_reply).colorRes(color).actionBarSize());
        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        // An empty fromMDID triggers a server fetch that replaces currentMessage before rendering;
        // otherwise the cached message is shown directly. Either way rendering runs on every
        // resume.
        if(CincMessages.getInstance().currentMessage.fromMDID.isEmpty()){
            loadMessage();
        } else {
            showMessage();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored as an ordinal for onCreate to restore.
        outState.putInt("mode", mode.ordinal());
    }
}
