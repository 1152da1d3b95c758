/*
 * Feeds an autocomplete list with the locations LocationService finds for the typed text. The
 * filter runs the lookup on the Filter's worker thread, then on the UI thread swaps the results in
 * as the adapter's backing list. getCount, getItem and getView all read that list, not the
 * ArrayAdapter's own storage.
 */
package com.syvalix.cincagent.leads.details.properties;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.syvalix.cincagent.R;
import com.syvalix.cincagent.model.properties.LocationResult;
import com.syvalix.cincagent.utilities.FormatUtils;
import com.syvalix.cincagent.utilities.LocationService;

import java.util.ArrayList;

public class LocationQuicksearchAdapter extends ArrayAdapter<LocationResult> implements Filterable{

    private ArrayList<LocationResult> mData;
    private Context ctx;

    public LocationQuicksearchAdapter(Context context, int resource, ArrayList<LocationResult> arr) {
        // No array is passed to the superclass, so mData is the only data source; that is why
        // getCount and getItem are overridden.
        super(context, resource);
        mData = arr;
        ctx = context;
    }

    /**
     * The default listener does nothing; callers can replace this public field to show progress
     * around each lookup.
     */
    public onLoadListener listener = new onLoadListener() {
        @Override
        public void onStartLoading() {

        }

        @Override
        public void onEndLoading() {

        }
    };

    public interface onLoadListener {
        public void onStartLoading();
        public void onEndLoading();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public LocationResult getItem(int position) {
        return mData.get(position);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                // A null constraint returns results with count 0 and no values, skipping the
                // lookup.
                if (constraint != null) {

                    listener.onStartLoading();
                    // Blocks the worker thread until the lookup returns; both listener callbacks
                    // also run on this thread.
                    ArrayList<LocationResult> found = LocationService.getInstance().autocompleteLocations(constraint.toString(), ctx);
                    listener.onEndLoading();

                    // Now assign the values and count to the FilterResults object
                    filterResults.values = found;
                    filterResults.count = found.size();
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence contraint,
                                          FilterResults results) {
                // Null values keep the previous list, but the invalidation below still tells the
                // view that the data is gone.
                if (results != null && results.values != null) {
                    mData = (ArrayList<LocationResult>) results.values;
                }
                if(results != null && results.count > 0) {
                    notifyDataSetChanged();
                } else {
                    // The toast appears only for text of three or more characters: zero results
                    // for "ab" is silent, while zero results for "abc" shows "No results found".
                    if (contraint != null && contraint.length() >= 3) {
                        FormatUtils.showShortToast("No results found", ctx);
                    }
                    notifyDataSetInvalidated();
                }
            }};
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LocationResult c = getItem(position);

        // Reuses convertView when one is given, but looks up both text views on every call.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_search_result, parent, false);
        }

        TextView nameTextView = (TextView) convertView.findViewById(R.id.nameTextView);
        nameTextView.setText(c.display);

        TextView detailTextView = (TextView) convertView.findViewById(R.id.detailTextView);
        detailTextView.setText(c.friendlyName);

        return convertView;
    }
}
