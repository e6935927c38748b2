/*
 * Loads images into ImageViews with Glide: moment thumbnails and originals, message images looked
 * up by id, user and group avatars, and the moment background. Each path first looks for a
 * non-empty local file, usually at the path PathUtils derives from the URL, and loads it directly.
 * Otherwise it hands an ImageBean plus placeholder, error and invalid drawables and RequestOptions
 * to DownloadHelper. Most entry points first return when the view's Activity is destroyed. The
 * avatar and background loaders tag the view with the requested URL under R.id.item_user_head_id,
 * and loadImage's targets apply a finished image only while that tag still matches. Shared state
 * is the static drawables and RequestOptions created when the class loads.
 */
package com.valdator.mchatmessenger.mvvm;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.GsonUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.model.ImageBean;
import com.valdator.mchatmessenger.model.UserModel;
import com.valdator.mchatmessenger.oss.AbsOssStorage;
import com.valdator.mchatmessenger.repository.DownloadHelper;
import com.valdator.mchatmessenger.ui.BaseApp;
import com.valdator.mchatmessenger.util.AppUtils;
import com.valdator.mchatmessenger.util.NewsModelUtils;
import com.valdator.mchatmessenger.util.PathUtils;
import com.valdator.mchatmessenger.util.UserInfoUtils;
import com.teltano.bxlib.log.BLog;

import java.io.File;
import java.util.Objects;

public class ImgBindingAdapter {

    /**
     * These drawables are read from the application's resources once, when the class initializes,
     * so BaseApp must already exist. The same Drawable objects are reused by every load.
     * DRAWABLE_ERR and DRAWABLE_INVALID come from the same resource but are separate objects.
     */
    private final static Drawable DRAWABLE_LOADING = BaseApp.getInstance().getResources().
            getDrawable(R.drawable.bx_default);

    private final static Drawable DRAWABLE_ERR = BaseApp.getInstance().getResources()
            .getDrawable(R.drawable.ic_picture_invalid);
    private final static Drawable DRAWABLE_INVALID = BaseApp.getInstance().getResources()
            .getDrawable(R.drawable.ic_picture_invalid);
    private final static Handler HANDLER = new Handler(Looper.getMainLooper());
    /***
     * 图片加载设置选项（加载缩略图）
     */
    private final static RequestOptions OPTIONS_THUMBNAIL = new RequestOptions()
            .centerCrop()
            .placeholder(DRAWABLE_LOADING)
            .fitCenter()
            .dontAnimate()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .override(Target.SIZE_ORIGINAL)
            .format(DecodeFormat.PREFER_RGB_565)
            .error(DRAWABLE_ERR);

    /***
     * 图片加载设置选项（加载原图）
     */
    private final static RequestOptions OPTIONS_ORIGINAL = new RequestOptions()
            .skipMemoryCache(true)
            .fitCenter()
            .dontAnimate()
            .override(Target.SIZE_ORIGINAL)
            .format(DecodeFormat.PREFER_RGB_565)
            .diskCacheStrategy(DiskCacheStrategy.ALL);


    /**
     * Avatars are decoded at 150x150 and the transformed result is cached on disk. Callers clone
     * these options before adding their own error or placeholder, so the shared instance keeps
     * none.
     */
    private final static RequestOptions OPTIONS_THUMBNAIL_HEAD = new RequestOptions().centerCrop().dontAnimate()
            .override(150,150)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

    /**
     * Avatar originals skip the memory cache and keep only the source data on disk.
     */
    private final static RequestOptions OPTIONS_ORIGINAL_HEAD = new RequestOptions().skipMemoryCache(true)
            .dontAnimate()
            .diskCacheStrategy(DiskCacheStrategy.DATA);

