/*
 * Shows the filters of one launchpad section as a list, with Cancel and Done buttons in the
 * toolbar. On resume it opens the store through the injected presenter and subscribes to
 * fetchSections, whose chain itself calls showFilters. On pause it closes the store and disposes
 * that subscription. The adapter reports the done and cancel key/value pairs through
 * ValueChangeListener, and each toolbar button forwards its stored pair to the host, which must
 * implement FilterChoiceListener.
 */
package com.syvalix.cincagent.launchpad.detail.ui;

import dagger.android.support.AndroidSupportInjection;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvalix.cincagent.R;
import com.syvalix.cincagent.launchpad.detail.filter.DetailDataSource;
import com.syvalix.cincagent.launchpad.detail.filter.FilterListView;
import com.syvalix.cincagent.launchpad.detail.ui.filter.FilterAdapter;
import com.syvalix.cincagent.launchpad.model.api.LaunchpadFilter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class FilterFragment extends Fragment implements FilterListView {

    /**
     * Implemented by the host activity, which receives the key and value chosen for a filter.
     */
    public interface FilterChoiceListener {
        void onFilterChosen(String key, String value);
    }

    /**
     * Given to the adapter so it can report the pairs the two toolbar buttons will send later.
     */
    public interface ValueChangeListener{
        void onDoneValuesChanged(String key, String value);

        void onCancelValuesChanged(String key, String value);
    }

    //Views
    private RecyclerView recyclerView;

    //Listeners
    private FilterChoiceListener listener;

    //Bundle Variables
    private String detailId;
    /**
     * The four pair fields stay null until the adapter reports them, and until then both buttons
     * do nothing.
     */
    private String doneKey;
    private String doneValue;
    private String cancelKey;
    private String cancelValue;

    public FilterFragment() {
        // Required empty public constructor
    }

    /**
     * Forwards only while a host is attached and both cancel values are set. After onDetach clears
     * listener, clicks are ignored.
     */
    private void onCancelClicked(View view) {
        if (listener != null && cancelKey != null && cancelValue != null) {
            listener.onFilterChosen(cancelKey, cancelValue);
        }
    }

    private void onDoneClicked(View view) {
        if (listener != null && doneKey != null && doneValue != null) {
            listener.onFilterChosen(doneKey, doneValue);
        }
    }

    /**
     * The id goes into the argument bundle under "detailId", the key onCreate reads back.
     */
    public static FilterFragment newInstance(String id) {
        FilterFragment fragment = new FilterFragment();
        Bundle args = new Bundle();
        args.putString("detailId", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Inject
    DetailDataSource presenter;

    /**
     * The last stream from fetchSections. Results reach the screen through the presenter's
     * doOnNext, not through this subscriber.
     */
    Observable<List<LaunchpadFilter>> filterLoad;

    private Disposable filterSubscription;

    @Override
    public void showFilters(List<LaunchpadFilter> filters){

        // A new adapter is built on every emission. Pairs stored by an earlier adapter stay in the
        // fields until the new one reports.
        recyclerView.setAdapter(new FilterAdapter(filters, new ValueChangeListener() {
            @Override
            public void onDoneValuesChanged(String key, String value) {
                doneKey = key;
                doneValue = value;
            }

            @Override
            public void onCancelValuesChanged(String key, String value) {
                cancelKey = key;
                cancelValue = value;
            }
        }, presenter.getLocalStore()));

    }

    @Override
    public void onAttach(Context context) {
        // Injection must come first because presenter is null until then. attachListener must also
        // precede the fetchSections call in onResume.
        AndroidSupportInjection.inject(this);
        presenter.attachListener(this);
        super.onAttach(context);
        if (context instanceof FilterChoiceListener) {
            listener = (FilterChoiceListener) context;
        } else {
            // A host that does not implement FilterChoiceListener fails here, on attach, instead
            // of on the first button click.
            throw new RuntimeException(context.toString()
                            + " must implement OnFilterListInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // Without arguments detailId stays null, and that null is what onResume passes as the
            // section key.
            detailId = getArguments().getString("detailId");
        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filter_list, container, false);
        final Context context = view.getContext();
        recyclerView = (RecyclerView) view.findViewById(R.id.list);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // The cast requires an AppCompatActivity host. The title is hidden so that only the Cancel
        // and Done views show.
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.filterToolbar);
        ((AppCompatActivity)getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity)getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);

        toolbar.findViewById(R.id.toolbar_cancel).setOnClickListener(view1 -> onCancelClicked(view1));
        toolbar.findViewById(R.id.toolbar_done).setOnClickListener(view1 -> onDoneClicked(view1));

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the store, then disposes the load so that showFilters is not called after the
        // screen has paused.
        presenter.unsubscribe();
        if (filterSubscription != null) {
            filterSubscription.dispose();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.subscribe();
        filterLoad = presenter.fetchSections(detailId);
        // The success handler is empty because the data is already shown in doOnNext. The error
        // handler stops a failed load from being rethrown as an unhandled RxJava error.
        filterSubscription = filterLoad.subscribe(filters -> { }, throwable -> { });
    }
}
