/*
 * Serializable value for a place, with getters and setters. The no-argument constructor lets a
 * reflective parser fill it, and the full constructor builds it directly.
 */
package com.valdator.mchatmessenger.bean;

import java.io.Serializable;

/**
 * A place: its name, street address and coordinates. type is the map that found it (1 for Google
 * maps). Location messages carry it as JSON text.
 */
public class AddressBean implements Serializable {
    private String name;
    private String street;
    /**
     * These are primitive doubles, so a bean filled without coordinates holds 0 for both.
     */
    private double latitude;
    private double longitude;
    private int type;

    public AddressBean() {
    }

    public AddressBean(String name, String street, double latitude, double longitude, int type) {
        this.name = name;
        this.street = street;
        this.latitude = latitude;
        this.longitude = longitude;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Debug text listing every field, with nulls printed as null; it is not the JSON form that
     * location messages carry.
     */
    @Override
    public String toString() {
        return "AddressBean{name='" + name + "', street='" + street + "', latitude=" + latitude
                + ", longitude=" + longitude + ", type=" + type + "}";
    }
}
