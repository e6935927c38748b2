/*
 * Shows a three-column grid of album images and hands the one the user picked back to the calling
 * activity. init builds the AlbumVm and binds it to the layout, then wires the title bar and the
 * grid. Tapping a check box flips that bean's check flag and reports the position to the vm.
 * refreshAlbum redraws the grid when called through BackgroundAlbumView. The right title button
 * returns mVm.getCheckAlbum() under IMG_BG with RESULT_SUCCESS.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.GridLayoutManager;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.AlbumBean;
import com.valdator.mchatmessenger.databinding.ActivityBackgroundAlbumBinding;
import com.valdator.mchatmessenger.ui.adapter.ChoiceAlbumAdapter;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.ToastUtils;
import com.valdator.mchatmessenger.view.BackgroundAlbumView;
import com.valdator.mchatmessenger.vm.AlbumVm;
import com.valdator.mchatmessenger.widget.DividerGridItemDecoration;
import com.teltano.bxlib.adapter.BaseRecyclerAdapter;
import com.teltano.bxlib.annotation.LayoutId;

@LayoutId(R.layout.activity_background_album)
public class BackgroundAlbumActivity
    extends BaseActivity<ActivityBackgroundAlbumBinding>
    implements BackgroundAlbumView{
    /**
     * Custom result code that callers compare against in onActivityResult instead of RESULT_OK;
     * the left title button finishes without setting a result, so the caller gets the default
     * canceled result.
     */
    public static final int RESULT_SUCCESS = 666;
    public static final String IMG_BG = "imageBg";
    private ChoiceAlbumAdapter mAdapter;
    private AlbumVm mVm;

    /**
     * Launches the picker; reqCode comes back in the caller's onActivityResult together with
     * RESULT_SUCCESS and the IMG_BG extra.
     */
    public static void startForResult(Activity context, int reqCode) {
        Intent intent=new Intent(context,BackgroundAlbumActivity.class);
        context.startActivityForResult(intent,reqCode);
    }

    @Override
    protected void init() {
        super.init();
        // Order matters: the vm must exist before initAdapter reads mVm.albums.
        mVm = new AlbumVm(this);
        mBinding.setVm(mVm);
        initTitle();
        initAdapter();
    }

    private void initTitle() {
        mBinding.title.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.title.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing picked, shows a toast and keeps the screen open instead of
                // returning an empty result.
                if (mVm.getCheckAlbum()==null){
                    ToastUtils.toast(LanguageUtils.getString(R.string.toastUtils_choose_photo));
                    return;
                }
                Intent intent=new Intent();
                intent.putExtra(IMG_BG,mVm.getCheckAlbum());
                setResult(RESULT_SUCCESS,intent);
                finish();
            }
        });
    }

    private void initAdapter() {
        mBinding.list.addItemDecoration(new DividerGridItemDecoration(this));
        mBinding.list.setLayoutManager(new GridLayoutManager(this,3));
        // The adapter is given the vm's own list, so changes to mVm.albums appear once
        // refreshAlbum calls notifyDataSetChanged.
        mAdapter = new ChoiceAlbumAdapter(this,mVm.albums);
        mBinding.list.setAdapter(mAdapter);
        mAdapter.setChildClickListener(new BaseRecyclerAdapter.ChildClickListener() {
            @Override
            public void childOnClick(View parent, final View childView, int position) {
                // Only taps on the check box view act. The bean flag is flipped first and the
                // CheckBox is then set from it, so view and data agree before the vm is told which
                // position changed.
                if(childView.getId() == R.id.item_moment_album_check) {
                    final AlbumBean bean = mVm.albums.get(position);
                    bean.setCheck(!bean.isCheck());
                    ((CheckBox)childView).setChecked(bean.isCheck());
                    mVm.setCheckAlbums(position);
                }
            }
        });
    }

    @Override
    public void refreshAlbum() {
        mAdapter.notifyDataSetChanged();
    }
}
