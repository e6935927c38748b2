/*
 * Backs a picker that chooses targets for forwarding messages: recent conversations, friend search
 * results and group search results, with chosen targets gathered in addList. With radio true, each
 * click replaces addList with one target and opens the forward dialog at once. With radio false,
 * clicks toggle checks on recent conversations, addList follows the checked items, and confirm
 * opens the dialog. When the privacy right and a camouflage mode are both active, privacy friends,
 * privacy groups and security groups are left out of the lists. Every setSearchContent call reruns
 * both searches and notifies the view.
 */
package com.galvatra.mliao.vm;

import android.content.Context;
import android.databinding.Bindable;
import android.databinding.ObservableArrayList;
import android.text.TextUtils;

import com.galvatra.mliao.bean.ForwardObjBean;
import com.galvatra.mliao.global.AdvanceFunctionManager;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.model.FriendModel;
import com.galvatra.mliao.model.GroupModel;
import com.galvatra.mliao.model.NewsModel;
import com.galvatra.mliao.model.sql.FriendSql;
import com.galvatra.mliao.model.sql.GroupSql;
import com.galvatra.mliao.model.sql.NewsSql;
import com.galvatra.mliao.view.ForwardListView;

import java.util.ArrayList;
import java.util.List;

public class ForwardListVm extends BaseVm {
    /**
     * A plain list filled once by initData in the constructor. Changes reach the screen only
     * through the mView callbacks and the per-item observable flags.
     */
    public final ArrayList<ItemChoiceNewsVm> items = new ArrayList<>();
    public final ObservableArrayList<ItemChoiceMemberVm> searchResult = new ObservableArrayList<>();
    public final ObservableArrayList<ItemGroupVm> searchGroupResult = new ObservableArrayList<>();
    /**
     * The targets that will be forwarded. After any single-choice click it holds at most one
     * entry.
     */
    public ObservableArrayList<ForwardObjBean> addList = new ObservableArrayList<>();

    private boolean radio;
    private String searchContent;
    private ForwardListView mView;
    private Context mContext;

    public ForwardListVm(ForwardListView view, Context context) {
        mView = view;
        mContext = context;
        // Runs while items and searchResult are still empty, so here it only stores the flag and
        // notifies binding.
        setRadio(true);
        initData();
    }

    private void initData() {
        items.clear();
        final List<NewsModel> newsModels = NewsSql.queryRecent(Variables.getInstance().getJid());
        List<NewsModel> filterNewsModels = filterNews(newsModels);
        int size = filterNewsModels == null ? 0 : filterNewsModels.size();
        for (int i = 0; i < size; i++) {
            items.add(new ItemChoiceNewsVm(filterNewsModels.get(i), mContext));
        }
    }

    /**
     * The switch's continue applies to the for loop, so a hidden conversation skips the add below.
     * Types 1 and 3 are checked against privacy friends and type 2 against privacy groups, all by
     * chat jid; any other type is always kept.
     */
    private List<NewsModel> filterNews(List<NewsModel> list) {
        if (list == null || list.size() == 0) {
            return new ArrayList<>();
        }

        List<NewsModel> newList = new ArrayList<>();
        for (NewsModel newsModel : list) {
            int type = newsModel.getType();
            switch (type) {
                case 1:
                    boolean hasPrivacyRight = AdvanceFunctionManager.getInstance().hasPrivacySpaceRight();
                    if (hasPrivacyRight && (AdvanceFunctionManager.getInstance().isCamouflageMode() ||
                            AdvanceFunctionManager.getInstance().isHighCamouflageMode())
                            && AdvanceFunctionManager.getInstance().isPrivacyFriend(Variables.getInstance().getJid(),
                            newsModel.getChatJid())) {
                        continue;
                    }
                    break;
                case 2:
                    //群消息
                    if (AdvanceFunctionManager.getInstance().hasPrivacySpaceRight()
                            && (AdvanceFunctionManager.getInstance().isCamouflageMode() ||
                            AdvanceFunctionManager.getInstance().isHighCamouflageMode())
                            && AdvanceFunctionManager.getInstance().isPrivacyGroup(Variables.getInstance().getJid(),
                            newsModel.getChatJid())) {
                        continue;
                    }
                    break;
                case 3:
                    if (AdvanceFunctionManager.getInstance().hasPrivacySpaceRight()
                            && (AdvanceFunctionManager.getInstance().isCamouflageMode() ||
                            AdvanceFunctionManager.getInstance().isHighCamouflageMode())
                            && AdvanceFunctionManager.getInstance().isPrivacyFriend(Variables.getInstance().getJid(),
                            newsModel.getChatJid())) {
                        continue;
                    }
                    break;
                default:
                    break;
            }
            newList.add(newsModel);
        }

        return newList;
    }

