/*
 * Wraps a FriendItem, or a header title, as one row of a sectioned list through SectionEntity's
 * two constructors, and treats two sections as equal by their header text.
 */
package com.galvatra.mliao.vo;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FriendSection extends SectionEntity<FriendItem> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public FriendSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public FriendSection(FriendItem friendItem) {
        super(friendItem);
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 8521, new Class[]{Object.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Two sections are equal only when both headers are non-null and equal, so a section with
        // a null header is not equal even to itself.
        SectionEntity friendSection = (SectionEntity) obj;
        return friendSection.header != null && header != null && header.equals(friendSection.header);
    }
}
