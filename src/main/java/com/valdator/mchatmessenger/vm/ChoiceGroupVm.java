/*
 * Lists the current user's groups and turns the chosen ones into ForwardObjBean entries handed
 * back to the view in an Intent under "choiceResult". In multi-select mode a tap toggles a group
 * and updates the confirm label with the checked count, and confirm() returns all checked groups;
 * in single mode a tap returns that one group at once.
 */
package com.valdator.mchatmessenger.vm;

import android.content.Intent;

import androidx.databinding.ObservableField;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.ForwardObjBean;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.GroupModel;
import com.valdator.mchatmessenger.model.sql.GroupSql;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.view.ChoiceGroupView;

import java.util.ArrayList;
import java.util.List;

public class ChoiceGroupVm extends BaseVm {

    public final ObservableField<String> confirm = new ObservableField<>();
    public final ArrayList<ItemGroupVm> groups;
    private ChoiceGroupView mView;
    private boolean isShowCheck;
    /**
     * Set once after the list is built; groups is never resized afterwards, so the loops can use
     * this count.
     */
    private int groupCount;

    public ChoiceGroupVm(ChoiceGroupView view, boolean isCheck) {
        mView = view;
        isShowCheck = isCheck;
        List<GroupModel> list = GroupSql.queryUserGroup(Variables.getInstance().getJid());
        int size = list == null ? 0 : list.size();
        groups = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            ItemGroupVm vm = new ItemGroupVm(list.get(i), isCheck);
            groups.add(vm);
        }
        groupCount = groups.size();
    }

    /**
     * position must be a valid index into groups; there is no bounds check here.
     */
    public void choice(int position) {
        if (isShowCheck) {
            groups.get(position).clickChoice();
            int choiceCount = 0;
            for (int i = 0; i < groupCount; i++) {
                if (groups.get(i).isCheck.get()) {
                    choiceCount++;
                }
            }
            // For example two checked groups give the done string followed by "(2)"; none checked
            // clears the label.
            if (choiceCount > 0) {
                confirm.set(LanguageUtils.getString(R.string.done) + "(" + choiceCount + ")");
            } else {
                confirm.set("");
            }
        } else {
            String jid = groups.get(position).getGroup().getGroupJid();
            singleConfirm(jid);
        }
    }

    private void singleConfirm(String jid) {
        ArrayList<ForwardObjBean> list = new ArrayList<>(1);
        // Built with the current user's JID, the tapped group's JID and "1", the same values
        // confirm() uses for each checked group.
        list.add(new ForwardObjBean(Variables.getInstance().getJid(), jid, "1"));
        returnResult(list);
    }

    public void confirm() {
        String userJid = Variables.getInstance().getJid();
        ArrayList<ForwardObjBean> list = new ArrayList<>();
        for (int i = 0; i < groupCount; i++) {
            // Groups are returned in list order; with none checked the Intent still carries an
            // empty list.
            if (groups.get(i).isCheck.get()) {
                list.add(new ForwardObjBean(userJid, groups.get(i).getGroup().getGroupJid(), "1"));
            }
        }
        returnResult(list);
    }

    private void returnResult(ArrayList<ForwardObjBean> list) {
        Intent intent = new Intent();
        intent.putExtra("choiceResult", list);
        mView.returnChoiceResult(intent);
    }
}
