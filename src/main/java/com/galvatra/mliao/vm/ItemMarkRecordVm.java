/*
 * Backs one row of marked-record search results for a single chat. Name and head are looked up in
 * the database each time a binding reads them. Group tables are used when the news type is 2, and
 * friend or user tables otherwise. getMarkRecord sums up the matching CollectModel list: more than
 * one item gives a count line, and a single item gives its body formatted against the search text
 * by StringFormatSmallUtils.
 */
package com.galvatra.mliao.vm;

import android.content.Context;
import android.databinding.Bindable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;

import com.galvatra.mliao.R;
import com.galvatra.mliao.model.CollectModel;
import com.galvatra.mliao.model.GroupModel;
import com.galvatra.mliao.model.NewsModel;
import com.galvatra.mliao.model.UserModel;
import com.galvatra.mliao.model.sql.FriendSql;
import com.galvatra.mliao.model.sql.GroupSql;
import com.galvatra.mliao.model.sql.UserSql;
import com.galvatra.mliao.util.StringFormatSmallUtils;

import java.util.List;

public class ItemMarkRecordVm extends BaseVm {
    public final Drawable defaultHead;

    /**
     * Kept between calls; getMarkRecord overwrites it only in the single-item case.
     */
    public SpannableStringBuilder markRecord;
    public String memoName;
    private NewsModel mNews;
    private List<CollectModel> modelList;
    private Context mContext;
    private String mSearchContent;


    public ItemMarkRecordVm(Context context, @NonNull NewsModel news, List<CollectModel> collects, String searchContent) {
        mContext = context;
        mNews = news;
        modelList = collects;
        defaultHead = context.getResources().getDrawable(R.drawable.bx_default);
        mSearchContent = searchContent;
    }

    @Bindable
    public String getMemoName() {
        // type 2: group chat
        if (2 == mNews.getType()) {
            GroupModel groupModel = GroupSql.queryGroup(mNews.getChatJid());
            // A group that is not in the database gives an empty name instead of null.
            return groupModel == null ? "" : groupModel.getGroupName();
        } else {
            // For a one-to-one chat the memo name is looked up by the pair of user JID and chat
            // JID.
            return FriendSql.queryMenoName(mNews.getUserJid(), mNews.getChatJid());
        }
    }

    @Bindable
    public String getHead() {
        if (2 == mNews.getType()) {
            GroupModel groupModel = GroupSql.queryGroup(mNews.getChatJid());
            return groupModel == null ? "" : groupModel.getGroupHead();
        } else {
            UserModel userModel = UserSql.queryUser(mNews.getChatJid());
            return userModel == null ? "" : userModel.getHead();
        }
    }

    @Bindable
    public SpannableStringBuilder getMarkRecord() {
        if (modelList != null) {
            if (modelList.size() > 1) {
                // Three matches give "3" followed by the strip_related_mark_record string.
                return SpannableStringBuilder.valueOf(modelList.size() + mContext.getString(R.string.strip_related_mark_record));
            } else {
                StringFormatSmallUtils stringFormatUtils = new StringFormatSmallUtils(mContext, modelList.get(0).getBody(), mSearchContent, R.color.send_message);
                markRecord = stringFormatUtils.getResult();
                // Bodies longer than 30 characters are cut to the first 30 plus "...". The cut
                // goes through a plain String, which drops the spans, so the text is formatted
                // again. A 40-character body ends up as 33 characters.
                if (markRecord.length() > 30) {
                    markRecord = SpannableStringBuilder.valueOf(String.valueOf(markRecord).substring(0, 30) + "...");
                    stringFormatUtils = new StringFormatSmallUtils(mContext, String.valueOf(markRecord), mSearchContent, R.color.send_message);
                    markRecord = stringFormatUtils.getResult();
                }
            }
        }
        // When modelList is null and nothing was built before, this returns null. Otherwise it
        // returns a new builder copied from the cached markRecord.
        return markRecord == null ? null : SpannableStringBuilder.valueOf(markRecord);
    }

    @Bindable
    public Drawable getDefaultHead() {
        return defaultHead;
    }

    public NewsModel getmNews() {
        return mNews;
    }

    public void setmNews(NewsModel mNews) {
        this.mNews = mNews;
    }

    public List<CollectModel> getModelList() {
        return modelList;
    }

    public void setModelList(List<CollectModel> modelList) {
        this.modelList = modelList;
    }
}
