/*
 * Shows one conversation stored in Realm, keeps it in step with the server, and lets the user send
 * text with photo or property attachments. onCreate reads the conversation DID and display flags
 * from the arguments, and onCreateView builds the views and starts a forced fetch. onStart
 * registers Realm change listeners on the conversation's messages and members, and onStop removes
 * them; the adapters read those live results directly, so onStart must have run before the lists
 * are laid out. A sent message is first stored locally under a temporary DID, and
 * SendMessageListener replaces it with the server's copy when the reply arrives. Gallery and
 * camera photos are handed to SharePhotoFragment, while properties queue in pendingAttachments
 * until the next send.
 */
package com.syvalix.inbox.controllers;

import com.syvalix.cincagent.R;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.format.DateUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.toolbox.NetworkImageView;
import com.syvalix.cincnetworking.CincApiClient;
import com.syvalix.cincnetworking.NetworkCircleImageView;
import com.syvalix.cincnetworking.RequestManager;
import com.syvalix.core.account.MyAccount;
import com.syvalix.core.communications.Conversation;
import com.syvalix.core.communications.ConversationAttachment;
import com.syvalix.core.communications.ConversationMember;
import com.syvalix.core.communications.ConversationMessage;
import com.syvalix.nucleus.utils.AppUtils;
import com.syvalix.realm_utils.RealmFragment;
import com.fullstory.instrumentation.InstrumentInjector;
import com.google.android.material.snackbar.Snackbar;
import com.joanzapata.iconify.Iconify;
import com.joanzapata.iconify.widget.IconTextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import static android.app.Activity.RESULT_OK;

public class ConversationFragment extends RealmFragment {
    /**
     * Request codes shared by the permission and activity-result handlers. The first two are used
     * only for permission requests (gallery and camera), the middle two only for the camera and
     * chooser results, and the last for SharePropertyActivity.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 4000;
    private static final int REQUEST_IMAGE_CAPTURE = 4001;
    private static final int REQUEST_TAKE_PHOTO = 4002;
    private static final int REQUEST_PICK_IMAGE = 4003;
    private static final int REQUEST_ATTACH_PROPERTY = 4004;

    /**
     * Set from the arguments in onCreate and replaced by loadConversation; every query, API call
     * and camera file name is built from it.
     */
    String conversationDID;

    /**
     * Live Realm results assigned in onStart and loadConversation, and still null before the first
     * onStart. MessageAdapter reads positions straight from messages, so both must be assigned
     * before the list is laid out.
     */
    RealmResults<ConversationMessage> messages;
    RealmResults<ConversationMember> members;

    LinearLayout memberAvatars;

    RecyclerView messageList;
    @SuppressWarnings("WeakerAccess")
    MessageAdapter messageAdapter;
    @SuppressWarnings("WeakerAccess")
    EditText messageInput;
    TextView sendButton;
    IconTextView attachToggle;

    SwipeRefreshLayout refreshLayout;
    LinearLayoutCompat attachmentOptions;
    Button galleryButton;
    Button cameraButton;
    Button propertyButton;
    RecyclerView propertyList;
    PropertyAdapter propertyAdapter;
    /**
     * Sent messages not yet confirmed by the server, keyed by temporary DID in insertion order.
     * sendMessage adds to it and SendMessageListener removes on success; a failed send leaves its
     * entry here.
     */
    LinkedHashMap<String, ConversationMessage> pendingMessages = new LinkedHashMap<>();
    RelativeLayout attachmentContainer;

    /**
     * Path of the file the camera app writes into. It is saved in onSaveInstanceState and restored
     * in onCreate, so the REQUEST_TAKE_PHOTO result can still find the file if the fragment was
     * recreated while the camera ran.
     */
    public String photoPath;

    Toolbar toolbar;

    /**
     * Attachments queued for the next message and shown by PropertyAdapter. sendMessage copies
     * them into the outgoing message and then clears the list.
     */
    ArrayList<ConversationAttachment> pendingAttachments = new ArrayList<>();
    @SuppressWarnings("WeakerAccess")
    PropertyAttachmentCallback propertyCallback;
    /**
     * Id of the parent view the fragment was inflated into. Photo results replace this fragment
     * inside it with SharePhotoFragment, and it stays 0 when onCreateView gets no container.
     */
    private int containerId;
    /**
     * Read by pull-to-refresh, which ignores the gesture while this is true. Within this class it
     * only becomes true through the public setLoading(true).
     */
    boolean loading = false;
    boolean allowPropertyAttachments = false;
    boolean hideMenuOption = false;
    boolean displayBackArrow = true;

    /**
     * Defaults are no property attachments, menu shown and back arrow shown.
     */
    public static ConversationFragment newInstance(String conversationDid) {
        return newInstance(conversationDid,false);
    }

    public static ConversationFragment newInstance(String conversationDid, boolean allowPropertyAttachments) {
        return newInstance(conversationDid, allowPropertyAttachments, false, true);
    }

