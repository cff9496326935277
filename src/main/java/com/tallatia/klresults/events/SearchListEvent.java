package com.tallatia.klresults.events;

/**
 * Carries the lottery code to search for.
 */
public class SearchListEvent {
    private String lotteryCode;

    /**
     * The code is kept exactly as passed, without checks.
     */
    public SearchListEvent(String lotteryCode) {
        this.lotteryCode = lotteryCode;
    }

    public String getLotteryCode() {
        return lotteryCode;
    }
}
