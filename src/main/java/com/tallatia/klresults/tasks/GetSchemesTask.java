/*
 * Downloads the scheme list from the results service on a background thread, saves it into the
 * local database, and returns every scheme then stored to a listener on the main thread. Unlike
 * the products task it takes no parameters and publishes nothing through AppConstants. Any IO or
 * JSON failure yields null, which onPostExecute reports as onFail.
 */
package com.tallatia.klresults.tasks;

import android.os.AsyncTask;

import com.tallatia.klresults.modal.Scheme;
import com.tallatia.klresults.parser.SchemeParser;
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

public class GetSchemesTask extends AsyncTask<Void, Void, List<Scheme>> {

    public interface SchemeResponse {
        void onSuccess(List<Scheme> schemes);
        void onFail();
    }

    /**
     * Must be set before execute, because onPostExecute calls it without a null check.
     */
    public SchemeResponse delegate = null;

    @Override
    protected List<Scheme> doInBackground(Void... voids) {
        String url = AppConstants.getServiceUrl() + "/api/get-scheme-data-from-main.php";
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
            // Parsing happens before any insert, so malformed JSON leaves the table untouched.
            ArrayList<Scheme> schemes = SchemeParser.parseScheme(responseStr);
            AppConstants.getLotteryDB().daoAccess().insertMultipleSchemes(schemes);
            // Re-reading the whole table returns schemes stored by earlier runs along with the new
            // ones.
            return AppConstants.getLotteryDB().daoAccess().fetchAllSchemes();
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
        // onPostExecute reports the failure on the main thread
        return null;
    }

    @Override
    protected void onPostExecute(List<Scheme> schemes) {
        super.onPostExecute(schemes);
        if (schemes != null) {
            delegate.onSuccess(schemes);
        } else {
            delegate.onFail();
        }
    }
}
