/*
 * Room entity for one draw result row keyed by productId, filled field by field from the feed in
 * ProductParser.parse. The result is kept as raw JSON text in resultJson, while the parsed Result
 * object sits in an @Ignore field that is set separately. Room therefore stores and restores only
 * the text, and a loaded row has result null until setResult is called.
 */
package com.tallatia.klresults.modal;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity
public class Product {

    @PrimaryKey
    private int productId;
    private String name;

    private String drawCode;
    private String drawDate;
    private String drawDay;

    /**
     * Refers to a Scheme row through its schemeId, though no foreign key is declared here.
     */
    private int schemeId;
    private String resultJson;

    /**
     * Left out of the table, so it has to be rebuilt from resultJson, for example through
     * ProductParser.getResult.
     */
    @Ignore
    private Result result;
    private String serials;

    private String productCode;

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDrawCode() {
        return drawCode;
    }

    public void setDrawCode(String drawCode) {
        this.drawCode = drawCode;
    }

    public String getDrawDate() {
        return drawDate;
    }

    public void setDrawDate(String drawDate) {
        this.drawDate = drawDate;
    }

    public int getSchemeId() {
        return schemeId;
    }

    public void setSchemeId(int schemeId) {
        this.schemeId = schemeId;
    }

    public String getResultJson() {
        return resultJson;
    }

    public void setResultJson(String resultJson) {
        this.resultJson = resultJson;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public String getSerials() {
        return serials;
    }

    public void setSerials(String serials) {
        this.serials = serials;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getDrawDay() {
        return drawDay;
    }

    public void setDrawDay(String drawDay) {
        this.drawDay = drawDay;
    }
}
