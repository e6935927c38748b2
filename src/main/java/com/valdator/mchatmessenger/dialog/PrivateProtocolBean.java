/*
 * Immutable pair of an agreement's display name and page path, set once in the constructor and
 * only read afterwards.
 */
package com.valdator.mchatmessenger.dialog;

/**
 * One agreement named in the privacy dialog's text: the name as it appears there and the path of
 * its page on the report host.
 */
public class PrivateProtocolBean {
    private final String name;
    private final String url;

    public PrivateProtocolBean(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
