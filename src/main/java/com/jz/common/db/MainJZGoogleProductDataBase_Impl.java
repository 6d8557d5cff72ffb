/*
 * Builds and checks the SQLite database behind MainJZGoogleProductDataBase, which holds one table,
 * jz_google_product, plus Room's master table. createOpenHelper gives Room an open callback whose
 * delegate creates the tables on first open and drops them on destructive migration. On each open
 * the delegate compares the live table shape with the expected one and fails if they differ.
 * onOpen stores the database and starts the invalidation tracker, which watches only
 * jz_google_product. GPPriceDao lazily builds one shared DAO per database instance, and
 * clearAllTables empties the table in a transaction, then compacts the file.
 */
package com.jz.common.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.jz.common.db.dao.MainJZGPProductDao;
import com.jz.common.db.dao.MainJZGPProductDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MainJZGoogleProductDataBase_Impl extends MainJZGoogleProductDataBase {
  // volatile so that a DAO published inside GPPriceDao's synchronized block is seen by threads
  // that take the unlocked fast path.
  private volatile MainJZGPProductDao _mainJZGPProductDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Schema version is 2; the two strings after the delegate are the current and legacy identity
    // hashes RoomOpenHelper checks against room_master_table, and the first must equal the one
    // written in createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Column names and order must match onValidateSchema and the insert adapter in
        // MainJZGPProductDao_Impl; id is AUTOINCREMENT, so a row inserted with a NULL id gets a
        // fresh key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `jz_google_product` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `jz_product_id` TEXT, `google_product_id` TEXT, `google_product_price` TEXT, `google_product_offer_price` TEXT, `google_product_currencyCode` TEXT, `google_product_type` TEXT, `google_product_detail` TEXT, `base_plan_id` TEXT, `offer_id` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records the identity hash that RoomOpenHelper compares on later opens; it must stay
        // equal to the hash passed to the RoomOpenHelper constructor.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'be4d10fd7bda9fd983ae10a32d7a51a5')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Runs when Room falls back to destructive migration; registered callbacks are told after
        // the table is gone, and the tables are then created again.
        db.execSQL("DROP TABLE IF EXISTS `jz_google_product`");
        // The null check covers a database built without any callbacks; the same guard appears in
        // onCreate and onOpen.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase must be set before internalInitInvalidationTracker uses the open database, and
        // user onOpen callbacks run last so they see a ready database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes full-text-search sync triggers before any migration runs.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Expected shape built from the entity: capacity 10 for the ten columns; only id is
        // non-null, and it is primary-key position 1, while the rest are nullable TEXT with no
        // default.
        final HashMap<String, TableInfo.Column> _columnsJzGoogleProduct = new HashMap<String, TableInfo.Column>(10);
        _columnsJzGoogleProduct.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJzGoogleProduct.put("jz_product_id", new TableInfo.Column("jz_product_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJzGoogleProduct.put("google_product_id", new TableInfo.Column("google_product_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJzGoogleProduct.put("google_product_price", new TableInfo.Column("google_product_price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJzGoogleProduct.put("google_product_offer_price", new TableInfo.Column("google_product_offer_price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJzGoogleProduct.put("google_product_currencyCode", new TableInfo.Column("google_product_currencyCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJzGoogleProduct.put("google_product_type", new TableInfo.Column("google_product_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJzGoogleProduct.put("google_product_detail", new TableInfo.Column("google_product_detail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJzGoogleProduct.put("base_plan_id", new TableInfo.Column("base_plan_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJzGoogleProduct.put("offer_id", new TableInfo.Column("offer_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysJzGoogleProduct = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesJzGoogleProduct = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoJzGoogleProduct = new TableInfo("jz_google_product", _columnsJzGoogleProduct, _foreignKeysJzGoogleProduct, _indicesJzGoogleProduct);
        // Reads the live table's columns, foreign keys and indices from the opened file.
        final TableInfo _existingJzGoogleProduct = TableInfo.read(db, "jz_google_product");
        // Any mismatch, for example a missing column or one typed INTEGER instead of TEXT, gives a
        // failed result whose message shows both shapes, and RoomOpenHelper then refuses to open
        // the database.
        if (!_infoJzGoogleProduct.equals(_existingJzGoogleProduct)) {
          return new RoomOpenHelper.ValidationResult(false, "jz_google_product(com.jz.common.db.base.MainJZGPProductBase).\n"
                  + " Expected:\n" + _infoJzGoogleProduct + "\n"
                  + " Found:\n" + _existingJzGoogleProduct);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "be4d10fd7bda9fd983ae10a32d7a51a5", "6bfcb040f6ec889d02400015c60eb3c5");
    // The file name comes from config.name; a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables and no views, so both maps are empty and only jz_google_product
    // is observed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "jz_google_product");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the delete, checkpoint and VACUUM block on
    // disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // The DELETE runs inside a transaction, so a failure leaves the rows in place.
      _db.execSQL("DELETE FROM `jz_google_product`");
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction even if the DELETE throws; the checkpoint and VACUUM below then still
      // run.
      super.endTransaction();
      // Moves write-ahead-log content into the main file so VACUUM can reclaim the freed pages;
      // the cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction is
      // still open, as when this is called inside runInTransaction and endTransaction only closed
      // the inner level.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO's getRequiredConverters returns an empty list, so this map has one entry with no
    // converters.
    _typeConvertersMap.put(MainJZGPProductDao.class, MainJZGPProductDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations are declared, so this method and getAutoMigrations return fresh empty
    // collections.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public MainJZGPProductDao GPPriceDao() {
    // Fast path without locking once the DAO exists.
    if (_mainJZGPProductDao != null) {
      return _mainJZGPProductDao;
    } else {
      synchronized(this) {
        // Checked again under the lock, so two threads racing past the first check still build
        // only one DAO.
        if(_mainJZGPProductDao == null) {
          _mainJZGPProductDao = new MainJZGPProductDao_Impl(this);
        }
        return _mainJZGPProductDao;
      }
    }
  }
}
