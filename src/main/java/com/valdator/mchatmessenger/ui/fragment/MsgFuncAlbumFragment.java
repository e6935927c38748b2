/*
 * Shows a one-row horizontal strip of recent media and sends what the user picks to the hosting
 * ChatActivity, either through sendLocalVideo for a single video or through sendDragAlbum for
 * anything else. The strip's data comes from an activity-scoped AlbumItemVm, and the selection is
 * kept in mCheckList, which the fragment hands to the adapter and then mutates in place. Items can
 * be chosen in four ways: by ticking checkboxes and pressing send, by dragging an item after a
 * vertical swipe, through the image preview screen, or through the full gallery picker. Results
 * from the preview and the gallery come back through onActivityResult. The nested GifSizeFilter
 * and Glide4Engine are a Matisse filter and a Matisse image loader.
 */
package com.valdator.mchatmessenger.ui.fragment;

import android.app.Activity;
import androidx.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;

import com.teltano.bxlib.annotation.LayoutId;
import com.teltano.bxlib.log.BLog;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.ui.BaseApp;
import com.valdator.mchatmessenger.ui.activity.TakePhotoPickerActivity;
import com.valdator.mchatmessenger.ui.activity.ChatActivity;
import com.valdator.mchatmessenger.ui.adapter.RecentAlbumAdapter;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.ToastUtil;
import com.valdator.mchatmessenger.util.ToastUtils;
import com.valdator.mchatmessenger.vm.AlbumItemVm;
import com.valdator.mchatmessenger.widget.MoveCallBack;
import com.valdator.mchatmessenger.widget.OnRecyclerItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.utils.PathUtils;
import com.zhihu.matisse.internal.utils.PhotoMetadataUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@LayoutId(R.layout.fragment_msg_func_album)
public class MsgFuncAlbumFragment extends BaseFragment {
    /**
     * Request code for the image preview screen, so its result can be told apart from
     * PictureConfig.CHOOSE_REQUEST in onActivityResult.
     */
    private static final int ALBUM_REQ = 1008;
    private RecentAlbumAdapter mAdapter;
    private TextView mSendBtn;
    /**
     * The fragment mutates this list in place and never reassigns it. Its order gives each checked
     * item's number, counting from 1.
     */
    private ArrayList<LocalMedia> mCheckList = new ArrayList<>();
    private AlbumItemVm mVm;
    private ItemTouchHelper itemTouchHelper;
    /**
     * Adapter position of the item whose drag was started by a vertical swipe; -1 until the first
     * such swipe.
     */
    private int selectPos = -1;

    /**
     * -1 while nothing is checked, otherwise the mime type of the first checked item; clickItem
     * refuses items of any other type.
     */
    private int mSelectType = -1;
    /**
     * Y of the last ACTION_DOWN, so later moves can be measured against it.
     */
    private float startY;

