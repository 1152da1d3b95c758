// Stand-in for daimajia's SwipeLayout (com.daimajia.swipe:library is not served): a FrameLayout
// whose last child (the surface) slides sideways under the finger to uncover the children before
// it (the bottom view, laid at the right edge); let go past half its width and the row opens.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SwipeLayout extends FrameLayout {

    public enum Status { Middle, Open, Close }

    /**
     * No member here reads DragEdge or ShowMode. The only swipe is leftward, uncovering the right
     * edge, whereas the library can drag from any edge in either show mode.
     */
    public enum DragEdge { Left, Top, Right, Bottom }

    public enum ShowMode { LayDown, PullOut }

    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onStartClose(SwipeLayout layout);

        void onClose(SwipeLayout layout);

        void onUpdate(SwipeLayout layout, int leftOffset, int topOffset);

        void onHandRelease(SwipeLayout layout, float xvel, float yvel);
    }

    private final List<SwipeListener> listeners = new ArrayList<>();
    private final int touchSlop;
    private boolean swipeEnabled = true;
    private float downX;
    private float downY;
    private float startOffset;
    private boolean dragging;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public View getSurfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    /** Width the surface moves to open: the widest bottom view. */
    private int dragDistance() {
        int width = 0;
        for (int i = 0; i < getChildCount() - 1; i++) {
            width = Math.max(width, getChildAt(i).getWidth());
        }
        return width;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int parentRight = right - left - getPaddingRight();
        for (int i = 0; i < getChildCount() - 1; i++) {
            View bottomView = getChildAt(i);
            int w = bottomView.getMeasuredWidth();
            bottomView.layout(parentRight - w, bottomView.getTop(), parentRight, bottomView.getBottom());
        }
    }

    public Status getOpenStatus() {
        View surface = getSurfaceView();
        if (surface == null || surface.getTranslationX() == 0) {
            return Status.Close;
        }
        return -surface.getTranslationX() >= dragDistance() ? Status.Open : Status.Middle;
    }

    public void open() {
        open(true);
    }

    public void open(boolean smooth) {
        moveTo(-dragDistance(), smooth);
    }

    public void close() {
        close(true);
    }

    public void close(boolean smooth) {
        moveTo(0, smooth);
    }

    public void toggle() {
        toggle(true);
    }

    public void toggle(boolean smooth) {
        if (getOpenStatus() == Status.Open) {
            close(smooth);
        } else if (getOpenStatus() == Status.Close) {
            open(smooth);
        }
    }

    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }

    public boolean isSwipeEnabled() {
        return swipeEnabled;
    }

    public void addSwipeListener(SwipeListener listener) {
        listeners.add(listener);
    }

    public void removeSwipeListener(SwipeListener listener) {
        listeners.remove(listener);
    }

    private void moveTo(float offset, boolean smooth) {
        View surface = getSurfaceView();
        if (surface == null) {
            return;
        }
        final boolean opening = offset != 0;
        if (surface.getTranslationX() == offset) {
            return;
        }
        for (SwipeListener l : new ArrayList<>(listeners)) {
            if (opening) l.onStartOpen(this); else l.onStartClose(this);
        }
        Runnable end = () -> {
            for (SwipeListener l : new ArrayList<>(listeners)) {
                l.onUpdate(this, (int) surface.getTranslationX(), 0);
                if (opening) l.onOpen(this); else l.onClose(this);
            }
        };
        surface.animate().cancel();
        if (smooth && isAttachedToWindow()) {
            // During an animated move, listeners get onUpdate only once, at the end. The library
            // slides with ViewDragHelper and reports every frame.
            surface.animate().translationX(offset).setDuration(200).withEndAction(end).start();
        } else {
            surface.setTranslationX(offset);
            end.run();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnabled || getChildCount() < 2) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                startOffset = getSurfaceView().getTranslationX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnabled || getChildCount() < 2) {
            return super.onTouchEvent(ev);
        }
        View surface = getSurfaceView();
        int distance = dragDistance();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                startOffset = surface.getTranslationX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // The surface moves by translationX, so its getLeft never changes. The library
                // moves the view itself through ViewDragHelper, so there its left edge does
                // change.
                float offset = Math.max(-distance, Math.min(0, startOffset + ev.getX() - downX));
                surface.setTranslationX(offset);
                for (SwipeListener l : new ArrayList<>(listeners)) {
                    l.onUpdate(this, (int) offset, 0);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                for (SwipeListener l : new ArrayList<>(listeners)) {
                    // The velocities are always 0 here, unlike the library, which passes the
                    // measured release velocity.
                    l.onHandRelease(this, 0, 0);
                }
                if (-surface.getTranslationX() > distance / 2f) {
                    open(true);
                } else {
                    close(true);
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
