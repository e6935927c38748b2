/*
 * Loads the current user's groups from the local database and lets the view pick forward targets
 * from them. If isShowCheck is false, a tap returns that one group at once. If it is true, taps
 * toggle items, the confirm label shows how many are checked, and confirm() collects every checked
 * group. Both paths build a ForwardObjBean per group from the user's jid and the group jid, and
 * hand the list to the view inside an Intent under the "choiceResult" extra.
 */
package com.galvatra.mliao.vm;

import android.content.Intent;
import android.databinding.ObservableField;

import com.galvatra.mliao.R;
import com.galvatra.mliao.bean.ForwardObjBean;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.model.GroupModel;
import com.galvatra.mliao.model.sql.GroupSql;
import com.galvatra.mliao.ui.BaseApp;
import com.galvatra.mliao.view.ChoiceGroupView;

import java.util.ArrayList;
import java.util.List;

public class ChoiceGroupVm extends BaseVm {
	private ChoiceGroupView mView;
	public final ArrayList<ItemGroupVm> groups;
	public final ObservableField<String> confirm = new ObservableField<>();
	/**
	 * Equals groups.size(). The list is filled only in the constructor, so this count stays in
	 * step with it.
	 */
	private int groupCount;
	private boolean isShowCheck;

	/**
	 * A null query result is treated like an empty one, which leaves groups empty and groupCount
	 * at 0.
	 */
	public ChoiceGroupVm(ChoiceGroupView view, boolean isShowCheck) {
		mView = view;
		this.isShowCheck = isShowCheck;
		List<GroupModel> beans = GroupSql.queryUserGroup(Variables.getInstance().getJid());
		int size = beans == null ? 0 : beans.size();
		groups = new ArrayList<>(size);
		for (int i = 0; i < size; i++) {
			groups.add(new ItemGroupVm(beans.get(i), isShowCheck));
		}
		groupCount = size;
	}

	/**
	 * The position must be a valid index into groups. In check mode every item is recounted after
	 * each toggle. For example, two checked groups set the label to the done string followed by
	 * "(2)", and zero checked groups clear the label.
	 */
	public void choice(int position) {
		if (isShowCheck) {
			groups.get(position).clickChoice();
			int ctn = 0;
			for (int i = 0; i < groupCount; i++) {
				if (groups.get(i).isCheck.get()) ctn++;
			}
			if (ctn > 0) {
				confirm.set(BaseApp.getInstance().getString(R.string.done) + "(" + ctn + ")");
			} else confirm.set("");
		} else {
			singleConfirm(groups.get(position).getGroup().getGroupJid());
		}
	}

	private void singleConfirm(String groupJid) {
		ArrayList<ForwardObjBean> result = new ArrayList<>(1);
		ForwardObjBean objBean = new ForwardObjBean(Variables.getInstance().getJid(), groupJid, "1");
		result.add(objBean);
		returnResult(result);
	}

	/**
	 * Nothing checked still returns an empty list to the view.
	 */
	public void confirm() {
		String myJid = Variables.getInstance().getJid();
		ArrayList<ForwardObjBean> result = new ArrayList<>();
		ForwardObjBean objBean;
		for (int i = 0; i < groupCount; i++) {
			if (groups.get(i).isCheck.get()) {
				objBean = new ForwardObjBean(myJid, groups.get(i).getGroup().getGroupJid(), "1");
				result.add(objBean);
			}
		}
		returnResult(result);
	}

	private void returnResult(ArrayList<ForwardObjBean> result) {
		Intent intent = new Intent();
		intent.putExtra("choiceResult", result);
		mView.returnChoiceResult(intent);
	}
}
