/*
 * Wraps an OfficialAccount, or a header title, as one row of a sectioned list through
 * SectionEntity's constructors, adding no behaviour of its own.
 */
package com.galvatra.mliao.vo;

import com.chad.library.adapter.base.entity.SectionEntity;

public class OfficialAccountSection extends SectionEntity<OfficialAccount> {
    public OfficialAccountSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public OfficialAccountSection(OfficialAccount officialAccount) {
        super(officialAccount);
    }
}
