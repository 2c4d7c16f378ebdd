/*
 * Defines five SQLite tables, checks that an existing file matches them, empties them on request,
 * and hands out one DAO instance per DAO type. createOpenHelper wires a RoomOpenHelper delegate
 * whose callbacks build the schema on a new file, drop it on destructive migration, and compare
 * each table against its expected shape after a migration. createInvalidationTracker registers the
 * same five table names so that Room can notify observers when those tables change. The DAO
 * getters build each DAO lazily against this instance. The table names are repeated across
 * createAllTables, dropAllTables, clearAllTables, onValidateSchema and the tracker, so renaming a
 * table means changing every one of these places.
 */
package com.melrinia.rncbbeta.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.melrinia.rncbbeta.database.dao.BlockDao;
import com.melrinia.rncbbeta.database.dao.BlockDao_Impl;
import com.melrinia.rncbbeta.database.dao.CreditImageDao;
import com.melrinia.rncbbeta.database.dao.CreditImageDao_Impl;
import com.melrinia.rncbbeta.database.dao.LocalPushDao;
import com.melrinia.rncbbeta.database.dao.LocalPushDao_Impl;
import com.melrinia.rncbbeta.database.dao.StateObjectDao;
import com.melrinia.rncbbeta.database.dao.StateObjectDao_Impl;
import com.melrinia.rncbbeta.database.dao.UserProfileDao;
import com.melrinia.rncbbeta.database.dao.UserProfileDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete subclass of AppDatabase that Room instantiates for the database; each DAO accessor
 * below overrides a method of AppDatabase.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Each DAO field starts null and its accessor sets it at most once; volatile makes a fully
     * constructed DAO written under the lock visible to threads that read it on the unlocked fast
     * path.
     */
    private volatile BlockDao _blockDao;

    private volatile CreditImageDao _creditImageDao;

    private volatile LocalPushDao _localPushDao;

    private volatile StateObjectDao _stateObjectDao;

    private volatile UserProfileDao _userProfileDao;

    /**
     * Returns the single BlockDao using double-checked locking: the unlocked read covers the
     * common case, and the second null check inside synchronized(this) stops two threads that both
     * saw null from creating two instances.
     */
    @Override
    public BlockDao blockDao() {
        if (_blockDao != null) {
            return _blockDao;
        } else {
            synchronized(this) {
                if(_blockDao == null) {
                    // The DAO is constructed with this database instance, which ties it to this
                    // instance.
                    _blockDao = new BlockDao_Impl(this);
                }
                return _blockDao;
            }
        }
    }

    /**
     * Deletes every row from all five tables in one transaction, then reclaims file space; the
     * checkpoint and VACUUM in the finally block run after the transaction has ended, even if a
     * DELETE threw.
     */
    @Override
    public void clearAllTables() {
        // Throws when called on the main thread unless the builder allowed main-thread queries,
        // since the deletes and VACUUM block on disk I/O.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Using the RoomDatabase transaction methods rather than calling _db directly keeps
            // Room's invalidation tracking in step, so observers of these tables learn of the
            // deletion once the transaction ends.
            super.beginTransaction();
            // Table order has no effect here: no foreign keys are declared among these tables, and
            // either all five deletes commit together or none do.
            _db.execSQL("DELETE FROM `credit_image`");
            _db.execSQL("DELETE FROM `table_state`");
            _db.execSQL("DELETE FROM `table_user_profile`");
            _db.execSQL("DELETE FROM `table_block`");
            _db.execSQL("DELETE FROM `table_push`");
            // Without this call endTransaction rolls back, so a failure in any DELETE leaves all
            // tables untouched.
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A full WAL checkpoint copies the write-ahead log back into the main database file so
            // the VACUUM after it can shrink that file; the cursor is closed at once because only
            // the side effect is needed.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when the caller already
            // holds an outer transaction on this connection; in that case the rows are still
            // deleted, but the file is not compacted.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Same lazily created, double-checked single instance as blockDao, here for CreditImageDao.
     */
    @Override
    public CreditImageDao creditImageDao() {
        if (_creditImageDao != null) {
            return _creditImageDao;
        } else {
            synchronized(this) {
                if(_creditImageDao == null) {
                    _creditImageDao = new CreditImageDao_Impl(this);
                }
                return _creditImageDao;
            }
        }
    }

    /**
     * Same double-checked single-instance pattern, here for LocalPushDao.
     */
    @Override
    public LocalPushDao localPushDao() {
        if (_localPushDao != null) {
            return _localPushDao;
        } else {
            synchronized(this) {
                if(_localPushDao == null) {
                    _localPushDao = new LocalPushDao_Impl(this);
                }
                return _localPushDao;
            }
        }
    }

    /**
     * Same double-checked single-instance pattern, here for StateObjectDao.
     */
    @Override
    public StateObjectDao stateObjectDao() {
        if (_stateObjectDao != null) {
            return _stateObjectDao;
        } else {
            synchronized(this) {
                if(_stateObjectDao == null) {
                    _stateObjectDao = new StateObjectDao_Impl(this);
                }
                return _stateObjectDao;
            }
        }
    }

    /**
     * Same double-checked single-instance pattern, here for UserProfileDao.
     */
    @Override
    public UserProfileDao userProfileDao() {
        if (_userProfileDao != null) {
            return _userProfileDao;
        } else {
            synchronized(this) {
                if(_userProfileDao == null) {
                    _userProfileDao = new UserProfileDao_Impl(this);
                }
                return _userProfileDao;
            }
        }
    }

    /**
     * Builds the SQLite open helper for this database; the anonymous delegate holds the schema,
     * and Room calls createAllTables on a fresh file, runs migrations between onPreMigrate and
     * onPostMigrate on a version change, calls dropAllTables when falling back to destructive
     * migration, and calls onValidateSchema to reject a schema that does not match.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // 6 is the schema version recorded in the SQLite file; raising it without a matching
        // migration leads Room either to its destructive fallback or to an error, depending on how
        // the database was built.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
            // Runs on a newly created file; IF NOT EXISTS keeps each statement harmless when the
            // table is already present.
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // credit_image is keyed by credit_id, so a second row with the same credit_id
                // collides with the primary key rather than adding a second image id.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `credit_image` (`credit_id` INTEGER NOT NULL, `credit_image_id` INTEGER NOT NULL, PRIMARY KEY(`credit_id`))");
                // table_state is a key/value store: state_key is the TEXT primary key and
                // state_value may be NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `table_state` (`state_key` TEXT NOT NULL, `state_value` TEXT, PRIMARY KEY(`state_key`))");
                // Every profile column except clientId is nullable, so a row can be stored with
                // only its id; this column list must match the 44 Column entries in
                // onValidateSchema exactly.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `table_user_profile` (`clientId` INTEGER NOT NULL, `firstName` TEXT, `lastName` TEXT, `middleName` TEXT, `engFirstName` TEXT, `engLastName` TEXT, `engMiddleName` TEXT, `taxCode` TEXT, `idCardType` TEXT, `idCardSerial` TEXT, `idCardNumber` TEXT, `idCardIssueDate` TEXT, `idCardIssuer` TEXT, `birthday` TEXT, `birthPlace` TEXT, `addressReg` TEXT, `addressRegLatin` TEXT, `addressFact` TEXT, `addressPost` TEXT, `phoneHome` TEXT, `phoneWork` TEXT, `phoneMobile` TEXT, `pagerNumber` TEXT, `pagerProvider` TEXT, `email` TEXT, `country` TEXT, `engCountry` TEXT, `countryCode` TEXT, `sex` INTEGER, `fax` TEXT, `numDogov` TEXT, `regDate` TEXT, `resident` INTEGER, `externalId` TEXT, `personalCode` TEXT, `groupId` TEXT, `lockWord` TEXT, `branchId` TEXT, `departmentId` TEXT, `engFullName` TEXT, `fullName` TEXT, `phone` TEXT, `address` TEXT, `snils` TEXT, PRIMARY KEY(`clientId`))");
                // Every table_block column is NOT NULL and rows are keyed by blockType, so each
                // block type has at most one row.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `table_block` (`blockType` INTEGER NOT NULL, `blockAuthIsOn` INTEGER NOT NULL, `blockUnAuthIsOn` INTEGER NOT NULL, `blockAuthorizedPosition` INTEGER NOT NULL, `blockUnAuthorizedPosition` INTEGER NOT NULL, `blockCategoryId` INTEGER NOT NULL, `block_is_present_in_unauthorized_mode` INTEGER NOT NULL, `block_is_present_in_authorized_mode` INTEGER NOT NULL, `block_is_present_activate_mode` INTEGER NOT NULL, PRIMARY KEY(`blockType`))");
                // pushId is AUTOINCREMENT, so SQLite never reuses the id of a deleted push;
                // pushTime is required, while pushIsRead may be NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `table_push` (`pushId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pushType` TEXT, `pushObjectId` TEXT, `pushMessageBody` TEXT, `pushMessageTitle` TEXT, `pushNotificationId` TEXT, `pushTime` INTEGER NOT NULL, `pushIsRead` INTEGER)");
                // room_master_table holds one row with the fixed id 42, storing the schema
                // identity; on later opens Room compares it with the first string passed to
                // RoomOpenHelper at the end of this delegate.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '615819f375a3b620875c68ff44c9fd9e')");
            }

            // Used for destructive migration: drops the five app tables but not room_master_table,
            // then notifies each registered callback of the data loss before the schema is
            // rebuilt.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `credit_image`");
                _db.execSQL("DROP TABLE IF EXISTS `table_state`");
                _db.execSQL("DROP TABLE IF EXISTS `table_user_profile`");
                _db.execSQL("DROP TABLE IF EXISTS `table_block`");
                _db.execSQL("DROP TABLE IF EXISTS `table_push`");
                // mCallbacks is the list supplied through the database builder and is null when
                // none were added; the index loop walks it in registration order.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            // Runs after createAllTables on a brand-new file and only forwards the event to the
            // builder's callbacks.
            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            // Called on each open, after any create or migration has finished.
            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Stores the connection in RoomDatabase before tracker setup and user callbacks,
                // so code run from those callbacks already sees an open database.
                mDatabase = _db;
                // Installs the invalidation tracker's bookkeeping on this connection; the tracker
                // built by createInvalidationTracker cannot report table changes until this has
                // run.
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Removes FTS sync triggers before migrations run; createAllTables declares no FTS
            // tables, so no triggers of this schema's own are involved.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Left empty: with no FTS tables, there are no sync triggers to restore after a
            // migration.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            // Compares each table in turn with the expected schema and returns at the first
            // mismatch, with a message showing both the expected and the found TableInfo; Room
            // treats an invalid result as a failed migration and throws. The order is
            // credit_image, table_state, table_user_profile, table_block, table_push, so only the
            // first broken table is reported.
            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsCreditImage = new HashMap<String, TableInfo.Column>(2);
                // Column arguments are name, affinity, notNull, primary-key position, default
                // value and origin: credit_id is NOT NULL with position 1, the first and only key
                // column, while credit_image_id has position 0, meaning it is not part of the key.
                _columnsCreditImage.put("credit_id", new TableInfo.Column("credit_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCreditImage.put("credit_image_id", new TableInfo.Column("credit_image_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The sets are empty because no foreign keys or indices are declared; an index
                // added to the real table but not here would make equals fail.
                final HashSet<TableInfo.ForeignKey> _foreignKeysCreditImage = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCreditImage = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCreditImage = new TableInfo("credit_image", _columnsCreditImage, _foreignKeysCreditImage, _indicesCreditImage);
                // Reads the live table's columns, keys and indices from SQLite so that the two
                // descriptions can be compared with equals.
                final TableInfo _existingCreditImage = TableInfo.read(_db, "credit_image");
                if (! _infoCreditImage.equals(_existingCreditImage)) {
                    return new RoomOpenHelper.ValidationResult(false, "credit_image(com.melrinia.rncbbeta.dataclasses.myproduct.credit.CreditImage).\n"
                            + " Expected:\n" + _infoCreditImage + "\n"
                            + " Found:\n" + _existingCreditImage);
                }
                final HashMap<String, TableInfo.Column> _columnsTableState = new HashMap<String, TableInfo.Column>(2);
                _columnsTableState.put("state_key", new TableInfo.Column("state_key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableState.put("state_value", new TableInfo.Column("state_value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTableState = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTableState = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTableState = new TableInfo("table_state", _columnsTableState, _foreignKeysTableState, _indicesTableState);
                final TableInfo _existingTableState = TableInfo.read(_db, "table_state");
                if (! _infoTableState.equals(_existingTableState)) {
                    return new RoomOpenHelper.ValidationResult(false, "table_state(com.melrinia.rncbbeta.dataclasses.StateObject).\n"
                            + " Expected:\n" + _infoTableState + "\n"
                            + " Found:\n" + _existingTableState);
                }
                // The capacity of 44 matches the number of profile columns; the map is keyed by
                // column name, so a repeated name would replace an entry instead of adding one.
                final HashMap<String, TableInfo.Column> _columnsTableUserProfile = new HashMap<String, TableInfo.Column>(44);
                _columnsTableUserProfile.put("clientId", new TableInfo.Column("clientId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableUserProfile.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableUserProfile.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableUserProfile.put("middleName", new TableInfo.Column("middleName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableUserProfile.put("engFirstName", new TableInfo.Column("engFirstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableUserProfile.put("engLastName", new TableInfo.Column("engLastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableUserProfile.put("engMiddleName", new TableInfo.Column("engMiddleName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableUserProfile.put("taxCode", new TableInfo.Column("taxCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableUserProfile.put("idCardType", new TableInfo.Column("idCardType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableUserProfile.put("idCardSerial", new TableInfo.Column("idCardSerial", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableUserProfile.put("idCardNumber", new TableInfo.Column("idCardNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableUserProfile.put("idCardIssueDate", new TableInfo.Column("idCardIssueDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableUserProfile.put("idCardIssuer", new TableInfo.Column("idCardIssuer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableUserProfile.put("birthday", new TableInfo.Column("birthday", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableUserProfile.put("birthPlace", new TableInfo.Column("birthPlace", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableUserProfile.put("addressReg", new TableInfo.Column("addressReg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableUserProfile.put("addressRegLatin", new TableInfo.Column("addressRegLatin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableUserProfile.put("addressFact", new TableInfo.Column("addressFact", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableUserProfile.put("addressPost", new TableInfo.Column("addressPost", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableUserProfile.put("phoneHome", new TableInfo.Column("phoneHome", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableUserProfile.put("phoneWork", new TableInfo.Column("phoneWork", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableUserProfile.put("phoneMobile", new TableInfo.Column("phoneMobile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableUserProfile.put("pagerNumber", new TableInfo.Column("pagerNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableUserProfile.put("pagerProvider", new TableInfo.Column("pagerProvider", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableUserProfile.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableUserProfile.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableUserProfile.put("engCountry", new TableInfo.Column("engCountry", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableUserProfile.put("countryCode", new TableInfo.Column("countryCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // sex and resident are INTEGER but nullable, unlike the NOT NULL integers in
                // table_block, so stored rows may hold NULL for them.
                _columnsTableUserProfile.put("sex", new TableInfo.Column("sex", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableUserProfile.put("fax", new TableInfo.Column("fax", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableUserProfile.put("numDogov", new TableInfo.Column("numDogov", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableUserProfile.put("regDate", new TableInfo.Column("regDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableUserProfile.put("resident", new TableInfo.Column("resident", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableUserProfile.put("externalId", new TableInfo.Column("externalId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableUserProfile.put("personalCode", new TableInfo.Column("personalCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableUserProfile.put("groupId", new TableInfo.Column("groupId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableUserProfile.put("lockWord", new TableInfo.Column("lockWord", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableUserProfile.put("branchId", new TableInfo.Column("branchId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableUserProfile.put("departmentId", new TableInfo.Column("departmentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableUserProfile.put("engFullName", new TableInfo.Column("engFullName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableUserProfile.put("fullName", new TableInfo.Column("fullName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableUserProfile.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableUserProfile.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableUserProfile.put("snils", new TableInfo.Column("snils", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTableUserProfile = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTableUserProfile = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTableUserProfile = new TableInfo("table_user_profile", _columnsTableUserProfile, _foreignKeysTableUserProfile, _indicesTableUserProfile);
                final TableInfo _existingTableUserProfile = TableInfo.read(_db, "table_user_profile");
                if (! _infoTableUserProfile.equals(_existingTableUserProfile)) {
                    return new RoomOpenHelper.ValidationResult(false, "table_user_profile(com.melrinia.rncbbeta.dataclasses.userprofile.UserProfile).\n"
                            + " Expected:\n" + _infoTableUserProfile + "\n"
                            + " Found:\n" + _existingTableUserProfile);
                }
                final HashMap<String, TableInfo.Column> _columnsTableBlock = new HashMap<String, TableInfo.Column>(9);
                _columnsTableBlock.put("blockType", new TableInfo.Column("blockType", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableBlock.put("blockAuthIsOn", new TableInfo.Column("blockAuthIsOn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableBlock.put("blockUnAuthIsOn", new TableInfo.Column("blockUnAuthIsOn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableBlock.put("blockAuthorizedPosition", new TableInfo.Column("blockAuthorizedPosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableBlock.put("blockUnAuthorizedPosition", new TableInfo.Column("blockUnAuthorizedPosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableBlock.put("blockCategoryId", new TableInfo.Column("blockCategoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableBlock.put("block_is_present_in_unauthorized_mode", new TableInfo.Column("block_is_present_in_unauthorized_mode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableBlock.put("block_is_present_in_authorized_mode", new TableInfo.Column("block_is_present_in_authorized_mode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTableBlock.put("block_is_present_activate_mode", new TableInfo.Column("block_is_present_activate_mode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTableBlock = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTableBlock = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTableBlock = new TableInfo("table_block", _columnsTableBlock, _foreignKeysTableBlock, _indicesTableBlock);
                final TableInfo _existingTableBlock = TableInfo.read(_db, "table_block");
                if (! _infoTableBlock.equals(_existingTableBlock)) {
                    return new RoomOpenHelper.ValidationResult(false, "table_block(com.melrinia.rncbbeta.dataclasses.block.Block).\n"
                            + " Expected:\n" + _infoTableBlock + "\n"
                            + " Found:\n" + _existingTableBlock);
                }
                final HashMap<String, TableInfo.Column> _columnsTablePush = new HashMap<String, TableInfo.Column>(8);
                // pushId is NOT NULL with primary-key position 1, matching the create statement;
                // AUTOINCREMENT itself is not part of this comparison.
                _columnsTablePush.put("pushId", new TableInfo.Column("pushId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTablePush.put("pushType", new TableInfo.Column("pushType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTablePush.put("pushObjectId", new TableInfo.Column("pushObjectId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTablePush.put("pushMessageBody", new TableInfo.Column("pushMessageBody", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTablePush.put("pushMessageTitle", new TableInfo.Column("pushMessageTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTablePush.put("pushNotificationId", new TableInfo.Column("pushNotificationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTablePush.put("pushTime", new TableInfo.Column("pushTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTablePush.put("pushIsRead", new TableInfo.Column("pushIsRead", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTablePush = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTablePush = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTablePush = new TableInfo("table_push", _columnsTablePush, _foreignKeysTablePush, _indicesTablePush);
                final TableInfo _existingTablePush = TableInfo.read(_db, "table_push");
                if (! _infoTablePush.equals(_existingTablePush)) {
                    return new RoomOpenHelper.ValidationResult(false, "table_push(com.melrinia.rncbbeta.dataclasses.push.LocalPush).\n"
                            + " Expected:\n" + _infoTablePush + "\n"
                            + " Found:\n" + _existingTablePush);
                }
                // Reached only when all five tables match.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "615819f375a3b620875c68ff44c9fd9e", "8027927dc9f09a702453801f001f1298");
        // Takes the context and database name from the builder's configuration; a null name gives
        // an in-memory database.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        // The configuration's factory chooses the SQLite implementation that opens the file; this
        // method only supplies the name and callback.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    /**
     * Registers the five tables for change tracking; both maps are empty because there are no
     * shadow tables and no views.
     */
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // A table left out of this list would never notify observers of its changes, so the names
        // must stay in step with createAllTables.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "credit_image","table_state","table_user_profile","table_block","table_push");
    }
}
