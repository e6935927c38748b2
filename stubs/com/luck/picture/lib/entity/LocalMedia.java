/* Stand-in for PictureSelector (com.luck.picture.lib): one picture or video on the device, as a
 * picker lists and selects it. */
package com.luck.picture.lib.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.config.PictureConfig;

import java.net.URLConnection;
import java.util.Locale;

public class LocalMedia implements Parcelable {
    private String path;
    private String compressPath;
    private String pictureType;
    private long duration;
    private int mimeType;
    private boolean checked;
    private int num;
    private int width;

    public LocalMedia() {
    }

    protected LocalMedia(Parcel in) {
        path = in.readString();
        compressPath = in.readString();
        pictureType = in.readString();
        duration = in.readLong();
        mimeType = in.readInt();
        checked = in.readByte() != 0;
        num = in.readInt();
        width = in.readInt();
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    /**
     * The MIME type, such as "image/jpeg" or "video/mp4"; when none was set, the one the file name
     * tells, else the kind's generic type ("image/*", "video/*").
     */
    public String getPictureType() {
        if (pictureType != null) {
            return pictureType;
        }
        if (path != null) {
            String extension = MimeTypeMap.getFileExtensionFromUrl(path);
            String type = extension == null ? null
                    : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.ROOT));
            if (type == null) {
                type = URLConnection.guessContentTypeFromName(path);
            }
            if (type != null) {
                return type;
            }
        }
        return mimeType == PictureConfig.TYPE_VIDEO ? "video/*" : "image/*";
    }

    public void setPictureType(String pictureType) {
        this.pictureType = pictureType;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getMimeType() {
        return mimeType;
    }

    public void setMimeType(int mimeType) {
        this.mimeType = mimeType;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /** The same file of the same kind is the same media, whatever its selection state. */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LocalMedia)) {
            return false;
        }
        LocalMedia other = (LocalMedia) o;
        return mimeType == other.mimeType && TextUtils.equals(path, other.path);
    }

    @Override
    public int hashCode() {
        return 31 * (path == null ? 0 : path.hashCode()) + mimeType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(compressPath);
        dest.writeString(pictureType);
        dest.writeLong(duration);
        dest.writeInt(mimeType);
        dest.writeByte((byte) (checked ? 1 : 0));
        dest.writeInt(num);
        dest.writeInt(width);
    }

    public static final Creator<LocalMedia> CREATOR = new Creator<LocalMedia>() {
        @Override
        public LocalMedia createFromParcel(Parcel source) {
            return new LocalMedia(source);
        }

        @Override
        public LocalMedia[] newArray(int size) {
            return new LocalMedia[size];
        }
    };
}