    /**
     * 加载缩略图
     *
     * @param imageView
     * @param thumbnail
     */
    public static void loadThumbnail(View imageView, String thumbnail) {

        // Any exception, such as the cast of a non-ImageView, ends in DownloadHelper showing the
        // error image.
        try {

            // The thumbnail string is passed as the bean's third argument. The bean is built even
            // when the local file is used.
            ImageBean imageBean = new ImageBean("", "", thumbnail, "");
            File file = new File(thumbnail);
            // The string is first treated as a local path. A missing or zero-length file is
            // downloaded as a circle-friends thumbnail instead.
            if (file.exists() && file.length() > 0) {
                Glide.with(imageView).load(file).apply(OPTIONS_THUMBNAIL).into(((ImageView) imageView));
            } else {
                DownloadHelper.downloadImage(imageView, imageBean, AbsOssStorage.OssFileFrom.CIRCLE_FRIENDS
                        , DownloadHelper.DownloadFileType.CIRCLE_FRIENDS_THUMBNAIL, DRAWABLE_ERR, DRAWABLE_LOADING
                        , DRAWABLE_INVALID, OPTIONS_THUMBNAIL);
            }

        } catch (Exception e) {
            DownloadHelper.loadErrorImg(((ImageView) imageView), OPTIONS_THUMBNAIL);
        }
    }

    /***
     * 加载专属于MSG module model的缩略图
     *
     * @param imageView
     * @param msgId
     */
    public static void loadMsgThumb(View imageView, long msgId) {

        try {
            // Finding and downloading the image for this message id is left to DownloadHelper,
            // with the thumbnail file type.
            DownloadHelper.downloadMsgImage(imageView, msgId, DownloadHelper.DownloadFileType.MSG_FILE_THUMBNAIL,
                    DRAWABLE_ERR,
                    DRAWABLE_LOADING, DRAWABLE_INVALID, OPTIONS_THUMBNAIL.placeholder(DRAWABLE_LOADING).error(DRAWABLE_INVALID));

        } catch (Exception e) {
            // The failure is logged with its message, then the error image is shown using the same
            // options.
            BLog.i("REC_IMG","msg img error: "+e.getMessage());
            DownloadHelper.loadErrorImg(((ImageView) imageView), OPTIONS_THUMBNAIL.placeholder(DRAWABLE_LOADING).error(DRAWABLE_INVALID));
        }
    }

    /***
     * 加载专属于MSG module model原始图
     *
     * @param imageView
     * @param msgId
     */
    public static void loadMsgOriginal(View imageView, long msgId) {
        try {
            // Same as the thumbnail path, but with the original file type and options that skip
            // the memory cache.
            DownloadHelper.downloadMsgImage(imageView, msgId, DownloadHelper.DownloadFileType.MSG_FILE_ORIGINAL,
                    DRAWABLE_ERR,
                    DRAWABLE_LOADING, DRAWABLE_INVALID, OPTIONS_ORIGINAL);
        } catch (Exception e) {
            DownloadHelper.loadErrorImg(((ImageView) imageView), OPTIONS_ORIGINAL);
        }
    }

    /**
     * 加载原图
     *
     * @param imageView
     * @param thumbnailUrl
     * @param originalUrl
     */
    public static void loadOriginal(View imageView, String thumbnailUrl, String originalUrl) {

        // Views that are not ImageViews are ignored without error.
        if (!(imageView instanceof ImageView)) {
            return;
        }
        // 所在Activity已销毁时不加载
        Context context = imageView.getContext();
        // Glide.with rejects an Activity that has already been destroyed, so the load is skipped
        // in that case.
        if (Objects.nonNull(context) && context instanceof Activity) {
            if (AppUtils.isDestroy(((Activity) context))) {
                return;
            }
        }
        try {
            final ImageBean imageBean = new ImageBean("", "", thumbnailUrl, originalUrl);
            // The local path is derived from the original URL. thumbnailUrl is only used by the
            // download branch, through the bean.
            String imgPath = PathUtils.getImgPath(originalUrl);
            final File file = new File(imgPath);
            if (file.exists() && file.length() > 0) {
                imageBean.setOriginal(imgPath);
                Glide.with(imageView).load(file).apply(OPTIONS_ORIGINAL).into(((ImageView) imageView));
            } else {
                DownloadHelper.downloadImage(imageView, imageBean, AbsOssStorage.OssFileFrom.CIRCLE_FRIENDS,
                        DownloadHelper.DownloadFileType.CIRCLE_FRIENDS_ORIGINAL, DRAWABLE_ERR,
                        DRAWABLE_LOADING, DRAWABLE_INVALID, OPTIONS_ORIGINAL);

            }
        } catch (Exception e) {
            e.printStackTrace();
            DownloadHelper.loadErrorImg(((ImageView) imageView), OPTIONS_ORIGINAL);
        }
    }

