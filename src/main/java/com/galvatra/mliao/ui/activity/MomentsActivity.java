/*
 * Shows a moments feed for the JID held in Variables. The screen is a pull-to-refresh list with a
 * profile header and a hidden notice header. It also handles comment popups, photo picking for a
 * new moment or a new background, and delete or reply dialogs. init builds MomentListVm and
 * creates MomentsAdapter from that view model's moments list. User actions call into the view
 * model, and the MomentListView callbacks implemented here (refreshMoment, loadFail, showNotice,
 * refreshBackground and the rest) stop spinners, show toasts or tell the adapter to redraw. Photo
 * picking runs through a permission check, the picker activity and onActivityResult, and ALBUM_REQ
 * or BACKGROUND_REQ decides what happens to the chosen photos. Each method first offers the call
 * to the Robust patch proxy and skips its own body when a patch takes it.
 */
package com.galvatra.mliao.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.bean.ListHandleBean;
import com.galvatra.mliao.databinding.LayoutMomentHeadBinding;
import com.galvatra.mliao.dialog.ListHandleDialog;
import com.galvatra.mliao.dialog.TipDialog;
import com.galvatra.mliao.event.AdvanceFunctionEvent;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.listener.ContainerViewChangeListener;
import com.galvatra.mliao.model.ImgModel;
import com.galvatra.mliao.model.MomentModel;
import com.galvatra.mliao.model.UserModel;
import com.galvatra.mliao.mvvm.ImgBindingAdapter;
import com.galvatra.mliao.permission.PermissionResult;
import com.galvatra.mliao.pop.CommentPopupWindow;
import com.galvatra.mliao.ui.adapter.MomentsAdapter;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.util.ToastUtils;
import com.galvatra.mliao.util.UserInfoUtils;
import com.galvatra.mliao.util.permission.PermissionUtils;
import com.galvatra.mliao.view.MomentListView;
import com.galvatra.mliao.vm.MomentInfoVm;
import com.galvatra.mliao.vm.MomentListVm;
import com.galvatra.mliao.widget.NoHeadItemDecoration;
import com.galvatra.mliao.xmpp.factory.JidFactory;
import com.galvatra.mliao.xmpp.response.PushResponse;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.util.ArrayList;

import timber.log.Timber;

/**
 * The activity_moments layout named here holds every view that init looks up by id, such as the
 * list, the refresh layout and the container.
 */
@LayoutId(R.layout.activity_moments)
public class MomentsActivity extends BaseActivity implements MomentListView {
    /**
     * Robust sets this when a patch for this class is loaded. Every PatchProxy.isSupport check
     * below consults it, and while it is null each method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Extra key under which createIntent stores the moment and onNewIntent reads it back.
     */
    private static final String MOMENT = "moment";
    /**
     * Picker request code for choosing up to six photos to publish. onActivityResult forwards the
     * whole selection to PublishMomentActivity.
     */
    private static final int ALBUM_REQ = 1004;
    /**
     * Picker request code for a single new background photo, which onActivityResult passes to
     * mVm.upBackground.
     */
    private static final int BACKGROUND_REQ = 1005;
    /**
     * Background image in the profile header. Tapping it offers the change-background action, and
     * refreshBackground loads new images into it.
     */
    private ImageView        mBackgroundImg;

    /**
     * Last popup built by getCommentPopupWindow, replaced on every open. The layout listener also
     * reads it to reposition the popup while it is showing.
     */
    private CommentPopupWindow mCommentPop;
    private MaterialRefreshLayout mRefreshLayout;
    /**
     * View model built in init. Its moments list feeds the adapter, and every load, comment and
     * delete goes through it.
     */
    private MomentListVm          mVm;
    private MomentsAdapter mAdapter;
    /**
     * Notice header added as the second head view. It starts GONE and is switched by showNotice
     * and hideNotice.
     */
    private View      mHeadNotice;
    /**
     * Tap guard for publishMoment. It is false for 1000 ms after a tap, so a quick double tap
     * opens the picker only once.
     */
    boolean publish = true;

    /**
     * Puts the moment under the MOMENT key. If the intent reaches this activity through
     * onNewIntent, the moment is added to the list; an intent without it changes nothing.
     */
    public static Intent createIntent(Context context, MomentModel moment) {
        if (PatchProxy.isSupport(new Object[]{context, moment}, null, changeQuickRedirect, true, 5884, new Class[]{Context.class, MomentModel.class}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{context, moment}, null, changeQuickRedirect, true, 5884, new Class[]{Context.class, MomentModel.class}, Intent.class);
        } else {
            Intent intent = new Intent(context, MomentsActivity.class);
            intent.putExtra(MOMENT, moment);
            return intent;
        }
    }

