/*
 * Lists the account's conversations and keeps the list in step with the local Realm database.
 * onStart opens Realm, fills the adapter with detached copies and registers a listener that
 * re-filters the results on each change; onStop removes the listener and closes Realm.
 * loadConversations fetches from the server, throttled by a timestamp in shared preferences. When
 * the layout has a conversation_container, the first conversation opens beside the list as a child
 * ConversationFragment. Push intents, new conversations and a change of the account's GKDID all
 * lead back to opening or reloading conversations.
 */
package com.syvalix.inbox.controllers;

import com.syvalix.cincagent.R;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.VolleyError;
import com.syvalix.cincnetworking.CincApiClient;
import com.syvalix.core.account.MyAccount;
import com.syvalix.core.communications.Conversation;
import com.syvalix.nucleus.utils.AppUtils;
import com.syvalix.nucleus.utils.EmptyStateView;
import com.fullstory.instrumentation.InstrumentInjector;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class MessengerFragment extends Fragment {

   RecyclerView conversationList;

   SwipeRefreshLayout refreshLayout;
   private ProgressDialog progressDialog;

   RealmResults<Conversation> conversations;
   ConversationListAdapter adapter;

   Realm realm;

   /**
    * Set once the push intent's conversation has been opened, and saved in onSaveInstanceState so
    * a recreated fragment does not open it again.
    */
   boolean pushProcessed = false;
   /**
    * Set in onStart when the GKDID differs from the one used for the last fetch, and consumed by
    * the next onResume.
    */
   boolean reloadOnResume = false;

   EmptyStateView emptyState;

   //Master Detail View Items
   MemberViewHolder.OnMemberClickListener conversationSelectedListener;
   FrameLayout conversationContainer;
   ConversationFragment conversationFragment;
   ConversationFragment.PropertyAttachmentCallback conversationListener;
   FloatingActionButton newMessageButton;
   /**
    * DID of the conversation highlighted in the list and shown in the detail pane.
    */
   String selectedDid = "";

   /**
    * GKDID read from MyAccount when the last fetch started, which onStart compares with the
    * current value.
    */
   private String gkDid = "";

   /**
    * Opens the conversation named by a push intent at most once. The host activity must implement
    * OnMemberClickListener. Removing the extra guards against a second open from the same intent,
    * and pushProcessed guards against one after recreation.
    */
   private void handlePendingNewMessage() {

      Intent i = getActivity().getIntent();

      if (i.hasExtra("newMessage") && !pushProcessed) {
         //Open or create new conversation with the DID
         if (i.hasExtra("conversationDID")) {
            if (getActivity() instanceof MemberViewHolder.OnMemberClickListener) {
               String conversationDID = i.getStringExtra("conversationDID");
               ((MemberViewHolder.OnMemberClickListener) getActivity()).onMemberClick(conversationDID);
               i.removeExtra("conversationDID");
               pushProcessed = true;
            }
         }
      }
   }

   /**
    * Called when a fetch succeeds. The dialog is dismissed before the activity check, so it never
    * stays up after a late reply. In two-pane layouts with loadConversation set, the first
    * conversation is selected and shown, reusing an existing CONV_TAG child if one is found. The
    * pending push is handled last, so it can replace that default selection.
    */
   private void onConversationsLoaded(boolean loadConversation, Void result) {
      progressDialog.dismiss();
      if (getActivity() == null) {
         return;
      }

      if (hasConversationContainer() && loadConversation) {
         Conversation conv = adapter.getFirstConversation();
         if (conv != null) {
            selectedDid = conv.getConversationDID();
            adapter.setSelectedDid(selectedDid);
            // No currently opened fragment
            conversationFragment = (ConversationFragment) getChildFragmentManager().findFragmentByTag("CONV_TAG");
            if (conversationFragment == null) {

               conversationFragment = createConversationFragment(conv.getConversationDID());

               FragmentTransaction ft = getChildFragmentManager().beginTransaction();
               ft.replace(R.id.conversation_container, conversationFragment, "CONV_TAG");
               // Allows state loss because this runs from a network callback that can arrive after
               // the fragment's state is saved, where a plain commit would throw.
               ft.commitAllowingStateLoss();
            } else {
               conversationFragment.loadConversation(conv.getConversationDID());
            }
            // The callback is set again here because a reused fragment did not go through
            // createConversationFragment.
            conversationFragment.setPropertyCallback(conversationListener);
         }
      }
      handlePendingNewMessage();
   }

   private void onConversationsLoadFailed(SharedPreferences preferences, VolleyError volleyError) {
      InstrumentInjector.log_e("MessengerFragment", "loadConversations - ***FAILURE***", volleyError);
      progressDialog.dismiss();
      // Zeroing the timestamp makes the next non-forced loadConversations fetch again instead of
      // skipping.
      preferences.edit().putLong("myProps", 0).apply();//Reset so the next load is not skipped

      // The toast needs an attached fragment, because getString and the colour lookup use its
      // context.
      if (getActivity() != null && !isDetached()) {
         String msg =  getString(R.string.load_conversations_failed);
         AppUtils.showCustomToast(msg, getActivity(), ContextCompat.getColor(getActivity(), R.color.toast_error));
      }
   }

   private void onRefresh() {
      // The pull indicator stops at once, and the progress dialog opened by loadConversations
      // shows the load instead.
      refreshLayout.setRefreshing(false);
      loadConversations(true, false);
   }


   private void onNewMessageClicked(View view) {
      startNewConversation();
   }

   /**
    * Fetches unless force is false and the last fetch started less than 300000 ms ago; in that
    * case it only redraws the adapter. With a fetch at time T, a non-forced call at T+180000 ms
    * only redraws, while one at T+300001 ms fetches. The timestamp is written when the request
    * starts, not when it succeeds. loadConversation decides whether the first conversation is
    * opened afterwards.
    */
   private void loadConversations(final boolean force, final boolean loadConversation) {
      InstrumentInjector.log_d("MessengerFragment", "loadConversations() called with: " + "force = [" + force + "], loadConversation = [" + loadConversation + "]");
      final SharedPreferences preferences = getActivity().getSharedPreferences("refresh", Context.MODE_PRIVATE);
      Long lastRefresh = preferences.getLong("myProps", 0);
      if (System.currentTimeMillis() < lastRefresh + 300000 && !force) {
         setLoading(false);
         adapter.notifyDataSetChanged();
      } else {
         progressDialog = new ProgressDialog(getActivity());
         progressDialog.setMessage("Loading Conversations...");
         progressDialog.show();
         preferences.edit().putLong("myProps", System.currentTimeMillis()).apply();
         // Recorded here so onStart can detect an account switch since this fetch.
         gkDid = MyAccount.getInstance().getGKDID();
         CincApiClient.getInstance().fetchConversations(
            result -> onConversationsLoaded(loadConversation, result),
            error -> onConversationsLoadFailed(preferences, error));
      }
   }

   /**
    * Shows the given DID in the detail pane, replacing the current child fragment, and marks it
    * selected in the adapter. It uses a plain commit, so it must be called while the fragment's
    * state is not yet saved.
    */
   public void openConversation(String did) {
      this.selectedDid = did;
      adapter.setSelectedDid(did);
      conversationFragment = createConversationFragment(did);
      FragmentTransaction ft = getChildFragmentManager().beginTransaction();
      ft.replace(R.id.conversation_container, conversationFragment);
      ft.commit();
   }

   /**
    * Each fragment created here gets the current property callback, so setConversationListener
    * must be called before fragments are created.
    */
   protected ConversationFragment createConversationFragment(String did) {
      ConversationFragment conversationFragment = ConversationFragment.newInstance(did);
      conversationFragment.setPropertyCallback(conversationListener);
      return conversationFragment;
   }

   public String getSelectedDid() {
      return this.selectedDid;
   }

   public boolean hasConversationContainer() {
      return conversationContainer != null;
   }

   protected void startNewConversation() {
      Intent in = new Intent(getActivity(), StartConversationActivity.class);
      // Request code 1000 is matched in onActivityResult. The activity starts the request, so the
      // result reaches this fragment only if the activity passes it on.
      getActivity().startActivityForResult(in, 1000);
   }

   public void setConversationListener(ConversationFragment.PropertyAttachmentCallback conversationListener) {
      this.conversationListener = conversationListener;
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      // A new conversation is opened through the host's OnMemberClickListener, the same path a
      // list tap uses; any other result goes to the superclass.
      if (1000 == requestCode && resultCode == Activity.RESULT_OK) {
         FragmentActivity context = getActivity();
         if (context != null && context instanceof MemberViewHolder.OnMemberClickListener) {
            String conversationDID = data.getStringExtra("conversationDID");
            ((MemberViewHolder.OnMemberClickListener) context).onMemberClick(conversationDID);
            return;
         }
         super.onActivityResult(requestCode, resultCode, data);
      } else {
         super.onActivityResult(requestCode, resultCode, data);
      }
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      FragmentActivity activity = getActivity();
      // The host activity must implement OnMemberClickListener; any other host fails at attach
      // time with a RuntimeException.
      if (activity instanceof MemberViewHolder.OnMemberClickListener) {
         conversationSelectedListener = (MemberViewHolder.OnMemberClickListener) activity;
      } else {
         throw new RuntimeException("ConversationItemSelectedListener not implemented in activity: " + activity.getClass().toString());
      }
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View rootView = inflater.inflate(R.layout.fragment_messenger, container, false);

      conversationList = (RecyclerView) rootView.findViewById(R.id.conversation_list);

      adapter = new ConversationListAdapter(getActivity());

      LinearLayoutManager llm = new LinearLayoutManager(getActivity());
      conversationList.setLayoutManager(llm);
      conversationList.setAdapter(adapter);
      conversationList.addItemDecoration(new HorizontalDividerItemDecoration(getActivity(), 32, 0));

      //EMPTY STATE
      emptyState = rootView.findViewById(R.id.empty_state);
      emptyState.setImage(R.drawable.empty_conversations);
      emptyState.setTitle("No Conversations yet.");
      emptyState.setMessage(getString(R.string.no_conversations_message));
      //END EMPTY STATE

      refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh);
      refreshLayout.setOnRefreshListener(() -> onRefresh());

      newMessageButton = rootView.findViewById(R.id.new_message_button);
      newMessageButton.setOnClickListener(v -> onNewMessageClicked(v));

      // Show empty state if necessary
      emptyState.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);

      //Needs to be before loadConversations
      conversationContainer = (FrameLayout) rootView.findViewById(R.id.conversation_container);

      // Restores the push guard before loading, so a push handled before recreation is not opened
      // again when the load completes.
      pushProcessed = (savedInstanceState != null && savedInstanceState.getBoolean("push_processed"));

      // A forced load that also opens the first conversation in two-pane layouts; it records gkDid
      // before onStart compares it.
      loadConversations(true, true);

      return rootView;
   }

   @Override
   public void onPause() {
      super.onPause();
      // Closes the dialog so it does not outlive the visible screen.
      if (progressDialog != null && progressDialog.isShowing()) {
         progressDialog.dismiss();
      }
   }

   /**
    * Reloads the conversations when the account's GKDID changed since the last load
    */
   @Override
   public void onResume() {
      super.onResume();
      // Removes the open conversation, shows the empty state until new data arrives, and forces a
      // fresh load that selects the first conversation again.
      if (reloadOnResume) {

         FragmentManager childFragmentManager = getChildFragmentManager();

         if (conversationFragment != null) {
            FragmentTransaction ft = childFragmentManager.beginTransaction();
            ft.remove(conversationFragment);
            ft.commit();
         }

         emptyState.setVisibility(View.VISIBLE);

         loadConversations(true, true);
         reloadOnResume = false;
      }
   }

   @Override
   public void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);
      outState.putBoolean("push_processed", pushProcessed);
   }

   @Override
   public void onStart() {
      super.onStart();

      // Set up realm change listeners

      if (realm == null || realm.isClosed()) {
         // A new default instance is needed after onStop has closed the previous one.
         realm = Realm.getDefaultInstance();
      }

      conversations = Conversation.allConversations(realm);

      if (conversations.size() > 0) {
         // The copies are detached from Realm, so the adapter's objects stay readable after onStop
         // closes the instance.
         List<Conversation> detachedConversations = realm.copyFromRealm(conversations);
         adapter.setConversations(detachedConversations);
      } else {
         adapter.setConversations(new ArrayList<>());
         adapter.notifyDataSetChanged();
      }
      emptyState.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);

      // Has the GKDID changed?  If so we need to reset this adapter
      if (!gkDid.equals(MyAccount.getInstance().getGKDID())) {
         // onStart runs before onResume, so this flag is acted on during the same return to the
         // foreground.
         reloadOnResume = true;
      }

      // The listener is added after the initial fill; onStop removes it before closing the realm.
      conversations.addChangeListener(conversationsChangeListener);
   }

   @Override
   public void onStop() {
      super.onStop();
      // Remove change listeners
      conversations.removeChangeListener(conversationsChangeListener);
      if (null != realm && !realm.isClosed()) {
         realm.close();
      }
   }

   /**
    * Does nothing when there is no layout. Turning the indicator on is posted to the view's queue
    * so it still takes effect when called before the layout has been drawn; turning it off is
    * immediate.
    */
   public void setLoading(boolean isLoading) {
      if (refreshLayout != null) {
         if (isLoading) {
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
    * Runs on each change to the results while the fragment is started. It keeps conversations
    * whose status equals "Active" (ignoring case) and whose lastMessage is non-empty. These are
    * sorted by read ascending, then by lastMessageDT descending, so the newest comes first within
    * each read value. Detached copies go to the adapter, and the empty state follows the new
    * count.
    */
   private RealmChangeListener<RealmResults<Conversation>> conversationsChangeListener = new RealmChangeListener<RealmResults<Conversation>>() {
      @Override
      public void onChange(RealmResults<Conversation> conversations) {
         if (null != adapter) {

            String[] fields = {"read", "lastMessageDT"};
            Sort[] sort = {Sort.ASCENDING, Sort.DESCENDING};
            RealmResults<Conversation> filtered = conversations
               .where()
               .equalTo("status", "Active", Case.INSENSITIVE)
               .isNotEmpty("lastMessage")
               .sort(fields, sort).findAll();
            adapter.setConversations(realm.copyFromRealm(filtered));
         }
         emptyState.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
      }
   };
}
