/*
 * Stores key/value strings in table_state through Room. insertData overwrites any conflicting row
 * via INSERT OR REPLACE. deleteData removes rows with a given state_key through a shared prepared
 * statement. getData synchronously returns the first matching row or null. Each write runs in its
 * own transaction, and every method asserts that it is not inside a suspending transaction.
 */
package com.melrinia.rncbbeta.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrinia.rncbbeta.dataclasses.StateObject;

@SuppressWarnings("unchecked")
public final class StateObjectDao_Impl implements StateObjectDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<StateObject> __insertionAdapterOfStateObject;

  private final SharedSQLiteStatement __preparedStmtOfDeleteData;

  public StateObjectDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfStateObject = new EntityInsertionAdapter<StateObject>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `table_state` (`state_key`,`state_value`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StateObject value) {
        // A null key or value is bound as SQL NULL, because bindString cannot take null.
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
        if (value.getValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getValue());
        }
      }
    };
    this.__preparedStmtOfDeleteData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM table_state WHERE state_key =?";
        return _query;
      }
    };
  }

  @Override
  public void insertData(final StateObject stateObject) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __insertionAdapterOfStateObject.insert(stateObject);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteData(final String key) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteData.acquire();
    int _argIndex = 1;
    // A null key binds NULL, and state_key = NULL matches no row in SQL, so deleteData(null)
    // deletes nothing.
    if (key == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, key);
    }
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfDeleteData.release(_stmt);
    }
  }

  @Override
  public StateObject getData(final String key) {
    final String _sql = "SELECT * FROM table_state WHERE state_key =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The same NULL rule applies here: getData(null) finds no row and returns null.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "state_key");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "state_value");
      final StateObject _result;
      // Only the first row is read. A missing key yields null rather than an exception, so callers
      // must null-check the result.
      if(_cursor.moveToFirst()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
        final String _tmpValue;
        _tmpValue = _cursor.getString(_cursorIndexOfValue);
        _result = new StateObject(_tmpKey,_tmpValue);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled query is released right away because the lookup ran synchronously and the
      // statement is no longer needed.
      _statement.release();
    }
  }
}