    @Override
    public void init(Bundle savedInstanceState, View view) {
        super.init(savedInstanceState, view);
        RecyclerView albumView = view.findViewById(R.id.msg_func_album);
        FragmentActivity activity = getActivity();
        // Starts with no data; the view-model observer below fills it.
        mAdapter = new RecentAlbumAdapter(getActivity(), null);
        // RecyclerView refuses setHasStableIds once the adapter has observers, so this must come
        // before setAdapter.
        mAdapter.setHasStableIds(true);
        // Zero change duration makes check-state redraws after notifyDataSetChanged appear at once
        // instead of cross-fading.
        albumView.getItemAnimator().setChangeDuration(0);

        mAdapter.setCheckList(mCheckList);
        mAdapter.setChildClickListener((parentView, childView, position) -> {
            switch (childView.getId()) {
                case R.id.checkbox:
                    clickItem(mAdapter.getItemData(position));
                    break;
                case R.id.imageView:
                    // The preview gets only image paths, so the tapped index is converted by
                    // counting the images before it. Example: data [img, video, img, img] tapped
                    // at 3 gives subList(0,3) with 2 images, so currentPosition is 2, which is
                    // that image's index in the filtered list.
                    Intent intent = new BGAPhotoPickerPreviewActivity.IntentBuilder(getActivity())
                            .previewPhotos(previewConvert(mAdapter.getData()))
                            .selectedPhotos(previewConvert(mCheckList))
                            .maxChooseCount(9)
                            .currentPosition(previewConvert(mAdapter.getData().subList(0, position)).size())
                            .isFromTakePhoto(false)
                            .build();
                    startActivityForResult(intent, ALBUM_REQ);
                    break;
            }
        });

        // One span laid out horizontally gives a single scrolling row.
        albumView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        albumView.setAdapter(mAdapter);

        MoveCallBack myCallBack = new MoveCallBack(mAdapter);
        // The callback needs the helper that wraps it, so the helper is built from the callback
        // first and then handed back to it.
        itemTouchHelper = new ItemTouchHelper(myCallBack);
        itemTouchHelper.attachToRecyclerView(albumView);
        myCallBack.setItemTouchHelper(itemTouchHelper);

        // a vertical swipe over an item starts dragging it
        albumView.addOnItemTouchListener(new OnRecyclerItemClickListener(albumView) {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                if (e.getAction() == MotionEvent.ACTION_DOWN) {
                    startY = e.getY();
                } else if (e.getAction() == MotionEvent.ACTION_MOVE && Math.abs(startY - e.getY()) > 100) {
                    View childView = rv.findChildViewUnder(e.getX(), e.getY());
                    if (childView != null) {
                        RecyclerView.ViewHolder vh = rv.getChildViewHolder(childView);
                        selectPos = vh.getAdapterPosition();
                        itemTouchHelper.startDrag(vh);
                    }
                }
                return false;
            }

            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
            }
        });

        // sends the dragged item once the drag ends
        myCallBack.setDragListener(new MoveCallBack.DragListener() {
            @Override
            public void deleteState(boolean delete) {
            }

            @Override
            public void dragState(boolean start) {
            }

            // Runs when the drag ends, and sends only the single item at selectPos; nothing is
            // sent until a vertical swipe has set selectPos.
            @Override
            public void clearView(int position) {
                if (selectPos >= 0) {
                    List<LocalMedia> localMedia = new ArrayList<>();
                    localMedia.add(mAdapter.getItemData(selectPos));
                    setAlbum(localMedia);
                }
            }
        });

        // Scoping the view model to the activity lets it be shared with the activity's other
        // users. The observer is tied to this fragment's lifecycle.
        mVm = ViewModelProviders.of(activity).get(AlbumItemVm.class);
        mVm.getAlbum().observe(this, list -> {
            mAdapter.setData(list);
            mAdapter.notifyDataSetChanged();
        });

        mSendBtn = view.findViewById(R.id.msg_func_send_photo);
        // Must follow the findViewById above, because refreshSendBtn writes to mSendBtn.
        refreshSendBtn();

        // Clicks on these two views are handled in onViewClick.
        setViewClickListener(R.id.msg_func_send_photo);
        setViewClickListener(R.id.msg_func_open_album);
    }

    /**
     * Keeps the paths of image items only, in their original order; an empty or all-video list
     * gives an empty result.
     */
    private ArrayList<String> previewConvert(@NonNull List<LocalMedia> datas) {
        int size = datas.size();
        ArrayList<String> data = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            if (datas.get(i).getMimeType() == PictureConfig.TYPE_IMAGE) {
                data.add(datas.get(i).getPath());
            }
        }
        return data;
    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.msg_func_open_album:
                // Opens the full gallery for any media type, with up to 9 picks and no camera
                // entry. The result arrives with PictureConfig.CHOOSE_REQUEST.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofAll())
                        .theme(R.style.picture_QQ_style)
                        .imageSpanCount(4)
                        .maxSelectNum(9)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .previewVideo(true)
                        .enablePreviewAudio(true)
                        .isCamera(false)
                        .openClickSound(false)
                        .videoQuality(1)
                        .videoMaxSecond(50)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.msg_func_send_photo:
                ChatActivity activity = (ChatActivity) getActivity();
                // Copied first, because mCheckList is cleared below once the send has been handed
                // off.
                List<LocalMedia> temp = new ArrayList<>(mCheckList);
                setAlbum(temp);
                for (int i = 0, size = mCheckList.size(); i < size; i++) {
                    LocalMedia media = mCheckList.get(i);
                    media.setChecked(false);
                    media.setChecked(false);
                }
                mAdapter.notifyDataSetChanged();
                // Resetting the type, the list and the button returns the strip to its
                // nothing-chosen state.
                mSelectType = -1;
                mCheckList.clear();
                refreshSendBtn();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no intent carries no selection and is ignored.
        if (data == null) {
            return;
        }
        List<LocalMedia> selectList;
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                // Reads the Matisse result from the intent and then the PictureSelector result.
                // Each one that is non-empty is passed to setAlbum.
                List<Uri> mSelected = Matisse.obtainResult(data);
                if (mSelected != null && mSelected.size() > 0) {
                    selectList = new ArrayList<>();
                    for (Uri uri : mSelected) {
                        LocalMedia localMedia = new LocalMedia();
                        // Resolves the content Uri to a file path; only the path is set on these
                        // LocalMedia objects.
                        String path = PathUtils.getPath(getActivity(), uri);
                        BLog.d("aa", "path:" + path);
                        localMedia.setPath(path);
                        selectList.add(localMedia);
                    }
                    setAlbum(selectList);
                }
                selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList != null && !selectList.isEmpty()) {
                    setAlbum(selectList);
                }
                break;
            case ALBUM_REQ:
                // Returned paths become image entries numbered in the order they were returned.
                ArrayList<String> photos = TakePhotoPickerActivity.getSelectedPhotos(data);
                if (photos.size() > 0) {
                    selectList = new ArrayList<>();
                    for (int i = 0; i < photos.size(); i++) {
                        LocalMedia media = new LocalMedia();
                        media.setPath(photos.get(i));
                        media.setNum(i + 1);
                        media.setMimeType(PictureConfig.TYPE_IMAGE);
                        selectList.add(media);
                    }
                    // RESULT_OK sends the chosen photos. Any other result closes the preview
                    // without sending, and the preview's selection is copied back onto the strip.
                    if (resultCode == Activity.RESULT_OK) {
                        setAlbum(selectList);
                    } else {
                        for (LocalMedia checked : mCheckList) {
                            checked.setChecked(false);
                        }
                        mCheckList.clear();
                        for (LocalMedia media : selectList) {
                            // Matches by path against the strip's items; paths with no match are
                            // skipped. Example: returned [b, a] while the strip holds a and b, so
                            // b gets number 1 and a gets number 2.
                            for (LocalMedia item : mAdapter.getData()) {
                                if (item.getPath() != null && item.getPath().equals(media.getPath())) {
                                    item.setChecked(true);
                                    item.setNum(mCheckList.size() + 1);
                                    mCheckList.add(item);
                                    break;
                                }
                            }
                        }
                        // The preview lists only images, so a non-empty synced selection is of
                        // image type.
                        mSelectType = mCheckList.isEmpty() ? -1 : PictureConfig.TYPE_IMAGE;
                        refreshSendBtn();
                        mAdapter.notifyDataSetChanged();
                    }
                }
                break;
        }
    }

    /**
     * Disabled with a plain label when nothing is chosen, otherwise a count such as "Send(3)"
     * built from the bracket strings.
     */
    private void refreshSendBtn() {
        if (mCheckList.size() == 0) {
            mSendBtn.setEnabled(false);
            mSendBtn.setText(R.string.send);
        } else {
            mSendBtn.setEnabled(true);
            mSendBtn.setText(getString(R.string.send) + getString(R.string.left_brackets) + mCheckList.size() + getString(R.string.right_brackets));
        }
    }

    /**
     * A null list shows an error toast. A single item counts as video if its mime type is
     * TYPE_VIDEO or its picture type contains "video", and then goes to sendLocalVideo. Every
     * other list, including several videos, goes to sendDragAlbum with false.
     */
    private void setAlbum(List<LocalMedia> selectList) {
        if (selectList == null) {
            ToastUtil.showLong(BaseApp.getInstance(),
                    LanguageUtils.getString(R.string.toastUtils_error_file));
        } else {
            if (selectList.size() == 1 && (selectList.get(0).getMimeType() == PictureConfig.TYPE_VIDEO
                    || (selectList.get(0).getPictureType().contains("video")))) {
                ((ChatActivity) getActivity()).sendLocalVideo(selectList.get(0));
            } else {
                ((ChatActivity) getActivity()).sendDragAlbum(selectList, false);
            }

        }
    }

    /**
     * Toggles one item, matched by LocalMedia.equals. Once a video is checked the type is video,
     * so a second video gets the send-video toast and an image gets the mixing toast. Images are
     * capped at six. Unchecking renumbers the rest: [A1,B2,C3] minus B gives [A1,C2].
     */
    private void clickItem(@NonNull LocalMedia model) {
        int checkIndex = mCheckList.indexOf(model);
        if (checkIndex < 0) {
            if (mSelectType == -1 || mSelectType == model.getMimeType()) {
                if (mSelectType == PictureConfig.TYPE_VIDEO) {
                    ToastUtils.toast(getString(R.string.toastUtils_send_video));
                } else if (mCheckList.size() == 6) {
                    ToastUtils.toast(getString(R.string.toastUtils_choose_six_image));
                } else {
                    mSelectType = model.getMimeType();
                    model.setChecked(true);
                    model.setNum(mCheckList.size() + 1);
                    mCheckList.add(model);
                }
            } else {
                ToastUtils.toast(getString(R.string.toastUtils_choose_video_picture));
            }
        } else {
            mCheckList.remove(checkIndex);
            int size = mCheckList.size();
            if (size == 0) {
                mSelectType = -1;
            } else {
                for (int i = 0; i < size; i++) {
                    mCheckList.get(i).setNum(i + 1);
                }
            }
        }
        refreshSendBtn();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Matisse filter for GIFs that rejects one narrower than mMinWidth, shorter than mMinHeight,
     * or larger than mMaxSize bytes. It returns a dialog-type cause on rejection and null
     * otherwise.
     */
    class GifSizeFilter extends Filter {
        private int mMinWidth;
        private int mMinHeight;
        private int mMaxSize;

        GifSizeFilter(int minWidth, int minHeight, int maxSizeInBytes) {
            mMinWidth = minWidth;
            mMinHeight = minHeight;
            mMaxSize = maxSizeInBytes;
        }

        @NonNull
        @Override
        public Set<MimeType> constraintTypes() {
            // An anonymous HashSet subclass whose initializer block adds the single GIF type, so
            // this filter applies to GIFs only.
            return new HashSet<MimeType>() {
                {
                    add(MimeType.GIF);
                }
            };
        }

        @Override
        public IncapableCause filter(Context context, Item item) {
            // Items outside constraintTypes skip the check and are accepted.
            if (!needFiltering(context, item)) {
                return null;
            }

            // Reads the decoded bounds through the content resolver, so the width and height
            // checks use real pixel sizes.
            Point size = PhotoMetadataUtils.getBitmapBound(context.getContentResolver(), item.getContentUri());
            if (size.x < mMinWidth || size.y < mMinHeight || item.size > mMaxSize) {
                // The message is formatted with the minimum width and the byte limit converted to
                // megabytes.
                return new IncapableCause(IncapableCause.DIALOG, context.getString(R.string.error_gif, mMinWidth, String.valueOf(PhotoMetadataUtils.getSizeInMB(mMaxSize))));
            }
            return null;
        }
    }

    /**
     * Glide-backed Matisse image loader. Thumbnails are static bitmaps center-cropped to a
     * resize-by-resize square, and full images fit inside resizeX by resizeY at high priority.
     */
    class Glide4Engine implements ImageEngine {

        @Override
        public void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
            Glide.with(context)
                    .asBitmap()
                    .load(uri)
                    .apply(new RequestOptions()
                            .override(resize, resize)
                            .placeholder(placeholder)
                            .centerCrop())
                    .into(imageView);
        }

        @Override
        public void loadGifThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
            Glide.with(context)
                    .asBitmap()
                    .load(uri)
                    .apply(new RequestOptions()
                            .override(resize, resize)
                            .placeholder(placeholder)
                            .centerCrop())
                    .into(imageView);
        }

        @Override
        public void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
            Glide.with(context)
                    .load(uri)
                    .apply(new RequestOptions()
                            .override(resizeX, resizeY)
                            .priority(Priority.HIGH)
                            .fitCenter())
                    .into(imageView);
        }

        @Override
        public void loadGifImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
            // asGif keeps the full-size GIF animated, unlike its thumbnail.
            Glide.with(context)
                    .asGif()
                    .load(uri)
                    .apply(new RequestOptions()
                            .override(resizeX, resizeY)
                            .priority(Priority.HIGH)
                            .fitCenter())
                    .into(imageView);
        }

        @Override
        public boolean supportAnimatedGif() {
            return true;
        }
    }
}
