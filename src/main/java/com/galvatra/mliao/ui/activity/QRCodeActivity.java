/*
 * Abstract base for screens that show a QR code: each subclass supplies the QRCodeVm bound to the
 * layout. saveQR renders the qrcode_content view into a bitmap and inserts it into the device's
 * image store under the VM's title.
 */
package com.galvatra.mliao.ui.activity;

import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;

import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.databinding.ActivityQrcodeBinding;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.util.ToastUtils;
import com.galvatra.mliao.vm.QRCodeVm;

@LayoutId(R.layout.activity_qrcode)
public abstract class QRCodeActivity extends BaseActivity<ActivityQrcodeBinding> {

    private QRCodeVm mVm;

    @Override
    public void init() {
        super.init();
        // The subclass's VM must be ready here, because it is bound to the layout straight away.
        mVm = getQRCodeVm();
        mBinding.setVm(mVm);
    }

    public abstract QRCodeVm getQRCodeVm();

    public void saveQR(View view) {
        // 开启绘图缓存
        mBinding.qrcodeContent.setDrawingCacheEnabled(true);
        // 重新构建绘图缓存
        mBinding.qrcodeContent.buildDrawingCache();
        Bitmap bmp = mBinding.qrcodeContent.getDrawingCache();
        MediaStore.Images.Media.insertImage(getContentResolver(), bmp,
                mVm.getTitle(), "description");
        ToastUtils.toast(LanguageUtils.getString(R.string.toastUtils_save_suc));
    }
}
