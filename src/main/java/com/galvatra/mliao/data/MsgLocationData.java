/*
 * Location content with a name, a street and an AddressBean, all final and set only through the
 * constructor.
 */
package com.galvatra.mliao.data;

import com.galvatra.mliao.bean.AddressBean;

/**
 * Description: MsgLocationData
 * 地址
 *
 */
public class MsgLocationData extends MsgContentData {
    public final String name, street;
    public final AddressBean bean;

    public MsgLocationData(String name, String street, AddressBean bean) {
        this.name = name;
        this.street = street;
        this.bean = bean;
    }
}
