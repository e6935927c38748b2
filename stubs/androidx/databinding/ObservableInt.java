// Stand-in for androidx.databinding:databinding-runtime (not served): ObservableInt.
package androidx.databinding;

import java.io.Serializable;

/**
 * An observable int. Setting a different value tells the callbacks.
 */
public class ObservableInt extends BaseObservable implements Serializable {
    private int mValue;

    /**
     * Unlike the library's class, this stub is not Parcelable and has no constructor taking
     * dependency observables.
     */
    public ObservableInt() {
    }

    public ObservableInt(int value) {
        mValue = value;
    }

    public int get() {
        return mValue;
    }

    public void set(int value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
