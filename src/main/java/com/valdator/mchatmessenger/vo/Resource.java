/*
 * Wraps a load result as a Status, an optional payload, an optional message and a count. Static
 * factories named after each status build it, for example success for arrived data, error with a
 * message, and refresh or loadmore to mark how a list update came about.
 */
package com.valdator.mchatmessenger.vo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class Resource<T> {
    @NonNull
    public final Status status;
    public final String message;
    public final T data;
    /**
     * Set only by the four-argument constructor and 0 otherwise. It takes no part in equals,
     * hashCode or toString, so results that differ only in count compare equal.
     */
    public int count;

    public Resource(@NonNull Status status, T data, String message) {
        this.status = status;
        this.data = data;
        this.message = message;
    }

    public Resource(@NonNull Status status, T data, String message, int count) {
        this.status = status;
        this.data = data;
        this.message = message;
        this.count = count;
    }

    /**
     * Each of success, refresh and loadmore has overloads for data alone, with a message, with a
     * count, or with both; the shorter forms leave message null and count 0.
     */
    public static <T> Resource<T> success(T data) {
        return new Resource<T>(Status.SUCCESS, data, null);
    }

    public static <T> Resource<T> success(T data, String message) {
        return new Resource<T>(Status.SUCCESS, data, message);
    }

    public static <T> Resource<T> success(T data, int count) {
        return new Resource<T>(Status.SUCCESS, data, null, count);
    }

    public static <T> Resource<T> success(T data, String message, int count) {
        return new Resource<T>(Status.SUCCESS, data, message, count);
    }

    public static <T> Resource<T> refresh(T data) {
        return new Resource<T>(Status.REFRESH, data, null);
    }

    public static <T> Resource<T> refresh(T data, String message) {
        return new Resource<T>(Status.REFRESH, data, message);
    }

    public static <T> Resource<T> refresh(T data, int count) {
        return new Resource<T>(Status.REFRESH, data, null, count);
    }

    public static <T> Resource<T> refresh(T data, String message, int count) {
        return new Resource<T>(Status.REFRESH, data, message, count);
    }

    public static <T> Resource<T> loadmore(T data) {
        return new Resource<T>(Status.LOADMORE, data, null);
    }

    public static <T> Resource<T> loadmore(T data, String message) {
        return new Resource<T>(Status.LOADMORE, data, message);
    }

    public static <T> Resource<T> loadmore(T data, int count) {
        return new Resource<T>(Status.LOADMORE, data, null, count);
    }

    public static <T> Resource<T> loadmore(T data, String message, int count) {
        return new Resource<T>(Status.LOADMORE, data, message, count);
    }

    /**
     * The one-argument form carries no data; error(msg, data) keeps a payload alongside the
     * failure message.
     */
    public static <T> Resource<T> error(String msg) {
        return new Resource<T>(Status.ERROR, null, msg);
    }

    public static <T> Resource<T> error(String msg, T data) {
        return new Resource<T>(Status.ERROR, data, msg);
    }

    public static <T> Resource<T> loading(T data) {
        return new Resource<T>(Status.LOADING, null, null);
    }

    /**
     * Builds a LOADING result that carries the given data.
     */
    public static <T> Resource<T> loadingShowOld(T data) {
        return new Resource<T>(Status.LOADING, data, null);
    }

    public static <T> Resource<T> empty(T data) {
        return new Resource<T>(Status.EMPTY, null, null);
    }

    /**
     * A NETWORK result with a message and no data.
     */
    public static <T> Resource<T> network(String msg) {
        return new Resource<T>(Status.NETWORK, null, msg);
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        // An exact class match is required, so a subclass instance never equals a plain Resource.
        if (o == null || getClass() != o.getClass()) return false;

        Resource<?> resource = (Resource<?>) o;

        if (status != resource.status) return false;
        if (message != null ? !message.equals(resource.message) : resource.message != null)
            return false;
        return data != null ? data.equals(resource.data) : resource.data == null;
    }

    @Override
    public int hashCode() {
        // Combines status, message and data with the usual 31 multiplier, with null fields adding
        // 0, so it uses the same fields as equals.
        int result = status.hashCode();
        result = 31 * result + (message != null ? message.hashCode() : 0);
        result = 31 * result + (data != null ? data.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Resource{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }
}
