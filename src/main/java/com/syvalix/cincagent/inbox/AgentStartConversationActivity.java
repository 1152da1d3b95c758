/*
 * Hosts AgentStartConversationFragment in the add-member layout, either for a new conversation or,
 * when the intent carries a conversationDID, for adding members to that conversation.
 */
package com.syvalix.cincagent.inbox;

import dagger.android.AndroidInjection;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.syvalix.cincagent.R;
import com.syvalix.cincagent.inbox.ui.AgentStartConversationFragment;

import analytics.ViewClickHandler;

import javax.inject.Inject;

public class AgentStartConversationActivity extends AppCompatActivity {

    AgentStartConversationFragment fragment;
    @Inject
    ViewClickHandler viewInjector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so viewInjector is set before it is used below.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_member);
        View rootView = findViewById(android.R.id.content).getRootView();
        viewInjector.onViewClicked(rootView);

        // Only on first creation; after recreation the fragment manager restores the fragment, and
        // the fragment field stays null.
        if (savedInstanceState == null) {
            Bundle args = new Bundle();
            if (getIntent().hasExtra("conversationDID")) {
                // Passes all intent extras, including conversationDID, as the fragment arguments;
                // without that extra the arguments are empty.
                args = getIntent().getExtras();
                setTitle("Add Members");
            }
            fragment = new AgentStartConversationFragment();
            fragment.setArguments(args);
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.fragmentFrame, fragment);
            ft.commit();
        }
    }
}
