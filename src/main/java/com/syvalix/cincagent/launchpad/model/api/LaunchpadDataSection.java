/*
 * Holds one data row of a launchpad section, read from JSON through Gson and stored as a Realm
 * object. Each public getter and setter goes through a realmGet$/realmSet$ accessor that reads or
 * writes the plain field on an unmanaged instance, which lets a Realm proxy subclass redirect
 * them. Besides plain values it turns stored strings into display forms: a hex colour into an
 * Android colour int, a remote timestamp into a local day and time, and an HTML hex entity into an
 * icon key.
 */
package com.syvalix.cincagent.launchpad.model.api;

import android.graphics.Color;

import ui.widget.icons.font.AppIcons;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.com_syvalix_cincagent_launchpad_model_api_LaunchpadDataSectionRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class LaunchpadDataSection extends RealmObject
        implements com_syvalix_cincagent_launchpad_model_api_LaunchpadDataSectionRealmProxyInterface {
    /**
     * The three formats are static and shared by every instance; the constructor re-sets their
     * time zones each time an object is built.
     */
    @Ignore
    private static SimpleDateFormat remoteFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    @Ignore
    private static SimpleDateFormat localFormatDay = new SimpleDateFormat("MM/dd/yy", Locale.getDefault());
    /**
     * No time zone is set on this one in the constructor, so it keeps the default zone that was in
     * effect when the class was loaded.
     */
    @Ignore
    private static SimpleDateFormat localFormatTime = new SimpleDateFormat("h:mmaa", Locale.getDefault());

    /**
     * Local flag with no Gson annotation; it starts false and is set by
     * LaunchpadRepositoryImpl.deleteDataSection just before the row is deleted.
     */
    private boolean isDeleted;

    @SerializedName("id")
    @Expose
    private String id;
    /**
     * An HTML hex entity that getIconName decodes into an icon key.
     */
    @SerializedName("icon")
    @Expose
    private String icon;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("queryString")
    @Expose
    private String queryString;
    /**
     * Boxed so a missing JSON value stays null, unlike value, which defaults to 0.
     */
    @SerializedName("percent")
    @Expose
    private Float percent;
    /**
     * Kept as the raw remote string; getFormattedDate parses it again on each call.
     */
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("todoDID")
    @Expose
    private String todoDID;
    @SerializedName("leadFullName")
    @Expose
    private String leadFullName;
    /**
     * A "#RRGGBB" string; getColorRGB turns such a string into a colour int but takes the hex as
     * an argument rather than reading this field.
     */
    @SerializedName("color")
    @Expose
    private String color;
    @SerializedName("detailMode")
    @Expose
    private String detailMode;
    @SerializedName("xTitle")
    @Expose
    private String xTitle;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("iconBackgroundColor")
    @Expose
    private String iconBackgroundColor;
    /**
     * Primitive, so an absent JSON value gives false.
     */
    @SerializedName("hasCircleAroundIcon")
    @Expose
    private boolean hasCircleAroundIcon;
    @SerializedName("iconColor")
    @Expose
    private String iconColor;
    /**
     * Primitive, so a row without a JSON value reads as 0; formattedValue carries the display text
     * separately.
     */
    @SerializedName("value")
    @Expose
    private int value;
    @SerializedName("formattedValue")
    @Expose
    private String formattedValue;
    @SerializedName("mdid")
    @Expose
    private String mdid;
    /**
     * Exposed without SerializedName, so Gson uses the field name parentSectionId; the repository
     * overwrites it with the owning section id when saving.
     */
    @Expose
    private String parentSectionId;

    /**
     * Public no-argument constructor, which Realm requires and Gson can use to create instances.
     */
    public LaunchpadDataSection() {
        // On a Realm proxy the object context is injected before any field is touched.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.realmSet$isDeleted(false);
        // Remote timestamps are read as US Central time, and the day format is set to the device
        // zone, so getFormattedDate converts between them.
        remoteFormat.setTimeZone(TimeZone.getTimeZone("US/Central"));
        localFormatDay.setTimeZone(TimeZone.getDefault());
        localFormatDay.setTimeZone(TimeZone.getDefault());
    }

    public String getColor() {
        return this.realmGet$color();
    }

    /**
     * Expects "#RRGGBB": characters 1-2, 3-4 and 5-6 are parsed as hex, so "#FF8000" gives
     * rgb(255, 128, 0). Null or any length other than 7 gives black; the first character is not
     * checked, and non-hex digits throw NumberFormatException.
     */
    public int getColorRGB(String hex) {
        if (hex == null || hex.length() != 7) {
            // Color.rgb sets full alpha, so this is opaque black, not a transparent 0.
            return Color.rgb(0, 0, 0);
        }
        int r = Integer.parseInt(hex.substring(1, 3), 16);
        int g = Integer.parseInt(hex.substring(3, 5), 16);
        int b = Integer.parseInt(hex.substring(5, 7), 16);
        return Color.rgb(r, g, b);
    }

    public String getDate() {
        return this.realmGet$date();
    }

    public String getDetailMode() {
        return this.realmGet$detailMode();
    }

    /**
     * A "T" separator is replaced by a space so ISO-style input matches the remote pattern. An
     * input ending "T14:05:00", read as Central time, prints as "MM/dd/yy at 2:05PM" on a device
     * in the same zone with an English locale, shifted for other zones. A parse failure returns an
     * empty string; a null date throws.
     */
    public String getFormattedDate() {
        String temp = "";
        try {
            Date date = remoteFormat.parse(getDate().replace("T", " "));
            // The same parsed instant is printed twice, once with the day format and once with the
            // time format, joined by " at ".
            temp = localFormatDay.format(date) + " at " + localFormatTime.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return temp;
    }

    public String getFormattedValue() {
        return this.realmGet$formattedValue();
    }

    public boolean getHasCircleAroundIcon() {
        return this.realmGet$hasCircleAroundIcon();
    }

    public String getIcon() {
        return this.realmGet$icon();
    }

    public String getIconBackgroundColor() {
        return this.realmGet$iconBackgroundColor();
    }

    public String getIconColor() {
        return this.realmGet$iconColor();
    }

    /**
     * Turns an HTML hex entity into an icon key. For "&#xf101;", uppercasing and swapping "&#X"
     * for a two-character prefix that substring(2) then cuts off, plus dropping ";", leaves
     * "F101", which parses as 0xF101 = 61697. An unknown character falls back to cinc_inquiry; a
     * null or too-short icon throws.
     */
    public String getIconName() {
        String hexCode = getIcon().toUpperCase().replace("&#X", "\\u").replace(";", "").substring(2);
        int codePoint = Integer.parseInt(hexCode, 16);
        // The cast keeps only the low 16 bits, so only Basic Multilingual Plane icons can be
        // matched.
        char iconChar = (char) codePoint;
        // A null from fromCharacter is the signal to use the fallback key.
        AppIcons icon = AppIcons.fromCharacter(iconChar);
        if (icon != null)
            return "{" + icon.key() + "}";
        else
            return "{" + AppIcons.cinc_inquiry.key() + "}";
    }

    public String getId() {
        return this.realmGet$id();
    }

    public String getLeadFullName() {
        return this.realmGet$leadFullName();
    }

    public String getMdid() {
        return this.realmGet$mdid();
    }

    public String getParentSectionId() {
        return this.realmGet$parentSectionId();
    }

    public Float getPercent() {
        return this.realmGet$percent();
    }

    public String getQueryString() {
        return this.realmGet$queryString();
    }

    public String getTitle() {
        return this.realmGet$title();
    }

    public String getTodoDID() {
        return this.realmGet$todoDID();
    }

    public String getType() {
        return this.realmGet$type();
    }

    public int getValue() {
        return this.realmGet$value();
    }

    /**
     * getXTitle and getxTitle read the same field under two spellings.
     */
    public String getXTitle() {
        return this.realmGet$xTitle();
    }

    public String getxTitle() {
        return this.realmGet$xTitle();
    }

    public boolean isDeleted() {
        return this.realmGet$isDeleted();
    }

    public void setColor(String color) {
        this.realmSet$color(color);
    }

    public void setDate(String date) {
        this.realmSet$date(date);
    }

    /**
     * Set by the repository just before it deletes the row.
     */
    public void setDeleted(boolean deleted) {
        this.realmSet$isDeleted(deleted);
    }

    public void setDetailMode(String detailMode) {
        this.realmSet$detailMode(detailMode);
    }

    public void setFormattedValue(String formattedValue) {
        this.realmSet$formattedValue(formattedValue);
    }

    public void setHasCircleAroundIcon(boolean hasCircleAroundIcon) {
        this.realmSet$hasCircleAroundIcon(hasCircleAroundIcon);
    }

    public void setIcon(String icon) {
        this.realmSet$icon(icon);
    }

    public void setIconBackgroundColor(String iconBackgroundColor) {
        this.realmSet$iconBackgroundColor(iconBackgroundColor);
    }

    public void setIconColor(String iconColor) {
        this.realmSet$iconColor(iconColor);
    }

    public void setId(String id) {
        this.realmSet$id(id);
    }

    public void setLeadFullName(String leadFullName) {
        this.realmSet$leadFullName(leadFullName);
    }

    public void setMdid(String mdid) {
        this.realmSet$mdid(mdid);
    }

    /**
     * Called by the repository on save with the owning section id, or with an inner section's
     * composite id for that section's rows.
     */
    public void setParentSectionId(String parentSectionId) {
        this.realmSet$parentSectionId(parentSectionId);
    }

    public void setPercent(Float percent) {
        this.realmSet$percent(percent);
    }

    public void setQueryString(String queryString) {
        this.realmSet$queryString(queryString);
    }

    public void setTitle(String title) {
        this.realmSet$title(title);
    }

    public void setTodoDID(String todoDID) {
        this.realmSet$todoDID(todoDID);
    }

    public void setType(String type) {
        this.realmSet$type(type);
    }

    public void setValue(int value) {
        this.realmSet$value(value);
    }

    /**
     * Both setter spellings write the same field.
     */
    public void setXTitle(String xTitle) {
        this.realmSet$xTitle(xTitle);
    }

    public void setxTitle(String xTitle) {
        this.realmSet$xTitle(xTitle);
    }

    /**
     * The realmGet$/realmSet$ pairs below are the only code that touches the fields directly; the
     * public accessors above all go through them.
     */
    @Override
    public String realmGet$color() {
        return this.color;
    }

    @Override
    public String realmGet$date() {
        return this.date;
    }

    @Override
    public String realmGet$detailMode() {
        return this.detailMode;
    }

    @Override
    public String realmGet$formattedValue() {
        return this.formattedValue;
    }

    @Override
    public boolean realmGet$hasCircleAroundIcon() {
        return this.hasCircleAroundIcon;
    }

    @Override
    public String realmGet$icon() {
        return this.icon;
    }

    @Override
    public String realmGet$iconBackgroundColor() {
        return this.iconBackgroundColor;
    }

    @Override
    public String realmGet$iconColor() {
        return this.iconColor;
    }

    @Override
    public String realmGet$id() {
        return this.id;
    }

    @Override
    public boolean realmGet$isDeleted() {
        return this.isDeleted;
    }

    @Override
    public String realmGet$leadFullName() {
        return this.leadFullName;
    }

    @Override
    public String realmGet$mdid() {
        return this.mdid;
    }

    @Override
    public String realmGet$parentSectionId() {
        return this.parentSectionId;
    }

    @Override
    public Float realmGet$percent() {
        return this.percent;
    }

    @Override
    public String realmGet$queryString() {
        return this.queryString;
    }

    @Override
    public String realmGet$title() {
        return this.title;
    }

    @Override
    public String realmGet$todoDID() {
        return this.todoDID;
    }

    @Override
    public String realmGet$type() {
        return this.type;
    }

    @Override
    public int realmGet$value() {
        return this.value;
    }

    @Override
    public String realmGet$xTitle() {
        return this.xTitle;
    }

    @Override
    public void realmSet$color(String color) {
        this.color = color;
    }

    @Override
    public void realmSet$date(String date) {
        this.date = date;
    }

    @Override
    public void realmSet$detailMode(String detailMode) {
        this.detailMode = detailMode;
    }

    @Override
    public void realmSet$formattedValue(String formattedValue) {
        this.formattedValue = formattedValue;
    }

    @Override
    public void realmSet$hasCircleAroundIcon(boolean hasCircleAroundIcon) {
        this.hasCircleAroundIcon = hasCircleAroundIcon;
    }

    @Override
    public void realmSet$icon(String icon) {
        this.icon = icon;
    }

    @Override
    public void realmSet$iconBackgroundColor(String iconBackgroundColor) {
        this.iconBackgroundColor = iconBackgroundColor;
    }

    @Override
    public void realmSet$iconColor(String iconColor) {
        this.iconColor = iconColor;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$isDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    @Override
    public void realmSet$leadFullName(String leadFullName) {
        this.leadFullName = leadFullName;
    }

    @Override
    public void realmSet$mdid(String mdid) {
        this.mdid = mdid;
    }

    @Override
    public void realmSet$parentSectionId(String parentSectionId) {
        this.parentSectionId = parentSectionId;
    }

    @Override
    public void realmSet$percent(Float percent) {
        this.percent = percent;
    }

    @Override
    public void realmSet$queryString(String queryString) {
        this.queryString = queryString;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$todoDID(String todoDID) {
        this.todoDID = todoDID;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public void realmSet$value(int value) {
        this.value = value;
    }

    @Override
    public void realmSet$xTitle(String xTitle) {
        this.xTitle = xTitle;
    }
}
