/*
 * Holds a validity flag and a list of grade right models, and offers ofNull to build a
 * placeholder. ofNull first lets a Robust patch supply the result; otherwise it returns a new bean
 * with valid 0 and a null list.
 */
package com.galvatra.mliao.bean;

import com.galvatra.mliao.model.GradeRightModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class GradeRightsBean {
    private int valid;//是否有效
    private List<GradeRightModel> grade_rights;//信用特权列表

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
     * Gives callers a non-null placeholder: valid is 0 and grade_rights stays null, so check valid
     * before iterating the list.
     */
    public static GradeRightsBean ofNull() {
        // Robust hotfix patch dispatch
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 348, new Class[0], GradeRightsBean.class);
        // When a patch handled the call, its result is returned as is; otherwise the original body
        // below runs.
        if (proxyResult.isSupported) {
            return (GradeRightsBean) proxyResult.result;
        } else {
            GradeRightsBean rightsBean = new GradeRightsBean();
            rightsBean.setValid(0);

            return rightsBean;
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
