/*
 * Leaf entry of a name-and-code hierarchy. hasNext is fixed to false, unlike CountryRegionBean,
 * whose answer depends on its provinces.
 */
package com.valdator.mchatmessenger.bean;

/**
 * A city of the region list; the last level, so it never leads further.
 */
public class CityBean {
    private String name;
    private String code;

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

    public boolean hasNext() {
        return false;
    }
}
