/*
 * Wraps one comparable value as an attribute. Equality, hashing, text form and ordering all
 * delegate to that value, so subclasses only parse and add their own checks.
 */
package org.igniterealtime.jbosh;

public abstract class AbstractAttr<T extends Comparable<T>>
  implements Comparable<AbstractAttr<T>> {

    private final T value;

    protected AbstractAttr(final T aValue) {
        value = aValue;
    }

    public final T getValue() {
        return value;
    }

    @Override
    public boolean equals(final Object otherObj) {
        boolean equals = false;
        if (otherObj != null && otherObj instanceof AbstractAttr) {
            AbstractAttr<T> other = (AbstractAttr<T>) otherObj;
            equals = value.equals(other.value);
        }
        return equals;
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value.toString();
    }

    @Override
    public int compareTo(final AbstractAttr<T> otherObj) {
        // A null argument returns 1, so this attribute sorts after it; otherwise the wrapped
        // values decide the order.
        return otherObj == null ? 1 : value.compareTo(otherObj.value);
    }
}
