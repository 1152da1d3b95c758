/*
 * Renders inbox messages into list rows with a name, a relative time, an optional subject, body
 * text and an icon for text messages or starred state. getView reuses a MessageViewHolder stored
 * in the row's tag and rebinds every field from the Message at that position. It highlights the
 * selected message only when the inbox shows two panes. Any exception during binding is printed
 * and a freshly inflated blank row is returned instead. The context must be an Activity, because
 * rows are inflated through its layout inflater.
 */
package com.syvalix.inbox.controllers;

import androidx.core.content.ContextCompat;

import com.syvalix.cincagent.R;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.syvalix.core.communications.CincMessages;
import com.syvalix.core.communications.Message;
import com.joanzapata.iconify.Iconify;


import java.util.List;

public class MessageListAdapter extends ArrayAdapter<Message> {

    /**
     * Row layout used for both normal rows and the blank fallback row.
     */
    int layoutResId;
    Context context;
    /**
     * The same list given to ArrayAdapter; getCount and getView read it directly, and its equality
     * with the sent-messages list decides which name is shown.
     */
    List<Message> messages;


    public MessageListAdapter(Context context, int layoutResourceId, List<Message> messages) {
        super(context, layoutResourceId, messages);
        layoutResId = layoutResourceId;
        this.context = context;
        this.messages = messages;
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public View getView(int position, View existingView, ViewGroup parent) {
        try {
            View view = existingView;
            MessageViewHolder holder = null;

            if (view == null) {
                LayoutInflater inflater = ((Activity) context)
                        .getLayoutInflater();
                view = inflater.inflate(layoutResId, parent, false);


                holder = new MessageViewHolder();
                holder.nameView = (TextView) view.findViewById(R.id.message_name);
                holder.timeView = (TextView) view.findViewById(R.id.message_time);
                holder.subjectView = (TextView) view.findViewById(R.id.message_subject);
                holder.bodyView = (TextView) view.findViewById(R.id.message_body);
                holder.iconView = (TextView) view.findViewById(R.id.message_icon);

                holder.nameView.setTypeface(Typeface.DEFAULT);

                // Keeping the holder in the tag lets a recycled row skip the findViewById lookups.
                view.setTag(holder);
            }
            else {
                holder = (MessageViewHolder) view.getTag();
            }

            Message message = messages.get(position);

            // The background is set only in dual-pane mode; in single pane it is left as the
            // layout or an earlier binding set it.
            if (InboxListFragment.dualPane) {
                if (message.selected) {
                    view.setBackgroundResource(R.color.selected_background);
                }
                else {
                    view.setBackgroundResource(R.color.default_background);
                }
            }

            // Both branches set the typeface because rows are recycled; unread messages show the
            // name in bold.
            if (message.unread) {
                holder.nameView.setTypeface(Typeface.DEFAULT_BOLD);
            }
            else {
                holder.nameView.setTypeface(Typeface.DEFAULT);
            }

            // messageType "text" gets the comments icon in its own color; every other type shows a
            // filled or outline star, depending on starred, in the star color.
            if (message.messageType.equals("text")) {
                holder.iconView.setText("{fa-comments-o}");
                holder.iconView.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.text_message_icon));
            } else {
                if (message.starred) {
                    holder.iconView.setText("{fa-star}");
                    holder.iconView.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.star_icon));
                } else {
                    holder.iconView.setText("{fa-star-o}");
                    holder.iconView.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.star_icon));
                }
            }

            // Iconify turns the {fa-...} markers set above into icon glyphs, so this must run
            // after setText.
            Iconify.addIcons(holder.iconView);


            // List.equals compares element by element, so this holds when the adapter's messages
            // match the sent list; those rows show the recipient and all others show the sender.
            if (messages.equals(CincMessages.getInstance().sentMessages)){
                holder.nameView.setText(message.toName);
            }
            else {
                holder.nameView.setText(message.fromName);
            }

            holder.timeView.setText(message.timeAgo);

            // An empty subject hides the subject view, and a recycled row that gets a subject
            // makes it visible again.
            if (message.subject.isEmpty()) {
                holder.subjectView.setVisibility(View.GONE);
            }
            else {
                holder.subjectView.setVisibility(View.VISIBLE);
                holder.subjectView.setText(message.subject);
            }

            // rawMessage is preferred, and message is shown only when rawMessage is empty.
            if (message.rawMessage.isEmpty()) {
                holder.bodyView.setText(message.message);
            }
            else {
                holder.bodyView.setText(message.rawMessage);
            }

            return view;
        }
        catch (Exception e) {
            e.printStackTrace();
            System.out.println("extension row adapter failure");
        }

        // Blank fallback row: name, time and subject are cleared, and its holder keeps every
        // field so the row can be recycled.
        LayoutInflater inflater = ((Activity) context)
                .getLayoutInflater();
        View view = inflater.inflate(layoutResId, parent, false);


        MessageViewHolder holder = new MessageViewHolder();
        holder.nameView = (TextView) view.findViewById(R.id.message_name);
        holder.timeView = (TextView) view.findViewById(R.id.message_time);
        holder.subjectView = (TextView) view.findViewById(R.id.message_subject);
        holder.bodyView = (TextView) view.findViewById(R.id.message_body);
        holder.iconView = (TextView) view.findViewById(R.id.message_icon);

        view.setTag(holder);

        holder.nameView.setText("");
        holder.timeView.setText("");
        // Body and icon are not cleared, so they keep whatever the freshly inflated layout holds.
        holder.subjectView.setText("");
        return view;
    }

    /**
     * Caches a row's five text views; it is stored as the row view's tag.
     */
    static class MessageViewHolder {
        TextView nameView;
        TextView timeView;
        TextView subjectView;
        TextView bodyView;
        TextView iconView;
    }
}
