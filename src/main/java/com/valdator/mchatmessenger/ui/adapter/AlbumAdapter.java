/*
 * Pages through album images for the AlbumModel list. A PhotoView is built ahead of time for each
 * item, and views and items share the same index. instantiateItem attaches the view for a page and
 * loads the original image when that view is not yet in a parent, while destroyItem only detaches
 * it. A long press opens a dialog to save the image, scan it for a QR code or forward its message.
 * GIF saving downloads the original through Glide on an AsyncManager task and posts the results
 * back through a main-thread Handler.
 */
package com.valdator.mchatmessenger.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.blankj.utilcode.util.PermissionUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.ListHandleBean;
import com.valdator.mchatmessenger.dialog.ListHandleDialog;
import com.valdator.mchatmessenger.dialog.LoadingDialog;
import com.valdator.mchatmessenger.model.AlbumModel;
import com.valdator.mchatmessenger.model.MessageModel;
import com.valdator.mchatmessenger.model.sql.MessageSql;
import com.valdator.mchatmessenger.mvvm.ImgBindingAdapter;
import com.valdator.mchatmessenger.photoview.PhotoView;
import com.valdator.mchatmessenger.pool.AsyncManager;
import com.valdator.mchatmessenger.ui.activity.ForwardActivity;
import com.valdator.mchatmessenger.util.ImageSaveUtils;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.PathUtils;
import com.valdator.mchatmessenger.util.QqcodeUtil;
import com.valdator.mchatmessenger.util.ToastUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AlbumAdapter extends PagerAdapter {
    private static final String TAG = "AlbumAdapter";
    /**
     * Held by reference; initViews relies on index i here matching view i in mViews.
     */
    private List<AlbumModel> mData;
    private Context mContext;
    private View.OnClickListener mListener;
    /**
     * Holds one prebuilt page view per data item, in the same order.
     */
    private ArrayList<View> mViews = new ArrayList<>();
    private ImageView.ScaleType mCurrentScaleType;
    /**
     * Bound to the main looper so background work in saveGifFile can dismiss dialogs and show
     * toasts on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());


    public AlbumAdapter(List<AlbumModel> data, Context mContext, View.OnClickListener mListener) {
        this.mData = data;
        this.mContext = mContext;
        this.mListener = mListener;
        initViews();
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        initViews();
    }

    private void initViews() {
        mViews.clear();
        int size = mData.size();
        for (int a = 0; a < size; a++) {
            mViews.add(createView(a));
        }
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return mData != null && mData.size() != 0 ? mData.size() : 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Each page's key object is its view, as instantiateItem returns.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Prebuilt views exist unless the data was empty at the last rebuild or clearData emptied
        // them.
        if (mViews != null && mViews.size() != 0) {
            PhotoView view = (PhotoView) mViews.get(position);
            // A view without a parent is not shown yet, so the original image is loaded only then,
            // by message id.
            if (view != null && view.getParent() == null) {
                MessageModel msg = mData.get(position).getMsg();
                Log.e("dym", "thumbnail:" + msg.getThumbnail() + " orig:" + msg.getOriginalUrl());
                ImgBindingAdapter.loadMsgOriginal(view, msg.getId());
            }
            container.addView(view);
            return view;
        } else {
            // This fallback page is a blank PhotoView with no image or listeners.
            PhotoView view = new PhotoView(mContext);
            view.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            container.addView(view);
            return view;
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The page object itself is removed. Its view stays in mViews to be reused.
        container.removeView((View) object);
    }

    private View createView(int position) {
        PhotoView view = new PhotoView(mContext);
        // WRAP_CONTENT height together with setAdjustViewBounds lets the view take the image's
        // aspect ratio.
        view.setLayoutParams(
                new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The caller's click listener is shared by every page.
        view.setOnClickListener(mListener);
        view.setAdjustViewBounds(true);
        view.setLongClickable(true);
        view.setClickable(true);
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Entries in order: save image, save QR code, share to friend; the callback below
                // treats type 0 as save, 1 as QR scan and 2 as forward.
                ArrayList<ListHandleBean> fileList = new ArrayList<>();
                fileList.add(new ListHandleBean(LanguageUtils.getString(R.string.save_image), 1));
                fileList.add(new ListHandleBean(LanguageUtils.getString(R.string.save_qrcord), 2));
                fileList.add(new ListHandleBean(LanguageUtils.getString(R.string.share_to_friend), 3));
                // The dialog needs a live Activity; otherwise false is returned and the long press
                // is not consumed.
                if(mContext != null && mContext instanceof Activity && !((Activity) mContext).isFinishing() && !((Activity) mContext).isDestroyed()) {
                    ListHandleDialog dialog = new ListHandleDialog(mContext, fileList, (holder, view1, type, data1) -> {
                        if (type == 0) {
                            // From API 33 (TIRAMISU) the image is saved without a permission
                            // request; on older versions the STORAGE group is requested first.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                // GIFs are saved from the original file, since the drawable on
                                // screen is a GifDrawable and not a bitmap.
                                if (((ImageView) v).getDrawable() instanceof GifDrawable) {
                                    saveGifFile(position);
                                } else {
                                    try {
                                        // The cast sits inside the try, so a drawable of another
                                        // type ends in the failure toast.
                                        BitmapDrawable bitmapDrawable = (BitmapDrawable) ((ImageView) v).getDrawable();
                                        Calendar calendar = Calendar.getInstance();
                                        // The title is "IMG_" followed by the Date text of the
                                        // current time.
                                        String name = "IMG_" + calendar.getTime();
                                        MediaStore.Images.Media.insertImage(mContext.getContentResolver(), bitmapDrawable.getBitmap(), name, "description");
                                        ToastUtils.toast(LanguageUtils.getString(R.string.toastUtils_save_suc));
                                    } catch (Exception e) {
                                        ToastUtils.toast(LanguageUtils.getString(R.string.toastUtils_save_failed));
                                    }

                                }

                            } else {
                                // After the permission is granted, a drawable that is neither a
                                // GifDrawable nor a BitmapDrawable is skipped without a toast.
                                PermissionUtils.permissionGroup("STORAGE").callback(new PermissionUtils.SimpleCallback() {
                                    @Override
                                    public void onGranted() {
                                        if (((ImageView) v).getDrawable() instanceof GifDrawable) {
                                            saveGifFile(position);
                                        } else if (((ImageView) v).getDrawable() instanceof BitmapDrawable) {
                                            BitmapDrawable bitmapDrawable = (BitmapDrawable) ((ImageView) v).getDrawable();
                                            Calendar calendar = Calendar.getInstance();
                                            String name = "IMG_" + calendar.getTime();
                                            MediaStore.Images.Media.insertImage(mContext.getContentResolver(), bitmapDrawable.getBitmap(), name, "description");
                                            ToastUtils.toast(LanguageUtils.getString(R.string.toastUtils_save_suc));
                                        }
                                    }

                                    @Override
                                    public void onDenied() {
                                        ToastUtils.toast(LanguageUtils.getString(R.string.toastUtils_save_failed));
                                    }
                                }).request();
                            }

                        }else if(type == 1){
                            // Reloads the message to get its original; if the message is not
                            // found, orig stays null and null is passed to scanImage.
                            MessageModel messageModel = MessageSql.queryFromId(mData.get(position).getMsgId());
                            String orig = null;
                            if(messageModel != null){
                                orig = messageModel.getOriginal();
                            }
                            QqcodeUtil qqcodeUtil = new QqcodeUtil(mContext);
                            qqcodeUtil.scanImage(orig);
                        }else if(type == 2){
                            // Forwards only this page's message id.
                            ArrayList<Long> mMsgIds = new ArrayList<Long>();
                            mMsgIds.add(mData.get(position).getMsgId());
                            Intent intent = ForwardActivity.createStartIntent(mContext, mMsgIds, (byte) 0);
                            mContext.startActivity(intent);
                        }
                    });
                    dialog.show();
                    return true;
                }else {
                    return false;
                }

            }
        });

        return view;
    }

    private void saveGifFile(int position) {
        // The dialog is shown on the calling thread before the task starts, and the task's posted
        // callbacks dismiss it.
        LoadingDialog dialog = new LoadingDialog(mContext);
        dialog.show();
        AsyncManager.runTask(() -> {
            try {
                MessageModel messageModel = MessageSql.queryFromId(mData.get(position).getMsgId());
                if (messageModel != null) {
                    String original = messageModel.getOriginal();
                    // Blocks until Glide has the file, which is why this runs on an AsyncManager
                    // task and not on the main thread.
                    File gifFile = Glide.with(mContext).asFile().load(original).submit().get();
                    String imageName = PathUtils.createName(true);
                    // The copy goes under the app's image path with a name from
                    // PathUtils.createName(true).
                    File saveFile = new File(PathUtils.getImgPath(imageName));
                    boolean isSuc = ImageSaveUtils.saveGifFile(gifFile.getPath(), saveFile.getPath());
                    // UI work goes back to the main thread; if the copy failed, the dialog closes
                    // with no toast.
                    handler.post(() -> {
                        dialog.dismiss();
                        if (isSuc) {
                            try {
                                // Registers the saved copy with MediaStore before the scan
                                // broadcast below.
                                MediaStore.Images.Media.insertImage(mContext.getContentResolver(), saveFile.getAbsolutePath(), imageName, null);
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                                dialog.dismiss();
                            }
                            notifySystemGallery(mContext, saveFile);
                            ToastUtils.toast(LanguageUtils.getString(R.string.toastUtils_save_suc));
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure, such as a failed Glide download, only closes the dialog.
                handler.post(() -> dialog.dismiss());
            }
        });
    }

    /**
     * Scans the file, then broadcasts ACTION_MEDIA_SCANNER_SCAN_FILE with the Uri the scan
     * returned.
     */
    private void notifySystemGallery(Context context, File photoFile) {
        MediaScannerConnection.scanFile(context, new String[]{photoFile.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
            @Override
            public void onScanCompleted(String path, Uri uri) {
                Intent mediaScannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                mediaScannerIntent.setData(uri);
                context.sendBroadcast(mediaScannerIntent);
            }
        });
    }

    /**
     * Drops only the prebuilt views; mData is kept, so instantiateItem gives blank pages until
     * notifyDataSetChanged rebuilds the views.
     */
    public void clearData() {
        mViews.clear();
    }
}
