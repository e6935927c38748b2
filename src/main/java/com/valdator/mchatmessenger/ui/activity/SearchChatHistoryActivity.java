/*
 * Searches the stored messages of one chat for a keyword and lists the hits; tapping a hit opens
 * that chat at the hit's time. before() reads the chat jid and type from the launching intent,
 * along with the user's jid, and after() wires the views. search runs an RxJava pipeline on the io
 * scheduler: database query, MessageModel to adapter item, then sender name and avatar, with the
 * finished list delivered on the main thread into mSearchResult, which the adapter holds directly.
 * Only one search stays alive, because each new subscription disposes the previous one and onStop
 * disposes whatever is running.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.MessageModel;
import com.valdator.mchatmessenger.model.UserModel;
import com.valdator.mchatmessenger.model.sql.MessageSql;
import com.valdator.mchatmessenger.model.sql.UserSql;
import com.valdator.mchatmessenger.ui.adapter.ChatHistorySearchAdapter;
import com.valdator.mchatmessenger.util.MsgModelUtils;
import com.valdator.mchatmessenger.util.TimeUtils;
import com.valdator.mchatmessenger.widget.DividerItemDecoration;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 *  @Description: 搜索聊天记录
 */

public class SearchChatHistoryActivity extends BaseActivity {
    public static final int REQUEST_CODE = SearchChatHistoryActivity.class.hashCode();
    private EditText mEtSearchContent;
    private TextView mIvClean;
    private TextView mSearchCancel;
    private RecyclerView mRvSearchResult;
    private ChatHistorySearchAdapter mAdapter;
    /**
     * The same list instance is given to the adapter, so it is always changed in place and
     * followed by notifyDataSetChanged.
     */
    private final List<ChatHistorySearchAdapter.Item> mSearchResult = new ArrayList<>();
    private String mUserJid = "";
    private String mChatJid = "";
    private String mChatType = "";
    /**
     * Handle of the running search, used by tryCancelSearch.
     */
    private Disposable mSearchDisposable;

    /**
     * chatType must be one of the strings onSearchResultClick understands ("0", "1" or "3"); any
     * other value lists hits but opens nothing on tap.
     */
    public static void startActivity(Context context, String chatJid, String chatType) {
        Intent intent = new Intent(context, SearchChatHistoryActivity.class);
        intent.putExtra("chat_jid", chatJid);
        intent.putExtra("chat_type", chatType);
        context.startActivity(intent);
    }

    @Override
    protected void before() {
        super.before();

        mChatJid = getIntent().getStringExtra("chat_jid");
        mChatType = getIntent().getStringExtra("chat_type");
        mUserJid = Variables.getInstance().getJid();
    }

