/*
 * Startup builds the Room database, stores it in AppConstants, and then starts two background
 * tasks. One fetches the schemes; the other fetches the draws from now minus
 * Utils.secondsIn120Days up to now, both bounds in seconds. The outcomes come back through the two
 * listener fields: a scheme list is stored in AppConstants, and either failure shows a short
 * toast. While the activity is started it is registered on the default EventBus. Posted events
 * then fetch an earlier window of draws, record a search in history and open a result screen, or
 * show one draw's prizes in a dialog.
 */
package com.tallatia.klresults;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Toast;

import androidx.room.Room;

import com.tallatia.klresults.databases.LotteryDB;
import com.tallatia.klresults.events.LoadMoreProductsEvent;
import com.tallatia.klresults.events.SearchBookListEvent;
import com.tallatia.klresults.events.SearchListEvent;
import com.tallatia.klresults.events.ShowPrizeEvent;
import com.tallatia.klresults.modal.Product;
import com.tallatia.klresults.modal.Result;
import com.tallatia.klresults.modal.Scheme;
import com.tallatia.klresults.tasks.GetProductsTask;
import com.tallatia.klresults.tasks.GetSchemesTask;
import com.tallatia.klresults.utils.AppConstants;
import com.tallatia.klresults.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

/**
 * Opens the database, loads the schemes and the draws of the last 120 days, and handles the
 * app's events.
 */
public class MainActivity extends Activity {

    /**
     * Receives the outcome of GetSchemesTask; a successful list becomes the app-wide list that
     * AppConstants.getSchemes returns.
     */
    private final GetSchemesTask.SchemeResponse schemeResponse = new GetSchemesTask.SchemeResponse() {
        @Override
        public void onSuccess(List<Scheme> schemes) {
            AppConstants.setSchemes(schemes);
        }

        @Override
        public void onFail() {
            showLoadFailed();
        }
    };

    private final GetProductsTask.ProductResponseListener productResponse = new GetProductsTask.ProductResponseListener() {
        @Override
        public void onSuccess(List<Product> products) {
            // GetProductsTask has already put the stored draws in AppConstants.
        }

        @Override
        public void onFail() {
            showLoadFailed();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The tasks started below save what they fetch through AppConstants.getLotteryDB, so the
        // database has to be set here first.
        AppConstants.setLotteryDB(Room.databaseBuilder(getApplicationContext(), LotteryDB.class, "lottery-db").build());

        GetSchemesTask schemesTask = new GetSchemesTask();
        schemesTask.delegate = schemeResponse;
        schemesTask.execute();

        // Dividing by 1000 turns milliseconds into the seconds that the task's range uses, so the
        // first fetch covers now minus Utils.secondsIn120Days up to now.
        long now = System.currentTimeMillis() / 1000;
        loadProducts(now - Utils.secondsIn120Days, now);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The activity is registered only between onStart and onStop, so it does not handle events
        // posted while it is stopped.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Both bounds are epoch seconds, lower bound first; the tests show that on success the task
     * keeps this lower bound as the new fromDate.
     */
    private void loadProducts(long fromDate, long toDate) {
        GetProductsTask productsTask = new GetProductsTask();
        productsTask.delegate = productResponse;
        productsTask.execute(fromDate, toDate);
    }

    private void showLoadFailed() {
        Toast.makeText(this, R.string.load_failed, Toast.LENGTH_SHORT).show();
    }

    /**
     * Replaces whatever R.id.container holds and adds the change to the back stack, so Back
     * returns to the previous screen.
     */
    private void show(Fragment fragment) {
        getFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .addToBackStack(null)
                .commit();
    }

    @Subscribe
    public void onLoadMoreProducts(LoadMoreProductsEvent event) {
        // Each request reaches one window further back. With a stored fromDate of 1769000000, the
        // fetch covers 1769000000 - Utils.secondsIn120Days up to 1769000000, and on success that
        // lower value becomes the new fromDate.
        long fromDate = AppConstants.getFromDate();
        loadProducts(fromDate - Utils.secondsIn120Days, fromDate);
    }

    @Subscribe
    public void onSearchList(SearchListEvent event) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // History is written before the screen opens, so Utils.getHistory then lists this code
        // first.
        Utils.addToHistory(event.getLotteryCode(), this, preferences);
        show(SerachlistFragment.newInstance(event.getLotteryCode()));
    }

    @Subscribe
    public void onSearchBookList(SearchBookListEvent event) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The range is saved as a single history entry, with the two codes joined as from_to, e.g.
        // AB-100100_AB-100102.
        Utils.addToHistory(event.getFromLotteryCode(), event.getToLotteryCode(), this, preferences);
        show(SearchBookFragment.newInstance(event.getFromLotteryCode(), event.getToLotteryCode()));
    }

    @Subscribe
    public void onShowPrize(ShowPrizeEvent event) {
        Product product = event.getProduct();
        // A draw that has no Result yet shows this placeholder instead of prizes.
        String message = "Future Result";
        if (product.getResult() != null) {
            StringBuilder prizes = new StringBuilder();
            for (Result.Prize prize : product.getResult().getPrizes()) {
                // Each prize becomes a "type: amount" line, then its series, then a blank line,
                // and trim drops the trailing blank lines. A first prize of Rs 7000000/- on AB
                // 123456 starts the message with "1st Prize: Rs 7000000/-\nAB 123456".
                prizes.append(prize.getType()).append(": ").append(prize.getPrize())
                        .append("\n").append(prize.getSeries()).append("\n\n");
            }
            message = prizes.toString().trim();
        }
        // The title is the draw's name and code, e.g. "Morning Draw MD-801"; the OK button only
        // closes the dialog.
        new AlertDialog.Builder(this)
                .setTitle(product.getName() + " " + product.getDrawCode())
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
