/*
 * Detail card display driven by DetailPresenter, which calls resetValue before every setValue and
 * otherwise calls showEmpty.
 */
package com.syvalix.cincagent.launchpad.ui2;

public interface DetailView {
    void setTitle(String title);
    void setSubtitle(String title);
    void setDescriptionHtml(String description);

    void setValue(String description);
    void resetValue();
    void showEmpty();

    void showLinkButton();
    void hideLinkButton();

    void setFooter(String footerColor);
}
