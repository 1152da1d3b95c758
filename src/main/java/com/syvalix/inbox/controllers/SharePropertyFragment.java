/*
 * Shows a toolbar and a list of three fixed property categories, each with a count of zero. The
 * categories are built in onCreate and read by the adapter, so the rows rely on onCreate having
 * run before the list binds. A host may register a listener, which row taps check for. The
 * conversation id arrives in the arguments.
 */
package com.syvalix.inbox.controllers;

import com.syvalix.cincagent.R;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import com.syvalix.cincnetworking.NetworkCircleImageView;

import java.util.ArrayList;
import java.util.Locale;

public class SharePropertyFragment extends Fragment {

	//constants
	private static final String ARG_CONVERSATION_DID = "conversationDID";

	//view
	RecyclerView recyclerView;

	/**
	 * Callback type the host implements to receive this fragment's events; it declares no methods.
	 */
	interface SharePropertyListener {
	}

	/**
	 * Builds the list in display order: recently viewed at position 0, liked at 1 and disliked at
	 * 2, each with count 0.
	 */
	private ArrayList<PropertyCategory> buildCategories() {

		ArrayList<PropertyCategory> categories = new ArrayList<>();


		categories.add(0, new PropertyCategory("Recently View Properties", 0));
		categories.add(1, new PropertyCategory("Liked Properties", 0));
		categories.add(2, new PropertyCategory("Disliked Properties", 0));

		return categories;
	}

	PropertyAdapter adapter;
	ProgressDialog progressDialog;
	SharePropertyListener listener;
	ArrayList<PropertyCategory> categories;

	//methods
	public static SharePropertyFragment newInstance(String conversationDID) {
		SharePropertyFragment fragment = new SharePropertyFragment();
		Bundle args = new Bundle();
		args.putString(ARG_CONVERSATION_DID, conversationDID);
		fragment.setArguments(args);
		return fragment;
	}

	public void setListener (SharePropertyListener listener) {
		this.listener = listener;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		String conversationDID = getArguments().getString(ARG_CONVERSATION_DID);
		categories = buildCategories();

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		//toolbar
		setHasOptionsMenu(true);
		View view = inflater.inflate(R.layout.fragment_share_property, container, false);
		Toolbar toolbar = (Toolbar) view.findViewById(R.id.sharePropertyToolbar);

		if (getActivity() instanceof AppCompatActivity) {
			toolbar.setTitle(getString(R.string.sharePropertyTitle));
			AppCompatActivity activity = (AppCompatActivity) getActivity();
			activity.setSupportActionBar(toolbar);
			ActionBar supportActionBar = activity.getSupportActionBar();
			// The action bar is checked for null before the up arrow is enabled; the toolbar's
			// navigation click then acts as back.
			if (supportActionBar != null) supportActionBar.setDisplayHomeAsUpEnabled(true);
			toolbar.setNavigationOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					getActivity().onBackPressed();
				}
			});
		}


		//adapter
		adapter = new PropertyAdapter();

		//list
		recyclerView = (RecyclerView) view.findViewById(R.id.sharePropertyList);
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		recyclerView.addItemDecoration(new DividerItemDecoration(getActivity()));
		recyclerView.setAdapter(adapter);

		return view;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Closes the loading dialog if one exists, so it does not outlive the paused screen.
		if (progressDialog != null) progressDialog.dismiss();
	}

	@Override
	public void onResume() {
		super.onResume();

		progressDialog = ProgressDialog.show(getActivity(), "", getString(R.string.loading));
		progressDialog.show();
		// The categories are built locally, so the dialog is closed at once.
		progressDialog.dismiss();
	}

	//recycler classes
	private class PropertyViewHolder extends RecyclerView.ViewHolder {

		//views
		NetworkCircleImageView avatar;
		TextView name;
		TextView count;

		/**
		 * Looks up the avatar, name and count views once per row view, so each later bind reuses
		 * them.
		 */
		PropertyViewHolder(View itemView) {
			super(itemView);

			avatar = (NetworkCircleImageView) itemView.findViewById(R.id.categoryAvatar);
			name = (TextView) itemView.findViewById(R.id.categoryName);
			count = (TextView) itemView.findViewById(R.id.categoryCount);
		}
	}

	private class PropertyAdapter extends RecyclerView.Adapter<PropertyViewHolder> {

		@Override
		public PropertyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_property_category, parent, false);
			return new PropertyViewHolder(view);
		}

		@Override
		public void onBindViewHolder(PropertyViewHolder holder, int position) {

			//get data
			final PropertyCategory category = categories.get(position);

			//view
			holder.name.setText(category.getName());
			// Formats with the default locale; a count of 0 shows as 0 properties.
			holder.count.setText(String.format(Locale.getDefault(), "%d properties", category.getCount()));
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Taps do nothing until setListener has been called.
					if(listener == null) return;
					// getAdapterPosition gives the row's position at tap time rather than the
					// position captured when the row was bound.
					int i = holder.getAdapterPosition();
				}
			});
		}

		@Override
		public int getItemCount() {
			// Always three rows, all from buildCategories.
			return categories.size();
		}
	}

	//dataClasses
	private class PropertyCategory {
		//members
		String name;
		int count;

		//constructors
		PropertyCategory (String name, int count) {
			this.name = name;
			this.count = count;
		}

		//properties
		public String getName() {
			return name;
		}

		public int getCount() {
			return count;
		}
	}
}
