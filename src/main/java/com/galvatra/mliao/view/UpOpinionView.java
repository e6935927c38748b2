package com.galvatra.mliao.view;

/**
 * Callbacks for the result of submitting an opinion.
 */
public interface UpOpinionView {
    /**
     * 提交成功
     */
    void submitSuccess();

    /**
     * 提交失败
     * @param msg 提示信息
     */
    void submitFail(String msg);
}
