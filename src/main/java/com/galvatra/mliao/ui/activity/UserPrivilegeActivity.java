/*
 * Lists the grade privileges that are switched on, below a description header. init reads the
 * grade rights from AdvanceFunctionManager and keeps only entries whose enable flag is non-zero.
 * It then shows them through UserPrivilegeAdapter in a vertical list. onCreate calls the
 * no-argument init itself.
 */
package com.galvatra.mliao.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.bean.GradeRightsBean;
import com.galvatra.mliao.global.AdvanceFunctionManager;
import com.galvatra.mliao.model.GradeRightModel;
import com.galvatra.mliao.ui.adapter.UserPrivilegeAdapter;

import java.util.ArrayList;
import java.util.List;

@LayoutId(R.layout.activity_user_privilege)
public class UserPrivilegeActivity extends BaseActivity {
    private RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init uses findViewById, so it has to run after super.onCreate.
        init();
    }

    @Override
    public void init() {
        recyclerView = (RecyclerView) findViewById(R.id.user_privilege_list);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        ((LinearLayoutManager) mLayoutManager).setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        List<GradeRightModel> gradeRightModels = new ArrayList<>();

        GradeRightsBean gradeRightsBean = AdvanceFunctionManager.getInstance().getGradeRight();
        // If the bean or its rights list is missing, the list stays empty and only the header
        // shows.
        if (gradeRightsBean != null && gradeRightsBean.getGrade_rights() != null) {
            for (GradeRightModel gradeRightModel : gradeRightsBean.getGrade_rights()) {
                // Any non-zero flag counts as enabled; for example, enable 2 is kept and 0 is
                // dropped.
                if (gradeRightModel.getEnable() != 0) {
                    gradeRightModels.add(gradeRightModel);
                }
            }
        }
        UserPrivilegeAdapter userPrivilegeAdapter = new UserPrivilegeAdapter(this, gradeRightModels);
        recyclerView.setAdapter(userPrivilegeAdapter);
        // Inflated with no parent, so the root's XML layout params are not applied before the view
        // becomes the adapter's header.
        LinearLayout fl_user_privilege_desc = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.header_user_privilege, null, false);
        userPrivilegeAdapter.addHeadView(fl_user_privilege_desc);
    }
}
