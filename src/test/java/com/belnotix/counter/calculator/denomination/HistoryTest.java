/*
 * Robolectric tests of the history screen. Three entries dated a day apart are inserted, and the
 * screen is opened from the intent its drawer entry starts. The tests check newest-first ordering,
 * row text and the expandable details, delete with confirmation, share and copy, edit handing back
 * to the counter, and date-range filtering that back undoes. Rows are reached through row(), which
 * forces a layout so the list binds its holders.
 */
package com.belnotix.counter.calculator.denomination;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.util.Pair;

import app.calculator.CashHistoryAdapter;
import app.calculator.DateRangeSelectedListener;
import app.data.BillDao;
import app.data.CashEntry;

import com.belnotix.counter.calculator.denomination.database.CashDatabase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Date;

public class HistoryTest extends AppTestBase {
    /**
     * Milliseconds in one day, used both to space the fixture dates and to build filter ranges.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;
    private static final long MARCH_1 = 1709251200000L; // 2024-03-01T00:00Z

    /**
     * Set by openHistory(); the two longs keep the ids returned for the oldest and the newest
     * fixture entries.
     */
    private BillDao dao;
    private long asha;
    private long ravi;

    private CashHistoryActivity openHistory() {
        dao = CashDatabase.getInstance(RuntimeEnvironment.getApplication()).cashDao();
        // Dates are MARCH_1 plus 10 hours, plus a day and an hour, and plus two days and a minute.
        // Newest first, that orders the ₹50 entry, the unnamed ₹100 entry, then the ₹500 entry.
        asha = dao.insert(new CashEntry(0, "Asha", "9876543210", "2", "1,000/-", "₹500 x 2 = 1,000\n",
                "", "", "", "", "", "", "", "", "2", "", "", "", new Date(MARCH_1 + 10 * 3600_000L)));
        dao.insert(new CashEntry(0, "", "", "1", "100/-", "₹100 x 1 = 100\n",
                "", "", "", "", "", "", "1", "", "", "", "", "", new Date(MARCH_1 + DAY + 3600_000L)));
        ravi = dao.insert(new CashEntry(0, "Ravi", "9123456780", "5", "250/-", "₹50 x 5 = 250\n",
                "", "", "", "", "", "5", "", "", "", "", "", "", new Date(MARCH_1 + 2 * DAY + 60_000L)));
        startMain();
        click(main.binding.historyEntry);
        Intent intent = nextStartedActivity();
        // Robolectric only records started activities, so the history activity is built here from
        // the intent the drawer entry sent.
        CashHistoryActivity history = Robolectric.buildActivity(CashHistoryActivity.class, intent).setup().get();
        idle();
        return history;
    }

    private static CashHistoryAdapter.ItemViewHolder row(CashHistoryActivity history, int position) {
        // Nothing lays out the list under Robolectric, so it is measured and laid out at a fixed
        // 720 x 2000. Without that pass, findViewHolderForAdapterPosition returns null for every
        // position.
        View list = history.binding.historyList;
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);
        return (CashHistoryAdapter.ItemViewHolder) history.binding.historyList.findViewHolderForAdapterPosition(position);
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void listShowsNewestFirstAndARowTapTogglesItsDetails() {
        CashHistoryActivity history = openHistory();
        assertEquals(3, history.adapter.getItemCount());
        CashHistoryAdapter.ItemViewHolder first = row(history, 0);
        // The row adds prefixes to the stored name, number and totals; an empty name or number
        // shows a placeholder instead.
        assertEquals("Mr. Ravi", text(first.name));
        assertEquals("Mob. 9123456780", text(first.number));
        assertEquals("Total(Rs):  ₹250/-", text(first.totalAmount));
        assertEquals("Total Note: 5", text(first.totalNote));
        // Only the month and year are checked, since the day and time shown depend on the time
        // zone the test runs in.
        assertTrue(text(first.date).contains("-03-2024 "));
        assertEquals("No Name", text(row(history, 1).name));
        assertEquals("No Number", text(row(history, 1).number));

        // Details start collapsed; a tap shows both expand layouts with the stored calculation,
        // and a second tap hides them. The holder is fetched again after each tap so the check
        // reads the row as laid out now.
        assertEquals(View.GONE, first.expandLayout.getVisibility());
        click(first.itemView);
        first = row(history, 0);
        assertEquals(View.VISIBLE, first.expandLayout.getVisibility());
        assertEquals(View.VISIBLE, first.expandLayout2.getVisibility());
        assertEquals("₹50 x 5 = 250\n", text(first.calculation));
        click(first.itemView);
        assertEquals(View.GONE, row(history, 0).expandLayout.getVisibility());
    }

