/*
 * Presents one chat in a search over marked messages. Each bindable getter call looks up the
 * chat's title and head from the database. The record line either counts the marks or shows the
 * single mark's body with the search term colored. The news type picks the lookup: group chats
 * read the group by chat jid, and other chats read the friend memo name and the user table.
 */
package com.valdator.mchatmessenger.vm;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;

import androidx.databinding.Bindable;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.model.CollectModel;
import com.valdator.mchatmessenger.model.GroupModel;
import com.valdator.mchatmessenger.model.NewsModel;
import com.valdator.mchatmessenger.model.UserModel;
import com.valdator.mchatmessenger.model.sql.FriendSql;
import com.valdator.mchatmessenger.model.sql.GroupSql;
import com.valdator.mchatmessenger.model.sql.UserSql;
import com.valdator.mchatmessenger.util.StringFormatSmallUtils;

import java.util.List;

public class ItemMarkRecordVm extends BaseVm {
    public String memoName;
    private NewsModel mNews;
    private List<CollectModel> modelList;
    private Context mContext;
    private String mSearchContent ; //关键词
    public final Drawable defaultHead;
    public SpannableStringBuilder markRecord;


    public ItemMarkRecordVm(Context context, NewsModel news, List<CollectModel> modelList, String searchContent) {
        this.mContext = context;
        this.mNews = news;
        this.modelList = modelList;
        this.defaultHead = context.getResources().getDrawable(R.drawable.bx_default);
        this.mSearchContent= searchContent;
    }

    @Bindable
    public String getMemoName() {
        // 类型2为群聊
        if(NewsModel.TYPE_GROUP_MESSAGE == mNews.getType()){
            GroupModel group = GroupSql.queryGroup(mNews.getChatJid());
            if(group == null) {
                // A group not found gives an empty title rather than null.
                return "";
            }
            return group.getGroupName();
        }else{
            return FriendSql.queryMenoName(mNews.getUserJid(),mNews.getChatJid());
        }

    }

    @Bindable
    public SpannableStringBuilder getMarkRecord() {
       //关键词高亮
        if(modelList!= null) {
            // More than one mark shows a count instead of text, e.g. 3 marks give "3" followed by
            // the related-records string.
            if(modelList.size()>1){
                return SpannableStringBuilder.valueOf(modelList.size()+ mContext.getString(R.string.strip_related_mark_record));
            }else {
                // A single mark shows its body with the search term colored, and the result is
                // stored in markRecord.
                markRecord= new StringFormatSmallUtils(mContext, modelList.get(0).getBody(), mSearchContent, R.color.send_message).getResult();
                //超过30个字符截取一部分,然后再格式化
                if(markRecord.length()>30){
                    // Long text is cut to its first 30 characters plus "..." and colored again,
                    // because String.valueOf keeps only the plain text and drops the spans; e.g. a
                    // 45-character body becomes 33 characters.
                    markRecord = SpannableStringBuilder.valueOf(
                            String.valueOf(markRecord).substring(0,30)+"...");
                    markRecord= new StringFormatSmallUtils(mContext, String.valueOf(markRecord), mSearchContent,R.color.send_message).getResult();
                }
            }
        }
        // With a null modelList this returns whatever an earlier call stored, or null if none did.
        return markRecord==null? null  : SpannableStringBuilder.valueOf( markRecord);
    }

    @Bindable
    public String getHead() {
        // Uses the same group-or-user split as getMemoName, returning an empty string when neither
        // lookup finds a record.
        if (NewsModel.TYPE_GROUP_MESSAGE == mNews.getType()) {
            GroupModel group = GroupSql.queryGroup(mNews.getChatJid());
            if(group != null) {
                return group.getGroupHead();
            }
        } else {
            UserModel userModel = UserSql.queryUser(mNews.getChatJid());
            if(userModel != null) {
                return userModel.getHead();
            }
        }
        return "";
    }

    @Bindable
    public Drawable getDefaultHead() {
        return defaultHead;
    }

    public List<CollectModel> getModelList() {
        return modelList;
    }

    /**
     * Replacing the list changes what the next getMarkRecord call builds.
     */
    public void setModelList(List<CollectModel> modelList) {
        this.modelList = modelList;
    }

    public NewsModel getmNews() {
        return mNews;
    }

    public void setmNews(NewsModel mNews) {
        this.mNews = mNews;
    }
}
