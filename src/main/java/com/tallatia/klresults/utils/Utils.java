/*
 * Helpers for showing ticket results and keeping search history. getResults expands a ticket range
 * into single numbers and calls getResultString for each one. getResultString checks the ticket
 * against the product's parsed Result and returns a label, a colour and the ticket in a
 * ResultFormat. History is one comma-joined string in SharedPreferences under
 * R.string.history_key: the two addToHistory overloads append a range or a single number, and
 * getHistory reads the entries back newest first.
 */
package com.tallatia.klresults.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.format.DateFormat;

import com.tallatia.klresults.R;
import com.tallatia.klresults.modal.Product;
import com.tallatia.klresults.modal.Result;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class Utils {

    public static String getDate(long seconds) {
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        // The input is in seconds and Calendar takes milliseconds, so 86400 becomes 86,400,000.
        calendar.setTimeInMillis(seconds * 1000);
        return DateFormat.format("dd-MM-yyyy", calendar).toString();
    }

    /**
     * 120 days × 86,400 seconds per day = 10,368,000.
     */
    public static long secondsIn120Days = 10368000L;

    /**
     * Holds the prize text, a colour int from Color.parseColor and the ticket it was computed for.
     */
    public static class ResultFormat {
        public String result;
        public int color;
        public String lottery;

        public ResultFormat(String result, int color, String lottery) {
            this.result = result;
            this.color = color;
            this.lottery = lottery;
        }
    }

    public static ResultFormat getResultString(Product product, String lottery) {
        Result result = product.getResult();
        int color;
        String prize;

        // Series entries put a space between prefix and number, hence the replace. For
        // "AB-123456", substring(5) gives "3456" and substring(4) gives "23456"; these are the
        // last four and five digits only when the number part has six digits.
        String fullLottery = lottery.replace("-", " ");
        String lastFourDigits = lottery.substring(5);
        String lastFiveDigits = lottery.substring(4);
        // Orange remains when a result exists but no prize matches.
        color = Color.parseColor("#FFA726");
        if (result == null) {
            // A null Result means the draw has no result yet, shown in blue.
            prize = "Future Result";
            color = Color.parseColor("#039BE5");
        } else {
            boolean isPrizeFound = false;
            prize = "No Prize";
            // match the full ticket first, then its trailing digits
            for (Result.Prize prizeObj: result.getPrizes()) {
                // A full-ticket match is dark green when the prize has one series entry, and a
                // lighter green when it has several.
                String[] series = prizeObj.getSeries().split(",");
                for (String s: series) {
                    if (s.equalsIgnoreCase(fullLottery)) {
                        color = Color.parseColor(series.length == 1 ? "#33691E" : "#558B2F");
                        prize = prizeObj.getPrize();
                        isPrizeFound = true;
                        break;
                    }
                }
                // The width of the prize's first entry picks the trailing-digit check: 5 compares
                // the last five digits, 4 the last four, and any other width allows only full
                // matches. Once a prize is found, these checks are skipped for later prizes.
                if (!isPrizeFound && series[0].length() == 5) {
                    for (String s : series) {
                        if (s.equalsIgnoreCase(lastFiveDigits)) {
                            color = Color.parseColor("#7CB342");
                            prize = prizeObj.getPrize();
                            isPrizeFound = true;
                            break;
                        }
                    }
                }
                if (!isPrizeFound && series[0].length() == 4) {
                    for (String s : series) {
                        if (s.equalsIgnoreCase(lastFourDigits)) {
                            color = Color.parseColor("#7CB342");
                            prize = prizeObj.getPrize();
                            isPrizeFound = true;
                            break;
                        }
                    }
                }
            }
        }
        return new ResultFormat(prize, color, lottery);
    }

    /**
     * Ranges like "AB-100" to "AB-102" yield AB-100, AB-101 and AB-102. toLottery's prefix is
     * ignored, from above to gives an empty list, and each number keeps fromLottery's width, so
     * leading zeros stay.
     */
    public static ArrayList<ResultFormat> getResults(Product product, String fromLottery, String toLottery) {
        ArrayList<ResultFormat> resultFormats = new ArrayList<>();
        // The prefix is the first two characters, and the number starts at index 3, after the
        // dash; a non-numeric tail throws NumberFormatException.
        String prefix = fromLottery.substring(0, 2);
        int fromRange = Integer.parseInt(fromLottery.substring(3));
        int toRange = Integer.parseInt(toLottery.substring(3));
        // For "AB-000100" the width is 6, so the format is "%06d" and 101 becomes "AB-000101".
        String numberFormat = "%0" + (fromLottery.length() - 3) + "d";
        for (int i=fromRange; i<=toRange; i++) {
            resultFormats.add(getResultString(product, prefix + "-" + String.format(Locale.ENGLISH, numberFormat, i)));
        }
        return resultFormats;
    }

    /**
     * History is one comma-joined string ending in a comma. A ticket range is kept as "from_to".
     */
    public static void addToHistory(String fromLottery, String toLottery, Context context, SharedPreferences sharedPreferences) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        String oldValue = sharedPreferences.getString(context.getString(R.string.history_key), "");
        // A missing value splits into one empty element, so the first save writes ",AB-1_AB-5,";
        // the trailing comma adds no element because split drops trailing empty strings.
        List<String> newValue = new ArrayList<>(Arrays.asList(oldValue.split(",")));
        newValue.add(fromLottery + "_" + toLottery);
        StringBuilder stringBuilder = new StringBuilder();
        for (String s: newValue) {
            stringBuilder.append(s).append(",");
        }
        editor.putString(context.getString(R.string.history_key), stringBuilder.toString());
        // apply saves in the background and returns no status.
        editor.apply();
    }

    /**
     * Same storage as the range overload, but the number is stored unchanged, without the
     * underscore form.
     */
    public static void addToHistory(String lotteryNumber, Context context, SharedPreferences sharedPreferences) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        String oldValue = sharedPreferences.getString(context.getString(R.string.history_key), "");
        List<String> newValue = new ArrayList<>(Arrays.asList(oldValue.split(",")));
        newValue.add(lotteryNumber);
        StringBuilder stringBuilder = new StringBuilder();
        for (String s: newValue) {
            stringBuilder.append(s).append(",");
        }
        editor.putString(context.getString(R.string.history_key), stringBuilder.toString());
        editor.apply();
    }

    public static ArrayList<String> getHistory(Context context, SharedPreferences sharedPreferences) {
        String oldValue = sharedPreferences.getString(context.getString(R.string.history_key), "");
        ArrayList<String> history = new ArrayList<>(Arrays.asList(oldValue.split(",")));
        // Drops the empty first element left by the leading comma; with no history the list is
        // [""] and ends up empty.
        history.remove(0);
        // Entries were appended oldest first, so reversing puts the newest first.
        Collections.reverse(history);
        return history;
    }

}
