/*
 * Loads images into views from a local file path when one is known, and otherwise downloads them
 * through the storage client from OssStorageHelper and hands the result to Glide. downloadImage
 * reads its paths from an ImageBean, while downloadMsgImage reads them from the stored
 * MessageModel row and writes the downloaded path or an expired state back to it. Both end in
 * download, which runs the transfer on AsyncTask's thread pool and reports through
 * DownloadListener on that worker thread. The callbacks post back to the view and check that its
 * Activity is still alive before drawing. Whether a late result still belongs to the view is
 * decided by a tag under R.id.item_user_head_id, or for messages by the BOUND_MSG map.
 */
package com.valdator.mchatmessenger.repository;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.alibaba.sdk.android.oss.ServiceException;
import com.blankj.utilcode.util.GsonUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.model.ImageBean;
import com.valdator.mchatmessenger.model.MessageModel;
import com.valdator.mchatmessenger.model.sql.MessageSql;
import com.valdator.mchatmessenger.oss.AbsOssStorage;
import com.valdator.mchatmessenger.oss.exception.MyServerObjectException;
import com.valdator.mchatmessenger.oss.helper.OssStorageHelper;
import com.valdator.mchatmessenger.photoview.PhotoViewEvent;
import com.valdator.mchatmessenger.util.AppUtils;
import com.teltano.bxlib.log.BLog;
import com.tencent.cos.xml.exception.CosXmlServiceException;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;

public class DownloadHelper {

    /**
     * The message each image view was last asked to show, so a download that finishes late is
     * not shown on a view that now shows another message. Only touched on the main thread.
     */
    private static final Map<View, Long> BOUND_MSG = new WeakHashMap<>();

