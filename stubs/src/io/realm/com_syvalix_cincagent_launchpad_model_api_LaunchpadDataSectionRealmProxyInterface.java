// Stand-in for the Realm Java interface of this name that Realm's annotation processor generates
// (in-memory, JVM). It lists the realmGet$/realmSet$ accessors the model class declares, most of
// them with @Override, so the model compiles against it; the stand-in never calls them.
package io.realm;

public interface com_syvalix_cincagent_launchpad_model_api_LaunchpadDataSectionRealmProxyInterface {
    public String realmGet$color();
    public String realmGet$date();
    public String realmGet$detailMode();
    public String realmGet$formattedValue();
    public boolean realmGet$hasCircleAroundIcon();
    public String realmGet$icon();
    public String realmGet$iconBackgroundColor();
    public String realmGet$iconColor();
    public String realmGet$id();
    public boolean realmGet$isDeleted();
    public String realmGet$leadFullName();
    public String realmGet$mdid();
    public String realmGet$parentSectionId();
    public Float realmGet$percent();
    public String realmGet$queryString();
    public String realmGet$title();
    public String realmGet$todoDID();
    public String realmGet$type();
    public int realmGet$value();
    public String realmGet$xTitle();
    public void realmSet$color(String color);
    public void realmSet$date(String date);
    public void realmSet$detailMode(String detailMode);
    public void realmSet$formattedValue(String formattedValue);
    public void realmSet$hasCircleAroundIcon(boolean hasCircleAroundIcon);
    public void realmSet$icon(String icon);
    public void realmSet$iconBackgroundColor(String iconBackgroundColor);
    public void realmSet$iconColor(String iconColor);
    public void realmSet$id(String id);
    public void realmSet$isDeleted(boolean isDeleted);
    public void realmSet$leadFullName(String leadFullName);
    public void realmSet$mdid(String mdid);
    public void realmSet$parentSectionId(String parentSectionId);
    public void realmSet$percent(Float percent);
    public void realmSet$queryString(String queryString);
    public void realmSet$title(String title);
    public void realmSet$todoDID(String todoDID);
    public void realmSet$type(String type);
    public void realmSet$value(int value);
    public void realmSet$xTitle(String xTitle);
}
