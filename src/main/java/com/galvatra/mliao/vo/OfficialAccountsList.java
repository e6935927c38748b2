/*
 * Serializable holder for three lists of OfficialAccount, stored under subscribe_service,
 * order_service and mm_service, each with a plain getter and setter. Default Java serialization
 * writes the lists with their elements, so OfficialAccount must itself be serializable whenever a
 * list holds non-null entries. The static changeQuickRedirect is not written.
 */
package com.galvatra.mliao.vo;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

public class OfficialAccountsList implements Serializable{
    public static ChangeQuickRedirect changeQuickRedirect;

    private List<OfficialAccount> subscribe_service;
    private List<OfficialAccount> order_service;
    private List<OfficialAccount> mm_service;

    public List<OfficialAccount> getSubscribe_service() {
        return subscribe_service;
    }

    public void setSubscribe_service(List<OfficialAccount> subscribe_service) {
        this.subscribe_service = subscribe_service;
    }

    public List<OfficialAccount> getOrder_service() {
        return order_service;
    }

    public void setOrder_service(List<OfficialAccount> order_service) {
        this.order_service = order_service;
    }

    public List<OfficialAccount> getMm_service() {
        return mm_service;
    }

    public void setMm_service(List<OfficialAccount> mm_service) {
        this.mm_service = mm_service;
    }


}
