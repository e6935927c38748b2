/*
 * Backs one chat-search result: a conversation (NewsModel) plus the messages in it that match the
 * search. The title and avatar are looked up from the group or user tables on every getter call,
 * based on the news type. getChatRecord shows either a count of the matches or the single match
 * with the keyword highlighted, cut to 30 characters. defaultHead is computed only for single and
 * stranger chats.
 */
package com.valdator.mchatmessenger.vm;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;

import androidx.databinding.Bindable;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.model.GroupModel;
import com.valdator.mchatmessenger.model.MessageModel;
import com.valdator.mchatmessenger.model.NewsModel;
import com.valdator.mchatmessenger.model.UserModel;
import com.valdator.mchatmessenger.model.sql.FriendSql;
import com.valdator.mchatmessenger.model.sql.GroupSql;
import com.valdator.mchatmessenger.model.sql.UserSql;
import com.valdator.mchatmessenger.util.StringFormatSmallUtils;
import com.valdator.mchatmessenger.util.UserInfoUtils;

import java.util.List;

public class ItemChatRecordVm extends BaseVm{
    private List<MessageModel> modelList;
    /**
     * Caches the last built text. If modelList is later set to null, getChatRecord keeps returning
     * this cached value.
     */
    public SpannableStringBuilder chatRecord;
    private Context mContext;
    private NewsModel mNews;
    private String mSearchContent;
    /**
     * Stays null for group conversations, because only single and stranger chats compute it in the
     * constructor.
     */
    public Drawable defaultHead;
    public String memoName;


    public ItemChatRecordVm(Context context,NewsModel news,List<MessageModel> models, String searchContent){
        mContext=context;
        mNews=news;
        this.modelList=models;
        if(NewsModel.TYPE_SINGLE_MESSAGE == news.getType() || NewsModel.TYPE_STRANGER_MESSAGE == mNews.getType()){
            UserModel userModel = UserSql.queryUser(mNews.getChatJid());
            defaultHead= UserInfoUtils.getHeadDrawable(context,userModel);
        }
        mSearchContent=searchContent;
    }

    @Bindable
    public String getMemoName(){
        String memoName = "";

        if(NewsModel.TYPE_GROUP_MESSAGE == mNews.getType()){
            //群
            GroupModel groupModel = GroupSql.queryGroup(mNews.getChatJid());
            // If the group is not stored, the title is an empty string.
            if(groupModel == null) return "";
            memoName = groupModel.getGroupName();
        }else{
            //1v1
            memoName =  FriendSql.queryMenoName(mNews.getUserJid(),mNews.getChatJid());
        }

        return  memoName;
    };

    @Bindable
    public SpannableStringBuilder getChatRecord() {
        if(modelList != null){
            // With several matches, only a count is shown with no highlighting. For example, 3
            // matches gives "3" followed by the related-records string.
            if (modelList.size() > 1){
                return SpannableStringBuilder.valueOf(modelList.size()+mContext.getString(R.string.related_chat_records));
            }

            //处理搜索关键字
            StringFormatSmallUtils stringFormat = new StringFormatSmallUtils(mContext, modelList.get(0).getText(), mSearchContent, R.color.send_message);
            chatRecord = stringFormat.getResult();
            // Cutting the text drops the spans, so the formatter runs again on the cut text to
            // restore the highlight. For example, 45 characters become the first 30 plus "...",
            // which is 33 in total.
            if(chatRecord.length()>30){
                chatRecord=SpannableStringBuilder.valueOf(String.valueOf(chatRecord).substring(0,30)+"...");
                //处理搜索关键字
                stringFormat = new StringFormatSmallUtils(mContext, String.valueOf(chatRecord), mSearchContent, R.color.send_message);
                chatRecord = stringFormat.getResult();
            }
        }

        return chatRecord == null ? null : SpannableStringBuilder.valueOf(chatRecord);
    }

    @Bindable
    public String getHead() {
        // Looked up fresh on every call. A missing group or user gives an empty string instead of
        // null.
        if(NewsModel.TYPE_GROUP_MESSAGE == mNews.getType()){
            GroupModel groupModel = GroupSql.queryGroup(mNews.getChatJid());
            return groupModel != null ? groupModel.getGroupHead() : "";
        }else{
            UserModel userModel = UserSql.queryUser(mNews.getChatJid());
            return userModel != null ? userModel.getHead() : "";
        }
    }

    @Bindable
    public Drawable getDefaultHead(){
        return defaultHead;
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
