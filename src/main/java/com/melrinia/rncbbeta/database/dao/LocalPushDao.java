/*
 * Room DAO for table_push. Inserts replace a conflicting row, and pushes can be deleted by id, by
 * entity, by list or all at once.
 */
package com.melrinia.rncbbeta.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.RawQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.melrinia.rncbbeta.dataclasses.push.LocalPush;

import java.util.List;

@Dao
public interface LocalPushDao {

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insertLocalPush(LocalPush localPush);

  @Query("DELETE FROM table_push")
  void deleteAllPushes();

  @Query("DELETE FROM table_push WHERE pushId=:id")
  void deletePush(long id);

  @Delete
  void deletePush(LocalPush localPush);

  @Delete
  int deletePushList(List<LocalPush> pushes);

  /**
   * The caller builds the whole SELECT, so filtering and ordering are chosen at the call site.
   */
  @RawQuery
  List<LocalPush> getAllPushes(SupportSQLiteQuery query);

}
