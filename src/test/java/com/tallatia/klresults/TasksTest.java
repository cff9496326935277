/*
 * Tests GetProductsTask and GetSchemesTask against a local ResultsServer and a new in-memory Room
 * database, which is put in AppConstants before each test. Each fetch helper clears the shared
 * outcome, attaches a listener that records success or failure, starts the task and idles the main
 * looper until a callback runs. The tests check what a successful fetch stores in the database and
 * in AppConstants. They also check that a failed fetch leaves earlier draws and the fromDate
 * unchanged.
 */
package com.tallatia.klresults;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import androidx.room.Room;

import com.tallatia.klresults.databases.LotteryDB;
import com.tallatia.klresults.modal.Product;
import com.tallatia.klresults.modal.Scheme;
import com.tallatia.klresults.tasks.GetProductsTask;
import com.tallatia.klresults.tasks.GetSchemesTask;
import com.tallatia.klresults.utils.AppConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;
import java.util.List;

import resultsservice.ResultsServer;

@RunWith(RobolectricTestRunner.class)
public class TasksTest {

    private ResultsServer server;
    private String outcome;
    private List<Product> products;
    private List<Scheme> schemes;

    @Before
    public void setUp() throws Exception {
        server = new ResultsServer(Paths.get(TestSupport.DATA));
        AppConstants.setServiceUrl(server.url());
        // allowMainThreadQueries lets the assertions read the database directly from the test
        // thread.
        AppConstants.setLotteryDB(Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), LotteryDB.class)
                .allowMainThreadQueries().build());
        // Cleared so that the fromDate checks see only what these fetches set.
        AppConstants.setFromDate(null);
    }

    @After
    public void tearDown() {
        server.stop();
        AppConstants.getLotteryDB().close();
    }

    private void fetchProducts(long fromDate, long toDate) throws Exception {
        // Reset before every fetch, so the wait ends on this task's callback and not on the
        // previous one's.
        outcome = null;
        GetProductsTask task = new GetProductsTask();
        task.delegate = new GetProductsTask.ProductResponseListener() {
            public void onSuccess(List<Product> result) {
                outcome = "success";
                products = result;
            }

            public void onFail() {
                outcome = "fail";
            }
        };
        task.execute(fromDate, toDate);
        TestSupport.await(() -> outcome != null);
    }

    private void fetchSchemes() throws Exception {
        outcome = null;
        GetSchemesTask task = new GetSchemesTask();
        task.delegate = new GetSchemesTask.SchemeResponse() {
            public void onSuccess(List<Scheme> result) {
                outcome = "success";
                schemes = result;
            }

            public void onFail() {
                outcome = "fail";
            }
        };
        task.execute();
        TestSupport.await(() -> outcome != null);
    }

    @Test
    public void schemesAreStoredAndHandedOn() throws Exception {
        fetchSchemes();
        assertEquals("success", outcome);
        assertEquals(2, schemes.size());
        assertEquals(2, AppConstants.getLotteryDB().daoAccess().fetchAllSchemes().size());
    }

    @Test
    public void drawsOfTheRangeAreStoredWithTheirResults() throws Exception {
        fetchProducts(1767000000L, 1769000000L);
        assertEquals("success", outcome);
        assertEquals(3, products.size());
        assertEquals(3, AppConstants.getLotteryDB().daoAccess().fetchAllProducts().size());
        // On success, AppConstants holds a list equal to the one passed to the listener, and
        // fromDate becomes the range's lower bound, 1767000000.
        assertEquals(products, AppConstants.getProducts());
        assertEquals(Long.valueOf(1767000000L), AppConstants.getFromDate());
        // The fetch attaches a Result to each draw that has one; the third draw has none yet.
        assertNotNull(products.get(0).getResult());
        assertNull(products.get(2).getResult());
    }

    @Test
    public void unreachableServiceFailsAndKeepsStoredDraws() throws Exception {
        fetchProducts(1767000000L, 1769000000L);
        // Stopping the server makes the next fetches unable to connect, so both report failure.
        server.stop();
        fetchProducts(1700000000L, 1800000000L);
        assertEquals("fail", outcome);
        // The earlier three draws, their results and their fromDate all survive a failed fetch,
        // even though the failed range was wider.
        assertEquals(3, AppConstants.getProducts().size());
        assertNotNull(AppConstants.getProducts().get(1).getResult());
        assertEquals(Long.valueOf(1767000000L), AppConstants.getFromDate());
        fetchSchemes();
        assertEquals("fail", outcome);
    }
}