    /**
     * Passes resId -1, which is neither 4 nor 100, so the URL load is always attempted.
     */
    public static void loadHead(View imageView, String headUrl, String name, String qrBackground) {
        loadHead(imageView, headUrl, name, qrBackground, -1);
    }

    /***
     * 加载默认头像，或者下载的头像
     *
     * @param imageView
     * @param headUrl
     * @param name
     */
    public static void loadHead(View imageView, String headUrl, String name, String qrBackground, int resId) {

        BLog.i("MCService", "headUrl: " + headUrl + ", text: " + name + ", bgColor: " + qrBackground);
        Drawable builtInDrawable;
        // An empty background picks a drawable by resId. Otherwise one is generated from the name
        // and background value.
        if (TextUtils.isEmpty(qrBackground)) {
            BLog.i("MCService", "headType != -1: " + resId);
            builtInDrawable = NewsModelUtils.getNewsDefault(resId);
        } else {
            builtInDrawable = UserInfoUtils
                    .getHeadDrawable(BaseApp.getInstance(), name, qrBackground);
        }
        // 类型 4 和 100 只显示内置头像
        if (4 != resId && 100 != resId) {
            // The built-in drawable serves as placeholder, error and fallback while the URL loads.
            loadHeadThumbEx(imageView, headUrl, builtInDrawable);
        } else {
            ((ImageView) imageView).setImageDrawable(builtInDrawable);
        }
    }

    /***
     * 加载默认头像，或者下载的头像
     *
     * @param imageView
     * @param headUrl
     */
    public static void loadHead(View imageView, String headUrl) {

        //默认头像 先使用群组的默认头像
        loadHeadThumb(imageView, headUrl, BaseApp.getInstance().getResources().getDrawable(R.drawable.ic_group_head));
    }

    /***
     * 加载用户头像
     * @param imageView
     * @param usermodel
     */
    public static void loadUserHeadEx(View imageView, UserModel usermodel) {
        // A null user or a non-ImageView does nothing. The default drawable is built from the user
        // model before loading.
        if ((imageView instanceof ImageView) && usermodel != null) {
            Context context = imageView.getContext();
            if (Objects.nonNull(context) && context instanceof Activity) {
                if (AppUtils.isDestroy(((Activity) context))) {
                    return;
                }
            }
            loadHeadThumb(imageView, usermodel.getHead(), UserInfoUtils.getHeadDrawable(imageView.getContext(), usermodel));
        }
    }

    /**
     * Unlike loadHeadThumb, an empty URL is not handled here. It reaches loadImage, whose
     * empty-path branch shows the built-in drawable as the error image because the tag set below
     * also holds that empty value.
     */
    public static void loadHeadThumbEx(View imageView, String onLineHead, Drawable builtInDrawable) {
        if (!(imageView instanceof ImageView)) {
            return;
        }
        Context context = imageView.getContext();
        if (Objects.nonNull(context) && context instanceof Activity) {
            if (AppUtils.isDestroy(((Activity) context))) {
                return;
            }
        }

        // The tag is set before loading so that results are compared with the latest request. If a
        // recycled row asks for URL A and then URL B, A's late result is dropped because the tag
        // now equals B.
        imageView.setTag(R.id.item_user_head_id, onLineHead);

        try {

            // The original file type makes loadImage store the URL as both the original and the
            // thumbnail URL of the bean.
            loadImage(((ImageView) imageView), onLineHead, AbsOssStorage.OssFileFrom.HEAD_IMG
                    , DownloadHelper.DownloadFileType.CIRCLE_FRIENDS_ORIGINAL, OPTIONS_THUMBNAIL_HEAD.clone().error(builtInDrawable).placeholder(builtInDrawable).fallback(builtInDrawable));
        } catch (Exception e) {
            DownloadHelper.loadErrorImg(((ImageView) imageView), OPTIONS_THUMBNAIL_HEAD.clone().error(builtInDrawable).placeholder(builtInDrawable).fallback(builtInDrawable));
        }


    }

