/*
 * Builds the display fields for one collected message row from a CollectModel and the user stored
 * locally under its target JID. The constructor fills the avatar, name, time and text once.
 * showDialog offers a one-entry action list whose delete choice sends a "delete" collection
 * request through XmppManager. itemOnClick opens the details screen with the name and the full
 * body.
 */
package com.galvatra.mliao.vm;

import android.app.Activity;
import android.databinding.ObservableField;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.galvatra.mliao.R;
import com.galvatra.mliao.bean.CollectBean;
import com.galvatra.mliao.bean.ListHandleBean;
import com.galvatra.mliao.dialog.ListHandleDialog;
import com.galvatra.mliao.model.CollectModel;
import com.galvatra.mliao.model.UserModel;
import com.galvatra.mliao.model.sql.UserSql;
import com.galvatra.mliao.ui.activity.CollectDetailsActivity;
import com.galvatra.mliao.util.ChineseStringUtils;
import com.galvatra.mliao.util.TimeUtils;
import com.galvatra.mliao.xmpp.XmppManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class ItemCollectVm {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only when the stored user has a non-empty head value; otherwise headName is filled
     * instead.
     */
    public final ObservableField<String> head = new ObservableField<>();
    public String name;
    public String time;
    public String content;
    public String allContent;
    private CollectModel mCollectModel;
    private Activity mActivity;
    /**
     * Holds the nickname shortened by ChineseStringUtils.substringN(…, 2), and is used only when
     * the stored user has no head value.
     */
    private String headName;
    private String mChatJid;
    private String timestamp;
    /**
     * 删除
     */
    public static final int MSG_HANDEL_DELETE = 1;

    public ItemCollectVm(Activity activity, CollectModel collectModel, String chatJid) {
        this.mCollectModel = collectModel;
        mActivity = activity;
        mChatJid = chatJid;
        // With an empty target JID the constructor stores only the three references, so name,
        // time, content, allContent and timestamp all stay null.
        if (!TextUtils.isEmpty(collectModel.getTargetJid())) {
            UserModel userModel = UserSql.queryUser(collectModel.getTargetJid());
            if (userModel == null) {
                // no stored user, so neither avatar field is set
            } else if (!TextUtils.isEmpty(userModel.getHead())) {
                this.head.set(userModel.getHead());
            } else {
                setHeadName(ChineseStringUtils.substringN(userModel.getNickName(), 2));
            }
            // Null when no user is stored for the JID or the nickname is empty.
            this.name = userModel == null || TextUtils.isEmpty(userModel.getNickName()) ? null : userModel.getNickName();
            // send_time is parsed with Long.parseLong, so a non-numeric value throws
            // NumberFormatException here.
            time = TextUtils.isEmpty(collectModel.getSend_time()) ? null : TimeUtils.getStampToTime(Long.parseLong(collectModel.getSend_time()));
            String body = TextUtils.isEmpty(collectModel.getBody()) ? null : collectModel.getBody();
            setAllContent(body);
            // The displayed text gets four leading tab characters, while allContent keeps the
            // plain body that itemOnClick hands to the details screen.
            content = "\t\t\t\t" + body;
            setTimestamp(mCollectModel.getTimeStamp());
        }
    }

    /**
     * Returns whether a dialog was shown: false when the action list is empty, true after showing
     * it.
     */
    public boolean showDialog() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8095, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        final List<ListHandleBean> list = getListHandleBean();

        if (list == null || list.size() == 0) return false;
        ListHandleDialog listHandleDialog = new ListHandleDialog(mActivity, list, new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 8098, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // The clicked position indexes the same list that was handed to the dialog; any
                // type other than MSG_HANDEL_DELETE is ignored.
                switch (list.get(position).getType()) {
                    case MSG_HANDEL_DELETE:
                        delete();
                        break;
                }
            }
        });
        listHandleDialog.show();
        return true;
    }

    /**
     * 获取item 列表
     */
    private List<ListHandleBean> getListHandleBean() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8096, new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List<ListHandleBean>) proxyResult.result;
        }
        List<ListHandleBean> list;
        // The list always holds exactly one delete entry, so showDialog's empty-list branch is
        // reached only when the PatchProxy redirect supplies the result.
        list = new ArrayList<>(1);
        list.add(new ListHandleBean(mActivity.getString(R.string.delete), MSG_HANDEL_DELETE));
        return list;
    }

    /**
     * 消息删除
     */
    private void delete() {
        // The delete request identifies the item by chat JID and timestamp. The group id is added
        // only when it is not "-1". getGroup_id must be non-null, or equals throws
        // NullPointerException. Nothing local is removed here; only the request is sent.
        CollectBean collectBean = new CollectBean();
        collectBean.setChat_jid(mCollectModel.getChatJid());
        collectBean.setTimestamp(mCollectModel.getTimeStamp());
        if (!mCollectModel.getGroup_id().equals("-1")) {
            collectBean.setGroup_id(mCollectModel.getGroup_id());
        }
        XmppManager.getInstance().collection("delete", collectBean);
    }

    public void itemOnClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8097, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Both name and allContent may be null here when the target JID was empty at construction.
        CollectDetailsActivity.start(mActivity, name, getAllContent());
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
