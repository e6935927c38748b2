/*
 * Lets the user look up other accounts by ID or by phone number over XMPP and shows what comes
 * back. Each search button shows a loading state, sends a request through XmppManager and keeps
 * the returned request id in searchUUID. The EventBus handler runs on the main thread and ignores
 * any SearchUserResponse whose uuid differs, so only the answer to the latest request is acted on.
 * An ID hit opens that user's profile at once, while a phone search fills phoneLists, which the
 * list adapter shares, and a row tap opens that user's profile.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.UserInfoBean;
import com.valdator.mchatmessenger.databinding.ActivitySearchUserBinding;
import com.valdator.mchatmessenger.http.HttpManager;
import com.valdator.mchatmessenger.model.UserModel;
import com.valdator.mchatmessenger.ui.adapter.SearchPhoneAdapter;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.PathUtils;
import com.valdator.mchatmessenger.util.ToastUtils;
import com.valdator.mchatmessenger.view.SearchUserView;
import com.valdator.mchatmessenger.vm.SearchUserVm;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.factory.UserInfoFactory;
import com.valdator.mchatmessenger.xmpp.proxy.ResultCode;
import com.valdator.mchatmessenger.xmpp.response.SearchUserResponse;
import com.teltano.bxlib.annotation.LayoutId;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 根据账号搜索用户
 */
@LayoutId(R.layout.activity_search_user)
public class SearchUserActivity extends BaseActivity<ActivitySearchUserBinding> implements SearchUserView {
    private static final String TAG = "SearchUserActivity";
    /**
     * Shared by reference with mAdapter, so results are changed in place and followed by
     * notifyDataSetChanged rather than replaced with a new list.
     */
    public ArrayList<UserInfoBean> phoneLists = new ArrayList<>();
    private SearchUserVm mSearchVm;
    private SearchPhoneAdapter mAdapter;

    /**
     * Id of the most recent search request; a response is handled only when its uuid equals this,
     * and it stays null until the first search.
     */
    private String searchUUID;

    public static void start(Context context) {

        Intent intent = new Intent(context, SearchUserActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        super.init();
        mSearchVm = new SearchUserVm(this);
        mBinding.setSearchVm(mSearchVm);
        // The adapter is built on phoneLists itself, which is why a tapped position can index that
        // list directly.
        mAdapter = new SearchPhoneAdapter(this, phoneLists);
        mBinding.phoneList.setAdapter(mAdapter);
        mBinding.phoneList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                UserInfoActivity.start(SearchUserActivity.this, phoneLists.get(position).getJid());
            }
        });
    }

    /**
     * 根据ID搜索用户
     * @param view
     */
    public void searchUsername(View view) {
        showLoading();
        // Overwriting the id here means an answer to any earlier request that is still pending
        // will be ignored.
        searchUUID = XmppManager.getInstance().search("id", mSearchVm.getSearchContent());
    }

    public void searchPhone(View view) {
        showLoading();
        // Phone search uses the search_v2 request, whose successful response carries a JSON array
        // of users in getResult instead of a single jid.
        searchUUID = XmppManager.getInstance().search_v2("phone", mSearchVm.getSearchContent());
    }

    public void cancel(View view) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SearchUserResponse messageEvent) {
        // Drops responses to other requests, including every event that arrives before any search,
        // while searchUUID is still empty.
        if (!TextUtils.isEmpty(searchUUID) && searchUUID.equals(messageEvent.getUuid())) {
            dismissLoading();
            switch (messageEvent.getAction()) {
                case "search":
                    // 根据ID搜索用户的响应
                    if (messageEvent.isState()) {
                        // Found: opens the profile for the jid in the response, passing 1 as the
                        // extra argument.
                        UserInfoActivity.start(SearchUserActivity.this,
                                messageEvent.getJid(), 1);
                    } else if (ResultCode.NETWORK_ERR.equals(messageEvent.getResult())) {
                        // A NETWORK_ERR result is told apart from a plain miss, so the user sees a
                        // network toast instead of the no-user state.
                        ToastUtils.toast(LanguageUtils.getString(R.string.toastUtils_network_error));
                    } else {
                        mSearchVm.noUser();
                    }
                    break;
                case "search_v2":
                    // 根据手机号搜索用户的响应
                    if (messageEvent.isState()) {
                        // Old rows are cleared first, so a new phone search replaces the list
                        // rather than adding to it.
                        phoneLists.clear();
                        JSONArray phoneArray = JSON.parseArray(messageEvent.getResult());
                        for (int i = 0; i < phoneArray.size(); i++) {
                            // Each array element is turned back into JSON text with String.valueOf
                            // and parsed as a UserInfoBean; for example, an array of two objects
                            // yields two rows.
                            UserInfoBean phoneBean = JSON.parseObject(String.valueOf(phoneArray.get(i)), UserInfoBean.class);
                            messageEvent.setJid(phoneBean.getJid());
                            UserModel userModel = UserInfoFactory.beanToModel(phoneBean);
                            // When the bean converts to a UserModel, its head image is downloaded
                            // to the local path PathUtils gives for it and the model is saved; a
                            // bean that converts to null is still listed.
                            if (userModel != null) {
                                HttpManager.newDownFile(userModel.getHead(), PathUtils.getImgPath(userModel.getHead()), null);
                                userModel.save();
                            }
                            phoneLists.add(phoneBean);
                        }

                        mSearchVm.isShowPhoneContainer.set(false);
                        // The adapter only learns of the new rows here, after the whole array has
                        // been added.
                        mAdapter.notifyDataSetChanged();
                    } else if (ResultCode.NETWORK_ERR.equals(messageEvent.getResult())) {
                        ToastUtils.toast(LanguageUtils.getString(R.string.toastUtils_network_error));
                    } else {
                        mSearchVm.noUser();
                    }
                    break;
            }
        }
    }

    @Override
    public void searchUserNotifyData() {
        // Called back through SearchUserView to empty the results and refresh the list.
        phoneLists.clear();
        mAdapter.notifyDataSetChanged();
    }
}