    @Test
    public void deleteAsksAndOnlyYesRemovesTheEntry() {
        CashHistoryActivity history = openHistory();
        click(row(history, 0).deleteButton);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure delete this item", text(dialog.findViewById(android.R.id.message)));
        // The negative button leaves both the database row and the activity's list untouched.
        click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertNotNull(dao.getById(ravi));
        assertEquals(3, history.historyList.size());

        click(row(history, 0).deleteButton);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Yes removes the entry from the database and from the list, so the unnamed entry moves to
        // the top.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertNull(dao.getById(ravi));
        assertEquals(2, history.historyList.size());
        assertEquals("History Delete!", snackbarText(history));
        assertEquals("No Name", text(row(history, 0).name));
    }

    @Test
    public void shareAndCopySendTheStoredEntryText() {
        CashHistoryActivity history = openHistory();
        // Built from the stored note and total; unlike the counter's share of a fresh count, it
        // has no amount-in-words line.
        String expected = "₹50 x 5 = 250\n\n==================\nTotal = ₹250/-\n\n[Total 5 Notes]"
                + "\n\nhttps://play.google.com/store/apps/details?id=com.belnotix.counter.calculator.denomination";
        click(row(history, 0).shareButton);
        assertEquals("Shared!", snackbarText(history));
        // Share goes through a chooser too, so the text is read from the wrapped intent; copy puts
        // the same text on the clipboard.
        Intent send = nextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(expected, send.getStringExtra(Intent.EXTRA_TEXT));

        click(row(history, 0).copyButton);
        assertEquals("Copied!", snackbarText(history));
        ClipboardManager clipboard = (ClipboardManager) history.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(expected, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void editOpensTheCounterWithTheEntryAndLeavesHistory() {
        CashHistoryActivity history = openHistory();
        // Position 2 is the oldest entry; edit starts the main activity with its id under "id" and
        // finishes the history screen.
        click(row(history, 2).editButton);
        Intent intent = nextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(asha, intent.getLongExtra("id", 0));
        assertTrue(history.isFinishing());
    }

    @Test
    public void dateRangeFiltersTheListAndBackRestoresIt() {
        CashHistoryActivity history = openHistory();
        history.binding.toolbar.getMenu().performIdentifierAction(R.id.date_filter, 0);
        idle();
        assertTrue(history.datePicker.isAdded());

        // A range from MARCH_1 to one day later keeps the entry one hour past that end as well, so
        // two rows show, newest first. The toolbar title takes the picker's header text.
        new DateRangeSelectedListener(history).onPositiveButtonClick(new Pair<>(MARCH_1, MARCH_1 + DAY));
        idle();
        assertTrue(history.dateFiltered);
        assertEquals(2, history.adapter.getItemCount());
        assertEquals("No Name", text(row(history, 0).name));
        assertEquals(history.datePicker.getHeaderText(), history.binding.toolbar.getTitle().toString());

        // A range ten days later matches nothing, leaving the list empty and showing a snackbar.
        new DateRangeSelectedListener(history).onPositiveButtonClick(new Pair<>(MARCH_1 + 10 * DAY, MARCH_1 + 11 * DAY));
        idle();
        assertEquals(0, history.adapter.getItemCount());
        assertEquals("No recode found Select Date!", snackbarText(history));

        // While filtered, back clears the filter and restores all three rows and the title instead
        // of finishing.
        history.onBackPressed();
        assertFalse(history.isFinishing());
        assertFalse(history.dateFiltered);
        assertEquals(3, history.adapter.getItemCount());
        assertEquals("History", history.binding.toolbar.getTitle().toString());
    }
}