    /**
     * Picks a local path and a remote key from imgBean by fileType. The two thumbnail kinds and
     * HEAD_IMG use the thumbnail fields, and the two original kinds use the original fields. Any
     * other type, such as MSG_FILE_FILE, leaves both empty and ends in the final else, which shows
     * defSrc. A non-empty local path always wins over the remote key.
     */
    public static void downloadImage(View view, ImageBean imgBean, AbsOssStorage.OssFileFrom fileFrom, DownloadFileType fileType,
                                     Drawable defSrc, Drawable loadingSrc, Drawable errorSrc, RequestOptions requestOptions) {
        //Check View type ImageView or ImageButton or other
        if (!(view instanceof ImageView)) {
            // Only ImageView and its subclasses such as ImageButton can take a drawable, so any
            // other view is left untouched, with no placeholder.
            return;
        }
        Context context = view.getContext();
        // If the Activity is already destroyed, no load is started. A context that is not an
        // Activity skips this check.
        if (context != null && context instanceof Activity) {
            Activity activity = (Activity) context;
            if (AppUtils.isDestroy(activity)) {
                return;
            }
        }
        BLog.d("ImgBindingAdapter", GsonUtils.toJson(imgBean));
        String tempLocalPath = "";
        String tempUrl = "";
        if (fileType == DownloadFileType.MSG_FILE_THUMBNAIL || fileType == DownloadFileType.CIRCLE_FRIENDS_THUMBNAIL || fileType == DownloadFileType.HEAD_IMG) { //Thumbnails
            tempLocalPath = imgBean.getThumbnail();
            tempUrl = imgBean.getThumbUrl();
        } else if (fileType == DownloadFileType.MSG_FILE_ORIGINAL || fileType == DownloadFileType.CIRCLE_FRIENDS_ORIGINAL) { //Original image
            tempLocalPath = imgBean.getOriginal();
            tempUrl = imgBean.getOriginalUrl();
        }
        if (!TextUtils.isEmpty(tempLocalPath)) {
            //Load local pictures
            String localPath = tempLocalPath;
            // The custom target sets the drawable only when the view has no tag under
            // R.id.item_user_head_id or the tag equals this path. For example, a recycled view now
            // tagged "/b.jpg" ignores a late result for "/a.jpg".
            Glide.with(view)
                    .load(tempLocalPath)
                    .apply(requestOptions)
                    .into(new ImageViewTarget<Drawable>(((ImageView) view)) {
                        @Override
                        protected void setResource(@Nullable Drawable resource) {
                            Object tag = view.getTag(R.id.item_user_head_id);
                            if (tag == null || localPath.equals(view.getTag(R.id.item_user_head_id))) {
                                view.setImageDrawable(resource);
                            }
                        }
                    });
        } else if (!TextUtils.isEmpty(tempUrl)) {
            //Load after downloading picture from server address
            if ((fileType == DownloadFileType.MSG_FILE_ORIGINAL || fileType == DownloadFileType.CIRCLE_FRIENDS_ORIGINAL)
                    && !TextUtils.isEmpty(imgBean.getThumbnail())) {
                // For an original image whose thumbnail is already on disk, the thumbnail is shown
                // at once while the original downloads. This check compares the tag against the
                // thumbnail path, not the remote key.
                String tempThumb = imgBean.getThumbnail();
                //Load local pictures
                Glide.with(view)
                        .load(tempThumb)
                        .apply(requestOptions)
                        .into(new ImageViewTarget<Drawable>(((ImageView) view)) {
                            @Override
                            protected void setResource(@Nullable Drawable resource) {
                                Object tag = view.getTag(R.id.item_user_head_id);
                                if (tag == null || tempThumb.equals(view.getTag(R.id.item_user_head_id))) {
                                    view.setImageDrawable(resource);
                                }
                            }
                        });
            }
            // tempUrl is reassigned above, so it is not effectively final; it is copied here so
            // the callbacks can compare the view's tag against the key they were started for.
            String url = tempUrl;
            // No AES key or file name is known for these images, so nulls go into download's
            // headers, and the content type is fixed to image/jpeg.
            download(tempUrl, null, null, fileFrom, "image/jpeg", new DownloadListener() {
                @Override
                public void downloadSucceed(String localPath) {
                    // downloadSucceed arrives on the executor thread, so the work is posted to the
                    // view before touching it. The Activity checks are repeated because the
                    // Activity may have closed during the transfer.
                    view.post(() -> {
                        if (view.getContext() instanceof Activity) {
                            Activity activity1 = (Activity) view.getContext();
                            if (activity1 != null && !activity1.isFinishing() && !activity1.isDestroyed()) {
                                // An empty result shows defSrc, but only while the view still
                                // belongs to this remote key.
                                if (TextUtils.isEmpty(localPath)) {
                                    Object tag = view.getTag(R.id.item_user_head_id);
                                    if (tag == null || url.equals(view.getTag(R.id.item_user_head_id))) {
                                        ((ImageView) view).setImageDrawable(defSrc);
                                    }
                                } else {
                                    // The storage client may return either a URL or a local file
                                    // path. A URL goes straight to Glide. A path is loaded only if
                                    // the file exists, and a missing file leaves the view
                                    // unchanged.
                                    if (localPath.startsWith("http://") || localPath.startsWith("https://")) {
                                        //Load network pictures
                                        Glide.with(view)
                                                .load(localPath)
                                                .apply(requestOptions)
                                                .into(new ImageViewTarget<Drawable>(((ImageView) view)) {
                                                    @Override
                                                    protected void setResource(@Nullable Drawable resource) {
                                                        Object tag = view.getTag(R.id.item_user_head_id);
                                                        if (tag == null || url.equals(view.getTag(R.id.item_user_head_id))) {
                                                            view.setImageDrawable(resource);
                                                        }
                                                    }
                                                });
                                    } else {
                                        //Load local pictures
                                        File file = new File(localPath);
                                        if (file.exists()) {
                                            Glide.with(view)
                                                    .load(file)
                                                    .apply(requestOptions)
                                                    .into(new ImageViewTarget<Drawable>(((ImageView) view)) {
                                                        @Override
                                                        protected void setResource(@Nullable Drawable resource) {
                                                            Object tag = view.getTag(R.id.item_user_head_id);
                                                            if (tag == null || url.equals(view.getTag(R.id.item_user_head_id))) {
                                                                view.setImageDrawable(resource);
                                                            }
                                                        }
                                                    });
                                        }
                                    }

                                }
                            }
                        }
                    });
                }

                @Override
                public void downloadError(Exception e) {
                    BLog.i("ImgBindingAdapter", "download error img>>> " + e);
                    // download reports storage-service failures with the message "service" and the
                    // provider exception as the cause. Every other failure goes to the last else
                    // and shows errorSrc.
                    if ("service".equals(e.getMessage())) {
                        Throwable cause = e.getCause();
                        if (cause instanceof MyServerObjectException) {
                            MyServerObjectException ez = (MyServerObjectException) cause;
                            // A missing object (404 from MyServerObjectException) gets errorSrc
                            // when the tag still matches.
                            if ("404".equals(ez.getErrorCode())) {
                                Object tag = view.getTag(R.id.item_user_head_id);
                                if (tag == null || url.equals(view.getTag(R.id.item_user_head_id))) {
                                    downloadImageError(view, errorSrc);
                                }
                            }
                        } else if (cause instanceof ServiceException) {
                            ServiceException ez = (ServiceException) cause;
                            String errorCode = ez.getErrorCode();
                            // An expired token or bad key rebuilds the storage client so the next
                            // download uses fresh credentials. This download is not retried.
                            if ("SecurityTokenExpired".equals(errorCode) || "InvalidAccessKeyId".equals(errorCode)) {
                                try {
                                    OssStorageHelper.getInstance().createOssStorage(); //Regenerate the storage client
                                } catch (InterruptedException ex) {
                                }
                            }
                        } else if (cause instanceof CosXmlServiceException) {
                            CosXmlServiceException ez = (CosXmlServiceException) cause;
                            String errorCode = ez.getErrorCode();
                            // The same rebuild applies to COS errors, where AccessDenied also
                            // counts.
                            if ("AccessDenied".equals(errorCode) || "ExpiredToken".equals(errorCode) || "InvalidAccessKeyId".equals(errorCode)) {
                                try {
                                    OssStorageHelper.getInstance().createOssStorage(); //Regenerate the storage client
                                } catch (InterruptedException ex) {
                                }
                            }
                        }
                        // After any provider error the view gets errorSrc, provided it still
                        // belongs to this key.
                        Object tag = view.getTag(R.id.item_user_head_id);
                        if (tag == null || url.equals(view.getTag(R.id.item_user_head_id))) {
                            downloadImageError(view, errorSrc);
                        }
                    } else {
                        Object tag = view.getTag(R.id.item_user_head_id);
                        if (tag == null || url.equals(view.getTag(R.id.item_user_head_id))) {
                            downloadImageError(view, errorSrc);
                        }
                    }
                }

                @Override
                public void onProgress(long p1, long p2) {
                }

                // download calls onCancel when no storage client can be obtained, which leaves
                // whatever the view already shows.
                @Override
                public void onCancel() {
                }
            });
        } else {
            // With neither a local path nor a remote key, defSrc is applied through
            // downloadImageError, so it is posted and set only while the Activity is alive.
            downloadImageError(view, defSrc);
        }
    }


