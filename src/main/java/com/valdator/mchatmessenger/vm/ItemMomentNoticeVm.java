/*
 * Builds the display data for one moment-notification row from a MomentNoticeContentModel. The
 * constructor looks up the replying user in the local user table to get the avatar URL, nickname
 * and fallback avatar drawable. It also takes the comment text and keeps the first image of the
 * published moment. All of these lookups run once. The getters then return the cached values,
 * while the id, time and type checks read the bean each time. A null bean leaves every cached
 * field null, and each getter then supplies its own default.
 */
package com.valdator.mchatmessenger.vm;

import android.graphics.drawable.Drawable;

import com.valdator.mchatmessenger.model.CommentModel;
import com.valdator.mchatmessenger.model.ImgModel;
import com.valdator.mchatmessenger.model.MomentModel;
import com.valdator.mchatmessenger.model.MomentNoticeContentModel;
import com.valdator.mchatmessenger.model.UserModel;
import com.valdator.mchatmessenger.model.sql.UserSql;
import com.valdator.mchatmessenger.ui.BaseApp;
import com.valdator.mchatmessenger.util.TimeUtils;
import com.valdator.mchatmessenger.util.UserInfoUtils;
import com.valdator.mchatmessenger.xmpp.factory.JidFactory;

public class ItemMomentNoticeVm extends BaseVm {
    private String mHead;
    private String mNikeName;
    private Drawable mDefaultHead;
    private MomentNoticeContentModel  mBean;
    private String mContent;
    private ImgModel mMomentImg;

    public ItemMomentNoticeVm( MomentNoticeContentModel bean) {
        mBean = bean;
        if (null == bean) {
            return;
        }
        // The reply user id becomes a resource-less jid before the lookup. If no stored user
        // matches, the avatar, nickname and default drawable all stay null.
        UserModel userModel = UserSql.queryUser(JidFactory.createJidNoResource(bean.getReply_user_id()));
        if (null != userModel) {
            mHead = userModel.getHead();
            mNikeName = userModel.getNickName();
            mDefaultHead = UserInfoUtils.getHeadDrawable(BaseApp.getInstance(), userModel);
        }


        // The comment text stays null when the notice carries no comment.
        CommentModel comment = mBean.getComment();
        if (null != comment) {
            mContent = comment.getContent();
        }

        MomentModel moments = mBean.getPublish();
        if (null != moments) {
            // Only the first image is kept, and only when the moment's image list is non-null and
            // non-empty.
            if (null != moments.getUrl() && !moments.getUrl().isEmpty()) {
                mMomentImg = moments.getUrl().get(0);
            }
        }

    }

    // operation type 2 is a like
    public boolean isThumb(){
        return null != mBean && 2==mBean.getOperation_type();
    }

    public String  getHead(){
        return mHead;
    }

    public Drawable  getDefaultHead(){
        return mDefaultHead;
    }

    public String  getNickName(){
        return mNikeName;
    }

    public String  getContent(){
        return mContent;
    }

    public String getReplyUserId() {
        return null == mBean ? "" : mBean.getReply_user_id();
    }

    public String getId() {
        return null == mBean ? "" : mBean.getId();
    }

    public long getCreateTime() {
        return null == mBean ? 0 : mBean.getCreate_time();
    }

    public String getDate(){
        // The create time is divided by 1000 and narrowed to int before formatting, so 1500
        // becomes 1.
        return null == mBean ? "" : TimeUtils.getChatTime((int)(mBean.getCreate_time() / 1000));
    }

    public ImgModel getMomentImg(){
        return mMomentImg;
    }

    public MomentModel getMoments() {
        return null==mBean?null:mBean.getPublish();
    }

    // operation type 5 is a deleted comment
    public boolean isDeleteComment() {
        // A null bean counts as a deleted comment here, while isThumb returns false for a null
        // bean.
        return null == mBean || mBean.getOperation_type() == 5;
    }
}
