/*
 * Room database for credit images, state entries, user profiles, blocks and local pushes at schema
 * version 6, reached through one lazily built process-wide instance. getInstance builds it under a
 * class lock with the application context, registers the upgrade migrations and a creation
 * callback, and allows main-thread queries. Upgrades from versions 1 to 3 rebuild the credit
 * table, create and empty the state and profile tables and create the block table; later steps add
 * the push table and a profile column. A fresh database and those older upgrades both seed the
 * same seven default blocks on a background thread.
 */
package com.melrinia.rncbbeta.database;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.melrinia.rncbbeta.app.App;
import com.melrinia.rncbbeta.database.dao.BlockDao;
import com.melrinia.rncbbeta.database.dao.CreditImageDao;
import com.melrinia.rncbbeta.database.dao.LocalPushDao;
import com.melrinia.rncbbeta.database.dao.StateObjectDao;
import com.melrinia.rncbbeta.database.dao.UserProfileDao;
import com.melrinia.rncbbeta.dataclasses.StateObject;
import com.melrinia.rncbbeta.dataclasses.block.Block;
import com.melrinia.rncbbeta.dataclasses.myproduct.credit.CreditImage;
import com.melrinia.rncbbeta.dataclasses.push.LocalPush;
import com.melrinia.rncbbeta.dataclasses.userprofile.UserProfile;

import java.util.ArrayList;
import java.util.concurrent.Executors;

/**
 * Room chains registered migrations from the stored version up to this number and then checks the
 * tables against these entity classes, so the migration SQL must match their columns and NOT NULL
 * flags; raising the version needs a Migration ending at the new number, and exportSchema = false
 * stops Room writing schema files.
 */
