/*
 * Pages through a moment's images in a ViewPager. One ImageView per item is built ahead of time in
 * mViews, so page index and list index line up. instantiateItem attaches the prebuilt view and
 * starts loading the original image, and destroyItem detaches it. notifyDataSetChanged rebuilds
 * every view, and getItemPosition returns POSITION_NONE, so the pager re-creates all pages. A tap
 * goes to the listener passed in. A long press opens a dialog that either saves the shown bitmap
 * to the media store or scans the thumbnail for a QR code.
 */
package com.galvatra.mliao.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.galvatra.mliao.R;
import com.galvatra.mliao.bean.ListHandleBean;
import com.galvatra.mliao.dialog.ListHandleDialog;
import com.galvatra.mliao.model.ImgModel;
import com.galvatra.mliao.mvvm.ImgBindingAdapter;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.util.QqcodeUtil;
import com.galvatra.mliao.util.ToastUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class MomentAlbumPageAdapter extends PagerAdapter {
    private final static String TAG = MomentAlbumPageAdapter.class.getSimpleName();
    private List<ImgModel> mData;
    /**
     * Holds one view per mData entry in the same order; initViews fills it and clearData empties
     * it.
     */
    private ArrayList<View> mViews = new ArrayList<>();
    private View.OnClickListener mListener;
    private View.OnLongClickListener mLongListener;
    private Context mContext;

    public MomentAlbumPageAdapter(List<ImgModel> data, Context context, @NonNull View.OnClickListener
            listener, View.OnLongClickListener longListener) {
        mData = data;
        mContext = context;
        mListener = listener;
        mLongListener = longListener;
        // All views are built here, so data must not be null; every page exists before the pager
        // asks for one.
        initViews();
    }

    public void setChildLongClickListener(View.OnLongClickListener listener) {
        mLongListener = listener;
    }

    @Override
    public void notifyDataSetChanged() {
        if (!PatchProxy.proxy(new Object[]{}, this,
                changeQuickRedirect, false, 6558,
                new Class[]{}, Void.TYPE).isSupported) {
            // Views are rebuilt before the change is announced so that mViews stays index-aligned
            // with mData when the pages are re-created.
            initViews();
            super.notifyDataSetChanged();
        }
    }

    /**
     * Rebuilds one view per item in mData order; building everything up front costs one ImageView
     * per image, even for pages never shown.
     */
    private void initViews() {
        if (!PatchProxy.proxy(new Object[]{}, this,
                changeQuickRedirect, false, 6559,
                new Class[]{}, Void.TYPE).isSupported) {
            mViews.clear();
            int count = mData.size();
            for (int i = 0; i < count; i++) {
                mViews.add(createView(i));
            }
        }
    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this,
                changeQuickRedirect, false, 6560,
                new Class[]{}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        if (mData == null || mData.size() == 0) {
            return 0;
        }
        return mData.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE tells the pager that no existing page keeps its place, so after
        // notifyDataSetChanged every page is destroyed and instantiated again from the rebuilt
        // mViews.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page object is the ImageView itself, because instantiateItem returns the view.
        return view == object;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{container,position}, this,
                changeQuickRedirect, false, 6561,
                new Class[]{ViewGroup.class, int.class}, Object.class);
        if (result.isSupported) {
            return (Object) result.result;
        }
        // The position must stay below mViews.size(), which holds only while mViews matches mData.
        ImageView img = (ImageView) mViews.get(position);
        // A view that already has a parent is returned unchanged, without reloading its image;
        // adding it again would throw IllegalStateException.
        if (img != null && img.getParent() == null) {
            ImgModel msg = mData.get(position);
            ImgBindingAdapter.loadOriginal(img, msg.getThumbnail(), msg.getOriginal());
            container.addView(img);// 为viewpager增加布局
        }

        return img;
    }

    @Override
    public void destroyItem(final ViewGroup container, int position, Object object) {
        if (PatchProxy.proxy(new Object[]{container,position,object}, this,
                changeQuickRedirect, false, 6562,
                new Class[]{ViewGroup.class, int.class, Object.class}, Void.TYPE).isSupported) {
            return ;
        }
        // The page object itself is removed, so a view built before clearData or a rebuild is
        // still detached from the container.
        if (object instanceof View) {
            container.removeView((View) object);
        }
    }

    private View createView(final int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this,
                changeQuickRedirect, false, 6563,
                new Class[]{int.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        ImageView img = new ImageView(mContext);
        // FIT_CENTER keeps the whole image visible inside the page and preserves its aspect ratio.
        img.setScaleType(ImageView.ScaleType.FIT_CENTER);
        img.setOnClickListener(mListener);
        // The handler captures the position this view was built for, so the QR scan reads the
        // thumbnail at that index.
        img.setOnLongClickListener(new View.OnLongClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onLongClick(final View v) {
                PatchProxyResult longClickResult = PatchProxy.proxy(new Object[]{v}, this,
                        changeQuickRedirect, false, 6565,
                        new Class[]{View.class}, boolean.class);
                if (longClickResult.isSupported) {
                    return (Boolean) longClickResult.result;
                }
                ArrayList<ListHandleBean> list = new ArrayList<>();
                // onItemClick relies on this order: row 0 saves the image and any other row runs
                // the QR scan.
                list.add(new ListHandleBean(LanguageUtils.getString(R.string.save_image), 1));
                list.add(new ListHandleBean(LanguageUtils.getString(R.string.save_qrcord), 2));
                ListHandleDialog dialog = new ListHandleDialog(mContext, list, new AdapterView
                        .OnItemClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                        if (PatchProxy.proxy(new Object[]{parent,view,pos,id}, this,
                                changeQuickRedirect, false, 6566,
                                new Class[]{AdapterView.class, View.class, int.class, long.class}, Void.TYPE).isSupported) {
                            return ;
                        }
                        // pos is the clicked row in the dialog list, not the number stored in each
                        // ListHandleBean above.
                        if (pos == 0) {
                            // 保存图片
                            ImageView imageView = (ImageView) v;
                            // The cast requires the page to show a BitmapDrawable: another
                            // drawable type throws ClassCastException, and a missing drawable
                            // leads to a NullPointerException.
                            BitmapDrawable bd = (BitmapDrawable) imageView.getDrawable();
                            Bitmap mBitmap = bd.getBitmap();
                            MediaStore.Images.Media.insertImage(mContext.getContentResolver(), mBitmap, "title", "description");
                            ToastUtils.toast(LanguageUtils.getString(R.string.toastUtils_save_suc));
                        } else {
                            //识别图像中的二维码
                            QqcodeUtil qqcodeUtil = new QqcodeUtil(mContext);
                            // The scan uses the item's thumbnail address, not the bitmap currently
                            // on screen.
                            qqcodeUtil.scanImage(mData.get(position).getThumbnail());
                        }
                    }
                });
                dialog.show();
                // Returning true consumes the long press, so no click follows it.
                return true;
            }
        });
        return img;
    }

    public void clearData() {
        if (PatchProxy.proxy(new Object[]{}, this,
                changeQuickRedirect, false, 6564,
                new Class[]{}, Void.TYPE).isSupported) {
            return ;
        }
        // Only the prebuilt views are emptied; mData is untouched, and the next
        // notifyDataSetChanged rebuilds the views from it.
        mViews.clear();
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
