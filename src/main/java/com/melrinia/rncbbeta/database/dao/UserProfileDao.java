package com.melrinia.rncbbeta.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.melrinia.rncbbeta.dataclasses.userprofile.UserProfile;

@Dao
public interface UserProfileDao {

  //get all table content (we are waiting only for 1 row)
  @Query("SELECT * FROM table_user_profile")
  UserProfile getUserProfile();

  //insert data to table and if occurs onConflict just replace it:)
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insertUserProfile(UserProfile userProfile);

  //delete all data from table
  @Query("DELETE FROM table_user_profile")
  void deleteUserProfile();


}
