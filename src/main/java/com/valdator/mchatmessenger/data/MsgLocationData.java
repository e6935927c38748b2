/*
 * Location message content: a place name, a street line and the related AddressBean, each set once
 * in the constructor.
 */
package com.valdator.mchatmessenger.data;

import com.valdator.mchatmessenger.bean.AddressBean;

public class MsgLocationData extends MsgContentData {


    public final String name;
    public final String street;
    public final AddressBean bean;


    public MsgLocationData(String name, String street, AddressBean bean) {
        this.name = name;
        this.street = street;
        this.bean = bean;
    }
}
