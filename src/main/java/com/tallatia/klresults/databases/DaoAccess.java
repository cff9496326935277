/*
 * Room access to the two tables: bulk inserts that replace any row whose primary key is already
 * stored, and queries that return every Product or Scheme row.
 */
package com.tallatia.klresults.databases;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.tallatia.klresults.modal.Product;
import com.tallatia.klresults.modal.Scheme;

import java.util.List;

@Dao
public interface DaoAccess {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMultipleProducts(List<Product> products);

    @Query("SELECT * FROM Product")
    List<Product> fetchAllProducts();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMultipleSchemes(List<Scheme> schemes);

    @Query("SELECT * FROM Scheme")
    List<Scheme> fetchAllSchemes();
}
