/*
 * Stores and reads Block rows in table_block through Room. The constructor builds one insert
 * adapter and five reusable write statements against the shared RoomDatabase. Each write method
 * binds its arguments, runs in its own transaction and returns the statement to its owner in a
 * finally block. The four list readers bind their flags as 1/0 and wrap the query in an RxJava
 * Single, so nothing is read until subscription; each row's nine columns are then mapped by name
 * back into a Block. blockCount instead queries at once on the calling thread.
 */
package com.melrinia.rncbbeta.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrinia.rncbbeta.dataclasses.block.Block;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every boolean column is written as 1 or 0 and read back as nonzero-means-true, so the Block
 * flags survive a round trip unchanged.
 */
public final class BlockDao_Impl implements BlockDao {
  /**
   * Database that every statement is compiled against and every transaction is opened on; shared
   * by all methods.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole Block rows; used by both insertBlock and insertAllBlock.
   */
  private final EntityInsertionAdapter<Block> __insertionAdapterOfBlock;

  /**
   * Each SharedSQLiteStatement compiles its SQL once and hands the same statement to callers
   * through acquire/release, so a method must release what it acquired or later calls compile
   * fresh copies.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateAuthBlockStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAuthBlockPosition;

  private final SharedSQLiteStatement __preparedStmtOfUpdateUnAuthBlockPosition;

  private final SharedSQLiteStatement __preparedStmtOfUpdateUnAuthBlockStatus;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllBlock;

  public BlockDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBlock = new EntityInsertionAdapter<Block>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a row that breaks a uniqueness constraint of the table is
        // deleted and replaced rather than failing. The column order here fixes bind indexes 1 to
        // 9 below, so the two must change together.
        return "INSERT OR REPLACE INTO `table_block` (`blockType`,`blockAuthIsOn`,`blockUnAuthIsOn`,`blockAuthorizedPosition`,`blockUnAuthorizedPosition`,`blockCategoryId`,`block_is_present_in_unauthorized_mode`,`block_is_present_in_authorized_mode`,`block_is_present_activate_mode`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Block value) {
        // Indexes follow the column list above: 1 blockType, 2 and 3 the on flags, 4 and 5 the two
        // positions, 6 the category, 7 to 9 the presence flags.
        stmt.bindLong(1, value.getBlockType());
        final int _tmp;
        // SQLite has no boolean type, so true is bound as 1 and false as 0; the readers below turn
        // any nonzero value back into true.
        _tmp = value.isAuthBlockOn() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isUnAuthBlockOn() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        stmt.bindLong(4, value.getAuthorizedPosition());
        stmt.bindLong(5, value.getUnAuthorizedPosition());
        stmt.bindLong(6, value.getCategoryId());
        final int _tmp_2;
        _tmp_2 = value.isPresentInUnAuthorizedMode() ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isPresentInAuthorizedMode() ? 1 : 0;
        stmt.bindLong(8, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isPresentActivateMode() ? 1 : 0;
        stmt.bindLong(9, _tmp_4);
      }
    };
    this.__preparedStmtOfUpdateAuthBlockStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // First placeholder is the new flag value, second the blockType to match; every row with
        // that blockType changes, and none does if no row matches.
        final String _query = "UPDATE table_block SET blockAuthIsOn =? WHERE blockType =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAuthBlockPosition = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE table_block SET blockAuthorizedPosition =? WHERE blockType =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUnAuthBlockPosition = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE table_block SET blockUnAuthorizedPosition =? WHERE blockType =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUnAuthBlockStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE table_block SET blockUnAuthIsOn =? WHERE blockType =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllBlock = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM table_block";
        return _query;
      }
    };
  }

  @Override
  public void insertBlock(final Block block) {
    // Room check that rejects this blocking call when it is made from inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // setTransactionSuccessful is reached only if the insert does not throw; endTransaction in
    // finally then commits, or rolls back after a failure.
    try {
      __insertionAdapterOfBlock.insert(block);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllBlock(final List<Block> blockList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes into one transaction, so one failing row discards all of them; an
      // empty list inserts nothing and commits an empty transaction.
      __insertionAdapterOfBlock.insert(blockList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAuthBlockStatus(final int blockType, final boolean isOn) {
    __db.assertNotSuspendingTransaction();
    // acquire gives back the shared compiled statement, or a new one if it is already in use; the
    // release in finally returns it whether or not the update threw.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAuthBlockStatus.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = isOn ? 1 : 0;
    // Values are bound before the transaction opens; binding only fills placeholders and touches
    // no data.
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, blockType);
    __db.beginTransaction();
    try {
      // The count of changed rows is discarded, so a caller cannot tell whether a row with this
      // blockType existed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAuthBlockStatus.release(_stmt);
    }
  }

  /**
   * Same steps as updateAuthBlockStatus but writes blockUnAuthIsOn, which getUnAuthorizedBlockList
   * filters on.
   */
  @Override
  public void updateUnAuthBlockStatus(final int blockType, final boolean isOn) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUnAuthBlockStatus.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = isOn ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, blockType);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUnAuthBlockStatus.release(_stmt);
    }
  }

  /**
   * The value written here is the sort key of getAuthorizedBlockList and
   * getPresentAuthorizedBlockList, which list rows by ascending blockAuthorizedPosition; rows with
   * equal positions come back in no set order.
   */
  @Override
  public void updateAuthBlockPosition(final int blockType, final int authPosition) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAuthBlockPosition.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, authPosition);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, blockType);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAuthBlockPosition.release(_stmt);
    }
  }

  /**
   * Sets the sort key of getUnAuthorizedBlockList and getPresentUnAuthorizedBlockList (ascending
   * blockUnAuthorizedPosition) for every row with this blockType.
   */
  @Override
  public void updateUnAuthBlockPosition(final int blockType, final int unAuthPosition) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUnAuthBlockPosition.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, unAuthPosition);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, blockType);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUnAuthBlockPosition.release(_stmt);
    }
  }

  /**
   * Empties the table in one transaction; blockCount called afterwards returns 0.
   */
  @Override
  public void deleteAllBlock() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllBlock.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllBlock.release(_stmt);
    }
  }

  @Override
  public Single<List<Block>> getAllBlock() {
    final String _sql = "SELECT * FROM table_block";
    // Takes a pooled query object with zero bind arguments; it is released in finalize below
    // rather than after call, since each new subscription reruns call with the same object.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // RxRoom.createSingle runs call each time the Single is subscribed; _result is never null, so
    // an empty table emits an empty list rather than an error.
    return RxRoom.createSingle(new Callable<List<Block>>() {
      @Override
      public List<Block> call() throws Exception {
        // false asks for the cursor as returned, without copying it into memory first, and null
        // passes no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once before the loop; getColumnIndexOrThrow
          // fails the Single if the table lacks a column, for example after a schema change
          // without a matching migration.
          final int _cursorIndexOfBlockType = CursorUtil.getColumnIndexOrThrow(_cursor, "blockType");
          final int _cursorIndexOfAuthIsOn = CursorUtil.getColumnIndexOrThrow(_cursor, "blockAuthIsOn");
          final int _cursorIndexOfUnAuthIsOn = CursorUtil.getColumnIndexOrThrow(_cursor, "blockUnAuthIsOn");
          final int _cursorIndexOfAuthorizedPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "blockAuthorizedPosition");
          final int _cursorIndexOfUnAuthorizedPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "blockUnAuthorizedPosition");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "blockCategoryId");
          final int _cursorIndexOfIsPresentInUnAuthorizedMode = CursorUtil.getColumnIndexOrThrow(_cursor, "block_is_present_in_unauthorized_mode");
          final int _cursorIndexOfIsPresentInAuthorizedMode = CursorUtil.getColumnIndexOrThrow(_cursor, "block_is_present_in_authorized_mode");
          final int _cursorIndexOfIsPresentActivateMode = CursorUtil.getColumnIndexOrThrow(_cursor, "block_is_present_activate_mode");
          // Capacity is set from the row count so the list does not grow while filling.
          final List<Block> _result = new ArrayList<Block>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Block _item;
            final int _tmpBlockType;
            _tmpBlockType = _cursor.getInt(_cursorIndexOfBlockType);
            final boolean _tmpIsAuthBlockOn;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAuthIsOn);
            // Nonzero means true: a stored 1 gives true, 0 gives false.
            _tmpIsAuthBlockOn = _tmp != 0;
            final boolean _tmpIsUnAuthBlockOn;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfUnAuthIsOn);
            _tmpIsUnAuthBlockOn = _tmp_1 != 0;
            final int _tmpAuthorizedPosition;
            _tmpAuthorizedPosition = _cursor.getInt(_cursorIndexOfAuthorizedPosition);
            final int _tmpUnAuthorizedPosition;
            _tmpUnAuthorizedPosition = _cursor.getInt(_cursorIndexOfUnAuthorizedPosition);
            final int _tmpCategoryId;
            _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            final boolean _tmpIsPresentInUnAuthorizedMode;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsPresentInUnAuthorizedMode);
            _tmpIsPresentInUnAuthorizedMode = _tmp_2 != 0;
            final boolean _tmpIsPresentInAuthorizedMode;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsPresentInAuthorizedMode);
            _tmpIsPresentInAuthorizedMode = _tmp_3 != 0;
            final boolean _tmpIsPresentActivateMode;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsPresentActivateMode);
            _tmpIsPresentActivateMode = _tmp_4 != 0;
            // Arguments follow Block's constructor order, which differs from no column here but
            // must stay in step with it if Block changes.
            _item = new Block(_tmpBlockType,_tmpIsAuthBlockOn,_tmpIsUnAuthBlockOn,_tmpAuthorizedPosition,_tmpUnAuthorizedPosition,_tmpCategoryId,_tmpIsPresentInUnAuthorizedMode,_tmpIsPresentInAuthorizedMode,_tmpIsPresentActivateMode);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column lookup or a row mapping throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query to Room's pool once the Callable is garbage collected, so the
        // Single can be resubscribed until then.
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<Block>> getAuthorizedBlockList(final boolean isViewed, final boolean isAuth) {
    // The first placeholder is compared with blockAuthIsOn and the second with
    // block_is_present_in_authorized_mode.
    final String _sql = "SELECT * FROM table_block WHERE blockAuthIsOn  =? AND block_is_present_in_authorized_mode =? ORDER BY blockAuthorizedPosition ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final int _tmp;
    // isAuth fills the first placeholder and isViewed the second; for example isViewed = true,
    // isAuth = false selects rows with blockAuthIsOn = 0 and block_is_present_in_authorized_mode =
    // 1.
    _tmp = isAuth ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    final int _tmp_1;
    _tmp_1 = isViewed ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    return RxRoom.createSingle(new Callable<List<Block>>() {
      @Override
      public List<Block> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfBlockType = CursorUtil.getColumnIndexOrThrow(_cursor, "blockType");
          final int _cursorIndexOfAuthIsOn = CursorUtil.getColumnIndexOrThrow(_cursor, "blockAuthIsOn");
          final int _cursorIndexOfUnAuthIsOn = CursorUtil.getColumnIndexOrThrow(_cursor, "blockUnAuthIsOn");
          final int _cursorIndexOfAuthorizedPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "blockAuthorizedPosition");
          final int _cursorIndexOfUnAuthorizedPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "blockUnAuthorizedPosition");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "blockCategoryId");
          final int _cursorIndexOfIsPresentInUnAuthorizedMode = CursorUtil.getColumnIndexOrThrow(_cursor, "block_is_present_in_unauthorized_mode");
          final int _cursorIndexOfIsPresentInAuthorizedMode = CursorUtil.getColumnIndexOrThrow(_cursor, "block_is_present_in_authorized_mode");
          final int _cursorIndexOfIsPresentActivateMode = CursorUtil.getColumnIndexOrThrow(_cursor, "block_is_present_activate_mode");
          // Rows arrive in ORDER BY order and are appended in that order, so list order is
          // ascending blockAuthorizedPosition.
          final List<Block> _result = new ArrayList<Block>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Block _item;
            final int _tmpBlockType;
            _tmpBlockType = _cursor.getInt(_cursorIndexOfBlockType);
            final boolean _tmpIsAuthBlockOn;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAuthIsOn);
            _tmpIsAuthBlockOn = _tmp != 0;
            final boolean _tmpIsUnAuthBlockOn;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfUnAuthIsOn);
            _tmpIsUnAuthBlockOn = _tmp_1 != 0;
            final int _tmpAuthorizedPosition;
            _tmpAuthorizedPosition = _cursor.getInt(_cursorIndexOfAuthorizedPosition);
            final int _tmpUnAuthorizedPosition;
            _tmpUnAuthorizedPosition = _cursor.getInt(_cursorIndexOfUnAuthorizedPosition);
            final int _tmpCategoryId;
            _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            final boolean _tmpIsPresentInUnAuthorizedMode;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsPresentInUnAuthorizedMode);
            _tmpIsPresentInUnAuthorizedMode = _tmp_2 != 0;
            final boolean _tmpIsPresentInAuthorizedMode;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsPresentInAuthorizedMode);
            _tmpIsPresentInAuthorizedMode = _tmp_3 != 0;
            final boolean _tmpIsPresentActivateMode;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsPresentActivateMode);
            _tmpIsPresentActivateMode = _tmp_4 != 0;
            _item = new Block(_tmpBlockType,_tmpIsAuthBlockOn,_tmpIsUnAuthBlockOn,_tmpAuthorizedPosition,_tmpUnAuthorizedPosition,_tmpCategoryId,_tmpIsPresentInUnAuthorizedMode,_tmpIsPresentInAuthorizedMode,_tmpIsPresentActivateMode);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<Block>> getUnAuthorizedBlockList(final boolean isViewed, final boolean isAuth) {
    // Mirror of getAuthorizedBlockList over the unauthorized columns: isAuth is matched against
    // blockUnAuthIsOn, isViewed against block_is_present_in_unauthorized_mode, sorted by
    // blockUnAuthorizedPosition.
    final String _sql = "SELECT * FROM table_block WHERE blockUnAuthIsOn  =? AND block_is_present_in_unauthorized_mode =? ORDER BY blockUnAuthorizedPosition ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final int _tmp;
    _tmp = isAuth ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    final int _tmp_1;
    _tmp_1 = isViewed ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    return RxRoom.createSingle(new Callable<List<Block>>() {
      @Override
      public List<Block> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfBlockType = CursorUtil.getColumnIndexOrThrow(_cursor, "blockType");
          final int _cursorIndexOfAuthIsOn = CursorUtil.getColumnIndexOrThrow(_cursor, "blockAuthIsOn");
          final int _cursorIndexOfUnAuthIsOn = CursorUtil.getColumnIndexOrThrow(_cursor, "blockUnAuthIsOn");
          final int _cursorIndexOfAuthorizedPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "blockAuthorizedPosition");
          final int _cursorIndexOfUnAuthorizedPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "blockUnAuthorizedPosition");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "blockCategoryId");
          final int _cursorIndexOfIsPresentInUnAuthorizedMode = CursorUtil.getColumnIndexOrThrow(_cursor, "block_is_present_in_unauthorized_mode");
          final int _cursorIndexOfIsPresentInAuthorizedMode = CursorUtil.getColumnIndexOrThrow(_cursor, "block_is_present_in_authorized_mode");
          final int _cursorIndexOfIsPresentActivateMode = CursorUtil.getColumnIndexOrThrow(_cursor, "block_is_present_activate_mode");
          final List<Block> _result = new ArrayList<Block>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Block _item;
            final int _tmpBlockType;
            _tmpBlockType = _cursor.getInt(_cursorIndexOfBlockType);
            final boolean _tmpIsAuthBlockOn;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAuthIsOn);
            _tmpIsAuthBlockOn = _tmp != 0;
            final boolean _tmpIsUnAuthBlockOn;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfUnAuthIsOn);
            _tmpIsUnAuthBlockOn = _tmp_1 != 0;
            final int _tmpAuthorizedPosition;
            _tmpAuthorizedPosition = _cursor.getInt(_cursorIndexOfAuthorizedPosition);
            final int _tmpUnAuthorizedPosition;
            _tmpUnAuthorizedPosition = _cursor.getInt(_cursorIndexOfUnAuthorizedPosition);
            final int _tmpCategoryId;
            _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            final boolean _tmpIsPresentInUnAuthorizedMode;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsPresentInUnAuthorizedMode);
            _tmpIsPresentInUnAuthorizedMode = _tmp_2 != 0;
            final boolean _tmpIsPresentInAuthorizedMode;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsPresentInAuthorizedMode);
            _tmpIsPresentInAuthorizedMode = _tmp_3 != 0;
            final boolean _tmpIsPresentActivateMode;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsPresentActivateMode);
            _tmpIsPresentActivateMode = _tmp_4 != 0;
            _item = new Block(_tmpBlockType,_tmpIsAuthBlockOn,_tmpIsUnAuthBlockOn,_tmpAuthorizedPosition,_tmpUnAuthorizedPosition,_tmpCategoryId,_tmpIsPresentInUnAuthorizedMode,_tmpIsPresentInAuthorizedMode,_tmpIsPresentActivateMode);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<Block>> getPresentAuthorizedBlockList(final boolean isViewed, final boolean isAuth) {
    // Here the parameters map the other way round from the two readers above: isViewed fills
    // block_is_present_activate_mode and isAuth fills block_is_present_in_authorized_mode; with
    // both true only rows where both columns are 1 are returned.
    final String _sql = "SELECT * FROM table_block WHERE block_is_present_activate_mode  =? AND block_is_present_in_authorized_mode =? ORDER BY blockAuthorizedPosition ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final int _tmp;
    _tmp = isViewed ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    final int _tmp_1;
    _tmp_1 = isAuth ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    return RxRoom.createSingle(new Callable<List<Block>>() {
      @Override
      public List<Block> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfBlockType = CursorUtil.getColumnIndexOrThrow(_cursor, "blockType");
          final int _cursorIndexOfAuthIsOn = CursorUtil.getColumnIndexOrThrow(_cursor, "blockAuthIsOn");
          final int _cursorIndexOfUnAuthIsOn = CursorUtil.getColumnIndexOrThrow(_cursor, "blockUnAuthIsOn");
          final int _cursorIndexOfAuthorizedPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "blockAuthorizedPosition");
          final int _cursorIndexOfUnAuthorizedPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "blockUnAuthorizedPosition");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "blockCategoryId");
          final int _cursorIndexOfIsPresentInUnAuthorizedMode = CursorUtil.getColumnIndexOrThrow(_cursor, "block_is_present_in_unauthorized_mode");
          final int _cursorIndexOfIsPresentInAuthorizedMode = CursorUtil.getColumnIndexOrThrow(_cursor, "block_is_present_in_authorized_mode");
          final int _cursorIndexOfIsPresentActivateMode = CursorUtil.getColumnIndexOrThrow(_cursor, "block_is_present_activate_mode");
          // Same row mapping as every other reader; the list keeps the ascending
          // blockAuthorizedPosition order.
          final List<Block> _result = new ArrayList<Block>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Block _item;
            final int _tmpBlockType;
            _tmpBlockType = _cursor.getInt(_cursorIndexOfBlockType);
            final boolean _tmpIsAuthBlockOn;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAuthIsOn);
            _tmpIsAuthBlockOn = _tmp != 0;
            final boolean _tmpIsUnAuthBlockOn;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfUnAuthIsOn);
            _tmpIsUnAuthBlockOn = _tmp_1 != 0;
            final int _tmpAuthorizedPosition;
            _tmpAuthorizedPosition = _cursor.getInt(_cursorIndexOfAuthorizedPosition);
            final int _tmpUnAuthorizedPosition;
            _tmpUnAuthorizedPosition = _cursor.getInt(_cursorIndexOfUnAuthorizedPosition);
            final int _tmpCategoryId;
            _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            final boolean _tmpIsPresentInUnAuthorizedMode;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsPresentInUnAuthorizedMode);
            _tmpIsPresentInUnAuthorizedMode = _tmp_2 != 0;
            final boolean _tmpIsPresentInAuthorizedMode;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsPresentInAuthorizedMode);
            _tmpIsPresentInAuthorizedMode = _tmp_3 != 0;
            final boolean _tmpIsPresentActivateMode;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsPresentActivateMode);
            _tmpIsPresentActivateMode = _tmp_4 != 0;
            _item = new Block(_tmpBlockType,_tmpIsAuthBlockOn,_tmpIsUnAuthBlockOn,_tmpAuthorizedPosition,_tmpUnAuthorizedPosition,_tmpCategoryId,_tmpIsPresentInUnAuthorizedMode,_tmpIsPresentInAuthorizedMode,_tmpIsPresentActivateMode);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<Block>> getPresentUnAuthorizedBlockList(final boolean isViewed,
      final boolean isAuth) {
    // Uses the same mapping as getPresentAuthorizedBlockList: isViewed against
    // block_is_present_activate_mode, isAuth against block_is_present_in_unauthorized_mode, sorted
    // by blockUnAuthorizedPosition.
    final String _sql = "SELECT * FROM table_block WHERE block_is_present_activate_mode  =? AND block_is_present_in_unauthorized_mode =? ORDER BY blockUnAuthorizedPosition ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final int _tmp;
    _tmp = isViewed ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    final int _tmp_1;
    _tmp_1 = isAuth ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    return RxRoom.createSingle(new Callable<List<Block>>() {
      @Override
      public List<Block> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfBlockType = CursorUtil.getColumnIndexOrThrow(_cursor, "blockType");
          final int _cursorIndexOfAuthIsOn = CursorUtil.getColumnIndexOrThrow(_cursor, "blockAuthIsOn");
          final int _cursorIndexOfUnAuthIsOn = CursorUtil.getColumnIndexOrThrow(_cursor, "blockUnAuthIsOn");
          final int _cursorIndexOfAuthorizedPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "blockAuthorizedPosition");
          final int _cursorIndexOfUnAuthorizedPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "blockUnAuthorizedPosition");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "blockCategoryId");
          final int _cursorIndexOfIsPresentInUnAuthorizedMode = CursorUtil.getColumnIndexOrThrow(_cursor, "block_is_present_in_unauthorized_mode");
          final int _cursorIndexOfIsPresentInAuthorizedMode = CursorUtil.getColumnIndexOrThrow(_cursor, "block_is_present_in_authorized_mode");
          final int _cursorIndexOfIsPresentActivateMode = CursorUtil.getColumnIndexOrThrow(_cursor, "block_is_present_activate_mode");
          // Rows arrive sorted by blockUnAuthorizedPosition and keep that order in the list.
          final List<Block> _result = new ArrayList<Block>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Block _item;
            final int _tmpBlockType;
            _tmpBlockType = _cursor.getInt(_cursorIndexOfBlockType);
            final boolean _tmpIsAuthBlockOn;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAuthIsOn);
            _tmpIsAuthBlockOn = _tmp != 0;
            final boolean _tmpIsUnAuthBlockOn;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfUnAuthIsOn);
            _tmpIsUnAuthBlockOn = _tmp_1 != 0;
            final int _tmpAuthorizedPosition;
            _tmpAuthorizedPosition = _cursor.getInt(_cursorIndexOfAuthorizedPosition);
            final int _tmpUnAuthorizedPosition;
            _tmpUnAuthorizedPosition = _cursor.getInt(_cursorIndexOfUnAuthorizedPosition);
            final int _tmpCategoryId;
            _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            final boolean _tmpIsPresentInUnAuthorizedMode;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsPresentInUnAuthorizedMode);
            _tmpIsPresentInUnAuthorizedMode = _tmp_2 != 0;
            final boolean _tmpIsPresentInAuthorizedMode;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsPresentInAuthorizedMode);
            _tmpIsPresentInAuthorizedMode = _tmp_3 != 0;
            final boolean _tmpIsPresentActivateMode;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsPresentActivateMode);
            _tmpIsPresentActivateMode = _tmp_4 != 0;
            _item = new Block(_tmpBlockType,_tmpIsAuthBlockOn,_tmpIsUnAuthBlockOn,_tmpAuthorizedPosition,_tmpUnAuthorizedPosition,_tmpCategoryId,_tmpIsPresentInUnAuthorizedMode,_tmpIsPresentInAuthorizedMode,_tmpIsPresentActivateMode);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public int blockCount() {
    final String _sql = "SELECT COUNT(*) FROM table_block";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Unlike the list readers, this runs at once on the caller's thread rather than on
    // subscription, so it blocks that thread until the query returns.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always returns exactly one row, so the fallback to 0 is reached only if the
      // cursor has none.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // The query is released straight away because nothing reuses it after this call returns.
      _statement.release();
    }
  }
}