    /**
     * Same steps as loadUserHeadEx: null user, non-ImageView or destroyed Activity do nothing.
     */
    public static void loadUserHead(View imageView, UserModel usermodel) {
        if ((imageView instanceof ImageView) && usermodel != null) {
            Context context = imageView.getContext();
            if (Objects.nonNull(context) && context instanceof Activity) {
                if (AppUtils.isDestroy(((Activity) context))) {
                    return;
                }
            }
            loadHeadThumb(imageView, usermodel.getHead(), UserInfoUtils.getHeadDrawable(imageView.getContext(), usermodel));
        }
    }

    /***
     * 加载头像
     *
     * @param imageView
     * @param onLineHead
     * @param defaultHead
     */
    public static void loadHeadThumb(View imageView, String onLineHead, Drawable defaultHead) {
        if (!(imageView instanceof ImageView)) {
            return;
        }
        Context context = imageView.getContext();
        if (Objects.nonNull(context) && context instanceof Activity) {
            if (AppUtils.isDestroy(((Activity) context))) {
                return;
            }
        }
        // An empty URL shows the default directly and returns without tagging the view. A null
        // default leaves the current image unchanged.
        if (TextUtils.isEmpty(onLineHead)) {
            if (defaultHead != null) {
                ((ImageView) imageView).setImageDrawable(defaultHead);
            }
            return;
        }
        // Without a default, the drawable the view already shows is used as placeholder and error,
        // so the view keeps its current image on failure.
        if (defaultHead == null) {
            defaultHead = ((ImageView) imageView).getDrawable();
        }

        imageView.setTag(R.id.item_user_head_id, onLineHead);

        try {

            // HEAD_IMG is not an original type, so loadImage sets only the bean's thumbnail URL.
            loadImage(((ImageView) imageView), onLineHead, AbsOssStorage.OssFileFrom.HEAD_IMG
                    , DownloadHelper.DownloadFileType.HEAD_IMG, OPTIONS_THUMBNAIL_HEAD.clone().error(defaultHead).placeholder(defaultHead));
        } catch (Exception e) {
            // On an exception only the error drawable is set, with no placeholder.
            DownloadHelper.loadErrorImg(((ImageView) imageView), OPTIONS_THUMBNAIL_HEAD.clone().error(defaultHead));
        }

    }

    public static void loadMomentBg(View imageView, String onLineHead) {
        if (!(imageView instanceof ImageView)) {
            return;
        }
        Context context = imageView.getContext();
        if (Objects.nonNull(context) && context instanceof Activity) {
            if (AppUtils.isDestroy(((Activity) context))) {
                return;
            }
        }

        // The tag has the same role as in the avatar loaders: a later request on the same view
        // makes this one's result be dropped.
        imageView.setTag(R.id.item_user_head_id, onLineHead);

        // These options use resource ids rather than Drawables. In loadImage,
        // getErrorPlaceholder() is then null and the empty-path branch falls back to getErrorId().
        RequestOptions request = new RequestOptions().skipMemoryCache(true)
                .error(R.mipmap.ic_moment_background)
                .placeholder(R.mipmap.ic_moment_background)
                .diskCacheStrategy(DiskCacheStrategy.DATA);

        loadImage(((ImageView) imageView), onLineHead, AbsOssStorage.OssFileFrom.CIRCLE_FRIENDS
                , DownloadHelper.DownloadFileType.CIRCLE_FRIENDS_ORIGINAL, request);

    }

