/*
 * Shows the lead's notes in a pull-to-refresh list and opens the note detail screen for an
 * existing note or a blank one. Notes are fetched through LocationService each time the fragment
 * resumes and whenever the user swipes down. The success callback refills mLead.notes in place.
 * That is the same list the row adapter wraps, so notifyDataSetChanged redraws straight from it.
 * The floating menu's open toggle is used as a one-tap "add note" action.
 */
package com.syvalix.cincagent.leads.details.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syvalix.cincagent.R;
import com.syvalix.cincagent.leads.details.NoteDetailActivityActivity;
import com.syvalix.cincagent.leads.model.Note;
import com.syvalix.cincagent.utilities.FormatUtils;
import com.syvalix.cincagent.utilities.LocationService;
import com.github.clans.fab.FloatingActionMenu;
import com.joanzapata.iconify.widget.IconTextView;

import ui.widget.icons.font.AppIcons;

public class NotesFragment extends LeadDetailFragmentBase {

    SwipeRefreshLayout swipe_container;
    ListView notesList;
    EmptyStateView emptyStateView;
    NotesRowAdapter adapter;
    FloatingActionMenu fab;
    FrameLayout fabFrameLayout;

    public NotesFragment() { super(); }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_notes, null);

        swipe_container = (SwipeRefreshLayout)view.findViewById(R.id.swipe_container);
        notesList = (ListView)view.findViewById(R.id.listView);

        // Pull-to-refresh reruns the same fetch that onResume starts.
        swipe_container.setOnRefreshListener(() -> loadNotes());

        // The adapter holds mLead.notes itself, so that list must be refilled in place, never
        // replaced, or the adapter would keep showing the old one.
        adapter = new NotesRowAdapter(mContext, R.layout.item_note, mLead.notes);
        notesList.setAdapter(adapter);

        // The clicked position indexes mLead.notes directly, which holds because the adapter reads
        // that same list.
        notesList.setOnItemClickListener((parent, view1, position, id) -> onNoteItemClicked(parent, view1, position, id));

        fab = (FloatingActionMenu)view.findViewById(R.id.detailsFab);
        fabFrameLayout = (FrameLayout)view.findViewById(R.id.fabFrameLayout);

        fab.setOnMenuToggleListener(enabled -> onFabMenuToggled(enabled));

        emptyStateView = (EmptyStateView)view.findViewById(R.id.emptyStateView);
        // Stays hidden until a load finishes with zero notes.
        emptyStateView.setVisibility(View.GONE);
        emptyStateView.setImage(R.drawable.empty_state_notes);
        emptyStateView.setMessage("No Notes");

        getActivity().setTitle("Notes: " + mLead.fullName());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up notes added or edited in the detail activity once the
        // user comes back.
        loadNotes();
    }

    private void loadNotes() {
        // The refresh spinner is cleared in both the success and the failure callback.
        swipe_container.setRefreshing(true);
        LocationService.getInstance().fetchLeadNotes(mLead, mContext, notes -> onNotesLoaded(notes), (s, s1) -> onNotesLoadFailed(s, s1));
    }

    /**
     * Clear-then-addAll replaces the contents rather than merging. If the list held 5 notes and
     * the fetch returns 3, it ends with exactly those 3.
     */
    private void onNotesLoaded(java.util.List notes) {
        swipe_container.setRefreshing(false);
        mLead.notes.clear();
        mLead.notes.addAll(notes);
        adapter.notifyDataSetChanged();

        if(mLead.notes.size() == 0) {
            emptyStateView.setVisibility(View.VISIBLE);
        } else {
            emptyStateView.setVisibility(View.GONE);
        }
    }

    /**
     * Only the first message is shown; the second string is not used.
     */
    private void onNotesLoadFailed(String s, String s1) {
        swipe_container.setRefreshing(false);
        FormatUtils.showShortToast(s, getActivity());
    }

    private void onNoteItemClicked(AdapterView<?> parent, View view, int position, long id) {
        showNoteDetails(mLead.notes.get(position));
    }

    /**
     * The listener fires with true when the menu opens. The menu is closed at once without
     * animation, so it acts like a plain button that opens a new note. Both branches leave the
     * frame background transparent.
     */
    private void onFabMenuToggled(boolean enabled) {
        if(enabled) {
            fab.setMenuButtonColorNormal(ContextCompat.getColor(getActivity(), R.color.cinc_red_light));
            fab.close(false);
            showNoteDetails(new Note());
            fabFrameLayout.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.cinc_transparent));
        } else {
            fab.setMenuButtonColorNormal(ContextCompat.getColor(getActivity(), R.color.cinc_money_green_light));
            fabFrameLayout.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.cinc_transparent));
        }
    }

    /**
     * resetAgentAssignments runs on every note passed in, both new and existing, before it goes to
     * the detail activity. putExtra only accepts these objects if Lead and Note are Serializable
     * or Parcelable.
     */
    private void showNoteDetails(Note note) {
        note.resetAgentAssignments();

        Intent intent = new Intent(mContext, NoteDetailActivityActivity.class);
        intent.putExtra("lead", mLead);
        intent.putExtra("note", note);
        startActivity(intent);
    }

