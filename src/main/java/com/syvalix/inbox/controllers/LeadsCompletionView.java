/*
 * A token input field for message recipients: each chosen IMessageRecipient appears as a chip
 * inflated from lead_token and labelled with its full name. Duplicates are refused. Text filtering
 * is debounced through a Handler, so suggestions are computed only after typing pauses.
 */
package com.syvalix.inbox.controllers;

import com.syvalix.cincagent.R;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.syvalix.core.IMessageRecipient;
import com.syvalix.core.communications.EmailLead;
import com.tokenautocomplete.TokenCompleteTextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LeadsCompletionView extends TokenCompleteTextView<IMessageRecipient> {

   public LeadsCompletionView(Context context, AttributeSet attrs) {
      super(context, attrs);
      // TokenAutoComplete 2.0.8 drops duplicates itself; shouldIgnoreToken is the 3.x hook for it.
      allowDuplicates(false);
   }

   @Override
   protected IMessageRecipient defaultObject(String completionText) {
      return new EmailLead("fullName", "firstName", "email", "phoneNumber", "did");
   }

   @Override
   protected View getViewForObject(IMessageRecipient member) {

      LayoutInflater l = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      View view = l.inflate(R.layout.lead_token, null);

      TextView memberName = (TextView) view.findViewById(R.id.token_name);

      memberName.setText(member.getFullName());

      return view;
   }

   @Override
   protected ArrayList<IMessageRecipient> convertSerializableArrayToObjectArray(ArrayList<Serializable> serializableObjects) {
      return new ArrayList<IMessageRecipient>();
   }

   /**
    * Returns true when an equal token is already selected, which is decided by List.contains and
    * so by the recipients' equals method.
    */
   public boolean shouldIgnoreToken(IMessageRecipient token) {
      return getObjects().contains(token);
   }

   //Filtering runs only after typing has paused for the delay
   private static int filterDelayMs = 400;
   /**
    * The handler is bound to the looper of the thread that constructs the view, and the delayed
    * filtering runs there. It calls the superclass directly so it does not re-enter the debounce
    * below.
    */
   private final Handler filterHandler = new Handler() {
      @Override
      public void handleMessage(Message msg) {
         LeadsCompletionView.super.performFiltering((CharSequence) msg.obj, msg.arg1);
      }
   };

   @Override
   protected ArrayList<Serializable> getSerializableObjects() {
      return new ArrayList<>();
   }

   @Override
   protected void performFiltering(CharSequence text, int keyCode) {
      // Each keystroke drops any pending request and posts a new one 400 ms later, so only the
      // last keystroke of a burst filters: keys at 0 and 100 ms give a single filter at 500 ms.
      // The keyCode travels in arg1 and the text in obj.
      filterHandler.removeMessages(0);
      filterHandler.sendMessageDelayed(filterHandler.obtainMessage(0, keyCode, 0, text), filterDelayMs);
   }
}
