/*
 * Builds the styled one-line text of a moment comment. It shows a clickable commenter name, then a
 * reply word and a clickable target name when the target is the current user or a friend, then a
 * colon and the comment text. clickContent sends a tap to the delete prompt for the user's own
 * comment, or to the reply prompt otherwise.
 */
package com.valdator.mchatmessenger.vm;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.CommentModel;
import com.valdator.mchatmessenger.model.UserModel;
import com.valdator.mchatmessenger.model.sql.FriendSql;
import com.valdator.mchatmessenger.model.sql.UserSql;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.view.MomentCommentView;
import com.valdator.mchatmessenger.xmpp.factory.JidFactory;

public class MomentCommentVm extends BaseVm {
    private MomentCommentView mView;
    private CommentModel mBean;
    private SpannableStringBuilder mContent;
    private String mUserId;

    public MomentCommentVm(CommentModel bean, MomentCommentView mView) {
        this.mBean = bean;
        this.mView = mView;
        // The current jid with its service part removed by JidFactory, compared with the comment's
        // user_id in clickContent.
        mUserId = JidFactory.deleteService(Variables.getInstance().getJid());
        initContent();
    }

    private void initContent() {
        // With a null bean mContent stays null, so getContent returns null.
        if (mBean == null) return;

        mContent = new SpannableStringBuilder();
        String userJid = JidFactory.createJidNoResource(mBean.getUser_id());
        UserModel u = UserSql.queryUser(userJid);
        SpannableString spannableString;
        // Shows the nickname when a user row exists, and the bare jid otherwise.
        if (u != null) {
            spannableString = new SpannableString(u.getNickName());
        } else {
            spannableString = new SpannableString(userJid);
        }
        // The span covers the whole name, colours it and opens that user's page when tapped.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#36a9ce"));
            }

            @Override
            public void onClick(View widget) {
                mView.toUserActivity(userJid);
            }
        }, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mContent.append(spannableString);

        String replyUser = mBean.getReply_user_id();
        // Appends "@mc" when it is missing, so "abc" becomes "abc@mc" and "abc@mc" is unchanged,
        // ready for the jid comparisons below.
        if (!TextUtils.isEmpty(mBean.getReply_user_id()) && !replyUser.contains("@mc")) {
            replyUser += "@mc";
        }
        if (!TextUtils.isEmpty(replyUser)) {
            // 被回复者是自己或好友时才显示回复对象
            if (Variables.getInstance().getJid().contains(replyUser) ||
                    FriendSql.isFriend(Variables.getInstance().getJid(), replyUser)) {
                // Built from the raw reply id, not from the suffixed replyUser.
                final String replyJid = JidFactory.createJidNoResource(mBean.getReply_user_id());
                UserModel u1 = UserSql.queryUser(replyJid);
                mContent.append(" " + LanguageUtils.getString(R.string.momentsActivity_reply));

                SpannableString spannableString1;
                if (u1 != null) {
                    spannableString1 = new SpannableString(u1.getNickName());
                } else {
                    spannableString1 = new SpannableString(replyJid);
                }
                spannableString1.setSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(Color.parseColor("#36a9ce"));
                    }

                    @Override
                    public void onClick(View widget) {
                        mView.toUserActivity(replyJid);
                    }
                }, 0, spannableString1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mContent.append(spannableString1);
            }
        }
        // The colon and text are always appended, whether or not a reply target was shown.
        mContent.append(":");
        mContent.append(mBean.getContent());
    }

    public void clickContent() {
        // A match sends the tap to the delete prompt; any other user gets the reply prompt
        // addressed to the commenter.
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
        // Returns "" rather than null when there is no bean.
        return mBean == null ? "" : mBean.getId();
    }
}
