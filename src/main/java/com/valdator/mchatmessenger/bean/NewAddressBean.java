/*
 * Represents one place, with a name, coordinates, an address and a selection flag, and moves it
 * between Android components as a Parcelable. Name, coordinates and address are final, so the
 * selection flag is the only field that can be reassigned after construction.
 */
package com.valdator.mchatmessenger.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

/**
 * 地址的Bean
 */
public class NewAddressBean implements Parcelable {

    private final String placesName; // 名称
    private final LatLng latLng; // 地理位置
    private final String placesAddress; // 地址
    private boolean isSelect;
    /**
     * Reads the fields in the same order writeToParcel writes them: string, LatLng, string, byte.
     * Reordering either side without the other shifts every later read. Any nonzero byte reads as
     * selected.
     */
    protected NewAddressBean(Parcel in) {
        placesName = in.readString();
        latLng = in.readParcelable(LatLng.class.getClassLoader());
        placesAddress = in.readString();
        isSelect = in.readByte() != 0;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public NewAddressBean(String placesName, LatLng latLng, String placesAddress, boolean isSelect) {
        this.placesName = placesName;
        this.latLng = latLng;
        this.placesAddress = placesAddress;
        this.isSelect = isSelect;
    }

    public String getPlacesName() {
        return placesName;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public String getPlacesAddress() {
        return placesAddress;
    }

    public boolean isSelect() {
        return isSelect;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(placesName);
        dest.writeParcelable(latLng, flags);
        dest.writeString(placesAddress);
        dest.writeByte((byte) (isSelect ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Android finds this static field by the name CREATOR to rebuild instances, so it must stay
     * public, static and named exactly this way. newArray only allocates an array of nulls.
     */
    public static final Creator<NewAddressBean> CREATOR = new Creator<NewAddressBean>() {
        @Override
        public NewAddressBean createFromParcel(Parcel in) {
            return new NewAddressBean(in);
        }

        @Override
        public NewAddressBean[] newArray(int size) {
            return new NewAddressBean[size];
        }
    };

    @Override
    public String toString() {
        return "NewAddressBean{" +
                "placesName='" + placesName + '\'' +
                ", latLng=" + latLng +
                ", placesAddress='" + placesAddress + '\'' +
                ", isSelect=" + isSelect +
                '}';
    }
}
