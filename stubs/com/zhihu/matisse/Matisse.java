/* Stand-in for Matisse (com.zhihu.matisse, not served): reads what its picker returned. This
 * program opens no Matisse picker (its gallery is PictureSelector's), so results from other
 * screens carry no Matisse selection and read as null. */
package com.zhihu.matisse;

import android.content.Intent;
import android.net.Uri;

import java.util.List;

public final class Matisse {
    private static final String EXTRA_RESULT_SELECTION = "extra_result_selection";

    private Matisse() {
    }

    /** The uris chosen in a Matisse picker, or null when the intent carries none. */
    public static List<Uri> obtainResult(Intent data) {
        // A null intent gives null here, whereas Matisse reads the extra straight from the intent.
        return data == null ? null : data.getParcelableArrayListExtra(EXTRA_RESULT_SELECTION);
    }
}