    /**
     * 加载圖片
     *
     * @param imageView
     * @param urlOrLocalPath
     * @param ossFileFrom
     * @param fileType
     * @param requestOptions
     */
    public static void loadImage(ImageView imageView, String urlOrLocalPath, AbsOssStorage.OssFileFrom ossFileFrom,
                                 DownloadHelper.DownloadFileType fileType, RequestOptions requestOptions) {
        // 不是網絡路徑
        if (TextUtils.isEmpty(urlOrLocalPath) || !urlOrLocalPath.startsWith("http")) {
            // This branch is taken for an empty path or one not starting with "http". "https" URLs
            // start with "http", so they go to the download branch below.
            final String urlOP = urlOrLocalPath;
            BLog.i("ImgBinding", "urlOrLocalPath: " + (!TextUtils.isEmpty(urlOrLocalPath) ? urlOrLocalPath : "") + "ops err: " + requestOptions.getErrorPlaceholder());
            if (TextUtils.isEmpty(urlOrLocalPath)) {
                // For an empty path the error image is applied only if the tag equals that same
                // empty or null value, that is, no newer request has replaced it.
                if (Objects.equals(urlOP, imageView.getTag(R.id.item_user_head_id))) {
                    // Options built with error(int) carry no Drawable, so the resource id is used.
                    // When neither is set, setImageDrawable(null) clears the view.
                    if (requestOptions.getErrorPlaceholder() == null && requestOptions.getErrorId() != 0) {
                        imageView.setImageResource(requestOptions.getErrorId());
                    } else {
                        imageView.setImageDrawable(requestOptions.getErrorPlaceholder());
                    }
                }
            } else {
                // A non-empty non-http value is handed to Glide as a local path.
                Glide.with(imageView.getRootView()).load(urlOrLocalPath).apply(requestOptions).into(new ImageViewTarget<Drawable>(imageView) {
                    @Override
                    protected void setResource(Drawable resource) {
                        // The loaded image is applied only if the view has no tag or its tag still
                        // equals this path, so untagged views always accept it.
                        if (imageView.getTag(R.id.item_user_head_id) == null || urlOP.equals(imageView.getTag(R.id.item_user_head_id))) {
                            imageView.setImageDrawable(resource);
                        }
                    }
                });
            }
            return;
        }

        // For http URLs the local cache path is derived from the URL.
        String imgPath = PathUtils.getImgPath(urlOrLocalPath);
        File file = new File(imgPath);
        ImageBean imageBean = new ImageBean("", "", "", "");
        // Original file types store the URL as both original and thumbnail. Every other type sets
        // only the thumbnail URL.
        if (DownloadHelper.DownloadFileType.CIRCLE_FRIENDS_ORIGINAL != fileType
                && DownloadHelper.DownloadFileType.MSG_FILE_ORIGINAL != fileType) {
            imageBean.setThumbUrl(urlOrLocalPath);
        } else {
            imageBean.setOriginalUrl(urlOrLocalPath);
            imageBean.setThumbUrl(urlOrLocalPath);
        }
        // 已有本地缓存文件则直接加载，否则下载
        if (file.exists() && file.length() > 0) {
            imageBean.setOriginal(imgPath);
            Glide.with(imageView.getRootView()).load(file).apply(requestOptions).into(new ImageViewTarget<Drawable>(imageView) {
                @Override
                protected void setResource(Drawable resource) {
                    // The same tag rule as above decides whether the cached file's image is shown.
                    if (imageView.getTag(R.id.item_user_head_id) == null || urlOrLocalPath.equals(imageView.getTag(R.id.item_user_head_id))) {
                        imageView.setImageDrawable(resource);
                    }
                }
            });
        } else {
            // The bean is logged as JSON before the download starts.
            BLog.d("ImgBindingAdapter", GsonUtils.toJson(imageBean));
            // The error Drawable fills both the error and the invalid slots, and the placeholder
            // Drawable fills the loading slot. Options built from resource ids pass null for all
            // three.
            DownloadHelper.downloadImage(imageView, imageBean, ossFileFrom, fileType,
                    requestOptions.getErrorPlaceholder(), requestOptions.getPlaceholderDrawable(),
                    requestOptions.getErrorPlaceholder(), requestOptions);
        }
    }
}
