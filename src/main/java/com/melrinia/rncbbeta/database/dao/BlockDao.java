/*
 * Room data access for table_block: reads return RxJava Single lists, while inserts, count, delete
 * and updates run on the calling thread. Each block keeps separate authorized and unauthorized
 * settings, so the list queries come in pairs, each sorted by its mode's position column.
 */
package com.melrinia.rncbbeta.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.melrinia.rncbbeta.dataclasses.block.Block;

import io.reactivex.Single;

import java.util.List;

@Dao
public interface BlockDao {

    @Query("SELECT * FROM table_block")
    Single<List<Block>> getAllBlock();

    /**
     * REPLACE removes a row whose key clashes before inserting, so re-inserting a block overwrites
     * it instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAllBlock(List<Block> block);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertBlock(Block block);

    @Query("SELECT COUNT(*) FROM table_block")
    int blockCount();

    @Query("DELETE FROM table_block")
    void deleteAllBlock();

    /**
     * Both flags must match; for example (true, true) gives blocks present in active and
     * authorized mode, lowest blockAuthorizedPosition first.
     */
    @Query("SELECT * FROM table_block WHERE block_is_present_activate_mode  =:isPresentActiveMode AND block_is_present_in_authorized_mode =:isAuthorized ORDER BY blockAuthorizedPosition ASC")
    Single<List<Block>> getPresentAuthorizedBlockList(boolean isPresentActiveMode, boolean isAuthorized);

    @Query("SELECT * FROM table_block WHERE blockAuthIsOn  =:isBlockOn AND block_is_present_in_authorized_mode =:isAuthorized ORDER BY blockAuthorizedPosition ASC")
    Single<List<Block>> getAuthorizedBlockList(boolean isBlockOn, boolean isAuthorized);

    /**
     * The second argument is compared with the unauthorized-mode presence column.
     */
    @Query("SELECT * FROM table_block WHERE block_is_present_activate_mode  =:isPresentActiveMode AND block_is_present_in_unauthorized_mode =:isAuthorized ORDER BY blockUnAuthorizedPosition ASC")
    Single<List<Block>> getPresentUnAuthorizedBlockList(boolean isPresentActiveMode, boolean isAuthorized);


    @Query("SELECT * FROM table_block WHERE blockUnAuthIsOn  =:isBlockOn AND block_is_present_in_unauthorized_mode =:isUnAuthorized ORDER BY blockUnAuthorizedPosition ASC")
    Single<List<Block>> getUnAuthorizedBlockList(boolean isBlockOn, boolean isUnAuthorized);

    /**
     * Arguments are (position, blockType), the reverse of the status updates; both are ints, so
     * swapped arguments still compile and update every row of that type.
     */
    @Query("UPDATE table_block SET blockAuthorizedPosition =:position WHERE blockType =:blockType")
    void updateAuthBlockPosition(int position, int blockType);

    @Query("UPDATE table_block SET blockAuthIsOn =:status WHERE blockType =:blockType")
    void updateAuthBlockStatus(int blockType, boolean status);

    @Query("UPDATE table_block SET blockUnAuthorizedPosition =:position WHERE blockType =:blockType")
    void updateUnAuthBlockPosition(int position, int blockType);

    @Query("UPDATE table_block SET blockUnAuthIsOn =:status WHERE blockType =:blockType")
    void updateUnAuthBlockStatus(int blockType, boolean status);
}
