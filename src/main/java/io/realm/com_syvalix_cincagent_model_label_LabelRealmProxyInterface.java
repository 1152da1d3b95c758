/*
 * Declares a getter and setter pair for each of fourteen label fields, using Realm's realmGet$ and
 * realmSet$ accessor naming; rowID and mode are int, and the other twelve are String.
 */
package io.realm;

public interface com_syvalix_cincagent_model_label_LabelRealmProxyInterface {
    public int realmGet$rowID();
    public void realmSet$rowID(int value);
    public String realmGet$labelName();
    public void realmSet$labelName(String value);
    public String realmGet$mdid();
    public void realmSet$mdid(String value);
    public String realmGet$ldid();
    public void realmSet$ldid(String value);
    public String realmGet$category();
    public void realmSet$category(String value);
    public String realmGet$subCategory();
    public void realmSet$subCategory(String value);
    public String realmGet$domainName();
    public void realmSet$domainName(String value);
    /**
     * permanent and checkbox are typed String rather than boolean, so these setters accept any
     * text, including null.
     */
    public String realmGet$permanent();
    public void realmSet$permanent(String value);
    public String realmGet$checkbox();
    public void realmSet$checkbox(String value);
    public int realmGet$mode();
    public void realmSet$mode(int value);
    public String realmGet$status();
    public void realmSet$status(String value);
    public String realmGet$labelColor();
    public void realmSet$labelColor(String value);
    /**
     * Both timestamps are plain String values, so these accessors check neither their format nor
     * their order.
     */
    public String realmGet$modifyDT();
    public void realmSet$modifyDT(String value);
    public String realmGet$createDT();
    public void realmSet$createDT(String value);
}
