/*
 * Card operations that a section binder drives: title, value, icon name and colors, an optional
 * circle, the action and the alert color.
 */
package com.syvalix.cincagent.launchpad.sectionview;

public interface SectionCardView {
    void showCircleAroundIcon(int color);

    void hideIcon();

    void showAction();

    void hideAction();

    void setIconBackgroundColor(int icoColor);

    void setIconColor(int icoColor);

    void setValue(String value);

    void setTitle(String title);

    void setIconName(String icoName);

    void showIcon();

    void setAlertColor(int argb);
}