//==============================================================================================================================================================
//region NotesRowAdapter
//==============================================================================================================================================================

public class NotesRowAdapter extends ArrayAdapter<Note> {
    int layoutResourceId;
    android.content.Context context;
    /**
     * The same list instance given to super, which is mLead.notes in this fragment.
     */
    java.util.List<Note> data;

    public NotesRowAdapter(android.content.Context context, int layoutResourceId, java.util.List<Note> data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public View getView(int position, View row, ViewGroup parent) {
        NoteRowHolder holder = null;

        if(row == null) {
            android.app.Activity activity = (android.app.Activity)context;
            LayoutInflater inflater = activity.getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);

            holder = new NoteRowHolder();
            holder.stickyIcon = (IconTextView)row.findViewById(R.id.stickyIcon);
            holder.phoneIcon = (IconTextView)row.findViewById(R.id.phoneIcon);
            holder.headerTextView = (TextView)row.findViewById(R.id.headerTextView);
            holder.noteTextView = (TextView)row.findViewById(R.id.noteTextView);
            holder.dateTextView = (TextView)row.findViewById(R.id.dateTextView);

            row.setTag(holder);
        } else {
            holder = (NoteRowHolder) row.getTag();
        }

        Note note = data.get(position);

        // The category is matched case-insensitively, so "CALL" also counts. It must not be null,
        // or equalsIgnoreCase throws.
        boolean isCallNote = note.category.equalsIgnoreCase("call");

        // INVISIBLE rather than GONE keeps the icon's space, so headers line up whether or not the
        // note is sticky.
        holder.stickyIcon.setVisibility(note.sticky ? View.VISIBLE : View.INVISIBLE);
        // Iconify renders text written as {key} as the matching font glyph.
        holder.stickyIcon.setText("{" + AppIcons.cinc_sticky.key() + "}");

        holder.phoneIcon.setVisibility(isCallNote ? View.VISIBLE: View.INVISIBLE);
        holder.phoneIcon.setText("{" + AppIcons.cinc_phone.key() + "}");

        // A call note with firstName "A" and lastName "B" gives "Call note added by A B". Any
        // other category gives "Note added by A B".
        String header = (isCallNote ? "Call note" : "Note") + " added by ";
        header += note.firstName;
        header += " " + note.lastName;
        holder.headerTextView.setText(header);

        holder.noteTextView.setText(note.note);
        holder.dateTextView.setText(FormatUtils.formatDate(note.date, true, true));
        return row;
    }

    class NoteRowHolder {
        TextView stickyIcon; // Set to custom font icon
        TextView phoneIcon; // Set to custom font icon
        TextView headerTextView;
        TextView noteTextView;
        TextView dateTextView;
    }
}

//endregion

}
