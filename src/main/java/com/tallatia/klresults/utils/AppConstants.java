/*
 * Process-wide static state shared by the fetch tasks and the rest of the app: the database
 * handle, the latest scheme and product lists, the last fetched start date and the service
 * address. Nothing is synchronized, and every getter except getServiceUrl returns null until its
 * setter runs. setLotteryDB must therefore be called before either task runs, since both call
 * daoAccess on the result.
 */
package com.tallatia.klresults.utils;

import com.tallatia.klresults.databases.LotteryDB;
import com.tallatia.klresults.modal.Product;
import com.tallatia.klresults.modal.Scheme;

import java.util.List;

public class AppConstants {

    private static LotteryDB lotteryDB;
    private static List<Scheme> schemes;
    private static List<Product> products;
    /**
     * Set by GetProductsTask only after a successful fetch and store, so it stays null until one
     * has happened.
     */
    private static Long fromDate;
    /**
     * Address of the results service that both fetch tasks call.
     */
    private static String serviceUrl = "https://data.results-service.example";

    public static LotteryDB getLotteryDB() {
        return lotteryDB;
    }

    public static void setLotteryDB(LotteryDB lotteryDB) {
        AppConstants.lotteryDB = lotteryDB;
    }

    public static List<Scheme> getSchemes() {
        return schemes;
    }

    public static void setSchemes(List<Scheme> schemes) {
        AppConstants.schemes = schemes;
    }

    public static List<Product> getProducts() {
        return products;
    }

    public static void setProducts(List<Product> products) {
        AppConstants.products = products;
    }

    public static Long getFromDate() {
        return fromDate;
    }

    public static void setFromDate(Long fromDate) {
        AppConstants.fromDate = fromDate;
    }

    public static String getServiceUrl() {
        return serviceUrl;
    }

    public static void setServiceUrl(String serviceUrl) {
        AppConstants.serviceUrl = serviceUrl;
    }
}
