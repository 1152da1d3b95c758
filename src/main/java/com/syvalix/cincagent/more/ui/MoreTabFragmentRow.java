/*
 * Draws one list row as a LinearLayout that inflates item_misc into itself, then sets its icon,
 * title, title color and arrow from badgeAttrs XML attributes. Both constructors inflate first, so
 * the view fields exist before setTitle or setArrowVisible change the row later.
 */
package com.syvalix.cincagent.more.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvalix.cincagent.R;
import com.joanzapata.iconify.widget.IconTextView;

public class MoreTabFragmentRow extends LinearLayout {
    IconTextView headerIcon;
    IconTextView arrowIcon;
    TextView title;
    ImageView icon;

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_misc, this);
        headerIcon = findViewById(R.id.headerIconTextView);
        arrowIcon = findViewById(R.id.arrowIconTextView);
        title = findViewById(R.id.titleTextView);
        icon = findViewById(R.id.icon_drawable);
    }

    public MoreTabFragmentRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
        // Attribute indices: 0 icon font name, 1 icon drawable, 2 arrow visible, 3 title, 4 title color
        final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.badgeAttrs);
        String iconFont = ta.getString(R.styleable.badgeAttrs_badgeIcon);
        // A missing or empty icon name picks the drawable: the ImageView is shown and the font
        // icon is hidden. If the drawable attribute is also unset, getDrawable yields null and the
        // ImageView stays blank.
        if (iconFont == null || iconFont.isEmpty()) {
            Drawable drawable = ta.getDrawable(R.styleable.badgeAttrs_badgeIconDrawable);
            icon.setImageDrawable(drawable);
            icon.setVisibility(VISIBLE);
            headerIcon.setVisibility(GONE);
        } else {
            // IconTextView reads icon names in braces, so fa-phone becomes {fa-phone}. The
            // ImageView keeps whatever visibility item_misc gives it.
            headerIcon.setText("{" + iconFont + "}");
        }
        String titleString = ta.getString(R.styleable.badgeAttrs_badgeTitle);
        title.setText(titleString);
        int color = ta.getColor(R.styleable.badgeAttrs_badgeTitleColor, androidx.core.content.ContextCompat.getColor(context, R.color.cinc_black));
        title.setTextColor(color);

        boolean arrowVisible = ta.getBoolean(R.styleable.badgeAttrs_badgeShowArrow, false);

        if (arrowVisible) {
            arrowIcon.setVisibility(VISIBLE);
        } else {
            arrowIcon.setVisibility(GONE);
        }
        // The TypedArray must not be read after it is recycled.
        ta.recycle();
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden arrow takes up no space in the row.
     */
    public void setArrowVisible(boolean visible) {
        if(visible){
            arrowIcon.setVisibility(VISIBLE);
        }
        else{
            arrowIcon.setVisibility(GONE);
        }
    }

    public void setTitle(String string) {
        title.setText(string);
    }

    /**
     * Reads no attributes, so the icon, title, color and arrow keep the item_misc values until a
     * setter runs.
     */
    public MoreTabFragmentRow(Context context) {
        super(context);
        initViews(context);
    }
}
