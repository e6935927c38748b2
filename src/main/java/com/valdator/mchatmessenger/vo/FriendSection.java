/*
 * Adapts FriendItem rows and string headers to SectionEntity for a sectioned list; both
 * constructors pass straight to the parent.
 */
package com.valdator.mchatmessenger.vo;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.SectionEntity;

public class FriendSection extends SectionEntity<FriendItem> {

    public FriendSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public FriendSection(FriendItem friendItem) {
        super(friendItem);
    }

    /**
     * Equality rests on header text alone: both entries need a non-null header and the two strings
     * must match; the wrapped item is not compared.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        SectionEntity section = (SectionEntity) obj;
        if ((this.header != null) && (section.header != null))
            return this.header.equals(section.header);
        else
            return false;
    }
}
