/*
 * Supplies the target list for the forward picker and turns saved targets into display rows.
 * search runs as an AsyncManager task and posts to one LiveData shared by all calls. An empty
 * keyword gives recent chats, cached after the first query; a keyword gives matching friends and
 * groups. Each section is headed by a type-0 title row. The row types used are 1 for a group, 2
 * for a single chat, 3 for a private chat and 4 for a friend. The latest search task is kept so
 * that keyword searches finishing after a newer one drop their results.
 */
package com.valdator.mchatmessenger.repository;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.ForwardObjBean;
import com.valdator.mchatmessenger.data.ItemForwardContentData;
import com.valdator.mchatmessenger.data.ItemForwardData;
import com.valdator.mchatmessenger.global.AdvanceFunctionManager;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.FriendModel;
import com.valdator.mchatmessenger.model.GroupModel;
import com.valdator.mchatmessenger.model.NewsModel;
import com.valdator.mchatmessenger.model.UserModel;
import com.valdator.mchatmessenger.model.sql.FriendSql;
import com.valdator.mchatmessenger.model.sql.GroupSql;
import com.valdator.mchatmessenger.model.sql.NewsSql;
import com.valdator.mchatmessenger.model.sql.UserSql;
import com.valdator.mchatmessenger.pool.AsyncManager;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.teltano.bxlib.utils.PinYinUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 转发选择的仓库
 */
public class ForwardSearchRep {

    /**
     * Recent-chat rows cached after the first empty-keyword search. queryChat can return null, and
     * in that case the chats are queried again on the next empty search.
     */
    private ArrayList<ItemForwardData> chatList;

    /**
     * The single LiveData returned by every search call; each finished search replaces its whole
     * value.
     */
    private MutableLiveData<ArrayList<ItemForwardData>> data = new MutableLiveData<>();

    /**
     * 当前正在进行的搜索
     */
    private Runnable runningSearchTask;

    /**
     * 登录用户的账号
     */
    private String userJid;

    public ForwardSearchRep(String userJid) {
        this.userJid = userJid;
    }

