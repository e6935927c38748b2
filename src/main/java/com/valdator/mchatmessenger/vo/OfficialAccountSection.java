/*
 * Adapts OfficialAccount entries and string headers to SectionEntity for a sectioned list; both
 * constructors pass straight to the parent.
 */
package com.valdator.mchatmessenger.vo;

import com.chad.library.adapter.base.entity.SectionEntity;

public class OfficialAccountSection extends SectionEntity<OfficialAccount> {
    public OfficialAccountSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public OfficialAccountSection(OfficialAccount officialAccount) {
        super(officialAccount);
    }
}
