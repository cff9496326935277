/*
 * Room entity holding one scheme as raw JSON text, keyed by the schemeId that Product rows refer
 * to; nothing here parses that text.
 */
package com.tallatia.klresults.modal;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class Scheme {

    @PrimaryKey
    private int schemeId;
    private String schemeJson;

    public int getSchemeId() {
        return schemeId;
    }

    public void setSchemeId(int schemeId) {
        this.schemeId = schemeId;
    }

    public String getSchemeJson() {
        return schemeJson;
    }

    public void setSchemeJson(String schemeJson) {
        this.schemeJson = schemeJson;
    }
}
