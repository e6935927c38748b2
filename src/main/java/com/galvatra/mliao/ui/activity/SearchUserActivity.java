/*
 * Searches for users by ID or by phone over XMPP and shows the outcome: an ID hit opens that
 * user's profile, while phone hits fill a list whose items open profiles. Each search stores the
 * uuid returned by XmppManager, and onEventMainThread handles only the SearchUserResponse carrying
 * that uuid, choosing its handling by the response action. The list is the same phoneLists object
 * handed to SearchPhoneAdapter, so it is changed in place and then the adapter is notified.
 */
package com.galvatra.mliao.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.bean.UserInfoBean;
import com.galvatra.mliao.databinding.ActivitySearchUserBinding;
import com.galvatra.mliao.http.HttpManager;
import com.galvatra.mliao.model.UserModel;
import com.galvatra.mliao.ui.adapter.SearchPhoneAdapter;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.util.PathUtils;
import com.galvatra.mliao.util.ToastUtils;
import com.galvatra.mliao.view.SearchUserView;
import com.galvatra.mliao.vm.SearchUserVm;
import com.galvatra.mliao.xmpp.XmppManager;
import com.galvatra.mliao.xmpp.factory.UserInfoFactory;
import com.galvatra.mliao.xmpp.proxy.ResultCode;
import com.galvatra.mliao.xmpp.response.SearchUserResponse;

import java.util.ArrayList;

@LayoutId(R.layout.activity_search_user)
public class SearchUserActivity extends BaseActivity<ActivitySearchUserBinding> implements SearchUserView {
    private static final String TAG = "SearchUserActivity";

    private SearchPhoneAdapter mAdapter;
    /**
     * Shared with mAdapter by reference; changing it here and calling notifyDataSetChanged is how
     * the list view is refreshed.
     */
    public ArrayList<UserInfoBean> phoneLists = new ArrayList<>();
    private SearchUserVm mSearchVm;
    /**
     * Uuid of the latest search; each new search overwrites it, so answers to earlier requests are
     * ignored.
     */
    private String searchUUID;

    public static void start(Context context){
        context.startActivity(new Intent(context,SearchUserActivity.class));
    }

    @Override
    public void init() {
        super.init();
        mSearchVm = new SearchUserVm(this);
        mBinding.setSearchVm(mSearchVm);
        mAdapter = new SearchPhoneAdapter(this, phoneLists);
        mBinding.phoneList.setAdapter(mAdapter);
        mBinding.phoneList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes phoneLists directly, which works because the adapter displays
                // that same list.
                UserInfoActivity.start(SearchUserActivity.this, phoneLists.get(i).getJid());
            }
        });
    }

    /**
     * 按照用户名搜索
     */
    public void searchUsername(View view){
        showLoading();
        searchUUID = XmppManager.getInstance().search("id",mSearchVm.getSearchContent());
    }



    /**
     * 搜索通讯录、根据手机号搜索好友
     */
    public void searchPhone(View view){
        showLoading();
        searchUUID = XmppManager.getInstance().search_v2("phone", mSearchVm.getSearchContent());
    }


    public void cancel(View view){
        finish();
    }

    public void onEventMainThread(SearchUserResponse response){
        // An empty or null uuid means no search has been sent yet, so the response is ignored.
        if (!TextUtils.isEmpty(searchUUID) && searchUUID.equals(response.getUuid())){
            dismissLoading();
            switch (response.getAction()){
                //搜索好友
                case "search":
                    if (response.isState()) {
                        UserInfoActivity.start(this,response.getJid(),1);
                    }else {
                        // A failed search shows a network toast when the result is NETWORK_ERR,
                        // and otherwise lets the view model show the no-user state.
                        if (ResultCode.NETWORK_ERR.equals(response.getResult())){
                            ToastUtils.toast(LanguageUtils.getString(R.string.toastUtils_network_error));
                        }else {
                            mSearchVm.noUser();
                        }
                    }
                    break;
                case "search_v2":
                    if (response.isState()){
                        // Old hits are cleared before the JSON array in the result is read, so the
                        // list holds only this answer; each element is turned back into a string
                        // and parsed into a UserInfoBean.
                        phoneLists.clear();
                        JSONArray jsonList = JSON.parseArray(response.getResult());
                        for (int i=0;i<jsonList.size();i++) {
                            UserInfoBean data = JSON.parseObject(String.valueOf(jsonList.get(i)),UserInfoBean.class);
                            // Overwritten on each pass, so the response ends up with the jid of
                            // the last element.
                            response.setJid(data.getJid());
                            UserModel userModel = UserInfoFactory.beanToModel(data);
                            if (userModel != null){
                                // When the bean converts to a UserModel, its head image is
                                // downloaded to the path PathUtils gives for it and the model is
                                // saved; the bean is added to the list either way.
                                HttpManager.newDownFile(userModel.getHead(), PathUtils.getImgPath(userModel.getHead()), null);
                                userModel.save();
                            }
                            phoneLists.add(data);
                        }
                        mSearchVm.isShowPhoneContainer.set(false);
                        mAdapter.notifyDataSetChanged();
                    }else {
                        if (ResultCode.NETWORK_ERR.equals(response.getResult())){
                            ToastUtils.toast(LanguageUtils.getString(R.string.toastUtils_network_error));
                        }else {
                            mSearchVm.noUser();
                        }
                    }
                    break;
            }

        }
    }

    @Override
    public void searchUserNotifyData() {
        // Empties the shared list and refreshes the adapter in place.
        phoneLists.clear();
        mAdapter.notifyDataSetChanged();
    }
}
