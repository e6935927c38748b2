/*
 * Data binding adapters for chat message rows. They set MessageStateView text, time and tick icon,
 * show the sending spinner or network error icon, pick a file-type icon, and fit image bubbles
 * between bounds derived from the screen width. The link listener is one static field shared by
 * every bound view, so it must be set before content binds for links to use it.
 */
package com.galvatra.mliao.mvvm;

import android.databinding.BindingAdapter;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.galvatra.mliao.R;
import com.galvatra.mliao.ui.BaseApp;
import com.galvatra.mliao.util.TextTransferUtil;
import com.galvatra.mliao.widget.MessageStateView;

public class MsgBindingAdapter {

    /**
     * The bounds are computed once at class load from BaseApp's display metrics, dividing by 15 in
     * integers before multiplying. A 1080 px wide screen gives 72 per part, so the minimum is 432
     * and the maximum 648.
     */
    private final static float IMG_MIN_WIDTH;
    private final static float IMG_MAX_WIDTH;
    static {
        DisplayMetrics dm = BaseApp.getInstance().getResources().getDisplayMetrics();
        IMG_MIN_WIDTH = (dm.widthPixels/15)*6;
        IMG_MAX_WIDTH = (dm.widthPixels/15)*9;
    }
    /**
     * This holds the last listener passed in and stays null until setLinkClickListener is called.
     */
    private static TextTransferUtil.LinkClickListener mListener;
    public static void setLinkClickListener(TextTransferUtil.LinkClickListener listen){
        mListener = listen;
    }

    @BindingAdapter("bind:stateViewContent") public static void setMsgStateViewContent(View view,
                                                                                       String oldValue, String newValue){
        if(!(view instanceof MessageStateView)){
            return;
        }
        MessageStateView stateView = (MessageStateView) view;
        CharSequence charSequence = TextTransferUtil.checkAutoLink(newValue, mListener);
        // checkAutoLink returns null when it produces no linked text, and the raw string is then
        // shown.
        if(charSequence == null){
            stateView.setContent(newValue);
        }else{
            stateView.setContent(charSequence);
        }
    }

    @BindingAdapter("bind:stateViewTime") public static void setMsgStateViewTime(View view,
                                                                                  String oldValue,
                                                                                  String newValue){
        if(!(view instanceof MessageStateView)){
            return;
        }
        MessageStateView stateView = (MessageStateView) view;
        stateView.setTime(newValue);
    }

    @BindingAdapter("bind:stateViewState") public static void setMsgStateViewState(View view,
                                                                                   int oldValue,
                                                                                   int newValue){
        if(!(view instanceof MessageStateView)){
            return;
        }
        MessageStateView stateView = (MessageStateView) view;
        // States 1, 2 and 3 each map to their own tick icon; any other value clears the icon.
        switch (newValue){
            case 1:
                stateView.setMessageState(R.mipmap.icon_ok);
                break;
            case 2:
                stateView.setMessageState(R.mipmap.icon_ok_two);
                break;
            case 3:
                stateView.setMessageState(R.mipmap.icon_ok_read);
                break;
            default:
                stateView.setMessageState(null);
                break;
        }
    }

    @BindingAdapter("bind:sendMsgState") public static void sendMsgState(View view, int oldValue, int newValue){
        // Casts without a type check. The running animation is cleared only when leaving state 0,
        // the one state that starts it.
        ImageView imageView = (ImageView) view;
        if(oldValue == 0){
            imageView.clearAnimation();
        }
        // States -1 and 0 show the icon and 1 to 3 hide it; any other value leaves visibility and
        // image as they were. The linear interpolator makes the rotation run at a constant speed.
        switch (newValue){
            case -1:
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.drawable.bx_network_no);
                break;
            case 0:
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.drawable.loading);
                Animation animation = AnimationUtils.loadAnimation(imageView.getContext(), R.anim.rota);
                LinearInterpolator lin = new LinearInterpolator();
                animation.setInterpolator(lin);
                imageView.startAnimation(animation);
                break;
            case 1:
            case 2:
            case 3:
                imageView.setVisibility(View.GONE);
                break;
        }
    }

    @BindingAdapter("bind:setMsgFileIcon") public static void setFileIcon(View imgView, String name, String path){
        if(TextUtils.isEmpty(path)){
            return;
        }
        int resId;
        if(!(imgView instanceof ImageView)){
            return;
        }
        // The extension is everything after the last dot, in upper case; a path with no dot uses
        // the whole path. "docs/Report.xlsx" becomes "XLSX" and gets ic_xls.
        String extName = path.substring(path.lastIndexOf(".")+1).toUpperCase();
        switch (extName){
            case "PDF":
                resId = R.mipmap.ic_pdf;
                break;
            case "XLS":
            case "XLSX":
                resId = R.mipmap.ic_xls;
                break;
            case "DOC":
                resId = R.mipmap.ic_doc;
                break;
            default:
                resId = R.mipmap.ic_file_default;
        }
        ((ImageView) imgView).setImageResource(resId);
    }

    // fits the longer side between IMG_MIN_WIDTH and IMG_MAX_WIDTH, keeping the aspect ratio
    @BindingAdapter(value = {"defaultWidth","defaultHeight"}) public static void setImgDefaultSize(View imgView,
                                                                                                   int w, int h){
        // Example with bounds 432 and 648: 1000x500 is wider than the maximum, so it becomes
        // 648x324. 150x300 is portrait with a short side, so it becomes 216x432. 500x400 already
        // fits and is kept as is.
        ViewGroup.LayoutParams layoutParams = imgView.getLayoutParams();
        if(layoutParams == null) return;
        int width;
        int height;
        if(w >= h){
            if(w > IMG_MAX_WIDTH){
                width = (int) IMG_MAX_WIDTH;
                height = (int) (IMG_MAX_WIDTH/w *h);
            }else if(w < IMG_MIN_WIDTH){
                width = (int) IMG_MIN_WIDTH;
                height = (int) (IMG_MIN_WIDTH/w *h);
            }else{
                width = w;
                height = h;
            }
        }else{
            if(h > IMG_MAX_WIDTH){
                height = (int) IMG_MAX_WIDTH;
                width = (int) (IMG_MAX_WIDTH * w / h);
            }else if(h < IMG_MIN_WIDTH){
                height = (int) IMG_MIN_WIDTH;
                width = (int) (IMG_MIN_WIDTH * w / h);
            }else{
                width = w;
                height = h;
            }
        }
        layoutParams.width = width;
        layoutParams.height = height;
        imgView.setLayoutParams(layoutParams);
    }
}
