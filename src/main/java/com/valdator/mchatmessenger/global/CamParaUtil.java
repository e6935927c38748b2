/*
 * Helpers for camera setup: choosing a preview or picture size by width from a supported list, and
 * checking whether a focus mode or image format is supported.
 */
package com.valdator.mchatmessenger.global;

import android.hardware.Camera;


import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CamParaUtil {



    /**
     * Sorts sizes in place by ascending width (height is ignored), then returns the first size
     * wider than min, the widest size if none is wider, or defaultSize if the list is null or
     * empty. With widths 320, 640 and 1280, min 640 gives 1280, and min 2000 leaves i at 3, which
     * also gives 1280.
     */
    public static Camera.Size getSize(List<Camera.Size> sizes, int min, Camera.Size defaultSize) {
        Camera.Size size = defaultSize;
        if (null != sizes && !sizes.isEmpty()) {
            Collections.sort(sizes, new Comparator<Camera.Size>() {
                @Override
                public int compare(Camera.Size lhs, Camera.Size rhs) {
                    if (lhs.width == rhs.width) {
                        return 0;
                    } else if (lhs.width > rhs.width) {
                        return 1;
                    } else {
                        return -1;
                    }
                }
            });
            int i = 0;
            for (Camera.Size s : sizes) {
                if (s.width > min) {
                    break;
                }
                i++;
            }
            if (i == sizes.size()) {
                size = sizes.get(i - 1);
            } else {
                size = sizes.get(i);
            }
        }
        return size;
    }

    /**
     * Linear search by string equality; focusMode and focusList must be non-null.
     */
    public static boolean isSupportedFocusMode(List<String> focusList, String focusMode) {
        for (int i = 0; i < focusList.size(); i++) {
            if (focusMode.equals(focusList.get(i))) {
                return true;
            }
        }
        return false;
    }

    public static boolean isSupportedFormats(List<Integer> formats, int jpeg) {
        for (int i = 0; i < formats.size(); i++) {
            // Each Integer in the list is unboxed for the comparison, so a null element would
            // throw.
            if (jpeg == formats.get(i)) {
                return true;
            }
        }
        return false;
    }
}