    @Override
    protected void after() {
        super.after();

        initView();
        mAdapter = new ChatHistorySearchAdapter(mSearchResult);
        mAdapter.setOnItemClickListener((adapter, view, position) -> onSearchResultClick(position));
        mRvSearchResult.addItemDecoration(new DividerItemDecoration(this));
        mRvSearchResult.setAdapter(mAdapter);
        // The field gets focus and the soft keyboard is requested so typing can start immediately.
        mEtSearchContent.requestFocus();
        InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        manager.showSoftInput(mEtSearchContent, 0);
        // Searches only on the keyboard's search action, not on every keystroke; an empty query is
        // ignored inside search.
        mEtSearchContent.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchAndHideKeyboard();
                search(mEtSearchContent.getText().toString());
                return true;
            }
            return false;
        });
        // Clearing empties both the field and the result list; the text watcher then hides the
        // clear button.
        mIvClean.setOnClickListener(v -> {
            mEtSearchContent.setText("");
            mSearchResult.clear();
            mAdapter.notifyDataSetChanged();
        });
        mSearchCancel.setOnClickListener(v -> {
            // Result code 1 goes to the caller before the screen closes.
            setResult(1);
            finishActivity();
        });
        mEtSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mEtSearchContent.getText().length() ==0)
                {
                    mIvClean.setVisibility(View.GONE);
                }else{
                    mIvClean.setVisibility(View.VISIBLE);
                }
            }
        });
        // Setting empty text fires afterTextChanged, so the clear button starts hidden.
        mEtSearchContent.setText("");
    }

    private void onSearchResultClick(int position) {
        searchAndHideKeyboard();
        // position indexes mSearchResult, which is the list the adapter displays.
        ChatHistorySearchAdapter.Item item = mSearchResult.get(position);
        Intent intent = null;
        // The chat type string picks the chat screen; an unknown type leaves intent null and the
        // tap does nothing.
        switch (mChatType) {
            case "1":
                intent = ChatGroupActivity.createStartIntent(this, mUserJid, mChatJid);
                break;
            case "3":
                intent = ChatPriActivity.createStartIntent(this, mUserJid, mChatJid);
                break;
            case "0":
                intent = ChatSingleActivity.createStartIntent(this, mUserJid, mChatJid);
                break;
        }
        if (intent != null) {
            // The chat opens with a time one millisecond before the hit's timestamp and a flag
            // marking it as a jump into history.
            intent.putExtra("chatTime", item.timestamp - 1);
            intent.putExtra("EXTRA_TO_HISTORY_MSG", true);
            startActivity(intent);
        }
    }

    /**
     * 清除搜索输入框焦点，并隐藏键盘
     */
    private void searchAndHideKeyboard() {
        mEtSearchContent.clearFocus();

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEtSearchContent.getWindowToken(), 0);
    }

    /**
     * 根据关键字搜索
     */
    private void search(CharSequence keyWorks) {
        // An empty keyword returns at once, leaving earlier results on screen.
        if (keyWorks.length() != 0) {
            Single.<List<MessageModel>>create(emitter -> {
                // 仅查询近一年的消息记录
                long current = System.currentTimeMillis();
                // 360 days × 86,400,000 ms per day = 31,104,000,000 ms, so only messages from the
                // last 360 days up to now are queried.
                long begin = current - 31104000000L; // 360天
                emitter.onSuccess(MessageSql.queryMessageByKeywords(keyWorks.toString(), mUserJid, mChatJid, mChatType, begin, current));
            })
                    .flatMapObservable(Observable::fromIterable)
                    .map(this::message2AdapterItem)
                    .flatMapSingle(this::appendUserInfo)
                    .toList()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<List<ChatHistorySearchAdapter.Item>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Any earlier search is disposed before the new handle is stored, so a
                            // slow older query cannot overwrite newer results.
                            tryCancelSearch();
                            mSearchDisposable = d;
                        }

                        @Override
                        public void onSuccess(List<ChatHistorySearchAdapter.Item> messageModels) {
                            onSearchResult(messageModels);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Errors are only logged; the list keeps its previous contents.
                            Log.e("SearchChatHistory", "", e);
                        }
                    });
        }
    }

    /**
     * 填充nickname、avatar
     * 注意：使用这个方法时要放到IO线程执行，查询过程会连接数据库
     */
    private Single<ChatHistorySearchAdapter.Item> appendUserInfo(ChatHistorySearchAdapter.Item item) {
        // The database lookup runs on whichever thread subscribes, which is the io scheduler
        // inside search.
        return Single.<ChatHistorySearchAdapter.Item>create(emitter -> {
            UserModel user = UserSql.queryUser(item.userJid);
            if (user != null) {
                item.nickname = user.getNickName();
                item.avatar = user.getHead();
                // An empty head falls back to the original head image.
                if (item.avatar.isEmpty()) {
                    item.avatar = user.getHeadOriginal();
                }
            }
            // If the local user record supplies no nickname, one is resolved from the jid together
            // with the chat type and chat jid.
            if (item.nickname.isEmpty()) {
                item.nickname = MsgModelUtils.getNickName(item.userJid, "", mChatType,mChatJid);
            }
            emitter.onSuccess(item);
        }).cache();
    }

    private void onSearchResult(List<ChatHistorySearchAdapter.Item> messages) {
        mSearchResult.clear();
        mSearchResult.addAll(messages);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_chat_history;
    }

    private void initView() {
        mEtSearchContent = findViewById(R.id.et_search_content);
        mIvClean = findViewById(R.id.iv_clean);
        mSearchCancel = findViewById(R.id.search_cancel);
        mRvSearchResult = findViewById(R.id.rv_search_result);
    }

    @Override
    protected void onStop() {
        super.onStop();
        tryCancelSearch();
    }

    private void tryCancelSearch() {
        // Safe to call repeatedly or before any search has started.
        if (mSearchDisposable != null && !mSearchDisposable.isDisposed()) {
            mSearchDisposable.dispose();
        }
    }

    private ChatHistorySearchAdapter.Item message2AdapterItem(MessageModel model) {
        ChatHistorySearchAdapter.Item result = new ChatHistorySearchAdapter.Item(model.getId(), model.getUserJid(), model.getText(), "");
        // 如果是群组消息，获取实际发送者。
        if (model.getGroup() != null && !model.getGroup().isEmpty()) {
            if (model.getSender() != null && !model.getSender().isEmpty()) {
                result.userJid = model.getSender();
            }
        }
        // The raw timestamp is kept for navigation in onSearchResultClick, while date holds the
        // formatted text for display.
        result.timestamp = model.getTime();
        result.date = TimeUtils.getShowMsgTime(model.getTime());
        return result;
    }
}
