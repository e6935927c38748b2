// Stand-in for androidx.databinding:databinding-runtime (not served): ObservableField.
package androidx.databinding;

import java.io.Serializable;

/**
 * An observable holder of one object. Setting a different object tells the callbacks.
 */
public class ObservableField<T> extends BaseObservable implements Serializable {
    private T mValue;

    /**
     * Unlike the library's class, this stub has no constructor taking dependency observables.
     */
    public ObservableField() {
    }

    public ObservableField(T value) {
        mValue = value;
    }

    public T get() {
        return mValue;
    }

    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
