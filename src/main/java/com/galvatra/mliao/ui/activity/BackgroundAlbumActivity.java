/*
 * Lets the user pick one album image as a background and hands it back to the calling screen.
 * AlbumVm owns the album list and the current pick, and the three-column grid adapter reads that
 * same list. refreshAlbum, the BackgroundAlbumView callback handed to AlbumVm, redraws the grid.
 * Confirming with the title's right button returns RESULT_SUCCESS with the picked album stored
 * under IMG_BG.
 */
package com.galvatra.mliao.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.CheckBox;

import com.galvatra.bxlib.adapter.BaseRecyclerAdapter;
import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.bean.AlbumBean;
import com.galvatra.mliao.databinding.ActivityBackgroundAlbumBinding;
import com.galvatra.mliao.ui.adapter.ChoiceAlbumAdapter;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.util.ToastUtils;
import com.galvatra.mliao.view.BackgroundAlbumView;
import com.galvatra.mliao.vm.AlbumVm;
import com.galvatra.mliao.widget.DividerGridItemDecoration;

@LayoutId(R.layout.activity_background_album)
public class BackgroundAlbumActivity extends BaseActivity<ActivityBackgroundAlbumBinding> implements BackgroundAlbumView {

    /**
     * Callers must test for this code in onActivityResult. Leaving through the left button calls
     * finish without setResult, so the caller gets the default canceled result.
     */
    public static final int RESULT_SUCCESS = 666;
    public static final String IMG_BG = "imageBg";
    private ChoiceAlbumAdapter mAdapter;
    private AlbumVm mVm;

    public static void startForResult(Activity act, int requestCode) {
        Intent mIntent = new Intent(act, BackgroundAlbumActivity.class);
        act.startActivityForResult(mIntent, requestCode);
    }

    @Override
    public void init() {
        // AlbumVm has to exist before initAdapter runs, because the adapter is built on
        // mVm.albums.
        super.init();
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
                // With nothing picked, a toast is shown and the screen stays open with no result
                // set.
                if (mVm.getCheckAlbum() == null) {
                    ToastUtils.toast(LanguageUtils.getString(R.string.toastUtils_choose_photo));
                    return;
                }
                Intent data = new Intent();
                data.putExtra(IMG_BG, mVm.getCheckAlbum());
                setResult(RESULT_SUCCESS, data);
                finish();
            }
        });
    }

    private void initAdapter() {
        mBinding.list.addItemDecoration(new DividerGridItemDecoration(this));
        mBinding.list.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new ChoiceAlbumAdapter(this, mVm.albums);
        mBinding.list.setAdapter(mAdapter);
        mAdapter.setChildClickListener(new BaseRecyclerAdapter.ChildClickListener() {
            @Override
            public void childOnClick(View father, View v, int position) {
                // Only taps on the item's check box count. The bean's flag is flipped and mirrored
                // on the CheckBox, then the position is passed to the vm to update its pick.
                if (v.getId() == R.id.item_moment_album_check) {
                    AlbumBean albumBean = mVm.albums.get(position);
                    albumBean.setCheck(!albumBean.isCheck());
                    ((CheckBox) v).setChecked(albumBean.isCheck());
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
