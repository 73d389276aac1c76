/*
 * Implements BillDao over Room's runtime. Insert, update and delete statements are built once in
 * the constructor and reused. Both writers bind the same nineteen non-id columns through
 * bindColumns, so COLUMNS, the placeholder counts and the binding indexes must stay aligned. Every
 * read goes through query, which maps each cursor row back to a CashEntry by column name.
 */
package app.data;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Room's DAO implementation for BillDao, written by hand against the Room runtime.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BillDao_Impl implements BillDao {
  // One day in milliseconds, 86,400,000; getHistoryBetween adds it to make the upper day
  // inclusive.
  private static final long DAY_MILLIS = 24 * 60 * 60 * 1000L;

  // Column order here fixes the placeholder order for both insert and update, and bindColumns
  // binds in exactly this order.
  private static final String COLUMNS = "`name`,`mobileNo`,`totalNote`,`totalAmount`,`calculationView`,"
      + "`note1`,`note2`,`note5`,`note10`,`note20`,`note50`,`note100`,`note200`,`note500`,`note2000`,"
      + "`coinAdd`,`coinSubs`,`date`,`expanded`";

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CashEntry> __insertionAdapterOfCashEntry;

  private final EntityDeletionOrUpdateAdapter<CashEntry> __updateAdapterOfCashEntry;

  private final SharedSQLiteStatement __preparedStmtOfDeleteHistory;

  public BillDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCashEntry = new EntityInsertionAdapter<CashEntry>(__db) {
      @Override
      public String createQuery() {
        // Twenty placeholders: id plus the nineteen in COLUMNS. nullif sends an id of 0 as NULL
        // instead of 0.
        return "INSERT OR ABORT INTO `Cash_database` (`id`," + COLUMNS + ") VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CashEntry entity) {
        stmt.bindLong(1, entity.id);
        // Columns start at index 2 because index 1 holds the id.
        bindColumns(stmt, 2, entity);
      }
    };
    this.__updateAdapterOfCashEntry = new EntityDeletionOrUpdateAdapter<CashEntry>(__db) {
      @Override
      public String createQuery() {
        // replace turns "`name`,`mobileNo`,…" into "`name` = ?,`mobileNo` = ?,…". The last column
        // has no trailing comma, so its " = ?" is appended by hand, and the WHERE id becomes
        // placeholder 20.
        return "UPDATE OR ABORT `Cash_database` SET " + COLUMNS.replace("`,", "` = ?,") + " = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CashEntry entity) {
        bindColumns(stmt, 1, entity);
        // 20 is 1 + 19: the id follows the nineteen SET placeholders.
        stmt.bindLong(20, entity.id);
      }
    };
    this.__preparedStmtOfDeleteHistory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Cash_database` WHERE `id` = ?";
      }
    };
  }

  /** Binds the nineteen columns after id, in COLUMNS' order, from index {@code first}. */
  private static void bindColumns(SupportSQLiteStatement stmt, int first, CashEntry entity) {
    String[] texts = {entity.name, entity.number, entity.totalNote, entity.totalAmount, entity.note,
        entity.ones, entity.twos, entity.fives, entity.tens, entity.twenties, entity.fifties,
        entity.hundreds, entity.twoHundreds, entity.fiveHundreds, entity.twoThousands,
        entity.plus, entity.minus};
    for (int i = 0; i < texts.length; i++) {
      // A null text binds SQL NULL, which query reads back as null.
      if (texts[i] == null) {
        stmt.bindNull(first + i);
      } else {
        stmt.bindString(first + i, texts[i]);
      }
    }
    if (entity.date == null) {
      // A missing date is stored as NULL; otherwise the column holds epoch milliseconds.
      stmt.bindNull(first + 17);
    } else {
      stmt.bindLong(first + 17, entity.date.getTime());
    }
    // The boolean is stored as 1 or 0, and query reads any nonzero value as true.
    stmt.bindLong(first + 18, entity.expanded ? 1 : 0);
  }

  @Override
  public long insert(CashEntry entry) {
    // Room's check that this blocking call is not made inside a coroutine transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Changes commit only if setTransactionSuccessful is reached; if the insert throws,
      // endTransaction rolls them back.
      long _result = __insertionAdapterOfCashEntry.insertAndReturnId(entry);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(CashEntry entry) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of rows changed is not returned, so an entry whose id matches no row passes
      // without any sign.
      __updateAdapterOfCashEntry.handle(entry);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteHistory(long id) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is released in the outer finally, so it goes back to the pool even when
    // the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteHistory.acquire();
    _stmt.bindLong(1, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteHistory.release(_stmt);
    }
  }

  @Override
  public CashEntry getById(long id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `Cash_database` WHERE `id` = ?", 1);
    _statement.bindLong(1, id);
    List<CashEntry> _result = query(_statement);
    // Returns null when no row has this id.
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public List<CashEntry> getAll() {
    return query(RoomSQLiteQuery.acquire("SELECT * FROM `Cash_database` ORDER BY `id` DESC", 0));
  }

  @Override
  public List<CashEntry> getHistoryBetween(Long from, Long to) {
    // Unboxing a null from or to throws NullPointerException before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
        "SELECT * FROM `Cash_database` WHERE `date` >= ? AND `date` < ? ORDER BY `id` DESC", 2);
    _statement.bindLong(1, from);
    // The upper bound is exclusive and one day past to. With from = to = day start D, this selects
    // [D, D + 86,400,000), which is the whole of day D.
    _statement.bindLong(2, to + DAY_MILLIS);
    return query(_statement);
  }

  // Resolves columns by name, so the column order of SELECT * does not matter. The cursor is
  // closed and the statement released even if mapping throws.
  private List<CashEntry> query(RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<CashEntry> _result = new ArrayList<CashEntry>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // The constructor takes no expanded value, and date is passed as null here; both are read
        // and set just below.
        CashEntry _item = new CashEntry(_cursor.getLong(_cursor.getColumnIndexOrThrow("id")),
            text(_cursor, "name"), text(_cursor, "mobileNo"), text(_cursor, "totalNote"),
            text(_cursor, "totalAmount"), text(_cursor, "calculationView"), text(_cursor, "note1"),
            text(_cursor, "note2"), text(_cursor, "note5"), text(_cursor, "note10"),
            text(_cursor, "note20"), text(_cursor, "note50"), text(_cursor, "note100"),
            text(_cursor, "note200"), text(_cursor, "note500"), text(_cursor, "note2000"),
            text(_cursor, "coinAdd"), text(_cursor, "coinSubs"), null);
        final int _dateIndex = _cursor.getColumnIndexOrThrow("date");
        // A NULL date becomes null rather than the epoch start.
        _item.date = _cursor.isNull(_dateIndex) ? null : new Date(_cursor.getLong(_dateIndex));
        _item.expanded = _cursor.getInt(_cursor.getColumnIndexOrThrow("expanded")) != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns null for SQL NULL, so an empty string and a missing value stay distinct.
  private static String text(Cursor cursor, String column) {
    final int index = cursor.getColumnIndexOrThrow(column);
    return cursor.isNull(index) ? null : cursor.getString(index);
  }
}