    /**
     * The values travel in the argument Bundle so they survive fragment recreation. onCreate reads
     * them back under the same four keys.
     */
    public static ConversationFragment newInstance(String conversationDid, boolean allowPropertyAttachments, boolean hideMenuOption, boolean displayBackArrow) {
        Bundle args = new Bundle();
        args.putString("conversationDID",conversationDid);
        args.putBoolean("allowPropertyAttachments",allowPropertyAttachments);
        args.putBoolean("hideMenuOption", hideMenuOption);
        args.putBoolean("displayBackArrow", displayBackArrow);

        ConversationFragment fragment = new ConversationFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Android recreates fragments through this no-argument constructor. Callers use newInstance,
     * because onCreate expects the arguments to be present.
     */
    public ConversationFragment() {

    }

    /**
     * Hooks the host supplies for property attachments. attachProperties gets each fetched
     * message's non-empty attachments array while saveMessages' write transaction is open.
     * getPropertyTitle returns the string loaded as a pending tile's image, and createPropertyView
     * builds the view placed in a message's attachment tile.
     */
    public interface PropertyAttachmentCallback {
        void attachProperties(JSONArray propertyObject);
        String getPropertyTitle(String pdid);
        View createPropertyView(ViewGroup container, String pdid);
    }

    /**
     * On every change to the conversation's messages, redraws and scrolls to the newest one, then
     * sends the DIDs of all messages still marked unread in one markMessagesRead call. Replies and
     * errors are both ignored, and nothing runs until the view exists and messageAdapter is set.
     */
    private RealmChangeListener<RealmResults<ConversationMessage>> messagesListener = new RealmChangeListener<RealmResults<ConversationMessage>>() {
        @Override
        public void onChange(@NonNull RealmResults<ConversationMessage> element) {
            if (messageAdapter != null) {
                messageAdapter.refreshAndScroll();

                // Mark any unread messages as read
                RealmResults<ConversationMessage> unreadMessages = element.where().equalTo("read",false).findAll();
                // With no unread messages no request is made.
                if (unreadMessages.size() > 0) {
                    ArrayList<String> messagesDIDs = new ArrayList<>();
                    for (ConversationMessage message : unreadMessages) {
                        messagesDIDs.add(message.getConversationMessageDID());
                    }

                    CincApiClient.getInstance().markMessagesRead(conversationDID, messagesDIDs,
                            getActivity(), new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(@NonNull JSONObject response) {
                            // don't care
                        }
                    }, new CincApiClient.RequestErrorListener() {
                        @Override
                        public void onError(String s, String s1) {
                            // don't care
                        }
                    });
                }
            }
        }
    };

    /**
     * Any change to the member results (added, removed or edited) rebuilds the avatar row from
     * scratch.
     */
    private RealmChangeListener<RealmResults<ConversationMember>> membersListener = new RealmChangeListener<RealmResults<ConversationMember>>() {
        @Override
        public void onChange(@NonNull RealmResults<ConversationMember> element) {
            refreshMemberAvatars();
        }
    };

