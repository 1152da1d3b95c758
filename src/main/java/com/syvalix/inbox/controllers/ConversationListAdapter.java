/*
 * Binds a list of conversations to inbox rows in a RecyclerView. setConversations replaces the
 * list with a filtered copy, and setSelectedDid changes which row is highlighted; both call
 * notifyDataSetChanged, so every visible row is rebound through onBindViewHolder. Each bind sets
 * the row background, the timestamp, the read state, up to four avatar slots chosen by member
 * count, and a label of member first names. onCreateViewHolder inflates the row layout that
 * MemberViewHolder wraps.
 */
package com.syvalix.inbox.controllers;

import com.syvalix.cincagent.R;

import android.app.Activity;
import android.text.format.DateUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.syvalix.core.account.MyAccount;
import com.syvalix.core.communications.Conversation;
import com.syvalix.core.communications.ConversationMember;
import com.syvalix.nucleus.utils.AppUtils;


import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ConversationListAdapter extends RecyclerView.Adapter<MemberViewHolder> {

    Activity activity;
    /**
     * Starts empty, so getItemCount returns 0 until setConversations runs; after that the whole
     * list is replaced rather than edited in place.
     */
    List<Conversation> conversations = new ArrayList<>();

    /**
     * Compared case-insensitively with each conversation DID in onBindViewHolder; a null value
     * matches no row.
     */
    String selectedDid = "";

    public ConversationListAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns null instead of throwing when no conversation survived the filter in
     * setConversations.
     */
    public Conversation getFirstConversation() {
        if (conversations != null && !conversations.isEmpty()) {
            return conversations.get(0);
        }

        return null;
    }

    @Override
    public int getItemCount() {
        return this.conversations.size();
    }

    @Override
    public void onBindViewHolder(MemberViewHolder holder, int position) {


        Conversation conversation = conversations.get(position);
        // The background is set on every bind because holders are recycled; without resetting to
        // the normal colour, a reused row would keep an earlier selection highlight.
        int bgColor = R.color.rowBackground;

        if (conversation.getConversationDID().equalsIgnoreCase(this.selectedDid)) {
            bgColor = R.color.selectedRowBackground;
        }
        holder.itemView.setBackgroundColor(ContextCompat.getColor(activity, bgColor));

        holder.memberId = conversation.getConversationDID();
        // This text is overwritten by the member-name label at the end of the method, so the row
        // ends up showing member names, not the creator.
        holder.extraLabel.setText(conversation.getCreatedByName());
        holder.extraTitle.setText(conversation.getLastMessage());
        Date date = conversation.getLastMessageDT();

        // Today's messages show only the time, such as 3:30PM, and older ones the short MM/dd/yy
        // date. With no date the text is cleared, so a recycled row never shows a stale time.
        if (date != null) {
            if (DateUtils.isToday(date.getTime())) {
                holder.extraSubtitle.setText(AppUtils.formatTimeAmPm(date));
            } else {
                holder.extraSubtitle.setText(AppUtils.formatDateShort(date, false));
            }
        } else {
            holder.extraSubtitle.setText("");
        }

        if (conversation.isRead()) {
            holder.extraSubtitle.setTextColor(ContextCompat.getColor(activity, R.color.readTimestamp));
            holder.photo.setVisibility(View.GONE);
        } else {
            // The unread colour comes from the activity theme; resolving with references followed
            // leaves the colour value in typedValue.data. The photo view is shown only on unread
            // rows.
            TypedValue typedValue = new TypedValue();
            activity.getTheme().resolveAttribute(R.attr.unreadTimestampColor, typedValue, true);
            holder.extraSubtitle.setTextColor(typedValue.data);
            holder.photo.setVisibility(View.VISIBLE);
        }


        holder.frameOne.setVisibility(View.GONE);
        holder.frameTwo.setVisibility(View.GONE);
        holder.frameThree.setVisibility(View.GONE);
        holder.frameFour.setVisibility(View.GONE);

        RealmResults<ConversationMember> members = conversation.getMembers();

        // Slot one is reset to the group avatar size on every bind because the single-member case
        // enlarges it; without this, a recycled holder would keep the large size.
        int size1 = (int) activity.getResources().getDimension(R.dimen.groupAvatarSize);
        float textSize1 = activity.getResources().getDimension(R.dimen.groupAvatarTextSize);

        LinearLayout.LayoutParams avatarOneParams = new LinearLayout.LayoutParams(size1, size1);

        holder.frameOne.setLayoutParams(avatarOneParams);
        holder.nameOne.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize1);

        // Slot layout by member count: 0 keeps all four slots INVISIBLE so the row keeps its
        // space, 2 uses slots one and four, 3 uses slots one, three and four with slot two GONE,
        // and 5 or more puts three members in slots one to three and turns slot four into a count.
        switch (members.size()) {
            case 0:
                // nothing
                holder.frameOne.setVisibility(View.INVISIBLE);
                holder.frameTwo.setVisibility(View.INVISIBLE);
                holder.frameThree.setVisibility(View.INVISIBLE);
                holder.frameFour.setVisibility(View.INVISIBLE);
                break;
            case 1:
                // show single avatar
                holder.frameOne.setVisibility(View.VISIBLE);
                holder.frameTwo.setVisibility(View.GONE);
                holder.frameThree.setVisibility(View.GONE);
                holder.frameFour.setVisibility(View.GONE);

                int size = (int) activity.getResources().getDimension(R.dimen.singleAvatarSize);
                float textSize = activity.getResources().getDimension(R.dimen.singleAvatarTextSize);

                LinearLayout.LayoutParams avatarFrameParams = new LinearLayout.LayoutParams(size, size);
                holder.frameOne.setLayoutParams(avatarFrameParams);
                holder.nameOne.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

                holder.bindMember(this.activity, 1, members.get(0));
                break;
            case 2:
                // first and fourth avatars
                holder.frameOne.setVisibility(View.VISIBLE);
                holder.frameTwo.setVisibility(View.INVISIBLE);
                holder.frameThree.setVisibility(View.INVISIBLE);
                holder.frameFour.setVisibility(View.VISIBLE);

                holder.bindMember(this.activity, 1, members.get(0));
                holder.bindMember(this.activity, 4, members.get(1));

                break;
            case 3:
                // first, third and fourth avatars
                holder.frameOne.setVisibility(View.VISIBLE);
                holder.frameTwo.setVisibility(View.GONE);
                holder.frameThree.setVisibility(View.VISIBLE);
                holder.frameFour.setVisibility(View.VISIBLE);

                holder.bindMember(this.activity, 1, members.get(0));
                holder.bindMember(this.activity, 3, members.get(1));
                holder.bindMember(this.activity, 4, members.get(2));

                break;
            case 4:
                // show all 4 avatars
                holder.frameOne.setVisibility(View.VISIBLE);
                holder.frameTwo.setVisibility(View.VISIBLE);
                holder.frameThree.setVisibility(View.VISIBLE);
                holder.frameFour.setVisibility(View.VISIBLE);

                holder.bindMember(this.activity, 1, members.get(0));
                holder.bindMember(this.activity, 2, members.get(1));
                holder.bindMember(this.activity, 3, members.get(2));
                holder.bindMember(this.activity, 4, members.get(3));

                break;
            default:
                // three avatars plus a count of the remaining members
                holder.frameOne.setVisibility(View.VISIBLE);
                holder.frameTwo.setVisibility(View.VISIBLE);
                holder.frameThree.setVisibility(View.VISIBLE);
                holder.frameFour.setVisibility(View.VISIBLE);

                // Slot four hides its avatar and shows how many members are not drawn; with 6
                // members it reads 3.
                holder.avatarFour.setVisibility(View.INVISIBLE);
                holder.nameFour.setVisibility(View.VISIBLE);
                holder.nameFour.setText(String.valueOf(members.size() - 3));

                holder.bindMember(this.activity, 1, members.get(0));
                holder.bindMember(this.activity, 2, members.get(1));
                holder.bindMember(this.activity, 3, members.get(2));

        }

        // Lists first names, skipping the member whose MDID matches the signed-in account
        // (case-insensitive). With five members A to E, none of them the account, the loop adds
        // "A, ", "B, " and "C, ", then, since x>=2 and there are more than 3 members, adds "and 2
        // More" and stops.
        StringBuilder sb = new StringBuilder();
        for (int x = 0; x < members.size(); x++) {

            if (members.get(x).getToMDID().equalsIgnoreCase(MyAccount.getInstance().getMDID())) {
                continue;
            }

            sb.append(members.get(x).getFirstName());
            if (members.size() > 1 && x < members.size() - 1) {
                sb.append(", ");
            }


            if (x >= 2 && members.size() > 3) {
                sb.append(String.format(Locale.getDefault(), "and %d More", members.size() - 3));
                break;
            }
        }

        // A trailing separator is left when the members after the last name were skipped; for [A,
        // self] the loop leaves "A, " and this trims it to "A".
        if (sb.toString().endsWith(", ")) {
            sb.setLength(sb.length() - 2);
        }
        holder.extraLabel.setText(sb.toString());
    }

    @Override
    public MemberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches row views itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.conversation_row, parent, false);
        return new MemberViewHolder(activity, v);
    }


    /**
     * Temporary conversations are always kept; all others are kept only if their last message is
     * neither null nor empty. The argument must not be null, because it is iterated directly.
     */
    public void setConversations(List<Conversation> conversations) {
        List<Conversation> filteredConversations = new ArrayList<>();

        // Skip non-temporary conversations that do not have a last message
        for (Conversation c : conversations) {
            if (!c.isTemporary() && (c.getLastMessage() == null || c.getLastMessage().equals(""))) {
                continue;
            }
            filteredConversations.add(c);
        }

        this.conversations = filteredConversations;
        this.notifyDataSetChanged();
    }

    /**
     * Triggers a full rebind so that both the old and the new selected rows repaint.
     */
    public void setSelectedDid(String selectedDid) {
        this.selectedDid = selectedDid;
        notifyDataSetChanged();
    }
}
