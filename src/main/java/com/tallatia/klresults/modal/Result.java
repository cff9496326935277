/*
 * Holds a draw's result, made of a lottery string and a list of prizes. Each prize carries its
 * type, amount, winning series and places.
 */
package com.tallatia.klresults.modal;

import java.util.List;

/**
 * A draw's result, built by ProductParser.getResult from a product's resultJson.
 */
public class Result {

    private String lottery;
    private List<Prize> prizes;

    public void setLottery(String lottery) {
        this.lottery = lottery;
    }

    /**
     * Callers walk the prizes in list order. The ticket check relies on that order when more than
     * one prize matches a ticket.
     */
    public List<Prize> getPrizes() {
        return prizes;
    }

    public void setPrizes(List<Prize> prizes) {
        this.prizes = prizes;
    }

    /**
     * One prize of a draw; series holds the winning tickets or digits, comma-separated.
     */
    public static class Prize {

        private String type;
        private String prize;
        /**
         * For example, "AC 123456,AD 123456" for a prize with two winning tickets.
         */
        private String series;
        private String places;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getPrize() {
            return prize;
        }

        public void setPrize(String prize) {
            this.prize = prize;
        }

        public String getSeries() {
            return series;
        }

        public void setSeries(String series) {
            this.series = series;
        }

        public void setPlaces(String places) {
            this.places = places;
        }
    }
}
