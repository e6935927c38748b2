/*
 * Callback for searches, receiving either a list of address beans or a failure message.
 */
package com.galvatra.mliao.map;

import com.galvatra.mliao.bean.AddressBean;

import java.util.List;

public interface SearchCallBack {
    void onSuccess(List<AddressBean> list);

    void onFail(String msg);
}
