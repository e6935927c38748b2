/*
 * Lists the grade rights that are switched on, in a vertical list below a fixed header. The rights
 * come from AdvanceFunctionManager; entries with enable 0 are dropped, and a null bean or null
 * list gives an empty list.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.GradeRightsBean;
import com.valdator.mchatmessenger.global.AdvanceFunctionManager;
import com.valdator.mchatmessenger.model.GradeRightModel;
import com.valdator.mchatmessenger.ui.adapter.UserPrivilegeAdapter;
import com.teltano.bxlib.annotation.LayoutId;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户特权页面
 */
@LayoutId(R.layout.activity_user_privilege)
public class UserPrivilegeActivity extends BaseActivity {

    private RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init() is called here, after super.onCreate, so findViewById can find the layout's
        // views.
        init();
    }

    @Override
    protected void init() {
        recyclerView = findViewById(R.id.user_privilege_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        List<GradeRightModel> data = new ArrayList<>();
        GradeRightsBean gradeRight = AdvanceFunctionManager.getInstance().getGradeRight();
        if (gradeRight != null) {
            List<GradeRightModel> gradeRights = gradeRight.getGrade_rights();
            if (gradeRights != null) {
                for (GradeRightModel right : gradeRights) {
                    // Only an enable value of 0 excludes a right; any other value keeps it.
                    if (right.getEnable() == 0) {
                        continue;
                    }
                    data.add(right);
                }
            }
        }

        UserPrivilegeAdapter adapter = new UserPrivilegeAdapter(this, data);
        recyclerView.setAdapter(adapter);

        // Inflated with no parent, so the header's root layout params are not applied.
        LinearLayout header = (LinearLayout) LayoutInflater.from(this)
                .inflate(R.layout.header_user_privilege, null ,false);
        adapter.addHeadView(header);
    }

}
