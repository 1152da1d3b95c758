/*
 * Holds one notification row for the notifications list as strings that are set once through the
 * constructor and read back through getters. It is marked as a non-header list item, so the
 * adapter draws it with the notification layout. The nested Builder gathers values through chained
 * setters, each returning the same builder, and build hands them to the constructor in one call.
 */
package com.syvalix.cincagent.launchpad.legacy.ui.notifications;

import com.syvalix.cincagent.launchpad.legacy.ui.NotificationsFragment;

public class NotificationItem implements NotificationsFragment.ListItem {
    private String title;
    private String date;
    private String name;
    private String body;
    /**
     * Compared without regard to case in NotificationsAdapter to decide whether the arrow shows,
     * and passed with name to choose the icon key.
     */
    private String type;
    private String icon;
    private String link;

    public NotificationItem(String title, String date, String name, String body, String type, String icon, String extra, String link) {
        this.title = title;
        this.date = date;
        this.name = name;
        this.body = body;
        this.type = type;
        this.icon = icon;
        this.link = link;
    }

    public String getType() {
        return type;
    }

    public String getBody() {
        return body;
    }

    public String getLink() {
        return link;
    }

    public String getDate() {
        return date;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Always false, so NotificationsAdapter.getItemViewType gives 1 and the row is bound as a
     * notification through a cast to this class.
     */
    @Override
    public boolean isHeader() {
        return false;
    }

    /**
     * Every setter stores its value and returns this, so calls chain as new
     * Builder().setTitle(t).setDate(d).build(); any field left unset reaches the constructor as
     * null.
     */
    public static class Builder {
        private String title;
        private String date;
        private String name;
        private String type;
        private String body;
        private String extra;
        private String icon;
        private String link;

        public Builder() {

        }

        public NotificationItem build() {
            return new NotificationItem(title, date, name, type, body, icon, link, extra);
        }

        public Builder setBody(String body) {
            this.body = body;
            return this;
        }

        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        public Builder setExtra(String extra) {
            this.extra = extra;
            return this;
        }

        public Builder setDate(String date) {
            this.date = date;
            return this;
        }

        public Builder setLink(String link) {
            this.link = link;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setIcon(String icon) {
            this.icon = icon;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }
    }
}
