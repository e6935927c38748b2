/*
 * Shows a prompt with cancel and confirm buttons in the customDialog style. The caller sets the
 * message through show(String), may relabel either button, and supplies click listeners for them.
 */
package com.galvatra.mliao.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.galvatra.mliao.R;

public class GlobalGeneralDialog extends Dialog {

    private TextView tvContent;
    private TextView tvCancel;
    private TextView tvConfim;

    public GlobalGeneralDialog(@NonNull Context context) {
        super(context, R.style.customDialog);
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        // The layout must be set before the lookups below, because findViewById searches the
        // content view.
        setContentView(R.layout.dialog_global_general);
        tvContent = (TextView) findViewById(R.id.content);
        tvCancel = (TextView) findViewById(R.id.cancel);
        tvConfim = (TextView) findViewById(R.id.confirm);
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * 设置提示语并显示
     *
     * @param content 提示语
     */
    public void show(String content) {
        // The text is set before the window appears, and the show() called next is the override
        // above, which only forwards to Dialog.
        tvContent.setText(content);
        show();
    }

    /**
     * 设置取消按钮的显示内容
     *
     * @param content 取消按钮提示语
     */
    public void setTvCancel(String content) {
        tvCancel.setText(content);
    }

    /**
     * 设置确认按钮的显示内容
     *
     * @param content 确认按钮提示语
     */
    public void setTvConfim(String content) {
        tvConfim.setText(content);
    }

    /**
     * 取消按钮监听
     *
     * @param listener 监听器
     */
    public void setCancelClickListener(View.OnClickListener listener) {
        // init attaches no listeners, so until one is set a tap on either button does nothing, not
        // even dismiss.
        tvCancel.setOnClickListener(listener);
    }

    /**
     * 确认按钮监听
     *
     * @param listener 监听器
     */
    public void setConfimClickListener(View.OnClickListener listener) {
        tvConfim.setOnClickListener(listener);
    }
}
