/*
 * Builds the list behind a friend picker from the local database: contacts and joined groups,
 * sorted into letter sections, with special friends pinned on top under their own header. setJid
 * triggers that full load, while setQuery replaces it with flat search matches for the remembered
 * userJid. Both inputs feed the friends MediatorLiveData, which posts the shared friendSections
 * list, or null when nothing matched. mLetterIndex is rebuilt on each full load that finds at
 * least one item.
 */
package com.valdator.mchatmessenger.ui.chat.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.base.BaseViewModel;
import com.valdator.mchatmessenger.model.FriendModel;
import com.valdator.mchatmessenger.model.GroupModel;
import com.valdator.mchatmessenger.model.UserGroupModel;
import com.valdator.mchatmessenger.model.UserModel;
import com.valdator.mchatmessenger.model.sql.FriendSql;
import com.valdator.mchatmessenger.model.sql.UserGroupSql;
import com.valdator.mchatmessenger.repository.ChatRepository;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.vo.FriendItem;
import com.valdator.mchatmessenger.vo.FriendSection;
import com.valdator.mchatmessenger.vo.Resource;
import com.valdator.mchatmessenger.vo.Status;
import com.teltano.bxlib.utils.PinYinUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class SelectFriendViewModel extends BaseViewModel<Status, List<FriendSection>, ChatRepository> {

    /**
     * Rebuilt on every full load; holds special friends in query order, before they are inserted
     * reversed at the top.
     */
    List<FriendItem> specialFriends;
    /**
     * Maps each letter to the position of its first item in the sorted item list, not in
     * friendSections, which also holds headers and special entries. It is null until a full load
     * finds an item.
     */
    private HashMap<String, Integer> mLetterIndex;
    String userJid;
    /**
     * One list instance reused across loads: each load or search clears it, refills it and posts
     * that same instance.
     */
    private ArrayList<FriendSection> friendSections = new ArrayList<>();
    private final MutableLiveData<String> jid = new MutableLiveData<>();
    private final MediatorLiveData<List<FriendSection>> friends = new MediatorLiveData<>();
    private final MutableLiveData<String> query = new MutableLiveData<>();

    @Inject
    public SelectFriendViewModel(ChatRepository repository) {
        super(repository);
        // userJid must be set before initFriendSection, because loadFriends builds group items
        // from userJid rather than from its parameter. These callbacks fire only while
        // getFriends() has an active observer, and the database queries run inside the dispatch.
        friends.addSource(jid, jid -> {
            userJid = jid;
            initFriendSection(jid);
            if (!friendSections.isEmpty()) {
                friends.postValue(friendSections);
            } else {
                // Observers receive null rather than an empty list when neither friends nor groups
                // were found.
                friends.postValue(null);
            }
        });
        friends.addSource(query, new Observer<String>() {
            @Override
            public void onChanged(String query) {
                // The search uses userJid from the last jid received; before any setJid, it is
                // null.
                queryFriendsBySearch(query);
                if (!friendSections.isEmpty()) {
                    friends.postValue(friendSections);
                } else {
                    friends.postValue(null);
                }
            }
        });
    }

    /**
     * Collects matching friends and then matching groups into flat sections, with no sorting,
     * letter headers or special section. Friends without a user record are skipped. If both
     * queries return nothing, friendSections stays empty after the clear.
     */
    private void queryFriendsBySearch(String query) {
        friendSections.clear();
        List<FriendModel> friendModels = FriendSql.queryFriendsBySearch(userJid, query);
        List<GroupModel> groupModels = UserGroupSql.queryLike(userJid, query);
        int friendsSize = friendModels == null ? 0 : friendModels.size();
        int groupSize = groupModels == null ? 0 : groupModels.size();
        if (friendsSize == 0 && groupSize == 0) return;
        List<FriendItem> friendItemList = new ArrayList<>();
        for (int i = 0; i < friendsSize; i++) {
            FriendModel friendModel = friendModels.get(i);
            if (friendModel.getFriend() != null) {
                friendItemList.add(getFriendItem(friendModel));
            }
        }
        for (int i = 0; i < groupSize; i++) {
            GroupModel groupModel = groupModels.get(i);
            if (groupModel != null) {
                friendItemList.add(getFriendItem(userJid, groupModel));
            }
        }
        if (friendItemList.isEmpty()) return;
        for (int i = 0; i < friendItemList.size(); i++) {
            friendSections.add(new FriendSection(friendItemList.get(i)));
        }
    }

    private void initFriendSection(String jid) {
        friendSections.clear();
        loadFriends(jid);
        loadSpecialFriends(jid);
    }

    public HashMap<String, Integer> getLetterIndex() {
        return mLetterIndex;
    }

    private void loadFriends(String jid) {
        // Friends come from queryEx and groups from the user's group memberships. A membership
        // whose group is null is skipped.
        List<FriendModel> friendModels = FriendSql.queryEx(jid);
        List<UserGroupModel> groupModels = UserGroupSql.query(jid);
        int friendsSize = friendModels == null ? 0 : friendModels.size();
        int groupSize = groupModels == null ? 0 : groupModels.size();
        if (friendsSize == 0 && groupSize == 0) return;
        List<FriendItem> friendItemList = new ArrayList<>();
        for (int i = 0; i < friendsSize; i++) {
            FriendModel friendModel = friendModels.get(i);
            if (friendModel.getFriend() != null) {
                friendItemList.add(getFriendItem(friendModel));
            }
        }
        for (int i = 0; i < groupSize; i++) {
            UserGroupModel userGroupModel = groupModels.get(i);
            if (userGroupModel != null && userGroupModel.getGroup() != null) {
                friendItemList.add(getFriendItem(userJid, userGroupModel.getGroup()));
            }
        }
        if (friendItemList.isEmpty()) return;
        // Sorting must come before initLetterIndex, which flags only the first item of each
        // letter; headers land correctly only when equal letters are adjacent.
        Collections.sort(friendItemList);
        initLetterIndex(friendItemList);
        for (int i = 0; i < friendItemList.size(); i++) {
            // A header section goes before the first item of each letter. For example, items
            // lettered A, A, B produce [A, item, item, B, item].
            if (friendItemList.get(i).isShowLetter()) {
                FriendSection friendSection = new FriendSection(true, friendItemList.get(i).getLetter());
                friendSections.add(friendSection);
            }
            friendSections.add(new FriendSection(friendItemList.get(i)));
        }
    }

    /**
     * Runs after loadFriends and prepends to its result; when no special friends exist, the list
     * is left as loadFriends built it.
     */
    private void loadSpecialFriends(String jid) {
        specialFriends = new ArrayList<>();
        List<FriendModel> friendModels = FriendSql.querySpecial(jid);
        int size = friendModels == null ? 0 : friendModels.size();
        if (size == 0) return;
        for (int i = 0; i < size; i++) {
            FriendModel friendModel = friendModels.get(i);
            if (friendModel.getFriend() != null) {
                specialFriends.add(getFriendItem(friendModel));
            }
        }

        if (friendModels.isEmpty()) return;
        for (int i = 0; i < specialFriends.size(); i++) {
            // Each insert goes at index 0, so specials S1, S2 end up as [S2, S1, …], with the
            // title header added in front of them next.
            friendSections.add(0, new FriendSection(specialFriends.get(i)));
        }

        FriendSection friendSection = new FriendSection(true, LanguageUtils.getString(R.string.selectFriendActivity_vm_title));
        friendSections.add(0, friendSection);
    }

    /**
     * Walks the sorted list and marks the first occurrence of each letter. Letters A, A, B give
     * flags true, false, true and index {A=0, B=2}.
     */
    private void initLetterIndex(List<FriendItem> friendItemList) {
        mLetterIndex = new HashMap<>();
        for (int i = 0, length = friendItemList.size(); i < length; i++) {
            String letter = friendItemList.get(i).getLetter();
            if (!mLetterIndex.containsKey(letter) || mLetterIndex.get(letter) >= i) {
                mLetterIndex.put(letter, i);
                friendItemList.get(i).setShowLetter(true);
            } else {
                friendItemList.get(i).setShowLetter(false);
            }
        }
    }


    /**
     * The display name is the memo name when one is set, otherwise the friend's nickname. Pinyin
     * is derived from that name and the letter from the pinyin. Chat type 1 marks a person.
     */
    private FriendItem getFriendItem(FriendModel friendModel) {
        UserModel userModel = friendModel.getFriend();
        if (userModel == null) return null;
        FriendItem item = new FriendItem();

        item.setUserJid(friendModel.getUserJid());
        item.setJid(friendModel.getFriendJid());
        item.setHead(friendModel.getFriend().getHead());
        item.setName(TextUtils.isEmpty(friendModel.getMemoName()) ? userModel.getNickName() : friendModel.getMemoName());
        item.setPinYin(PinYinUtils.getPingYin(item.getName()));
        item.setLetter(PinYinUtils.getFirstLetter(PinYinUtils.getFirstLetter(item.getPinYin())));
        item.setBackground(friendModel.getFriend().getBackground());
        item.setChatType(1);

        return item;
    }

    /**
     * A group with no name gets an empty name. Every group gets the same fixed background colour
     * and chat type 2.
     */
    private FriendItem getFriendItem(String userJid, GroupModel groupModel) {
        if (groupModel == null) return null;
        FriendItem groupItem = new FriendItem();
        groupItem.setUserJid(userJid);
        groupItem.setJid(groupModel.getGroupJid());
        groupItem.setHead(groupModel.getGroupHead());
        groupItem.setName(TextUtils.isEmpty(groupModel.getGroupName()) ? "" : groupModel.getGroupName());
        groupItem.setPinYin(PinYinUtils.getPingYin(groupItem.getName()));
        groupItem.setLetter(PinYinUtils.getFirstLetter(PinYinUtils.getFirstLetter(groupItem.getPinYin())));
        groupItem.setBackground("#01aff4");
        groupItem.setChatType(2);
        return groupItem;
    }

    /**
     * setValue must be called on the main thread. Each call, even with the same jid, triggers a
     * full reload while friends is observed.
     */
    public void setJid(String jid) {
        this.jid.setValue(jid);
    }

    public void setQuery(String query) {
        this.query.setValue(query);
    }

    /**
     * Observing this LiveData activates both sources; without an observer, setJid and setQuery
     * load nothing.
     */
    public LiveData<List<FriendSection>> getFriends() {
        return friends;
    }

    @Override
    public LiveData<Resource<List<FriendSection>>> initResult(ChatRepository repository) {
        return null;
    }
}
