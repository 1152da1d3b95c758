package com.syvalix.cincagent.model.properties;

public class PropertyOption {
    private int id = 0;
    private String name = "";
    private String value = "";
    public PropertyOption(int id, String name, String value) {
        this.id = id;
        this.name = name;
        this.value = value;
    }
    public String getValue() {
        return value;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
