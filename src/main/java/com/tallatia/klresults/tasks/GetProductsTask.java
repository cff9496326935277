/*
 * Fetches lottery products for a date range from the results service on a background thread,
 * stores them in the local database, and hands the stored list to a listener on the main thread.
 * doInBackground builds a GET request from its two Long parameters, parses the body with
 * ProductParser, and inserts the products through the DAO. It then records the start date and
 * reloads every stored product through setData, which also publishes the list via AppConstants. A
 * null return means failure, and onPostExecute turns it into onFail.
 */
package com.tallatia.klresults.tasks;

import android.os.AsyncTask;
import android.util.Log;

import com.tallatia.klresults.modal.Product;
import com.tallatia.klresults.parser.ProductParser;
import com.tallatia.klresults.utils.AppConstants;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;

public class GetProductsTask extends AsyncTask<Long, Void, List<Product>> {

    public interface ProductResponseListener {
        void onSuccess(List<Product> products);
        void onFail();
    }

    /**
     * Receiver of the outcome; it must be assigned before execute, since onPostExecute calls it
     * without a null check.
     */
    public ProductResponseListener delegate = null;

    @Override
    protected List<Product> doInBackground(Long... params) {
        // params[0] is the start and params[1] the end, each sent as its decimal string; fewer
        // than two parameters throws ArrayIndexOutOfBoundsException.
        String fromDate = String.valueOf(params[0]);
        String toDate = String.valueOf(params[1]);
        Log.d("Corwin", "From Date " + fromDate);
        Log.d("Corwin", "To Date " + toDate);
        String url = AppConstants.getServiceUrl() + "/api/get-product-result.php?from_date=" + fromDate + "&to_date=" + toDate;
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = null;
        try {
            request = new Request.Builder()
                    .url(new URL(url))
                    .get()
                    .build();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        try {
            Response response = okHttpClient.newCall(request).execute();
            String responseStr = response.body().string();
            Log.d("Ludo ", responseStr);
            ArrayList<Product> products = ProductParser.parse(responseStr);
            AppConstants.getLotteryDB().daoAccess().insertMultipleProducts(products);
            // The stored start date changes only after the fetch, parse and insert have all
            // succeeded.
            AppConstants.setFromDate(params[0]);
            // Returns every product in the database, not only the ones just fetched.
            return setData();
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
        // Even on failure the previously stored products are loaded into AppConstants, while null
        // still sends the listener to onFail.
        setData();
        Log.d("Corwin", "Get Products Error");
        return null;
    }

    /**
     * Reads all stored products and fills each one's Result from its stored JSON; a product whose
     * JSON fails to parse is skipped for that step but still returned and published.
     */
    private List<Product> setData() {
        List<Product> products = AppConstants.getLotteryDB().daoAccess().fetchAllProducts();
        for (Product product: products) {
            try {
                product.setResult(ProductParser.getResult(product.getResultJson()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        AppConstants.setProducts(products);
        return products;
    }

    @Override
    protected void onPostExecute(List<Product> products) {
        super.onPostExecute(products);
        if (products != null) {
            delegate.onSuccess(products);
        } else {
            delegate.onFail();
        }
    }
}
