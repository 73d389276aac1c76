/*
 * Room's concrete database for CashDatabase. createOpenHelper wraps a version-1 delegate in a
 * RoomOpenHelper and passes it to the configured SQLite helper factory. The delegate creates,
 * drops and checks the single Cash_database table. Room runs createAllTables and then onCreate on
 * a new file, and onOpen on every open. Around a migration it runs onPreMigrate, onValidateSchema
 * and onPostMigrate. createInvalidationTracker watches that table, clearAllTables empties it, and
 * cashDao lazily builds one BillDao_Impl bound to this database.
 */
package com.belnotix.counter.calculator.denomination.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.BillDao;
import app.data.BillDao_Impl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CashDatabase_Impl extends CashDatabase {
  // Volatile so the unlocked read in cashDao sees an object that another thread has finished
  // building.
  public volatile BillDao _billDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 is the schema version; a file stored with another version goes through Room's
    // migration path.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The schema below and the column map in onValidateSchema must stay identical. Otherwise the check in onValidateSchema
        // reports a mismatch.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Cash_database` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `expanded` INTEGER NOT NULL, `name` TEXT, `mobileNo` TEXT, `totalNote` TEXT, `totalAmount` TEXT, `calculationView` TEXT, `note1` TEXT, `note2` TEXT, `note5` TEXT, `note10` TEXT, `note20` TEXT, `note50` TEXT, `note100` TEXT, `note200` TEXT, `note500` TEXT, `note2000` TEXT, `coinAdd` TEXT, `coinSubs` TEXT, `date` INTEGER)");
        // Room keeps the schema hash in this table and compares it on open with the first hash
        // passed to RoomOpenHelper below.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps a single row however often this runs.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cab56b25aec4244fafb57f62aef887d2')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the entity table is dropped, and room_master_table is left in place.
        _db.execSQL("DROP TABLE IF EXISTS `Cash_database`");
        if (CashDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = CashDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            // Each entry is only checked for null, so a null entry throws a NullPointerException
            // and nothing else is called.
            Objects.requireNonNull(CashDatabase_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (CashDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = CashDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(CashDatabase_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The field is set before internalInitInvalidationTracker and the registered entries run with the opened database.
        CashDatabase_Impl.this.mDatabase = _db;
        CashDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (CashDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = CashDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            // Each registered callback gets the opened database in list order.
            CashDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes full-text-search sync triggers before any migration runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The capacity of 20 matches the 20 columns in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsCash_database = new HashMap<String, TableInfo.Column>(20);
        // Arguments are name, type, not-null flag, primary-key position, default value and
        // creation source; id alone is NOT NULL with key position 1.
        _columnsCash_database.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsCash_database.put("expanded", new TableInfo.Column("expanded", "INTEGER", true, 0, null, 1));
        // Not-null is false for each TEXT column, because the CREATE statement gives them no NOT
        // NULL.
        _columnsCash_database.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsCash_database.put("mobileNo", new TableInfo.Column("mobileNo", "TEXT", false, 0, null, 1));
        _columnsCash_database.put("totalNote", new TableInfo.Column("totalNote", "TEXT", false, 0, null, 1));
        _columnsCash_database.put("totalAmount", new TableInfo.Column("totalAmount", "TEXT", false, 0, null, 1));
        _columnsCash_database.put("calculationView", new TableInfo.Column("calculationView", "TEXT", false, 0, null, 1));
        _columnsCash_database.put("note1", new TableInfo.Column("note1", "TEXT", false, 0, null, 1));
        _columnsCash_database.put("note2", new TableInfo.Column("note2", "TEXT", false, 0, null, 1));
        _columnsCash_database.put("note5", new TableInfo.Column("note5", "TEXT", false, 0, null, 1));
        _columnsCash_database.put("note10", new TableInfo.Column("note10", "TEXT", false, 0, null, 1));
        _columnsCash_database.put("note20", new TableInfo.Column("note20", "TEXT", false, 0, null, 1));
        _columnsCash_database.put("note50", new TableInfo.Column("note50", "TEXT", false, 0, null, 1));
        _columnsCash_database.put("note100", new TableInfo.Column("note100", "TEXT", false, 0, null, 1));
        _columnsCash_database.put("note200", new TableInfo.Column("note200", "TEXT", false, 0, null, 1));
        _columnsCash_database.put("note500", new TableInfo.Column("note500", "TEXT", false, 0, null, 1));
        _columnsCash_database.put("note2000", new TableInfo.Column("note2000", "TEXT", false, 0, null, 1));
        _columnsCash_database.put("coinAdd", new TableInfo.Column("coinAdd", "TEXT", false, 0, null, 1));
        _columnsCash_database.put("coinSubs", new TableInfo.Column("coinSubs", "TEXT", false, 0, null, 1));
        // date is INTEGER but nullable, unlike expanded.
        _columnsCash_database.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, 1));
        // The stored table must also have no foreign keys and no indices, or the comparison below
        // fails.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCash_database = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCash_database = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCash_database = new TableInfo("Cash_database", _columnsCash_database, _foreignKeysCash_database, _indicesCash_database);
        // Reads the table's real schema from the opened file.
        final TableInfo _existingCash_database = TableInfo.read(_db, "Cash_database");
        // For example, a stored table whose name column was NOT NULL would read with its not-null
        // flag true, the two TableInfo objects would differ, and this returns false with both
        // schemas in the message.
        if (!_infoCash_database.equals(_existingCash_database)) {
          return new RoomOpenHelper.ValidationResult(false, "Cash_database(com.belnotix.counter.calculator.denomination.database.CashEntity).\n"
                  + " Expected:\n" + _infoCash_database + "\n"
                  + " Found:\n" + _existingCash_database);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "cab56b25aec4244fafb57f62aef887d2", "0e361c46af244ce1b61fe4dc2666e42e");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // A configuration without a context is rejected here, before any helper is created.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback, false, false);
    // The factory supplied in the configuration builds the actual helper around _openCallback.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables and no views, so the tracker watches only the Cash_database
    // table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Cash_database");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConverters = new HashMap<Class<?>, List<Class<?>>>();
    // BillDao is registered with an empty list, so it needs no type converters.
    _typeConverters.put(BillDao.class, Collections.emptyList());
    return _typeConverters;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs exist, so the list from getAutoMigrations is always empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  @Override
  public void clearAllTables() {
    // Room skips this check when main-thread queries are allowed, which CashDatabase.getInstance
    // turns on.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // If the DELETE throws, setTransactionSuccessful is skipped and endTransaction in the
      // finally block rolls back.
      super.beginTransaction();
      // A DELETE does not reset the AUTOINCREMENT counter, so new rows get ids after the highest
      // id used before.
      _db.execSQL("DELETE FROM `Cash_database`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public BillDao cashDao() {
    // Double-checked locking: the lock is taken only while _billDao is still null, and the second
    // check stops two threads from each building one.
    if (_billDao != null) {
      return _billDao;
    } else {
      synchronized(this) {
        if(_billDao == null) {
          _billDao = new BillDao_Impl(this);
        }
        return _billDao;
      }
    }
  }
}
