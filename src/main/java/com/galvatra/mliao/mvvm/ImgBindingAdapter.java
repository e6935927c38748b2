/*
 * Data binding adapters that fill ImageViews from local paths, remote URLs or stored message and
 * intrusion records, mostly through Glide, using a shared set of static request options and
 * drawables. No load starts when the view's context is an Activity that AppUtils.isDestroy
 * reports. Otherwise a method either hands its model straight to Glide or, for a record whose
 * image exists only remotely, downloads it on AsyncTask.THREAD_POOL_EXECUTOR. Those downloads
 * decrypt message bytes with AesUtils when the record has an AES key, post the display back to the
 * main thread through HANDLER, and save the bytes to a file named by the MD5 of the URL, so the
 * next bind uses the record's stored path. BOUND_KEYS ties each view to its latest message id or
 * intrusion record, so a late download is dropped once the view has been rebound.
 */
package com.galvatra.mliao.mvvm;

import android.app.Activity;
import android.content.Context;
import android.databinding.BindingAdapter;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.galvatra.mliao.R;
import com.galvatra.mliao.http.RetrofitConfig;
import com.galvatra.mliao.model.IntrusionModel;
import com.galvatra.mliao.model.MessageModel;
import com.galvatra.mliao.model.UserModel;
import com.galvatra.mliao.model.sql.MessageSql;
import com.galvatra.mliao.ui.BaseApp;
import com.galvatra.mliao.util.AppUtils;
import com.galvatra.mliao.util.FileUtils;
import com.galvatra.mliao.util.MD5Utils;
import com.galvatra.mliao.util.PathUtils;
import com.galvatra.mliao.util.UserInfoUtils;
import com.galvatra.mliao.util.encrypt.AesUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.util.Map;
import java.util.WeakHashMap;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Image Loading data binding Adapter
 */
public class ImgBindingAdapter {

