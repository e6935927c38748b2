/*
 * Drives the forward-target picker: it lists recent chats as selectable rows, searches friends and
 * groups as the user types, and collects chosen targets into addList for the forward dialog. The
 * radio flag switches between two modes. In single choice, any tap replaces addList with one
 * target and opens the dialog at once. In multi choice, taps toggle checks and edit or rebuild
 * addList, and confirm opens the dialog. Recent chats and group searches skip privacy items while
 * privacy-space rights and a camouflage mode are both active.
 */
package com.valdator.mchatmessenger.vm;

import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;

import com.valdator.mchatmessenger.bean.ForwardObjBean;
import com.valdator.mchatmessenger.global.AdvanceFunctionManager;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.FriendModel;
import com.valdator.mchatmessenger.model.GroupModel;
import com.valdator.mchatmessenger.model.NewsModel;
import com.valdator.mchatmessenger.model.sql.FriendSql;
import com.valdator.mchatmessenger.model.sql.GroupSql;
import com.valdator.mchatmessenger.model.sql.NewsSql;
import com.valdator.mchatmessenger.view.ForwardListView;

import java.util.ArrayList;
import java.util.List;

public class ForwardListVm extends BaseVm {

    /**
     * Recent-chat rows, loaded once in the constructor; search results and removals look up rows
     * here by chat jid.
     */
    public final ArrayList<ItemChoiceNewsVm> items = new ArrayList<>();
    public final ObservableArrayList<ItemChoiceMemberVm> searchResult = new ObservableArrayList<>();
    public final ObservableArrayList<ItemGroupVm> searchGroupResult = new ObservableArrayList<>();
    /**
     * Chosen targets in selection order; in single-choice mode any tap leaves at most one entry
     * here.
     */
    public ObservableArrayList<ForwardObjBean> addList = new ObservableArrayList<>();

    private ForwardListView mView;
    private Context mContext;
    private boolean radio;

    public ForwardListVm(ForwardListView view, Context context) {
        mView = view;
        mContext = context;
        // Items is still empty at this point, so this only stores single-choice mode and raises
        // the change notification; rows built later in initData are not touched by it.
        setRadio(true);

        initData();
    }

    private void initData() {
        items.clear();
        List<NewsModel> news = filterNews(NewsSql.queryRecent(Variables.getInstance().getJid()));

        int count = news == null ? 0 : news.size();
        for (int i = 0; i < count; i++) {
            items.add(new ItemChoiceNewsVm(news.get(i), mContext));
        }
    }

    private List<NewsModel> filterNews(List<NewsModel> list) {
        if (list == null || list.size() == 0) return new ArrayList<>();

        List<NewsModel> validList = new ArrayList<>();
        for (NewsModel item : list) {
            int chatType = item.getType();
            // A continue inside a case skips the loop's add and drops that chat; break only leaves
            // the switch, so types outside these three are always kept.
            switch (chatType) {
                case NewsModel.TYPE_GROUP_MESSAGE:
                    if (AdvanceFunctionManager.getInstance().hasPrivacySpaceRight() &&
                            (AdvanceFunctionManager.getInstance().isCamouflageMode() || AdvanceFunctionManager.getInstance().isHighCamouflageMode()) &&
                            AdvanceFunctionManager.getInstance().isPrivacyGroup(Variables.getInstance().getJid(), item.getChatJid())) {
                        continue;
                    }
                    break;
                case NewsModel.TYPE_SINGLE_MESSAGE:
                    if (AdvanceFunctionManager.getInstance().hasPrivacySpaceRight() &&
                            (AdvanceFunctionManager.getInstance().isCamouflageMode() || AdvanceFunctionManager.getInstance().isHighCamouflageMode()) &&
                            AdvanceFunctionManager.getInstance().isPrivacyFriend(Variables.getInstance().getJid(), item.getChatJid())) {
                        continue;
                    }
                    break;
                case NewsModel.TYPE_PRIVATE_MESSAGE:
                    if (AdvanceFunctionManager.getInstance().hasPrivacySpaceRight() &&
                            (AdvanceFunctionManager.getInstance().isCamouflageMode() || AdvanceFunctionManager.getInstance().isHighCamouflageMode()) &&
                            AdvanceFunctionManager.getInstance().isPrivacyFriend(Variables.getInstance().getJid(), item.getChatJid())) {
                        continue;
                    }
                    break;
            }
            validList.add(item);
        }
        return validList;
    }

