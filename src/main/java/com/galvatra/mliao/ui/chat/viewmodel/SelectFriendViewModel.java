/*
 * Builds the friend list for a picker screen and publishes it as FriendSection rows through
 * friends. Setting jid loads the full list: stored friends are sorted, a letter header goes before
 * the first friend of each letter, and special friends are then placed under a title at the top.
 * Setting query instead replaces the rows with a flat list of matching friends in query order.
 * Both paths rebuild one shared friendSections list and read userJid, so setJid must come before
 * setQuery. Null is posted when there is nothing to show.
 */
package com.galvatra.mliao.ui.chat.viewmodel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.galvatra.bxlib.utils.PinYinUtils;
import com.galvatra.mliao.R;
import com.galvatra.mliao.base.BaseViewModel;
import com.galvatra.mliao.model.FriendModel;
import com.galvatra.mliao.model.UserModel;
import com.galvatra.mliao.model.sql.FriendSql;
import com.galvatra.mliao.repository.ChatRepository;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.vo.FriendItem;
import com.galvatra.mliao.vo.FriendSection;
import com.galvatra.mliao.vo.Resource;
import com.galvatra.mliao.vo.Status;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class SelectFriendViewModel extends BaseViewModel<Status, List<FriendSection>, ChatRepository> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Both observers rebuild this list in place and post the same instance each time, so a value
     * received earlier changes when the next jid or query arrives.
     */
    private ArrayList<FriendSection> friendSections = new ArrayList<>();

    /**
     * jid and query are inputs only; friends observes both through the mediator and is the one
     * output the screen reads.
     */
    private final MutableLiveData<String> jid = new MutableLiveData<>();
    private final MediatorLiveData<List<FriendSection>> friends = new MediatorLiveData<>();
    private final MutableLiveData<String> query = new MutableLiveData<>();

    /**
     * Replaced on every jid change by loadSpecialFriends; stays empty when the special query
     * returns no rows.
     */
    List<FriendItem> specialFriends;
    /**
     * Copied from jid by the jid observer and read by queryFriendsBySearch, so it is null until
     * the first jid arrives.
     */
    String userJid;

    /**
     * Maps each letter to the index of its first friend in the sorted friend list, not in
     * friendSections. It is null until a jid load finds friends, and keeps the previous map when a
     * later load finds none.
     */
    private HashMap<String, Integer> letterIndex;

    @Inject
    public SelectFriendViewModel(ChatRepository repository) {
        super(repository);
        // postValue delivers on the main thread; if it is called again before delivery, only the
        // latest value reaches observers.
        friends.addSource(jid, jid -> {
            userJid = jid;
            initFriendSection(jid);
            if (!friendSections.isEmpty()) {
                friends.postValue(friendSections);
            } else {
                // Null rather than an empty list means no friends, so observers must handle null.
                friends.postValue(null);
            }
        });
        friends.addSource(query, new Observer<String>() {

            @Override
            public void onChanged(@Nullable String s) {
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 6704, new Class[]{String.class}, void.class).isSupported) {
                    return;
                }
                queryFriendsBySearch(s);
                if (!friendSections.isEmpty()) {
                    friends.postValue(friendSections);
                } else {
                    friends.postValue(null);
                }
            }
        });
    }

    private void queryFriendsBySearch(String query) {
        if (PatchProxy.proxy(new Object[]{query}, this, changeQuickRedirect, false, 6695, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        // Clearing first means a search with no matches leaves the list empty, which the observer
        // turns into null.
        friendSections.clear();
        List<FriendModel> friendList = FriendSql.queryFriendsBySearch(userJid, query);
        int size = friendList == null ? 0 : friendList.size();
        if (size == 0) {
            return;
        }
        List<FriendItem> list = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            FriendModel model = friendList.get(i);
            // Rows whose friend user is missing are skipped here, so getFriendItem never returns
            // null into the list.
            if (model.getFriend() == null) {
                continue;
            }
            list.add(getFriendItem(model));
        }
        // Search results keep the query's order and get neither letter headers nor the
        // special-friend title.
        if (!list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                friendSections.add(new FriendSection(list.get(i)));
            }
        }
    }

    private void initFriendSection(String userJid) {
        if (PatchProxy.proxy(new Object[]{userJid}, this, changeQuickRedirect, false, 6696, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        // Order matters here. loadFriends appends the lettered list first; loadSpecialFriends then
        // inserts at index 0, so special friends end up above it.
        friendSections.clear();
        loadFriends(userJid);
        loadSpecialFriends(userJid);
    }

    /**
     * May be null; see letterIndex.
     */
    public HashMap<String, Integer> getLetterIndex() {
        return letterIndex;
    }

    private void loadFriends(String userJid) {
        if (PatchProxy.proxy(new Object[]{userJid}, this, changeQuickRedirect, false, 6697, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        List<FriendModel> friendList = FriendSql.queryEx(userJid);
        int size = friendList == null ? 0 : friendList.size();
        if (size == 0) {
            return;
        }
        List<FriendItem> list = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            FriendModel model = friendList.get(i);
            if (model.getFriend() == null) {
                continue;
            }
            list.add(getFriendItem(model));
        }
        if (!list.isEmpty()) {
            // Sorting uses FriendItem's natural ordering and must come before initLetterIndex,
            // which marks a header only at the first index seen for each letter.
            Collections.sort(list);
            initLetterIndex(list);
            for (int i = 0; i < list.size(); i++) {
                // Example: sorted letters A, A, B give the rows header A, friend, friend, header
                // B, friend.
                if (list.get(i).isShowLetter()) {
                    FriendSection section = new FriendSection(true, list.get(i).getLetter());
                    friendSections.add(section);
                }
                friendSections.add(new FriendSection(list.get(i)));
            }
        }
    }

    private void loadSpecialFriends(String userJid) {
        if (PatchProxy.proxy(new Object[]{userJid}, this, changeQuickRedirect, false, 6698, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        specialFriends = new ArrayList<>();
        List<FriendModel> friendList = FriendSql.querySpecial(userJid);
        int size = friendList == null ? 0 : friendList.size();
        if (size == 0) {
            return;
        }
        for (int i = 0; i < size; i++) {
            FriendModel model = friendList.get(i);
            if (model.getFriend() == null) {
                continue;
            }
            specialFriends.add(getFriendItem(model));
        }
        // friendList has at least one row here, so the title is added whenever the query returned
        // rows, even if every row was skipped.
        if (!friendList.isEmpty()) {
            for (int i = 0; i < specialFriends.size(); i++) {
                // Each insert at index 0 pushes earlier ones down, so special friends appear in
                // reverse query order: for X then Y, the rows start Y, X.
                friendSections.add(0, new FriendSection(specialFriends.get(i)));
            }
            FriendSection section = new FriendSection(true, LanguageUtils.getString(R.string.selectFriendActivity_vm_title));
            // Inserted last at index 0 so the title sits above every special friend.
            friendSections.add(0, section);
        }
    }

    private void initLetterIndex(List<FriendItem> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 6699, new Class[]{List.class}, void.class).isSupported) {
            return;
        }
        // A new map is built on each call, and its indices are positions in the list passed in.
        letterIndex = new HashMap<>();
        int size = list.size();
        FriendItem friend;
        for (int i = 0; i < size; i++) {
            friend = list.get(i);
            String letter = friend.getLetter();
            // Trace for the letters A, A, B: at i=0, A is stored as 0 and shown; at i=1, A is
            // found at 0, which is less than 1, so the row is hidden; at i=2, B is stored as 2 and
            // shown. The result is {A=0, B=2}.
            if (letterIndex.containsKey(letter)) {
                int pos = letterIndex.get(letter);
                if (pos < i) {
                    list.get(i).setShowLetter(false);
                    continue;
                }
                letterIndex.put(letter, i);
                list.get(i).setShowLetter(true);
            } else {
                letterIndex.put(letter, i);
                list.get(i).setShowLetter(true);
            }
        }
    }

    private FriendItem getFriendItem(final FriendModel model) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 6700, new Class[]{FriendModel.class}, FriendItem.class);
        if (result.isSupported) {
            return (FriendItem) result.result;
        }
        UserModel friend = model.getFriend();
        if (friend == null) {
            return null;
        }
        FriendItem friendItem = new FriendItem();
        friendItem.setUserJid(model.getUserJid());
        friendItem.setJid(model.getFriendJid());
        friendItem.setHead(model.getFriend().getHead());
        // A non-empty memo name wins; otherwise the nickname is used, and the pinyin and letter
        // below are derived from whichever name was chosen.
        friendItem.setName(TextUtils.isEmpty(model.getMemoName()) ? friend.getNickName() : model.getMemoName());
        friendItem.setPinYin(PinYinUtils.getPingYin(friendItem.getName()));
        friendItem.setLetter(PinYinUtils.getFirstLetter(PinYinUtils.getFirstLetter(friendItem.getPinYin())));
        friendItem.setBackground(model.getFriend().getBackground());
        return friendItem;
    }

    public void setJid(String jid) {
        if (PatchProxy.proxy(new Object[]{jid}, this, changeQuickRedirect, false, 6701, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        // setValue must run on the main thread; the jid observer then rebuilds the full list.
        this.jid.setValue(jid);
    }

    public void setQuery(String query) {
        if (PatchProxy.proxy(new Object[]{query}, this, changeQuickRedirect, false, 6702, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        // The same main-thread rule applies; the search reads userJid, so an earlier setJid must
        // already have set it.
        this.query.setValue(query);
    }

    public LiveData<List<FriendSection>> getFriends() {
        return friends;
    }

    @Nullable
    @Override
    public LiveData<Resource<List<FriendSection>>> initResult(ChatRepository repository) {
        return null;
    }
}
