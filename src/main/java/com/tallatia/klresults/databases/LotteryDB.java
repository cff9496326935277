/*
 * Room database holding the Product and Scheme tables at schema version 1; its DAO is reached
 * through daoAccess.
 */
package com.tallatia.klresults.databases;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.tallatia.klresults.modal.Product;
import com.tallatia.klresults.modal.Scheme;

@Database(entities = {Product.class, Scheme.class}, version = 1, exportSchema = false)
public abstract class LotteryDB extends RoomDatabase {

    public abstract DaoAccess daoAccess();
}
