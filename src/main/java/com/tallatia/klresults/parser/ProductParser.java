/*
 * Turns JSON text from a results feed into Product objects, and turns the text stored in each
 * product's resultJson into a Result with its list of prizes. Both methods are static and throw
 * JSONException on malformed text or a missing key, so a single bad entry aborts the whole call
 * and no partial list is returned.
 */
package com.tallatia.klresults.parser;

import com.tallatia.klresults.modal.Product;
import com.tallatia.klresults.modal.Result;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductParser {

    public static ArrayList<Product> parse(String json) throws JSONException {

        ArrayList<Product> products = new ArrayList<Product>();

        // The top level must be an array, and an empty array yields an empty list.
        JSONArray productsArray = new JSONArray(json);

        for(int i = 0; i < productsArray.length(); i++){

            Product p = new Product();

            JSONObject obj = productsArray.getJSONObject(i);

            p.setDrawCode(obj.getString("drawCode"));
            p.setDrawDate(obj.getString("drawDate"));
            p.setName(obj.getString("name"));
            // The feed keys id and code fill productId and productCode, while the other keys match
            // the setter names.
            p.setProductId(obj.getInt("id"));
            p.setSchemeId(obj.getInt("schemeId"));
            p.setSerials(obj.getString("serials"));
            // Kept as text here, and getResult parses it when the result is needed.
            p.setResultJson(obj.getString("resultJson"));
            p.setProductCode(obj.getString("code"));
            p.setDrawDay(obj.getString("drawDay"));

            products.add(p);
        }

        return products;
    }

    public static Result getResult(String resultJson) throws JSONException {

        // A JSON null read through getString comes back as the text null, so such a product has no
        // result; resultJson itself must not be null, or equals throws.
        if(resultJson.equals("null"))
            return null;

        JSONObject obj = new JSONObject(resultJson);

        Result result = new Result();

        result.setLottery(obj.getString("lottery"));

        // The prizes value is read as text and then parsed as an array of prize objects, each of
        // which must carry all four keys below.
        JSONArray prizesList = new JSONArray(obj.getString("prizes"));

        ArrayList<Result.Prize> prizes = new ArrayList<>();

        for(int j = 0; j < prizesList.length(); j++){

            Result.Prize prize = new Result.Prize();


            JSONObject o = prizesList.getJSONObject(j);
            prize.setType( o.getString("prize_type"));
            prize.setPrize(o.getString("prize"));
            prize.setSeries(o.getString("series"));
            // The feed key price_places fills places.
            prize.setPlaces(o.getString("price_places"));

            prizes.add(prize);
        }

        result.setPrizes(prizes);

        return result;
    }
}
