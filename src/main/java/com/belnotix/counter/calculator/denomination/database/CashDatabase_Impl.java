package com.belnotix.counter.calculator.denomination.database;

import a1.i_2;
import a1.m_2;

import android.content.Context;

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
  public volatile BillDao _billDao;

  @Override
  public d1.c_2 d(a1.c_2 configuration) {
    final m_2 _openCallback = new m_2(configuration, new m_2.a_2(1) {
      @Override
      public void a(d1.b_2 _db) {
        // The schema below and the column map in g must stay identical. Otherwise the check in g
        // reports a mismatch.
        _db.d("CREATE TABLE IF NOT EXISTS `Cash_database` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `expanded` INTEGER NOT NULL, `name` TEXT, `mobileNo` TEXT, `totalNote` TEXT, `totalAmount` TEXT, `calculationView` TEXT, `note1` TEXT, `note2` TEXT, `note5` TEXT, `note10` TEXT, `note20` TEXT, `note50` TEXT, `note100` TEXT, `note200` TEXT, `note500` TEXT, `note2000` TEXT, `coinAdd` TEXT, `coinSubs` TEXT, `date` INTEGER)");
        _db.d("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash is the same string passed as the first hash argument further down. Change both
        // together whenever the schema changes.
        _db.d("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cab56b25aec4244fafb57f62aef887d2')");
      }

      @Override
      public void b(d1.b_2 _db) {
        // Only the table is dropped. Registered entries are null-checked and not otherwise called.
        _db.d("DROP TABLE IF EXISTS `Cash_database`");
        if (CashDatabase_Impl.this.f != null) {
          for (int _i = 0, _size = CashDatabase_Impl.this.f.size(); _i < _size; _i++) {
            Objects.requireNonNull(CashDatabase_Impl.this.f.get(_i));
          }
        }
      }

      @Override
      public void c(d1.b_2 _db) {
        if (CashDatabase_Impl.this.f != null) {
          for (int _i = 0, _size = CashDatabase_Impl.this.f.size(); _i < _size; _i++) {
            Objects.requireNonNull(CashDatabase_Impl.this.f.get(_i));
          }
        }
      }

      @Override
      public void d(d1.b_2 _db) {
        // The field is set before k and the registered entries run with the opened database.
        CashDatabase_Impl.this.a = _db;
        CashDatabase_Impl.this.k(_db);
        if (CashDatabase_Impl.this.f != null) {
          for (int _i = 0, _size = CashDatabase_Impl.this.f.size(); _i < _size; _i++) {
            CashDatabase_Impl.this.f.get(_i).a(_db);
          }
        }
      }

      @Override
      public void e(d1.b_2 _db) {
      }

      @Override
      public void f(d1.b_2 _db) {
        c1.c_2.a(_db);
      }

      @Override
      public m_2.b_2 g(d1.b_2 _db) {
        // The capacity of 20 equals the column count. true marks exactly the NOT NULL columns id
        // and expanded. 1 in the fourth slot appears only for the primary key id.
        final HashMap<String, c1.d_2.a_2> _columnsCash_database = new HashMap<String, c1.d_2.a_2>(20);
        _columnsCash_database.put("id", new c1.d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsCash_database.put("expanded", new c1.d_2.a_2("expanded", "INTEGER", true, 0, null, 1));
        _columnsCash_database.put("name", new c1.d_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsCash_database.put("mobileNo", new c1.d_2.a_2("mobileNo", "TEXT", false, 0, null, 1));
        _columnsCash_database.put("totalNote", new c1.d_2.a_2("totalNote", "TEXT", false, 0, null, 1));
        _columnsCash_database.put("totalAmount", new c1.d_2.a_2("totalAmount", "TEXT", false, 0, null, 1));
        _columnsCash_database.put("calculationView", new c1.d_2.a_2("calculationView", "TEXT", false, 0, null, 1));
        _columnsCash_database.put("note1", new c1.d_2.a_2("note1", "TEXT", false, 0, null, 1));
        _columnsCash_database.put("note2", new c1.d_2.a_2("note2", "TEXT", false, 0, null, 1));
        _columnsCash_database.put("note5", new c1.d_2.a_2("note5", "TEXT", false, 0, null, 1));
        _columnsCash_database.put("note10", new c1.d_2.a_2("note10", "TEXT", false, 0, null, 1));
        _columnsCash_database.put("note20", new c1.d_2.a_2("note20", "TEXT", false, 0, null, 1));
        _columnsCash_database.put("note50", new c1.d_2.a_2("note50", "TEXT", false, 0, null, 1));
        _columnsCash_database.put("note100", new c1.d_2.a_2("note100", "TEXT", false, 0, null, 1));
        _columnsCash_database.put("note200", new c1.d_2.a_2("note200", "TEXT", false, 0, null, 1));
        _columnsCash_database.put("note500", new c1.d_2.a_2("note500", "TEXT", false, 0, null, 1));
        _columnsCash_database.put("note2000", new c1.d_2.a_2("note2000", "TEXT", false, 0, null, 1));
        _columnsCash_database.put("coinAdd", new c1.d_2.a_2("coinAdd", "TEXT", false, 0, null, 1));
        _columnsCash_database.put("coinSubs", new c1.d_2.a_2("coinSubs", "TEXT", false, 0, null, 1));
        _columnsCash_database.put("date", new c1.d_2.a_2("date", "INTEGER", false, 0, null, 1));
        // No foreign keys or indices are declared, so an existing table that has any will fail the
        // comparison.
        final HashSet<c1.d_2.b_2> _foreignKeysCash_database = new HashSet<c1.d_2.b_2>(0);
        final HashSet<c1.d_2.d_3> _indicesCash_database = new HashSet<c1.d_2.d_3>(0);
        final c1.d_2 _infoCash_database = new c1.d_2("Cash_database", _columnsCash_database, _foreignKeysCash_database, _indicesCash_database);
        final c1.d_2 _existingCash_database = c1.d_2.a(_db, "Cash_database");
        // Any difference in columns, types, nullability or keys fails validation. The message
        // includes both descriptions for comparison.
        if (!_infoCash_database.equals(_existingCash_database)) {
          return new m_2.b_2(false, "Cash_database(com.belnotix.counter.calculator.denomination.database.CashEntity).\n"
                  + " Expected:\n" + _infoCash_database + "\n"
                  + " Found:\n" + _existingCash_database);
        }
        return new m_2.b_2(true, null);
      }
    }, "cab56b25aec4244fafb57f62aef887d2", "0e361c46af244ce1b61fe4dc2666e42e");
    final Context _context = configuration.b;
    final String _name = configuration.c;
    // A null context throws IllegalArgumentException before any helper is created.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final d1.c_2.b_2 _sqliteConfig = new d1.c_2.b_2(_context, _name, _openCallback, false);
    final d1.c_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public i_2 c() {
    // The database has no shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new i_2(this, _shadowTablesMap, _viewTables, "Cash_database");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> g() {
    final HashMap<Class<?>, List<Class<?>>> _typeConverters = new HashMap<Class<?>, List<Class<?>>>();
    // BillDao declares no type converters.
    _typeConverters.put(BillDao.class, Collections.emptyList());
    return _typeConverters;
  }

  @Override
  public Set<Class<? extends b1.a_2>> f() {
    // No auto-migration specs exist, so the list from e is always empty.
    final HashSet<Class<? extends b1.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends b1.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<b1.b_2> e(
      Map<Class<? extends b1.a_2>, b1.a_2> autoMigrationSpecs) {
    return Arrays.asList();
  }

  @Override
  public BillDao cashDao() {
    // Double-checked locking on a volatile field ensures BillDao_Impl is created at most once,
    // even when called concurrently.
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
