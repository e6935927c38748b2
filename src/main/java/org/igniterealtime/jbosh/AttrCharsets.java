/*
 * Keeps a list of charset names and tests, ignoring case, whether a given name is among them; a
 * null input gives null.
 */
package org.igniterealtime.jbosh;

public final class AttrCharsets extends AbstractAttr<String> {

    private final String[] charsets;

    private AttrCharsets(final String val) {
        super(val);
        // Only spaces separate entries, so "UTF-8 ISO-8859-1" gives two names, while a comma stays
        // inside a name.
        charsets = val.split("\\ +");
    }

    static AttrCharsets createFromString(final String value) {
        return value == null ? null : new AttrCharsets(value);
    }

    boolean isAccepted(final String name) {
        boolean accepted = false;
        for (String charset : charsets) {
            if (charset.equalsIgnoreCase(name)) {
                accepted = true;
                break;
            }
        }
        return accepted;
    }
}
