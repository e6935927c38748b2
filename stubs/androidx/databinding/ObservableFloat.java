// Stand-in for androidx.databinding:databinding-runtime (not served): ObservableFloat.
package androidx.databinding;

import java.io.Serializable;

/**
 * An observable float. Setting a different value tells the callbacks.
 */
public class ObservableFloat extends BaseObservable implements Serializable {
    private float mValue;

    /**
     * Unlike the library's class, this stub is not Parcelable and has no constructor taking
     * dependency observables.
     */
    public ObservableFloat() {
    }

    public ObservableFloat(float value) {
        mValue = value;
    }

    public float get() {
        return mValue;
    }

    public void set(float value) {
        if (Float.compare(value, mValue) != 0) {
            mValue = value;
            notifyChange();
        }
    }
}
