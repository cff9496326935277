/*
 * Holds a pair of lottery codes that are set only in the constructor and read back through the two
 * getters. Neither value is checked, so either may be null or empty.
 */
package com.tallatia.klresults.events;

/**
 * Carries a new start and end lottery code.
 */
public class SearchBookListEvent {
    private String fromLotteryCode;
    private String toLotteryCode;

    public SearchBookListEvent(String fromLotteryCode, String toLotteryCode) {
        this.fromLotteryCode = fromLotteryCode;
        this.toLotteryCode = toLotteryCode;
    }

    public String getFromLotteryCode() {
        return fromLotteryCode;
    }

    public String getToLotteryCode() {
        return toLotteryCode;
    }
}
