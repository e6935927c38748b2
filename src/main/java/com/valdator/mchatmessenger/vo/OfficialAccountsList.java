/*
 * Serializable holder of three separate OfficialAccount lists, one per service group. Each getter
 * returns the stored list itself, or null when its setter has not run, so callers need to check
 * for null before iterating.
 */
package com.valdator.mchatmessenger.vo;

import java.io.Serializable;
import java.util.List;

public class OfficialAccountsList implements Serializable {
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
