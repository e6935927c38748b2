/*
 * Binds one row of chat-search results, showing a name, a head image and a summary of the matching
 * messages. Type 2 is looked up as a group in GroupSql, and every other type as a user or friend.
 * The default head drawable is built once in the constructor. Name and head are queried from the
 * database on every getter call.
 */
package com.galvatra.mliao.vm;

import android.content.Context;
import android.databinding.Bindable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;

import com.galvatra.mliao.R;
import com.galvatra.mliao.model.GroupModel;
import com.galvatra.mliao.model.MessageModel;
import com.galvatra.mliao.model.NewsModel;
import com.galvatra.mliao.model.UserModel;
import com.galvatra.mliao.model.sql.FriendSql;
import com.galvatra.mliao.model.sql.GroupSql;
import com.galvatra.mliao.model.sql.UserSql;
import com.galvatra.mliao.util.StringFormatSmallUtils;
import com.galvatra.mliao.util.UserInfoUtils;

import java.util.List;

public class ItemChatRecordVm extends BaseVm{
    private List<MessageModel> modelList;
    private String mSearchContent;
    private Context mContext;
    private NewsModel mNews;
    public SpannableStringBuilder chatRecord;
    public Drawable defaultHead;
    public String memoName;
    public ItemChatRecordVm(Context context, @NonNull NewsModel news,List<MessageModel> modelList, String searchContent){
        this.mContext = context;
        this.mNews = news;
        this.modelList = modelList;
        // Only types 1 and 6 get a default head. For every other type defaultHead stays null.
        if(1 == mNews.getType() || 6 == mNews.getType()){
            UserModel user = UserSql.queryUser(mNews.getChatJid());
            defaultHead = UserInfoUtils.getHeadDrawable(context, user);
        }
        this.mSearchContent = searchContent;
    }

    @Bindable
    public String getMemoName(){
        if(2 == mNews.getType()){
            GroupModel group = GroupSql.queryGroup(mNews.getChatJid());
            return group==null?"":group.getGroupName();
        } else {
            // Non-group rows show the memo name that FriendSql stores for this user and chat pair.
            return FriendSql.queryMenoName(mNews.getUserJid(), mNews.getChatJid());
        }
    }

    @Bindable
    public SpannableStringBuilder getChatRecord() {
        if (modelList != null) {
            // With several matches the row shows a count followed by the resource text: three
            // messages give "3" and then that text.
            if (modelList.size() > 1) {
                return SpannableStringBuilder.valueOf(modelList.size()+mContext.getString(R.string.related_chat_records));
            } else {
                // A single match is formatted against the search content with the send_message
                // colour.
                StringFormatSmallUtils stringFormatUtils = new StringFormatSmallUtils(mContext, modelList.get(0).getText(), mSearchContent, R.color.send_message);
                chatRecord = stringFormatUtils.getResult();
                // Text longer than 30 characters is cut to its first 30 and "..." is added. For
                // example, 45 characters become 33. String.valueOf drops the spans, so the cut
                // text is formatted again.
                if (chatRecord.length() > 30) {
                    chatRecord = SpannableStringBuilder.valueOf(String.valueOf(chatRecord).substring(0, 30) + "...");
                    stringFormatUtils = new StringFormatSmallUtils(mContext, String.valueOf(chatRecord), mSearchContent, R.color.send_message);
                    chatRecord = stringFormatUtils.getResult();
                }
            }
        }
        // With a null modelList this returns whatever chatRecord already holds, which is null
        // until the single-message path has set it.
        return chatRecord==null?null:SpannableStringBuilder.valueOf(chatRecord);
    }

    @Bindable
    public String getHead(){
        // Returns the group head or the user head, or "" when the record is missing.
        if(2 == mNews.getType()){
            GroupModel group = GroupSql.queryGroup(mNews.getChatJid());
            return group==null?"":group.getGroupHead();
        } else {
            UserModel user = UserSql.queryUser(mNews.getChatJid());
            return user==null?"":user.getHead();
        }
    }

    @Bindable
    public Drawable getDefaultHead(){
        return  defaultHead;
    }

    public List<MessageModel> getModelList() {
        return modelList;
    }

    public void setModelList(List<MessageModel> modelList) {
        this.modelList = modelList;
    }

    public NewsModel getmNews() {
        return mNews;
    }

    public void setmNews(NewsModel mNews) {
        this.mNews = mNews;
    }
}
