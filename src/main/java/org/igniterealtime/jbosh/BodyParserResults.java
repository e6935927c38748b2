/*
 * Collects attribute name/value pairs found while parsing into one map that callers read back.
 */
package org.igniterealtime.jbosh;

import java.util.HashMap;
import java.util.Map;

public final class BodyParserResults {

    private final Map<BodyQName, String> attrs;

    BodyParserResults() {
        attrs = new HashMap<BodyQName, String>();
    }

    void addBodyAttributeValue(
            final BodyQName name,
            final String value) {
        // A repeated name overwrites the earlier value.
        attrs.put(name, value);
    }

    /**
     * Returns the live map rather than a copy.
     */
    Map<BodyQName, String> getAttributes() {
        return attrs;
    }
}
