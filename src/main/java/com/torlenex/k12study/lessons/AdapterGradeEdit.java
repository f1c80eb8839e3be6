package com.torlenex.k12study.lessons;

import android.content.Context;

import com.torlenex.k12study.beans.GradeAll;

import java.util.List;

/**
 * The grade picker of the student's info editor: AdapterGrade whose grades post action 2006.
 */
public class AdapterGradeEdit extends AdapterGrade {

    public AdapterGradeEdit(Context context, List<GradeAll> data) {
        // Only the "edit_info_student" tag sets this apart from a plain AdapterGrade.
        super(context, data, "edit_info_student");
    }
}
