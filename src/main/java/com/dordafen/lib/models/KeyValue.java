package com.dordafen.lib.models;

import java.io.Serializable;

public class KeyValue implements Serializable {
    private String key;
    private String value;

    public KeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
