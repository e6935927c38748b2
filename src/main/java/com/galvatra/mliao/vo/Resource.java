/*
 * Pairs a Status with optional data and a message, plus a count, in one value handed from a loader
 * to its observer. Static factories such as success, refresh, loadmore, error, loading, empty and
 * network choose the Status and fill in the fields. status, data and message are final, but count
 * is public and writable. equals, hashCode and toString ignore count, so two resources that differ
 * only in count compare equal. Each method first offers the call to PatchProxy and returns a
 * patch's result when a patch handles it.
 */
package com.galvatra.mliao.vo;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * A generic class that contains data and status about loading this data.
 */
@SuppressWarnings("unused")
public class Resource<T> {
    /**
     * Static patch hook passed to each PatchProxy call below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Must not be null, because hashCode calls status.hashCode() directly.
     */
    @NonNull
    public final Status status;
    /**
     * Null for error, loading, empty and network resources, which never store data.
     */
    @Nullable
    public final T data;
    /**
     * Text for the observer; the success, refresh and loadmore overloads that take no message
     * leave it null.
     */
    @Nullable
    public final String message;
    /**
     * Not final, so code holding a Resource can change it after construction without changing its
     * equality.
     */
    public int count;

    /**
     * Leaves count at its default of 0; every factory that takes no count goes through this
     * constructor.
     */
    public Resource(@NonNull Status status, @Nullable T data,
                    @Nullable String message) {
        this.status = status;
        this.data = data;
        this.message = message;
    }

    /**
     * Also sets count; for example, success(list, 20) gives status SUCCESS, message null and count
     * 20.
     */
    public Resource(@NonNull Status status, @Nullable T data,
                    @Nullable String message,int count) {
        this.status = status;
        this.data = data;
        this.message = message;
        this.count = count;
    }