    /**
     * Wires the whole screen once: the view model, the list with two head views, click routing,
     * the refresh listeners and a layout listener for the comment popup. Loading data is left to
     * after and onStart.
     */
    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5885, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5885, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.init(savedInstanceState);
        // Must come before the adapter, because the adapter is built from mVm.moments.
        mVm = new MomentListVm(this, Variables.getInstance().getJid());
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.activity_moments_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new NoHeadItemDecoration(this));
        mAdapter = new MomentsAdapter(this, mVm.moments);
        // Inflated with the list as parent but not attached, so its layout params suit the
        // RecyclerView while the adapter places it.
        View headView = LayoutInflater.from(this).inflate(R.layout.layout_moment_head, recyclerView, false);
        // Tapping the profile header opens the moments page for the same JID.
        headView.findViewById(R.id.layout_moment_head)
                .setOnClickListener(v -> startActivity(UserMomentsActivity.createIntent(MomentsActivity.this, Variables.getInstance().getJid())));
        mBackgroundImg = (ImageView) headView.findViewById(R.id.layout_moment_background);
        mBackgroundImg.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 5921, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 5921, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // A one-entry action list. Whichever row is tapped, the item listener below opens
                // the picker.
                ArrayList<ListHandleBean> list = new ArrayList<>(1);
                list.add(new ListHandleBean(LanguageUtils.getString(R.string.momentsActivity_change_background), 1));
                ListHandleDialog dialog = new ListHandleDialog(MomentsActivity.this, list);
                dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (PatchProxy.isSupport(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect,
                                false, 5922, new Class[]{AdapterView.class, View.class, int.class, long.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{parent, view, position, id}, this, changeQuickRedirect, false, 5922,
                                    new Class[]{AdapterView.class, View.class, int.class, long.class}, Void.TYPE);
                            return;
                        }
                        // Allows at most one photo and returns it under BACKGROUND_REQ, so
                        // onActivityResult uploads it as the new background.
                        toAlbums(1, BACKGROUND_REQ);
                    }
                });
                dialog.show();
            }
        });
        // Binds the header layout so its bound views read from a MomentInfoVm for the same JID as
        // the list.
        LayoutMomentHeadBinding headBinding = DataBindingUtil.bind(headView);
        headBinding.setVm(new MomentInfoVm(Variables.getInstance().getJid()));
        // Head views are added in this order: profile header first, notice header second.
        mAdapter.addHeadView(headView);
        mHeadNotice = LayoutInflater.from(this).inflate(R.layout.head_moment_notice, recyclerView, false);
        mHeadNotice.findViewById(R.id.moment_notice_container).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 5923, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 5923, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                startActivity(new Intent(MomentsActivity.this, MomentNoticeActivity.class));
            }
        });
        // Stays hidden until showNotice is called.
        mHeadNotice.setVisibility(View.GONE);
        mAdapter.addHeadView(mHeadNotice);
        // One listener handles child-view clicks for every item by switching on the clicked view's
        // id. Ids not listed here are ignored.
        mAdapter.setChildClickListener((parent, childView, position) -> {
            switch (childView.getId()) {
                case R.id.item_thumb_name:
                case R.id.moments_head:
                    // The item stores the poster's user id as a view tag. It is turned into a JID
                    // without resource before the profile opens.
                    String uid = (String) childView.getTag(R.id.user_id);
                    UserInfoActivity.start(MomentsActivity.this, JidFactory.createJidNoResource(uid));
                    break;
                case R.id.moments_comment:
                    showCommentPop(childView, position);
                    break;
                case R.id.item_moment_album_img:
                    // The image list travels on the clicked view's tag and is passed to the album
                    // page together with the position the adapter reports.
                    ArrayList<ImgModel> url = (ArrayList<ImgModel>) childView.getTag(R.id.img_original_url);
                    startActivity(MomentAlbumPageActivity.createIntent(MomentsActivity.this, url, position));
                    break;
            }
        });
        recyclerView.setAdapter(mAdapter);
        mRefreshLayout = (MaterialRefreshLayout) findViewById(R.id.activity_moments_refresh);
        // Pull-down reloads from the start and pull-up loads more. Both spinners are stopped later
        // in refreshMoment or loadFail, not here.
        mRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                if (PatchProxy.isSupport(new Object[]{materialRefreshLayout}, this, changeQuickRedirect, false, 5924,
                        new Class[]{MaterialRefreshLayout.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{materialRefreshLayout}, this, changeQuickRedirect, false, 5924,
                            new Class[]{MaterialRefreshLayout.class}, Void.TYPE);
                    return;
                }
                mVm.refreshMoments();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                if (PatchProxy.isSupport(new Object[]{materialRefreshLayout}, this, changeQuickRedirect, false, 5925,
                        new Class[]{MaterialRefreshLayout.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{materialRefreshLayout}, this, changeQuickRedirect, false, 5925,
                        new Class[]{MaterialRefreshLayout.class}, Void.TYPE);
                    return;
                }
                mVm.loadMoments();
            }
        });
        // Turns on the pull-up gesture that leads to onRefreshLoadMore.
        mRefreshLayout.setLoadMore(true);
        View container = findViewById(R.id.activity_moments_container);
        // Global layout changes of the root container are reported to onSizeChange with two
        // heights.
        container.getViewTreeObserver().addOnGlobalLayoutListener(new ContainerViewChangeListener(this, container) {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onSizeChange(int nowHeight, int popupHeight) {
                if (PatchProxy.isSupport(new Object[]{new Integer(nowHeight), new Integer(popupHeight)}, this, changeQuickRedirect, false, 5926,
                        new Class[]{int.class, int.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{nowHeight, popupHeight}, this, changeQuickRedirect, false, 5926,
                            new Class[]{int.class, int.class}, Void.TYPE);
                    return;
                }
                // Keep the comment popup positioned above the resized content (e.g. soft keyboard)
                if (mCommentPop != null && mCommentPop.isShowing()) {
                    // Moves the popup's top to nowHeight minus popupHeight, so its bottom edge
                    // meets nowHeight. For example, 1200 and 150 give y = 1050. Width and height
                    // stay as they were.
                    mCommentPop.update(0, nowHeight - popupHeight, mCommentPop.getWidth(), mCommentPop.getHeight());
                }
            }
        });
    }

    /**
     * Push responses go to mVm.receiveNotice unfiltered; this method does no view work of its own.
     */
    public void onEventMainThread(PushResponse response) {
        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 5886, new Class[]{PushResponse.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{response}, this, changeQuickRedirect, false, 5886, new Class[]{PushResponse.class}, Void.TYPE);
            return;
        }
        mVm.receiveNotice(response);
    }

    /**
     * Any AdvanceFunctionEvent, whatever it carries, reloads the list from the start.
     */
    public void onEvent(AdvanceFunctionEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, 5887, new Class[]{AdvanceFunctionEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{event}, this, changeQuickRedirect, false, 5887, new Class[]{AdvanceFunctionEvent.class}, Void.TYPE);
            return;
        }
        mVm.refreshMoments();
    }

    /**
     * Loads the header background and the initial list data. onStart adds a fresh reload every
     * time the screen starts.
     */
    @Override
    public void after() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5888, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 5888, new Class[0], Void.TYPE);
            return;
        }
        super.after();
        mVm.getBackground();
        mVm.initData();
    }

    /**
     * Reloads the list and the notice state each time the activity starts, so the feed is current
     * when the user comes back to it.
     */
    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5889, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 5889, new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        mVm.refreshMoments();
        mVm.refreshMomentNotice();
    }

    /**
     * Android calls onRestart before onStart. On a return to this screen the notice is therefore
     * requested here and again in onStart.
     */
    @Override
    public void onRestart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5890, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 5890, new Class[0], Void.TYPE);
            return;
        }
        super.onRestart();
        mVm.refreshMomentNotice();
    }

    /**
     * Opens the picker for up to six photos, then ignores taps for 1000 ms. A second tap 300 ms
     * after the first does nothing, while one 1200 ms later opens the picker again.
     */
    public void publishMoment(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 5891, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 5891, new Class[]{View.class}, Void.TYPE);
            return;
        }
        if (publish) {
            publish = false;
            toAlbums(6, ALBUM_REQ);
            // Posted on mHeadNotice only to use a view's message queue; the view itself is not
            // changed.
            mHeadNotice.postDelayed(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;
                @Override
                public void run() {
                    publish = true;
                }
            }, 1000);
        }
    }

    /**
     * Opens the photo picker after a camera permission check. max caps how many photos can be
     * chosen, and requestCode decides how onActivityResult treats them. The picker opens whether
     * the permission is granted or denied.
     */
    public void toAlbums(int max, int requestCode) {
        if (PatchProxy.isSupport(new Object[]{new Integer(max), new Integer(requestCode)}, this, changeQuickRedirect, false, 5892, new Class[]{int.class, int.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{max, requestCode}, this, changeQuickRedirect, false, 5892, new Class[]{int.class, int.class}, Void.TYPE);
            return;
        }
        PermissionUtils.reqCamera(this, ALBUM_REQ, new PermissionResult() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onGranted() {
                if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 5927, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{}, this, changeQuickRedirect, false, 5927, new Class[0], Void.TYPE);
                    return;
                }
                // When permission is granted, the picker gets a directory on external storage for
                // photos taken from inside it.
                File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");
                Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(MomentsActivity.this, GalvatraPhotoPickerActivity.class).cameraFileDir(takePhotoDir).maxChooseCount(max).selectedPhotos(null).pauseOnScroll(false).build();
                Timber.e("startActivityForResult");
                startActivityForResult(photoPickerIntent, requestCode);
            }

            @Override
            public void onDenied() {
                if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 5928, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{}, this, changeQuickRedirect, false, 5928, new Class[0], Void.TYPE);
                    return;
                }
                // When permission is denied, the same picker opens with the same limit but no
                // camera directory set.
                Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(MomentsActivity.this, GalvatraPhotoPickerActivity.class).maxChooseCount(max).selectedPhotos(null).pauseOnScroll(false).build();
                startActivityForResult(photoPickerIntent, requestCode);
            }
        });
    }

    /**
     * Routes picker results by request code and drops cancelled results and null or empty
     * selections. ALBUM_REQ opens PublishMomentActivity with every chosen path, while
     * BACKGROUND_REQ uploads only the first path.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 5893,
          new Class[]{int.class, int.class, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 5893,
                  new Class[]{int.class, int.class, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ALBUM_REQ && resultCode == RESULT_OK) {
            ArrayList<String> photos = GalvatraPhotoPickerActivity.getSelectedPhotos(data);
            if (photos != null && !photos.isEmpty()) {
                Intent intent = PublishMomentActivity.createIntent(this, photos);
                startActivity(intent);
            }
        } else if (requestCode == BACKGROUND_REQ && resultCode == RESULT_OK) {
            ArrayList<String> photos = GalvatraPhotoPickerActivity.getSelectedPhotos(data);
            if (photos != null && !photos.isEmpty()) {
                mVm.upBackground(photos.get(0));
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, 5894, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{intent}, this, changeQuickRedirect, false, 5894, new Class[]{Intent.class}, Void.TYPE);
            return;
        }
        super.onNewIntent(intent);
        // The moment comes from the extra that createIntent sets. Intents without it leave the
        // list untouched.
        MomentModel moment = (MomentModel) intent.getSerializableExtra(MOMENT);
        if (moment != null) {
            mVm.addMoment(moment);
        }
    }

    /**
     * Leaving this screen means starting MainActivity. finish is not called here.
     */
    @Override
    public void finishActivity() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 5895, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{}, this, changeQuickRedirect, false, 5895, new Class[0], Void.TYPE);
            return;
        }
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (PatchProxy.isSupport(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, 5896,
          new Class[]{int.class, KeyEvent.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{keyCode, event}, this, changeQuickRedirect, false, 5896,
                  new Class[]{int.class, KeyEvent.class}, Boolean.TYPE);
        }
        // Back is consumed and routed to finishActivity, so the default back handling never runs
        // for this key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Both spinners are stopped because the same callback follows a pull-down or a pull-up. The
     * whole list is then redrawn.
     */
    @Override
    public void refreshMoment() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 5897, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{}, this, changeQuickRedirect, false, 5897, new Class[0], Void.TYPE);
            return;
        }
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishRefreshLoadMore();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Resets the spinners the same way refreshMoment does, but does not redraw the list and shows
     * the message as a toast.
     */
    @Override
    public void loadFail(String msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, 5898, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{msg}, this, changeQuickRedirect, false, 5898, new Class[]{String.class}, Void.TYPE);
            return;
        }
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishRefreshLoadMore();
        ToastUtils.toast(msg);
    }

    /**
     * Shows the notice header with size as its text, so 3 shows "3". The avatar is loaded only
     * when model is non-null; otherwise any avatar loaded earlier stays in place.
     */
    @Override
    public void showNotice(UserModel model, int size) {
        if (PatchProxy.isSupport(new Object[]{model, new Integer(size)}, this, changeQuickRedirect, false, 5899, new Class[]{UserModel.class, int.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{model, size}, this, changeQuickRedirect, false, 5899, new Class[]{UserModel.class, int.class}, Void.TYPE);
            return;
        }
        mHeadNotice.setVisibility(View.VISIBLE);
        TextView notice = (TextView) mHeadNotice.findViewById(R.id.moment_notice_count);
        notice.setText(String.valueOf(size));
        if (model != null) {
            ImageView imageView = (ImageView) mHeadNotice.findViewById(R.id.moment_notice_head);
            ImgBindingAdapter.loadHeadThumb(imageView, model.getHead(), UserInfoUtils.getHeadDrawable(this, model));
        }
    }

    @Override
    public void hideNotice() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 5900, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{}, this, changeQuickRedirect, false, 5900, new Class[0], Void.TYPE);
            return;
        }
        mHeadNotice.setVisibility(View.GONE);
    }

    /**
     * position indexes mVm.moments directly. The reply id is empty, so the popup comments on the
     * moment instead of replying to a user.
     */
    public void showCommentPop(View view, int position) {
        if (PatchProxy.isSupport(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 5901, new Class[]{View.class, int.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view, position}, this, changeQuickRedirect, false, 5901, new Class[]{View.class, int.class}, Void.TYPE);
            return;
        }
        MomentModel moment = mVm.moments.get(position);
        showCommentPop(view, moment.getId(), "");
    }

    /**
     * Places the popup at the bottom centre of the window that holds view, so view only supplies
     * the window. It then toggles the soft keyboard, which opens it for typing when it was closed.
     */
    public void showCommentPop(View view, String id, String replyId) {
        if (PatchProxy.isSupport(new Object[]{view, id, replyId}, this, changeQuickRedirect, false, 5902, new Class[]{View.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view, id, replyId}, this, changeQuickRedirect, false, 5902, new Class[]{View.class, String.class, String.class}, Void.TYPE);
            return;
        }
        CommentPopupWindow popupWindow = getCommentPopupWindow(id, replyId);
        popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Builds a fresh popup on every call and dismisses any open one first, so text and hint never
     * carry over from an earlier moment or reply.
     */
    private CommentPopupWindow getCommentPopupWindow(String id, String replyId) {
        if (PatchProxy.isSupport(new Object[]{id, replyId}, this, changeQuickRedirect, false, 5903, new Class[]{String.class, String.class}, CommentPopupWindow.class)) {
            return (CommentPopupWindow) PatchProxy.accessDispatch(new Object[]{id, replyId}, this, changeQuickRedirect, false, 5903, new Class[]{String.class, String.class}, CommentPopupWindow.class);
        }
        if (mCommentPop != null && mCommentPop.isShowing()) {
            mCommentPop.dismiss();
        }
        mCommentPop = new CommentPopupWindow(this);
        mCommentPop.setContent("");
        // With a reply target, the hint becomes the localized reply prefix followed by that user's
        // nickname. Otherwise the popup keeps its own default hint.
        if (!TextUtils.isEmpty(replyId)) {
            String name = mVm.getUserNickName(replyId);
            String replay = LanguageUtils.getString(R.string.momentsActivity_reply) + name;
            mCommentPop.setHint(replay);
        }
        // Empty text only shows a toast and leaves the popup open. Otherwise the comment is sent
        // with the moment id and reply id captured when the popup was built, and the popup closes.
        mCommentPop.setClickSendListener(v -> {
            String content = mCommentPop.getContent();
            if (TextUtils.isEmpty(content)) {
                ToastUtils.toast(LanguageUtils.getString(R.string.momentsActivity_toast_comment));
            } else {
                mVm.commitComment(content, id, replyId);
                mCommentPop.dismiss();
            }
        });
        return mCommentPop;
    }

    /**
     * Reply entry point. It opens the same popup as a new comment, with replyId naming the user
     * being answered.
     */
    public void replyComment(View v, String id, String replyId) {
        if (PatchProxy.isSupport(new Object[]{v, id, replyId}, this, changeQuickRedirect, false, 5904, new Class[]{View.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v, id, replyId}, this, changeQuickRedirect, false, 5904, new Class[]{View.class, String.class, String.class}, Void.TYPE);
            return;
        }
        showCommentPop(v, id, replyId);
    }

    /**
     * Shows a one-row action dialog, and tapping its row deletes the comment. The lambda parameter
     * is named id1 so it does not clash with the moment id the lambda captures.
     */
    public void deleteComment(String id, String commentId) {
        if (PatchProxy.isSupport(new Object[]{id, commentId}, this, changeQuickRedirect, false, 5905, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{id, commentId}, this, changeQuickRedirect, false, 5905, new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        ArrayList<ListHandleBean> list = new ArrayList<>();
        ListHandleBean handle = new ListHandleBean(LanguageUtils.getString(R.string.momentsActivity_del_comment), 1);
        list.add(handle);
        ListHandleDialog dialog = new ListHandleDialog(MomentsActivity.this, list, (parent, view, position, id1) -> {
            mVm.deleteComment(id, commentId);
        });
        dialog.show();
    }

    /**
     * Comment changes redraw the whole list rather than a single item.
     */
    @Override
    public void refreshComment() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 5906, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{}, this, changeQuickRedirect, false, 5906, new Class[0], Void.TYPE);
            return;
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Thumb changes also redraw the whole list.
     */
    @Override
    public void refreshThumb() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 5907, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{}, this, changeQuickRedirect, false, 5907, new Class[0], Void.TYPE);
            return;
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onHint(String msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, 5908, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{msg}, this, changeQuickRedirect, false, 5908, new Class[]{String.class}, Void.TYPE);
            return;
        }
        ToastUtils.toast(msg);
    }

    /**
     * Only forwards the key to mVm.removeMoment; nothing here redraws the list.
     */
    @Override
    public void deleteMoment(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false, 5909, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{key}, this, changeQuickRedirect, false, 5909, new Class[]{String.class}, Void.TYPE);
            return;
        }
        mVm.removeMoment(key);
    }

    /**
     * With no clicked view to anchor on, the list view is passed instead. That is enough, because
     * the popup is placed at the bottom of the window.
     */
    @Override
    public void askReply(String momentId, String userId) {
        if (PatchProxy.isSupport(new Object[]{momentId, userId}, this, changeQuickRedirect, false, 5910, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{momentId, userId}, this, changeQuickRedirect, false, 5910, new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        replyComment(findViewById(R.id.activity_moments_list), momentId, userId);
    }

    /**
     * Goes through the same one-row dialog as deleteComment.
     */
    @Override
    public void askDelete(String momentId, String commentId) {
        if (PatchProxy.isSupport(new Object[]{momentId, commentId}, this, changeQuickRedirect, false, 5911, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{momentId, commentId}, this, changeQuickRedirect, false, 5911, new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        deleteComment(momentId, commentId);
    }

    /**
     * userId is passed as given, unlike the child-click path, which first converts the view tag
     * through JidFactory.
     */
    @Override
    public void toUserActivity(String userId) {
        if (PatchProxy.isSupport(new Object[]{userId}, this, changeQuickRedirect, false, 5912, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{userId}, this, changeQuickRedirect, false, 5912, new Class[]{String.class}, Void.TYPE);
            return;
        }
        UserInfoActivity.start(this, userId);
    }

    /**
     * A moment is deleted only after confirmation. The trailing callback given to TipDialog is
     * what calls mVm.deleteMoment.
     */
    @Override
    public void askDeleteMoment(String momentId) {
        if (PatchProxy.isSupport(new Object[]{momentId}, this, changeQuickRedirect, false, 5913, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{momentId}, this, changeQuickRedirect, false, 5913, new Class[]{String.class}, Void.TYPE);
            return;
        }
        TipDialog.show(this,
                LanguageUtils.getString(R.string.momentsActivity_dialog_title),
                LanguageUtils.getString(R.string.momentsActivity_dialog_message),
                LanguageUtils.getString(R.string.momentsActivity_dialog_negat),
                LanguageUtils.getString(R.string.momentsActivity_dialog_posti),
                false, () -> mVm.deleteMoment(momentId));
    }

    @Override
    public void refreshBackground(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, 5914, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{url}, this, changeQuickRedirect, false, 5914, new Class[]{String.class}, Void.TYPE);
            return;
        }
        ImgBindingAdapter.loadMomentBg(mBackgroundImg, url);
    }

    /**
     * Cancels pending view-model requests before the base class handles the back dialog, and
     * returns the base result unchanged.
     */
    @Override
    public boolean backDialog() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 5915, new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 5915, new Class[0], Boolean.TYPE);
        }
        mVm.cancelRequest();
        return super.backDialog();
    }
}
