/*
 * Shows the users who are online, one row each with a name, a Mobile or Web label and one of two
 * status dots, or a single placeholder row when the list is empty. getCount reports one row for an
 * empty list so that getView can draw the placeholder. getView reuses inflated rows through a
 * ViewHolder kept in the view tag. Any exception while binding is caught and answered with a
 * freshly inflated row whose name is empty.
 */
package com.syvalix.cincagent.launchpad.legacy.ui.notifications;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.syvalix.cincagent.R;
import com.syvalix.cincagent.model.realtime.OnlineUser;

import java.util.List;

public class OnlineUserAdapter extends ArrayAdapter<OnlineUser> {

    Context context;
    /**
     * The same list handed to the ArrayAdapter superclass; getCount and getView read it directly.
     */
    List<OnlineUser> users;
    int layoutResource;

    public OnlineUserAdapter(Context context, int resource, List<OnlineUser> objects) {
        super(context, resource, objects);
        layoutResource = resource;
        this.context = context;
        this.users = objects;
    }

    @Override
    public int getCount() {
        // An empty list still reports one row so the placeholder appears; with 3 users the count
        // is 3.
        if (users.size() == 0) {
            return 1;
        } else {
            return users.size();
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            ViewHolder holder = null;

            if (convertView == null) {
                convertView = ((Activity) context).getLayoutInflater().inflate(layoutResource, parent, false);
                ViewHolder newHolder = new ViewHolder();
                newHolder.nameView = (TextView) convertView.findViewById(R.id.chatNameTextView);
                newHolder.locationView = (TextView) convertView.findViewById(R.id.chatLocTextView);

                newHolder.greenCircleView = convertView.findViewById(R.id.greenCircle);
                newHolder.blueCircleView = convertView.findViewById(R.id.blueCircle);

                holder = newHolder;

                convertView.setTag(holder);
            }

            holder = (ViewHolder) convertView.getTag();

            // Reset on every bind so a recycled row does not keep another typeface.
            holder.nameView.setTypeface(Typeface.DEFAULT);

            // The placeholder clears the location and hides both dots, since a recycled row may
            // have shown them.
            if (users.size() == 0) {
                holder.nameView.setText("No active users");
                holder.locationView.setText("");
                holder.greenCircleView.setVisibility(View.GONE);
                holder.blueCircleView.setVisibility(View.GONE);
            } else {
                OnlineUser user = users.get(position);
                holder.nameView.setTypeface(Typeface.DEFAULT);
                holder.nameView.setText(user.firstName + " " + user.lastName);

                int login_count = user.count_Login;
                // Fewer than 6 logins shows the blue dot, so a count of 5 is blue and 6 is green;
                // exactly one dot is visible on each user row.
                if (login_count < 6) {
                    holder.greenCircleView.setVisibility(View.GONE);
                    holder.blueCircleView.setVisibility(View.VISIBLE);
                } else {
                    holder.greenCircleView.setVisibility(View.VISIBLE);
                    holder.blueCircleView.setVisibility(View.GONE);
                }

                if (user.isMobile) {
                    holder.locationView.setText("Mobile");
                } else {
                    holder.locationView.setText("Web");
                }
            }


            return convertView;
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("extension row adapter failure");
            convertView = ((Activity) context).getLayoutInflater().inflate(layoutResource, parent, false);
            ViewHolder holder = new ViewHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.chatNameTextView);
            holder.nameView.setTypeface(Typeface.DEFAULT);
            convertView.setTag(holder);
            holder.nameView.setText("");
        }

        return convertView;

    }


    static class ViewHolder {
        TextView nameView;
        TextView locationView;
        View greenCircleView;
        View blueCircleView;
    }


}