    /**
     * Returns a patch's result when PatchProxy reports the call as handled. Static methods pass
     * null in place of this, and true where instance methods pass false.
     */
    public static <T> Resource<T> success(@Nullable T data) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 8524, new Class[]{Object.class}, Resource.class);
        if (result.isSupported) {
            return (Resource) result.result;
        }
        return new Resource<>(Status.SUCCESS, data, null);
    }
    public static <T> Resource<T> success(@Nullable T data, @Nullable String message) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data, message}, null, changeQuickRedirect, true, 8525, new Class[]{Object.class, String.class}, Resource.class);
        if (result.isSupported) {
            return (Resource) result.result;
        }
        return new Resource<>(Status.SUCCESS, data, message);
    }

    /**
     * count is boxed with new Integer so it fits the Object[] argument list, while Integer.TYPE in
     * the Class[] records the parameter as a primitive int.
     */
    public static <T> Resource<T> success(@Nullable T data,int count) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data, new Integer(count)}, null, changeQuickRedirect, true, 8526, new Class[]{Object.class, Integer.TYPE}, Resource.class);
        if (result.isSupported) {
            return (Resource) result.result;
        }
        return new Resource<>(Status.SUCCESS, data, null,count);
    }
    public static <T> Resource<T> success(@Nullable T data, @Nullable String message, int count) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data, message, new Integer(count)}, null, changeQuickRedirect, true, 8527, new Class[]{Object.class, String.class, Integer.TYPE}, Resource.class);
        if (result.isSupported) {
            return (Resource) result.result;
        }
        return new Resource<>(Status.SUCCESS, data, message, count);
    }

    /**
     * The refresh overloads mirror the four success overloads and change only the Status; loadmore
     * below follows the same pattern with LOADMORE.
     */
    public static <T> Resource<T> refresh(@Nullable T data) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 8528, new Class[]{Object.class}, Resource.class);
        if (result.isSupported) {
            return (Resource) result.result;
        }
        return new Resource<>(Status.REFRESH, data, null);
    }
    public static <T> Resource<T> refresh(@Nullable T data, @Nullable String message) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data, message}, null, changeQuickRedirect, true, 8529, new Class[]{Object.class, String.class}, Resource.class);
        if (result.isSupported) {
            return (Resource) result.result;
        }
        return new Resource<>(Status.REFRESH, data, message);
    }

    public static <T> Resource<T> refresh(@Nullable T data,int count) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data, new Integer(count)}, null, changeQuickRedirect, true, 8530, new Class[]{Object.class, Integer.TYPE}, Resource.class);
        if (result.isSupported) {
            return (Resource) result.result;
        }
        return new Resource<>(Status.REFRESH, data, null,count);
    }
    public static <T> Resource<T> refresh(@Nullable T data, @Nullable String message, int count) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data, message, new Integer(count)}, null, changeQuickRedirect, true, 8531, new Class[]{Object.class, String.class, Integer.TYPE}, Resource.class);
        if (result.isSupported) {
            return (Resource) result.result;
        }
        return new Resource<>(Status.REFRESH, data, message, count);
    }

    public static <T> Resource<T> loadmore(@Nullable T data) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 8532, new Class[]{Object.class}, Resource.class);
        if (result.isSupported) {
            return (Resource) result.result;
        }
        return new Resource<>(Status.LOADMORE, data, null);
    }
    public static <T> Resource<T> loadmore(@Nullable T data, @Nullable String message) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data, message}, null, changeQuickRedirect, true, 8533, new Class[]{Object.class, String.class}, Resource.class);
        if (result.isSupported) {
            return (Resource) result.result;
        }
        return new Resource<>(Status.LOADMORE, data, message);
    }

    public static <T> Resource<T> loadmore(@Nullable T data,int count) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data, new Integer(count)}, null, changeQuickRedirect, true, 8534, new Class[]{Object.class, Integer.TYPE}, Resource.class);
        if (result.isSupported) {
            return (Resource) result.result;
        }
        return new Resource<>(Status.LOADMORE, data, null,count);
    }
    public static <T> Resource<T> loadmore(@Nullable T data, @Nullable String message, int count) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data, message, new Integer(count)}, null, changeQuickRedirect, true, 8535, new Class[]{Object.class, String.class, Integer.TYPE}, Resource.class);
        if (result.isSupported) {
            return (Resource) result.result;
        }
        return new Resource<>(Status.LOADMORE, data, message, count);
    }

    /**
     * Builds an ERROR resource that carries only the message; data is always null, so no earlier
     * data is carried over.
     */
    public static <T> Resource<T> error(@Nullable String message) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{message}, null, changeQuickRedirect, true, 8536, new Class[]{String.class}, Resource.class);
        if (result.isSupported) {
            return (Resource) result.result;
        }
        return new Resource<>(Status.ERROR, null, message);
    }

    /**
     * The resulting resource has null data and a null message; the argument reaches only the
     * PatchProxy call.
     */
    public static <T> Resource<T> loading(@Nullable T data) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 8537, new Class[]{Object.class}, Resource.class);
        if (result.isSupported) {
            return (Resource) result.result;
        }
        return new Resource<>(Status.LOADING, null, null);
    }

    /**
     * Builds an EMPTY resource, likewise with null data and a null message.
     */
    public static <T> Resource<T> empty(@Nullable T data) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 8538, new Class[]{Object.class}, Resource.class);
        if (result.isSupported) {
            return (Resource) result.result;
        }
        return new Resource<>(Status.EMPTY, null, null);
    }

    /**
     * Builds a NETWORK resource that carries only msg, with null data and a count of 0.
     */
    public static <T> Resource<T> network(String msg) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, 8539, new Class[]{String.class}, Resource.class);
        if (result.isSupported) {
            return (Resource) result.result;
        }
        return new Resource<>(Status.NETWORK, null, msg);
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 8540, new Class[]{Object.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (this == o) {
            return true;
        }
        // Uses getClass rather than instanceof, so a subclass instance never equals a plain
        // Resource.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Resource<?> resource = (Resource<?>) o;

        // Status is an enum, so comparing references is enough.
        if (status != resource.status) {
            return false;
        }
        // Null-safe: two null messages match, while a null and a non-null message do not.
        if (message != null ? !message.equals(resource.message) : resource.message != null) {
            return false;
        }
        // data is compared with its own equals, so two distinct lists with the same elements make
        // equal resources; count is never compared.
        return data != null ? data.equals(resource.data) : resource.data == null;

    }

    @Override
    public int hashCode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8541, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // Combines the same three fields as equals, so equal resources get equal hashes. With a
        // null message and null data the result is 31 * 31 * status.hashCode(), which is 961 times
        // that hash.
        int result = status.hashCode();
        result = 31 * result + (message != null ? message.hashCode() : 0);
        result = 31 * result + (data != null ? data.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8542, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // count is left out of this text.
        return "Resource{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }
}
