// Stand-in for the Realm Java interface of this name that Realm's annotation processor generates
// (in-memory, JVM). It lists the realmGet$/realmSet$ accessors the model class declares, most of
// them with @Override, so the model compiles against it; the stand-in never calls them.
package io.realm;

public interface com_syvalix_cincagent_model_filter_SavedFilterOptionRealmProxyInterface {
    public String realmGet$name();
    public void realmSet$name(String name);
    public com.syvalix.cincagent.model.filter.FilterState realmGet$filterState();
    public void realmSet$filterState(com.syvalix.cincagent.model.filter.FilterState filterState);
    public String realmGet$value();
    public void realmSet$value(String value);
    public String realmGet$minValue();
    public void realmSet$minValue(String minValue);
    public String realmGet$maxValue();
    public void realmSet$maxValue(String maxValue);
}
