/*
 * Room DAO that reads, as a Single, the CreditImage whose credit_id matches, and inserts one,
 * replacing any row it conflicts with.
 */
package com.melrinia.rncbbeta.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.melrinia.rncbbeta.dataclasses.myproduct.credit.CreditImage;

import io.reactivex.Single;

@Dao
public interface CreditImageDao {

    @Query("SELECT * FROM credit_image WHERE credit_id =:creditId")
    Single<CreditImage> getCreditImage(long creditId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertCreditImage(CreditImage creditImage);
}
