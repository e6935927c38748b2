/*
 * Base screen for showing a QR code. A subclass supplies the QRCodeVm, which init binds to the
 * layout. saveQR copies the rendered QR content view into the device image gallery, using the Vm's
 * title as the image title.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.databinding.ActivityQrcodeBinding;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.ToastUtils;
import com.valdator.mchatmessenger.vm.QRCodeVm;
import com.teltano.bxlib.annotation.LayoutId;

@LayoutId(R.layout.activity_qrcode)
public abstract class QRCodeActivity extends BaseActivity<ActivityQrcodeBinding> {

    private QRCodeVm mVm;

    @Override
    protected void init() {
        super.init();
        mVm = getQRCodeVm();
        mBinding.setVm(mVm);
    }

    public void saveQR(View view){
        mBinding.qrcodeContent.setDrawingCacheEnabled(true);//启用DrawingCache并创建位图
        mBinding.qrcodeContent.buildDrawingCache();
        Bitmap bitmap = mBinding.qrcodeContent.getDrawingCache();//获取DrawingCache位图

        //将bitmap存储到图库
        MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, mVm.getTitle(), "description");
        ToastUtils.toast(LanguageUtils.getString(R.string.toastUtils_save_suc));
    }

    /**
     * Called once from init, and saveQR reads the title from the returned Vm, so it must not be
     * null.
     */
    public abstract QRCodeVm getQRCodeVm();
}
