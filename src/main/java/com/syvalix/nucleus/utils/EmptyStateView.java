/*
 * A compound view for an empty screen. It inflates a layout holding an image, a title, a message
 * and a button into itself, and exposes a setter for each. The two-argument constructor, used when
 * the view is declared in XML, also applies the src, title, message and button attributes of the
 * emptyStateView styleable. The one-argument constructor keeps the layout's own content.
 */
package com.syvalix.nucleus.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.syvalix.cincagent.R;

public class EmptyStateView extends LinearLayout {

    private ImageView imageView;
    private TextView titleView;
    private TextView messageView;
    private TextView buttonView;
    /**
     * Kept for setImage(int), which loads the drawable through this context.
     */
    private Context context;

    public EmptyStateView(final Context context) {
        super(context);
        this.context = context;
        initViews(context);
    }

    public EmptyStateView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews(context);


        // load the style to grab the attribute values
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.emptyStateView);

        // load the style attributes
        Integer src = typedArray.getResourceId(R.styleable.emptyStateView_src, 0);


        // getResourceId returns the default 0 when src is absent, so in that case the layout's own
        // image stays.
        if(src > 0 ) {
            imageView.setImageDrawable(ContextCompat.getDrawable(context, src));
        }

        // A missing message, title or button attribute gives null, which leaves that view with
        // empty text.
        String message = typedArray.getString(R.styleable.emptyStateView_message);
        messageView.setText(message);

        String title = typedArray.getString(R.styleable.emptyStateView_title);
        titleView.setText(title);

        String button = typedArray.getString(R.styleable.emptyStateView_button);
        buttonView.setText(button);

        // recycle
        typedArray.recycle();
    }

    private void initViews(final Context context) {
        // Inflating with this as the root makes the layout's views children of this LinearLayout.
        // The four fields stay null until this runs, which is why both constructors call it before
        // anything else uses them.
        LayoutInflater.from(context).inflate(R.layout.empty_state_view, this);
        imageView = findViewById(R.id.emptyStateImage);
        messageView = findViewById(R.id.emptyStateMessage);
        titleView = findViewById(R.id.emptyStateTitle);
        buttonView = findViewById(R.id.emptyStateButton);
    }

    /**
     * Replaces both the button text and its click listener.
     */
    public void setButton(String text, View.OnClickListener onClickListener) {
        buttonView.setText(text);
        buttonView.setOnClickListener(onClickListener);
    }


    public void setButtonVisibility(int visibility) {
        buttonView.setVisibility(visibility);
    }

    public void setImage(int resource) {
        imageView.setImageDrawable(ContextCompat.getDrawable(context, resource));
    }

    public void setMessage(String string) {
        messageView.setText(string);
    }

    public void setTitle(String str) {
        titleView.setText(str);
    }

    public void setImage(Drawable placeholder) {
        imageView.setImageDrawable(placeholder);
    }
}
