/* Stand-in for uCrop (com.yalantis.ucrop): its file helper. */
package com.yalantis.ucrop.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

public class FileUtils {

    private FileUtils() {
    }

    /** Copies the file at pathFrom over pathTo; copying a file onto itself does nothing. */
    public static void copyFile(String pathFrom, String pathTo) throws IOException {
        if (new File(pathFrom).getCanonicalPath().equals(new File(pathTo).getCanonicalPath())) {
            return;
        }
        try (FileChannel in = new FileInputStream(pathFrom).getChannel();
             FileChannel out = new FileOutputStream(pathTo).getChannel()) {
            long size = in.size();
            long done = 0;
            while (done < size) {
                done += in.transferTo(done, size - done, out);
            }
        }
    }
}
