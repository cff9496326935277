package com.tallatia.klresults.parser;

import com.tallatia.klresults.modal.Scheme;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SchemeParser {

    /**
     * Each object of the array gives a Scheme with its "id" and the object's own JSON text.
     */
    public static ArrayList<Scheme> parseScheme(String json) throws JSONException {

        ArrayList<Scheme> schemes = new ArrayList<Scheme>();

        JSONArray schemesArray = new JSONArray(json);

        for(int i = 0; i < schemesArray.length(); i++){

            Scheme s = new Scheme();

            JSONObject obj = schemesArray.getJSONObject(i);

            s.setSchemeId(obj.getInt("id"));
            s.setSchemeJson(obj.toString());

            schemes.add(s);
        }

        return schemes;
    }
}
