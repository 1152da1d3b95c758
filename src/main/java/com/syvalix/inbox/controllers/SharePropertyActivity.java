/*
 * Hosts the property-sharing screen. On first creation it makes a SharePropertyFragment for the
 * intent's conversationDID extra, or for an empty string when the extra is missing. It then
 * registers itself as the fragment's listener and places the fragment in the container. After
 * recreation the fragment manager restores the fragment instead.
 */
package com.syvalix.inbox.controllers;

import com.syvalix.cincagent.R;

import dagger.android.AndroidInjection;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import analytics.ViewClickHandler;

import javax.inject.Inject;

public class SharePropertyActivity extends AppCompatActivity implements SharePropertyFragment.SharePropertyListener {

	@Inject
	ViewClickHandler viewInjector;

	//members
	SharePropertyFragment propertyFragment;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Injection runs before super.onCreate so that viewInjector is set before it is used
		// below.
		AndroidInjection.inject(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share_property);
		viewInjector.onViewClicked(findViewById(R.id.sharePropertyRoot));

		if (savedInstanceState == null) {
			propertyFragment = SharePropertyFragment.newInstance(getIntent().hasExtra("conversationDID") ? getIntent().getStringExtra("conversationDID") : "");
			propertyFragment.setListener(this);
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			transaction.replace(R.id.sharePropertyContainer, propertyFragment);
			transaction.commit();
		}
	}
}
