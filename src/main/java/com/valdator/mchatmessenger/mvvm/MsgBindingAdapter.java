/*
 * Data binding setters for chat message rows. They set message text with auto-linked content
 * through a statically held click listener, the time, a delivery state icon, a send progress
 * spinner or failure icon, a file icon chosen by extension, and an image bubble size clamped
 * between screen-based bounds. The size bounds are computed once, when the class loads, from the
 * display width. Each setter receives the old and the new value. sendMsgState uses the old value
 * to stop the spinner; the others use only the new one.
 */
package com.valdator.mchatmessenger.mvvm;

import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.ui.BaseApp;
import com.valdator.mchatmessenger.util.TextTransferUtil;
import com.valdator.mchatmessenger.widget.MessageStateView;

/***
 * data binding
 * Adapter
 */

public class MsgBindingAdapter {

    /**
     * One listener shared by all views, kept until it is replaced. Content bound before
     * setLinkClickListener is called passes null to checkAutoLink.
     */
    private static TextTransferUtil.LinkClickListener mListener;
    private static final float IMG_MIN_WIDTH;
    private static final float IMG_MAX_WIDTH;

    static {
        // Computed once from the width at class load, so later screen size changes are not picked
        // up. The division is integer: 1080 px gives 72, so min 432 and max 648; 1000 px gives 66,
        // so 396 and 594.
        DisplayMetrics dm = BaseApp.getInstance().getResources().getDisplayMetrics();
        IMG_MIN_WIDTH = (dm.widthPixels / 15) * 6;
        IMG_MAX_WIDTH = (dm.widthPixels / 15) * 9;
    }

    /***
     * 链接点击回调
     *
     * @param listener
     */
    public static void setLinkClickListener(TextTransferUtil.LinkClickListener listener) {
        mListener = listener;
    }

    /***
     * 设置文字
     * @param stateView
     * @param oldContent
     * @param newContent
     */
    public static void setMsgStateViewContent(View stateView, String oldContent, String newContent) {
        if ((stateView instanceof MessageStateView)) {
            MessageStateView ms = ((MessageStateView) stateView);
            // A non-null result from checkAutoLink, the linked text, replaces the plain content.
            // Null means newContent is shown as it is.
            CharSequence checkLink = TextTransferUtil.checkAutoLink(newContent, mListener);

            if (checkLink == null) {
                ms.setContent(newContent);
            } else {
                ms.setContent(checkLink);
            }
        }
    }

    /***
     * 设置时间
     *
     * @param stateView
     * @param oldTime
     * @param newTime
     */
    public static void setMsgStateViewTime(View stateView, String oldTime, String newTime) {
        if ((stateView instanceof MessageStateView)) {
            ((MessageStateView) stateView).setTime(newTime);
        }
    }

    /***
     * 设置消息状态
     *
     * @param stateView
     * @param oldState
     * @param newState
     */
    public static void setMsgStateViewState(View stateView, int oldState, int newState) {
        if ((stateView instanceof MessageStateView)) {

            MessageStateView ms = ((MessageStateView) stateView);
            // States 1, 2 and 3 map to the three tick icons. Any other value, such as 0, clears
            // the icon by passing null.
            switch (newState) {
                case 1:
                    ms.setMessageState(R.mipmap.icon_ok);
                    break;
                case 2:
                    ms.setMessageState(R.mipmap.icon_ok_two);
                    break;
                case 3:
                    ms.setMessageState(R.mipmap.icon_ok_read);
                    break;
                default:
                    ms.setMessageState(null);
                    break;
            }

        }
    }