    public LiveData<ArrayList<ItemForwardData>> search(final String keyword) {
        // The task is stored before it runs. Keyword results are posted only if no later search
        // has replaced runningSearchTask; the empty-keyword branch posts without this check.
        AsyncManager.runTask(runningSearchTask = new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(keyword)) {
                    if (chatList == null) {
                        chatList = queryChat();
                    }

                    // Null friend and group lists leave only the recent-chat section.
                    setResultData(chatList, null, null);
                } else {
                    ArrayList<ItemForwardData> friendList = queryFriend(keyword);
                    ArrayList<ItemForwardData> groupList = queryGroup(keyword);
                    // 如果不是最后一次搜索，丢弃数据
                    if (this == runningSearchTask) {
                        setResultData(null, friendList, groupList);
                    }
                }
            }
        });

        return data;
    }

    /**
     * 初始化选择的数据
     */
    public List<ItemForwardContentData> convert(List<ForwardObjBean> dataList) {
        // Returns null, not an empty list, for null or empty input.
        if (dataList == null || dataList.isEmpty()) {
            return null;
        }

        ArrayList<ItemForwardContentData> resultList = new ArrayList<>();
        int size = dataList.size();
        for (int i = 0; i < size; i++) {
            ForwardObjBean v = dataList.get(i);
            // Type "0" becomes a single-chat row (type 2) and type "1" a group row; any other type
            // is skipped.
            switch (v.getType()) {
                case "0":
                    resultList.add(getSingleData(v.getReceiveJid(), (byte) 2));
                    break;
                case "1":
                    resultList.add(getGroupData(v.getReceiveJid()));
                    break;
            }
        }

        return resultList;
    }

    /**
     * 更新结果数据
     */
    private void setResultData(ArrayList<ItemForwardData> chatSearch,
                               ArrayList<ItemForwardData> friendSearch,
                               ArrayList<ItemForwardData> groupSearch) {
        // Sections are built in the order chats, friends, groups. A null or empty section adds
        // neither header nor rows, so a search with no hits posts an empty list.
        ArrayList<ItemForwardData> newData = new ArrayList<>();
        if (chatSearch != null && !chatSearch.isEmpty()) {
            newData.add(new ItemForwardData((byte) 0, LanguageUtils.getString(R.string.showMoreDataActivity_type_fiv)));
            newData.addAll(chatSearch);
        }

        if (friendSearch != null && !friendSearch.isEmpty()) {
            newData.add(new ItemForwardData((byte) 0, LanguageUtils.getString(R.string.showMoreDataActivity_type_one)));
            newData.addAll(friendSearch);
        }

        if (groupSearch != null && !groupSearch.isEmpty()) {
            newData.add(new ItemForwardData((byte) 0, LanguageUtils.getString(R.string.showMoreDataActivity_type_two)));
            newData.addAll(groupSearch);
        }

        // postValue is used because the callers run inside AsyncManager tasks.
        data.postValue(newData);
    }

    /**
     * 获取聊天页的内容
     */
    private ArrayList<ItemForwardData> queryChat() {
        // Turns recent conversations into rows, filtered by camouflage settings when the user
        // holds the privacy space right.
        List<NewsModel> chatList = NewsSql.queryRecent(userJid);
        if (chatList == null || chatList.isEmpty()) {
            return null;
        }

        int size = chatList.size();
        ArrayList<ItemForwardData> data = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            NewsModel model = chatList.get(i);
            // Conversation types other than these three add no row.
            switch (model.getType()) {
                case NewsModel.TYPE_SINGLE_MESSAGE://单聊天
                    // With the privacy space right, high camouflage mode hides every single chat,
                    // while plain camouflage hides only chats with privacy friends.
                    if (AdvanceFunctionManager.getInstance().hasPrivacySpaceRight()) {
                        if (AdvanceFunctionManager.getInstance().isHighCamouflageMode()) {
                            break;
                        }

                        if (AdvanceFunctionManager.getInstance().isCamouflageMode() &&
                                AdvanceFunctionManager.getInstance().isPrivacyFriend(Variables.getInstance().getJid(), model.getChatJid())) {
                            break;
                        }
                    }

                    data.add(getSingleData(model.getChatJid(), (byte) 2));
                    break;
                case NewsModel.TYPE_GROUP_MESSAGE://群聊天
                    // A group is hidden only when the right is held, either camouflage mode is on,
                    // and the group is marked private; private chats below follow the same rule
                    // for privacy friends.
                    if (AdvanceFunctionManager.getInstance().hasPrivacySpaceRight() &&
                            (AdvanceFunctionManager.getInstance().isCamouflageMode() ||
                                    AdvanceFunctionManager.getInstance().isHighCamouflageMode()) &&
                            AdvanceFunctionManager.getInstance().isPrivacyGroup(Variables.getInstance().getJid(), model.getChatJid())) {
                        break;
                    }

                    data.add(getGroupData(model.getChatJid()));
                    break;
                case NewsModel.TYPE_PRIVATE_MESSAGE:
                    if (AdvanceFunctionManager.getInstance().hasPrivacySpaceRight() &&
                            (AdvanceFunctionManager.getInstance().isCamouflageMode() ||
                                    AdvanceFunctionManager.getInstance().isHighCamouflageMode()) &&
                            AdvanceFunctionManager.getInstance().isPrivacyFriend(Variables.getInstance().getJid(), model.getChatJid())) {
                        break;
                    }

                    data.add(getSingleData(model.getChatJid(), (byte) 3));
                    break;
            }
        }

        return data;
    }

    /**
     * 获取朋友内容
     */
    private ArrayList<ItemForwardData> queryFriend(String keyword) {
        List<FriendModel> friendList = FriendSql.queryLike(userJid, keyword);
        if (friendList == null || friendList.isEmpty()) {
            return null;
        }

        ArrayList<ItemForwardData> data = new ArrayList<>();
        int size = friendList.size();
        String currentLetter = null;
        // Only the first row of each run of equal pinyin first letters gets the letter. For
        // example, names giving A, A, B set the letter on rows 0 and 2, so equal letters must be
        // adjacent in the query order to form one group.
        for (int i = 0; i < size; i++) {
            ItemForwardContentData friendData = getSingleData(friendList.get(i).getFriend(), (byte) 4);
            String letter = PinYinUtils.getFirstLetter(PinYinUtils.getPingYin(friendData.getName()));
            if (currentLetter == null || !currentLetter.equals(letter)) {
                currentLetter = letter;
                friendData.setLetter(currentLetter);
            }

            data.add(friendData);
        }

        return data;
    }

    /**
     * 获取群聊内容
     */
    private ArrayList<ItemForwardData> queryGroup(String keyword) {
        List<GroupModel> groupList = GroupSql.queryGroupNameLike(userJid, keyword);
        if (groupList == null || groupList.isEmpty()) {
            return null;
        }

        ArrayList<ItemForwardData> data = new ArrayList<>();
        int size = groupList.size();
        for (int i = 0; i < size; i++) {
            GroupModel model = groupList.get(i);
            data.add(getGroupData(model));
        }

        return data;
    }

    /**
     * Falls back to a row that uses the bare jid as its name when the user is not stored locally.
     */
    private ItemForwardContentData getSingleData(String jid, byte type) {
        UserModel user = UserSql.queryUser(jid);
        if (user != null) {
            return getSingleData(user, type);
        } else {
            return new ItemForwardContentData(type, jid, jid, null, null,null);
        }
    }

    private ItemForwardContentData getSingleData(UserModel user, byte type) {
        // The title comes from FriendSql.queryMenoName for the logged-in account and this user.
        String titleName = FriendSql.queryMenoName(userJid, user);
        return new ItemForwardContentData(type, titleName, user.getJid(), null, user.getHead(),user.getBackground());
    }

    /**
     * Uses the same jid fallback as getSingleData when the group is not stored locally.
     */
    private ItemForwardContentData getGroupData(String jid) {
        GroupModel model = GroupSql.queryGroup(jid);
        if (model != null) {
            return getGroupData(model);
        } else {
            return new ItemForwardContentData((byte) 1, jid, jid, null, null,null);
        }
    }

    private ItemForwardContentData getGroupData(GroupModel model) {
        // Group rows carry no background image.
        return new ItemForwardContentData((byte) 1, model.getGroupName(), model.getGroupJid(), null, model.getGroupHead(),null);
    }
}
