/*
 * Stores and reads credit_image rows, each pairing a credit id with an image id, through Room.
 * Inserts use a prebuilt INSERT OR REPLACE adapter inside a transaction, so a conflicting row is
 * overwritten. Lookups by credit id bind their argument immediately but run the query only when
 * the returned Single is subscribed. The pooled query is handed back when the Callable is
 * finalized.
 */
package com.melrinia.rncbbeta.database.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrinia.rncbbeta.dataclasses.myproduct.credit.CreditImage;

import io.reactivex.Single;

import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class CreditImageDao_Impl implements CreditImageDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<CreditImage> __insertionAdapterOfCreditImage;

  public CreditImageDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfCreditImage = new EntityInsertionAdapter<CreditImage>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `credit_image` (`credit_id`,`credit_image_id`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CreditImage value) {
        // The binds follow the column order in the INSERT text: credit_id first, then
        // credit_image_id. Swapping them would store each value in the other column.
        stmt.bindLong(1, value.getCreditId());
        stmt.bindLong(2, value.getCreditImage());
      }
    };
  }

  @Override
  public void insertCreditImage(final CreditImage creditImage) {
    // The insert commits only if it returns normally, because endTransaction rolls back whenever
    // setTransactionSuccessful was not reached.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __insertionAdapterOfCreditImage.insert(creditImage);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public Single<CreditImage> getCreditImage(final long creditId) {
    final String _sql = "SELECT * FROM credit_image WHERE credit_id =?";
    // This pooled query is not released in this method because the Callable may run later or more
    // than once.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, creditId);
    return RxRoom.createSingle(new Callable<CreditImage>() {
      @Override
      public CreditImage call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfCreditId = CursorUtil.getColumnIndexOrThrow(_cursor, "credit_id");
          final int _cursorIndexOfCreditImage = CursorUtil.getColumnIndexOrThrow(_cursor, "credit_image_id");
          CreditImage _result = null;
          // Only the first matching row is read. Note that the constructor takes the image id
          // first and the credit id second.
          if(_cursor.moveToFirst()) {
            final long _tmpCreditId;
            _tmpCreditId = _cursor.getLong(_cursorIndexOfCreditId);
            final int _tmpCreditImage;
            _tmpCreditImage = _cursor.getInt(_cursorIndexOfCreditImage);
            _result = new CreditImage(_tmpCreditImage,_tmpCreditId);
          }
          if(_result == null) {
            // With zero rows the Single signals an error instead of emitting null, so subscribers
            // must handle EmptyResultSetException for an unknown credit id.
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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
}
