/* Stand-in for Matisse (com.zhihu.matisse, not served): refuses items a picker should not offer. */
package com.zhihu.matisse.filter;

import android.content.Context;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.util.Set;

public abstract class Filter {
    /** The kinds of media this filter looks at. */
    protected abstract Set<MimeType> constraintTypes();

    /** Why the item cannot be chosen, or null when it can. */
    public abstract IncapableCause filter(Context context, Item item);

    /** Whether the item is of a kind this filter looks at. */
    protected boolean needFiltering(Context context, Item item) {
        for (MimeType type : constraintTypes()) {
            // This matches mime strings only, whereas Matisse checks the item's content uri
            // through MimeType.checkType.
            if (type.toString().equals(item.mimeType)) {
                return true;
            }
        }
        return false;
    }
}
