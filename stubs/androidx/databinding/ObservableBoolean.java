// Stand-in for androidx.databinding:databinding-runtime (not served): ObservableBoolean.
package androidx.databinding;

import java.io.Serializable;

/**
 * An observable boolean. Setting a different value tells the callbacks.
 */
public class ObservableBoolean extends BaseObservable implements Serializable {
    private boolean mValue;

    /**
     * Unlike the library's class, this stub is not Parcelable and has no constructor taking
     * dependency observables.
     */
    public ObservableBoolean() {
    }

    public ObservableBoolean(boolean value) {
        mValue = value;
    }

    public boolean get() {
        return mValue;
    }

    public void set(boolean value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
