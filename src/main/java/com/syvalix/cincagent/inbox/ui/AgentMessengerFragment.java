/*
 * Agent version of the shared messenger screen. It is created with the file-provider string stored
 * in its arguments under "fileProvider". Every conversation it opens has property attachments
 * turned off. Starting a new conversation opens a separate agent activity.
 */
package com.syvalix.cincagent.inbox.ui;

import android.content.Intent;
import android.os.Bundle;

import com.syvalix.cincagent.inbox.AgentStartConversationActivity;
import com.syvalix.inbox.controllers.ConversationFragment;
import com.syvalix.inbox.controllers.MessengerFragment;

public class AgentMessengerFragment extends MessengerFragment
{
    public static AgentMessengerFragment newInstance(String s3FileProvider)
    {
        AgentMessengerFragment fragment = new AgentMessengerFragment();

        Bundle bundle = new Bundle();
        bundle.putString("fileProvider", s3FileProvider);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected ConversationFragment createConversationFragment(String did)
    {
        ConversationFragment conversationFragment = super.createConversationFragment(did);
        Bundle args = conversationFragment.getArguments();
        // Changes the arguments bundle the base class built and sets it back, so every other
        // argument it placed there is kept.
        args.putBoolean("allowPropertyAttachments",false); //not support for agents
        conversationFragment.setArguments(args);
        return conversationFragment;
    }

    @Override
    protected void startNewConversation()
    {
        Intent intent = new Intent(getActivity(), AgentStartConversationActivity.class);
        // The activity, not this fragment, starts the request, so the result with request code
        // 1000 reaches the host activity's onActivityResult.
        getActivity().startActivityForResult(intent, 1000);
    }
}
