package com.syvalix.cincagent.model.properties;

import java.util.ArrayList;

public class PropertyList {
    ArrayList<PropertyModel> items;
    int total;

    public PropertyList(ArrayList<PropertyModel> items, int total) {
        this.items = items;
        this.total = total;
    }

    public ArrayList<PropertyModel> getItems() {
        return items;
    }

    public int getTotal() {
        return total;
    }
}
