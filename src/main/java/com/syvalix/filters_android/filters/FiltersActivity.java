/*
 * Hosts the basic filter screen. It reads an optional saved filter id and saved-search flag from
 * its launch intent, adds one BasicFiltersFragment under the "FilterFragment" tag, and routes
 * save-search dialog results to that fragment. Closing the screen is intercepted so the filter
 * repository is reset on a background thread before the activity really finishes.
 */
package com.syvalix.filters_android.filters;

import com.syvalix.cincagent.R;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import analytics.ViewClickHandler;

import com.syvalix.filters_android.filters.basic.BasicFiltersFragment;
import com.syvalix.filters_android.filters.basic.SaveSearchDialogFragment;
import com.syvalix.filters_android.filters.model.SavedSearch;
import com.syvalix.filters_android.filters.repository.FilterRepository;
import com.fullstory.instrumentation.InstrumentInjector;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class FiltersActivity extends AppCompatActivity implements HasSupportFragmentInjector, SaveSearchDialogFragment.SaveSearchListener {

    @Inject FilterRepository filtersRepository;
    @Inject ViewClickHandler windowInsetsHelper;
    @Inject DispatchingAndroidInjector<Fragment> fragmentInjector;
    private String savedFilterId = "";
    private boolean isSavedSearch = false;

    /**
     * Both extras are written only when savedFilterId is non-null; with null the intent has no
     * extras and onCreate keeps its defaults of "" and false.
     */
    public static Intent createIntent(Context context, String savedFilterId, boolean isSavedSearch){
        Intent intent = new Intent(context, FiltersActivity.class);
        if(savedFilterId != null) {
            intent.putExtra("savedFilterId", savedFilterId);
            intent.putExtra("isSavedSearch", isSavedSearch);
        }
        return intent;
    }

    @Override
    public void onSaveSearch(DialogFragment dialogFragment, SavedSearch savedSearch) {
        BasicFiltersFragment fragment = null;
        try{
            fragment = (BasicFiltersFragment) getSupportFragmentManager().findFragmentByTag("FilterFragment");
        } catch (ClassCastException e){
            InstrumentInjector.log_e("FiltersActivity", "Incorrect Fragment Type");
        }
        if(fragment != null){
            fragment.onSaveSearch(dialogFragment, savedSearch);
        }
    }

    @Override
    public void finish() {
        filtersRepository.resetFilters()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::finishActivity, this::onFinishError);
    }

    private void finishActivity() throws Exception {
        super.finish();
    }

    private void onFinishError(Throwable t) throws Exception{
        super.finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate so the repository and fragment injector are set
        // before restored fragments attach and ask for injection.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_search_filters); // activity_filters is LeadFiltersActivity's layout
        windowInsetsHelper.onViewClicked(findViewById(R.id.root_view));
        if(getIntent().getExtras() != null){
            savedFilterId = getIntent().getExtras().getString("savedFilterId", "");
            isSavedSearch = getIntent().getExtras().getBoolean("isSavedSearch", false);
        }
        // After a configuration change the fragment manager restores the existing fragment, so
        // this check keeps a second copy from being added.
        if(getSupportFragmentManager().findFragmentByTag("FilterFragment") == null){
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragment_container,
                    BasicFiltersFragment.newInstance(savedFilterId, isSavedSearch), "FilterFragment");
            transaction.commit();
        }
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }
}
