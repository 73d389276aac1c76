/*
 * Robolectric tests of the counting fragment inside the main activity. They type note counts into
 * its fields and check the row totals, grand total, note count and amount in words it derives.
 * They then drive the save, share, update, speech, payer autocomplete and stop/restart backup
 * paths against the real Room database and preferences. Each test calls open() first, which starts
 * the main activity through the shared base class and caches the fragment's binding in fields. The
 * database helpers reach the same singleton the app uses, so rows inserted before open() are the
 * ones the screen loads.
 */
package com.belnotix.counter.calculator.denomination;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ListAdapter;

import app.calculator.CounterFragment;
import app.data.BillDao;
import app.data.CashEntry;
import app.data.CashPreferences;
import app.databinding.FragmentCounterBinding;

import com.belnotix.counter.calculator.denomination.database.CashDatabase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CounterTest extends AppTestBase {
    private FragmentCounterBinding fields;

    /**
     * Starts the main activity, takes its counter fragment and caches the binding; a test must
     * call this, or set fields itself, before touching fields.
     */
    private CounterFragment open() {
        startMain();
        CounterFragment fragment = counter();
        fields = fragment.binding;
        return fragment;
    }

    private static String text(android.widget.TextView view) {
        return view.getText().toString();
    }

    /**
     * Opened from the application context like the app's own, so reads here see what the screen
     * wrote and inserts here are visible to the screen.
     */
    private BillDao dao() {
        return CashDatabase.getInstance(RuntimeEnvironment.getApplication()).cashDao();
    }

    /**
     * Builds a stored entry with only the ₹500 count filled in. The count goes into both
     * constructor slots this suite uses for such an entry, id 0 lets the insert assign one, and
     * the date is the current time.
     */
    private static CashEntry saved(String name, String number, String fiveHundreds, String total) {
        return new CashEntry(0, name, number, fiveHundreds, total, "₹500 x " + fiveHundreds, "", "", "", "", "",
                "", "", "", fiveHundreds, "", "", "", new Date());
    }

    @Test
    public void countShowsRowTotalsGrandTotalNotesAndWords() {
        open();
        // 3 x 500 = 1,500 and 2 x 100 = 200, so the grand total is 1,700 over 5 notes, shown with
        // the "/-" suffix and spelled out in words.
        fields.et500.setText("3");
        fields.et100.setText("2");
        assertEquals("1,500", text(fields.total500));
        assertEquals("200", text(fields.total100));
        assertEquals("1,700/-", text(fields.finalTotal));
        assertEquals("5", text(fields.totalNotes));
        assertEquals("One Thousand Seven Hundred", text(fields.notesWords));

        // The extra amount is added and the deduction taken off without either counting as notes:
        // 1,700 + 50 - 20 = 1,730.
        fields.etPlus.setText("50");
        fields.etMinus.setText("20");
        assertEquals("1,730/-", text(fields.finalTotal));

        // An emptied field counts as zero, leaving 200 + 50 - 20 = 230 and only the two ₹100
        // notes.
        fields.et500.setText("");
        assertEquals("0", text(fields.total500));
        assertEquals("230/-", text(fields.finalTotal));
        assertEquals("2", text(fields.totalNotes));

        // 2400 x 500 = 1,200,000, grouped in lakhs as 12,00,000; the grand total adds the same 30
        // of extras.
        fields.et500.setText("2400");
        assertEquals("12,00,000", text(fields.total500));
        assertEquals("12,00,230/-", text(fields.finalTotal));
    }

    @Test
    public void saveStoresOnceClearsAndRefusesAnEmptyCount() {
        open();
        fields.etPayerName.setText("Asha");
        fields.et500.setText("3");
        // A successful save clears the form, so the total falls back to 0/- and the field to
        // empty. The stored note holds one "count = amount" line per filled row.
        click(fields.saveBtn);
        assertEquals("Saved Successful", snackbarText(main));
        assertEquals("0/-", text(fields.finalTotal));
        assertEquals("", text(fields.et500));
        List<CashEntry> all = dao().getAll();
        assertEquals(1, all.size());
        assertEquals("Asha", all.get(0).name);
        assertEquals("1,500/-", all.get(0).totalAmount);
        assertEquals("₹500 x 3 = 1,500\n", all.get(0).note);

        fields.et100.setText("2");
        // Sharing also stores the count, so the row count grows to 2. A save right after is
        // refused as already saved and adds no row.
        click(fields.shareBtn);
        assertEquals(2, dao().getAll().size());
        click(fields.saveBtn);
        assertEquals("Already Saved", snackbarText(main));
        assertEquals(2, dao().getAll().size());

        // After clear the form has nothing to store, so save reports an empty field instead of
        // writing a row.
        click(fields.clearBtn);
        assertEquals("0/-", text(fields.finalTotal));
        assertEquals("0", text(fields.total100));
        assertEquals("0", text(fields.totalNotes));
        assertEquals("", text(fields.et100));
        click(fields.saveBtn);
        assertEquals("Field Empty..", snackbarText(main));
    }

    @Test
    public void shareSendsTheCountAndWhatsAppOpensTheChat() {
        open();
        // Sharing with nothing counted is refused the same way as saving.
        click(fields.shareBtn);
        assertEquals("Field Empty..", snackbarText(main));

        fields.et500.setText("2");
        click(fields.shareBtn);
        // The share is started as a chooser, so the text sits on the wrapped EXTRA_INTENT. It
        // holds the note lines, a separator, the total, the amount in words, the note count and
        // the store link.
        Intent send = nextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        String expected = "₹500 x 2 = 1,000\n\n==================\nTotal = ₹1,000/-\n\nOne Thousand\n\n[Total 2 Notes]"
                + "\n\nhttps://play.google.com/store/apps/details?id=com.belnotix.counter.calculator.denomination";
        assertEquals(expected, send.getStringExtra(Intent.EXTRA_TEXT));

        // A ten-digit number gets the +91 prefix in the chat link path. The link text is whatever
        // the fragment builds now, which includes the extra 50, so it differs from expected;
        // clearing the extra afterwards makes later text match expected again.
        fields.etNumber.setText("9876543210");
        fields.etPlus.setText("50");
        click(fields.whShareBtn);
        Intent chat = nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertEquals("/+919876543210", chat.getData().getPath());
        assertEquals(counter().buildShareText(), chat.getData().getQueryParameter("text"));
        fields.etPlus.setText("");

        fields.etNumber.setText("");
        // With activity checking on, a send no installed activity can take is not started and a
        // toast appears instead. With checking off, the direct send to the com.whatsapp package
        // goes through.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(fields.whShareBtn);
        assertNotNull(ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        click(fields.whShareBtn);
        Intent direct = nextStartedActivity();
        assertEquals(Intent.ACTION_SEND, direct.getAction());
        assertEquals("com.whatsapp", direct.getPackage());
        assertEquals(expected, direct.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void speaksTheTotalAndTheNoteCountInHindi() {
        CounterFragment fragment = open();
        // The shadow engine never calls back on its own, so the test reports a successful init,
        // after which the fragment selects Hindi.
        shadowOf(fragment.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(Locale.forLanguageTag("hi"), shadowOf(fragment.tts).getCurrentLanguage());
        // 12 x 500 = 6000 is spoken as plain digits without grouping, followed by the rupee word;
        // the note button speaks the count.
        fields.et500.setText("12");
        click(fields.voiceTotalRs);
        assertEquals("6000 रुपये", shadowOf(fragment.tts).getLastSpokenText());
        click(fields.voiceTotalNote);
        assertEquals("12 नोट", shadowOf(fragment.tts).getLastSpokenText());

        TextToSpeech first = fragment.tts;
        // Pausing must shut down the engine created at start, so the instance taken before the
        // pause is checked.
        controller.pause().resume();
        assertTrue(shadowOf(first).isShutdown());
    }

    @Test
    public void autocompleteOffersASavedPayerOnceAndFillsBothFields() {
        // Two entries share one name and number; filtering on a piece from the middle of that name
        // must yield a single suggestion.
        dao().insert(saved("Asha Rao", "9876543210", "1", "500/-"));
        dao().insert(saved("Asha Rao", "9876543210", "2", "1,000/-"));
        dao().insert(saved("Ravi", "9123456780", "1", "500/-"));
        open();
        ListAdapter adapter = fields.etPayerName.getAdapter();
        ((android.widget.Filterable) adapter).getFilter().filter("sha r");
        // Filtering runs off the main thread, so the loop drains the main looper and yields up to
        // 100 times until the count settles at one.
        for (int i = 0; i < 100 && adapter.getCount() != 1; i++) {
            idle();
            Thread.yield();
        }
        assertEquals(1, adapter.getCount());
        assertEquals("Asha Rao", ((CashEntry) adapter.getItem(0)).name);

        fields.etPayerName.showDropDown();
        idle();
        fields.etPayerName.setListSelection(0);
        // Completing from the suggestion fills the number field from the same saved entry as well
        // as the name.
        fields.etPayerName.performCompletion();
        idle();
        assertEquals("Asha Rao", text(fields.etPayerName));
        assertEquals("9876543210", text(fields.etNumber));
    }

    @Test
    public void stoppingKeepsABackupThatComesBackWithItsTime() {
        open();
        fields.et500.setText("3");
        // Stopping writes the current count to preferences as a backup entry.
        controller.pause().stop();
        assertEquals("1,500/-", CashPreferences.getBackUpNote(main).totalAmount);

        controller.restart().resume();
        idle();
        fields.et500.setText("3");
        controller.pause().stop();
        CashEntry backup = CashPreferences.getBackUpNote(main);
        assertEquals("1,500/-", backup.totalAmount);
        assertEquals("3", backup.fiveHundreds);

        // The field is emptied before restarting, so the restored 3 and 1,500/- must come from the
        // backup, not from the view.
        fields.et500.setText("");
        controller.restart().resume();
        assertEquals("3", text(fields.et500));
        assertEquals("1,500/-", text(fields.finalTotal));
        // The earlier-backup text shows only after a delay, which three seconds of looper time
        // covers. Its text carries the current day in dd-MM-yyyy form.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, fields.oldData.getVisibility());
        assertEquals(backup.note, text(fields.oldData));
        assertTrue(backup.note.contains(new java.text.SimpleDateFormat("dd-MM-yyyy").format(new Date())));
    }

    @Test
    public void anEntryOpenedForEditIsUpdatedInPlace() {
        long id = dao().insert(saved("Asha", "9876543210", "2", "1,000/-"));
        // Starting with an "id" extra makes the counter load that entry and swap the save button
        // for an update button.
        controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("id", id)).setup();
        main = controller.get();
        idle();
        fields = counter().binding;
        assertEquals("2", text(fields.et500));
        assertEquals("Asha", text(fields.etPayerName));
        assertEquals(View.VISIBLE, fields.updateBtn.getVisibility());
        assertEquals(View.GONE, fields.saveBtn.getVisibility());

        fields.et500.setText("4");
        // Updating rewrites the same row, leaving one entry now at 4 x 500 = 2,000; the form then
        // clears and the save button returns.
        click(fields.updateBtn);
        assertEquals("Updated!", snackbarText(main));
        assertEquals(1, dao().getAll().size());
        assertEquals("2,000/-", dao().getById(id).totalAmount);
        assertEquals("4", dao().getById(id).fiveHundreds);
        assertEquals("0/-", text(fields.finalTotal));
        assertEquals(View.VISIBLE, fields.saveBtn.getVisibility());
        assertEquals(View.GONE, fields.updateBtn.getVisibility());
    }
}
