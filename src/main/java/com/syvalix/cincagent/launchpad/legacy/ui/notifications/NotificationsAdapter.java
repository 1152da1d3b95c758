/*
 * Binds a mixed list of section headers and notifications to a list view, choosing one of two row
 * layouts per position from isHeader. getViewTypeCount and getItemViewType tell the list which
 * recycled views can serve which rows. getView inflates a layout once, keeps its child views in a
 * holder stored as the view tag, and rebinds text and icon on each call. The context must be an
 * Activity, because rows are inflated through its layout inflater.
 */
package com.syvalix.cincagent.launchpad.legacy.ui.notifications;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.syvalix.cincagent.CincAgentApplication;
import com.syvalix.cincagent.R;
import com.syvalix.cincagent.launchpad.legacy.ui.NotificationsFragment;
import com.syvalix.cincagent.model.history.NotificationIcons;
import com.syvalix.cincagent.utilities.CircularTextView;
import com.joanzapata.iconify.widget.IconTextView;

import java.util.ArrayList;

public class NotificationsAdapter extends BaseAdapter {

    private Context context;
    /**
     * Stored as passed in, not copied, so changes the caller makes show after
     * notifyDataSetChanged; positions index straight into it.
     */
    private ArrayList<NotificationsFragment.ListItem> items;

    public NotificationsAdapter(Context context, ArrayList<NotificationsFragment.ListItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id stays tied to an item only while the list is
        // not reordered.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2; //This is the amount of different view types.
    }

    @Override
    public int getItemViewType(int position) {
        // Headers map to 0 and all other items to 1, both inside the 0 to 1 range that a view type
        // count of 2 requires.
        if (items.get(position).isHeader()) {//Is a header.
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == 0) {

            SectionViewHolder holder;
            if (convertView == null) {
                convertView = ((Activity) context).getLayoutInflater().inflate(R.layout.item_notifications_section, parent, false);

                holder = new SectionViewHolder();
                holder.titleView = (TextView) convertView.findViewById(R.id.notificationsSectionTitle);

                convertView.setTag(holder);
            } else {
                holder = (SectionViewHolder) convertView.getTag();
            }

            // Header positions must hold NotificationsFragment.HeaderItem and all other positions
            // NotificationItem, or the casts here and below throw ClassCastException.
            NotificationsFragment.HeaderItem header = (NotificationsFragment.HeaderItem) items.get(position);
            holder.titleView.setText(header.getTitle());

        } else {

            ItemViewHolder holder;
            if (convertView == null) {
                convertView = ((Activity) context).getLayoutInflater().inflate(R.layout.item_notification, parent, false);

                holder = new ItemViewHolder();
                holder.titleView = (TextView) convertView.findViewById(R.id.notificationTitle);
                holder.dateView = (TextView) convertView.findViewById(R.id.notificationDate);
                holder.iconView = (CircularTextView) convertView.findViewById(R.id.notificationIcon);
                holder.arrowView = (IconTextView) convertView.findViewById(R.id.arrowIcon);

                convertView.setTag(holder);
            } else {
                // The list hands back only a view of the same type, so a reused view here carries
                // an ItemViewHolder tag.
                holder = (ItemViewHolder) convertView.getTag();
            }

            NotificationItem item = (NotificationItem) items.get(position);
            holder.titleView.setText(item.getTitle());
            holder.dateView.setText(item.getDate());

            // Stroke, fill and text colour are set on every bind, so a recycled row does not keep
            // them from an earlier item.
            holder.iconView.setStrokeWidth(1);
            holder.iconView.setStrokeColor(ContextCompat.getColor(CincAgentApplication.getAppContext(), R.color.cinc_money_green_light));
            holder.iconView.setCircleColor(ContextCompat.getColor(CincAgentApplication.getAppContext(), R.color.cinc_eggshell));
            holder.iconView.setTextColor(Color.parseColor("#2ECC71"));
            // The icon key is looked up from both the notification's name and its type, then
            // wrapped in braces before being shown.
            holder.iconView.setText("{" + NotificationIcons.getIconKey(item.getName(), item.getType()) + "}");

            String type = item.getType();
            // Only these two confirmation types, matched without regard to case, hide the arrow;
            // the else branch shows it again because the row may be reused from a confirmation
            // item.
            if (type.equalsIgnoreCase("NewEmailConfirmation") || type.equalsIgnoreCase("NewTextConfirmation")) {
                holder.arrowView.setVisibility(View.GONE);
            } else {
                holder.arrowView.setVisibility(View.VISIBLE);
            }


        }
        return convertView;
    }

    class SectionViewHolder {
        TextView titleView;
    }

    class ItemViewHolder {
        TextView titleView;
        TextView dateView;
        CircularTextView iconView;
        IconTextView arrowView;
    }

}
