/*
 * Country node of a region hierarchy read through fastjson. Its JSONField annotation binds the
 * provinceBeans list to a differently named JSON key, and hasNext then tells callers whether a
 * deeper level exists.
 */
package com.valdator.mchatmessenger.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * A country of the region list with its provinces, read from the region JSON where the provinces
 * are listed under "State".
 */
public class CountryRegionBean {
    private String name;
    private String code;
    @JSONField(name = "State")
    private List<ProvinceBean> provinceBeans;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<ProvinceBean> getProvinceBeans() {
        return provinceBeans;
    }

    public void setProvinceBeans(List<ProvinceBean> provinceBeans) {
        this.provinceBeans = provinceBeans;
    }

    /**
     * Whether the country has provinces to choose from.
     */
    public boolean hasNext() {
        // Null and empty both give false, so a country read without the key, or with an empty
        // array, counts as having no provinces.
        return provinceBeans != null && !provinceBeans.isEmpty();
    }
}
