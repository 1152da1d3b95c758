package com.syvalix.bottombar;

/**
 * EventBus event carrying a badge count for the bottom bar. The one-argument form is the unread
 * notification count; the two-argument form also carries an extra count and sets the extra flag.
 */
public class BadgeNotifierEvent {
    private final boolean extraFlag;
    private final int extraCount;
    private final int count;

    public BadgeNotifierEvent(int count) {
        this.extraFlag = false;
        this.extraCount = 0;
        this.count = count;
    }

    public BadgeNotifierEvent(int extraCount, int count) {
        this.extraFlag = true;
        this.extraCount = extraCount;
        this.count = count;
    }

    public boolean isExtraFlag() {
        return extraFlag;
    }

    public int getExtraCount() {
        return extraCount;
    }

    public int getCount() {
        return count;
    }
}
