// Stand-in for the Realm Java interface of this name that Realm's annotation processor generates
// (in-memory, JVM). It lists the realmGet$/realmSet$ accessors the model class declares, most of
// them with @Override, so the model compiles against it; the stand-in never calls them.
package io.realm;

@SuppressWarnings("rawtypes")
public interface com_syvalix_core_communications_ConversationRealmProxyInterface {
    public String realmGet$conversationDID();
    public void realmSet$conversationDID(String conversationDID);
    public java.util.Date realmGet$createDT();
    public void realmSet$createDT(java.util.Date createDT);
    public String realmGet$createdByMDID();
    public void realmSet$createdByMDID(String createdByMDID);
    public String realmGet$createdByName();
    public void realmSet$createdByName(String createdByName);
    public String realmGet$title();
    public void realmSet$title(String title);
    public java.util.Date realmGet$modifyDT();
    public void realmSet$modifyDT(java.util.Date modifyDT);
    public int realmGet$rowID();
    public void realmSet$rowID(int rowID);
    public String realmGet$lastMessage();
    public void realmSet$lastMessage(String lastMessage);
    public java.util.Date realmGet$lastMessageDT();
    public void realmSet$lastMessageDT(java.util.Date lastMessageDT);
    public String realmGet$pdid();
    public void realmSet$pdid(String pdid);
    public String realmGet$conversationType();
    public void realmSet$conversationType(String conversationType);
    public RealmList realmGet$members();
    public void realmSet$members(RealmList members);
    public String realmGet$status();
    public void realmSet$status(String status);
    public boolean realmGet$read();
    public void realmSet$read(boolean read);
}