    /***
     * 设置发送消息状态
     *
     * @param sendMsgState
     */
    public static void sendMsgState(View sendMsgState, int oldTag, int newTag) {

        ImageView refresh = ((ImageView) sendMsgState);
        // 正在加载
        if (oldTag == 0) {
            refresh.clearAnimation();
        }

        // 1 to 3 hide the view. Values outside -1 to 3 leave its visibility and image unchanged.
        switch (newTag) {
            case 1:
            case 2:
            case 3:
                refresh.setVisibility(View.GONE);
                break;
            case 0:
                refresh.setVisibility(View.VISIBLE);
                refresh.setImageResource(R.drawable.loading);
                // A linear interpolator keeps the rotation at constant speed instead of easing at
                // each cycle.
                Animation animation = AnimationUtils.loadAnimation(refresh.getContext(), R.anim.rota);
                LinearInterpolator interpolator = new LinearInterpolator();
                animation.setInterpolator(interpolator);
                refresh.startAnimation(animation);
                break;
            // 发送失败
            case -1:
                refresh.setVisibility(View.VISIBLE);
                refresh.setImageResource(R.drawable.bx_network_no);
                break;
        }
    }

    /***
     * 设置文件图标
     *
     * @param view
     * @param oldIcon
     * @param newIcon
     */
    public static void setFileIcon(View view, String oldIcon, String newIcon) {

        // An empty path returns early and leaves the previous icon in place.
        if (TextUtils.isEmpty(newIcon)) {
            return;
        }

        if (view instanceof ImageView) {
            //  获取路径中的后缀（文件类型）
            String fileStartPath = newIcon;
            // The text after the last dot is upper-cased, so "report.final.Pdf" gives "PDF". With
            // no dot, lastIndexOf returns -1 and the whole string is used. "DOCX" and other
            // unmatched suffixes get the generic file icon.
            int i = fileStartPath.lastIndexOf(".");// 从路径中查询最后一个.的位置
            String suffix = fileStartPath.substring(i + 1).toUpperCase(); // 获取.后的内容 并全部转换成大写
            int resultId = -1;

            switch (suffix) {
                case "XLS":
                case "XLSX":
                    resultId = R.mipmap.ic_xls;
                    break;
                case "PDF":
                    resultId = R.mipmap.ic_pdf;
                    break;
                case "DOC":
                    resultId = R.mipmap.ic_doc;
                    break;
                default:
                    resultId = R.mipmap.ic_msg_item_file;
                    break;
            }

            ((ImageView) view).setScaleType(ImageView.ScaleType.FIT_XY);
            ((ImageView) view).setImageResource(resultId);
        }
    }

    /***
     * 调节图片大小
     *
     * @param view
     * @param imgWidth
     * @param imgHeight
     */
    public static void setImgDefaultSize(View view, int imgWidth, int imgHeight) {

        // A view without layout params is left alone.
        if (view.getLayoutParams() == null) {
            return;
        }
        ViewGroup.LayoutParams v_params = view.getLayoutParams();
        // The longer side is clamped into the min to max range and the other side scales by the
        // same ratio. With max 648, 1296x972 becomes 648x486. With min 432, 200x100 becomes
        // 432x216. For 0x0, 0/0 gives NaN, which casts to 0, so the result is 432x0.
        if (imgWidth >= imgHeight) {
            if (imgWidth > IMG_MAX_WIDTH) {
                imgHeight = (int) (IMG_MAX_WIDTH / ((float) imgWidth) * imgHeight);
                imgWidth = (int) (IMG_MAX_WIDTH);
            } else if (imgWidth < IMG_MIN_WIDTH) {
                imgHeight = (int) (IMG_MIN_WIDTH / ((float) imgWidth) * imgHeight);
                imgWidth = (int) (IMG_MIN_WIDTH);
            }
        } else {
            // For portrait images, the same bounds clamp the height instead of the width.
            if (imgHeight > IMG_MAX_WIDTH) {
                imgWidth = (int) (IMG_MAX_WIDTH * (float) imgWidth / imgHeight);
                imgHeight = (int) (IMG_MAX_WIDTH);
            } else if (imgHeight < IMG_MIN_WIDTH) {
                imgWidth = (int) (IMG_MIN_WIDTH * (float) imgWidth / imgHeight);
                imgHeight = (int) (IMG_MIN_WIDTH);
            }
        }
        // The existing params are changed in place and set back on the view so that a new layout
        // is requested.
        v_params.width = imgWidth;
        v_params.height = imgHeight;
        view.setLayoutParams(v_params);
    }

}
