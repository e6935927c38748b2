/*
 * Pages through album images in a ViewPager, one zoomable PhotoView per album entry. initViews
 * builds every page view up front, in the constructor and again on each notifyDataSetChanged, and
 * instantiateItem reuses those views by position, loading the entry message's original image when
 * a view is not yet attached. A long press opens a dialog to save the image or scan it for a QR
 * code. Saving a GIF downloads the original on a background task, then switches back to the main
 * thread through the handler to store it and notify the media scanner.
 */
package com.galvatra.mliao.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.galvatra.mliao.R;
import com.galvatra.mliao.bean.ListHandleBean;
import com.galvatra.mliao.dialog.ListHandleDialog;
import com.galvatra.mliao.dialog.LoadingDialog;
import com.galvatra.mliao.model.AlbumModel;
import com.galvatra.mliao.model.MessageModel;
import com.galvatra.mliao.model.sql.MessageSql;
import com.galvatra.mliao.mvvm.ImgBindingAdapter;
import com.galvatra.mliao.pool.AsyncManager;
import com.galvatra.mliao.util.ImageSaveUtils;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.util.PathUtils;
import com.galvatra.mliao.util.QqcodeUtil;
import com.galvatra.mliao.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.FutureTarget;
import com.github.chrisbanes.photoview.PhotoView;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * 相册顶部viewpager适配器
 */
public class AlbumAdapter extends PagerAdapter {
    private static final String TAG = "AlbumAdapter";
    private List<AlbumModel> mData;
    /**
     * Prebuilt page views indexed like mData; initViews rebuilds the whole list, so it must run
     * again whenever mData changes size or order.
     */
    private ArrayList<View> mViews = new ArrayList<>();
    private Context mContext;
    private View.OnClickListener mListener;
    private ImageView.ScaleType mCurrentScaleType;
    /**
     * Bound to the main looper so the background task in saveGifFile can dismiss the dialog and
     * show toasts.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * mData must be non-null here, because initViews reads its size at once; the listener becomes
     * each page's click handler.
     */
    public AlbumAdapter(List<AlbumModel> data, Context context, @NonNull View.OnClickListener listener) {
        mData = data;
        mContext = context;
        mListener = listener;
        initViews();
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // Every page view is rebuilt from the current mData, discarding the old views and any
        // images already loaded into them.
        initViews();
    }

    private void initViews() {
        mViews.clear();
        int size = mData.size();
        for (int i = 0; i < size; i++) {
            mViews.add(createView(i));
        }
    }

    @Override
    public int getCount() {
        // A null or empty list yields zero pages.
        if (mData == null || mData.size() == 0) {
            return 0;
        }
        return mData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView photoView;
        // When there are no prebuilt views, a blank PhotoView with no image or listeners is added.
        if (mViews == null || mViews.size() == 0) {
            photoView = new PhotoView(mContext);
            container.addView(photoView);
        } else {
            photoView = (PhotoView) mViews.get(position);
            // The original is loaded only while the prebuilt view has no parent, that is, on first
            // use or after destroyItem detached it, so it reloads each time the page comes back.
            if (photoView != null && photoView.getParent() == null) {
                MessageModel messageModel = mData.get(position).getMsg();
                Log.e("dym", "thumbnail:" + messageModel.getThumbnail() + " orig:" + messageModel.getOriginalUrl());
                // The load is keyed by the message id, not by the URLs logged above.
                ImgBindingAdapter.loadMsgOriginal(photoView, messageModel.getId());
            }
            container.addView(photoView);
        }
        return photoView;
    }

    public void setScaleType(ImageView.ScaleType ivScaleType) {
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View v = (View) object;
        // This only detaches the view; it stays in mViews so instantiateItem can reuse it.
        container.removeView(v);
    }

