/*
 * Writes, clears and reads user profile rows in the SQLite table table_user_profile using the Room
 * runtime. The constructor sets up two reusable statement holders on the database it is given. One
 * is an insert adapter that maps each UserProfile getter onto one of 44 positional parameters; the
 * other is a delete statement that empties the whole table. insertUserProfile and
 * deleteUserProfile each run their single write inside their own transaction. getUserProfile runs
 * a plain SELECT and builds an object from the first row the cursor returns, or returns null when
 * there is none. Each of the three methods calls assertNotSuspendingTransaction before it touches
 * the database.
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

import com.melrinia.rncbbeta.dataclasses.userprofile.UserProfile;

@SuppressWarnings("unchecked")
public final class UserProfileDao_Impl implements UserProfileDao {
  /**
   * Every statement, cursor and transaction in this class goes through this one database, so all
   * three methods share its transaction state.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT statement and the bind logic for one UserProfile. The column list in
   * createQuery and the 1-based indexes used in bind must stay in the same order, or values land
   * in the wrong columns.
   */
  private final EntityInsertionAdapter<UserProfile> __insertionAdapterOfUserProfile;

  /**
   * Reusable statement for deleteUserProfile. Each acquire must be paired with a release so the
   * holder can hand the same compiled statement out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteUserProfile;

  /**
   * Only builds the two statement holders; no SQL runs here, because each holder compiles its
   * query when a statement is first acquired from it.
   */
  public UserProfileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserProfile = new EntityInsertionAdapter<UserProfile>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes SQLite replace a row that conflicts on a key or unique constraint
        // instead of failing the insert. There are 44 named columns and 44 placeholders, so a new
        // field needs a column name, a placeholder and a bind call at the matching index.
        return "INSERT OR REPLACE INTO `table_user_profile` (`clientId`,`firstName`,`lastName`,`middleName`,`engFirstName`,`engLastName`,`engMiddleName`,`taxCode`,`idCardType`,`idCardSerial`,`idCardNumber`,`idCardIssueDate`,`idCardIssuer`,`birthday`,`birthPlace`,`addressReg`,`addressRegLatin`,`addressFact`,`addressPost`,`phoneHome`,`phoneWork`,`phoneMobile`,`pagerNumber`,`pagerProvider`,`email`,`country`,`engCountry`,`countryCode`,`sex`,`fax`,`numDogov`,`regDate`,`resident`,`externalId`,`personalCode`,`groupId`,`lockWord`,`branchId`,`departmentId`,`engFullName`,`fullName`,`phone`,`address`,`snils`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserProfile value) {
        // clientId is a Long and is stored as an integer in the first placeholder.
        if (value.getClientId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getClientId());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLastName());
        }
        if (value.getMiddleName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMiddleName());
        }
        if (value.getEngFirstName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEngFirstName());
        }
        if (value.getEngLastName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEngLastName());
        }
        if (value.getEngMiddleName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEngMiddleName());
        }
        if (value.getTaxCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTaxCode());
        }
        if (value.getIdCardType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getIdCardType());
        }
        if (value.getIdCardSerial() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getIdCardSerial());
        }
        if (value.getIdCardNumber() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getIdCardNumber());
        }
        if (value.getIdCardIssueDate() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getIdCardIssueDate());
        }
        if (value.getIdCardIssuer() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getIdCardIssuer());
        }
        if (value.getBirthday() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getBirthday());
        }
        if (value.getBirthPlace() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getBirthPlace());
        }
        if (value.getAddressReg() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getAddressReg());
        }
        if (value.getAddressRegLatin() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getAddressRegLatin());
        }
        if (value.getAddressFact() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getAddressFact());
        }
        if (value.getAddressPost() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getAddressPost());
        }
        if (value.getPhoneHome() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getPhoneHome());
        }
        if (value.getPhoneWork() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getPhoneWork());
        }
        if (value.getPhoneMobile() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getPhoneMobile());
        }
        if (value.getPagerNumber() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getPagerNumber());
        }
        if (value.getPagerProvider() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getPagerProvider());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getEmail());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getCountry());
        }
        if (value.getEngCountry() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getEngCountry());
        }
        if (value.getCountryCode() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getCountryCode());
        }
        // sex is an Integer widened to long for bindLong; getUserProfile reads it back with
        // getInt.
        if (value.getSex() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, value.getSex());
        }
        if (value.getFax() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getFax());
        }
        if (value.getNumDogov() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getNumDogov());
        }
        if (value.getRegDate() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getRegDate());
        }
        // SQLite has no boolean type, so resident is stored as an integer in three states:
        // Boolean.TRUE gives _tmp = 1 and bindLong(33, 1), FALSE gives 0, and null gives
        // bindNull(33).
        final Integer _tmp;
        if (value.getResident() == null) {
          _tmp = null;
        } else {
          _tmp = value.getResident() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindLong(33, _tmp);
        }
        if (value.getExternalId() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getExternalId());
        }
        if (value.getPersonalCode() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getPersonalCode());
        }
        if (value.getGroupId() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getGroupId());
        }
        if (value.getLockWord() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getLockWord());
        }
        if (value.getBranchId() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getBranchId());
        }
        if (value.getDepartmentId() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getDepartmentId());
        }
        if (value.getEngFullName() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getEngFullName());
        }
        if (value.getFullName() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getFullName());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getPhone());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getAddress());
        }
        // snils fills the 44th and last placeholder, which closes the column list in createQuery.
        if (value.getSnils() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getSnils());
        }
      }
    };
    // With no WHERE clause, the statement removes every row in the table, not one chosen profile.
    this.__preparedStmtOfDeleteUserProfile = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM table_user_profile";
        return _query;
      }
    };
  }

  @Override
  public void insertUserProfile(final UserProfile profile) {
    // Fails immediately if called from inside a suspending transaction, before any transaction is
    // opened here.
    __db.assertNotSuspendingTransaction();
    // The commit happens only if setTransactionSuccessful runs. If the insert throws, that call is
    // skipped and endTransaction in the finally block rolls the write back.
    __db.beginTransaction();
    try {
      // Acquires the adapter's statement, passes it with the profile to bind, and executes it. A
      // null profile fails at the first getter inside bind, and the transaction then rolls back.
      __insertionAdapterOfUserProfile.insert(profile);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteUserProfile() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released in the finally block
    // after endTransaction. That way it goes back to its holder even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserProfile.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows is ignored, so clearing an already empty table just succeeds
      // with zero rows removed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUserProfile.release(_stmt);
    }
  }

  @Override
  public UserProfile getUserProfile() {
    // There is no WHERE, ORDER BY or LIMIT. If the table holds several rows, only the one the
    // cursor yields first is used, and SQL does not fix which row that is.
    final String _sql = "SELECT * FROM table_user_profile";
    // The second argument is the number of bind arguments; the query has no placeholders, so it is
    // 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor not to be copied into memory, and null attaches no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read, so the column order
      // of SELECT * does not matter. A missing column makes getColumnIndexOrThrow throw even when
      // the table is empty; the finally block still closes the cursor.
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
      final int _cursorIndexOfMiddleName = CursorUtil.getColumnIndexOrThrow(_cursor, "middleName");
      final int _cursorIndexOfEngFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "engFirstName");
      final int _cursorIndexOfEngLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "engLastName");
      final int _cursorIndexOfEngMiddleName = CursorUtil.getColumnIndexOrThrow(_cursor, "engMiddleName");
      final int _cursorIndexOfTaxCode = CursorUtil.getColumnIndexOrThrow(_cursor, "taxCode");
      final int _cursorIndexOfIdCardType = CursorUtil.getColumnIndexOrThrow(_cursor, "idCardType");
      final int _cursorIndexOfIdCardSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "idCardSerial");
      final int _cursorIndexOfIdCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "idCardNumber");
      final int _cursorIndexOfIdCardIssueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "idCardIssueDate");
      final int _cursorIndexOfIdCardIssuer = CursorUtil.getColumnIndexOrThrow(_cursor, "idCardIssuer");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfBirthPlace = CursorUtil.getColumnIndexOrThrow(_cursor, "birthPlace");
      final int _cursorIndexOfAddressReg = CursorUtil.getColumnIndexOrThrow(_cursor, "addressReg");
      final int _cursorIndexOfAddressRegLatin = CursorUtil.getColumnIndexOrThrow(_cursor, "addressRegLatin");
      final int _cursorIndexOfAddressFact = CursorUtil.getColumnIndexOrThrow(_cursor, "addressFact");
      final int _cursorIndexOfAddressPost = CursorUtil.getColumnIndexOrThrow(_cursor, "addressPost");
      final int _cursorIndexOfPhoneHome = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneHome");
      final int _cursorIndexOfPhoneWork = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneWork");
      final int _cursorIndexOfPhoneMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneMobile");
      final int _cursorIndexOfPagerNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "pagerNumber");
      final int _cursorIndexOfPagerProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "pagerProvider");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfEngCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "engCountry");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
      final int _cursorIndexOfFax = CursorUtil.getColumnIndexOrThrow(_cursor, "fax");
      final int _cursorIndexOfNumDogov = CursorUtil.getColumnIndexOrThrow(_cursor, "numDogov");
      final int _cursorIndexOfRegDate = CursorUtil.getColumnIndexOrThrow(_cursor, "regDate");
      final int _cursorIndexOfResident = CursorUtil.getColumnIndexOrThrow(_cursor, "resident");
      final int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "externalId");
      final int _cursorIndexOfPersonalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "personalCode");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfLockWord = CursorUtil.getColumnIndexOrThrow(_cursor, "lockWord");
      final int _cursorIndexOfBranchId = CursorUtil.getColumnIndexOrThrow(_cursor, "branchId");
      final int _cursorIndexOfDepartmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "departmentId");
      final int _cursorIndexOfEngFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "engFullName");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfSnils = CursorUtil.getColumnIndexOrThrow(_cursor, "snils");
      final UserProfile _result;
      // moveToFirst returns false on an empty table, which leads to the null result below. Callers
      // must therefore handle a null profile.
      if(_cursor.moveToFirst()) {
        _result = new UserProfile();
        final Long _tmpClientId;
        // getLong has no way to report SQL NULL, so isNull is checked first. This keeps a stored
        // NULL as a null clientId instead of turning it into a number.
        if (_cursor.isNull(_cursorIndexOfClientId)) {
          _tmpClientId = null;
        } else {
          _tmpClientId = _cursor.getLong(_cursorIndexOfClientId);
        }
        _result.setClientId(_tmpClientId);
        final String _tmpFirstName;
        // String columns skip the isNull check because getString returns null for SQL NULL. This
        // matches the bindNull calls that wrote them.
        _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        _result.setFirstName(_tmpFirstName);
        final String _tmpLastName;
        _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        _result.setLastName(_tmpLastName);
        final String _tmpMiddleName;
        _tmpMiddleName = _cursor.getString(_cursorIndexOfMiddleName);
        _result.setMiddleName(_tmpMiddleName);
        final String _tmpEngFirstName;
        _tmpEngFirstName = _cursor.getString(_cursorIndexOfEngFirstName);
        _result.setEngFirstName(_tmpEngFirstName);
        final String _tmpEngLastName;
        _tmpEngLastName = _cursor.getString(_cursorIndexOfEngLastName);
        _result.setEngLastName(_tmpEngLastName);
        final String _tmpEngMiddleName;
        _tmpEngMiddleName = _cursor.getString(_cursorIndexOfEngMiddleName);
        _result.setEngMiddleName(_tmpEngMiddleName);
        final String _tmpTaxCode;
        _tmpTaxCode = _cursor.getString(_cursorIndexOfTaxCode);
        _result.setTaxCode(_tmpTaxCode);
        final String _tmpIdCardType;
        _tmpIdCardType = _cursor.getString(_cursorIndexOfIdCardType);
        _result.setIdCardType(_tmpIdCardType);
        final String _tmpIdCardSerial;
        _tmpIdCardSerial = _cursor.getString(_cursorIndexOfIdCardSerial);
        _result.setIdCardSerial(_tmpIdCardSerial);
        final String _tmpIdCardNumber;
        _tmpIdCardNumber = _cursor.getString(_cursorIndexOfIdCardNumber);
        _result.setIdCardNumber(_tmpIdCardNumber);
        final String _tmpIdCardIssueDate;
        _tmpIdCardIssueDate = _cursor.getString(_cursorIndexOfIdCardIssueDate);
        _result.setIdCardIssueDate(_tmpIdCardIssueDate);
        final String _tmpIdCardIssuer;
        _tmpIdCardIssuer = _cursor.getString(_cursorIndexOfIdCardIssuer);
        _result.setIdCardIssuer(_tmpIdCardIssuer);
        final String _tmpBirthday;
        _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
        _result.setBirthday(_tmpBirthday);
        final String _tmpBirthPlace;
        _tmpBirthPlace = _cursor.getString(_cursorIndexOfBirthPlace);
        _result.setBirthPlace(_tmpBirthPlace);
        final String _tmpAddressReg;
        _tmpAddressReg = _cursor.getString(_cursorIndexOfAddressReg);
        _result.setAddressReg(_tmpAddressReg);
        final String _tmpAddressRegLatin;
        _tmpAddressRegLatin = _cursor.getString(_cursorIndexOfAddressRegLatin);
        _result.setAddressRegLatin(_tmpAddressRegLatin);
        final String _tmpAddressFact;
        _tmpAddressFact = _cursor.getString(_cursorIndexOfAddressFact);
        _result.setAddressFact(_tmpAddressFact);
        final String _tmpAddressPost;
        _tmpAddressPost = _cursor.getString(_cursorIndexOfAddressPost);
        _result.setAddressPost(_tmpAddressPost);
        final String _tmpPhoneHome;
        _tmpPhoneHome = _cursor.getString(_cursorIndexOfPhoneHome);
        _result.setPhoneHome(_tmpPhoneHome);
        final String _tmpPhoneWork;
        _tmpPhoneWork = _cursor.getString(_cursorIndexOfPhoneWork);
        _result.setPhoneWork(_tmpPhoneWork);
        final String _tmpPhoneMobile;
        _tmpPhoneMobile = _cursor.getString(_cursorIndexOfPhoneMobile);
        _result.setPhoneMobile(_tmpPhoneMobile);
        final String _tmpPagerNumber;
        _tmpPagerNumber = _cursor.getString(_cursorIndexOfPagerNumber);
        _result.setPagerNumber(_tmpPagerNumber);
        final String _tmpPagerProvider;
        _tmpPagerProvider = _cursor.getString(_cursorIndexOfPagerProvider);
        _result.setPagerProvider(_tmpPagerProvider);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _result.setEmail(_tmpEmail);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        _result.setCountry(_tmpCountry);
        final String _tmpEngCountry;
        _tmpEngCountry = _cursor.getString(_cursorIndexOfEngCountry);
        _result.setEngCountry(_tmpEngCountry);
        final String _tmpCountryCode;
        _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
        _result.setCountryCode(_tmpCountryCode);
        final Integer _tmpSex;
        // Same null handling as clientId: without the isNull check, a NULL sex would be read as a
        // plain int rather than null.
        if (_cursor.isNull(_cursorIndexOfSex)) {
          _tmpSex = null;
        } else {
          _tmpSex = _cursor.getInt(_cursorIndexOfSex);
        }
        _result.setSex(_tmpSex);
        final String _tmpFax;
        _tmpFax = _cursor.getString(_cursorIndexOfFax);
        _result.setFax(_tmpFax);
        final String _tmpNumDogov;
        _tmpNumDogov = _cursor.getString(_cursorIndexOfNumDogov);
        _result.setNumDogov(_tmpNumDogov);
        final String _tmpRegDate;
        _tmpRegDate = _cursor.getString(_cursorIndexOfRegDate);
        _result.setRegDate(_tmpRegDate);
        final Boolean _tmpResident;
        final Integer _tmp;
        // Reverses the three-state resident encoding: NULL gives null, 0 gives false, and any
        // other integer gives true. A stored 1 becomes _tmp = 1 and then true; a 2 written by
        // other SQL would also read as true.
        if (_cursor.isNull(_cursorIndexOfResident)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfResident);
        }
        _tmpResident = _tmp == null ? null : _tmp != 0;
        _result.setResident(_tmpResident);
        final String _tmpExternalId;
        _tmpExternalId = _cursor.getString(_cursorIndexOfExternalId);
        _result.setExternalId(_tmpExternalId);
        final String _tmpPersonalCode;
        _tmpPersonalCode = _cursor.getString(_cursorIndexOfPersonalCode);
        _result.setPersonalCode(_tmpPersonalCode);
        final String _tmpGroupId;
        _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        _result.setGroupId(_tmpGroupId);
        final String _tmpLockWord;
        _tmpLockWord = _cursor.getString(_cursorIndexOfLockWord);
        _result.setLockWord(_tmpLockWord);
        final String _tmpBranchId;
        _tmpBranchId = _cursor.getString(_cursorIndexOfBranchId);
        _result.setBranchId(_tmpBranchId);
        final String _tmpDepartmentId;
        _tmpDepartmentId = _cursor.getString(_cursorIndexOfDepartmentId);
        _result.setDepartmentId(_tmpDepartmentId);
        final String _tmpEngFullName;
        _tmpEngFullName = _cursor.getString(_cursorIndexOfEngFullName);
        _result.setEngFullName(_tmpEngFullName);
        final String _tmpFullName;
        _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
        _result.setFullName(_tmpFullName);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        _result.setPhone(_tmpPhone);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _result.setAddress(_tmpAddress);
        final String _tmpSnils;
        _tmpSnils = _cursor.getString(_cursorIndexOfSnils);
        _result.setSnils(_tmpSnils);
      } else {
        // Reached only when the query returned no rows.
        _result = null;
      }
      return _result;
    } finally {
      // Runs on both the return and the exception paths. The cursor is closed first, then the
      // query object is released, so neither is used after release.
      _cursor.close();
      _statement.release();
    }
  }
}
