/*
 * Checks the data layer under Robolectric: the bill DAO's insert, ordering, update, date-range
 * query and delete, and the backup of a note and of GST rates in preferences. It also checks the
 * Indian number-to-words conversion. Each test starts with the database and preferences singletons
 * cleared, so nothing carries over between tests.
 */
package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import app.words.NumberToWords;

import com.belnotix.counter.calculator.denomination.database.CashDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    private static final long DAY = 24 * 60 * 60 * 1000L;
    private static final long MARCH_1 = 1709251200000L; // 2024-03-01T00:00Z

    private Context context;

    @Before
    public void setUp() {
        // Clearing the cached instances makes getInstance build them again for this test's
        // application.
        CashDatabase.instance = null;
        CashPreferences.preferences = null;
        context = RuntimeEnvironment.getApplication();
    }

    static CashEntry entry(String name, String total, long date) {
        // The id of 0 lets the database assign the real id. The other fields are fixed sample
        // data, and the five-hundreds count reads back as 2 below.
        return new CashEntry(0, name, "9876543210", "2", total, "₹500 x 2 = 1,000\n", "", "", "", "", "", "",
                "", "", "2", "", "", "", new Date(date));
    }

    @Test
    public void billDaoSavesUpdatesFiltersAndDeletes() {
        BillDao dao = CashDatabase.getInstance(context).cashDao();
        // Three entries on consecutive days: one in the morning of the first day, one late on the
        // second, and one a minute into the third.
        long first = dao.insert(entry("Asha", "1,000/-", MARCH_1 + 10 * 3600_000L));
        long second = dao.insert(entry("Ravi", "500/-", MARCH_1 + DAY + 23 * 3600_000L));
        long third = dao.insert(entry("Mina", "200/-", MARCH_1 + 2 * DAY + 60_000L));

        List<CashEntry> all = dao.getAll();
        assertEquals(3, all.size());
        // getAll sorts newest first, so the latest-dated entry leads and the earliest comes last.
        assertEquals(third, all.get(0).id);
        assertEquals(first, all.get(2).id);

        CashEntry loaded = dao.getById(first);
        assertEquals("Asha", loaded.name);
        assertEquals("2", loaded.fiveHundreds);
        assertEquals(MARCH_1 + 10 * 3600_000L, loaded.date.getTime());

        // Changing the loaded copy and passing it to update writes to the same row, as the
        // re-reads show.
        loaded.totalAmount = "1,500/-";
        loaded.fiveHundreds = "3";
        dao.update(loaded);
        assertEquals("1,500/-", dao.getById(first).totalAmount);
        assertEquals("3", dao.getById(first).fiveHundreds);

        // March 1 to March 2: the last day counts to its end, March 3 is out.
        List<CashEntry> range = dao.getHistoryBetween(MARCH_1, MARCH_1 + DAY);
        assertEquals(2, range.size());
        assertEquals(second, range.get(0).id);
        // Range results are newest first as well.
        assertEquals(first, range.get(1).id);

        dao.deleteHistory(second);
        // After a delete by id, getById returns null rather than throwing.
        assertNull(dao.getById(second));
        assertEquals(2, dao.getAll().size());
    }

    @Test
    public void preferencesRoundTripBackupNoteAndGstRates() {
        // Preferences were just cleared, so there is no GST backup yet and the getter returns
        // null.
        assertNull(CashPreferences.getBackUpGst(context));
        CashPreferences.saveBackUpNote(context, entry("Asha", "1,000/-", MARCH_1));
        CashPreferences.saveBackUpGst(context, new CashValues("4.0", "5", "12", "18", "28"));

        CashEntry note = CashPreferences.getBackUpNote(context);
        assertEquals("Asha", note.name);
        assertEquals("1,000/-", note.totalAmount);
        // The date survives the round trip to the millisecond.
        assertEquals(MARCH_1, note.date.getTime());
        assertEquals("4.0", CashPreferences.getBackUpGst(context).gst3);
        assertEquals("28", CashPreferences.getBackUpGst(context).gst28);
    }

    @Test
    public void numberToWordsUsesTheIndianSystem() {
        assertEquals("One Thousand Seven Hundred", NumberToWords.convert(1700));
        assertEquals("One Lakh Fifty Thousand Five Hundred", NumberToWords.convert(150500));
        // 123456789 splits into 12 crore, 34 lakh, 56 thousand, 7 hundred and 89.
        assertEquals("Twelve Crore Thirty Four Lakh Fifty Six Thousand Seven Hundred Eighty Nine",
                NumberToWords.convert(123456789));
        assertEquals("Ninety Nine", NumberToWords.convert(99));
    }
}