    /**
     * Unchecks every recent-chat row but leaves addList and the search results as they are.
     */
    public void resetData() {
        for (int i = 0; i < items.size(); i++) {
            ItemChoiceNewsVm item = items.get(i);
            item.isCheck.set(false);
        }
    }

    private String searchContent;

    @Bindable
    public String getSearchContent() {
        return searchContent;
    }

    public void setSearchContent(String content) {
        searchContent = content;

        // Both searches run on every change; an empty string clears both result lists and still
        // tells the view to refresh.
        searchUser(searchContent);
        searchGroup(searchContent);
        notifyPropertyChanged(110);
    }

    private void searchGroup(String content) {
        searchGroupResult.clear();
        if (!TextUtils.isEmpty(content)) {
            List<GroupModel> list = GroupSql.queryGroupNameLike(Variables.getInstance().getJid(), content);
            if (list != null) {
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    GroupModel group = list.get(i);
                    // A group is kept unless privacy-space rights exist, a camouflage mode is on
                    // and the group is marked secure, the same rule filterNews uses, written in
                    // negated form.
                    if (!AdvanceFunctionManager.getInstance().hasPrivacySpaceRight() ||
                            (!AdvanceFunctionManager.getInstance().isCamouflageMode() && !AdvanceFunctionManager.getInstance().isHighCamouflageMode()) ||
                            !group.isSecurity) {
                        searchGroupResult.add(new ItemGroupVm(list.get(i), false));
                    }
                }
            }
        }
        mView.notifyGroupSearch();
    }

    private void searchUser(String content) {
        searchResult.clear();
        if (TextUtils.isEmpty(content)) {
            mView.notifySearch();
            return;
        }
        List<FriendModel> friends = FriendSql.queryEx(Variables.getInstance().getJid());
        int count = friends.size();
        for (int i = 0; i < count; i++) {
            FriendModel friend = friends.get(i);
            // Matching is a case-sensitive substring test on the memo name or the nickname, so
            // "an" matches "plan" but not "AN".
            if ((!TextUtils.isEmpty(friend.getMemoName()) && friend.getMemoName().contains(content))
                    || (friend.getFriend() != null && friend.getFriend().getNickName().contains(content))) {
                ItemChoiceMemberVm vm = new ItemChoiceMemberVm(friend.getFriend(), friend.getMemoName(), true, mContext, false);
                // The choice box shows only in multi-choice mode, and the row starts checked when
                // a recent chat with the same jid is already checked, keeping both lists in step.
                vm.setShowChoice(!radio);

                int counts = items.size();
                for (int k = 0; k < counts; k++) {
                    if (items.get(k).getNewsModel().getChatJid().equals(friend.getFriendJid())) {
                        if (items.get(k).isCheck.get()) {
                            vm.setCheck(true);
                        }
                    }
                }

                searchResult.add(vm);
            }
        }
        mView.notifySearch();
    }

    @Override
    public void clear() {
        // Resetting the search through the setter also clears both result lists and notifies the
        // view.
        setSearchContent("");
    }

    public int getChoiceType() {
        // Returns 0 for single choice and 1 for multi choice.
        return radio ? 0 : 1;
    }

    @Bindable
    public boolean isRadio() {
        return radio;
    }

    public void setRadio(boolean value) {
        radio = value;
        // Existing rows and search results are updated in place so their check boxes appear only
        // when multi choice is on; addList is left unchanged.
        int count = items.size();
        for (int i = 0; i < count; i++) {
            items.get(i).isShowCheck.set(!radio);
        }

        int countResult = searchResult.size();
        for (int i = 0; i < countResult; i++) {
            searchResult.get(i).setShowChoice(!radio);
        }
        notifyPropertyChanged(103);
    }

    public void clickItem(int position) {
        if (radio) {
            // The list is cleared before the type check, so a row with an unmapped type leaves
            // addList empty and opens no dialog.
            addList.clear();

            ItemChoiceNewsVm vm = items.get(position);
            String chatType = getChatType(vm.getType());
            if (TextUtils.isEmpty(chatType)) {
                return;
            }
            addResult(new ForwardObjBean(Variables.getInstance().getJid(), vm.getNewsModel().getChatJid(), chatType, "3".equals(chatType)));
            mView.showForwardDialog(addList);
        } else {
            // The tapped row is toggled first, then addList is rebuilt from every checked row in
            // list order, so after a tap it holds exactly the checked rows; rows with unmapped
            // types are skipped.
            items.get(position).clickChoice();
            addList.clear();
            String senderJid = Variables.getInstance().getJid();

            int count = items.size();
            for (int i = 0; i < count; i++) {
                ItemChoiceNewsVm vm = items.get(i);
                String chatType = getChatType(vm.getType());
                if (vm.isCheck.get() && !TextUtils.isEmpty(chatType)) {
                    addResult(new ForwardObjBean(senderJid, vm.getNewsModel().getChatJid(), chatType, "3".equals(chatType)));
                }
            }
            mView.notifyResult();
        }
    }

    /**
     * Maps a row type to the forward chat type string: 1 and 6 give "0", 2 gives "1", 3 gives "3",
     * and any other value gives null, which callers treat as not forwardable.
     */
    private String getChatType(int type) {
        switch (type) {
            case 6:
            case 1:
                return "0";
            case 2:
                return "1";
            case 3:
                return "3";
        }
        return null;
    }

    public void clickSearchGroupResult(int index) {
        // In multi-choice mode the group is appended to the current selection without clearing it,
        // and the dialog opens in both modes.
        if (radio) {
            addList.clear();
        }
        ItemGroupVm vm = searchGroupResult.get(index);
        addResult(new ForwardObjBean(Variables.getInstance().getJid(), vm.getGroup().getGroupJid(), "1"));
        mView.showForwardDialog(addList);
    }

    /**
     * In multi-select a friend not among the recent chats changes nothing; a matching row is
     * unchecked and removed if checked, otherwise checked and appended as chat type "0".
     */
    public void clickSearchResult(int index) {
        if (radio) {
            // Single choice replaces the selection with this friend as chat type "0" and opens the
            // dialog.
            addList.clear();
            ItemChoiceMemberVm vm = searchResult.get(index);
            addResult(new ForwardObjBean(Variables.getInstance().getJid(), vm.getJid(), "0"));
            mView.showForwardDialog(addList);
        } else {
            String friendJid = searchResult.get(index).getJid();
            int count = items.size();
            for (int i = 0; i < count; i++) {
                ItemChoiceNewsVm vm = items.get(i);
                if (vm.getNewsModel().getChatJid().equals(friendJid)) {
                    if (vm.isCheck.get()) {
                        vm.isCheck.set(false);
                        removeResult(vm.getNewsModel().getChatJid());
                    } else {
                        vm.isCheck.set(true);
                        addResult(new ForwardObjBean(Variables.getInstance().getJid(), vm.getNewsModel().getChatJid(), "0"));
                    }
                    break;
                }
            }
        }
    }

    private void addResult(ForwardObjBean item) {
        addList.add(item);
    }

    /**
     * Removes only the first entry whose receive jid matches, then tells the view; with no match
     * nothing changes and the view is not notified.
     */
    private void removeResult(String jid) {
        int size = addList.size();
        for (int i = 0; i < size; i++) {
            if (addList.get(i).getReceiveJid().equals(jid)) {
                addList.remove(i);
                mView.notifyResult();
                break;
            }
        }
    }

    public void removeResult(int index) {
        // In multi choice, the recent-chat row with the same jid is toggled by clickChoice before
        // the entry at index is dropped, which unchecks a row that was selected; an entry with no
        // matching row is just removed.
        if (!radio) {
            ForwardObjBean item = addList.get(index);
            int count = items.size();
            for (int i = 0; i < count; i++) {
                ItemChoiceNewsVm vm = items.get(i);
                if (item.getReceiveJid().equals(vm.getNewsModel().getChatJid())) {
                    vm.clickChoice();
                    break;
                }
            }
            addList.remove(index);
        } else {
            addList.remove(index);
        }
    }

    /**
     * Opens the dialog with whatever addList holds, including an empty list.
     */
    public void confirm() {
        mView.showForwardDialog(addList);
    }
}
