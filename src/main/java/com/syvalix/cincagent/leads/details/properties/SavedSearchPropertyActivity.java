/*
 * Lists the properties matched by one saved search for a lead, page by page, and lets the agent
 * email selected listings or edit the search. loadProps watches the filter stored under the
 * search's did and turns each emitted filter into a first-page search. On the main thread,
 * onPageLoaded replaces the PropertyModel rows in the default Realm, records totalResults and
 * hands the page to the base class. Later pages load from onChildViewAttachedToWindow when a row
 * near the end attaches, guarded by isLoading and totalResults. currPage holds the next page to
 * request, and refresh sets it back to 1.
 */
package com.syvalix.cincagent.leads.details.properties;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syvalix.cincagent.leads.model.Lead;
import com.syvalix.cincagent.model.lead.ActiveLeadStore;
import com.syvalix.cincagent.model.properties.PropertyList;
import com.syvalix.cincagent.model.properties.PropertyModel;
import com.syvalix.cincagent.model.properties.SavedPropertySearch;
import com.syvalix.cincagent.utilities.FormatUtils;
import com.syvalix.cincagent.utilities.LocationService;
import com.syvalix.core.communications.EmailLead;
import com.syvalix.filters_android.filters.FiltersActivity;
import com.syvalix.filters_android.filters.model.SavedSearch;
import com.syvalix.filters_android.filters.repository.FilterRepository;
import com.syvalix.inbox.controllers.ComposeActivity;
import com.syvalix.nucleus.utils.Lists;

