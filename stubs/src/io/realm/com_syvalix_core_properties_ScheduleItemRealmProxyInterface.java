// Stand-in for the Realm Java interface of this name that Realm's annotation processor generates
// (in-memory, JVM). It lists the realmGet$/realmSet$ accessors the model class declares, most of
// them with @Override, so the model compiles against it; the stand-in never calls them.
package io.realm;

public interface com_syvalix_core_properties_ScheduleItemRealmProxyInterface {
    public Boolean realmGet$activeProperty();
    public String realmGet$agentMDID();
    public String realmGet$appointmentStatus();
    public String realmGet$appointmentType();
    public String realmGet$aptdid();
    public String realmGet$createMDID();
    public String realmGet$description();
    public long realmGet$endDT();
    public String realmGet$endDate();
    public String realmGet$location();
    public String realmGet$pdid();
    public long realmGet$secondEndDT();
    public String realmGet$secondEndTime();
    public long realmGet$secondStartDT();
    public String realmGet$secondStartTime();
    public long realmGet$startDT();
    public String realmGet$startDate();
    public String realmGet$timeZone();
    public String realmGet$title();
    public void realmSet$activeProperty(Boolean val);
    public void realmSet$agentMDID(String agentMDID);
    public void realmSet$appointmentStatus(String appointmentStatus);
    public void realmSet$appointmentType(String appointmentType);
    public void realmSet$aptdid(String aptdid);
    public void realmSet$createMDID(String createMDID);
    public void realmSet$description(String description);
    public void realmSet$endDT(long endDT);
    public void realmSet$endDate(String endDate);
    public void realmSet$location(String location);
    public void realmSet$pdid(String pdid);
    public void realmSet$secondEndDT(long secondEndDT);
    public void realmSet$secondEndTime(String secondEndTime);
    public void realmSet$secondStartDT(long secondStartDT);
    public void realmSet$secondStartTime(String secondStartTime);
    public void realmSet$startDT(long startDT);
    public void realmSet$startDate(String startDate);
    public void realmSet$timeZone(String timeZone);
    public void realmSet$title(String title);
}
