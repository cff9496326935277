package com.tallatia.klresults.events;

/**
 * Request to load more products
 */
public class LoadMoreProductsEvent {
}
