/*
 * Lets the user pick which of two fixed entries the dialer uses: the account's cell phone or the
 * CINC number. onCreate builds the list, and onCreateView installs PhoneNumberAdapter and takes
 * over the activity toolbar's Select button. The adapter's constructor decides which row starts
 * checked. Row taps move the check mark and record the row in checkedRow, which
 * onSaveInstanceState keeps across recreation. Select passes the chosen row's text to the host
 * through NumberSelectionListener and goes back; this fragment writes no preference.
 */
package com.syvalix.cincagent.dialer;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvalix.cincagent.R;
import com.syvalix.core.account.MyAccount;
import com.joanzapata.iconify.widget.IconTextView;

import ui.widget.icons.font.AppIcons;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DialerPlusNumberSelectionFragment extends Fragment {

    List<String> phoneNumbers;
    SharedPreferences preferences;
    /**
     * Row that currently shows the check mark, or -1; the adapter constructor and row taps set it.
     */
    int selectedPosition = -1;
    /**
     * Row the user tapped, or -1; it is saved across recreation and outranks every other source of
     * the starting selection.
     */
    int checkedRow = -1;
    /**
     * When no tap is pending, makes the adapter start on the CINC Number row; it is cleared after
     * a choice is confirmed.
     */
    boolean defaultToCincNumber = false;
    NumberSelectionListener listener;
    private RecyclerView recyclerView;

    public interface NumberSelectionListener{
        void onNumberChosen(String phoneNumber);
    }

    public static DialerPlusNumberSelectionFragment newInstance() {
        return new DialerPlusNumberSelectionFragment();
    }

    @Override
    public void onAttach(Context context){
        super.onAttach(context);
        // The host must implement NumberSelectionListener, or this cast throws ClassCastException.
        listener = (NumberSelectionListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restores the user's last tap so the rebuilt adapter checks it again.
            checkedRow = savedInstanceState.getInt("checked_row");
        }
        phoneNumbers = new ArrayList<>();
        // The cell entry's text includes the suffix, and this full text is what the listener
        // receives and what indexOfNumber must match.
        phoneNumbers.add(MyAccount.getInstance().getCellPhone()+"(Cell)(Default)");
        phoneNumbers.add("CINC Number");
        preferences = getActivity().getSharedPreferences("mainPrefs", Context.MODE_PRIVATE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_actionable_detail, container, false);
        Context context = view.getContext();
        recyclerView = (RecyclerView) view.findViewById(R.id.segment_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // A new adapter is built with each view, so its constructor works out the starting
        // selection every time.
        recyclerView.setAdapter(new PhoneNumberAdapter(phoneNumbers));
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        TextView toolbarTitle = activity.findViewById(R.id.toolbar_title);
        toolbarTitle.setText("Select Number");
        TextView toolbarSelect = activity.findViewById(R.id.toolbar_select);
        toolbarSelect.setVisibility(View.VISIBLE);
        toolbarSelect.setText("Select");
        // The toolbar belongs to the activity, so its Select button is rebound to this fragment
        // each time the view is created.
        activity.findViewById(R.id.toolbar_select).setOnClickListener(v -> onSelectClicked(v));

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("checked_row", checkedRow);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    private int indexOfNumber(String phoneNumber){
        // Matches the whole string with equals and returns -1 when the text is not one of the two
        // entries, for example a saved number without the suffix.
        return phoneNumbers.indexOf(phoneNumber);
    }

    class PhoneNumberAdapter extends RecyclerView.Adapter<PhoneNumberAdapter.PhoneNumberViewHolder> {
        private List<String> phoneNumbers;
        String preferredNumber;


        PhoneNumberAdapter(List<String> phoneNumbers) {
            if (phoneNumbers == null) {
                throw new IllegalArgumentException("PhoneNumbers List must not be null");
            }
            this.phoneNumbers = phoneNumbers;
            preferredNumber = preferences.getString("preferredDialerNumber", "");
            // Starting selection, in order of priority: a pending tap, then the CINC default, then
            // the stored preferredDialerNumber, else none.
            if (checkedRow != -1)
                selectedPosition = checkedRow;
            else if (defaultToCincNumber) selectedPosition = indexOfNumber("CINC Number");
            else if(!preferredNumber.isEmpty()) {
                selectedPosition = indexOfNumber(preferredNumber);
                defaultToCincNumber = false;
            }
            else
                selectedPosition = -1;
        }

        @Override
        public PhoneNumberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_actionable_detail_cell, parent, false);
            return new PhoneNumberViewHolder(view);
        }

        @Override
        public void onBindViewHolder(PhoneNumberViewHolder holder, int position) {
            String phoneNumber = phoneNumbers.get(position);
            holder.titleView.setText(phoneNumber);
            // Text is cleared on every bind because holders are recycled; only the selected row
            // gets the check glyph back.
            holder.completeIcon.setText("");
            if (selectedPosition != -1) {
                if (position == selectedPosition) {
                    holder.completeIcon.setVisibility(View.VISIBLE);
                    holder.completeIcon.setText("{" + AppIcons.cinc_check.key() + "}");
                }
            }
            holder.rootView.setOnClickListener(view -> onNumberClicked(holder, view));
        }

        @Override
        public int getItemCount() {
            return phoneNumbers.size();
        }

        /**
         * Updates the icons directly instead of notifying the adapter: the old row's icon is
         * hidden through its holder, and the tapped row shows the check.
         */
        private void onNumberClicked(PhoneNumberViewHolder holder, View view) {
            if (selectedPosition != -1) {
                recyclerView.findViewHolderForAdapterPosition(
                        selectedPosition).itemView.findViewById(R.id.launchpad_complete_icon)
                        .setVisibility(View.INVISIBLE);
            }
            checkedRow = holder.getAdapterPosition();
            holder.completeIcon.setVisibility(View.VISIBLE);
            holder.completeIcon.setText("{" + AppIcons.cinc_check.key() + "}");
            selectedPosition = holder.getAdapterPosition();
        }

        class PhoneNumberViewHolder extends RecyclerView.ViewHolder {
            final View rootView;
            TextView titleView;
            IconTextView completeIcon;
            List<View> hiddenViews;

            PhoneNumberViewHolder(View itemView) {
                super(itemView);
                rootView = itemView;
                hiddenViews = Arrays.asList(itemView.findViewById(R.id.icon),
                        itemView.findViewById(R.id.segment_description),
                        itemView.findViewById(R.id.lead_text),
                        itemView.findViewById(R.id.segment_lead),
                        itemView.findViewById(R.id.segment_due));
                titleView = (TextView) itemView.findViewById(R.id.segment_title);
                completeIcon = (IconTextView)
                        itemView.findViewById(R.id.launchpad_complete_icon);
                // The cell layout's extra views are hidden so that only the enlarged, padded title
                // and the check icon show.
                setViewsVisibility(hiddenViews, View.GONE);
                titleView.setTextSize(18);
                titleView.setPadding(40, 16, 0, 16);
            }

            private void setViewsVisibility(List<View> views, int visibility) {
                for (View view : views) {
                    view.setVisibility(visibility);
                }
            }
        }
    }

    /**
     * Reports a number only when a row is checked; going back happens either way.
     */
    private void onSelectClicked(View view) {
        if(selectedPosition != -1){
            listener.onNumberChosen(phoneNumbers.get(selectedPosition));
            defaultToCincNumber = false;
        }
        getActivity().onBackPressed();
    }
}
