// Stand-in for the program's servers: the XML of the chat stream, read element by element from a
// socket and written back with every attribute and child as it came.
package backend;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Xml {

    private Xml() {
    }

    /**
     * An element with its attributes (namespace declarations among them) in the order they came,
     * and its children: elements and text.
     */
    static final class Element {
        final String name;
        final Map<String, String> attributes = new LinkedHashMap<>();
        final List<Object> children = new ArrayList<>();

        Element(String name) {
            this.name = name;
        }

        /** The name without its prefix. */
        String localName() {
            int colon = name.indexOf(':');
            return colon < 0 ? name : name.substring(colon + 1);
        }

        String attr(String key) {
            return attributes.get(key);
        }

        Element attr(String key, String value) {
            if (value == null) {
                attributes.remove(key);
            } else {
                attributes.put(key, value);
            }
            return this;
        }

        Element add(Element child) {
            children.add(child);
            return this;
        }

        Element text(String text) {
            if (text != null && !text.isEmpty()) {
                children.add(text);
            }
            return this;
        }

        /** The first child element of this name, or null. */
        Element child(String localName) {
            for (Object child : children) {
                if (child instanceof Element && ((Element) child).localName().equals(localName)) {
                    return (Element) child;
                }
            }
            return null;
        }

        /** The first child element, or null. */
        Element firstChild() {
            for (Object child : children) {
                if (child instanceof Element) {
                    return (Element) child;
                }
            }
            return null;
        }

        /** The text directly inside this element. */
        String text() {
            StringBuilder text = new StringBuilder();
            for (Object child : children) {
                if (child instanceof String) {
                    text.append(child);
                }
            }
            return text.toString();
        }

        String childText(String localName) {
            Element child = child(localName);
            return child == null ? null : child.text();
        }

        Element copy() {
            Element copy = new Element(name);
            copy.attributes.putAll(attributes);
            for (Object child : children) {
                copy.children.add(child instanceof Element ? ((Element) child).copy() : child);
            }
            return copy;
        }

        private void writeStart(StringBuilder out) {
            out.append('<').append(name);
            for (Map.Entry<String, String> attribute : attributes.entrySet()) {
                out.append(' ').append(attribute.getKey()).append("=\"")
                        .append(escape(attribute.getValue())).append('"');
            }
        }

        void write(StringBuilder out) {
            writeStart(out);
            if (children.isEmpty()) {
                out.append("/>");
                return;
            }
            out.append('>');
            for (Object child : children) {
                if (child instanceof Element) {
                    ((Element) child).write(out);
                } else {
                    out.append(escape((String) child));
                }
            }
            out.append("</").append(name).append('>');
        }

        @Override
        public String toString() {
            StringBuilder out = new StringBuilder();
            write(out);
            return out.toString();
        }
    }

    static Element element(String name, String xmlns) {
        Element element = new Element(name);
        if (xmlns != null) {
            element.attr("xmlns", xmlns);
        }
        return element;
    }

    static String escape(String text) {
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&':
                    out.append("&amp;");
                    break;
                case '<':
                    out.append("&lt;");
                    break;
                case '>':
                    out.append("&gt;");
                    break;
                case '"':
                    out.append("&quot;");
                    break;
                case '\'':
                    out.append("&apos;");
                    break;
                default:
                    out.append(c);
            }
        }
        return out.toString();
    }

    /**
     * Reads the top-level elements of a stream. The opening stream tag comes back as an element
     * with no children (its name "stream:stream"); the closing one as an element named
     * "/stream:stream"; null at the end of input.
     */
    static final class StreamReader {
        private final Reader in;
        private int pushedBack = -2;

        StreamReader(InputStream in) {
            this(new InputStreamReader(in, StandardCharsets.UTF_8));
        }

        StreamReader(Reader in) {
            this.in = in;
        }

        Element next() throws IOException {
            while (true) {
                int c = read();
                if (c < 0) {
                    return null;
                }
                if (c != '<') {
                    continue;
                }
                c = read();
                if (c == '?') {
                    skipUntil("?>");
                    continue;
                }
                if (c == '!') {
                    skipUntil(">");
                    continue;
                }
                if (c == '/') {
                    String name = readName(-1);
                    skipUntil(">");
                    return new Element("/" + name);
                }
                Element element = new Element(readName(c));
                boolean empty = readAttributes(element);
                if (element.localName().equals("stream") && element.name.contains(":")) {
                    return element;
                }
                if (!empty) {
                    readContent(element);
                }
                return element;
            }
        }

        private void readContent(Element element) throws IOException {
            StringBuilder text = new StringBuilder();
            while (true) {
                int c = read();
                if (c < 0) {
                    throw new IOException("stream ended inside <" + element.name + ">");
                }
                if (c == '&') {
                    text.append(readEntity());
                    continue;
                }
                if (c != '<') {
                    text.append((char) c);
                    continue;
                }
                c = read();
                if (c == '!') {
                    if (readCdataStart()) {
                        text.append(readUntil("]]>"));
                    }
                    continue;
                }
                if (c == '?') {
                    skipUntil("?>");
                    continue;
                }
                element.text(text.toString());
                text.setLength(0);
                if (c == '/') {
                    readName(-1);
                    skipUntil(">");
                    return;
                }
                Element child = new Element(readName(c));
                if (!readAttributes(child)) {
                    readContent(child);
                }
                element.add(child);
            }
        }

        /** After "<!": true for a CDATA section, otherwise skips a comment or declaration. */
        private boolean readCdataStart() throws IOException {
            int c = read();
            if (c == '[') {
                skipUntil("[");
                return true;
            }
            if (c == '-') {
                skipUntil("-->");
            } else {
                skipUntil(">");
            }
            return false;
        }

        /** Reads the attributes of a start tag; true when the tag closed itself. */
        private boolean readAttributes(Element element) throws IOException {
            while (true) {
                int c = skipSpace();
                if (c < 0) {
                    throw new IOException("stream ended in a tag");
                }
                if (c == '>') {
                    return false;
                }
                if (c == '/') {
                    skipUntil(">");
                    return true;
                }
                String key = readName(c);
                c = skipSpace();
                if (c != '=') {
                    throw new IOException("attribute " + key + " has no value");
                }
                int quote = skipSpace();
                if (quote != '"' && quote != '\'') {
                    throw new IOException("attribute " + key + " is not quoted");
                }
                StringBuilder value = new StringBuilder();
                while ((c = read()) != quote) {
                    if (c < 0) {
                        throw new IOException("stream ended in an attribute");
                    }
                    if (c == '&') {
                        value.append(readEntity());
                    } else {
                        value.append((char) c);
                    }
                }
                element.attributes.put(key, value.toString());
            }
        }

        private String readName(int first) throws IOException {
            StringBuilder name = new StringBuilder();
            int c = first < 0 ? read() : first;
            while (c >= 0 && !Character.isWhitespace(c) && c != '>' && c != '/' && c != '=') {
                name.append((char) c);
                c = read();
            }
            pushedBack = c;
            return name.toString();
        }

        private String readEntity() throws IOException {
            StringBuilder entity = new StringBuilder();
            int c;
            while ((c = read()) != ';') {
                if (c < 0 || entity.length() > 10) {
                    throw new IOException("bad entity &" + entity);
                }
                entity.append((char) c);
            }
            String name = entity.toString();
            switch (name) {
                case "amp":
                    return "&";
                case "lt":
                    return "<";
                case "gt":
                    return ">";
                case "quot":
                    return "\"";
                case "apos":
                    return "'";
                default:
                    if (name.startsWith("#x")) {
                        return new String(Character.toChars(Integer.parseInt(name.substring(2), 16)));
                    }
                    if (name.startsWith("#")) {
                        return new String(Character.toChars(Integer.parseInt(name.substring(1))));
                    }
                    throw new IOException("unknown entity &" + name + ";");
            }
        }

        private int skipSpace() throws IOException {
            int c = read();
            while (c >= 0 && Character.isWhitespace(c)) {
                c = read();
            }
            return c;
        }

        private void skipUntil(String end) throws IOException {
            readUntil(end);
        }

        private String readUntil(String end) throws IOException {
            StringBuilder seen = new StringBuilder();
            while (true) {
                int c = read();
                if (c < 0) {
                    throw new IOException("stream ended before " + end);
                }
                seen.append((char) c);
                if (seen.length() >= end.length()
                        && seen.substring(seen.length() - end.length()).equals(end)) {
                    return seen.substring(0, seen.length() - end.length());
                }
            }
        }

        private int read() throws IOException {
            if (pushedBack != -2) {
                int c = pushedBack;
                pushedBack = -2;
                return c;
            }
            return in.read();
        }
    }
}
