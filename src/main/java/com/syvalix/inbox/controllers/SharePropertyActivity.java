package com.syvalix.inbox.controllers;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import analytics.ViewClickHandler;
import app.modules.inbox.Ids;
import app.modules.inbox.Layouts;
import injection.support.ActivityInjection;

import javax.inject.Inject;

/**
 * Hosts SharePropertyFragment and acts as its listener.
 */
public class SharePropertyActivity extends AppCompatActivity implements SharePropertyFragment.SharePropertyListener {

	@Inject
	ViewClickHandler viewInjector;

	//members
	SharePropertyFragment propertyFragment;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Injection comes before super.onCreate and before viewInjector is used below.
		ActivityInjection.inject(this);
		super.onCreate(savedInstanceState);
		setContentView(Layouts.activityShareProperty);
		viewInjector.onViewClicked(findViewById(Ids.sharePropertyRoot));

		// The fragment is added only on first creation. A missing conversationDID extra becomes an
		// empty string.
		if (savedInstanceState == null) {
			propertyFragment = SharePropertyFragment.newInstance(getIntent().hasExtra("conversationDID") ? getIntent().getStringExtra("conversationDID") : "");
			propertyFragment.setListener(this);
			FragmentTransaction transction = getSupportFragmentManager().i();
			transction.r(Ids.sharePropertyContainer, propertyFragment);
			transction.i();
		}
	}
}
