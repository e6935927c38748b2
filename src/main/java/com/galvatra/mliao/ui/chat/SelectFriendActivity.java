/*
 * Lets the user pick a friend from a sectioned, letter-indexed list and returns that friend's jid,
 * with an optional comment, as a personal-card result. initView reads the intent extras, resolves
 * the chat partner, group or card user, and wires the side bar, adapter and search box. loadData
 * hands userJid to the view model, whose friends LiveData flows through processFriend into the
 * adapter. Tapping a friend stores it in send and opens a reused dialog whose send button calls
 * sendPersonalCard, which sets RESULT_OK and finishes. Each method and listener first routes
 * through PatchProxy and returns early when it reports isSupported.
 */
package com.galvatra.mliao.ui.chat;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.galvatra.mliao.R;
import com.galvatra.mliao.base.BaseViewModelActivity;
import com.galvatra.mliao.databinding.ActivitySelectFriendBinding;
import com.galvatra.mliao.di.Injectable;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.model.GroupModel;
import com.galvatra.mliao.model.UserModel;
import com.galvatra.mliao.model.sql.GroupSql;
import com.galvatra.mliao.model.sql.UserSql;
import com.galvatra.mliao.ui.chat.adapter.SelectFriendAdapter;
import com.galvatra.mliao.ui.chat.viewmodel.SelectFriendViewModel;
import com.galvatra.mliao.util.AutoActivityClearedValue;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.util.PerfectClickListener;
import com.galvatra.mliao.util.UserInfoUtils;
import com.galvatra.mliao.vo.FriendSection;
import com.galvatra.mliao.vo.SelectFriendItem;
import com.galvatra.mliao.widget.SendPersonalCardDialog;
import com.galvatra.mliao.widget.SideBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class SelectFriendActivity extends BaseViewModelActivity<FriendSection, ActivitySelectFriendBinding, SelectFriendViewModel> implements Injectable {
    /**
     * Values for the TYPE extra; initView treats 0 as a one-to-one chat and any other value as a
     * group chat.
     */
    public static final int SINGAL_CHAT = 0;
    public static final int GROUP_CHAT = 1;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read from the TYPE extra in initView and defaults to 0 when the extra is absent.
     */
    private int type;
    /**
     * Jid whose friends loadData requests; initView replaces it with the signed-in user's jid when
     * a card user was found.
     */
    String userJid;
    String friendJid;
    /**
     * select is loaded only when type is 0 and selectGroup only otherwise; showSelectDialog reads
     * the one that matches type when there is no card user.
     */
    UserModel select;
    GroupModel selectGroup;
    String cardJid;
    /**
     * Non-null only when CARD_JID names a user that UserSql finds; a non-null value switches
     * showSelectDialog to the card-forwarding layout.
     */
    UserModel cardUserModel;
    public AutoActivityClearedValue<SelectFriendAdapter> adapter;

    /**
     * Snapshot of the first non-empty friend list, so clearing the search box can restore the full
     * list after filtered results have replaced the adapter data.
     */
    List<FriendSection> friendSections = new ArrayList<>();

    @Override
    public Class<SelectFriendViewModel> getVmClass() {
        return SelectFriendViewModel.class;
    }

    @Override
    public void initViewModule() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6668, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initViewModule();
        // Every list the view model emits is cast and forwarded to processFriend while this
        // activity is the lifecycle owner.
        viewModule.getFriends().observe(this, new Observer() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChanged(Object o) {
                if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 6679, new Class[]{Object.class}, Void.TYPE).isSupported) {
                    return;
                }
                processFriend((List<FriendSection>) o);
            }
        });
    }

    /**
     * Calls adapter.get() on every emission, so adapter must already have been assigned by
     * initView.
     */
    private void processFriend(List<FriendSection> data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 6669, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        showContent();
        // Null or empty data clears the list and returns before caching, so friendSections stays
        // empty until a list with items arrives.
        if (data == null || data.isEmpty()) {
            adapter.get().setNewData(null);
            return;
        }
        // Only the first non-empty list is cached; later lists, such as search results after
        // setQuery, update the adapter but not the snapshot.
        if (friendSections.isEmpty()) {
            friendSections.addAll(data);
        }
        adapter.get().setNewData(data);
    }

    @Override
    public int setContent() {
        return R.layout.activity_select_friend;
    }

    @Override
    public String getName() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6670, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return LanguageUtils.getString(R.string.selectFriendActivity_title);
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6671, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        showContent();
        // A missing TYPE extra yields 0, which takes the one-to-one branch below.
        type = getIntent().getIntExtra("TYPE", 0);
        userJid = getIntent().getStringExtra("USER_JID");
        friendJid = getIntent().getStringExtra("FRIEND_JID");
        cardJid = getIntent().getStringExtra("CARD_JID");
        if (type == 0) {
            select = UserSql.queryUser(friendJid);
            cardUserModel = UserSql.queryUser(cardJid);
            // With a card user, friends are loaded for the signed-in user from Variables instead
            // of the USER_JID extra, which the card-only getIntent overload never sets.
            if (cardUserModel != null) {
                userJid = Variables.getInstance().getJid();
            }
        } else {
            selectGroup = GroupSql.queryGroup(friendJid);
        }
        bindingView.get().contactsSideBar.setTextView(bindingView.get().contactsLetter);
        bindingView.get().contactsSideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onTouchingLetterChanged(String s) {
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 6680, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // A letter missing from the view model's index map is ignored; otherwise the list
                // scrolls to the item equal to a header section built from that letter, and an
                // indexOf result of -1 means no scroll.
                Integer index = viewModule.getLetterIndex().get(s);
                if (index != null) {
                    int position = adapter.get().getData().indexOf(new FriendSection(true, s));
                    if (position != -1) {
                        bindingView.get().rvList.scrollToPosition(position);
                    }
                }
            }
        });

        SelectFriendAdapter mAdapter = new SelectFriendAdapter(R.layout.item_select_friend_list, R.layout.item_select_friend_top, null);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (PatchProxy.proxy(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 6681, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                FriendSection friendSection = (FriendSection) adapter.getItem(position);
                if (friendSection != null) {
                    // Items whose t is null do nothing on tap; for the rest, the user is reloaded
                    // from UserSql by jid and kept in send for the dialog and the result.
                    if (friendSection.t != null) {
                        String jid = friendSection.t.getJid();
                        send = UserSql.queryUser(jid);
                        showSelectDialog();
                    }
                }
            }
        });
        // Load-more is turned off and marked as ended, and the true argument hides the end footer.
        mAdapter.setEnableLoadMore(false);
        mAdapter.loadMoreEnd(true);
        bindingView.get().rvList.setLayoutManager(new LinearLayoutManager(this));
        bindingView.get().rvList.setAdapter(mAdapter);
        // Assigned only after the adapter is attached to the list; processFriend and the listeners
        // reach it through adapter.get().
        adapter = new AutoActivityClearedValue<>(this, mAdapter);

        bindingView.get().etSearch.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (PatchProxy.proxy(new Object[]{editable}, this, changeQuickRedirect, false, 6682, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                    return;
                }
                String s = editable.toString();
                // Non-empty text hides the side bar and sends the query to the view model, whose
                // results reach the adapter through processFriend; empty text shows the side bar
                // again and restores the cached full list.
                if (!TextUtils.isEmpty(s)) {
                    bindingView.get().contactsSideBar.setVisibility(View.GONE);
                    viewModule.setQuery(s);
                } else {
                    bindingView.get().contactsSideBar.setVisibility(View.VISIBLE);
                    adapter.get().setNewData(friendSections);
                }
            }
        });
    }

    private void showSelectDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6672, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The dialog is built once and reused on later taps, so the send listener is attached only
        // at creation, while init below refreshes its contents on every call.
        if (mDialog == null) {
            mDialog = new SendPersonalCardDialog(this);
            mDialog.setSend(new PerfectClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onNoDoubleClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6683, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    sendPersonalCard();
                }
            });
        }
        Drawable drawable;
        String selectHead;
        String selectNickName;
        String head;
        // Without a card user, the recipient shown is the chat partner (type 0) or the group, and
        // the last argument is the tapped friend's nickname; with a card user, the tapped friend
        // is the recipient and the card user's nickname fills the last argument.
        if (cardUserModel == null) {
            if (type == 0) {
                drawable = UserInfoUtils.getHeadDrawable(this, select.getNickName(), select.getBackground());
                selectHead = select.getHead();
                selectNickName = select.getNickName();
            } else {
                // Groups get a fixed default drawable instead of one built from a nickname and
                // background.
                drawable = getResources().getDrawable(R.drawable.bx_default);
                selectHead = selectGroup.getGroupHead();
                selectNickName = selectGroup.getGroupName();
            }
            head = send.getNickName();
        } else {
            selectHead = send.getHead();
            drawable = UserInfoUtils.getHeadDrawable(this, send.getNickName(), send.getBackground());
            selectNickName = send.getNickName();
            head = cardUserModel.getNickName();
        }
        mDialog.init(selectHead, drawable, selectNickName, head);
        mDialog.show();
    }

    UserModel send;
    private SendPersonalCardDialog mDialog;

    private void sendPersonalCard() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6673, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        String comment = mDialog.getComment();
        SelectFriendItem item = new SelectFriendItem();
        // An empty comment is left unset, so the result carries a comment only when the user typed
        // one.
        if (!TextUtils.isEmpty(comment)) {
            item.setComment(comment);
        }
        item.setJid(send.getJid());
        Intent intent = new Intent();
        // The caller receives the picked friend's jid under the PERSONAL_CARD_RESULT key together
        // with RESULT_OK.
        intent.putExtra("PERSONAL_CARD_RESULT", item);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6674, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // The dialog exists only after a friend was tapped, so it is hidden only when non-null.
        if (mDialog != null) {
            mDialog.hide();
        }
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6675, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Passes userJid as resolved in initView, including the signed-in user's jid substituted
        // in card mode.
        viewModule.setJid(userJid);
    }


    /**
     * Builds the intent for sending a friend's card into friendJid's chat or group; type decides
     * whether initView looks up a user or a group.
     */
    public static Intent getIntent(Context context, String userJid, String friendJid, int type) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, userJid, friendJid, new Integer(type)}, null, changeQuickRedirect, true, 6676, new Class[]{Context.class, String.class, String.class, Integer.TYPE}, Intent.class);
        if (proxyResult.isSupported) {
            return (Intent) proxyResult.result;
        }
        Intent intent = new Intent(context, SelectFriendActivity.class);
        intent.putExtra("USER_JID", userJid);
        intent.putExtra("FRIEND_JID", friendJid);
        intent.putExtra("TYPE", type);
        return intent;
    }

    /**
     * Builds the intent for forwarding the card of cardJid; it sets no USER_JID or FRIEND_JID, so
     * initView uses the signed-in user's jid when the card user is found.
     */
    public static Intent getIntent(Context context, String cardJid, int type) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, cardJid, new Integer(type)}, null, changeQuickRedirect, true, 6677, new Class[]{Context.class, String.class, Integer.TYPE}, Intent.class);
        if (proxyResult.isSupported) {
            return (Intent) proxyResult.result;
        }
        Intent intent = new Intent(context, SelectFriendActivity.class);
        intent.putExtra("CARD_JID", cardJid);
        intent.putExtra("TYPE", type);
        return intent;
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6678, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onBackPressed();
        setResult(RESULT_CANCELED);
    }
}