import dagger.android.AndroidInjection;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class SavedSearchPropertyActivity extends PropertySelectActivity implements RecyclerView.OnChildAttachStateChangeListener {

    /**
     * Equal to the literal 0 that editSearch passes as its request code, so onActivityResult
     * treats the filters screen's result as an edit.
     */
    private static final int EDIT_RESULT = 0;
    private static final int PROP_SEND_RESULT = 5;

    @Inject FilterRepository filterRepository;
    @Inject ActiveLeadStore activeLeadRepo;

    SavedPropertySearch savedSearch;

    Lead currLead;
    /**
     * One-based number of the next page; each successful page adds one to it.
     */
    int currPage = 1;
    /**
     * Zero until the first page arrives, and until then the size check in
     * onChildViewAttachedToWindow starts no paging.
     */
    int totalResults = 0;
    /**
     * Null until fetchPage sees its first success.
     */
    String loadedCriteria;

    /**
     * Guards only next-page requests, so at most one is in flight at a time.
     */
    boolean isLoading = false;
    /**
     * onPause disposes it, which drops the filter subscription. onResume and loadProps create a
     * new one, since a disposed CompositeDisposable would dispose anything added to it at once.
     */
    private CompositeDisposable mDisposable;

    /**
     * Turns the callback search into an Observable. Success emits one value and completes; failure
     * raises an error that carries only the message. The caller's error listener also receives
     * each failure; a page reaches its listener from onPageLoaded, and its criteria are kept for
     * the later pages.
     */
    private void fetchPage(String searchCriteria, Response.Listener listener, Response.ErrorListener errorListener, ObservableEmitter emitter) throws Exception {
        LocationService.getInstance().searchProperties(searchCriteria, currPage, this, response -> {
            loadedCriteria = searchCriteria;
            emitter.onNext(response);
            emitter.onComplete();

        }, e -> {
            // If the subscriber has already been disposed, for example after onPause, tryOnError
            // drops the error instead of sending it to RxJava's global handler. The error listener
            // is still called in that case.
            emitter.tryOnError(new Throwable(e.getMessage()));
            errorListener.onErrorResponse(e);
        });
    }

    /**
     * Each SavedSearch emitted by the filter stream becomes its own single-shot search built from
     * its criteria.
     */
    private ObservableSource searchWithCriteria(Response.Listener listener, Response.ErrorListener errorListener, SavedSearch search) throws Exception {
        return getPropertyResponse(search.getSavedSearchCrit(), listener, errorListener);
    }

    private void onPageLoaded(Response.Listener listener, PropertyList response) throws Exception {
        // After the first page currPage becomes 2, so the next-page request asks for page 2.
        currPage++;
        totalResults = response.getTotal();
        // Replaces every stored PropertyModel with this page; later pages are not written to
        // Realm. The instance is closed after the transaction, which executeTransaction runs
        // synchronously.
        Realm mRealm = Realm.getDefaultInstance();
        mRealm.executeTransaction(realm -> {
            realm.delete(PropertyModel.class);
            realm.copyToRealm(response.getItems());
        });
        mRealm.close();
        // Counts what the fragment held before this page is handed on. For example, with 0 shown,
        // 20 in the page and a total of 50, 50 > 20 shows the loading row.
        int currentPropertiesCount = fragment.properties.size();
        int responsePropertiesCount = response.getItems().size();
        this.fragment.adapter.showLoadingRow = totalResults > (currentPropertiesCount + responsePropertiesCount);
        listener.onResponse(response);
    }

    /**
     * For search failures, the error listener has already run inside fetchPage, so this shows a
     * second toast with only the message.
     */
    private void onLoadError(Throwable error) throws Exception {
        Toast.makeText(this, error.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Appends the page instead of replacing the list. With 40 shown, a 10-item page and a total of
     * 50, 50 > 50 is false, so the loading row is hidden.
     */
    private void onNextPageLoaded(PropertyList response) {
        isLoading = false;
        currPage++;
        fragment.setLoading(false);
        this.fragment.adapter.showLoadingRow = response.getTotal() > (fragment.properties.size() + response.getItems().size());
        fragment.addProperties(response.getItems());
        shouldLoad = false;
    }

    /**
     * currPage is left unchanged, so the next qualifying attach asks for the same page again.
     */
    private void onNextPageError(VolleyError error) {
        isLoading = false;
        fragment.setLoading(false);
        FormatUtils.showShortToast("Failed to update properties", mContext);
    }

    private Observable<PropertyList> getPropertyResponse(String searchCriteria, Response.Listener<PropertyList> listener, Response.ErrorListener errorListener) {
        // Nothing is requested until someone subscribes, and each subscription starts one request
        // for the current currPage.
        return Observable.create(e -> fetchPage(searchCriteria, listener, errorListener, e));
    }

    public void editSearch(){
        this.activeLeadRepo.setActiveLeadMdid(this.currLead.mdid);
        // Passes this search's did so the filters screen edits it. Request code 0 is handled as
        // EDIT_RESULT.
        Intent filters = FiltersActivity.createIntent(this, this.savedSearch.did, true);
        this.startActivityForResult(filters, 0);
    }
    @Override
    public void loadProps(final Response.Listener<PropertyList> listener, final Response.ErrorListener errorListener) {
        if (mDisposable == null || mDisposable.isDisposed()) {
            mDisposable = new CompositeDisposable();
        }

        this.activeLeadRepo.setActiveLeadMdid(this.currLead.mdid);
        // Each value the filter stream emits starts a new first-page search. The work runs on the
        // io scheduler and results are delivered on the main thread.
        Observable obs = filterRepository.observeFilters(savedSearch.did)
                .flatMap(s -> searchWithCriteria(listener, errorListener, s))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        mDisposable.add(obs.subscribe(
                (Consumer<PropertyList>) value -> onPageLoaded(listener, value),
                (Consumer<Throwable>) this::onLoadError));
    }
    @Override
    protected void menuItemClicked(boolean isSelectingProps) {
        // True means the Send item was tapped. Selected MLS numbers are joined with commas, for
        // example A1 and B2 give "A1,B2". The "pdid" extra is left out when nothing is selected,
        // and the lead is always the single recipient.
        if (isSelectingProps) {
            String propIDs = "";
            String separator = "";
            List<PropertyModel> selectedProperties = Lists.filter(this.fragment.properties, PropertyModel::getSelected);
            for (PropertyModel prop : selectedProperties) {
                propIDs += separator + prop.getMlsNumber();
                separator = ",";
            }
            Intent composeIntent = new Intent(this, ComposeActivity.class);
            composeIntent.putExtra("isText", "0");
            composeIntent.putExtra("Subject", "");
            composeIntent.putExtra("emailtype", "email");
            if (!propIDs.isEmpty()) {
                composeIntent.putExtra("pdid", propIDs);
            }
            composeIntent.putExtra("recipients",
                    new ArrayList(Collections.singletonList(new EmailLead(currLead.fullName(),
                            currLead.firstName, currLead.email, currLead.phone, currLead.mdid))));
            startActivityForResult(composeIntent, PROP_SEND_RESULT);
        } else {
            editSearch();
        }
    }

    @Override
    protected String getMenuItemText(boolean isSelectingProps) {
        if(isSelectingProps){
            return "Send";
        } else {
            return "Edit Search";
        }
    }

    @Override
    public void onActivityResult(int requestCode, int rc, Intent returnIntent) {
        super.onActivityResult(requestCode, rc, returnIntent);
        // A saved edit reloads from page 1, a cancelled edit closes this screen as well, and a
        // completed send clears the selections.
        if(requestCode == EDIT_RESULT && rc == Activity.RESULT_OK){
            refresh();
        }
        if(requestCode == EDIT_RESULT && rc == Activity.RESULT_CANCELED){
            finish();
        }
        if(requestCode == PROP_SEND_RESULT && rc == Activity.RESULT_OK){
            clearSelections();
        }
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
        int positionOfChild = fragment.propListView.getChildAdapterPosition(view);
        // With 20 loaded and 50 in total, any row at position 17 or later triggers the next page,
        // provided no page request is already running.
        if (positionOfChild >= this.fragment.properties.size() - 3 && this.fragment.properties.size() < totalResults && !isLoading) {
            isLoading = true;
            // Later pages use the criteria of the search last loaded, which an edit may change.
            LocationService.getInstance().searchProperties(loadedCriteria, currPage, this, this::onNextPageLoaded, this::onNextPageError);
        }
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {}

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        // Injection runs first, then the search and lead are read from the intent before onResume
        // first needs them in loadProps.
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        savedSearch = (SavedPropertySearch) intent.getSerializableExtra("savedSearch");
        currLead = intent.getParcelableExtra("lead");
    }

    @Override
    protected void onPause() {
        // Removed here and added again in onResume, so the list never holds this listener twice.
        fragment.propListView.removeOnChildAttachStateChangeListener(this);
        mDisposable.dispose();
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Prepared before super.onResume, which may start loadProps through getProperties.
        if (mDisposable == null || mDisposable.isDisposed()){
            mDisposable = new CompositeDisposable();
        }
        super.onResume();
        this.fragment.propListView.addOnChildAttachStateChangeListener(this);
    }

    @Override
    public void propertySelected(PropertyModel property) {
        Intent nextAct = new Intent(this, PropertyDetailActivity.class);
        // Unlike the base class, this passes only the pdid under "currPropPDID" together with the
        // lead, not the whole property.
        nextAct.putExtra("currPropPDID", property.getPdid());
        nextAct.putExtra("lead", currLead);
        startActivity(nextAct);
    }

    @Override
    public void refresh() {
        // Reset before the reload, so the first page is fetched again.
        this.currPage = 1;
        super.refresh();
    }

}
