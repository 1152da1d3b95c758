// Stand-in for the Realm Java interface of this name that Realm's annotation processor generates
// (in-memory, JVM). It lists the realmGet$/realmSet$ accessors the model class declares, most of
// them with @Override, so the model compiles against it; the stand-in never calls them.
package io.realm;

public interface com_syvalix_core_communications_ConversationAttachmentRealmProxyInterface {
    public String realmGet$cmadid();
    public void realmSet$cmadid(String cmadid);
    public String realmGet$conversationMessageDID();
    public void realmSet$conversationMessageDID(String conversationMessageDID);
    public String realmGet$type();
    public void realmSet$type(String type);
    public String realmGet$value();
    public void realmSet$value(String value);
    public String realmGet$createDT();
    public void realmSet$createDT(String createDT);
    public int realmGet$rowID();
    public void realmSet$rowID(int rowID);
    public String realmGet$status();
    public void realmSet$status(String status);
    public String realmGet$modifyDT();
    public void realmSet$modifyDT(String modifyDT);
}
