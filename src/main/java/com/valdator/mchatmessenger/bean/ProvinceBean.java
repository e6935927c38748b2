/*
 * Maps one province entry of the region JSON through fastjson, filling the cities from the "City"
 * key because of the JSONField name rather than from a key named after the field.
 */
package com.valdator.mchatmessenger.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * A province (state) of the region list with its cities, read from the region JSON where the
 * cities are listed under "City".
 */
public class ProvinceBean {
    private String name;
    private String code;
    /**
     * Renaming this field keeps the JSON key, but dropping the annotation makes the parser look
     * for a key matching the field name instead.
     */
    @JSONField(name = "City")
    private List<CityBean> cityBeans;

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

    public List<CityBean> getCityBeans() {
        return cityBeans;
    }

    public void setCityBeans(List<CityBean> cityBeans) {
        this.cityBeans = cityBeans;
    }

    /**
     * Whether the province has cities to choose from.
     */
    public boolean hasNext() {
        // A null list and an empty list both give false, so a province without cities ends the
        // choice at that level.
        return cityBeans != null && !cityBeans.isEmpty();
    }
}
