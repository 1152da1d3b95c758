/*
 * Draws a divider drawable along the bottom of each visible RecyclerView child, shortened by fixed
 * left and right insets given at construction. onDraw skips drawing when the RecyclerView has no
 * layout manager. Otherwise it hands the canvas to drawDividers, which works out the horizontal
 * extent once and then places the drawable for each child.
 */
package com.syvalix.inbox.controllers;

import com.syvalix.cincagent.R;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;


public class HorizontalDividerItemDecoration extends DividerItemDecoration {

    private Drawable divider;
    private final Rect bounds = new Rect();

    private final int leftInset;
    private final int rightInset;

    public HorizontalDividerItemDecoration(Context context, int leftInset, int rightInset) {
        super(context, VERTICAL);
        // The divider comes from the app's own drawable resource, and its intrinsic height sets
        // the thickness of every divider.
        divider = ContextCompat.getDrawable(context, R.drawable.divider);

        this.leftInset = leftInset;
        this.rightInset = rightInset;
    }

    // Draws each divider below its child, inset by the configured left and right margins
    @SuppressLint("NewApi")
    private void drawDividers(Canvas canvas, RecyclerView parent) {
        // The save is paired with the restore at the end, so the clip set below does not outlive
        // this call.
        canvas.save();

        final int left;
        final int right;
        // With clipToPadding on, dividers stay inside the padded area and drawing is clipped to
        // it; for example, width 1080, side paddings 16, and insets 72 and 0 give left 88 and
        // right 1064.
        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft() + leftInset;
            right = parent.getWidth() - parent.getPaddingRight() - rightInset;
            canvas.clipRect(left, parent.getPaddingTop(), right, parent.getHeight() - parent.getPaddingBottom());
        } else {
            left = leftInset;
            right = parent.getWidth() - rightInset;
        }

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);

            {
                parent.getDecoratedBoundsWithMargins(child, bounds);
                // Adding the child's translationY keeps the divider attached to an item while it
                // is animated or moved.
                final int bottom = bounds.bottom + Math.round(ViewCompat.getTranslationY(child));
                // The divider fills the last intrinsic-height pixels inside the child's decorated
                // bounds rather than the space below them.
                final int top = bottom - divider.getIntrinsicHeight();
                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            }
        }
        // Restoring removes the padding clip, so later drawing on the same canvas is not limited
        // to the padded area.
        canvas.restore();
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if ((parent.getLayoutManager() == null)) {
            return;
        }
        drawDividers(c, parent);
    }
}
