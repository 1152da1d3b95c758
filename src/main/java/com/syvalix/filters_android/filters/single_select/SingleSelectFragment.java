/*
 * Shows a one-choice list for either send frequency (option 2) or sort order (any other value) and
 * saves the row the user picks. onCreateView reads the option from saved state or arguments.
 * onResume subscribes the presenter, sets the toolbar title and asks the presenter to load the
 * editing search. The presenter answers through setSelectedValue, which installs a fresh adapter.
 * Each row holds a key and a label, and tapping the row or its checkbox hands both to
 * saveSelection. onPause unsubscribes, so loads still in flight are dropped while the screen is
 * hidden.
 */
package com.syvalix.filters_android.filters.single_select;

import com.syvalix.cincagent.R;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvalix.tardigrade.views.DividerDecoration;
import com.syvalix.tardigrade.views.TitleCheckboxVG;


import dagger.android.support.AndroidSupportInjection;

import kotlin.Unit;

import javax.inject.Inject;

public class SingleSelectFragment extends Fragment implements SingleSelectView {

    private static final String ARG_FILTER_OPTION = "argFilterOption";


    @Inject SingleSelectPresenter presenter;

    private RecyclerView recyclerView;

    private Toolbar toolbar;

    /**
     * A value of 2 selects the frequency list; only 2 is tested, so 1 or any other value shows the
     * sort list.
     */
    private int filterOption = 1;

    /**
     * Holds the label, not the key, of the current choice, since rows compare against labels; the
     * presenter replaces it before any adapter is set.
     */
    private String selectedValue = SortOptions.Companion.getLabels()[0];

    class OptionViewHolder extends RecyclerView.ViewHolder {

        private TitleCheckboxVG checkBox;
        private String value;
        private String title;

        OptionViewHolder(@NonNull View itemView) {
            super(itemView);
            checkBox = (TitleCheckboxVG) itemView;
            // Converts 16dp to pixels; density 2.0 gives 32, and the cast drops fractions, so
            // density 2.75 gives 44.
            int padding16 = (int) (16 * checkBox.getContext().getResources().getDisplayMetrics().density);
            checkBox.setPadding(padding16, padding16, padding16, padding16);
            checkBox.stylizeDefaults(ContextCompat.getColor(itemView.getContext(), R.color.option_text), 18);
            checkBox.setCheckIconVisible(true);
            checkBox.setCheckBoxListener(this::onCheckChanged);
            checkBox.setOnClickListener(this::onItemClicked);
        }

        /**
         * Returns Unit because the checkbox listener is a Kotlin function type.
         */
        private Unit onCheckChanged(View view) {
            presenter.saveSelection(value,title);
            return Unit.INSTANCE;
        }

        private void onItemClicked(View view) {
            // Marks the row checked right away, then saves the same key and label that a checkbox
            // change would.
            checkBox.setChecked(true);
            presenter.saveSelection(value,title);
        }

        /**
         * Stores the key and label so the click handlers, which run later, save the values of the
         * row currently bound to this recycled view.
         */
        void bind(String value,String title, boolean checked) {
            this.checkBox.setTitle(title);
            this.checkBox.setChecked(checked);
            this.value = value;
            this.title = title;
        }
    }

    public class OptionAdapter extends RecyclerView.Adapter<OptionViewHolder> {

        @Override
        public OptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new OptionViewHolder(new TitleCheckboxVG(parent.getContext(), null));
        }

        @Override
        public void onBindViewHolder(@NonNull OptionViewHolder holder, int position) {
            String title;
            String value;
            boolean selected;

            // Titles and keys come from parallel arrays indexed by position, and getItemCount uses
            // the label array, so each key array must be at least as long as its labels.
            if(filterOption == 2) {

                // This section is used for frequency filter option
                title =  FrequencyOptions.Companion.getLabels()[position];
                value =  FrequencyOptions.Companion.getKeys()[position];
                // The match is case-insensitive, so a selectedValue of "abc" marks a row labelled
                // "ABC".
                selected = selectedValue.equalsIgnoreCase(FrequencyOptions.Companion.getLabels()[position]);
            } else {
                // This section is used for sort filter option
                title =  SortOptions.Companion.getLabels()[position];
                value =  SortOptions.Companion.getKeys()[position];
                selected = selectedValue.equalsIgnoreCase(SortOptions.Companion.getLabels()[position]);
            }


            holder.bind(value,title, selected);
        }

        @Override
        public int getItemCount() {

            if(filterOption == 2) {
                return FrequencyOptions.Companion.getLabels().length;
            } else {
                return SortOptions.Companion.getLabels().length;
            }
        }
    }

    public static SingleSelectFragment newInstance(int filterOption) {
        SingleSelectFragment singleSelectFragment = new SingleSelectFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_FILTER_OPTION, filterOption);
        singleSelectFragment.setArguments(args);
        return singleSelectFragment;
    }

    @Override
    public void setSelectedValue(String selectedValue) {
        this.selectedValue = selectedValue;
        // A new adapter is set on every answer so that all rows rebind against the new
        // selectedValue.
        recyclerView.setAdapter(new OptionAdapter());

        // The count check keeps repeated loads from stacking a second divider.
        if (getActivity() != null && recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new DividerDecoration(getActivity(), 16));
        }

    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach so that presenter is set before any later callback
        // uses it.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_single_select, container, false);
        recyclerView = view.findViewById(R.id.options_list);

        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));

        toolbar = view.findViewById(R.id.toolbar);

        // Saved state takes precedence over arguments, and both fall back to 1, the sort list.
        if (savedInstanceState != null && savedInstanceState.containsKey(ARG_FILTER_OPTION)) {
            filterOption = savedInstanceState.getInt(ARG_FILTER_OPTION, 1);
        } else if (getArguments() != null) {
            filterOption = getArguments().getInt(ARG_FILTER_OPTION, 1);
        }

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.unsubscribe();
    }

    @Override
    public void onResume() {
        super.onResume();
        // subscribe must come first because it creates the container that loadOptions adds its
        // load to.
        presenter.subscribe();

        if(filterOption == 2 ) {
            toolbar.setTitle("Send Frequency");
        } else {
            toolbar.setTitle("Sort By");
        }


        // "editing" is the search key the presenter loads; its answer arrives on the main thread
        // through setSelectedValue.
        presenter.loadOptions("editing",filterOption);
    }

    @Override
    public void showError(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }
}
