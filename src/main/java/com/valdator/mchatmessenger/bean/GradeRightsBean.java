/*
 * Wraps an int valid flag and a list of GradeRightModel entries; ofNull supplies a placeholder
 * with valid 0 and no list.
 */
package com.valdator.mchatmessenger.bean;

import com.valdator.mchatmessenger.model.GradeRightModel;

import java.util.List;

public class GradeRightsBean {

    private int valid;
    private List<GradeRightModel> grade_rights;

    public int getValid() {
        return valid;
    }

    public void setValid(int valid) {
        this.valid = valid;
    }

    public List<GradeRightModel> getGrade_rights() {
        return grade_rights;
    }

    public void setGrade_rights(List<GradeRightModel> grade_rights) {
        this.grade_rights = grade_rights;
    }

    /**
     * The list stays null here, so callers reading getGrade_rights from this placeholder must
     * check for null before iterating.
     */
    public static GradeRightsBean ofNull() {
        GradeRightsBean gradeRightsBean = new GradeRightsBean();
        gradeRightsBean.valid = 0;
        return gradeRightsBean;
    }
}
