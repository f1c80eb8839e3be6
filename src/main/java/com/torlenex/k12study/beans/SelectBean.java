/*
 * Selectable entry: public key, name and value strings plus a selected flag.
 */
package com.torlenex.k12study.beans;

import com.dordafen.lib.models.BaseModel;

public class SelectBean extends BaseModel {
    public String key;
    public String name;
    public String value;
    public boolean selected;
}
