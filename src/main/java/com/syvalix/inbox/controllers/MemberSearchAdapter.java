/*
 * Backs an autocomplete dropdown of team members that CincApiClient fetches as the user types.
 * ArrayAdapter's own storage is not used: getItem, getCount and getView read the list passed to
 * the constructor, which is changed in place, so the caller's list changes too. The filter from
 * getFilter runs the search and drops ids reported by the optional SelectedIdsProvider. Its
 * publishResults then swaps the found members into that shared list.
 */
package com.syvalix.inbox.controllers;

import com.syvalix.cincagent.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.syvalix.cincnetworking.CincApiClient;
import com.syvalix.core.leads.ITeamMember;


import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class MemberSearchAdapter extends ArrayAdapter<ITeamMember> implements Filterable {
    private List<ITeamMember> members;
    SelectedIdsProvider filterListener;

    public interface SelectedIdsProvider {
        public HashSet<String> getSelectedIds();
    }

    public MemberSearchAdapter(Context context, int textViewResourceId, List<ITeamMember> myRecipients) {
        // The superclass gets no list, so every count and item lookup must go through members.
        super(context, textViewResourceId);
        this.members = myRecipients;
    }

    @Override
    public ITeamMember getItem(int position) {
        return members.get(position);
    }

    /**
     * Clears and refills the existing list object rather than replacing it, so any other holder of
     * the same list sees the new contents.
     */
    public void replaceMembers(List<ITeamMember> myRecipients) {
        members.clear();
        members.addAll(myRecipients);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return members.size();
    }

    @Override
    public Filter getFilter() {
        Filter myFilter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                if (constraint != null) {
                    // Fewer than 3 characters returns empty results with null values and count 0,
                    // so publishResults keeps the current members and invalidates the list; a null
                    // constraint ends the same way.
                    if (constraint.toString().length() < 3) {
                        return filterResults;
                    }

                    // Android's Filter runs performFiltering on a background thread, so this
                    // blocking search does not stall the UI; publishResults runs back on the UI
                    // thread.
                    List<ITeamMember> names = CincApiClient.getInstance().searchHousesLeads(constraint.toString(), getContext());

                    // Leave out members that are already selected
                    if (filterListener != null) {
                        HashSet<String> selectedIds = filterListener.getSelectedIds();
                        ArrayList<ITeamMember> filteredNames = new ArrayList<>();
                        for (ITeamMember m : names) {
                            // Matching is by MDID string: for example, with selected ids {a1} and
                            // results a1 and b2, only b2 is kept.
                            if (!selectedIds.contains(m.getMDID())) {
                                filteredNames.add(m);
                            }
                        }
                        names = filteredNames;
                    }

                    // Results carry the new list; the adapter's list is replaced when they are published.
                    filterResults.values = names;
                    filterResults.count = names.size();
                }
                return filterResults;
            }
            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                if (results != null && results.values != null) {
                    replaceMembers((List<ITeamMember>) results.values);
                }
                if (results != null && results.count > 0) {
                    notifyDataSetChanged();
                }
                else {
                    notifyDataSetInvalidated();
                }
            }
        };
        return myFilter;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ITeamMember member = getItem(position);

        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.recipient_row, parent, false);
        }

        TextView nameView = (TextView) convertView.findViewById(R.id.recipient_name);
        TextView emailView = (TextView) convertView.findViewById(R.id.recipient_detail);

        // Each row shows the member's name above their email.
        nameView.setText(member.getName());
        emailView.setText(member.getEmail());

        return convertView;
    }
}
