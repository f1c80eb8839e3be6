package com.dordafen.lib.models;

import java.io.Serializable;

/**
 * An image picked on the device, by its local path.
 */
public class OImageBase implements Serializable {
    private String localPath;

    public OImageBase(String localPath) {
        this.localPath = localPath;
    }

    public String getLocalPath() {
        return localPath;
    }
}
