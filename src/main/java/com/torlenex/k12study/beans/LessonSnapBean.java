/*
 * Empty BaseModel subclass that gives the base type a separate name without adding members.
 */
package com.torlenex.k12study.beans;

import com.dordafen.lib.models.BaseModel;

public class LessonSnapBean extends BaseModel {
}
