/*
 * Holds grade id, type and subject as public fields with no accessors.
 */
package com.torlenex.k12study.beans;

import com.dordafen.lib.models.BaseModel;

public class CoursesLessonBean extends BaseModel{

    public int gradeId;
    public String type;
    public String subject;

}