@Database(entities = {CreditImage.class, StateObject.class, UserProfile.class, Block.class, LocalPush.class}, version = 6, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase
{

    // volatile so the unlocked read in getInstance never sees a reference to a database that
    // another thread has not finished building.
    private static volatile AppDatabase INSTANCE;


    // Room generates the body of each abstract DAO getter; callers reach them through the shared
    // instance, e.g. getInstance(context).blockDao().
    public abstract CreditImageDao creditImageDao();

    public abstract StateObjectDao stateObjectDao();

    public abstract UserProfileDao userProfileDao();

    public abstract BlockDao blockDao();

    public abstract LocalPushDao localPushDao();

    // Last step of every upgrade chain, since every other migration ends at version 4 or 5.
    private static final Migration MIGRATION_5_6 = new Migration(5, 6)
    {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database)
        {
            // Existing profile rows get NULL in snils; the column carries no NOT NULL flag, which
            // SQLite would reject here without a default value.
            database.execSQL("ALTER TABLE table_user_profile ADD COLUMN snils TEXT");
        }
    };

    // Step from 4 to 5, taken by every upgrade that starts at version 4 or below.
    private static final Migration MIGRATION_4_5 = new Migration(4, 5)
    {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database)
        {

            // pushId is the primary key and pushTime is NOT NULL, while pushIsRead and the text
            // columns accept NULL; IF NOT EXISTS leaves an existing table_push untouched.
            database.execSQL("CREATE TABLE IF NOT EXISTS table_push (pushId INTEGER NOT NULL, pushType TEXT, " +
                    "pushObjectId TEXT, pushMessageBody TEXT, " +
                    "pushMessageTitle TEXT, pushNotificationId TEXT, " +
                    "pushTime INTEGER NOT NULL, " +
                    "pushIsRead INTEGER, " +
                    "PRIMARY KEY(pushId))");
        }
    };

    // Same statements as MIGRATION_1_4 and MIGRATION_2_4; a version 3 database runs this, then
    // MIGRATION_4_5, then MIGRATION_5_6.
    private static final Migration MIGRATION_3_4 = new Migration(3, 4)
    {
        @Override
        public void migrate(SupportSQLiteDatabase database)
        {

            // SQLite cannot add NOT NULL or change the key of an existing table, so credit_image
            // is rebuilt: a new table with both columns NOT NULL and credit_id as key takes the
            // old rows, then replaces the original; no other columns are carried over.
            database.execSQL("CREATE TABLE IF NOT EXISTS migration_credit_table (credit_id INTEGER NOT NULL, " +
                    "credit_image_id INTEGER NOT NULL, PRIMARY KEY(credit_id))");
            // A source row with NULL credit_image_id, or two rows sharing one credit_id, makes
            // this INSERT fail and the upgrade ends with an exception.
            database.execSQL("INSERT INTO migration_credit_table (credit_id, credit_image_id) " +
                    "SELECT credit_id, " +
                    "credit_image_id " +
                    "FROM credit_image");
            // The old table has to be dropped before the rename, because RENAME TO fails while a
            // table called credit_image still exists.
            database.execSQL("DROP TABLE credit_image");
            database.execSQL("ALTER TABLE migration_credit_table " +
                    "RENAME TO credit_image");

            // IF NOT EXISTS keeps an existing table_state, and the DELETE below empties it, so no
            // state entry survives this upgrade.
            database.execSQL("CREATE TABLE IF NOT EXISTS table_state (state_key TEXT NOT NULL, " +
                    "state_value TEXT NOT NULL, PRIMARY KEY(state_key))");

            database.execSQL("DELETE FROM table_state");

            // Profiles follow the same create-if-absent then empty pattern, so table_user_profile
            // holds no rows once this migration finishes.
            database.execSQL("CREATE TABLE IF NOT EXISTS table_user_profile (clientId INTEGER NOT NULL, " +
                    "firstName TEXT, lastName TEXT, middleName TEXT, engFirstName TEXT, engLastName TEXT, " +
                    "engMiddleName TEXT, taxCode TEXT, idCardType TEXT, idCardSerial TEXT, idCardNumber TEXT, " +
                    "idCardIssueDate TEXT, idCardIssuer TEXT, birthday TEXT, " +
                    "birthPlace TEXT, addressReg TEXT, addressRegLatin TEXT, " +
                    "addressFact TEXT, addressPost TEXT, phoneHome TEXT, phoneWork TEXT, " +
                    "phoneMobile TEXT, pagerNumber TEXT, pagerProvider TEXT, email TEXT, " +
                    "country TEXT, engCountry TEXT, countryCode TEXT, sex INTEGER, " +
                    "fax TEXT, numDogov TEXT, regDate TEXT, resident INTEGER, " +
                    "externalId TEXT, personalCode TEXT, groupId TEXT, " +
                    "lockWord TEXT, branchId TEXT, departmentId TEXT, engFullName TEXT," +
                    " fullName TEXT, phone TEXT, address TEXT," +
                    " PRIMARY KEY(clientId))");

            database.execSQL("DELETE FROM table_user_profile");
            // table_block is created but not emptied; all nine columns are NOT NULL with blockType
            // as key, and its rows come from the task below.
            database.execSQL("CREATE TABLE IF NOT EXISTS table_block (blockType INTEGER NOT NULL, blockAuthIsOn INTEGER NOT NULL " +
                    ", blockUnAuthIsOn INTEGER NOT NULL " +
                    ", blockAuthorizedPosition INTEGER NOT NULL " +
                    ", blockUnAuthorizedPosition INTEGER NOT NULL " +
                    ", blockCategoryId INTEGER NOT NULL " +
                    ", block_is_present_in_unauthorized_mode INTEGER NOT NULL " +
                    ", block_is_present_in_authorized_mode INTEGER NOT NULL " +
                    ", block_is_present_activate_mode INTEGER NOT NULL , PRIMARY KEY(blockType))");
            // The default blocks are written on a new single-thread executor once migrate has
            // returned, through the shared instance obtained with App.mInstance as context, so
            // migrate itself inserts no block rows.
            Executors.newSingleThreadScheduledExecutor().execute(new Runnable()
            {
                @Override
                public void run()
                {
                    getInstance(App.mInstance).blockDao().insertAllBlock(defaultBlockList());
                }
            });
        }
    };

    // Direct jump from 1 to 4 with the same body as MIGRATION_3_4; a version 1 database runs this,
    // then MIGRATION_4_5, then MIGRATION_5_6.
    private static final Migration MIGRATION_1_4 = new Migration(1, 4)
    {
        @Override
        public void migrate(SupportSQLiteDatabase database)
        {

            database.execSQL("CREATE TABLE IF NOT EXISTS migration_credit_table (credit_id INTEGER NOT NULL, " +
                    "credit_image_id INTEGER NOT NULL, PRIMARY KEY(credit_id))");
            database.execSQL("INSERT INTO migration_credit_table (credit_id, credit_image_id) " +
                    "SELECT credit_id, " +
                    "credit_image_id " +
                    "FROM credit_image");
            database.execSQL("DROP TABLE credit_image");
            database.execSQL("ALTER TABLE migration_credit_table " +
                    "RENAME TO credit_image");

            database.execSQL("CREATE TABLE IF NOT EXISTS table_state (state_key TEXT NOT NULL, " +
                    "state_value TEXT NOT NULL, PRIMARY KEY(state_key))");

            database.execSQL("DELETE FROM table_state");

            database.execSQL("CREATE TABLE IF NOT EXISTS table_user_profile (clientId INTEGER NOT NULL, " +
                    "firstName TEXT, lastName TEXT, middleName TEXT, engFirstName TEXT, engLastName TEXT, " +
                    "engMiddleName TEXT, taxCode TEXT, idCardType TEXT, idCardSerial TEXT, idCardNumber TEXT, " +
                    "idCardIssueDate TEXT, idCardIssuer TEXT, birthday TEXT, " +
                    "birthPlace TEXT, addressReg TEXT, addressRegLatin TEXT, " +
                    "addressFact TEXT, addressPost TEXT, phoneHome TEXT, phoneWork TEXT, " +
                    "phoneMobile TEXT, pagerNumber TEXT, pagerProvider TEXT, email TEXT, " +
                    "country TEXT, engCountry TEXT, countryCode TEXT, sex INTEGER, " +
                    "fax TEXT, numDogov TEXT, regDate TEXT, resident INTEGER, " +
                    "externalId TEXT, personalCode TEXT, groupId TEXT, " +
                    "lockWord TEXT, branchId TEXT, departmentId TEXT, engFullName TEXT," +
                    " fullName TEXT, phone TEXT, address TEXT," +
                    " PRIMARY KEY(clientId))");

            database.execSQL("DELETE FROM table_user_profile");
            database.execSQL("CREATE TABLE IF NOT EXISTS table_block (blockType INTEGER NOT NULL, blockAuthIsOn INTEGER NOT NULL " +
                    ", blockUnAuthIsOn INTEGER NOT NULL " +
                    ", blockAuthorizedPosition INTEGER NOT NULL " +
                    ", blockUnAuthorizedPosition INTEGER NOT NULL " +
                    ", blockCategoryId INTEGER NOT NULL " +
                    ", block_is_present_in_unauthorized_mode INTEGER NOT NULL " +
                    ", block_is_present_in_authorized_mode INTEGER NOT NULL " +
                    ", block_is_present_activate_mode INTEGER NOT NULL , PRIMARY KEY(blockType))");
            Executors.newSingleThreadScheduledExecutor().execute(new Runnable()
            {
                @Override
                public void run()
                {
                    getInstance(App.mInstance).blockDao().insertAllBlock(defaultBlockList());
                }
            });
        }
    };

    // Direct jump from 2 to 4 with the same body as MIGRATION_3_4, so a version 2 database reaches
    // 4 in one step.
    private static final Migration MIGRATION_2_4 = new Migration(2, 4)
    {
        @Override
        public void migrate(SupportSQLiteDatabase database)
        {

            database.execSQL("CREATE TABLE IF NOT EXISTS migration_credit_table (credit_id INTEGER NOT NULL, " +
                    "credit_image_id INTEGER NOT NULL, PRIMARY KEY(credit_id))");
            database.execSQL("INSERT INTO migration_credit_table (credit_id, credit_image_id) " +
                    "SELECT credit_id, " +
                    "credit_image_id " +
                    "FROM credit_image");
            database.execSQL("DROP TABLE credit_image");
            database.execSQL("ALTER TABLE migration_credit_table " +
                    "RENAME TO credit_image");

            database.execSQL("CREATE TABLE IF NOT EXISTS table_state (state_key TEXT NOT NULL, " +
                    "state_value TEXT NOT NULL, PRIMARY KEY(state_key))");

            database.execSQL("DELETE FROM table_state");

            database.execSQL("CREATE TABLE IF NOT EXISTS table_user_profile (clientId INTEGER NOT NULL, " +
                    "firstName TEXT, lastName TEXT, middleName TEXT, engFirstName TEXT, engLastName TEXT, " +
                    "engMiddleName TEXT, taxCode TEXT, idCardType TEXT, idCardSerial TEXT, idCardNumber TEXT, " +
                    "idCardIssueDate TEXT, idCardIssuer TEXT, birthday TEXT, " +
                    "birthPlace TEXT, addressReg TEXT, addressRegLatin TEXT, " +
                    "addressFact TEXT, addressPost TEXT, phoneHome TEXT, phoneWork TEXT, " +
                    "phoneMobile TEXT, pagerNumber TEXT, pagerProvider TEXT, email TEXT, " +
                    "country TEXT, engCountry TEXT, countryCode TEXT, sex INTEGER, " +
                    "fax TEXT, numDogov TEXT, regDate TEXT, resident INTEGER, " +
                    "externalId TEXT, personalCode TEXT, groupId TEXT, " +
                    "lockWord TEXT, branchId TEXT, departmentId TEXT, engFullName TEXT," +
                    " fullName TEXT, phone TEXT, address TEXT," +
                    " PRIMARY KEY(clientId))");

            database.execSQL("DELETE FROM table_user_profile");
            database.execSQL("CREATE TABLE IF NOT EXISTS table_block (blockType INTEGER NOT NULL, blockAuthIsOn INTEGER NOT NULL " +
                    ", blockUnAuthIsOn INTEGER NOT NULL " +
                    ", blockAuthorizedPosition INTEGER NOT NULL " +
                    ", blockUnAuthorizedPosition INTEGER NOT NULL " +
                    ", blockCategoryId INTEGER NOT NULL " +
                    ", block_is_present_in_unauthorized_mode INTEGER NOT NULL " +
                    ", block_is_present_in_authorized_mode INTEGER NOT NULL " +
                    ", block_is_present_activate_mode INTEGER NOT NULL , PRIMARY KEY(blockType))");
            Executors.newSingleThreadScheduledExecutor().execute(new Runnable()
            {
                @Override
                public void run()
                {
                    getInstance(App.mInstance).blockDao().insertAllBlock(defaultBlockList());
                }
            });
        }
    };

    // Package-visible entry point for the seeding tasks; each call returns a new list built by
    // getDefaultBlock.
    static ArrayList defaultBlockList()
    {
        return getDefaultBlock();
    }

    // Builds seven blocks in a fixed order; what each of the nine constructor arguments sets is
    // decided by Block's constructor.
    private static ArrayList<Block> getDefaultBlock()
    {
        ArrayList<Block> blocks = new ArrayList<>();

        Block position1 = new Block(1,
                true,
                true,
                3,
                1,
                1,
                true,
                true,
                true
        );
        Block position2 = new Block(4,
                true,
                true,
                4,
                2,
                1,
                true,
                true,
                true
        );
        Block position3 = new Block(7,
                false,
                true,
                0,
                3,
                0,
                true,
                false,
                false
        );
        Block position4 = new Block(3,
                true,
                true,
                5,
                4,
                1,
                true,
                true,
                true
        );
        Block position5 = new Block(2,
                true,
                true,
                6,
                5,
                1,
                true,
                true,
                true
        );
        Block position6 = new Block(5,
                true,
                true,
                1,
                5,
                1,
                false,
                true,
                false
        );
        Block position7 = new Block(6,
                true,
                true,
                2,
                5,
                1,
                false,
                true,
                false
        );
        // The list keeps this add order, position1 first and position7 last, which is the order
        // handed to insertAllBlock.
        blocks.add(position1);
        blocks.add(position2);
        blocks.add(position3);
        blocks.add(position4);
        blocks.add(position5);
        blocks.add(position6);
        blocks.add(position7);
        return blocks;
    }


    // Double-checked locking: the outer check keeps later calls free of the lock, and the inner
    // check stops two threads that both saw null from building two databases.
    public static AppDatabase getInstance(final Context context)
    {
        if (INSTANCE == null)
        {
            synchronized (AppDatabase.class)
            {
                if (INSTANCE == null)
                {
                    // The application context keeps the long-lived instance from holding an
                    // Activity; the file is rncb.db, and allowMainThreadQueries lets DAO calls run
                    // on the UI thread without Room's main-thread check throwing.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "rncb.db")
                            .addMigrations(MIGRATION_1_4, MIGRATION_2_4, MIGRATION_3_4, MIGRATION_4_5, MIGRATION_5_6)
                            .allowMainThreadQueries()
                            .addCallback(new Callback()
                            {
                                // Room calls onCreate only when the database file is first
                                // created, not on upgrade, so fresh installs get default blocks
                                // here and upgraded ones get them from the migrations to version
                                // 4.
                                @Override
                                public void onCreate(@NonNull SupportSQLiteDatabase db)
                                {
                                    super.onCreate(db);
                                    // The insert goes through getInstance(context) and the Room
                                    // DAO on a separate thread rather than through db, so onCreate
                                    // returns without waiting for it.
                                    Executors.newSingleThreadScheduledExecutor().execute(new Runnable()
                                    {
                                        @Override
                                        public void run()
                                        {
                                            getInstance(context).blockDao().insertAllBlock(defaultBlockList());
                                        }
                                    });
                                }
                            })
                            .build();
                }
            }
        }
        return INSTANCE;
    }
}
