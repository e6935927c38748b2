/* Stand-in for Luban (top.zibin.luban): decides which images are compressed. */
package top.zibin.luban;

public interface CompressionPredicate {
    /** Whether the image at path is compressed; a rejected image is handed back as it is. */
    boolean apply(String path);
}
