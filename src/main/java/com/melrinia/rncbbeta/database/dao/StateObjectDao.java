package com.melrinia.rncbbeta.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.melrinia.rncbbeta.dataclasses.StateObject;

@Dao
public interface StateObjectDao {

  //get data from StateObject
  @Query("SELECT * FROM table_state WHERE state_key =:key")
  StateObject getData(String key);

  //insert data to table and if occurs onConflict just replace it:)
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insertData(StateObject stateObject);

  //delete data from table
  @Query("DELETE FROM table_state WHERE state_key =:key")
  void deleteData(String key);


}
