/*
 * Token text field for picking team members. Each chosen ITeamMember shows as an inflated chip
 * with its name, and filtering of typed text waits until typing pauses. clearCompletionText and
 * getCurrentCompletionText expose the library's current completion text to
 * StartConversationSearchFragment.
 */
package com.syvalix.inbox.controllers;

import com.syvalix.cincagent.R;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.syvalix.core.leads.ITeamMember;
import com.syvalix.core.leads.Lead;
import com.tokenautocomplete.TokenCompleteTextView;


public class TeamMemberCompletionView extends TokenCompleteTextView<ITeamMember> {
    public TeamMemberCompletionView(Context context) {
        super(context);
    }

    public TeamMemberCompletionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TeamMemberCompletionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Removes the partly typed search text after the last token (TokenAutoComplete 2.0.8 has no clearCompletionText). */
    public void clearCompletionText() {
        String completion = currentCompletionText();
        // Searching from the end removes the last occurrence, which is the trailing typed text
        // after the tokens.
        int start = getText().toString().lastIndexOf(completion);
        // An empty completion is skipped, since lastIndexOf("") returns the text length and there
        // is nothing to delete.
        if (!completion.isEmpty() && start >= 0) {
            getText().delete(start, start + completion.length());
        }
    }

    @Override
    protected ITeamMember defaultObject(String completionText) {
        // Built from fixed literal strings; the typed completionText is not used.
        return new Lead("first", "last", "email", "photo", "role", "did");
    }

    @Override
    protected View getViewForObject(ITeamMember member) {
        LayoutInflater l = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so no parent supplies layout parameters for the token view's
        // root.
        View view = l.inflate(R.layout.token_view, null);
        ((TextView) view.findViewById(R.id.token_name)).setText(member.getName());
        return view;
    }

    /**
     * Created without a Looper, so it posts to the looper of the thread that builds the view;
     * msg.arg1 carries the key code and msg.obj the text.
     */
    private final Handler filterHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            TeamMemberCompletionView.super.performFiltering((CharSequence) msg.obj, msg.arg1);
        }
    };

    /**
     * Milliseconds to wait after the last keystroke; it is static, so every instance shares it.
     */
    private static int filterDelay = 400;

    // Debounces filtering so a search only runs once typing pauses
    @Override
    protected void performFiltering(CharSequence text, int keyCode) {
        // Typing "a", "ab" and "abc" 100 ms apart cancels the first two requests, and only "abc"
        // is filtered, 400 ms after the last key.
        filterHandler.removeMessages(0);
        filterHandler.sendMessageDelayed(filterHandler.obtainMessage(0, keyCode, 0, text), filterDelay);
    }

    public String getCurrentCompletionText() {
        return currentCompletionText();
    }
}
