/*
 * Builds the recipient list for forwarding: an empty keyword gives recent conversations from
 * NewsSql, and any other keyword gives friends and groups matched by FriendSql.queryLike and
 * GroupSql.queryGroupNameLike. search runs the query on AsyncManager and posts one flat list to a
 * shared LiveData, with a header item of type 0 in front of each non-empty section. getSingleData
 * and getGroupData turn a jid into a display item and fall back to the raw jid when no database
 * row exists. convert reuses those helpers to turn ForwardObjBean share targets into the same item
 * type.
 */
package com.galvatra.mliao.repository;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.galvatra.bxlib.utils.PinYinUtils;
import com.galvatra.mliao.R;
import com.galvatra.mliao.bean.ForwardObjBean;
import com.galvatra.mliao.data.ItemForwardContentData;
import com.galvatra.mliao.data.ItemForwardData;
import com.galvatra.mliao.global.AdvanceFunctionManager;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.model.FriendModel;
import com.galvatra.mliao.model.GroupModel;
import com.galvatra.mliao.model.NewsModel;
import com.galvatra.mliao.model.UserModel;
import com.galvatra.mliao.model.sql.FriendSql;
import com.galvatra.mliao.model.sql.GroupSql;
import com.galvatra.mliao.model.sql.NewsSql;
import com.galvatra.mliao.model.sql.UserSql;
import com.galvatra.mliao.pool.AsyncManager;
import com.galvatra.mliao.util.LanguageUtils;

import java.util.ArrayList;
import java.util.List;

public class ForwardSearchRep {
    /**
     * The one LiveData returned by every search call; each finished search replaces its value
     * through postValue.
     */
    private MutableLiveData<ArrayList<ItemForwardData>> data = new MutableLiveData<>();
    private String userJid;
    /**
     * Recent conversations cached by the first empty-keyword search, so later empty searches skip
     * the database; it is loaded again only while queryChat keeps returning null.
     */
    private ArrayList<ItemForwardData> chatList;
    /**
     * The most recently created search task; keyword tasks compare themselves with it to drop
     * stale results.
     */
    private Runnable runningSearchTask;

    public ForwardSearchRep(String userJid) {
        this.userJid = userJid;
    }

