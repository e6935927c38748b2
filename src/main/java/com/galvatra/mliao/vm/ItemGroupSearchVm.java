/*
 * Builds the display state for one group row in search results, all of it in the constructor. With
 * no user, the group name is checked against the search text with PinYinUtils.getGreenCharacter,
 * and if that gives text the name is restyled by StringFormatUtils in the send_message colour.
 * With a user, the member-name flag is switched on and the user's nickname is restyled the same
 * way instead. The head URL and the default head drawable are fixed at construction, and only the
 * group model can be replaced later.
 */
package com.galvatra.mliao.vm;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.galvatra.bxlib.utils.PinYinUtils;
import com.galvatra.mliao.R;
import com.galvatra.mliao.model.GroupModel;
import com.galvatra.mliao.model.UserModel;
import com.galvatra.mliao.util.StringFormatUtils;

public class ItemGroupSearchVm extends BaseVm {

	public final String head;
	public final Drawable defaultHead;
	/**
	 * Set true here and never changed by this class, so the group name stays visible in both
	 * constructor branches.
	 */
	public final ObservableBoolean isShowGroupname = new ObservableBoolean(true);
	public final ObservableBoolean isShowMembername = new ObservableBoolean(false);
	public SpannableStringBuilder groupname;
	public SpannableStringBuilder membername;
	private UserModel mUser;
	private GroupModel mGroupModel;
	private String greenMembername;
	private String greenGroupname;

	public ItemGroupSearchVm(Context context, @NonNull UserModel user, GroupModel groupModel, String searchContent) {
		mUser = user;
		mGroupModel = groupModel;
		head = groupModel.getGroupHead();
		defaultHead = context.getResources().getDrawable(R.drawable.bx_default);

		// Starts as the plain group name, so the member branch still has an unstyled name to show.
		groupname = SpannableStringBuilder.valueOf(groupModel.getGroupName());
		if (mUser == null) {
			isShowMembername.set(false);
			greenGroupname = PinYinUtils.getGreenCharacter(groupModel.getGroupName(), searchContent);

			// An empty match result leaves groupname as plain text instead of formatting it
			// against nothing.
			if (!TextUtils.isEmpty(greenGroupname)) {
				StringFormatUtils stringFormatUtils = new StringFormatUtils(context, String.valueOf(groupname), greenGroupname, R.color.send_message);
				groupname = stringFormatUtils.getResult();
			}

		} else {
			membername = SpannableStringBuilder.valueOf(mUser.getNickName());
			isShowMembername.set(true);
			greenMembername = PinYinUtils.getGreenCharacter(mUser.getNickName(), searchContent);
			// Unlike the group branch, there is no emptiness check here, so the nickname always
			// goes through the formatter.
			StringFormatUtils stringFormatUtils = new StringFormatUtils(context, String.valueOf(membername), greenMembername, R.color.send_message);
			membername = stringFormatUtils.getResult();
		}
	}

	public GroupModel getmGroupModel() {
		return mGroupModel;
	}

	public void setmGroupModel(GroupModel mGroupModel) {
		this.mGroupModel = mGroupModel;
	}
}
