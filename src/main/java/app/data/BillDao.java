/*
 * Declares what BillDao_Impl runs on Cash_database: insert returning the new id, update and delete
 * by id, and reads by id, of all rows, or of a day range.
 */
package app.data;

import java.util.List;

/**
 * Access to the saved counts in table Cash_database.
 */
public interface BillDao {
    long insert(CashEntry entry);

    void update(CashEntry entry);

    CashEntry getById(long id);

    /** Newest first. */
    List<CashEntry> getAll();

    /** Entries from the start of day {@code from} to the end of day {@code to}, both UTC day starts in millis. */
    List<CashEntry> getHistoryBetween(Long from, Long to);

    void deleteHistory(long id);
}