    /**
     * Clears only the check marks; addList is not changed here.
     */
    public void resetData() {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).isCheck.set(false);
        }
    }

    @Bindable
    public String getSearchContent() {
        return searchContent;
    }

    /**
     * An empty or null value clears both result lists, and the view is still notified for each
     * list.
     */
    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
        searchUser(searchContent);
        searchGroup(searchContent);
        // binding id of the searchContent property
        notifyPropertyChanged(100);
    }

    /**
     * A group is hidden when it is flagged isSecurity and the privacy right and a camouflage mode
     * are both active. The empty branch is that skip. mView.notifyGroupSearch runs even for an
     * empty query.
     */
    private void searchGroup(String searchContent) {
        searchGroupResult.clear();
        if (!TextUtils.isEmpty(searchContent)) {
            List<GroupModel> groups = GroupSql.queryGroupNameLike(Variables.getInstance().getJid(), searchContent);
            if (groups != null) {
                int size = groups.size();
                for (int i = 0; i < size; i++) {
                    GroupModel groupModel = groups.get(i);
                    if (AdvanceFunctionManager.getInstance().hasPrivacySpaceRight()
                            && (AdvanceFunctionManager.getInstance().isCamouflageMode()
                            || AdvanceFunctionManager.getInstance().isHighCamouflageMode())
                            && groupModel.isSecurity) {

                    } else {
                        searchGroupResult.add(new ItemGroupVm(groups.get(i), false));
                    }
                }
            }
        }
        mView.notifyGroupSearch();
    }

    private void searchUser(String searchContent) {
        searchResult.clear();
        if (TextUtils.isEmpty(searchContent)) {
            mView.notifySearch();
        } else {
            // A friend matches when its memo name or nickname contains the query. String.contains
            // is case-sensitive, so "Ann" does not match "anna".
            List<FriendModel> friendModels = FriendSql.queryEx(Variables.getInstance().getJid());
            int size = friendModels.size();
            for (int i = 0; i < size; i++) {
                FriendModel model = friendModels.get(i);
                // 备注和昵称
                if ((!TextUtils.isEmpty(model.getMemoName()) && model.getMemoName().contains(searchContent))
                        || model.getFriend().getNickName().contains(searchContent)) {
                    ItemChoiceMemberVm vm = new ItemChoiceMemberVm(model.getFriend(), model.getMemoName(), true, mContext, false);
                    // The check box appears only in multi-choice mode.
                    vm.setShowChoice(!radio);
                    int num = items.size();
                    // The result starts checked if a checked recent conversation has the same jid.
                    // This lets a search reflect choices already made in the recent list.
                    for (int j = 0; j < num; j++) {
                        String jid = items.get(j).getNewsModel().getChatJid();
                        if (jid.equals(model.getFriendJid()) && items.get(j).isCheck.get()) {
                            vm.setCheck(true);
                        }
                    }
                    searchResult.add(vm);
                }
            }
            mView.notifySearch();
        }
    }

    /**
     * Resets through the setter, so both result lists are emptied and the view is notified.
     */
    @Override
    public void clear() {
        setSearchContent("");
    }

    /**
     * Single choice maps to 0, multi choice to 1.
     */
    public int getChoiceType() {
        return radio ? 0 : 1;
    }

    @Bindable
    public boolean isRadio() {
        return radio;
    }

    /**
     * Pushes the mode to existing recent items and search results, so their check boxes show only
     * in multi-choice mode.
     */
    public void setRadio(boolean radio) {
        this.radio = radio;
        int size = items.size();
        for (int i = 0; i < size; i++) {
            items.get(i).isShowCheck.set(!this.radio);
        }
        size = searchResult.size();
        for (int i = 0; i < size; i++) {
            searchResult.get(i).setShowChoice(!this.radio);
        }
        // binding id of the radio property
        notifyPropertyChanged(93);
    }

    /**
     * In single-choice mode, a conversation whose type has no chat type leaves addList empty and
     * opens no dialog. In multi-choice mode, addList is rebuilt from every checked item in list
     * order, so it always mirrors the checks.
     */
    public void clickItem(int index) {
        if (radio) {
            addList.clear();
            ItemChoiceNewsVm itemNews = items.get(index);
            String chatType = getChatType(itemNews.getType());
            if (!TextUtils.isEmpty(chatType)) {
                // The fourth argument is true only for type 3 conversations, whose chat type is
                // "3".
                addResult(new ForwardObjBean(Variables.getInstance().getJid(), itemNews.getNewsModel().getChatJid(),
                        chatType, "3".equals(chatType)));
                mView.showForwardDialog(addList);
            }
        } else {
            items.get(index).clickChoice();
            // 刷新显示列表
            addList.clear();
            String senderJid = Variables.getInstance().getJid();
            for (int i = 0, num = items.size(); i < num; i++) {
                ItemChoiceNewsVm itemNews = items.get(i);
                String chatType = getChatType(itemNews.getType());
                if (itemNews.isCheck.get() && !TextUtils.isEmpty(chatType)) {
                    addResult(new ForwardObjBean(senderJid, itemNews.getNewsModel().getChatJid(),
                            chatType, "3".equals(chatType)));
                }
            }
            mView.notifyResult();
        }
    }

    /**
     * Uses chat type "1". In multi-choice mode the group is appended to the existing selections,
     * and the dialog still opens at once.
     */
    public void clickSearchGroupResult(int index) {
        if (radio) {
            addList.clear();
        }
        ItemGroupVm groupVm = searchGroupResult.get(index);
        addResult(new ForwardObjBean(Variables.getInstance().getJid(), groupVm.getGroup().getGroupJid(), "1"));
        mView.showForwardDialog(addList);
    }

    /**
     * In multi-choice mode, the toggle acts on the recent conversation with the same jid, and
     * addList is edited in place. A friend with no recent conversation changes nothing.
     */
    public void clickSearchResult(int index) {
        if (!radio) {
            String chatJid = searchResult.get(index).getJid();
            for (int i = 0, num = items.size(); i < num; i++) {
                ItemChoiceNewsVm item = items.get(i);
                if (item.getNewsModel().getChatJid().equals(chatJid)) {
                    if (item.isCheck.get()) {
                        item.isCheck.set(false);
                        removeResult(item.getNewsModel().getChatJid());
                    } else {
                        item.isCheck.set(true);
                        addResult(new ForwardObjBean(Variables.getInstance().getJid(),
                                item.getNewsModel().getChatJid(), "0"));
                    }
                    break;
                }
            }
        } else {
            addList.clear();
            ItemChoiceMemberVm memberVm = searchResult.get(index);
            addResult(new ForwardObjBean(Variables.getInstance().getJid(), memberVm.getJid(), "0"));
            mView.showForwardDialog(addList);
        }
    }

    private void addResult(ForwardObjBean memberVm) {
        addList.add(memberVm);
    }

    /**
     * Maps conversation types 1 and 6 to "0", 2 to "1" and 3 to "3". Any other type gives null,
     * which clickItem treats as not forwardable.
     */
    private String getChatType(int type) {
        String chatType = null;
        switch (type) {
            case 1:
            case 6:
                chatType = "0";
                break;
            case 2:
                chatType = "1";
                break;
            case 3:
                chatType = "3";
                break;
        }
        return chatType;
    }

    /**
     * Removes only the first entry with that receiver jid, and notifies the view only when one was
     * found.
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

    /**
     * In multi-choice mode, the recent item with the same receiver jid gets clickChoice, the same
     * call a multi-choice click uses, before the entry is removed. The view is not notified here.
     */
    public void removeResult(int index) {
        if (!radio) {
            ForwardObjBean forwardObjBean = addList.get(index);
            int size = items.size();
            for (int i = 0; i < size; i++) {
                ItemChoiceNewsVm itemNews = items.get(i);
                if (forwardObjBean.getReceiveJid().equals(itemNews.getNewsModel().getChatJid())) {
                    itemNews.clickChoice();
                    break;
                }
            }
            addList.remove(index);
        } else {
            addList.remove(index);
        }
    }

    /**
     * Opens the dialog with the current selection, which may be empty.
     */
    public void confirm() {
        mView.showForwardDialog(addList);
    }
}