    /**
     * Returns the shared LiveData at once, and results arrive on it later. Example: typing "a" and
     * then "ab" quickly starts two tasks, and only the "ab" task still equals runningSearchTask,
     * so the "a" result is discarded. Empty-keyword tasks skip this check and always post.
     */
    public LiveData<ArrayList<ItemForwardData>> search(String keyword) {
        runningSearchTask = new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(keyword)) {
                    if (chatList == null) {
                        chatList = queryChat();
                    }
                    setResultData(chatList, null, null);
                } else {
                    ArrayList<ItemForwardData> friends = queryFriend(keyword);
                    ArrayList<ItemForwardData> groups = queryGroup(keyword);
                    // Only publish if no newer search has been started meanwhile
                    if (this == runningSearchTask) {
                        setResultData(null, friends, groups);
                    }
                }
            }
        };
        AsyncManager.runTask(runningSearchTask);
        return data;
    }

    /**
     * Share type "0" becomes a type-2 single item and "1" becomes a group item; other types are
     * skipped, so the result can be shorter than the input. Null or empty input returns null
     * rather than an empty list.
     */
    public List<ItemForwardContentData> convert(List<ForwardObjBean> shareList) {
        if (shareList == null || shareList.isEmpty()) return null;
        ArrayList<ItemForwardContentData> result = new ArrayList<>();
        int size = shareList.size();
        for (int i = 0; i < size; i++) {
            ForwardObjBean shareObj = shareList.get(i);
            switch (shareObj.getType()) {
                case "0":
                    result.add(getSingleData(shareObj.getReceiveJid(), (byte) 2));
                    break;
                case "1":
                    result.add(getGroupData(shareObj.getReceiveJid()));
                    break;
                default:
                    break;
            }
        }
        return result;
    }

    /**
     * Sections are joined in a fixed order of chats, friends, then groups, each after a type-0
     * header with a localized title. Null or empty sections add nothing, so a search with no
     * matches posts an empty list, not null.
     */
    private void setResultData(ArrayList<ItemForwardData> chatList, ArrayList<ItemForwardData> friendList,
                               ArrayList<ItemForwardData> groupList) {
        ArrayList<ItemForwardData> datas = new ArrayList<>();
        if (chatList != null && !chatList.isEmpty()) {
            datas.add(new ItemForwardData((byte) 0, LanguageUtils.getString(R.string.showMoreDataActivity_type_fiv)));
            datas.addAll(chatList);
        }

        if (friendList != null && !friendList.isEmpty()) {
            datas.add(new ItemForwardData((byte) 0, LanguageUtils.getString(R.string.showMoreDataActivity_type_one)));
            datas.addAll(friendList);
        }

        if (groupList != null && !groupList.isEmpty()) {
            datas.add(new ItemForwardData((byte) 0, LanguageUtils.getString(R.string.showMoreDataActivity_type_two)));
            datas.addAll(groupList);
        }

        data.postValue(datas);
    }

    /**
     * Each recent news row becomes an item by its type: 1 gives a type-2 single item, 2 a group
     * item, 3 a type-3 single item, and other types are dropped. Returns null when there is no
     * recent news.
     */
    private ArrayList<ItemForwardData> queryChat() {
        List<NewsModel> newsList = NewsSql.queryRecent(userJid);
        if (newsList != null && !newsList.isEmpty()) {
            int size = newsList.size();
            ArrayList<ItemForwardData> chatList = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                NewsModel news = newsList.get(i);
                switch (news.getType()) {
                    case 1:
                        // Type-1 chats are hidden when privacy-space rights are held and either
                        // high camouflage mode is on, or camouflage mode is on and the chat jid is
                        // a privacy friend of the current user.
                        if (AdvanceFunctionManager.getInstance().hasPrivacySpaceRight() &&
                                (AdvanceFunctionManager.getInstance().isHighCamouflageMode()
                                        || (AdvanceFunctionManager.getInstance().isCamouflageMode()
                                        && AdvanceFunctionManager.getInstance().isPrivacyFriend(Variables.getInstance().getJid(), news.getChatJid())))) {
                            break;
                        }
                        chatList.add(getSingleData(news.getChatJid(), (byte) 2));
                        break;
                    case 2:
                        // Groups are hidden only when privacy rights are held, either camouflage
                        // mode is on, and the group is a privacy group; unlike type 1, high
                        // camouflage mode alone does not hide them.
                        if (AdvanceFunctionManager.getInstance().hasPrivacySpaceRight() &&
                                (AdvanceFunctionManager.getInstance().isCamouflageMode()
                                        || AdvanceFunctionManager.getInstance().isHighCamouflageMode())
                                && AdvanceFunctionManager.getInstance().isPrivacyGroup(Variables.getInstance().getJid(), news.getChatJid())) {
                            break;
                        }
                        chatList.add(getGroupData(news.getChatJid()));
                        break;
                    case 3:
                        // Uses the same rule as groups, but tests the chat jid against privacy
                        // friends.
                        if (AdvanceFunctionManager.getInstance().hasPrivacySpaceRight() &&
                                (AdvanceFunctionManager.getInstance().isCamouflageMode()
                                        || AdvanceFunctionManager.getInstance().isHighCamouflageMode())
                                && AdvanceFunctionManager.getInstance().isPrivacyFriend(Variables.getInstance().getJid(), news.getChatJid())) {
                            break;
                        }
                        chatList.add(getSingleData(news.getChatJid(), (byte) 3));
                        break;
                    default:
                        break;
                }
            }
            return chatList;
        }
        return null;
    }

    /**
     * Friend matches become type-4 items. An item gets a letter only when its pinyin initial
     * differs from the previous item's initial, so only the first of a run carries it. Example:
     * initials A, A, B put letters on items one and three. These form one run per letter only if
     * rows arrive ordered by initial.
     */
    private ArrayList<ItemForwardData> queryFriend(String keyword) {
        List<FriendModel> friendList = FriendSql.queryLike(userJid, keyword);
        if (friendList != null && !friendList.isEmpty()) {
            ArrayList<ItemForwardData> datas = new ArrayList<>();
            int size = friendList.size();
            String lastLetter = null;
            for (int i = 0; i < size; i++) {
                FriendModel friend = friendList.get(i);
                ItemForwardContentData data = getSingleData(friend.getFriend(), (byte) 4);
                String letter = PinYinUtils.getFirstLetter(PinYinUtils.getPingYin(data.getName()));
                if (lastLetter == null || !lastLetter.equals(letter)) {
                    lastLetter = letter;
                    data.setLetter(lastLetter);
                }
                datas.add(data);
            }
            return datas;
        }
        return null;
    }

    private ArrayList<ItemForwardData> queryGroup(String keyword) {
        List<GroupModel> groupList = GroupSql.queryGroupNameLike(userJid, keyword);
        if (groupList != null && !groupList.isEmpty()) {
            ArrayList<ItemForwardData> datas = new ArrayList<>();
            int size = groupList.size();
            for (int i = 0; i < size; i++) {
                GroupModel group = groupList.get(i);
                ItemForwardContentData data = getGroupData(group);
                datas.add(data);
            }
            return datas;
        }
        return null;
    }

    /**
     * With no user row, the jid is used as both name and jid, and head and background stay null.
     */
    private ItemForwardContentData getSingleData(String friendJid, byte type) {
        UserModel friend = UserSql.queryUser(friendJid);
        if (friend != null) {
            return getSingleData(friend, type);
        }
        return new ItemForwardContentData(type, friendJid, friendJid, null, null, null);
    }

    /**
     * The display name comes from FriendSql.queryMenoName for this user, not from the user row
     * itself.
     */
    private ItemForwardContentData getSingleData(@NonNull UserModel user, byte type) {
        String friendName = FriendSql.queryMenoName(userJid, user);
        ItemForwardContentData data = new ItemForwardContentData(type, friendName, user.getJid(), null, user.getHead(), user.getBackground());
        return data;
    }

    /**
     * Uses the same fallback as single items: with no group row, the group jid is used as the
     * name.
     */
    private ItemForwardContentData getGroupData(@NonNull String groupJid) {
        GroupModel group = GroupSql.queryGroup(groupJid);
        if (group != null) {
            return getGroupData(group);
        }
        return new ItemForwardContentData((byte) 1, groupJid, groupJid,
                null, null, null);
    }

    private ItemForwardContentData getGroupData(@NonNull GroupModel group) {
        return new ItemForwardContentData((byte) 1, group.getGroupName(),
                group.getGroupJid(), null, group.getGroupHead(), null);
    }
}
