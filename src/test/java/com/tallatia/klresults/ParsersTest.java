/*
 * Unit tests for the two JSON parsers, run on files read from TestSupport.DATA.
 * ProductParser.parse gives one Product per draw, and ProductParser.getResult turns a draw's
 * resultJson into a Result, or into null when the draw has no result yet. One malformed draw makes
 * parse throw. SchemeParser is checked to keep each scheme's id together with its whole JSON
 * object.
 */
package com.tallatia.klresults;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.tallatia.klresults.modal.Product;
import com.tallatia.klresults.modal.Result;
import com.tallatia.klresults.modal.Scheme;
import com.tallatia.klresults.parser.ProductParser;
import com.tallatia.klresults.parser.SchemeParser;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ParsersTest {

    @Test
    public void parsesDrawsAndTheirResults() throws Exception {
        List<Product> products = ProductParser.parse(TestSupport.read("products.json"));
        assertEquals(4, products.size());
        Product first = products.get(0);
        assertEquals(101, first.getProductId());
        assertEquals("MD-801", first.getDrawCode());
        assertEquals("1767225600", first.getDrawDate());
        assertEquals("MD", first.getProductCode());
        assertEquals(1, first.getSchemeId());

        Result result = ProductParser.getResult(first.getResultJson());
        assertEquals(4, result.getPrizes().size());
        Result.Prize prize = result.getPrizes().get(1);
        assertEquals("Cons Prize", prize.getType());
        assertEquals("Rs 8000/-", prize.getPrize());
        assertEquals("AC 123456,AD 123456", prize.getSeries());

        // The third draw has no published result, and getResult returns null for it rather than an
        // empty Result.
        assertNull(ProductParser.getResult(products.get(2).getResultJson()));
    }

    @Test
    public void aDrawLackingAKeyFailsTheWholeList() throws Exception {
        // Renaming the drawDay key in a single draw makes the whole parse throw JSONException
        // instead of skipping that draw.
        String json = TestSupport.read("products.json").replaceFirst("\"drawDay\"", "\"day\"");
        assertThrows(JSONException.class, () -> ProductParser.parse(json));
    }

    @Test
    public void parsesSchemesKeepingEachObjectsJson() throws Exception {
        List<Scheme> schemes = SchemeParser.parseScheme(TestSupport.read("schemes.json"));
        assertEquals(2, schemes.size());
        assertEquals(2, schemes.get(1).getSchemeId());
        // Parsing the stored text again shows the whole object was kept, not only its id.
        JSONObject json = new JSONObject(schemes.get(1).getSchemeJson());
        assertEquals("Weekly Draw", json.getString("name"));
        assertEquals(2, json.getInt("id"));
    }
}
