/*
 * Holds the views of one conversation row. The row has four member slots, each a frame with a
 * circular network avatar and a name label, plus extra label, title, subtitle and photo views. The
 * constructor looks up every view once and installs a click listener that reports memberId to the
 * hosting activity. bindMember fills one slot from a ConversationMember. Whoever binds the row
 * must set memberId and call bindMember for each slot, because the holder itself never assigns
 * memberId.
 */
package com.syvalix.inbox.controllers;

import com.syvalix.cincagent.R;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvalix.cincnetworking.NetworkCircleImageView;
import com.syvalix.cincnetworking.RequestManager;
import com.syvalix.core.communications.ConversationMember;


public class MemberViewHolder extends RecyclerView.ViewHolder {

    /**
     * Implemented by the hosting activity to learn which member row was tapped.
     */
    public interface OnMemberClickListener {
        void onMemberClick(String memberId);
    }

    /**
     * Read when the row is clicked, not when the listener is built, so rebinding a recycled holder
     * to another member only needs this field updated.
     */
    public String memberId;

    public MemberViewHolder(final Activity activity, View view) {
        super(view);
        view.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are dropped without error when the activity is null or does not implement
                // OnMemberClickListener.
                if (activity != null) {
                    if (activity instanceof MemberViewHolder.OnMemberClickListener) {
                        ((OnMemberClickListener)activity).onMemberClick(memberId);
                    }
                }
            }
        }));

        // Each lookup returns null if the inflated layout lacks that id, and the field then stays
        // null.
        frameOne = (FrameLayout) view.findViewById(R.id.member_frame_one);
        frameTwo = (FrameLayout) view.findViewById(R.id.member_frame_two);
        frameThree = (FrameLayout) view.findViewById(R.id.member_frame_three);
        frameFour = (FrameLayout) view.findViewById(R.id.member_frame_four);

        avatarOne = (NetworkCircleImageView) view.findViewById(R.id.member_avatar_one);
        avatarTwo = (NetworkCircleImageView) view.findViewById(R.id.member_avatar_two);
        avatarThree = (NetworkCircleImageView) view.findViewById(R.id.member_avatar_three);
        avatarFour = (NetworkCircleImageView) view.findViewById(R.id.member_avatar_four);

        nameOne = (TextView) view.findViewById(R.id.member_name_one);
        nameTwo = (TextView) view.findViewById(R.id.member_name_two);
        nameThree = (TextView) view.findViewById(R.id.member_name_three);
        nameFour = (TextView) view.findViewById(R.id.member_name_four);

        extraLabel = (TextView) view.findViewById(R.id.member_extra_label);

        extraTitle = (TextView) view.findViewById(R.id.member_extra_title);
        extraSubtitle = (TextView) view.findViewById(R.id.member_extra_subtitle);

        photo = (ImageView) view.findViewById(R.id.member_photo);
    }

    public FrameLayout frameOne;
    public FrameLayout frameTwo;
    public FrameLayout frameThree;
    public FrameLayout frameFour;
    public NetworkCircleImageView avatarOne;
    public NetworkCircleImageView avatarTwo;
    public NetworkCircleImageView avatarThree;
    public NetworkCircleImageView avatarFour;
    public TextView nameOne;
    public TextView nameTwo;
    public TextView nameThree;
    public TextView nameFour;
    public TextView extraLabel;

    public TextView extraTitle;
    public TextView extraSubtitle;

    public ImageView photo;

    // Shows the member's photo in the given slot (1-4), or their initials when there is no photo
    public void bindMember(Context context, int position, ConversationMember member) {
        NetworkCircleImageView avatar = null;
        TextView name = null;
        // Slots are numbered from 1: position 3 picks avatarThree and nameThree, while 0 or 5
        // returns without touching any view.
        if (position == 1) {
            avatar = avatarOne;
            name = nameOne;
        } else if (position == 2) {
            avatar = avatarTwo;
            name = nameTwo;
        } else if (position == 3) {
            avatar = avatarThree;
            name = nameThree;
        } else if (position == 4) {
            avatar = avatarFour;
            name = nameFour;
        } else {
            return;
        }
        String photoUrl = member.getPhotoUrl();
        // A non-empty URL shows the avatar and hides the name with GONE, so the label takes no
        // space.
        if (!photoUrl.isEmpty()) {
            avatar.setVisibility(View.VISIBLE);
            avatar.setImageUrl(photoUrl, RequestManager.getInstance(context).getImageLoader());
            // Clearing the text means a recycled holder shows no earlier member's initials if the
            // label is made visible again.
            name.setText("");
            name.setVisibility(View.GONE);
        } else {
            // INVISIBLE rather than GONE keeps the avatar's space in the layout while the initials
            // show instead.
            avatar.setVisibility(View.INVISIBLE);
            name.setVisibility(View.VISIBLE);
            name.setText(member.getInitials());
        }
    }
}
