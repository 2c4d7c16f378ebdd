/*
 * Implements the push DAO over Room, running each write as one SQLite statement in its own
 * transaction. Insert and entity deletes go through adapters that bind LocalPush fields to
 * placeholders. The by-id and delete-all paths reuse shared prepared statements, acquired and
 * released around each call. Reads run whatever query the caller passes and rebuild each row with
 * a name-based converter that tolerates missing columns. Every method first asserts that it is not
 * inside a suspending transaction.
 */
package com.melrinia.rncbbeta.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrinia.rncbbeta.dataclasses.push.LocalPush;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class LocalPushDao_Impl implements LocalPushDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<LocalPush> __insertionAdapterOfLocalPush;

  private final EntityDeletionOrUpdateAdapter<LocalPush> __deletionAdapterOfLocalPush;

  /**
   * The statement is compiled once and shared. A caller that acquires it must release it so the
   * next call can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeletePush;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPushes;

  public LocalPushDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfLocalPush = new EntityInsertionAdapter<LocalPush>(__db) {
      @Override
      public String createQuery() {
        // The eight placeholders map, in order, to the bind positions 1 to 8 used below.
        return "INSERT OR REPLACE INTO `table_push` (`pushId`,`pushType`,`pushObjectId`,`pushMessageBody`,`pushMessageTitle`,`pushNotificationId`,`pushTime`,`pushIsRead`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalPush value) {
        // Each wrapper field is checked first because unboxing a null Long into bindLong would
        // throw. A null is bound as SQL NULL at the same position instead.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        if (value.getObjectId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getObjectId());
        }
        if (value.getMessageBody() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMessageBody());
        }
        if (value.getMessageTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMessageTitle());
        }
        if (value.getNotificationId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getNotificationId());
        }
        if (value.getTimeStamp() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getTimeStamp());
        }
        if (value.getIsRead() == null) {
          stmt.bindNull(8);
        } else {
          // The Integer read flag is widened and stored through bindLong.
          stmt.bindLong(8, value.getIsRead());
        }
      }
    };
    this.__deletionAdapterOfLocalPush = new EntityDeletionOrUpdateAdapter<LocalPush>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched only by pushId, so the entity's other fields play no part. A LocalPush
        // with a null id binds NULL, and since "= NULL" never matches in SQL, it deletes nothing.
        return "DELETE FROM `table_push` WHERE `pushId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalPush value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeletePush = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM table_push WHERE pushId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllPushes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM table_push";
        return _query;
      }
    };
  }

  /**
   * getColumnIndex returns -1 for a column absent from the raw query's result. A SELECT of only
   * some columns therefore still yields a LocalPush, with the missing fields left as the no-arg
   * constructor set them.
   */
  private LocalPush __entityCursorConverter_comMelriniaRncbbetaDataclassesPushLocalPush(
      Cursor cursor) {
    final LocalPush entity = new LocalPush();
    final int pushIdIndex = cursor.getColumnIndex("pushId");
    final int pushTypeIndex = cursor.getColumnIndex("pushType");
    final int pushObjectIdIndex = cursor.getColumnIndex("pushObjectId");
    final int pushMessageBodyIndex = cursor.getColumnIndex("pushMessageBody");
    final int pushMessageTitleIndex = cursor.getColumnIndex("pushMessageTitle");
    final int pushNotificationIdIndex = cursor.getColumnIndex("pushNotificationId");
    final int pushTimeIndex = cursor.getColumnIndex("pushTime");
    final int pushIsReadIndex = cursor.getColumnIndex("pushIsRead");

    if (pushIdIndex != -1) {
      final Long _tmpPushIdTmp;
      // isNull is checked first because getLong on a NULL column would yield 0 rather than null.
      if (cursor.isNull(pushIdIndex)) {
        _tmpPushIdTmp = null;
      } else {
        _tmpPushIdTmp = cursor.getLong(pushIdIndex);
      }
      entity.setId(_tmpPushIdTmp);
    }
    if (pushTypeIndex != -1) {
      // String columns need no null check because getString already returns null for SQL NULL.
      entity.setType(cursor.getString(pushTypeIndex));
    }
    if (pushObjectIdIndex != -1) {
      entity.setObjectId(cursor.getString(pushObjectIdIndex));
    }
    if (pushMessageBodyIndex != -1) {
      entity.setMessageBody(cursor.getString(pushMessageBodyIndex));
    }
    if (pushMessageTitleIndex != -1) {
      entity.setMessageTitle(cursor.getString(pushMessageTitleIndex));
    }
    if (pushNotificationIdIndex != -1) {
      entity.setNotificationId(cursor.getString(pushNotificationIdIndex));
    }
    if (pushTimeIndex != -1) {
      final Long _tmpPushTimeTmp;
      if (cursor.isNull(pushTimeIndex)) {
        _tmpPushTimeTmp = null;
      } else {
        _tmpPushTimeTmp = cursor.getLong(pushTimeIndex);
      }
      entity.setTimeStamp(_tmpPushTimeTmp);
    }
    if (pushIsReadIndex != -1) {
      final Integer _tmpPushIsReadTmp;
      if (cursor.isNull(pushIsReadIndex)) {
        _tmpPushIsReadTmp = null;
      } else {
        _tmpPushIsReadTmp = cursor.getInt(pushIsReadIndex);
      }
      entity.setIsRead(_tmpPushIsReadTmp);
    }
    return entity;
  }

  @Override
  public void insertLocalPush(final LocalPush localPush) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __insertionAdapterOfLocalPush.insert(localPush);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deletePush(final LocalPush localPush) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // handle binds the entity's pushId into the shared DELETE and executes it.
      __deletionAdapterOfLocalPush.handle(localPush);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public int deletePushList(final List<LocalPush> pushes) {
    db.assertNotSuspendingTransaction();
    int _total = 0;
    db.beginTransaction();
    try {
      // handleMultiple sums the rows actually deleted. For example, a list of three pushes where
      // one was already removed returns 2. All the deletes share this one transaction, so a
      // failure partway rolls them all back.
      _total += __deletionAdapterOfLocalPush.handleMultiple(pushes);
      db.setTransactionSuccessful();
      return _total;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deletePush(final long id) {
    db.assertNotSuspendingTransaction();
    // Binding overwrites whatever id the previous caller left in the shared statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePush.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      // The statement is released in finally, after the transaction ends, so it returns to the
      // pool even when the delete throws.
      __preparedStmtOfDeletePush.release(_stmt);
    }
  }

  @Override
  public void deleteAllPushes() {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPushes.acquire();
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfDeleteAllPushes.release(_stmt);
    }
  }

  @Override
  public List<LocalPush> getAllPushes(final SupportSQLiteQuery query) {
    db.assertNotSuspendingTransaction();
    // The query is executed exactly as the caller built it, with no extra argument binding here.
    final Cursor _cursor = DBUtil.query(db, query, false, null);
    try {
      // The list is presized from the cursor's row count, and every row becomes one LocalPush in
      // cursor order.
      final List<LocalPush> _result = new ArrayList<LocalPush>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LocalPush _item;
        _item = __entityCursorConverter_comMelriniaRncbbetaDataclassesPushLocalPush(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
}