    /**
     * The position is captured by the long-press handler, so the views must be rebuilt after the
     * list changes to keep each one pointing at the right entry.
     */
    private View createView(final int position) {
        PhotoView img = new PhotoView(mContext);
        img.setOnClickListener(mListener);
        img.setLongClickable(true);
        img.setClickable(true);
        img.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(final View v) {
                ArrayList<ListHandleBean> data = new ArrayList<>();
                // The dialog rows are indexed from 0, and onItemClick branches on that row index,
                // not on the values 1 and 2 passed here.
                data.add(new ListHandleBean(LanguageUtils.getString(R.string.save_image), 1));
                data.add(new ListHandleBean(LanguageUtils.getString(R.string.save_qrcord), 2));
                // The dialog needs a live Activity; otherwise returning false leaves the long
                // press unconsumed.
                if (mContext == null || !(mContext instanceof Activity) || ((Activity) mContext).isFinishing()
                        || ((Activity) mContext).isDestroyed()) {
                    return false;
                }
                ListHandleDialog listHandleDialog = new ListHandleDialog(mContext, data, new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                        if (pos == 0) {
                            // A GIF is saved from the downloaded file to keep its frames. A
                            // BitmapDrawable is saved as one still image; any other drawable, or
                            // none, is skipped.
                            if (((ImageView) v).getDrawable() instanceof GifDrawable) {
                                saveGifFile(position);
                            } else if (((ImageView) v).getDrawable() instanceof BitmapDrawable) {
                                BitmapDrawable bmpDraw = (BitmapDrawable) ((ImageView) v).getDrawable();
                                Bitmap bmp = bmpDraw.getBitmap();
                                MediaStore.Images.Media.insertImage(mContext.getContentResolver(), bmp, "title", "description");
                                ToastUtils.toast(LanguageUtils.getString(R.string.toastUtils_save_suc));
                            }
                        } else {
                            String path = null;
                            // The stored message is looked up again to get its original path; if
                            // it is not found, a null path is passed to the QR scanner.
                            MessageModel messageModel = MessageSql.queryFromId(mData.get(position).getMsgId());
                            if (messageModel != null) {
                                path = messageModel.getOriginal();
                            }
                            new QqcodeUtil(mContext).scanImage(path);
                        }
                    }
                });
                listHandleDialog.show();
                return true;
            }
        });
        return img;
    }
    /**
     * Shows a loading dialog, then on a background task fetches the original through Glide as a
     * file and copies it to a new image path. Back on the main thread it inserts the copy into the
     * media store and notifies the gallery. The success, missing-message and exception paths each
     * dismiss the dialog on the main thread.
     */
    private void saveGifFile(int position) {
        LoadingDialog loadingDialog = new LoadingDialog(mContext);
        loadingDialog.show();
        AsyncManager.runTask(new Runnable() {
            @Override
            public void run() {
                try {
                    MessageModel messageModel = MessageSql.queryFromId(mData.get(position).getMsgId());
                    if (messageModel != null) {
                        String path = messageModel.getOriginal();
                        FutureTarget<File> target = Glide.with(mContext)
                                .asFile()
                                .load(path)
                                .submit();
                        // get() blocks until Glide delivers the file, which is why this runs off
                        // the main thread.
                        File cacheFile = target.get();
                        String fileName = PathUtils.createName(true);
                        File destFile = new File(PathUtils.getImgPath(fileName));
                        boolean result = ImageSaveUtils.saveGifFile(cacheFile.getPath(), destFile.getPath());
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                loadingDialog.dismiss();
                                // When the copy fails, the dialog just closes with no toast.
                                if (result) {
                                    try {
                                        // A missing file here is only logged; the gallery
                                        // notification and success toast still run afterwards.
                                        MediaStore.Images.Media.insertImage(mContext.getContentResolver(), destFile.getAbsolutePath(), fileName, null);
                                    } catch (FileNotFoundException e) {
                                        e.printStackTrace();
                                        loadingDialog.dismiss();
                                    }
                                    notifySystemGallery(mContext, destFile);
                                    ToastUtils.toast(LanguageUtils.getString(R.string.toastUtils_save_suc));
                                }
                            }
                        });
                    } else {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                loadingDialog.dismiss();
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            loadingDialog.dismiss();
                        }
                    });
                }
            }
        });
    }

    private void notifySystemGallery(Context context, File file) {
        // From KitKat on, the single file is scanned and a scan broadcast is sent with the
        // returned uri; older releases instead get a media-mounted broadcast for the file's parent
        // folder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            MediaScannerConnection.scanFile(context,
                    new String[]{file.getAbsolutePath()}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {

                        public void onScanCompleted(String path, Uri uri) {
                            final Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            mediaScanIntent.setData(uri);
                            context.sendBroadcast(mediaScanIntent);
                        }
                    });
        } else {
            String relationDir = file.getParent();
            File file1 = new File(relationDir);
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(file1.getAbsoluteFile())));
        }
    }
    /**
     * Clears only the prebuilt views, not mData, so getCount is unchanged and instantiateItem
     * falls back to blank PhotoViews until notifyDataSetChanged rebuilds them.
     */
    public void clearData() {
        mViews.clear();
    }
}
