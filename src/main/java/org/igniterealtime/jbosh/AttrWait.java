/*
 * Wraps wait attribute text as an integer attribute checked against a minimum of zero, with null
 * text giving null.
 */
package org.igniterealtime.jbosh;

public final class AttrWait extends AbstractIntegerAttr {

    private AttrWait(final String val) throws BOSHException {
        super(val);
        // Zero is the lowest accepted wait value.
        checkMinValue(0);
    }

    static AttrWait createFromString(final String value) throws BOSHException {
        // Callers must handle a null result when the text is absent.
        return value == null ? null : new AttrWait(value);
    }
}
