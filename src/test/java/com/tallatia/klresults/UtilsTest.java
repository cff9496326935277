/*
 * Tests the ticket checks in Utils against the draws in products.json, each draw given its parsed
 * Result. Single tickets are checked for the prize they win and its display colour. Book ranges
 * are checked for their order and bounds, and history for the order in which entries come back.
 */
package com.tallatia.klresults;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

import com.tallatia.klresults.modal.Product;
import com.tallatia.klresults.parser.ProductParser;
import com.tallatia.klresults.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    private static List<Product> draws() throws Exception {
        List<Product> products = ProductParser.parse(TestSupport.read("products.json"));
        for (Product product : products) {
            // Each Result is attached here, so Utils sees the draws with their results as they are
            // after a fetch.
            product.setResult(ProductParser.getResult(product.getResultJson()));
        }
        return products;
    }

    private static void assertResult(String prize, String color, Utils.ResultFormat result) {
        assertEquals(prize, result.result);
        // The colours are compared as parsed ints because ResultFormat.color is the int that
        // ResultAdapter passes to setTextColor.
        assertEquals(Color.parseColor(color), result.color);
    }

    @Test
    public void ticketMatchesFullThenFiveThenFourDigits() throws Exception {
        List<Product> draws = draws();
        Product draw = draws.get(0);
        // The full ticket wins over its last four digits, which a lower prize also holds.
        assertResult("Rs 7000000/-", "#33691E", Utils.getResultString(draw, "AB-123456"));
        // The other ticket in the consolation series "AC 123456,AD 123456" receives the
        // consolation amount.
        assertResult("Rs 8000/-", "#558B2F", Utils.getResultString(draw, "AD-123456"));
        // Tickets that match only on trailing digits get the lower prizes, shown in a lighter
        // colour than the full matches.
        assertResult("Rs 2000/-", "#7CB342", Utils.getResultString(draw, "XY-145678"));
        assertResult("Rs 500/-", "#7CB342", Utils.getResultString(draw, "XY-990102"));
        assertResult("No Prize", "#FFA726", Utils.getResultString(draw, "XY-000000"));
        // An earlier four-digit match stays when a later prize's five digits match too.
        assertResult("Rs 1000/-", "#7CB342", Utils.getResultString(draws.get(3), "AB-100100"));
        // A draw with no Result gives "Future Result" for any ticket.
        assertResult("Future Result", "#039BE5", Utils.getResultString(draws.get(2), "AB-123456"));
        assertEquals("AB-123456", Utils.getResultString(draw, "AB-123456").lottery);
    }

    @Test
    public void bookRangeGivesEachTicketInOrder() throws Exception {
        // The range is inclusive at both ends, so AB-100100 to AB-100102 yields three results in
        // ascending order.
        List<Utils.ResultFormat> results = Utils.getResults(draws().get(1), "AB-100100", "AB-100102");
        assertEquals(3, results.size());
        assertEquals("AB-100102", results.get(2).lottery);
        assertEquals("Rs 1000/-", results.get(0).result);
        // A from code above the to code gives an empty list, not a reversed range.
        assertTrue(Utils.getResults(draws().get(1), "AB-100102", "AB-100100").isEmpty());
        // A number with a leading zero keeps all six digits in the ticket code it reports.
        Utils.ResultFormat leadingZero = Utils.getResults(draws().get(1), "AB-099999", "AB-099999").get(0);
        assertEquals("AB-099999", leadingZero.lottery);
        assertEquals("Rs 1000/-", leadingZero.result);
    }

    @Test
    public void historyComesBackNewestFirst() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences preferences = context.getSharedPreferences("test", Context.MODE_PRIVATE);
        assertTrue(Utils.getHistory(context, preferences).isEmpty());
        Utils.addToHistory("AB-123456", context, preferences);
        Utils.addToHistory("AB-100100", "AB-100102", context, preferences);
        // The range entry, added last, comes first, stored as its two codes joined by an
        // underscore.
        assertEquals(Arrays.asList("AB-100100_AB-100102", "AB-123456"), Utils.getHistory(context, preferences));
    }
}
