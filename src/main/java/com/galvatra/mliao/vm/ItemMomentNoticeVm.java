/*
 * Turns one moments notice into plain fields for a list row. The constructor does every lookup
 * once. It makes a JID without a resource from reply_user_id and queries UserSql, copying head,
 * nickname and default head drawable when the user is found. It also copies the comment text when
 * there is one, and the first image of the published moment when its url list is not empty.
 * Getters that read the bean directly return empty, zero or null when the bean is null.
 */
package com.galvatra.mliao.vm;

import android.graphics.drawable.Drawable;

import com.galvatra.mliao.model.CommentModel;
import com.galvatra.mliao.model.ImgModel;
import com.galvatra.mliao.model.MomentModel;
import com.galvatra.mliao.model.MomentNoticeContentModel;
import com.galvatra.mliao.model.UserModel;
import com.galvatra.mliao.model.sql.UserSql;
import com.galvatra.mliao.ui.BaseApp;
import com.galvatra.mliao.util.TimeUtils;
import com.galvatra.mliao.util.UserInfoUtils;
import com.galvatra.mliao.xmpp.factory.JidFactory;

public class ItemMomentNoticeVm extends BaseVm {
    private MomentNoticeContentModel mBean;
    private String mHead;
    private String mNikeName;
    private String mContent;
    private ImgModel mMomentImg;
    private Drawable mDefaultHead;

    public ItemMomentNoticeVm(MomentNoticeContentModel bean) {
        mBean = bean;
        if (mBean != null) {
            UserModel userModel = UserSql.queryUser(JidFactory.createJidNoResource(bean.getReply_user_id()));
            // An unknown user leaves head, nickname and default head null.
            if (userModel != null) {
                mHead = userModel.getHead();
                mNikeName = userModel.getNickName();
                mDefaultHead = UserInfoUtils.getHeadDrawable(BaseApp.getInstance(), userModel);
            }
            CommentModel comment = mBean.getComment();
            if (comment != null) {
                mContent = comment.getContent();
            }
            MomentModel publish = mBean.getPublish();
            // A null url list and an empty one both leave mMomentImg null.
            if (publish != null && !(publish.getUrl() == null || publish.getUrl().isEmpty())) {
                mMomentImg = publish.getUrl().get(0);
            }
        }
    }

    public boolean isThumb() {
        // operation type 2: like
        return mBean != null && 2 == mBean.getOperation_type();
    }

    public String getHead() {
        return mHead;
    }

    public Drawable getDefaultHead() {
        return mDefaultHead;
    }

    public String getNickName() {
        return mNikeName;
    }

    public String getContent() {
        return mContent;
    }

    public String getReplyUserId() {
        return mBean == null ? "" : mBean.getReply_user_id();
    }

    public String getId() {
        return mBean == null ? "" : mBean.getId();
    }

    public long getCreateTime() {
        return mBean == null ? 0 : mBean.getCreate_time();
    }

    public String getDate() {
        // create_time is divided by 1000 before TimeUtils.getChatTime. A value of 1500000000000 is
        // passed as 1500000000, which still fits in the int cast.
        return mBean == null ? "" : TimeUtils.getChatTime((int) (mBean.getCreate_time() / 1000));
    }

    public ImgModel getMomentImg() {
        return mMomentImg;
    }

    public MomentModel getMoments() {
        return mBean == null ? null : mBean.getPublish();
    }

    public boolean isDeleteComment() {
        // operation type 5: comment deleted
        return mBean == null || mBean.getOperation_type() == 5;
    }
}
