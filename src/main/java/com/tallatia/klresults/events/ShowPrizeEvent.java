package com.tallatia.klresults.events;

import com.tallatia.klresults.modal.Product;

/**
 * Request a product to be shown
 */
public class ShowPrizeEvent {

    /**
     * Package-private; set only by the constructor, which accepts null.
     */
    Product product;

    public Product getProduct() {
        return product;
    }


    public ShowPrizeEvent(Product product){

        this.product = product;
    }
}
