/*
 * Compound view that inflates partial_agent_empty_state into itself and lets callers set its icon
 * and message. Both constructors inflate first, so the two child views exist before either setter
 * or the attribute reading runs. The XML constructor then fills them from the cardAttrs styleable.
 * Instances created in code keep the layout's own content until setImage and setMessage are
 * called.
 */
package com.syvalix.cincagent.leads.details.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.syvalix.cincagent.R;
import com.syvalix.cincagent.R;
import com.fullstory.instrumentation.InstrumentInjector;

public class EmptyStateView extends LinearLayout {

    private ImageView iconImageView;
    private TextView messageTextView;

    public EmptyStateView (Context context) {
        super(context);
        initViews(context);

    }

    private void initViews (Context context) {

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.partial_agent_empty_state, this);

        iconImageView = (ImageView) findViewById(R.id.emptyStateImageView);
        messageTextView = (TextView) findViewById(R.id.emptyStateMessageTextView);
    }


    public void setImage (int resourceId) {

        // Loads the drawable through the InstrumentInjector wrapper around Resources.getDrawable,
        // while the XML constructor uses ContextCompat.
        iconImageView.setImageDrawable(InstrumentInjector.Resources_getDrawable(getResources(), resourceId));
    }

    public void setMessage(String message) {
        messageTextView.setText(message);
    }


    public EmptyStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews (context);

        // Indices 1 and 2 of R.styleable.cardAttrs hold the image and the message.
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.cardAttrs);

        // index 1: image resource
        Integer icon = t.getResourceId(R.styleable.cardAttrs_card_b_image, 0);

        // getResourceId returns the default 0 when no image attribute is given, so only a real
        // resource id replaces the layout's icon.
        if (icon > 0) {

            iconImageView.setImageDrawable(ContextCompat.getDrawable(context, icon));
        }


        // index 2: message text
        String message = t.getString(R.styleable.cardAttrs_card_c_message);

        // A missing message attribute gives null, which leaves the text empty.
        messageTextView.setText(message);
        // The TypedArray is recycled once read so the system can reuse it.
        t.recycle();

    }




}
