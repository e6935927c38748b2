/*
 * Receives a search's addresses on success or a message on failure.
 */
package com.valdator.mchatmessenger.map;

import com.valdator.mchatmessenger.bean.AddressBean;

import java.util.List;

public interface SearchCallBack {

    void onSuccess(List<AddressBean> addressBeanList);

    void onFail(String msg);
}
