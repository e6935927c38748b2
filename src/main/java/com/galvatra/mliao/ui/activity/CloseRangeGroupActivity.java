/*
 * Screen for forming a nearby group. A three-column key pad sends key presses to
 * CloseRangeGroupVm, and a horizontal strip shows the members that the view model holds. Group,
 * message and user-search responses are passed unchanged to the same view model. The activity
 * implements CloseRangeGroupView and hands itself to the view model, which can call back
 * refreshMembers and toChatGroupActivity. After setup it asks for location permission: location
 * work starts only once the permission is granted, and a denial ends the screen after a dialog.
 */
package com.galvatra.mliao.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;

import com.galvatra.bxlib.adapter.BaseRecyclerAdapter;
import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.databinding.ActivityCloseRangeGroupBinding;
import com.galvatra.mliao.dialog.PermissionDialog;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.permission.PermissionResult;
import com.galvatra.mliao.ui.adapter.HeadAdapter;
import com.galvatra.mliao.ui.adapter.InputKeyAdapter;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.util.permission.PermissionUtils;
import com.galvatra.mliao.view.CloseRangeGroupView;
import com.galvatra.mliao.vm.CloseRangeGroupVm;
import com.galvatra.mliao.widget.DividerGridItemDecoration;
import com.galvatra.mliao.xmpp.response.GroupResponse;
import com.galvatra.mliao.xmpp.response.MessageResponse;
import com.galvatra.mliao.xmpp.response.SearchUserResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

@LayoutId(R.layout.activity_close_range_group)
public class CloseRangeGroupActivity extends BaseActivity<ActivityCloseRangeGroupBinding> implements CloseRangeGroupView {
    private CloseRangeGroupVm mVm;
    private HeadAdapter mHeadAdapter;
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5243, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.init(savedInstanceState);
        // The view model is created first because both adapters are built over lists it owns:
        // getInputKey() for the key pad and getMembers() for the member strip.
        mVm = new CloseRangeGroupVm(this);
        mBinding.setVm(mVm);
        InputKeyAdapter adapter = new InputKeyAdapter(this, mVm.getInputKey());
        RecyclerView key = (RecyclerView) findViewById(R.id.close_range_input_key);
        key.setLayoutManager(new GridLayoutManager(this, 3));
        key.addItemDecoration(new DividerGridItemDecoration(this, 1));
        key.setAdapter(adapter);
        adapter.setChildClickListener(new BaseRecyclerAdapter.ChildClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void childOnClick(View view, View v, int position) {
                if (PatchProxy.proxy(new Object[]{view, v, new Integer(position)}, this, changeQuickRedirect, false, 5252, new Class[]{View.class, View.class, int.class}, void.class).isSupported) {
                    return;
                }
                // Only the adapter position is forwarded, so it must stay aligned with the list
                // from getInputKey().
                mVm.clickInputKey(position);
            }
        });
        RecyclerView members = (RecyclerView) findViewById(R.id.close_range_members);
        members.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The adapter shares the view model's member list. Changes to that list appear on screen
        // only after refreshMembers() calls notifyDataSetChanged().
        mHeadAdapter = new HeadAdapter(this, mVm.getMembers());
        members.setAdapter(mHeadAdapter);
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(GroupResponse response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5244, new Class[]{GroupResponse.class}, void.class).isSupported) {
            return;
        }
        mVm.receiveResponse(response);
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(MessageResponse response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5245, new Class[]{MessageResponse.class}, void.class).isSupported) {
            return;
        }
        mVm.receiveMsgNotice(response);
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(SearchUserResponse response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5246, new Class[]{SearchUserResponse.class}, void.class).isSupported) {
            return;
        }
        mVm.receiveUserResponse(response);
    }

    @Override
    public void refreshMembers() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5247, new Class[0], void.class).isSupported) {
            return;
        }
        mHeadAdapter.notifyDataSetChanged();
    }

    @Override
    public void toChatGroupActivity(String groupJid) {
        if (PatchProxy.proxy(new Object[]{groupJid}, this, changeQuickRedirect, false, 5248, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        // The group chat is opened with the signed-in user's jid and the group jid. This activity
        // is not finished here, so it stays underneath.
        Intent intent = ChatGroupActivity.createStartIntent(this, Variables.getInstance().getJid(), groupJid);
        startActivity(intent);
    }

    @Override
    public void back(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5249, new Class[]{View.class}, void.class).isSupported) {
            return;
        }
        // The toolbar back action and the hardware back key both go through mVm.back(), so the
        // view model decides whether to leave the screen.
        mVm.back();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, 5250, new Class[]{int.class, KeyEvent.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Returning true consumes the back key, so the default handling does not run. Every other
        // key falls through to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            mVm.back();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void after() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5251, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.after();
        PermissionUtils.requestPermissions(this, PermissionUtils.LOCATION
                , 1007, new PermissionResult() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onGranted() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5253, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        // Location setup is deferred until the permission is granted, and it
                        // receives this activity.
                        mVm.initLocation(CloseRangeGroupActivity.this);
                    }

                    @Override
                    public void onDenied() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5254, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        PermissionDialog dialog = new PermissionDialog(CloseRangeGroupActivity.this);
                        dialog.setHint(LanguageUtils.getString(R.string.permossion_location));
                        // Dismissing the dialog in any way finishes the activity, so once the
                        // permission is denied the screen ends when the dialog goes away.
                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                if (PatchProxy.proxy(new Object[]{dialog}, this, changeQuickRedirect, false, 5255, new Class[]{DialogInterface.class}, void.class).isSupported) {
                                    return;
                                }
                                CloseRangeGroupActivity.this.finish();
                            }
                        });
                        dialog.show();
                    }
                });
    }
}
