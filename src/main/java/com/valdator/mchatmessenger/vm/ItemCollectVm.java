/*
 * Backs one saved message. The constructor looks up the sender's avatar (or a short nickname when
 * there is no avatar) and name from the user table, formats the send time, and keeps both the full
 * body and an indented display copy. showDialog offers one delete action, which sends a "delete"
 * collection command over XMPP. itemOnClick opens the detail screen with the name and the full
 * body. An empty target jid leaves every display field null.
 */
package com.valdator.mchatmessenger.vm;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.ObservableField;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.CollectBean;
import com.valdator.mchatmessenger.bean.ListHandleBean;
import com.valdator.mchatmessenger.dialog.ListHandleDialog;
import com.valdator.mchatmessenger.model.CollectModel;
import com.valdator.mchatmessenger.model.UserModel;
import com.valdator.mchatmessenger.model.sql.UserSql;
import com.valdator.mchatmessenger.ui.activity.CollectDetailsActivity;
import com.valdator.mchatmessenger.util.ChineseStringUtils;
import com.valdator.mchatmessenger.util.TimeUtils;
import com.valdator.mchatmessenger.xmpp.XmppManager;

import java.util.ArrayList;
import java.util.List;

public class ItemCollectVm {
    public static final int MSG_HANDEL_DELETE = 1;


    /**
     * Set only when the stored user has no avatar. It holds the nickname passed through
     * ChineseStringUtils.substringN with a length of 2.
     */
    private String headName;
    public final ObservableField<String> head = new ObservableField<>();
    public String name;
    public String time;
    public String content;
    public String allContent;
    private CollectModel mCollectModel;
    private String timestamp;
    private Activity mActivity;
    private String mChatJid;

    public ItemCollectVm(Activity activity, CollectModel collectModel, String chatJid) {
        mCollectModel = collectModel;
        mActivity = activity;
        mChatJid = chatJid;
        // When the target jid is empty, time, content, allContent and timestamp all stay null.
        if (!TextUtils.isEmpty(collectModel.getTargetJid())) {
            UserModel userModel = UserSql.queryUser(collectModel.getTargetJid());
            // Without a stored user, neither avatar field nor the name is set.
            if (userModel != null) {
                if (!TextUtils.isEmpty(userModel.getHead())) {
                    head.set(userModel.getHead());
                } else {
                    setHeadName(ChineseStringUtils.substringN(userModel.getNickName(),2));
                }

                name=TextUtils.isEmpty(userModel.getNickName())?null:userModel.getNickName();
            }
            // send_time must be a numeric string when present. An empty value leaves no time.
            time= TextUtils.isEmpty(collectModel.getSend_time())?null:TimeUtils.getStampToTime(Long.parseLong(collectModel.getSend_time()));
            content=TextUtils.isEmpty(collectModel.getBody())?null:collectModel.getBody();
            // allContent keeps the body without indentation for the detail screen. Only content
            // gets the four leading tabs.
            setAllContent(content);
            content="\t\t\t\t"+content;
            setTimestamp(mCollectModel.getTimeStamp());
        }
    }

    public boolean showDialog() {
        List<ListHandleBean> list = getListHandleBean();
        if (list == null || list.size() == 0)
            return false;
        new ListHandleDialog(mActivity, list, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int type = list.get(position).getType();
                switch (type) {
                    case MSG_HANDEL_DELETE:
                        CollectBean collectBean=new CollectBean();
                        collectBean.setChat_jid(mCollectModel.getChatJid());
                        collectBean.setTimestamp(mCollectModel.getTimeStamp());
                        // A group id of "-1" marks a non-group message, so no group id is sent.
                        // getGroup_id must not be null here.
                        if (!mCollectModel.getGroup_id().equals("-1")) {
                            collectBean.setGroup_id(mCollectModel.getGroup_id());
                        }
                        // Only sends the command. This item changes none of its own fields.
                        XmppManager.getInstance().collection("delete", collectBean);
                        break;
                }
            }
        }).show();
        return true;
    }

    private List<ListHandleBean> getListHandleBean() {
        List<ListHandleBean> list = new ArrayList<>(1);
        list.add(new ListHandleBean(mActivity.getString(R.string.delete), MSG_HANDEL_DELETE));
        return list;
    }

    public void itemOnClick() {
            // name is null when the sender is not stored or has no nickname.
            CollectDetailsActivity.start(mActivity, name,getAllContent());
    }

    public String getHeadName() {
        return headName;
    }

    public void setHeadName(String headName) {
        this.headName = headName;
    }

    public String getAllContent() {
        return allContent;
    }

    public void setAllContent(String allContent) {
        this.allContent = allContent;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