    // Loading Views
    public void setLoading(boolean loading) {
        // Records the flag and mirrors it on the spinner once the layout exists; before
        // onCreateView only the flag changes. Showing is posted to the view's queue and runs
        // later, while hiding happens at once.
        this.loading = loading;
        if (refreshLayout != null) {
            if (loading) {
                refreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.setRefreshing(true);
                    }
                });

            } else {
                refreshLayout.setRefreshing(false);
            }
        }
    }

    /**
     * Fetches the conversation's messages unless a recent fetch makes it unnecessary. When the
     * fragment is attached and forceUpdate is false, it compares now with the time stored under
     * "myProps" in the "refresh" preferences and returns early within 300000 ms (5 minutes). When
     * the fragment is not attached the check is skipped and the fetch always runs.
     */
    private void loadMessages(boolean forceUpdate) {
        // Check the last load time stored in the shared prefs first
        if (isAdded()) {
            SharedPreferences prefs = getActivity().getSharedPreferences("refresh",0);
            Long lastLoadTime = prefs.getLong("myProps",0L);

            Long currentTS = System.currentTimeMillis();
            // Worked case: a stored time of 1,000,000 and now 1,200,000 gives 1,200,000 <
            // 1,300,000, so an unforced call stops here. At 1,400,000 it fetches.
            if (currentTS < (lastLoadTime + 300000) && !forceUpdate) { //Refresh every 5 mins unless forced
                setLoading(false);

                return;
            }
        }

        // On success the whole array goes to saveMessages in one transaction, then the spinner is
        // cleared. On failure the spinner is cleared and the error logged, leaving stored messages
        // untouched.
        CincApiClient.getInstance().fetchConversationMessages(conversationDID, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(@NonNull final JSONArray response) {
                // replace this conversation's stored copies in the same transaction as the save
                saveMessages(response);

                setLoading(false);

                // Jumps to the last adapter position, which holds the newest message once the
                // saved rows are in the results.
                messageList.scrollToPosition(messageList.getAdapter().getItemCount() - 1);
            }
        },
        new Response.ErrorListener() {
            @Override
            public void onErrorResponse(@NonNull VolleyError error) {
                setLoading(false);
                InstrumentInjector.log_e("ConversationFragment", "loadMessages - ***FAILURE***",error);
            }
        });
    }

    /**
     * Starts the given activity with the conversation DID under request code 1100.
     * onActivityResult has no branch for 1100, so its result is only logged.
     */
    public void openActivity(Class pClass) {
        Intent intent = new Intent(getActivity(),pClass);
        intent.putExtra("conversationDID",conversationDID);
        startActivityForResult(intent,1100);
    }
    /**
     * Must be set before property attachments are bound. PropertyAdapter calls it without a null
     * check, unlike saveMessages and AttachmentAdapter.
     */
    public void setPropertyCallback(PropertyAttachmentCallback callback) {
        propertyCallback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are read unchecked, so a fragment created without newInstance has none and
        // fails here.
        Bundle args = getArguments();
        conversationDID = args.getString("conversationDID","");
        allowPropertyAttachments = args.getBoolean("allowPropertyAttachments",false);
        hideMenuOption = args.getBoolean("hideMenuOption", false);
        displayBackArrow = args.getBoolean("displayBackArrow", true);
        // Only a recreated fragment has a saved state; a fresh one leaves photoPath null until
        // openCamera sets it.
        if (savedInstanceState != null) {
            photoPath = savedInstanceState.getString("photoPath");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("photoPath", photoPath);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Called only when setHasOptionsMenu(true) ran in onCreateView, which happens when
        // hideMenuOption is false.
        inflater.inflate(R.menu.menu_conversation, menu);
    }

    /**
     * Inflates the layout, wires every control and ends with a forced fetch. isRoot is true when
     * the container is the drawer layout, and then the up arrow is hidden.
     */
    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        boolean isRoot = false;

        if (container != null) {
            containerId = container.getId();
            isRoot = container.getId() == R.id.drawer_layout;
        }

        View view = inflater.inflate(R.layout.fragment_conversation, container, false);

        // Toolbar
        toolbar = (Toolbar)view.findViewById(R.id.toolbar);
        if (getActivity() instanceof AppCompatActivity) {
            AppCompatActivity activity = (AppCompatActivity) getActivity();
            activity.setSupportActionBar(toolbar);
            ActionBar actionBar = activity.getSupportActionBar();
            // When displayBackArrow is false the action bar's up setting is left as it was.
            if (actionBar != null && displayBackArrow) {
                actionBar.setDisplayHomeAsUpEnabled(!isRoot);
            }
            // The navigation icon always defers to the activity's back handling, whether or not
            // the up arrow is shown.
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getActivity().onBackPressed();
                }
            });
        }

        // Member Avatars
        memberAvatars = (LinearLayout)view.findViewById(R.id.member_avatars);
        // On first creation members is still null because onStart has not run, so this only clears
        // the row. The call in onResume fills it.
        refreshMemberAvatars();

        // Message List
        messageList = (RecyclerView)view.findViewById(R.id.message_list);
        // The adapter reads the messages results assigned in onStart, which runs after this
        // method.
        messageAdapter = new MessageAdapter();
        // Set up list params
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        messageList.setLayoutManager(layoutManager);
        messageList.setAdapter(messageAdapter);

        refreshLayout = (SwipeRefreshLayout)view.findViewById(R.id.swiperefresh);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // While loading is true the gesture is ignored and the spinner keeps its state.
                // Otherwise the spinner is hidden at once and a forced fetch bypasses the 5-minute
                // throttle.
                if (!loading) {
                    refreshLayout.setRefreshing(false);
                    loadMessages(true);
                }
            }
        });

        // Send the message from the keyboard's send action
        messageInput = (EditText) view.findViewById(R.id.message_input);
        // Same path as the send button, via editorActionListener.
        messageInput.setOnEditorActionListener(editorActionListener);

        // The press on send triggers submitting the conversation message
        sendButton = (TextView)view.findViewById(R.id.send_button);
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendMessage();
            }
        });

        attachToggle = (IconTextView)view.findViewById(R.id.attach_button);
        attachToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the options row. attachmentOptions is read at click time, so assigning
                // it a few lines below this listener works.
                updateAttachButton(attachmentOptions.getVisibility() != View.VISIBLE);
            }
        });
        attachmentOptions = (LinearLayoutCompat)view.findViewById(R.id.attachment_options);

        galleryButton = (Button)view.findViewById(R.id.gallery_button);
        galleryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Granted: opens the picker. If a rationale is due, an indefinite snackbar asks
                // before requesting; otherwise the permission is requested directly. The answer
                // arrives in onRequestPermissionsResult under REQUEST_EXTERNAL_STORAGE.
                if (ContextCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    openGallery();
                } else {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                            Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        Snackbar snackbar = Snackbar.make(refreshLayout, "We need permission to show your photos.", Snackbar.LENGTH_INDEFINITE);
                        snackbar.setAction("Ok", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_EXTERNAL_STORAGE);
                            }
                        });
                        snackbar.show();
                    } else {
                        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_EXTERNAL_STORAGE);
                    }
                }
            }
        });

        cameraButton = (Button)view.findViewById(R.id.camera_button);
        // The camera button appears only when the device reports a camera. Its write-storage
        // permission is requested under REQUEST_IMAGE_CAPTURE, which onRequestPermissionsResult
        // maps back to openCamera.
        if (getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            cameraButton.setVisibility(View.VISIBLE);
            cameraButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ContextCompat.checkSelfPermission(getActivity(),
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        openCamera();
                    } else {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            Snackbar snackbar = Snackbar.make(refreshLayout, "We need access to save the photo you take to your device.", Snackbar.LENGTH_INDEFINITE);
                            snackbar.setAction("Ok", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_IMAGE_CAPTURE);
                                }
                            });
                            snackbar.show();
                        } else {
                            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_IMAGE_CAPTURE);
                        }
                    }
                }
            });
        } else {
            cameraButton.setVisibility(View.GONE);
        }

        propertyButton = (Button)view.findViewById(R.id.property_button);
        // The row's weight sum is 3 with the property button shown and 2 with it hidden, whether
        // or not the camera button is visible.
        if (allowPropertyAttachments) {
            attachmentOptions.setWeightSum(3);

            propertyButton.setVisibility(View.VISIBLE);
            propertyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // SharePropertyActivity answers under REQUEST_ATTACH_PROPERTY with a "pdids"
                    // string array, which onActivityResult turns into pending attachments.
                    Intent intent = new Intent(getActivity(),SharePropertyActivity.class);
                    intent.putExtra("conversationDID",conversationDID);

                    startActivityForResult(intent,REQUEST_ATTACH_PROPERTY);
                }
            });
        } else {
            attachmentOptions.setWeightSum(2);
            propertyButton.setVisibility(View.GONE);
        }

        attachmentContainer = (RelativeLayout)view.findViewById(R.id.attachment_container);
        LinearLayoutCompat attachmentToolbar = (LinearLayoutCompat)view.findViewById(R.id.attachment_toolbar);
        View closeButton = view.findViewById(R.id.close_attachments_button);
        // Closing only hides the strip. pendingAttachments keeps its items, and they are still
        // sent with the next message.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                attachmentContainer.setVisibility(View.GONE);
            }
        });

        // Horizontal strip of the queued attachments, backed by pendingAttachments through
        // PropertyAdapter.
        propertyList = (RecyclerView)view.findViewById(R.id.attached_properties);
        propertyAdapter = new PropertyAdapter();
        // Set up list params
        LinearLayoutManager propertyListLayoutManager = new LinearLayoutManager(getActivity(),RecyclerView.HORIZONTAL,false);
        propertyList.setLayoutManager(propertyListLayoutManager);
        propertyList.setAdapter(propertyAdapter);

        // With hideMenuOption the in-layout menu view is hidden and no options menu is requested;
        // otherwise onCreateOptionsMenu inflates menu_conversation.
        if (hideMenuOption) {
            view.findViewById(R.id.menu).setVisibility(View.GONE);
        } else {
            setHasOptionsMenu(true);
        }

        // Each creation of the view fetches regardless of the throttle, while onResume right after
        // it runs the throttled check.
        loadMessages(true);

        return view;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            // Denying storage hides the whole attach toggle and the options row, so the gallery
            // cannot be reached again from this view.
            case REQUEST_EXTERNAL_STORAGE: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openGallery();
                } else {
                    attachToggle.setVisibility(View.GONE);
                    attachmentOptions.setVisibility(View.GONE);
                }
                break;
            }
            // Denying the camera permission hides only the camera button and closes the options
            // row; the gallery stays available.
            case REQUEST_IMAGE_CAPTURE: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCamera();
                } else {
                    cameraButton.setVisibility(View.GONE);
                    attachmentOptions.setVisibility(View.GONE);
                }
                break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Dispatches on the request code: 2000 redraws avatars, REQUEST_ATTACH_PROPERTY queues
        // properties, and the two photo codes open SharePhotoFragment. Any other code only reaches
        // the log and the super call.
        InstrumentInjector.log_d("ConversationFragment", "onActivityResult() called with: requestCode = [" + requestCode + "], resultCode = [" + resultCode + "], data = [" + data + "]");
        super.onActivityResult(requestCode,resultCode,data);

        if (requestCode == 2000 && resultCode == RESULT_OK) {
            refreshMemberAvatars();
        } else if (REQUEST_ATTACH_PROPERTY == requestCode) {
            if (resultCode == RESULT_OK) {
                // An empty or missing array leaves everything as it was, and a canceled result is
                // only logged.
                String pdids[] = data.getStringArrayExtra("pdids");
                if (pdids == null || pdids.length == 0) {
                    return;
                }

                // Closes the options row and shows the strip before the new items are added to it.
                updateAttachButton(false);

                attachmentContainer.setVisibility(View.VISIBLE);

                // Each pdid becomes a new "Property" attachment with no check for duplicates. With
                // "a" already queued and ["a","b"] returned, the list holds three entries.
                for (String pdid : pdids) {
                    ConversationAttachment attachment = new ConversationAttachment("Property",pdid);
                    pendingAttachments.add(attachment);
                }

                propertyAdapter.notifyDataSetChanged();

                messageList.scrollToPosition(messageList.getAdapter().getItemCount());
            } else {
                InstrumentInjector.log_w("ConversationFragment", "Attach Property FAILURE");
            }
        } else if (requestCode == REQUEST_PICK_IMAGE && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }

            // Resolves a file path and loads the full-size bitmap from the picked URI, then passes
            // both to SharePhotoFragment. Any exception, including a missing URI, ends in a
            // snackbar instead.
            try {
                Uri uri = data.getData();

                String imagePath = AppUtils.getFilePathFromUri(uri, getActivity());
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), uri);

                SharePhotoFragment fragment = SharePhotoFragment.newInstance(conversationDID,  bitmap,  imagePath);

                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                // Replaces this fragment in the container it was inflated into; when containerId
                // is 0 there is no such view to hold the new fragment.
                fragmentTransaction.replace(containerId, fragment, "SharePhotoFragment");

                // Adding to the back stack lets back return to this conversation from the share
                // screen.
                fragmentTransaction.addToBackStack("SharePhotoAction");
                fragmentTransaction.commit();
            } catch (Exception e) {
                e.printStackTrace();
                Snackbar.make(refreshLayout, "Could not load the selected photo.", Snackbar.LENGTH_LONG).show();
            }
        } else if (requestCode == REQUEST_TAKE_PHOTO && resultCode == RESULT_OK) {
            // Decodes the camera file at full size with default options. If the file holds no
            // decodable image, decodeFile returns null and that null is what SharePhotoFragment
            // receives.
            BitmapFactory.Options options = new BitmapFactory.Options();
            Bitmap bitmap = BitmapFactory.decodeFile(photoPath, options);

            SharePhotoFragment fragment = SharePhotoFragment.newInstance(conversationDID, bitmap, photoPath);

            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(containerId, fragment, "SharePhotoFragment");

            fragmentTransaction.addToBackStack("SharePhotoAction");
            fragmentTransaction.commit();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // If data exists, check against time sensitive flag and possibly refresh
        loadMessages(false);

        // Member Avatars
        refreshMemberAvatars();

        // onResume sets the activity's title, while loadConversation sets the toolbar's title
        // directly.
        Conversation conversation = Conversation.fetch(conversationDID,realm);
        if (conversation != null) {
            getActivity().setTitle(conversation.getTitle());
        }
    }

    //  Realm management
    @Override
    public void onStart() {
        // Creates the live queries for the current DID and attaches listeners; each must be undone
        // in onStop. The queries are rebuilt on every start.
        super.onStart();

        // set up change listeners
        messages = ConversationMessage.allConversationMessages(realm,conversationDID);
        messages.addChangeListener(messagesListener);

        members = ConversationMember.allConversationMembers(realm,conversationDID);
        members.addChangeListener(membersListener);
    }

    /**
     * Removes both listeners from the same result objects they were added to, then asks the API
     * client to cancel conversation requests before the fragment stops.
     */
    @Override
    public void onStop() {
        messages.removeChangeListener(messagesListener);
        members.removeChangeListener(membersListener);

        CincApiClient.getInstance().cancelConversationRequests();

        super.onStop();
    }

    //  Member Avatar view filling.  Reloads if we come back from adding a member
    public void refreshMemberAvatars() {
        // The row is cleared first, so with null members or a detached fragment it stays empty.
        // Each member gets a circular image with the same 40 dp square size and 8 dp end margin;
        // one params object is shared by all of them.
        memberAvatars.removeAllViews();

        if (members == null) {
            return;
        }

        if (isAdded()) {
            int size = AppUtils.dpToPx(40, getActivity());
            int margin = AppUtils.dpToPx(8, getActivity());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(0, 0, margin, 0);
            for (ConversationMember member : members) {
                NetworkCircleImageView imageView = new NetworkCircleImageView(getActivity());
                imageView.setLayoutParams(params);
                imageView.setImageUrl(AppUtils.normalizeUrl(member.getPhotoUrl()), RequestManager.getInstance(getActivity()).getImageLoader());

                memberAvatars.addView(imageView);
            }
        }
    }

    /**
     * Switches the fragment to another conversation without recreating it. onStart and
     * onCreateView must already have run, because the old results, messageAdapter and toolbar are
     * used unchecked.
     */
    public void loadConversation(String conversationDid) {
        messages.removeChangeListener(messagesListener);
        members.removeChangeListener(membersListener);

        // Listeners come off the old results before the fields are replaced; afterwards those
        // objects could not be reached to remove them, and the previous conversation would keep
        // driving redraws.
        conversationDID = conversationDid;

        messages = ConversationMessage.allConversationMessages(realm,conversationDid);

        // Refresh the list when there are no local messages yet
        if (messages.size() == 0) {
            messageAdapter.refreshAndScroll();
        }

        messages.addChangeListener(messagesListener);

        // A forced fetch, since the throttle timestamp says nothing about this conversation.
        loadMessages(true);

        members = ConversationMember.allConversationMembers(realm, conversationDid);
        members.addChangeListener(membersListener);

        refreshMemberAvatars();

        Conversation conversation = Conversation.fetch(conversationDid,realm);
        if (conversation != null) {
            toolbar.setTitle(conversation.getTitle());
        }
    }

    /**
     * Shows or hides the options row and swaps the toggle between a paperclip and a close icon.
     * Iconify.addIcons must run after setText so the {fa-...} token is rendered as a glyph rather
     * than shown as text.
     */
    @SuppressLint("SetTextI18n")
    private void updateAttachButton(boolean show) {
        if (!show) {
            attachmentOptions.setVisibility(View.GONE);
            attachToggle.setText("{fa-paperclip}");
        } else {
            attachmentOptions.setVisibility(View.VISIBLE);
            attachToggle.setText("{fa-times}");
        }
        Iconify.addIcons(attachToggle);
    }

    /**
     * Does nothing when no activity can take a picture. Otherwise it creates an empty .jpg in the
     * app's external pictures folder, stores its path in photoPath and launches the camera with a
     * FileProvider content URI as the output target.
     */
    private void openCamera() {
        PackageManager pm = getActivity().getPackageManager();
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(pm) != null) {
            try {
                // Create the File where the photo should go
                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
                // The prefix is the DID plus a 15-character timestamp such as "20240101_120000",
                // so it always meets createTempFile's minimum of 3 characters, even with an empty
                // DID.
                File photoFile = File.createTempFile(conversationDID + timeStamp, ".jpg", getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES));
                // Remember the file path for the camera result
                photoPath = photoFile.getAbsolutePath();

                SharedPreferences prefs = getActivity().getSharedPreferences("mainPrefs",android.content.Context.MODE_PRIVATE);
                // The authority comes from "fileProviderAuthority" in "mainPrefs" and falls back
                // to the package name plus ".fileprovider". It must match a provider the app
                // declares, or getUriForFile rejects the file.
                String authority = prefs.getString("fileProviderAuthority",getActivity().getPackageName() + ".fileprovider");

                Uri photoURI = FileProvider.getUriForFile(getActivity(),
                        authority,
                        photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, REQUEST_TAKE_PHOTO);
            } catch (IOException ex) {
                // Error occurred while creating the File
                ex.printStackTrace();
                Snackbar.make(refreshLayout, "Could not prepare a file for the photo.", Snackbar.LENGTH_LONG).show();
            }

        }
    }

    /**
     * Offers every app that can pick an image, through a chooser; the choice comes back under
     * REQUEST_PICK_IMAGE.
     */
    private void openGallery(){
        Intent galleryIntent = new Intent();
        galleryIntent.setType("image/*");
        galleryIntent.setAction(Intent.ACTION_PICK);

        Intent intent = Intent.createChooser(galleryIntent, getString(R.string.choose_picture));
        startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    /**
     * Shows the message locally first, then posts it. An empty body stops here, so queued
     * attachments are never sent alone; the body is not trimmed, so a body of only spaces is sent.
     */
    private void sendMessage() {
        String body = messageInput.getText().toString();

        if (body.isEmpty()) {
            sendButton.setClickable(true);
            return;
        }

        // clear out the views
        messageInput.setText("");
        // Hides the strip, but pendingAttachments is still read below and cleared at the end.
        attachmentContainer.setVisibility(View.GONE);

        // Temporary DID, such as "addConversationMessage1700000000000". saveMessages keeps rows
        // with this prefix, and SendMessageListener deletes the row by this exact value once the
        // server replies.
        final String conversationMessageDID = "addConversationMessage" + String.valueOf(System.currentTimeMillis());

        final ConversationMessage message = new ConversationMessage(conversationDID,conversationMessageDID,body);
        message.setAttachments(new RealmList<ConversationAttachment>());
        message.getAttachments().addAll(pendingAttachments);

        // The local copy is written synchronously, so the redraw below already includes it.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(@NonNull Realm realm) {
                realm.copyToRealm(message);
            }
        });

        pendingMessages.put(conversationMessageDID,message);

        if (messageAdapter != null) {
            messageAdapter.refreshAndScroll();
        }

        final String mdid = MyAccount.getInstance().getMDID();
        final String userDID = MyAccount.getInstance().getUserDID();

        // On failure the error is only logged; the local copy and its pendingMessages entry
        // remain, and saveMessages keeps the row because of its prefix.
        CincApiClient.getInstance().addConversationMessage(conversationDID,mdid,userDID,body,pendingAttachments,
                getActivity(), new ConversationFragment.SendMessageListener(conversationMessageDID),
                new CincApiClient.RequestErrorListener() {
            @Override
            public void onError(String method, String error) {
                InstrumentInjector.log_i("ConversationFragment", "addConversationMessage - ***FAILURE*** - " + method + " " + error);
            }
        });
        // The attachments went with this message (the request body is built above), so later
        // messages do not send them again.
        pendingAttachments.clear();
        // Empties the strip now that the queue is cleared.
        propertyAdapter.notifyDataSetChanged();
    }

    TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
            boolean returnValue = false;
            // Only the keyboard's send action is consumed. Returning false for other actions
            // leaves them to the default handling.
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendMessage();
                returnValue = true;
            }
            return returnValue;
        }
    };

    /**
     * Carries the temporary DID of one send, so its reply can find and replace that exact local
     * row.
     */
    private class SendMessageListener implements Response.Listener<JSONObject> {
        String messageDid;

        private SendMessageListener(String messageDid) {
            this.messageDid = messageDid;
        }

        /**
         * Must run inside a write transaction. createOrUpdateObjectFromJson upserts by the model's
         * primary key, so a server message already stored is updated rather than duplicated.
         */
        private void saveResponse(JSONObject object, Realm realm) {
            // Delete our local copy
            realm.where(ConversationMessage.class).equalTo("conversationMessageDID",messageDid).findAll().deleteAllFromRealm();

            // save incoming server model
            ConversationMessage saved = realm.createOrUpdateObjectFromJson(ConversationMessage.class, object);

            // Update the conversation model
            Conversation conversation = Conversation.fetch(saved.getConversationDID(),realm);
            // The conversation's summary is updated only when it is stored locally; otherwise only
            // the message is saved.
            if (conversation != null) {
                conversation.setLastMessage(saved.getBody());
                conversation.setLastMessageDT(saved.getCreateDT());
                // The modify time is the device clock at the moment the reply is saved, while the
                // last-message time comes from the server.
                conversation.setModifyDT(new Date(System.currentTimeMillis()));

                realm.insertOrUpdate(conversation);
            }
        }

        @Override
        public void onResponse(@NonNull final JSONObject object) {
            // The entry is removed before the transaction, so it is gone even if saving the reply
            // fails.
            pendingMessages.remove(messageDid);

            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(@NonNull Realm realm) {
                    saveResponse(object, realm);
                }
            });
        }
    }

    /**
     * Replaces the conversation's stored messages with the fetched ones in one transaction. Realm
     * notifies listeners only after commit, so the list never shows the state in between. For
     * example, stored A, B and addConversationMessage123 with A and C fetched leaves A, C and
     * addConversationMessage123.
     */
    private void saveMessages(final JSONArray messages) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(@NonNull Realm realm) {
                // Stored copies of this conversation are removed first. Unsent local copies keep
                // their temporary DIDs and are kept.
                RealmResults<ConversationMessage> stored = ConversationMessage.allConversationMessages(realm, conversationDID).where()
                        .not().beginsWith("conversationMessageDID", "addConversationMessage").findAll();
                for (ConversationMessage message : stored) {
                    // Realm does not cascade deletes, so attachment rows are removed by their
                    // message DID before the messages themselves.
                    realm.where(ConversationAttachment.class).equalTo("conversationMessageDID", message.getConversationMessageDID()).findAll().deleteAllFromRealm();
                }
                stored.deleteAllFromRealm();

                // Every fetched message is written even if it has the same DID as a row just
                // deleted; the deletion only drops messages the server no longer returns.
                realm.createOrUpdateAllFromJson(ConversationMessage.class, messages);

                // See if we got any pdids to attach
                for (int i = 0; i < messages.length(); i++) {
                    JSONObject obj = messages.optJSONObject(i);
                    if (obj != null) {
                        JSONArray array = obj.optJSONArray("attachments");
                        if (array != null && array.length() != 0) {
                            // Each message's array goes to the host separately, so a host sees one
                            // call per message that has attachments.
                            if (propertyCallback != null) {
                                propertyCallback.attachProperties(array);
                            }
                        }
                    }
                }
            }
        });
    }

    private class MessageAdapter extends RecyclerView.Adapter<MessageViewHolder> {

        /**
         * A full redraw, then a scroll to the newest row. The size check avoids scrolling to
         * position -1 on an empty list.
         */
        private void refreshAndScroll() {
            notifyDataSetChanged();

            if (messageAdapter.getItemCount() > 0) {
                messageList.scrollToPosition(messageList.getAdapter().getItemCount() - 1);
            }
        }

        @Override
        public int getItemCount() {
            // Reads the live results directly, so the count follows Realm without a separate copy.
            return messages.size();
        }

        /**
         * Two bit flags: bit 1 means the sender MDID matches the current account
         * (case-insensitive) and bit 2 means the message has attachments. An own photo message
         * gives 1 | 2 = 3; an incoming text gives 0. Distinct types keep separate recycled views
         * per combination.
         */
        @Override
        public int getItemViewType(int position) {
            ConversationMessage message = messages.get(position);
            String currentMDID = MyAccount.getInstance().getMDID();

            boolean outgoing = currentMDID.equalsIgnoreCase(message.getFromMDID());
            boolean hasAttachments = message.hasAttachments();

            int result = 0;
            if (outgoing) {
                result |= 1;
            }

            if (hasAttachments) {
                result |= 2;
            }

            return result;
        }

        @Override
        public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // All four types use one layout; onBindViewHolder gives each direction its look.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_conversation_message, parent, false);
            MessageViewHolder vh = new MessageViewHolder(v);
            return vh;
        }

        @Override
        public void onBindViewHolder(MessageViewHolder holder, int position) {
            ConversationMessage message = messages.get(position);
            int type = getItemViewType(position);

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.bubble.getLayoutParams();

            // The bubble is inset 32 dp on the side away from its sender and gets 4 dp above and
            // below.
            int width = AppUtils.dpToPx(32, getActivity());
            int margin = AppUtils.dpToPx(4, getActivity());

            if ((type & 1) == 1) { // outgoing message
                params.setMargins(width, margin, 0, margin);

                holder.bubble.setLayoutParams(params);

                holder.nameView.setVisibility(View.GONE);
                // INVISIBLE keeps the avatar's space, so outgoing bubbles line up with incoming
                // ones.
                holder.avatar.setVisibility(View.INVISIBLE);

                // Drawables and colors need a Context, so they are applied only while the fragment
                // is attached.
                if (isAdded()) {
                    int[] attrs = new int[]{R.attr.bubbleBackground};
                    TypedArray ta = getActivity().getTheme().obtainStyledAttributes(R.style.AppTheme_NoActionBar, attrs);
                    final Drawable drawable = ContextCompat.getDrawable(getActivity(), ta.getResourceId(0, 0));
                    holder.bubble.setBackground(drawable);
                    ta.recycle();

                    holder.bubble.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.ic_send_bubble_art));
                    holder.bodyView.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));

                    holder.timeView.setTextColor( ContextCompat.getColor(getActivity(), R.color.listItemSubTitleFgSelected));
                }
            } else { // incoming message
                params.setMargins(0, margin, width, margin);

                holder.bubble.setLayoutParams(params);

                // The sender is looked up by user DID; an unknown sender gets an empty name and an
                // empty image URL.
                ConversationMember member = ConversationMember.fetchFromUserDID(message.getFromUserDID(),realm);

                holder.nameView.setVisibility(View.VISIBLE);
                holder.nameView.setText(member == null ? "" : member.getName());

                holder.avatar.setVisibility(View.VISIBLE);
                holder.avatar.setImageUrl(member != null ? member.getPhotoUrl():"", RequestManager.getInstance(getActivity()).getImageLoader());

                holder.bubble.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.ic_receive_bubble_art));
                holder.bodyView.setTextColor(ContextCompat.getColor(getActivity(), R.color.listItemTitleFg));

                holder.timeView.setTextColor( ContextCompat.getColor(getActivity(), R.color.listItemSubTitleFg));
            }

            // Hidden on every bind because holders are reused; only a photo attachment shows it
            // again.
            holder.photo.setVisibility(View.GONE);
            if ((type & 2) == 2) {
                // Update behavior based on attachment type
                ConversationAttachment attachment = message.getAttachments().get(0);
                // Only the first attachment's type is checked, case-insensitively. For properties,
                // all "Property" attachment rows linked to the message's DID are listed, not just
                // the first.
                if (attachment.getType().equalsIgnoreCase("photo")) {
                    String photoUrl = attachment.getValue();

                    holder.photo.setVisibility(View.VISIBLE);
                    photoUrl = photoUrl.isEmpty() ? "https://i.ytimg.com/vi/Xx6t0gmQ_Tw/maxresdefault.jpg" : photoUrl;
                    holder.photo.setImageUrl(photoUrl, RequestManager.getInstance(getActivity()).getImageLoader());

                    holder.attachmentList.setAdapter(null);
                } else if (attachment.getType().equalsIgnoreCase("property")) {
                    // Get all properties
                    RealmResults<ConversationAttachment> attachments = realm.where(ConversationAttachment.class).equalTo("conversationMessageDID",message.getConversationMessageDID()).equalTo("type","Property").findAll();

                    // For each property create a property Item
                    if ((type & 1) == 1) {
                        // The direction chooses the tile art and margins in AttachmentAdapter.
                        holder.attachmentList.setAdapter(new AttachmentAdapter(attachments.subList(0,attachments.size()),Direction.OUTGOING));
                    } else {
                        holder.attachmentList.setAdapter(new AttachmentAdapter(attachments.subList(0,attachments.size()),Direction.INCOMING));
                    }
                } else {
                    holder.attachmentList.setAdapter(null);
                }
            }

            holder.bodyView.setText(message.getBody());

            // Today's messages show a time with AM/PM; older ones show a short date.
            if (message.getModifyDT() != null) {
                if (DateUtils.isToday(message.getModifyDT().getTime())) {
                    holder.timeView.setText(AppUtils.formatTimeAmPm(message.getModifyDT()));
                } else {
                    holder.timeView.setText(AppUtils.formatDateShort(message.getModifyDT(), false));
                }
            }
        }
    }

    private class MessageViewHolder extends RecyclerView.ViewHolder {
        NetworkImageView photo;
        RecyclerView attachmentList;
        TextView bodyView;
        TextView nameView;
        TextView timeView;
        NetworkCircleImageView avatar;
        LinearLayout bubble;

        private MessageViewHolder(View itemView) {
            super(itemView);

            photo = (NetworkImageView)itemView.findViewById(R.id.photo_view);
            nameView = (TextView)itemView.findViewById(R.id.name_view);
            avatar = (NetworkCircleImageView)itemView.findViewById(R.id.avatar);
            bubble = (LinearLayout)itemView.findViewById(R.id.bubble);
            bodyView = (TextView)itemView.findViewById(R.id.body_view);
            timeView = (TextView)itemView.findViewById(R.id.time_view);
            attachmentList = (RecyclerView)itemView.findViewById(R.id.attachment_list);
            // Each message holds a vertical list for its property tiles.
            attachmentList.setLayoutManager(new LinearLayoutManager(getActivity()));
        }
    }

    /**
     * Backs the strip of queued attachments; its items are exactly pendingAttachments.
     */
    private class PropertyAdapter extends RecyclerView.Adapter<ConversationFragment.PropertyViewHolder> {

        @Override
        public ConversationFragment.PropertyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_conversation_tile_property, parent, false);
            ConversationFragment.PropertyViewHolder vh = new ConversationFragment.PropertyViewHolder(v);
            return vh;
        }

        @Override
        public void onBindViewHolder(ConversationFragment.PropertyViewHolder holder, int position) {
            // Only "property" items get an image and a remove action; other items keep the
            // layout's defaults.
            final ConversationAttachment attachment = pendingAttachments.get(position);
            if (attachment.getType().equalsIgnoreCase("property")) {
                // The string the host returns for the pdid is normalized and loaded as the
                // thumbnail URL. An empty string leaves the image unset, and the callback must not
                // return null.
                String title = propertyCallback.getPropertyTitle(attachment.getValue());

                if (!title.isEmpty()) {
                    holder.image.setImageUrl(AppUtils.normalizeUrl(title),RequestManager.getInstance(getActivity()).getImageLoader());
                }

                holder.removeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Removes that exact item and redraws. For example, removing the last of
                        // two items leaves none and hides the strip.
                        if (pendingAttachments.remove(attachment)) {
                            propertyAdapter.notifyDataSetChanged();

                            if (pendingAttachments.size() == 0) {
                                attachmentContainer.setVisibility(View.GONE);
                            }
                        }
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return pendingAttachments.size();
        }
    }

    private class PropertyViewHolder extends RecyclerView.ViewHolder {
        NetworkImageView image;
        IconTextView removeButton;

        private PropertyViewHolder(View itemView) {
            super(itemView);

            image = (NetworkImageView)itemView.findViewById(R.id.property_thumbnail);
            TextView text = (TextView)itemView.findViewById(R.id.property_title);
            removeButton = (IconTextView)itemView.findViewById(R.id.close_button);
        }
    }

    private enum Direction {
        INCOMING,
        OUTGOING;
    }

    /**
     * Lists the property attachments of one message in that message's direction.
     */
    private class AttachmentAdapter extends RecyclerView.Adapter<ConversationFragment.AttachmentViewHolder> {
        List<ConversationAttachment> attachments = new ArrayList<ConversationAttachment>();
        Direction direction = Direction.OUTGOING;

        AttachmentAdapter(List<ConversationAttachment> attachments, Direction direction) {
            this.attachments = attachments;
            this.direction = direction;
        }

        @Override
        public ConversationFragment.AttachmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_conversation_tile_attachment, parent, false);
            ConversationFragment.AttachmentViewHolder vh = new ConversationFragment.AttachmentViewHolder(v);
            return vh;
        }

        @Override
        public void onBindViewHolder(ConversationFragment.AttachmentViewHolder holder, int position) {

            // Outgoing tiles get a 32 dp start inset with 4 dp above and below. Incoming tiles get
            // a 4 dp start inset, a 32 dp end inset and no top margin.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.container.getLayoutParams();

            int width = AppUtils.dpToPx(32, getActivity());
            int margin = AppUtils.dpToPx(4, getActivity());

            if (direction == Direction.OUTGOING) { // outgoing message
                params.setMargins(width, margin, 0, margin);

                holder.container.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.ic_send_attachment_bubble_art));

            } else { // incoming message
                params.setMargins(margin, 0, width, margin);

                holder.container.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.ic_receive_attachment_bubble_art));
            }

            holder.container.setLayoutParams(params);

            // The tile stays empty without a host callback or for types other than property.
            ConversationAttachment attachment = attachments.get(position);
            if (propertyCallback != null) {
                if (attachment.getType().equalsIgnoreCase("property")) {
                    View view = propertyCallback.createPropertyView(holder.container,attachment.getValue());
                    holder.container.addView(view);
                }
            }
        }

        @Override
        public int getItemCount() {
            return attachments.size();
        }
    }

    private class AttachmentViewHolder extends RecyclerView.ViewHolder {
        FrameLayout container;

        private AttachmentViewHolder(View itemView) {
            super(itemView);
            container = (FrameLayout)itemView.findViewById(R.id.attachment_frame);
            // Clipping keeps the host's property view inside the rounded attachment art.
            container.setClipChildren(true);
        }
    }
}