    /**
     * These drawables are read from resources once, when the class is first loaded. The same
     * instances are then set on every view that shows the loading, error or invalid state.
     */
    private static final Drawable DRAWABLE_LOADING = BaseApp.getInstance().getResources().getDrawable(R.drawable.bx_default);
    private static final Drawable DRAWABLE_ERR = BaseApp.getInstance().getResources().getDrawable(R.mipmap.icon_img_loading);
    private static final Drawable DRAWABLE_INVALID = BaseApp.getInstance().getResources().getDrawable(R.mipmap.icon_invalid);
    /**
     * Bound to the main Looper so background download threads can reach views; every view update
     * from the executors below is posted through it.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    /**
     * The item each view was last bound to, so a download finishing late is not shown on a
     * recycled view. Only touched on the main thread.
     */
    private static final Map<View, Object> BOUND_KEYS = new WeakHashMap<>();
    /**
     * Thumbnails stay in the memory cache and store their transformed resource on disk.
     * bx_default, the same drawable as DRAWABLE_LOADING, shows while loading and on error.
     */
    private static final RequestOptions OPTIONS_THUMBNAIL = new RequestOptions()
            .placeholder(R.drawable.bx_default)
            .skipMemoryCache(false)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .error(R.drawable.bx_default);
    /**
     * Full-size images bypass the memory cache and keep only the source data on disk.
     */
    private static final RequestOptions OPTIONS_ORIGINAL = new RequestOptions()
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.DATA);
    /**
     * Avatar thumbnails are center-cropped at 150 by 150 pixels; callers add their own default
     * head as placeholder and error when applying these options.
     */
    private static final RequestOptions OPTIONS_THUMBNAIL_HEAD = new RequestOptions().
            skipMemoryCache(false)
            .centerCrop()
            .override(150, 150)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
    /**
     * Same caching as OPTIONS_ORIGINAL; loadHeadOriginal adds its default head as placeholder and
     * error when applying it.
     */
    private static final RequestOptions OPTIONS_ORIGINAL_HEAD = new RequestOptions()
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.DATA);

    /**
     * Passes the URL or path straight to Glide with OPTIONS_THUMBNAIL; a null or non-ImageView
     * view does nothing.
     */
    @BindingAdapter("thumbnail")
    public static void loadThumbnail(View view, String thumbnail) {
        if (view instanceof ImageView) {
            Context context = view.getContext();
            // Proceeds when there is no context, when the context is not an Activity, or when
            // AppUtils.isDestroy does not report the Activity. Only a reported Activity stops the
            // load, and every adapter below repeats this guard.
            if (context == null || !(context instanceof Activity) || !AppUtils.isDestroy((Activity) context)) {
                Glide.with(view)
                        .load(thumbnail)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e,
                                                        Object model, Target<Drawable> target, boolean isFirstResource) {
                                // Returning false from both callbacks lets Glide do its normal
                                // handling, showing the error drawable on failure and the image on
                                // success, so the listener changes nothing.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model,
                                                           Target<Drawable> target, DataSource dataSource,
                                                           boolean isFirstResource) {
                                return false;
                            }
                        })
                        .apply(OPTIONS_THUMBNAIL)
                        .into((ImageView) view);
            }
        }
    }

    /**
     * Shows a stored message's thumbnail by id. It tries the local thumbnail path first, then a
     * download of thumbUrl, and otherwise shows the error drawable.
     */
    @BindingAdapter("msgThumb")
    public static void loadMsgThumb(View view, long id) {
        // Any exception thrown on the calling thread is swallowed without logging, leaving the
        // view as it was.
        try {
            if (view instanceof ImageView) {
                Context context = view.getContext();
                if (context == null || !(context instanceof Activity) || !AppUtils.isDestroy((Activity) context)) {
                    // The id is recorded before any branch, so even the synchronous branches
                    // replace an older binding. For example, a download started for id 5 that
                    // finishes after the view was rebound to id 7 finds 7 here and is not shown.
                    BOUND_KEYS.put(view, id);
                    MessageModel model = MessageSql.queryFromId(id);
                    // A message that is not found shows DRAWABLE_ERR at once, without touching the
                    // network.
                    if (model == null) {
                        ((ImageView) view).setImageDrawable(DRAWABLE_ERR);
                    } else if (!TextUtils.isEmpty(model.getThumbnail())) {
                        // A saved thumbnail path is loaded directly, so a message downloaded once
                        // before never hits the network again.
                        Glide.with(view)
                                .load(model.getThumbnail())
                                .apply(OPTIONS_THUMBNAIL)
                                .into((ImageView) view);
                    } else if (!TextUtils.isEmpty(model.getThumbUrl())) {
                        ((ImageView) view).setImageDrawable(DRAWABLE_LOADING);
                        // Network reads, decryption and file writing run on the shared AsyncTask
                        // pool, and this lambda touches the view only through HANDLER posts.
                        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
                            try {
                                Response<ResponseBody> response = RetrofitConfig.fileService()
                                        .newDownFile(model.getThumbUrl())
                                        .execute();
                                // Only 200 and 404 return early. Any other status, and any
                                // exception while reading, decrypting or posting, falls through to
                                // the error post after the try.
                                switch (response.code()) {
                                    case 200:
                                        byte[] bytes;
                                        // An empty AES key means the body is used as received.
                                        // Otherwise the key string's bytes go through
                                        // AesUtils.generateAESKey and the body is decrypted, so
                                        // both the displayed and the saved bytes are plain image
                                        // data.
                                        if (TextUtils.isEmpty(model.getAesKey())) {
                                            bytes = response.body().bytes();
                                        } else {
                                            bytes = AesUtils.decryptAES(response.body().bytes(),
                                                    AesUtils.generateAESKey(model.getAesKey().getBytes()));
                                        }
                                        // The bytes are final after this point, so the posted
                                        // lambda and the file write below share the same array.
                                        HANDLER.post(() -> {
                                            // The map holds the id as a boxed Long, so it is
                                            // compared with equals, by value. A view rebound to
                                            // another id, or whose entry has been dropped, skips
                                            // the display.
                                            if (view.getContext() instanceof Activity && Long.valueOf(id).equals(BOUND_KEYS.get(view))) {
                                                Activity currentActivity = (Activity) view.getContext();
                                                // Re-checked at delivery because the Activity may
                                                // have finished while the download ran.
                                                if (currentActivity != null && !currentActivity.isFinishing() && !currentActivity.isDestroyed()) {
                                                    Glide.with(view)
                                                            .load(bytes)
                                                            .apply(OPTIONS_THUMBNAIL)
                                                            .into((ImageView) view);
                                                }
                                            }
                                        });
                                        // The write runs after the display is posted, so showing
                                        // the image does not wait for it. A failed write is only
                                        // logged and the record keeps no thumbnail path, so the
                                        // next bind downloads again.
                                        try {
                                            // The name depends only on thumbUrl, so the same URL
                                            // always maps to the same path, even when two messages
                                            // share it.
                                            String path = PathUtils
                                                    .getImgPath(MD5Utils.getMD5(model.getThumbUrl()));
                                            if (FileUtils.saveFile(path, bytes)) {
                                                // Storing the path and calling update sends the next
                                                // bind of this id into the local-thumbnail branch.
                                                model.setThumbnail(path);
                                                model.update();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        // Returning skips the trailing error post, which would
                                        // otherwise replace the image.
                                        return;
                                    case 404:
                                        // A 404 shows DRAWABLE_INVALID rather than the generic
                                        // error drawable, and the return below keeps it from being
                                        // overwritten.
                                        HANDLER.post(() -> {
                                            if (view.getContext() instanceof Activity) {
                                                Activity currentActivity = (Activity) view.getContext();
                                                if (currentActivity != null && !currentActivity.isFinishing() && !currentActivity.isDestroyed()) {
                                                    ((ImageView) view).setImageDrawable(DRAWABLE_INVALID);
                                                }
                                            }
                                        });
                                        return;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Reached on any status other than 200 or 404, or after an exception;
                            // it shows DRAWABLE_ERR if the Activity is still alive.
                            HANDLER.post(() -> {
                                if (view.getContext() instanceof Activity) {
                                    Activity currentActivity = (Activity) view.getContext();
                                    if (currentActivity != null && !currentActivity.isFinishing() && !currentActivity.isDestroyed()) {
                                        ((ImageView) view).setImageDrawable(DRAWABLE_ERR);
                                    }
                                }
                            });
                        });
                    } else {
                        // With neither a saved thumbnail nor a URL, the error drawable is posted
                        // rather than set directly, so it is applied after the current binding
                        // pass.
                        HANDLER.post(() -> {
                            if (view.getContext() instanceof Activity) {
                                Activity currentActivity = (Activity) view.getContext();
                                if (currentActivity != null && !currentActivity.isFinishing() && !currentActivity.isDestroyed()) {
                                    ((ImageView) view).setImageDrawable(DRAWABLE_ERR);
                                }
                            }
                        });
                    }
                }
            }
        } catch (Exception e) {

        }

    }

    /**
     * Shows a message's full image, looking it up with MessageSql.queryFromId by couversationId.
     * It prefers the saved original; otherwise it shows the thumbnail while the original
     * downloads.
     */
    @BindingAdapter("msgOriginal")
    public static void loadMsgOriginal(View view, long couversationId) {
        try {
            if (view instanceof ImageView) {
                Context context = view.getContext();
                if (context == null || !(context instanceof Activity) || !AppUtils.isDestroy((Activity) context)) {
                    MessageModel model = MessageSql.queryFromId(couversationId);
                    if (model == null) {
                        ((ImageView) view).setImageDrawable(DRAWABLE_ERR);
                    } else if (!TextUtils.isEmpty(model.getOriginal())) {
                        // The thumbnail request uses the saved thumbnail path when present and
                        // thumbUrl otherwise, and is displayed until the original finishes
                        // loading.
                        Glide.with(view)
                                .load("")
                                .load(model.getOriginal())
                                .thumbnail(Glide.with(view)
                                        .load(TextUtils.isEmpty(model.getThumbnail()) ? model.getThumbUrl() : model.getThumbnail())
                                        .apply(OPTIONS_THUMBNAIL))
                                .apply(OPTIONS_ORIGINAL)
                                .into((ImageView) view);
                    } else if (!TextUtils.isEmpty(model.getThumbUrl())) {

                        // Shown at once, with the same saved-path-then-URL choice, so the view is
                        // not empty during the download.
                        Glide.with(view)
                                .load(TextUtils.isEmpty(model.getThumbnail()) ? model.getThumbUrl() : model.getThumbnail())
                                .apply(OPTIONS_THUMBNAIL)
                                .into((ImageView) view);
                        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
                            try {

                                // The original is fetched by getOriginalUrl and then handled like
                                // loadMsgThumb: on 200 it is decrypted when an AES key is set, on
                                // 404 it shows DRAWABLE_INVALID, and anything else falls through
                                // to the error post.
                                Response<ResponseBody> response = RetrofitConfig.fileService()
                                        .newDownFile(model.getOriginalUrl())
                                        .execute();
                                Glide.with(view)
                                        .clear(view);

                                switch (response.code()) {
                                    case 200:
                                        byte[] bytes;
                                        if (TextUtils.isEmpty(model.getAesKey())) {
                                            bytes = response.body().bytes();
                                        } else {
                                            bytes = AesUtils.decryptAES(response.body().bytes(),
                                                    AesUtils.generateAESKey(model.getAesKey().getBytes()));
                                        }
                                        // This delivery reuses the entry guard built on
                                        // AppUtils.isDestroy and loads the bytes with
                                        // OPTIONS_THUMBNAIL, so the result is memory-cached like a
                                        // thumbnail.
                                        HANDLER.post(() -> {
                                            if (view != null && view instanceof ImageView) {
                                                Context context1 = view.getContext();
                                                if (context1 == null || !(context1 instanceof Activity) || !AppUtils.isDestroy((Activity) context1)) {
                                                    Glide.with(view)
                                                            .load(bytes)
                                                            .apply(OPTIONS_THUMBNAIL)
                                                            .into((ImageView) view);
                                                }
                                            }
                                        });
                                        try {
                                            // Keyed by the MD5 of originalUrl; a successful write
                                            // stores the original path, so the next bind takes the
                                            // first branch and skips the download.
                                            String path = PathUtils.getImgPath(MD5Utils.getMD5(model.getOriginalUrl()));
                                            if (FileUtils.saveFile(path, bytes)) {
                                                model.setOriginal(path);
                                                model.update();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        return;
                                    case 404:
                                        // Same 404 handling as loadMsgThumb: DRAWABLE_INVALID,
                                        // then return before the error post.
                                        HANDLER.post(() -> {
                                            if (view.getContext() instanceof Activity) {
                                                Activity currentActivity = (Activity) view.getContext();
                                                if (currentActivity != null && !currentActivity.isFinishing() && !currentActivity.isDestroyed()) {
                                                    ((ImageView) view).setImageDrawable(DRAWABLE_INVALID);
                                                }
                                            }
                                        });
                                        return;
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            Glide.with(view)
                                    .clear(view);
                            // Reached on any other status or after an exception; it shows
                            // DRAWABLE_ERR while the Activity is alive.
                            HANDLER.post(() -> {
                                if (view.getContext() instanceof Activity) {
                                    Activity currentActivity = (Activity) view.getContext();
                                    if (currentActivity != null && !currentActivity.isFinishing() && !currentActivity.isDestroyed()) {
                                        ((ImageView) view).setImageDrawable(DRAWABLE_ERR);
                                    }
                                }
                            });
                        });
                    } else {
                        // A message with no saved original and no thumbUrl gets the error
                        // drawable.
                        HANDLER.post(() -> {
                            if (view.getContext() instanceof Activity) {
                                Activity currentActivity = (Activity) view.getContext();
                                if (currentActivity != null && !currentActivity.isFinishing() && !currentActivity.isDestroyed()) {
                                    ((ImageView) view).setImageDrawable(DRAWABLE_ERR);
                                }
                            }
                        });
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Loads original with OPTIONS_ORIGINAL, showing the thumbnail request until the original
     * arrives.
     */
    @BindingAdapter({"thumbnail", "original"})
    public static void loadOriginal(View view, String thumbnail, String original) {
        if (view instanceof ImageView) {
            Context context = view.getContext();
            if (context == null || !(context instanceof Activity) || !AppUtils.isDestroy((Activity) context)) {
                Glide.with(view)
                        .load(original)
                        .thumbnail(Glide.with(view)
                                .load(thumbnail)
                                .apply(OPTIONS_THUMBNAIL))
                        .apply(OPTIONS_ORIGINAL)
                        .into((ImageView) view);
            }
        }
    }

    /**
     * A drawable generated from text and color becomes the default head only when color is
     * non-empty. Otherwise null is passed on, and loadHeadThumb then keeps the view's current
     * drawable as placeholder.
     */
    @BindingAdapter({"headUrl", "text", "bgColor"})
    public static void loadHead(View view, String head, String text, String color) {
        Drawable drawable = null;
        if (!TextUtils.isEmpty(color)) {
            drawable = UserInfoUtils.getHeadDrawable(BaseApp.getInstance(), text, color);

        }
        loadHeadThumb(view, head, drawable);
    }

    /**
     * Not a binding adapter; code callers get R.drawable.ic_group_head as the default, fetched
     * from resources on each call.
     */
    public static void loadHead(View view, String head) {
        Drawable drawable = BaseApp.getInstance().getResources().getDrawable(R.drawable.ic_group_head);
        loadHeadThumb(view, head, drawable);
    }

    /**
     * Shares the userHead attribute with loadUserHead below; this variant goes through
     * loadHeadThumbEx. A null userModel leaves the view unchanged.
     */
    @BindingAdapter("userHead")
    public static void loadUserHeadEx(View view, UserModel userModel) {
        if (view instanceof ImageView && userModel != null) {
            Context context = view.getContext();
            if (context == null || !(context instanceof Activity) || !AppUtils.isDestroy((Activity) context)) {
                loadHeadThumbEx(view, userModel.getHead(), UserInfoUtils.getHeadDrawable(view.getContext(), userModel));
            }
        }
    }

    /**
     * Unlike loadHeadThumb, every thumbnail goes to Glide, empty ones included, with defaultHead
     * as both placeholder and error.
     */
    @BindingAdapter({"thumbnail", "defaultHead"})
    public static void loadHeadThumbEx(View view, String thumbnail, Drawable defaultHead) {
        if (view instanceof ImageView) {
            Context context = view.getContext();
            if (context == null || !(context instanceof Activity) || !AppUtils.isDestroy((Activity) context)) {
                Glide.with(view)
                        .load(thumbnail)
                        .apply(OPTIONS_THUMBNAIL_HEAD.error(defaultHead).placeholder(defaultHead))
                        .into((ImageView) view);
            }
        }
    }

    /**
     * Uses the user's head URL with the drawable UserInfoUtils builds for that user, then defers
     * to loadHeadThumb.
     */
    @BindingAdapter("userHead")
    public static void loadUserHead(View view, UserModel userModel) {
        if (view instanceof ImageView && userModel != null) {
            Context context = view.getContext();
            if (context == null || !(context instanceof Activity) || !AppUtils.isDestroy((Activity) context)) {
                loadHeadThumb(view, userModel.getHead(), UserInfoUtils.getHeadDrawable(view.getContext(), userModel));
            }
        }
    }

    @BindingAdapter({"thumbnail", "defaultHead"})
    public static void loadHeadThumb(View view, String thumbnail, Drawable defaultHead) {
        if (view instanceof ImageView) {
            Context context = view.getContext();
            if (context == null || !(context instanceof Activity) || !AppUtils.isDestroy((Activity) context)) {
                // An empty thumbnail never reaches Glide: defaultHead is set directly, and when
                // there is no default the view keeps whatever it showed.
                if (TextUtils.isEmpty(thumbnail)) {
                    if (defaultHead != null) {
                        ((ImageView) view).setImageDrawable(defaultHead);
                    }
                } else {
                    Drawable drawable = defaultHead;
                    // Falling back to the current drawable keeps the old image as placeholder and
                    // error instead of blanking the view; a view with no drawable passes null.
                    if (drawable == null) {
                        drawable = ((ImageView) view).getDrawable();
                    }
                    Glide.with(view)
                            .load(thumbnail)
                            .apply(OPTIONS_THUMBNAIL_HEAD.error(drawable).placeholder(drawable))
                            .into((ImageView) view);
                }
            }
        }
    }

    /**
     * The thumbnail request uses OPTIONS_THUMBNAIL, so it is not cropped like
     * OPTIONS_THUMBNAIL_HEAD. The original uses OPTIONS_ORIGINAL_HEAD, with defaultHead as
     * placeholder and error.
     */
    @BindingAdapter({"thumbnail", "original", "defaultHead"})
    public static void loadHeadOriginal(View view, String thumbnail, String original, Drawable defaultHead) {
        if (view instanceof ImageView) {
            Context context = view.getContext();
            if (context == null || !(context instanceof Activity) || !AppUtils.isDestroy((Activity) context)) {
                // One RequestManager builds both the thumbnail request and the original request
                // that embeds it.
                RequestManager requestManager = Glide.with(view);
                RequestBuilder<Drawable> requestBuilder = requestManager
                        .load(thumbnail)
                        .apply(OPTIONS_THUMBNAIL);
                requestManager
                        .load(original)
                        .thumbnail(requestBuilder)
                        .apply(OPTIONS_ORIGINAL_HEAD.error(defaultHead).placeholder(defaultHead))
                        .into((ImageView) view);
            }
        }
    }

    /**
     * Not a binding adapter. Its options are built on each call, with ic_moment_background as
     * placeholder and error, no memory cache, and source data kept on disk.
     */
    public static void loadMomentBg(View view, String url) {
        if (view instanceof ImageView) {
            Context context = view.getContext();
            if (context == null || !(context instanceof Activity) || !AppUtils.isDestroy((Activity) context)) {
                RequestOptions options = new RequestOptions()
                        .skipMemoryCache(true)
                        .error(R.mipmap.ic_moment_background)
                        .placeholder(R.mipmap.ic_moment_background)
                        .diskCacheStrategy(DiskCacheStrategy.DATA);
                Glide.with(view)
                        .load(url)
                        .apply(options)
                        .into((ImageView) view);

            }
        }
    }

    /**
     * Binds an intrusion record under the msgThumb attribute. It prefers an existing local image
     * file, then downloads screenshot_normal, and otherwise shows the error drawable.
     */
    @BindingAdapter("msgThumb")
    public static void loadIntrusionThumb(View view, IntrusionModel intrusionModel) {
        if (view instanceof ImageView) {
            Context context = view.getContext();
            if (context == null || !(context instanceof Activity) || !AppUtils.isDestroy((Activity) context)) {
                // The model object itself is stored, null included. Delivery compares it with ==,
                // so an equal record from a new query counts as a rebind and its older download is
                // dropped.
                BOUND_KEYS.put(view, intrusionModel);
                if (intrusionModel == null) {
                    ((ImageView) view).setImageDrawable(DRAWABLE_ERR);
                } else {
                    // A stored path is used only if the file still exists; a deleted file leads to
                    // a new download instead of a failed Glide load.
                    boolean isUseLocal = false;
                    if (!TextUtils.isEmpty(intrusionModel.getImagePath())) {
                        File file = new File(intrusionModel.getImagePath());
                        isUseLocal = file.exists();
                    }
                    if (isUseLocal) {
                        Glide.with(view)
                                .load(intrusionModel.getImagePath())
                                .apply(OPTIONS_THUMBNAIL)
                                .into((ImageView) view);
                    } else if (!TextUtils.isEmpty(intrusionModel.getScreenshot_normal())) {
                        ((ImageView) view).setImageDrawable(DRAWABLE_LOADING);
                        // Unlike loadMsgThumb, this method has no outer catch, so exceptions
                        // thrown before this call reach the binding caller.
                        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
                            try {
                                Response<ResponseBody> response = RetrofitConfig.fileService()
                                        .newDownFile(intrusionModel.getScreenshot_normal())
                                        .execute();
                                // Same status handling as the message download: 200 displays and
                                // saves, 404 shows DRAWABLE_INVALID, and anything else falls
                                // through to the error post.
                                switch (response.code()) {
                                    case 200:
                                        // Screenshots are displayed and saved exactly as received,
                                        // with no AES step.
                                        byte[] bytes = response.body().bytes();
                                        HANDLER.post(() -> {
                                            // Reference comparison: the image is shown only if the
                                            // view is still bound to this exact IntrusionModel
                                            // instance.
                                            if (view.getContext() instanceof Activity && BOUND_KEYS.get(view) == intrusionModel) {
                                                Activity currentActivity = (Activity) view.getContext();
                                                if (currentActivity != null && !currentActivity.isFinishing() && !currentActivity.isDestroyed()) {
                                                    Glide.with(view)
                                                            .load(bytes)
                                                            .apply(OPTIONS_THUMBNAIL)
                                                            .into((ImageView) view);
                                                }
                                            }
                                        });
                                        try {
                                            // Keyed by the MD5 of the screenshot URL; a successful
                                            // write records imagePath and updates the record, so
                                            // the next bind finds the file and skips the download.
                                            String path = PathUtils.getImgPath(MD5Utils.getMD5(intrusionModel.getScreenshot_normal()));
                                            if (FileUtils.saveFile(path, bytes)) {
                                                intrusionModel.setImagePath(path);
                                                intrusionModel.update();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        return;
                                    case 404:
                                        // A missing screenshot shows DRAWABLE_INVALID, and the
                                        // return below keeps the error post from replacing it.
                                        HANDLER.post(() -> {
                                            if (view.getContext() instanceof Activity) {
                                                Activity currentActivity = (Activity) view.getContext();
                                                if (currentActivity != null && !currentActivity.isFinishing() && !currentActivity.isDestroyed()) {
                                                    ((ImageView) view).setImageDrawable(DRAWABLE_INVALID);
                                                }
                                            }
                                        });
                                        return;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Reached on any other status or after an exception; it shows
                            // DRAWABLE_ERR while the Activity is alive.
                            HANDLER.post(() -> {
                                if (view.getContext() instanceof Activity) {
                                    Activity currentActivity = (Activity) view.getContext();
                                    if (currentActivity != null && !currentActivity.isFinishing() && !currentActivity.isDestroyed()) {
                                        ((ImageView) view).setImageDrawable(DRAWABLE_ERR);
                                    }
                                }
                            });
                        });
                    } else {
                        // A record with neither an existing file nor a screenshot URL gets the
                        // error drawable, posted to run after the current binding pass.
                        HANDLER.post(() -> {
                            if (view.getContext() instanceof Activity) {
                                Activity currentActivity = (Activity) view.getContext();
                                if (currentActivity != null && !currentActivity.isFinishing() && !currentActivity.isDestroyed()) {
                                    ((ImageView) view).setImageDrawable(DRAWABLE_ERR);
                                }
                            }
                        });
                    }
                }
            }
        }
    }
}
