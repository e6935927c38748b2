/*
 * Holds an int validity flag and a map from right keys to string values; ofNull builds a filled
 * default instance.
 */
package com.valdator.mchatmessenger.bean;

import java.util.HashMap;
import java.util.Map;

public class RightsBean {
    private int valid;
    private Map<String, String> rights;

    /**
     * Builds a default bean with valid set to 1 and keys "1" to "6" each mapped to "0"; each call
     * makes a fresh HashMap, so changing one default never affects another.
     */
    public static RightsBean ofNull() {
        RightsBean bean = new RightsBean();
        bean.setValid(1);
        Map<String, String> rights = new HashMap<>();
        rights.put("1", "0");
        rights.put("2", "0");
        rights.put("3", "0");
        rights.put("4", "0");
        rights.put("5", "0");
        rights.put("6", "0");
        bean.setRights(rights);
        return bean;
    }

    public int getValid() {
        return valid;
    }

    public void setValid(int valid) {
        this.valid = valid;
    }

    public Map<String, String> getRights() {
        return rights;
    }

    public void setRights(Map<String, String> rights) {
        this.rights = rights;
    }
}
