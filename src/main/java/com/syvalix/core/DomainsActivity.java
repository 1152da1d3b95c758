/*
 * Shows every stored CincDomain from the default Realm in a list sorted by domain name, highlights
 * the account's current domain, and hands a tapped domain's name to the subclass through
 * loginToDomain. The toolbar search view re-runs the Realm query on each text change or submit,
 * replacing both the results and the adapter. The Realm opened in onCreate backs each list shown
 * and is closed in onDestroy, and the domains field holds the list the current adapter shows.
 */
package com.syvalix.core;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.syvalix.core.account.CincDomain;
import com.syvalix.core.account.MyAccount;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

public abstract class DomainsActivity extends AppCompatActivity implements androidx.appcompat.widget.SearchView.OnQueryTextListener {


    protected ListView listView;
    /**
     * Read once in onCreate, so a subclass must set it before super.onCreate to use another
     * layout.
     */
    protected int layoutId = R.layout.activity_domains;
    Realm realm;
    RealmResults<CincDomain> domains;
    DomainRowAdapter adapter;


    /**
     * Called with the tapped row's domain name; what logging in involves is left to the subclass.
     */
    protected abstract void loginToDomain(String domainName);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId);

        Toolbar toolbar = findViewById(R.id.domainToolbar);
        setSupportActionBar(toolbar);

        // Enable the home button, handled in onOptionsItemSelected
        androidx.appcompat.app.a actionbar = getSupportActionBar();
        if (actionbar != null) {
            actionbar.u(true);
        }

        listView = findViewById(R.id.domainsListView);

        realm = Realm.getDefaultInstance();
        // These results are tied to this Realm instance, so they must not be read after onDestroy
        // closes it.
        domains = realm.where(CincDomain.class).sort("domainName", Sort.ASCENDING).findAll();
        adapter = new DomainRowAdapter(this, android.R.layout.simple_list_item_1, domains);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {
                // Reads the domains field rather than a captured list, so after a search the
                // position maps into the filtered results.
                CincDomain cinDomain = domains.get(i);
                loginToDomain(cinDomain.getDomainName());
            }
        });


    }

    @Override
    protected void onDestroy() {
        if (realm != null) {
            realm.close();
        }
        super.onDestroy();
    }

    /**
     * Caches a row's text view in the row's tag so recycled rows skip findViewById.
     */
    static class ViewHolder {
        TextView textView;
    }

    public class DomainRowAdapter extends ArrayAdapter<CincDomain> {
        Context context;
        int layoutResourceId;
        List<CincDomain> data;


        public DomainRowAdapter(Context context, int layoutResourceId, List<CincDomain> data) {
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            View row = convertView;
            DomainsActivity.ViewHolder holder;


            if (row == null) {
                LayoutInflater inflater = getLayoutInflater();
                // Inflates the framework's single-line row with text1, whatever layoutResourceId
                // holds.
                row = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
                holder = new DomainsActivity.ViewHolder();
                holder.textView = row.findViewById(android.R.id.text1);
                row.setTag(holder);

            } else {
                holder = (DomainsActivity.ViewHolder) row.getTag();
            }


            final CincDomain domain = data.get(position);
            holder.textView.setText( domain.getDomainName());
            // The color is reset on every bind because a recycled row may still carry the
            // highlight from another domain.
            holder.textView.setTextColor(androidx.core.content.a.d(DomainsActivity.this, R.color.cinc_black));
            // Compared ignoring case, so "Example.com" and "example.com" both count as the current
            // domain.
            if (domain.getDomainName().equalsIgnoreCase(MyAccount.getInstance().getDomain())) {
                // Color it blue for the current domain
                holder.textView.setTextColor(androidx.core.content.a.d(DomainsActivity.this, R.color.cinc_crm_blue));
            }


            return row;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_search, menu);

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        MenuItem searchItem = menu.findItem(R.id.search);

        SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));

        // Each keystroke and each submit re-query Realm through updateDomains; returning false
        // lets the search view also do its default handling.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange (String s){
                updateDomains(s);
                return false;
            }

            @Override
            public boolean onQueryTextSubmit ( final String s){
                updateDomains(s);
                return false;
            }
        });
        return true;
    }

    @Override
    public boolean onQueryTextChange (String s)
    {
        return false;
    }

    @Override
    public boolean onQueryTextSubmit (String s)
    {
        return false;
    }

    // Handle action bar item clicks here.
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            // The toolbar's home arrow behaves like the back button.
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Needs realm and listView from onCreate. A null or empty filter lists every domain; otherwise
     * domainName must contain the filter ignoring case, so "co" matches both "acme.com" and
     * "CoastRealty". Both fields are replaced so the click handler reads the same list the new
     * adapter shows.
     */
    protected void updateDomains(String domainFilter) {
        RealmQuery<CincDomain> domainFilterQuery = realm.where(CincDomain.class);

        if (domainFilter == null || "".equals(domainFilter)) {
            // return all queries if the filter is null or empty
        } else {
            // update the filter with the text filter
            domainFilterQuery = domainFilterQuery.contains("domainName", domainFilter, Case.INSENSITIVE);
        }

        // execute the filter
        domains = domainFilterQuery.sort("domainName", Sort.ASCENDING).findAll();
        adapter = new DomainRowAdapter(this, android.R.layout.simple_list_item_1, domains);
        listView.setAdapter(adapter);
    }

}
