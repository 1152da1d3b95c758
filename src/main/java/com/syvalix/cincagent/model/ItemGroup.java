/*
 * Holds a titled, filterable group of GroupItem entries, with empty strings and an empty list to
 * start.
 */
package com.syvalix.cincagent.model;

import java.util.ArrayList;

public class ItemGroup {
    public ItemGroup() {
        new ArrayList<>();
        items = new ArrayList<>();
    }
    public String title = "";
    public String subtitle = "";
    public String filter = "";

    public ArrayList<GroupItem> items;
}
