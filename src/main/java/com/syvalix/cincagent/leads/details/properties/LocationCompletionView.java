/*
 * Location token input: filtering of typed text waits for a 400 ms pause, chosen results appear as
 * white-on-blue chips, and a location already entered is ignored. The handler passes the delayed
 * call back to the library's own filtering, and saved view state keeps no tokens.
 */
package com.syvalix.cincagent.leads.details.properties;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.syvalix.cincagent.R;
import com.syvalix.cincagent.model.properties.LocationResult;
import com.tokenautocomplete.TokenCompleteTextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LocationCompletionView extends TokenCompleteTextView<LocationResult> {

    @Override
    protected View getViewForObject(LocationResult person) {

        LayoutInflater l = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = l.inflate(R.layout.partial_lead_token, null);

        TextView name = (TextView)view.findViewById(R.id.name);
        name.setText(person.display);

        name.setTextColor(getResources().getColor(R.color.white));
        name.setBackgroundColor(getResources().getColor(R.color.cinc_crm_blue));

        return view;
    }

    @Override
    protected LocationResult defaultObject(String completionText) {
            // Text that matches no result becomes a "Loading..." placeholder token with empty
            // other fields.
            return new LocationResult("Loading...", "", "");
    }

    /**
     * Built without a looper argument, so messages run on the thread that created the view; arg1
     * carries the key code and obj the text.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            LocationCompletionView.super.performFiltering((CharSequence) msg.obj, msg.arg1);
        }
    };

    private static int typingDelay = 400;

    // debounce filtering until typing pauses
    @Override
    protected void performFiltering(CharSequence text, int keyCode) {
        // Each keystroke cancels the pending request and posts a new one, so typing "aus" quickly
        // triggers one filter for "aus", 400 ms after the last key.
        mHandler.removeMessages(0);
        mHandler.sendMessageDelayed(mHandler.obtainMessage(0, keyCode, 0, text), typingDelay);
    }

    public boolean shouldIgnoreToken(LocationResult token) {

        // Duplicates are judged by LocationResult's equals.
        if (getObjects().contains(token)) {
            // if list contains the location, return true
            return true;
        }
        return false;
    }

    public LocationCompletionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ArrayList<Serializable> getSerializableObjects() {
        // Returning an empty list saves no tokens with the view state, and the conversion below
        // restores none.
        return new ArrayList<>();
    };

    @Override
    protected ArrayList<LocationResult> convertSerializableArrayToObjectArray(ArrayList<Serializable> serializables)
    {
        // just return an empty List
        return new ArrayList<>();
    }


}
