/*
 * Builds the display text for one comment on a moment as a spannable string. It starts with the
 * commenter's nickname, or the JID when no local user row exists, as a coloured clickable span. It
 * may add the reply label and the replied user's name, clickable in the same way, then a colon and
 * the comment text. The text is built once in the constructor. Clicking a name opens that user
 * through the view. Clicking the comment itself asks to delete it when it belongs to the current
 * user, and otherwise asks to reply to its author.
 */
package com.galvatra.mliao.vm;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import com.galvatra.mliao.R;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.model.CommentModel;
import com.galvatra.mliao.model.UserModel;
import com.galvatra.mliao.model.sql.FriendSql;
import com.galvatra.mliao.model.sql.UserSql;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.view.MomentCommentView;
import com.galvatra.mliao.xmpp.factory.JidFactory;

/**
 * 评论ViewModel
 *
 */
public class MomentCommentVm extends BaseVm {
    /**
     * When null, initContent returns early: mContent stays null and getId returns an empty string.
     */
    private CommentModel mBean;
    private MomentCommentView mView;
    /**
     * The logged-in JID passed through JidFactory.deleteService, so clickContent can compare it
     * with the comment's user_id.
     */
    private String mUserId;
    private SpannableStringBuilder mContent;

    public MomentCommentVm(CommentModel bean, MomentCommentView view) {
        mBean = bean;
        mView = view;
        mUserId = JidFactory.deleteService(Variables.getInstance().getJid());
        initContent();
    }

    private void initContent() {
        if (mBean == null) {
            return;
        }
        mContent = new SpannableStringBuilder();
        final String userJid = JidFactory.createJidNoResource(mBean.getUser_id());
        UserModel user = UserSql.queryUser(userJid);
        SpannableString builder;
        if (user != null) {
            builder = new SpannableString(user.getNickName());
        } else {
            builder = new SpannableString(userJid);
        }
        // The span covers the whole name, from 0 to its length. SPAN_EXCLUSIVE_EXCLUSIVE keeps
        // text appended later from joining the clickable range.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#36a9ce"));
            }

            @Override
            public void onClick(View widget) {
                mView.toUserActivity(userJid);
            }
        }, 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mContent.append(builder);

        String reply_user_id = mBean.getReply_user_id();
        // Adds "@mc" when it is missing so the id can be matched against JID strings below. For
        // example, "abc" becomes "abc@mc". The lookup further down still uses the unsuffixed id
        // from the bean.
        if (!TextUtils.isEmpty(mBean.getReply_user_id()) && !reply_user_id.contains("@mc")) {
            reply_user_id = reply_user_id + "@mc";
        }
        // The reply part is shown only when the replied user is the current user or one of their
        // friends in FriendSql. Otherwise the comment reads as a plain comment from its author.
        if (!TextUtils.isEmpty(reply_user_id) && (Variables.getInstance().getJid().contains(reply_user_id)
                || FriendSql.isFriend(Variables.getInstance().getJid(), reply_user_id))) {
            final String replyJid = JidFactory.createJidNoResource(mBean.getReply_user_id());
            UserModel reply = UserSql.queryUser(replyJid);
            mContent.append(LanguageUtils.getString(R.string.momentsActivity_reply));
            SpannableString builder1;
            if (reply != null) {
                builder1 = new SpannableString(reply.getNickName());
            } else {
                builder1 = new SpannableString(replyJid);
            }
            builder1.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(Color.parseColor("#36a9ce"));
                }

                @Override
                public void onClick(View widget) {
                    mView.toUserActivity(replyJid);
                }
            }, 0, builder1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mContent.append(builder1);
        }
        // The colon and comment text are appended in every case where a bean exists, with or
        // without the reply part.
        mContent.append(":");
        mContent.append(mBean.getContent());
    }

    /**
     * Expects a non-null bean, since it reads the user id from mBean directly.
     */
    public void clickContent() {
        if (mUserId.equals(mBean.getUser_id())) {
            mView.askDelete(mBean.getPub_id(), mBean.getId());
        } else {
            mView.askReply(mBean.getPub_id(), mBean.getUser_id());
        }
    }

    public SpannableStringBuilder getContent() {
        return mContent;
    }

    public String getId() {
        return mBean == null ? "" : mBean.getId();
    }
}
