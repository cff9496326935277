/*
 * Robolectric tests that start MainActivity from the launcher intent, point it at a local
 * ResultsServer serving files from TestSupport.DATA, and drive it with EventBus events. Before
 * each test the shared AppConstants values are cleared, so leftovers from an earlier test cannot
 * satisfy the wait for startup loading. Screens are checked through their data bindings and
 * through rows bound by hand, and the prize dialog is checked through Robolectric's dialog
 * shadows. The last test checks that the app's FileProvider serves a file from the app's files
 * directory.
 */
package com.tallatia.klresults;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tallatia.klresults.databinding.FragmentSearchBookListBinding;
import com.tallatia.klresults.databinding.FragmentSerachlistListBinding;
import com.tallatia.klresults.events.LoadMoreProductsEvent;
import com.tallatia.klresults.events.SearchBookListEvent;
import com.tallatia.klresults.events.SearchListEvent;
import com.tallatia.klresults.utils.AppConstants;
import com.tallatia.klresults.utils.GenericFileProvider;
import com.tallatia.klresults.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import resultsservice.ResultsServer;

/** The app as started from its launcher, against the stand-in results service. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private ResultsServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // The service URL is set before the activity is built because onCreate starts both fetches
        // right away.
        server = new ResultsServer(Paths.get(TestSupport.DATA));
        AppConstants.setServiceUrl(server.url());
        // Nulling the shared values lets the wait below detect when this activity's own loads have
        // finished.
        AppConstants.setSchemes(null);
        AppConstants.setProducts(null);
        AppConstants.setFromDate(null);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Confirms that the launcher entry is MainActivity before building the activity from that
        // intent.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        activity = controller.get();
        // The tasks finish in the background, so the test keeps idling the main looper until both
        // lists are set.
        TestSupport.await(() -> AppConstants.getSchemes() != null && AppConstants.getProducts() != null);
    }

    @After
    public void tearDown() {
        // Taking the activity through stop unregisters it from EventBus; otherwise this old
        // activity would also receive the next test's events. The database is closed because each
        // setUp builds a new one.
        controller.pause().stop().destroy();
        AppConstants.getLotteryDB().close();
        server.stop();
    }

    /** Loads the stand-in's January 2026 draws through LoadMoreProductsEvent. */
    private void loadMoreBefore(long fromDate) throws Exception {
        // Setting fromDate first makes onLoadMoreProducts fetch the window that ends at this
        // value; the wait ends once that window's three draws are stored.
        AppConstants.setFromDate(fromDate);
        EventBus.getDefault().post(new LoadMoreProductsEvent());
        TestSupport.await(() -> AppConstants.getProducts().size() == 3);
    }

    /** The row that the screen's adapter binds at this position. */
    private static View row(RecyclerView list, int position) {
        // Creates and binds a new holder instead of reading laid-out children, so any position can
        // be checked whether or not it is on screen.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    @Test
    public void startLoadsSchemesAndTheLast120Days() {
        assertNotNull(AppConstants.getLotteryDB());
        assertEquals(2, AppConstants.getSchemes().size());
        long now = System.currentTimeMillis() / 1000;
        // fromDate becomes the first fetch's lower bound, so it must lie within a minute of now
        // minus Utils.secondsIn120Days.
        assertTrue(Math.abs(now - Utils.secondsIn120Days - AppConstants.getFromDate()) < 60);
        // The service has no draws in the latest window, so startup ends with an empty list.
        assertTrue(AppConstants.getProducts().isEmpty());
    }

    @Test
    public void loadMoreFetchesThe120DaysBeforeTheFromDate() throws Exception {
        loadMoreBefore(1769000000L);
        // Loading more moves fromDate down to the new window's lower bound.
        assertEquals(Long.valueOf(1769000000L - Utils.secondsIn120Days), AppConstants.getFromDate());
        assertEquals("MD-801", AppConstants.getProducts().get(0).getDrawCode());
    }

    @Test
    public void searchListShowsTheTicketInEachDrawAndTapShowsPrizes() throws Exception {
        loadMoreBefore(1769000000L);
        EventBus.getDefault().post(new SearchListEvent("AB-123456"));
        // The fragment transaction commits asynchronously, so the test waits until the list view
        // exists.
        TestSupport.await(() -> activity.findViewById(R.id.list) != null);

        FragmentSerachlistListBinding binding = DataBindingUtil.findBinding(activity.findViewById(R.id.list));
        assertEquals("AB-123456", binding.lotteryCode.getText().toString());
        // Three draws give three rows: the first wins, the second wins nothing and the third has
        // no result yet.
        assertEquals(3, binding.list.getAdapter().getItemCount());
        assertEquals("Morning Draw MD-801", rowText(binding.list, 0, R.id.name));
        assertEquals(Utils.getDate(1767225600L), rowText(binding.list, 0, R.id.date));
        assertEquals("AB-123456: Rs 7000000/-", rowText(binding.list, 0, R.id.result));
        assertEquals("AB-123456: No Prize", rowText(binding.list, 1, R.id.result));
        assertEquals("AB-123456: Future Result", rowText(binding.list, 2, R.id.result));
        // The searched code is now the newest history entry.
        assertEquals("AB-123456", Utils.getHistory(context, PreferenceManager.getDefaultSharedPreferences(context)).get(0));

        // The click posts a ShowPrizeEvent, and the registered activity shows the dialog.
        row(binding.list, 0).performClick();
        ShadowAlertDialog shown = shadowOf((AlertDialog) ShadowDialog.getLatestDialog());
        assertEquals("Morning Draw MD-801", shown.getTitle().toString());
        assertTrue(shown.getMessage().toString().startsWith("1st Prize: Rs 7000000/-\nAB 123456"));

        row(binding.list, 2).performClick();
        shown = shadowOf((AlertDialog) ShadowDialog.getLatestDialog());
        // A draw with no result shows only the placeholder text.
        assertEquals("Future Result", shown.getMessage().toString());
    }

    @Test
    public void searchBookListShowsEachTicketOfTheRangeInEachDraw() throws Exception {
        loadMoreBefore(1769000000L);
        EventBus.getDefault().post(new SearchBookListEvent("AB-100100", "AB-100102"));
        TestSupport.await(() -> activity.findViewById(R.id.list) != null);

        FragmentSearchBookListBinding binding = DataBindingUtil.findBinding(activity.findViewById(R.id.list));
        assertNotNull(binding.adView);
        assertEquals("AB-100100 - AB-100102", binding.lotteryCode.getText().toString());
        // Three tickets, AB-100100 to AB-100102, over three draws make nine rows. Row 4 = draw
        // index 1 × 3 + ticket index 1, which is the middle ticket in the second draw.
        assertEquals(9, binding.list.getAdapter().getItemCount());
        assertEquals("Weekly Draw WD-702", rowText(binding.list, 4, R.id.name));
        assertEquals("AB-100101: Rs 7500000/-", rowText(binding.list, 4, R.id.result));
        // A range is kept in history as its two codes joined by an underscore.
        assertEquals("AB-100100_AB-100102", Utils.getHistory(context, PreferenceManager.getDefaultSharedPreferences(context)).get(0));
    }

    @Test
    public void fileProviderServesAnAppFile() throws Exception {
        // Robolectric must set up the provider before getUriForFile can resolve its authority.
        Robolectric.setupContentProvider(GenericFileProvider.class);
        File file = new File(context.getFilesDir(), "share.txt");
        Files.write(file.toPath(), "results".getBytes(StandardCharsets.UTF_8));
        Uri uri = FileProvider.getUriForFile(context, "com.tallatia.klresults.provider", file);
        assertEquals("content", uri.getScheme());
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            assertEquals("results", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
