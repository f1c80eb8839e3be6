/*
 * Declares no members of its own; all it carries comes from BaseModel.
 */
package com.torlenex.k12study.beans;

import com.dordafen.lib.models.BaseModel;

public class TextMoreBean extends BaseModel {
}
