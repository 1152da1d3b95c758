/*
 * Hosts the search fragment used to pick people for a new conversation or to add members to an
 * existing one. On first creation it places the fragment under the tag startconvo and, when a
 * conversationDID extra is present, passes the intent extras as its arguments. It also gives the
 * fragment two Realm-backed search sources: Contributor records titled Friends, and AgentCore
 * records at index 2. After recreation it finds the fragment by that tag, reapplies the arguments
 * and places it again.
 */
package com.syvalix.inbox.controllers;

import com.syvalix.cincagent.R;

import dagger.android.AndroidInjection;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import analytics.ViewClickHandler;

import com.syvalix.core.account.AgentCore;
import com.syvalix.core.leads.Contributor;
import com.syvalix.core.leads.ITeamMember;
import com.fullstory.instrumentation.InstrumentInjector;


import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Hosts the search fragment for starting a conversation or adding members to one.
 */

public class StartConversationActivity extends AppCompatActivity {

	@Inject
	ViewClickHandler viewInjector;

	StartConversationSearchFragment searchFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		AndroidInjection.inject(this);
		super.onCreate(savedInstanceState);
		FragmentManager fragmentManager = getSupportFragmentManager();

		setContentView(R.layout.activity_start_conversation);
		viewInjector.onViewClicked(findViewById(R.id.startConversationRoot));

		// Without a conversationDID extra the fragment gets an empty bundle and the activity title
		// is left unchanged.
		if (savedInstanceState == null) {
			Bundle arguments = new Bundle();

			if (getIntent().hasExtra("conversationDID")) {
				arguments = getIntent().getExtras();
				setTitle("Add Members");
			}

			searchFragment = new StartConversationSearchFragment();
			FragmentTransaction transaction = fragmentManager.beginTransaction();
			transaction.replace(
					R.id.startConversationContainer,
					searchFragment,
					"startconvo");
			transaction.commit();

			// The arguments are set after commit, which only schedules the transaction, so they
			// are in place before the fragment is created.
			searchFragment.setArguments(arguments);

			searchFragment.setSources(
					new StartConversationSearchFragment.TitledSearchSource(){
						@Override
						public List<ITeamMember> search(String search){
							RealmResults<Contributor> savedLeads;
							Realm realm = Realm.getDefaultInstance();
							// An empty query lists every Contributor sorted by first name.
							// Otherwise it matches a case-insensitive substring of the first or
							// last name, so an finds both Dana and Grant.
							if (search.isEmpty()) {
								savedLeads = realm
										.where(Contributor.class)
										.sort("firstName", Sort.ASCENDING)
										.findAll();
							} else {
								savedLeads = realm
										.where(Contributor.class)
										.contains("firstName", search, Case.INSENSITIVE)
										.or()
										.contains("lastName", search, Case.INSENSITIVE)
										.sort("firstName", Sort.ASCENDING)
										.findAll();
							}

							// The matches are copied into a plain list of ITeamMember before this
							// Realm instance is closed, and the count is logged.
							List<ITeamMember> results = new ArrayList<>();
							results.addAll(savedLeads);
							realm.close();
							InstrumentInjector.log_v("startconversation", ""+results.size());
							return results;
						}

						@Override
						public String getTitle(){ return "Friends"; }

						@Override
						public int getIndex(){ return 0; }
					},
					new StartConversationSearchFragment.IndexedSearchSource(){
						@Override
						public List<ITeamMember> search(String search){
							RealmResults<AgentCore> agentCores;
							Realm realm = Realm.getDefaultInstance();
							// Uses the same query rules as the Friends source, applied to
							// AgentCore records; this source supplies no title.
							if (search.isEmpty()) {
								agentCores = realm
										.where(AgentCore.class)
										.sort("firstName", Sort.ASCENDING)
										.findAll();
							} else {
								agentCores = realm
										.where(AgentCore.class)
										.contains("firstName", search, Case.INSENSITIVE)
										.or()
										.contains("lastName", search, Case.INSENSITIVE)
										.sort("firstName", Sort.ASCENDING)
										.findAll();
							}

							List<ITeamMember> results = new ArrayList<>();
							results.addAll(agentCores);
							realm.close();
							InstrumentInjector.log_v("startconversation", ""+results.size());
							return results;
						}

						@Override
						public int getIndex(){ return 2; }
					}
			);

		} else {
			// On recreation the restored fragment is reused by its tag; if none is found, nothing
			// is placed.
			Fragment fragment = fragmentManager.findFragmentByTag("startconvo");
			if(fragment != null){
				Bundle arguments = new Bundle();

				if (getIntent().hasExtra("conversationDID")) {
					arguments = getIntent().getExtras();
					setTitle("Add Members");
				}

				searchFragment = (StartConversationSearchFragment)fragment;
				searchFragment.setArguments(arguments);


				FragmentTransaction transaction = fragmentManager.beginTransaction();
				transaction.replace(
						R.id.startConversationContainer,
						searchFragment,
						"startconvo");
				transaction.commit();
			}
		}
	}
}
