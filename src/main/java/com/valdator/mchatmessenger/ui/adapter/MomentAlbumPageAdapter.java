/*
 * Pages through a moment's images in a ViewPager with one prebuilt ImageView per item. The views
 * are made up front by initViews and rebuilt whenever notifyDataSetChanged is called;
 * instantiateItem loads and attaches them. Because getItemPosition always returns POSITION_NONE,
 * every notify makes the pager drop and re-create all its pages from the rebuilt list. A long
 * press on a page opens a dialog to save the image or scan it with QqcodeUtil.
 */
package com.valdator.mchatmessenger.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.ListHandleBean;
import com.valdator.mchatmessenger.dialog.ListHandleDialog;
import com.valdator.mchatmessenger.model.ImgModel;
import com.valdator.mchatmessenger.mvvm.ImgBindingAdapter;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.QqcodeUtil;
import com.valdator.mchatmessenger.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MomentAlbumPageAdapter extends PagerAdapter {

    private static final String TAG = "MomentAlbumPageAdapter";
    private Context mContext;

    // 所有View的集合
    private ArrayList<View> mViews = new ArrayList<>();
    /**
     * The list is held by reference, so the caller's changes show only once notifyDataSetChanged
     * rebuilds mViews.
     */
    private List<ImgModel> mData;
    /**
     * Set as the click listener on each view when createView runs.
     */
    private View.OnClickListener mListener;
    private View.OnLongClickListener mLongListener;

    public MomentAlbumPageAdapter(List<ImgModel> datas, Context context, View.OnClickListener listener, View.OnLongClickListener longListener) {
        mData = datas;
        mContext = context;
        mListener = listener;
        this.mLongListener = longListener;
        initViews();
    }

    public void setChildLongClickListener(View.OnLongClickListener longListener) {
        this.mLongListener = longListener;
    }

    /**
     * The views are rebuilt before the pager is notified, so the re-created pages use views for
     * the new data.
     */
    @Override
    public void notifyDataSetChanged() {
        initViews();
        super.notifyDataSetChanged();
    }

    private void initViews() {
        mViews.clear();
        int size = mData.size();
        for (int i = 0; i < size; i++) {
            mViews.add(createView(i));
        }
    }

    /**
     * 返回View的总数
     */
    @Override
    public int getCount() {
        // Counts mData, not mViews, so after clearData the pager still asks for positions that
        // have no view.
        return (mData == null || mData.size() == 0) ? 0 : mData.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE marks every existing page as gone, so a notify re-instantiates each page
        // rather than keeping stale views.
        return POSITION_NONE;
    }

    /**
     * 判断instantiateItem(ViewGroup, int)函数所返回来的Key与一个页面视图是否是原始一个
     */
    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // Pages are keyed by the view itself, as instantiateItem returns the view it adds.
        return arg0 == arg1;
    }

    /**
     * 加载一个View
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A position with no built view gets a blank placeholder that is still added, so
        // destroyItem later has a real child to remove.
        if (position < 0 || mViews == null || position >= mViews.size()) {
            ImageView imageView = new ImageView(mContext);
            container.addView(imageView);
            return imageView;
        }

        ImageView view = (ImageView) mViews.get(position);
        // A view that already has a parent is returned without adding it again, since adding a
        // child that has a parent throws in Android; the image is loaded only when the view is
        // attached.
        if (view != null && view.getParent() == null) {
            ImgModel item = mData.get(position);
            ImgBindingAdapter.loadOriginal(view, item.getThumbnail(), item.getOriginal());
            container.addView(view);
        }
        return view;
    }

    /**
     * 移除一个给定位置的页面
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The page object itself is removed, so a view built before clearData or a rebuild is
        // still detached from the container.
        container.removeView((View) object);
    }

    private View createView(int position) {
        ImageView imageView = new ImageView(mContext);
        // FIT_CENTER keeps each whole image visible inside the page without cropping.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(mListener);
        imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ArrayList<ListHandleBean> listHandleBeans=new ArrayList<>();
                // The dialog rows are in a fixed order: index 0 saves the image and any other
                // index scans; the integers given to the beans do not decide the branch.
                listHandleBeans.add(new ListHandleBean(LanguageUtils.getString(R.string.save_image),1));
                listHandleBeans.add(new ListHandleBean(LanguageUtils.getString(R.string.save_qrcord),2));

                ListHandleDialog listHandleDialog=new ListHandleDialog(mContext, listHandleBeans, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                        if (position1==0){
                            // The displayed drawable must be a BitmapDrawable for this cast, and
                            // the bitmap is written to the media store under fixed title and
                            // description strings.
                            Bitmap bitmap=((BitmapDrawable)((ImageView) v).getDrawable()).getBitmap();
                            MediaStore.Images.Media.insertImage(mContext.getContentResolver(), bitmap,"title", "description");
                            ToastUtils.toast(LanguageUtils.getString(R.string.toastUtils_save_suc));

                        }else {
                            QqcodeUtil qqcodeUtil=new QqcodeUtil(mContext);
                            // Scans the thumbnail of the page this view was built for, by the
                            // position captured in createView.
                            qqcodeUtil.scanImage(mData.get(position).getThumbnail());
                        }
                    }
                });
                listHandleDialog.show();

                // Returning true consumes the long press.
                return true; // 返回true则长按事件到此结束，返回false则长按结束后还会有单击事件
            }
        });
        return imageView;
    }

    /**
     * Only the views are dropped; mData is kept, and pages already attached stay until destroyItem
     * removes them.
     */
    public void clearData() {
        mViews.clear();
    }
}