    /**
     * Loads a chat message's image by id. It reads the MessageModel row and prefers the row's
     * local path; otherwise it downloads by the stored key, sending the message's AES key and file
     * name as headers. After a download, the new path is written back to the row so the next bind
     * takes the local branch. A 404 marks the row SEND_EXPIRE, so later binds show errorSrc
     * without making a request. Types other than the two MSG_FILE image kinds select no path and
     * end in defSrc, or errorSrc when the message is expired.
     */
    public static void downloadMsgImage(View view, long msgId, DownloadFileType fileType,
                                        Drawable defSrc, Drawable loadingSrc, Drawable errorSrc, RequestOptions requestOptions) {
        //Check View type ImageView or ImageButton or other
        if (!(view instanceof ImageView)) {
            return;
        }
        Context context = view.getContext();
        if (context != null && context instanceof Activity) {
            Activity activity = (Activity) context;
            if (AppUtils.isDestroy(activity)) {
                return;
            }
        }
        // The message is recorded before any early return. A download still running for an earlier
        // message on this recycled view will then find a different id and not draw.
        BOUND_MSG.put(view, msgId);
        MessageModel model = MessageSql.queryFromId(msgId);
        // If no row exists for this id, defSrc is set synchronously and nothing is requested.
        if (model == null) {
            ((ImageView) view).setImageDrawable(defSrc);
            return;
        }
        BLog.i("REC_IMG", "Img_model>>> " + model.toString());
        String tempLocalPath = "";
        String tempUrl = "";
        if (fileType == DownloadFileType.MSG_FILE_THUMBNAIL) { //Thumbnails
            tempLocalPath = model.getThumbnail();
            tempUrl = model.getThumbUrl();
        } else if (fileType == DownloadFileType.MSG_FILE_ORIGINAL) { //Original image
            tempLocalPath = model.getOriginal();
            tempUrl = model.getOriginalUrl();
        }
        BLog.i("REC_IMG", "Img_type>>> " + fileType + ", local: " + tempLocalPath + ", origin: " + tempUrl);
        // Glide replaces any earlier request on the same ImageView, so the local branch needs no
        // BOUND_MSG check.
        if (!TextUtils.isEmpty(tempLocalPath)) {
            //Load local pictures
            Glide.with(view)
                    .load(tempLocalPath)
                    .apply(requestOptions)
                    .into(((ImageView) view));
        } else {
            // An expired message is never requested again and shows errorSrc at once.
            if (MessageModel.SEND_EXPIRE == model.getSendState()) {
                ((ImageView) view).setImageDrawable(errorSrc);
                return;
            }
            if (!TextUtils.isEmpty(tempUrl)) {
                if (fileType == DownloadFileType.MSG_FILE_ORIGINAL) {
                    // Opening an original posts a PhotoViewEvent with true before the download
                    // starts. Completion and errors each post one with false.
                    EventBus.getDefault().post(new PhotoViewEvent(true, 293));
                }
                download(tempUrl, model.getAesKey(), model.getFileName(), AbsOssStorage.OssFileFrom.MSG_FILE, "image/jpeg", new DownloadListener() {
                    @Override
                    public void downloadSucceed(String localPath) {
                        view.post(() -> {
                            if (view.getContext() instanceof Activity) {
                                Activity activity1 = (Activity) view.getContext();
                                // Besides the Activity checks, the result is drawn only if
                                // BOUND_MSG still maps this view to msgId. For example, if the
                                // view was bound to 7 and rebound to 9 mid-download, the callback
                                // for 7 reads 9 and skips drawing.
                                if (activity1 != null && !activity1.isFinishing() && !activity1.isDestroyed()
                                        && Long.valueOf(msgId).equals(BOUND_MSG.get(view))) {
                                    if (TextUtils.isEmpty(localPath)) {
                                        Glide.with(view)
                                                .load(localPath)
                                                .apply(requestOptions)
                                                .into(((ImageView) view));
                                    } else {
                                        if (localPath.startsWith("http://") || localPath.startsWith("https://")) {
                                            //Load network pictures
                                            Glide.with(view)
                                                    .load(localPath)
                                                    .apply(requestOptions)
                                                    .into(((ImageView) view));
                                        } else {
                                            //Load local pictures
                                            File file = new File(localPath);
                                            if (file.exists()) {
                                                Glide.with(view)
                                                        .load(file)
                                                        .apply(requestOptions)
                                                        .into(((ImageView) view));
                                            }
                                        }

                                    }
                                }
                                // This false event is posted whenever the view's context is an
                                // Activity, even when drawing was skipped because the Activity was
                                // closing or the view was rebound.
                                EventBus.getDefault().post(new PhotoViewEvent(false, 358));
                            }
                        });
                        // This runs on the executor thread outside the posted block, so the row
                        // gets the new path even when the view has moved on to another message.
                        if (fileType == DownloadFileType.MSG_FILE_THUMBNAIL) {
                            model.setThumbnail(localPath);
                        } else if (fileType == DownloadFileType.MSG_FILE_ORIGINAL) {
                            model.setOriginal(localPath);
                        }
                        model.update();
                    }

                    @Override
                    public void downloadError(Exception e) {
                        // Only a 404 marks the row expired and shows errorSrc. Credential errors
                        // rebuild the client and leave the view as it is.
                        if ("service".equals(e.getMessage())) {
                            Throwable cause = e.getCause();
                            if (cause instanceof MyServerObjectException) {
                                MyServerObjectException ez = (MyServerObjectException) cause;
                                if ("404".equals(ez.getErrorCode())) {
                                    model.setSendState(MessageModel.SEND_EXPIRE);
                                    model.update();
                                    downloadImageError(view, errorSrc);
                                }
                            } else if (cause instanceof ServiceException) {
                                ServiceException ez = (ServiceException) cause;
                                String errorCode = ez.getErrorCode();
                                if ("SecurityTokenExpired".equals(errorCode) || "InvalidAccessKeyId".equals(errorCode)) {
                                    try {
                                        OssStorageHelper.getInstance().createOssStorage(); //Regenerate the storage client
                                    } catch (InterruptedException ex) {
                                    }
                                }
                            } else if (cause instanceof CosXmlServiceException) {
                                CosXmlServiceException ez = (CosXmlServiceException) cause;
                                String errorCode = ez.getErrorCode();
                                if ("AccessDenied".equals(errorCode) || "ExpiredToken".equals(errorCode) || "InvalidAccessKeyId".equals(errorCode)) {
                                    try {
                                        OssStorageHelper.getInstance().createOssStorage(); //Regenerate the storage client
                                    } catch (InterruptedException ex) {
                                    }
                                }
                            }
                        } else {
                            // Failures whose message is not "service" show defSrc rather than
                            // errorSrc.
                            downloadImageError(view, defSrc);
                        }
                        EventBus.getDefault().post(new PhotoViewEvent(false, 377));
                    }

                    @Override
                    public void onProgress(long p1, long p2) {
                        // Only originals report progress. The event carries the current and total
                        // sizes passed up from executeDownload, plus msgId.
                        if (fileType == DownloadFileType.MSG_FILE_ORIGINAL) {
                            EventBus.getDefault().post(new PhotoViewEvent(true, 360, p1, p2, msgId));
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
            } else {
                // The row has neither a local path nor a key, so nothing can be loaded.
                BLog.i("REC_IMG", "name>>> " + model.getFileName() + ", local and origin is null!");
                downloadImageError(view, defSrc);
            }
        }
    }

    /**
     * Posts the given drawable to the view. It is set only if the view's context is an Activity
     * that is neither finishing nor destroyed; any other context gets nothing.
     */
    private static void downloadImageError(View view, Drawable errorSrc) {
        view.post(() -> {
            if (view.getContext() instanceof Activity) {
                Activity activity1 = (Activity) view.getContext();
                if (activity1 != null && !activity1.isFinishing() && !activity1.isDestroyed()) {
                    ((ImageView) view).setImageDrawable(errorSrc);
                }
            }
        });
    }

    /**
     * Runs one storage download on AsyncTask's shared pool and calls the listener from that worker
     * thread. It takes the current client and creates one if there is none; if there is still
     * none, onCancel is the only callback. On success, downloadSucceed receives the string
     * executeDownload returns, which callers treat as either a URL or a local path.
     */
    public static void download(final String objectKey, final String fileEncrypt, final String fileName, AbsOssStorage.OssFileFrom fileFrom,
                                final String fileType, final DownloadListener listener) {
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
            try {
                AbsOssStorage ossStorage = OssStorageHelper.getInstance().getOssStorage();
                if (ossStorage == null) {
                    //No key or token in time, regenerate
                    ossStorage = OssStorageHelper.getInstance().createOssStorage();
                }
                if (ossStorage == null) {
                    listener.onCancel();
                    return;
                }
                // The values may be null because downloadImage passes no key or file name; they go
                // to executeDownload as given.
                Map<String, String> header = new HashMap<>();
                header.put("AesKey", fileEncrypt);
                header.put("Content-Type", fileType);
                header.put("fileName", fileName);
                // Every download here uses the BIG size type. The progress lambda forwards the
                // current and total sizes and drops the attach argument.
                String data = ossStorage.executeDownload(AbsOssStorage.OssFileSizeType.BIG, fileFrom, objectKey, header, (currentSize, totalSize, attach) ->
                        listener.onProgress(currentSize, totalSize));
                listener.downloadSucceed(data);
            } catch (Exception e) {
                e.printStackTrace();
                // Credential failures rebuild the client before the error is reported, so the
                // caller's next download uses fresh credentials. The failed download is reported,
                // not retried.
                if ("service".equals(e.getMessage())) {
                    Throwable cause = e.getCause();
                    if (cause instanceof ServiceException) {
                        ServiceException ez = (ServiceException) cause;
                        String errorCode = ez.getErrorCode();
                        if ("SecurityTokenExpired".equals(errorCode) || "InvalidAccessKeyId".equals(errorCode)) {
                            try {
                                OssStorageHelper.getInstance().createOssStorage(); //Regenerate the storage client
                            } catch (InterruptedException ex) {
                                ex.printStackTrace();
                            }
                        }
                    } else if (cause instanceof CosXmlServiceException) {
                        CosXmlServiceException ez = (CosXmlServiceException) cause;
                        String errorCode = ez.getErrorCode();
                        if ("AccessDenied".equals(errorCode) || "ExpiredToken".equals(errorCode) || "InvalidAccessKeyId".equals(errorCode)) {
                            try {
                                OssStorageHelper.getInstance().createOssStorage(); //Regenerate the storage client
                            } catch (InterruptedException ex) {
                            }
                        }
                    } else if (cause instanceof MyServerObjectException) {
                        MyServerObjectException ez = (MyServerObjectException) cause;
                        String errorCode = ez.getErrorCode();
                        // For MyServerObjectException, "serverError" also triggers a rebuild, and
                        // the error still reaches the listener through the final downloadError.
                        if ("SecurityTokenExpired".equals(errorCode) || "serverError".equals(errorCode)) {
                            try {
                                OssStorageHelper.getInstance().createOssStorage();
                            } catch (InterruptedException ex) {
                                ex.printStackTrace();
                            }
                        } else if ("404".equals(errorCode)) {
                            // A 404 from this storage type is reported as an
                            // IllegalStateException carrying the original "service" message and
                            // cause.
                            listener.downloadError(new IllegalStateException("service", ez));
                            return;
                        }
                    }
                }
                listener.downloadError(e);
            }
        });
    }

    public static void loadErrorImg(ImageView imageView, RequestOptions opts) {
        Glide.with(imageView)
                .load("")
                .apply(opts)
                .into(imageView);
    }

    /**
     * Every callback arrives on download's worker thread, not the main thread, so implementations
     * post before touching views.
     */
    public interface DownloadListener {

        /**
         * localPath may be an http(s) URL or a file path, whichever executeDownload returned.
         */
        void downloadSucceed(String localPath);

        void downloadError(Exception e);

        /**
         * p1 and p2 are the current and total sizes reported by executeDownload.
         */
        void onProgress(long p1, long p2);

        void onCancel();
    }

    /**
     * Download image type
     *
     */
    public enum DownloadFileType {
        CIRCLE_FRIENDS_THUMBNAIL(1),
        CIRCLE_FRIENDS_ORIGINAL(2),
        HEAD_IMG(3),

        MSG_FILE_THUMBNAIL(4),
        MSG_FILE_ORIGINAL(5),
        MSG_FILE_FILE(6),
        ;

        /**
         * The numeric code returned by getFrom: 1 to 3 for the circle-friends and head image
         * types, 4 to 6 for message files.
         */
        private final int from;

        DownloadFileType(int from) {
            this.from = from;
        }

        public int getFrom() {
            return from;
        }
    }
}
