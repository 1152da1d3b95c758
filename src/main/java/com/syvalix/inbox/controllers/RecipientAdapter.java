/*
 * Lists message recipients as rows showing the full name on one line and the email and phone on
 * the next. It reads a caller-supplied ArrayList instead of ArrayAdapter's internal storage.
 * getItem and getCount are overridden to read that list, and replaceRecipients refills it in
 * place.
 */
package com.syvalix.inbox.controllers;

import com.syvalix.cincagent.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.syvalix.core.IMessageRecipient;


import java.util.ArrayList;
import java.util.List;

public class RecipientAdapter extends ArrayAdapter<IMessageRecipient> {

    private ArrayList<IMessageRecipient> recipients;

    public RecipientAdapter(Context context, int resource, ArrayList<IMessageRecipient> recipients) {
        // No list is passed to the superclass, so the overrides below are what make rows appear.
        super(context, resource);
        this.recipients = recipients;
    }

    @Override
    public IMessageRecipient getItem(int position){
       return recipients.get(position);
    }

    /**
     * Does not notify the adapter, so callers must call notifyDataSetChanged for rows to refresh;
     * the caller's own list changes too.
     */
    public void replaceRecipients(List<IMessageRecipient> myRecipients){
        recipients.clear();
        recipients.addAll(myRecipients);
    }

    @Override
    public int getCount(){
        return recipients.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        IMessageRecipient recipient = getItem(position);

        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.recipient_row, parent, false);
        }

        TextView nameView = (TextView) convertView.findViewById(R.id.recipient_name);
        TextView emailView = (TextView) convertView.findViewById(R.id.recipient_detail);

        nameView.setText(recipient.getFullName());
        // Email and phone share one line, separated by a single space.
        emailView.setText(recipient.getEmail()+" "+recipient.getPhoneNumber());

        return convertView;
    }
}
