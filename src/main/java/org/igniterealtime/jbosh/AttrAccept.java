/*
 * Parses an encoding list once, at construction, and answers case-insensitive membership checks on
 * it; a null source string gives no instance.
 */
package org.igniterealtime.jbosh;

public final class AttrAccept extends AbstractAttr<String> {

    private final String[] encodings;

    private AttrAccept(final String val) {
        super(val);
        // Splits on runs of whitespace and commas, so "gzip, deflate" yields gzip and deflate; a
        // leading separator leaves an empty first token.
        encodings = val.split("[\\s,]+");
    }

    static AttrAccept createFromString(final String value)
      throws BOSHException {
        return value == null ? null : new AttrAccept(value);
    }

    boolean isAccepted(final String name) {
        boolean accepted = false;
        for (String encoding : encodings) {
            if (encoding.equalsIgnoreCase(name)) {
                accepted = true;
                break;
            }
        }
        return accepted;
    }
}
