/*
 * Drives a cash-counting form: a count per denomination plus added and deducted amounts yields a
 * rupee total, a note count and the total in words. onCreateView resolves every view into binding,
 * onViewCreated opens the DAO and wires adapters, watchers and buttons, and onResume applies
 * visibility preferences and restores the backup or the entry named by the "id" intent extra.
 * recalculateTotals sums the total views into totalAmount and sets dirty, which saveIfNeeded
 * checks before inserting a bill, and onStop stores the form as a backup. buildBill, describeItems
 * and buildShareText turn the on-screen text into an entry, a summary or a share message, and
 * clearAll resets views and counters.
 */
package app.calculator;

import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import app.data.AppUtils;
import app.data.BillDao;
import app.data.CashEntry;
import app.data.CashPreferences;
import app.databinding.FragmentCounterBinding;
import app.views.ViewFinder;
import app.words.NumberToWords;

import com.belnotix.counter.calculator.denomination.database.CashDatabase;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CounterFragment extends Fragment {
    /**
     * Used only as the value recalculateTotals resets totalAmount to before it starts summing.
     */
    public static final int ZERO_VALUE = 0;

    /**
     * Created in onCreateView and read by every other method here, so none of them may run before
     * the view exists. Nothing in this class clears it afterwards.
     */
    public FragmentCounterBinding binding;

    /**
     * Assigned in onViewCreated from the database instance. onResume and saveIfNeeded use it, so
     * they depend on that assignment having happened first.
     */
    public BillDao billDao;

    /**
     * Null until initTextToSpeech runs. Each later call replaces it, and onDestroy stops and
     * releases whichever engine is current.
     */
    public TextToSpeech tts;
    /**
     * Per-denomination counts. recalculateTotals sums them into the note count, describeItems uses
     * them to pick its lines, and clearAll zeroes them.
     */
    public long oneCount = 0;
    public long twoCount = 0;
    public long fiveCount = 0;
    public long tenCount = 0;
    public long twentyCount = 0;
    public long fiftyCount = 0;
    public long hundredCount = 0;
    public long twoHundredCount = 0;
    public long fiveHundredCount = 0;
    public long twoThousandCount = 0;
    /**
     * plusAmount and minusAmount only decide whether describeItems prints the plus and minus
     * parts. No method in this class assigns them.
     */
    public long plusAmount = 0;
    public long minusAmount = 0;
    /**
     * Signed, because etMinus is subtracted, so it can drop below zero. The sums use plain long
     * arithmetic, which wraps silently on overflow.
     */
    public long totalAmount = 0;
    /**
     * Set by recalculateTotals and cleared by saveIfNeeded and clearAll. saveIfNeeded writes a
     * bill only while this is set.
     */
    public boolean dirty = false;

    public CashEntry savedBill;

    /**
     * The framework recreates fragments through a public no-argument constructor, so all state
     * lives in fields that are set later rather than in constructor arguments.
     */
    public CounterFragment() {
    }

    /**
     * Rebuilds the grand total from the ten per-denomination total views plus etPlus minus
     * etMinus, and marks the form dirty so saveIfNeeded will persist it. Example: total100
     * "1,500", total500 "2,000", plus "50", minus "20" gives 3530.
     */
    public static void recalculateTotals(CounterFragment fragment) {
        // This is set before any parsing. If parseAmount throws on non-numeric text, the form is
        // already marked dirty and totalAmount holds only a partial sum.
        fragment.dirty = true;
        fragment.totalAmount = ZERO_VALUE;
        // Each total view holds formatted text with commas, which parseAmount strips, so a view
        // showing "1,500" adds 1500 here.
        fragment.totalAmount += fragment.parseAmount(fragment.binding.total1);
        fragment.totalAmount += fragment.parseAmount(fragment.binding.total2);
        fragment.totalAmount += fragment.parseAmount(fragment.binding.total5);
        fragment.totalAmount += fragment.parseAmount(fragment.binding.total10);
        fragment.totalAmount += fragment.parseAmount(fragment.binding.total20);
        fragment.totalAmount += fragment.parseAmount(fragment.binding.total50);
        fragment.totalAmount += fragment.parseAmount(fragment.binding.total100);
        fragment.totalAmount += fragment.parseAmount(fragment.binding.total200);
        fragment.totalAmount += fragment.parseAmount(fragment.binding.total500);
        fragment.totalAmount += fragment.parseAmount(fragment.binding.total2000);

        fragment.totalAmount += fragment.parseAmount(fragment.binding.etPlus);
        // A minus larger than everything else makes the total negative. For example, a total of
        // 100 with a minus of 150 gives -50, which the words branch below shows as the zero
        // string.
        fragment.totalAmount -= fragment.parseAmount(fragment.binding.etMinus);

        String formattedTotal = AppUtils.formatIndianLong(fragment.totalAmount);
        // The "/-" suffix becomes part of the shown text. saveIfNeeded measures its length,
        // buildBill compares it with "0/-", and onStop compares it with the backup.
        fragment.binding.finalTotal.setText(formattedTotal + "/-");

        // The note count comes from the count fields kept by the text watchers, not from parsing
        // the views, so it is only as current as those fields.
        long totalNotes = fragment.oneCount + fragment.twoCount + fragment.fiveCount + fragment.tenCount +
                fragment.twentyCount + fragment.fiftyCount + fragment.hundredCount +
                fragment.twoHundredCount + fragment.twoThousandCount + fragment.fiveHundredCount;

        // Example: counts of 3 for 500 and 4 for 10 give 7. The count is shown with the same
        // Indian grouping as the rupee total.
        String formattedNotes = AppUtils.formatIndianLong(totalNotes);
        fragment.binding.totalNotes.setText(formattedNotes);

        // A zero or negative result shows the zero string resource rather than words.
        if (fragment.totalAmount > 0) {
            // Only positive totals reach the word converter, so it never receives zero or a
            // negative value from here.
            String words = NumberToWords.convert(fragment.totalAmount);
            fragment.binding.notesWords.setText(words);
        } else {
            fragment.binding.notesWords.setText(com.belnotix.counter.calculator.denomination.R.string.zero);
        }
    }

    /**
     * It always passes id 0 to buildBill, so every call that finds dirty set hands a fresh entry
     * to insert rather than updating a loaded one.
     */
    public final void saveIfNeeded() {
        // "0/-" is exactly three characters, so a zero total is never saved while "50/-" is. The
        // cash_save preference defaults to true.
        if (CashPreferences.getPreferences(requireActivity()).getBoolean("cash_save", true) &&
                binding.finalTotal.getText().toString().length() > 3) {
            // Any one-digit total, such as "7/-", is also three characters long and is skipped in
            // the same way.
            if (dirty) {
                // Id 0 with isLatest false, so the entry's details hold the describeItems summary
                // rather than a timestamp.
                CashEntry entry = buildBill(0, false);
                billDao.insert(entry);
            }
            // dirty is cleared even when nothing was written, but it stays set while saving is
            // switched off.
            dirty = false;
        }
    }

    /**
     * Called from both onViewCreated and onResume. The language is chosen on every call, so a
     * changed app_lan setting takes effect the next time the fragment resumes.
     */
    public final void initTextToSpeech() {

        // An app_lan of 0, which is also the default, selects "hi". Any other value selects "en".
        // A new engine is created on every call, and the one it replaces is released.
        if (tts != null) {
            tts.shutdown();
        }
        String language = CashPreferences.getPreferences(requireActivity()).getInt("app_lan", 0) == 0 ? "hi" : "en";
        // The engine initializes asynchronously and reports back through the listener, which
        // receives this fragment and the chosen language.
        tts = new TextToSpeech(requireActivity(), new TtsInitListener(this, language));
    }

    /**
     * Looks up each required view by id and passes all of them to the binding constructor in one
     * call, so binding is either fully built or not built at all.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, and the returned view is what gets attached to the container.
        View view = getLayoutInflater()
                .inflate(com.belnotix.counter.calculator.denomination.R.layout.fragment_counter, container, false);

        // Every view in the layout is required. A missing id stops inflation with an exception
        // naming that resource.
        int id = com.belnotix.counter.calculator.denomination.R.id.clear_btn;
        // Each lookup casts to the widget type the binding expects. A view of another type fails
        // with a ClassCastException, not with the missing-view exception.
        TextView clearBtn = (TextView) ViewFinder.findChildViewById(view, id);
        if (clearBtn == null) throw missingView(view, id);

        id = com.belnotix.counter.calculator.denomination.R.id.div_1;
        // Dividers are only ever shown or hidden alongside their matching row in onResume, so a
        // plain View is enough for them.
        View div1 = ViewFinder.findChildViewById(view, id);
        if (div1 == null) throw missingView(view, id);

        id = com.belnotix.counter.calculator.denomination.R.id.div_10;
        View div10 = ViewFinder.findChildViewById(view, id);
        if (div10 == null) throw missingView(view, id);

        id = com.belnotix.counter.calculator.denomination.R.id.div_100;
        View div100 = ViewFinder.findChildViewById(view, id);
        if (div100 == null) throw missingView(view, id);

        id = com.belnotix.counter.calculator.denomination.R.id.div_2;
        View div2 = ViewFinder.findChildViewById(view, id);
        if (div2 == null) throw missingView(view, id);

        id = com.belnotix.counter.calculator.denomination.R.id.div_20;
        View div20 = ViewFinder.findChildViewById(view, id);
        if (div20 == null) throw missingView(view, id);

        id = com.belnotix.counter.calculator.denomination.R.id.div_200;
        View div200 = ViewFinder.findChildViewById(view, id);
        if (div200 == null) throw missingView(view, id);

        id = com.belnotix.counter.calculator.denomination.R.id.div_2000;
        View div2000 = ViewFinder.findChildViewById(view, id);
        if (div2000 == null) throw missingView(view, id);

        id = com.belnotix.counter.calculator.denomination.R.id.div_5;
        View div5 = ViewFinder.findChildViewById(view, id);
        if (div5 == null) throw missingView(view, id);

        id = com.belnotix.counter.calculator.denomination.R.id.div_50;
        View div50 = ViewFinder.findChildViewById(view, id);
        if (div50 == null) throw missingView(view, id);

        id = com.belnotix.counter.calculator.denomination.R.id.div_500;
        View div500 = ViewFinder.findChildViewById(view, id);
        if (div500 == null) throw missingView(view, id);

        id = com.belnotix.counter.calculator.denomination.R.id.div_coin;
        View divCoin = ViewFinder.findChildViewById(view, id);
        if (divCoin == null) throw missingView(view, id);

        id = com.belnotix.counter.calculator.denomination.R.id.et_1;
        // Each of the ten count fields gets its own text watcher in onViewCreated, and fillFields
        // and clearAll write to them.
        EditText et1 = (EditText) ViewFinder.findChildViewById(view, id);
        if (et1 == null) throw missingView(view, id);

        id = com.belnotix.counter.calculator.denomination.R.id.et_10;
        EditText et10 = (EditText) ViewFinder.findChildViewById(view, id);
        if (et10 == null) throw missingView(view, id);

        id = com.belnotix.counter.calculator.denomination.R.id.et_100;
        EditText et100 = (EditText) ViewFinder.findChildViewById(view, id);
        if (et100 == null) throw missingView(view, id);

        id = com.belnotix.counter.calculator.denomination.R.id.et_2;
        EditText et2 = (EditText) ViewFinder.findChildViewById(view, id);
        if (et2 == null) throw missingView(view, id);

        id = com.belnotix.counter.calculator.denomination.R.id.et_20;
        EditText et20 = (EditText) ViewFinder.findChildViewById(view, id);
        if (et20 == null) throw missingView(view, id);

        id = com.belnotix.counter.calculator.denomination.R.id.et_200;
        EditText et200 = (EditText) ViewFinder.findChildViewById(view, id);
        if (et200 == null) throw missingView(view, id);

        id = com.belnotix.counter.calculator.denomination.R.id.et_2000;
        EditText et2000 = (EditText) ViewFinder.findChildViewById(view, id);
        if (et2000 == null) throw missingView(view, id);

        id = com.belnotix.counter.calculator.denomination.R.id.et_5;
        EditText et5 = (EditText) ViewFinder.findChildViewById(view, id);
        if (et5 == null) throw missingView(view, id);

        id = com.belnotix.counter.calculator.denomination.R.id.et_50;
        EditText et50 = (EditText) ViewFinder.findChildViewById(view, id);
        if (et50 == null) throw missingView(view, id);

        id = com.belnotix.counter.calculator.denomination.R.id.et_500;
        EditText et500 = (EditText) ViewFinder.findChildViewById(view, id);
        if (et500 == null) throw missingView(view, id);

        id = com.belnotix.counter.calculator.denomination.R.id.et_minus;
        EditText etMinus = (EditText) ViewFinder.findChildViewById(view, id);
        if (etMinus == null) throw missingView(view, id);

        id = com.belnotix.counter.calculator.denomination.R.id.et_number;
        // etNumber and etPayerName are AutoCompleteTextView so that onViewCreated can attach the
        // shared suggestion adapter and item-click listeners to them.
        AutoCompleteTextView etNumber = (AutoCompleteTextView) ViewFinder.findChildViewById(view, id);
        if (etNumber == null) throw missingView(view, id);

        id = com.belnotix.counter.calculator.denomination.R.id.et_payer_name;
        AutoCompleteTextView etPayerName = (AutoCompleteTextView) ViewFinder.findChildViewById(view, id);
        if (etPayerName == null) throw missingView(view, id);

        id = com.belnotix.counter.calculator.denomination.R.id.et_plus;
        EditText etPlus = (EditText) ViewFinder.findChildViewById(view, id);
        if (etPlus == null) throw missingView(view, id);

        id = com.belnotix.counter.calculator.denomination.R.id.final_total;
        // finalTotal's displayed text, not totalAmount, is what saveIfNeeded, buildBill,
        // buildShareText and onStop read back.
        TextView finalTotal = (TextView) ViewFinder.findChildViewById(view, id);
        if (finalTotal == null) throw missingView(view, id);

        id = com.belnotix.counter.calculator.denomination.R.id.lt_1;
        // The lt rows and div views are paired by denomination for the visibility rules applied in
        // onResume.
        LinearLayout lt1 = (LinearLayout) ViewFinder.findChildViewById(view, id);
        if (lt1 == null) throw missingView(view, id);

        id = com.belnotix.counter.calculator.denomination.R.id.lt_10;
        LinearLayout lt10 = (LinearLayout) ViewFinder.findChildViewById(view, id);
        if (lt10 == null) throw missingView(view, id);

        id = com.belnotix.counter.calculator.denomination.R.id.lt_100;
        LinearLayout lt100 = (LinearLayout) ViewFinder.findChildViewById(view, id);
        if (lt100 == null) throw missingView(view, id);

        id = com.belnotix.counter.calculator.denomination.R.id.lt_2;
        LinearLayout lt2 = (LinearLayout) ViewFinder.findChildViewById(view, id);
        if (lt2 == null) throw missingView(view, id);

        id = com.belnotix.counter.calculator.denomination.R.id.lt_20;
        LinearLayout lt20 = (LinearLayout) ViewFinder.findChildViewById(view, id);
        if (lt20 == null) throw missingView(view, id);

        id = com.belnotix.counter.calculator.denomination.R.id.lt_200;
        LinearLayout lt200 = (LinearLayout) ViewFinder.findChildViewById(view, id);
        if (lt200 == null) throw missingView(view, id);

        id = com.belnotix.counter.calculator.denomination.R.id.lt_2000;
        LinearLayout lt2000 = (LinearLayout) ViewFinder.findChildViewById(view, id);
        if (lt2000 == null) throw missingView(view, id);

        id = com.belnotix.counter.calculator.denomination.R.id.lt_5;
        LinearLayout lt5 = (LinearLayout) ViewFinder.findChildViewById(view, id);
        if (lt5 == null) throw missingView(view, id);

        id = com.belnotix.counter.calculator.denomination.R.id.lt_50;
        LinearLayout lt50 = (LinearLayout) ViewFinder.findChildViewById(view, id);
        if (lt50 == null) throw missingView(view, id);

        id = com.belnotix.counter.calculator.denomination.R.id.lt_500;
        LinearLayout lt500 = (LinearLayout) ViewFinder.findChildViewById(view, id);
        if (lt500 == null) throw missingView(view, id);

        id = com.belnotix.counter.calculator.denomination.R.id.lt_coin;
        LinearLayout ltCoin = (LinearLayout) ViewFinder.findChildViewById(view, id);
        if (ltCoin == null) throw missingView(view, id);

        id = com.belnotix.counter.calculator.denomination.R.id.notes_words;
        TextView notesWords = (TextView) ViewFinder.findChildViewById(view, id);
        if (notesWords == null) throw missingView(view, id);

        id = com.belnotix.counter.calculator.denomination.R.id.old_data;
        // oldData is hidden in onResume when there is no backup or when an id is given, and again
        // in clearAll.
        TextView oldData = (TextView) ViewFinder.findChildViewById(view, id);
        if (oldData == null) throw missingView(view, id);

        id = com.belnotix.counter.calculator.denomination.R.id.payer_lt;
        // payerLt holds the payer fields and is shown or hidden by the cash_payer preference in
        // onResume.
        LinearLayout payerLt = (LinearLayout) ViewFinder.findChildViewById(view, id);
        if (payerLt == null) throw missingView(view, id);

        id = com.belnotix.counter.calculator.denomination.R.id.save_btn;
        TextView saveBtn = (TextView) ViewFinder.findChildViewById(view, id);
        if (saveBtn == null) throw missingView(view, id);

        id = com.belnotix.counter.calculator.denomination.R.id.screen_short_lt;
        LinearLayout screenShortLt = (LinearLayout) ViewFinder.findChildViewById(view, id);
        if (screenShortLt == null) throw missingView(view, id);

        id = com.belnotix.counter.calculator.denomination.R.id.share_btn;
        // shareBtn, whShareBtn and the two voice buttons get their click listeners in
        // onViewCreated.
        TextView shareBtn = (TextView) ViewFinder.findChildViewById(view, id);
        if (shareBtn == null) throw missingView(view, id);

        id = com.belnotix.counter.calculator.denomination.R.id.total_1;
        TextView total1 = (TextView) ViewFinder.findChildViewById(view, id);
        if (total1 == null) throw missingView(view, id);

        id = com.belnotix.counter.calculator.denomination.R.id.total_10;
        TextView total10 = (TextView) ViewFinder.findChildViewById(view, id);
        if (total10 == null) throw missingView(view, id);

        id = com.belnotix.counter.calculator.denomination.R.id.total_100;
        TextView total100 = (TextView) ViewFinder.findChildViewById(view, id);
        if (total100 == null) throw missingView(view, id);

        id = com.belnotix.counter.calculator.denomination.R.id.total_2;
        TextView total2 = (TextView) ViewFinder.findChildViewById(view, id);
        if (total2 == null) throw missingView(view, id);

        id = com.belnotix.counter.calculator.denomination.R.id.total_20;
        TextView total20 = (TextView) ViewFinder.findChildViewById(view, id);
        if (total20 == null) throw missingView(view, id);

        id = com.belnotix.counter.calculator.denomination.R.id.total_200;
        TextView total200 = (TextView) ViewFinder.findChildViewById(view, id);
        if (total200 == null) throw missingView(view, id);

        id = com.belnotix.counter.calculator.denomination.R.id.total_2000;
        TextView total2000 = (TextView) ViewFinder.findChildViewById(view, id);
        if (total2000 == null) throw missingView(view, id);

        id = com.belnotix.counter.calculator.denomination.R.id.total_5;
        TextView total5 = (TextView) ViewFinder.findChildViewById(view, id);
        if (total5 == null) throw missingView(view, id);

        id = com.belnotix.counter.calculator.denomination.R.id.total_50;
        TextView total50 = (TextView) ViewFinder.findChildViewById(view, id);
        if (total50 == null) throw missingView(view, id);

        id = com.belnotix.counter.calculator.denomination.R.id.total_500;
        TextView total500 = (TextView) ViewFinder.findChildViewById(view, id);
        if (total500 == null) throw missingView(view, id);

        id = com.belnotix.counter.calculator.denomination.R.id.total_notes;
        TextView totalNotes = (TextView) ViewFinder.findChildViewById(view, id);
        if (totalNotes == null) throw missingView(view, id);

        id = com.belnotix.counter.calculator.denomination.R.id.update_btn;
        // updateBtn takes saveBtn's place when onResume loads a stored entry by id.
        TextView updateBtn = (TextView) ViewFinder.findChildViewById(view, id);
        if (updateBtn == null) throw missingView(view, id);

        id = com.belnotix.counter.calculator.denomination.R.id.voice_total_note;
        ImageButton voiceTotalNote = (ImageButton) ViewFinder.findChildViewById(view, id);
        if (voiceTotalNote == null) throw missingView(view, id);

        id = com.belnotix.counter.calculator.denomination.R.id.voice_total_rs;
        ImageButton voiceTotalRs = (ImageButton) ViewFinder.findChildViewById(view, id);
        if (voiceTotalRs == null) throw missingView(view, id);

        id = com.belnotix.counter.calculator.denomination.R.id.wh_share_btn;
        ImageButton whShareBtn = (ImageButton) ViewFinder.findChildViewById(view, id);
        if (whShareBtn == null) throw missingView(view, id);

        // The layout's root must be a NestedScrollView or this cast fails. Arguments follow the
        // binding constructor's parameter order.
        binding = new FragmentCounterBinding((NestedScrollView) view, clearBtn, div1, div10,
                div100, div2, div20, div200, div2000,
                div5, div50, div500, divCoin, et1,
                et10, et100, et2, et20, et200,
                et2000, et5, et50, et500, etMinus,
                etNumber, etPayerName, etPlus, finalTotal, lt1,
                lt10, lt100, lt2, lt20,
                lt200, lt2000, lt5, lt50,
                lt500, ltCoin, notesWords, oldData,
                payerLt, saveBtn, screenShortLt, shareBtn,
                total1, total10, total100, total2, total20,
                total200, total2000, total5, total50, total500,
                totalNotes, updateBtn, voiceTotalNote, voiceTotalRs,
                whShareBtn);
        return view;
    }

    /**
     * Returns the exception instead of throwing it, so each call site can write "throw
     * missingView(...)" and the compiler treats that branch as ending there.
     */
    private static NullPointerException missingView(View view, int id) {
        // getResourceName turns the numeric id into its package:type/name form for the message. An
        // id with no matching resource makes this call throw Resources.NotFoundException instead.
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // tts is null until initTextToSpeech has run. It is stopped before shutdown so speech in
        // progress ends before the engine is released.
        if (tts != null) {
            // initTextToSpeech, when replacing an engine, only calls shutdown. Here stop is called
            // as well because the fragment is going away.
            tts.stop();
            tts.shutdown();
        }
    }

    /**
     * Runs on every return to the fragment. Preferences changed elsewhere take effect here, and
     * the backup and any id-selected entry are reloaded each time.
     */
    @Override
    public void onResume() {
        super.onResume();

        // The payer row defaults to visible when cash_payer is unset.
        binding.payerLt.setVisibility(CashPreferences.getPreferences(requireActivity()).getBoolean("cash_payer", true) ? View.VISIBLE : View.GONE);

        // Each denomination row and its divider read the same preference, so they are always shown
        // or hidden together.
        binding.lt1.setVisibility(CashPreferences.isCash1Enabled(requireActivity()) ? View.VISIBLE : View.GONE);
        // Hiding a row only changes its visibility. recalculateTotals still reads that row's total
        // view, so a hidden denomination that holds a count still adds to the total.
        binding.div1.setVisibility(CashPreferences.isCash1Enabled(requireActivity()) ? View.VISIBLE : View.GONE);

        binding.lt10.setVisibility(CashPreferences.isCash10Enabled(requireActivity()) ? View.VISIBLE : View.GONE);
        binding.div10.setVisibility(CashPreferences.isCash10Enabled(requireActivity()) ? View.VISIBLE : View.GONE);

        binding.lt100.setVisibility(CashPreferences.isCash100Enabled(requireActivity()) ? View.VISIBLE : View.GONE);
        binding.div100.setVisibility(CashPreferences.isCash100Enabled(requireActivity()) ? View.VISIBLE : View.GONE);

        binding.lt2.setVisibility(CashPreferences.isCash2Enabled(requireActivity()) ? View.VISIBLE : View.GONE);
        binding.div2.setVisibility(CashPreferences.isCash2Enabled(requireActivity()) ? View.VISIBLE : View.GONE);

        binding.lt20.setVisibility(CashPreferences.isCash20Enabled(requireActivity()) ? View.VISIBLE : View.GONE);
        binding.div20.setVisibility(CashPreferences.isCash20Enabled(requireActivity()) ? View.VISIBLE : View.GONE);

        binding.lt200.setVisibility(CashPreferences.isCash200Enabled(requireActivity()) ? View.VISIBLE : View.GONE);
        binding.div200.setVisibility(CashPreferences.isCash200Enabled(requireActivity()) ? View.VISIBLE : View.GONE);

        binding.lt2000.setVisibility(CashPreferences.isCash2000Enabled(requireActivity()) ? View.VISIBLE : View.GONE);
        binding.div2000.setVisibility(CashPreferences.isCash2000Enabled(requireActivity()) ? View.VISIBLE : View.GONE);

        binding.lt5.setVisibility(CashPreferences.isCash5Enabled(requireActivity()) ? View.VISIBLE : View.GONE);
        binding.div5.setVisibility(CashPreferences.isCash5Enabled(requireActivity()) ? View.VISIBLE : View.GONE);

        binding.lt50.setVisibility(CashPreferences.isCash50Enabled(requireActivity()) ? View.VISIBLE : View.GONE);
        binding.div50.setVisibility(CashPreferences.isCash50Enabled(requireActivity()) ? View.VISIBLE : View.GONE);

        binding.lt500.setVisibility(CashPreferences.isCash500Enabled(requireActivity()) ? View.VISIBLE : View.GONE);
        binding.div500.setVisibility(CashPreferences.isCash500Enabled(requireActivity()) ? View.VISIBLE : View.GONE);

        // The coin row has its own preference. No count or total field in this class is tied to
        // it.
        binding.ltCoin.setVisibility(CashPreferences.isCashCoinEnabled(requireActivity()) ? View.VISIBLE : View.GONE);
        binding.divCoin.setVisibility(CashPreferences.isCashCoinEnabled(requireActivity()) ? View.VISIBLE : View.GONE);

        // When there is no backup, the old-data view is hidden.
        CashEntry entry = CashPreferences.getBackUpNote(requireActivity());
        // A present backup restores its count, name, number and plus/minus fields. The total views
        // are not set directly here.
        if (entry != null) {
            fillFields(entry);
            if (entry.note != null) {
                // The Handler is bound to the looper of the calling thread. The runnable fires
                // 3000 ms later and only when the backup carries details.
                new Handler().postDelayed(new SetTextRunnable(this, entry), 3000);
            }
        } else {
            binding.oldData.setVisibility(View.GONE);
        }

        // An id extra of 0 means a new entry. Any other id loads that stored entry over the backup
        // just filled in and switches to edit mode, showing update instead of save. billDao must
        // already be set, and it is assigned in onViewCreated.
        long id = requireActivity().getIntent().getLongExtra("id", 0);

        if (id != 0) {
            // Queried on the calling thread during onResume. fillFields dereferences its argument,
            // so it needs a non-null result.
            CashEntry entry1 = billDao.getById(id);
            fillFields(entry1);
            // The old-data hint is hidden and save is swapped for update, so the loaded entry is
            // edited rather than saved as a new one.
            binding.oldData.setVisibility(View.GONE);
            binding.saveBtn.setVisibility(View.GONE);
            binding.updateBtn.setVisibility(View.VISIBLE);
        }
        // Attached even when id is 0, with that id passed through.
        binding.updateBtn.setOnClickListener(new UpdateEntryClickListener(this, id));
        // On the first resume this replaces the engine made in onViewCreated, since onViewCreated
        // runs before onResume. Later resumes replace the previous engine.
        initTextToSpeech();
    }

    /**
     * Runs each time the fragment stops, so the backup reflects the form as it was last left.
     */
    @Override
    public void onStop() {
        super.onStop();
        try {
            // The backup is rewritten only when its stored final total differs from the one on
            // screen, or when none exists yet. If anything in this block throws, the catch branch
            // stores an all-blank entry instead.
            CashEntry backup = CashPreferences.getBackUpNote(requireActivity());
            // Compares text with text: the backup's totalAmount string against the trimmed
            // finalTotal, so "1,500/-" on both sides counts as equal and skips the write.
            if (backup == null || !backup.totalAmount.equals(binding.finalTotal.getText().toString().trim())) {
                CashEntry entry = buildBill(0, true);
                CashPreferences.saveBackUpNote(requireActivity(), entry);
            }

        } catch (Exception e) {
            // Id 0, every text field empty, and the current date.
            CashEntry entry = new CashEntry(0, "", "", "", "", "",
                    "", "", "", "", "", "", "", "",
                    "", "", "", "", new Date());
            CashPreferences.saveBackUpNote(requireActivity(), entry);
        }
    }

    /**
     * Runs after onCreateView, so binding is ready for the adapter and listener wiring below.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // In the fragment lifecycle this runs before onResume, which is what lets onResume call
        // billDao.getById.
        billDao = CashDatabase.getInstance(requireActivity()).cashDao();
        // Read once here. Nothing in this class adds later inserts from saveIfNeeded to this list.
        List<CashEntry> billList = billDao.getAll();

        initTextToSpeech();

        // One adapter serves both the name and the number fields, built from the bills loaded just
        // above.
        AutoCompleteAdapter adapter = new AutoCompleteAdapter(requireActivity(),
                com.belnotix.counter.calculator.denomination.R.layout.activity_main,
                com.belnotix.counter.calculator.denomination.R.id.auto_name, billList);

        binding.etPayerName.setAdapter(adapter);
        binding.etNumber.setAdapter(adapter);
        binding.etPayerName.setOnItemClickListener(new NameSelectListener(this));
        binding.etNumber.setOnItemClickListener(new NumberSelectListener(this));
        // Each count field has its own watcher, and plus and minus have theirs.
        binding.et2000.addTextChangedListener(new TwoThousands2000Watcher(this));
        binding.et500.addTextChangedListener(new FiveHundreds500Watcher(this));
        binding.et200.addTextChangedListener(new TwoHundreds200Watcher(this));
        binding.et100.addTextChangedListener(new Hundreds100Watcher(this));
        binding.et50.addTextChangedListener(new Fifties50Watcher(this));
        binding.et20.addTextChangedListener(new Twenties20Watcher(this));
        binding.et10.addTextChangedListener(new Tens10Watcher(this));
        binding.et5.addTextChangedListener(new Fives5Watcher(this));
        binding.et2.addTextChangedListener(new Twos2Watcher(this));
        binding.et1.addTextChangedListener(new Ones1Watcher(this));
        binding.etPlus.addTextChangedListener(new PlusWatcher(this));
        binding.etMinus.addTextChangedListener(new MinusWatcher(this));
        binding.shareBtn.setOnClickListener(new ShareEntryClickListener(this));
        binding.clearBtn.setOnClickListener(new RefreshClickListener(this));
        binding.whShareBtn.setOnClickListener(new WhatsAppShareListener(this));
        // saveBtn's listener gets id 0, the same id used for new entries elsewhere in this class.
        binding.saveBtn.setOnClickListener(new DialogClickListener(this, 0));
        binding.voiceTotalRs.setOnClickListener(new RupeeSuffixClickListener(this));
        binding.voiceTotalNote.setOnClickListener(new NoteSuffixClickListener(this));

    }

    /**
     * Blank text counts as 0. Commas are removed before parsing, so "1,50,000" becomes 150000. Any
     * other non-digit character makes Long.parseLong throw NumberFormatException.
     */
    public final long parseAmount(TextView view){
        // Example: " 2,000 " trims to "2,000" and parses to 2000. Long.parseLong also accepts one
        // leading '-' or '+', so "-5" returns -5, and values beyond the long range throw
        // NumberFormatException.
        return view.getText().toString().trim().length() > 0 ? Long.parseLong(
                view.getText().toString().trim().replaceAll(",", "")) : 0;
    }

    /**
     * Argument order must match the CashEntry constructor's positions. With isLatest true the
     * details slot gets a date-time stamp, or "" when the total shows zero. Otherwise it gets the
     * describeItems summary. The stored date is always the current time.
     */
    public final CashEntry buildBill(long id, boolean isLatest) {
        // Every field is stored as trimmed text. Nothing here checks that the counts are numeric.
        String name1 = binding.etPayerName.getText().toString().trim();
        String name2 = binding.etNumber.getText().toString().trim();
        // From here the ten count fields are read in order from et1 to et2000. They are passed in
        // that same order as the seventh through sixteenth constructor arguments, after id, name,
        // number, note count, total and details.
        String payer = binding.et1.getText().toString().trim();
        String note2 = binding.et2.getText().toString().trim();
        String note10 = binding.et5.getText().toString().trim();
        String note20 = binding.et10.getText().toString().trim();
        String note50 = binding.et20.getText().toString().trim();
        String note100 = binding.et50.getText().toString().trim();
        String note200 = binding.et100.getText().toString().trim();
        String note500 = binding.et200.getText().toString().trim();
        String note2000 = binding.et500.getText().toString().trim();
        String layers1 = binding.et2000.getText().toString().trim();
        String plus = binding.etPlus.getText().toString().trim();
        String deduct = binding.etMinus.getText().toString().trim();
        // result is the formatted total with its "/-" suffix, and total is the formatted note
        // count.
        String result = binding.finalTotal.getText().toString().trim();
        String total = binding.totalNotes.getText().toString().trim();
        // "0/-" is the exact text clearAll writes, so a freshly cleared form carries no timestamp.
        String line =
                result.equals("0/-") ? "" : AppUtils.formatDateTime(new Date());
        // line is computed on every call but is only used when isLatest is true.
        CashEntry bill = new CashEntry(id, name1, name2, total, result, isLatest ? line : describeItems(), payer,
                note2,
                note10,
                note20,
                note50,
                note100,
                note200,
                note500,
                note2000,
                layers1,
                plus,
                deduct,
                Calendar.getInstance().getTime());
        return bill;
    }

    /**
     * setText on the count and plus/minus fields notifies the text watchers attached in onViewCreated, just
     * as typing would.
     */
    public final void fillFields(CashEntry entry) {
        // Only the fourteen input fields are written here. The total views, the note count and the
        // words are left to whatever the text watchers do.
        binding.et1.setText(entry.ones);
        binding.et2.setText(entry.twos);
        binding.et5.setText(entry.fives);
        binding.et10.setText(entry.tens);
        binding.et20.setText(entry.twenties);
        binding.et50.setText(entry.fifties);
        binding.et100.setText(entry.hundreds);
        binding.et200.setText(entry.twoHundreds);
        binding.et500.setText(entry.fiveHundreds);
        binding.et2000.setText(entry.twoThousands);
        binding.etPayerName.setText(entry.name);
        binding.etNumber.setText(entry.number);
        binding.etPlus.setText(entry.plus);
        binding.etMinus.setText(entry.minus);
    }

    /**
     * The text is the item summary, a separator, the rupee total, the total in words and the note
     * count in brackets. It ends with the store page for this package name.
     */
    public final String buildShareText() {
        String line = describeItems();
        // The share text reads the displayed views, not the numeric fields, so it matches what is
        // on screen.
        String total = binding.finalTotal.getText().toString();
        String words = binding.notesWords.getText().toString();
        String count = binding.totalNotes.getText().toString();
        // The link is built from the running package name, so it points at whichever package the
        // app is installed as.
        String link = "\n\n" + "https://play.google.com/store/apps/details?id=" + requireActivity().getPackageName();

        // Example: a single ₹500 line with total500 showing 500, total "500/-", words W and count
        // "1" gives "₹500 x 1 = 500\n\n==================\nTotal = ₹500/-\n\nW\n\n[Total 1 Notes]"
        // followed by the link. The blank line appears because each summary line already ends in a
        // newline.
        return line + "\n==================" + "\n" + "Total" + " = " + "\u20B9" + total + "\n" + "\n"
                + words + "\n" + "\n[" + "Total " + count + " Notes" + "]" + link;
    }

    /**
     * Text of five characters or fewer after trimming is ignored. tts must be non-null here. speak
     * returns a status code, and ERROR is reported by snackbar. QUEUE_FLUSH drops anything still
     * being spoken.
     */
    public final void speakText(String text) {
        // Example: a six-character string such as "₹1,500" is spoken, while the five-character
        // "1,500" is skipped with no snackbar shown.
        if (text.trim().length() > 5) {
            AppUtils.showSnackbar(requireActivity(), binding.notesWords, "Listening..", true);
            // The returned value is speak's status, SUCCESS or ERROR, and not an identifier.
            int utteranceId = tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
            if (utteranceId == TextToSpeech.ERROR) {
                AppUtils.showSnackbar(requireActivity(), binding.notesWords, "Error in converting Text to Speech!", false);
            }
        }
    }

    /**
     * Lines run from the highest to the lowest denomination, and only those with a count above 0
     * appear. Each line uses the raw count text, for example "₹500 x 2 = " followed by total500's
     * text and a newline. The plus part ends with a comma and two spaces, and the minus part comes
     * last with no newline.
     */
    public final String describeItems() {
        // Build a Summary
        String line2000 = twoThousandCount > 0 ? "\u20B92000 x "
                + binding.et2000.getText().toString() + " = "
                + binding.total2000.getText().toString() + "\n" : "";
        // Lines are chosen by the count fields, but the printed count is the field's text. So "02"
        // in et500 with fiveHundredCount at 2 prints "₹500 x 02".
        String line500 = fiveHundredCount > 0 ? "\u20B9500 x "
                + binding.et500.getText().toString() + " = "
                + binding.total500.getText().toString() + "\n" : "";
        String line200 = twoHundredCount > 0 ? "\u20B9200 x "
                + binding.et200.getText().toString() + " = "
                + binding.total200.getText().toString() + "\n" : "";
        String line100 = hundredCount > 0 ? "\u20B9100 x "
                + binding.et100.getText().toString() + " = "
                + binding.total100.getText().toString() + "\n" : "";
        String line50 = fiftyCount > 0 ? "\u20B950 x "
                + binding.et50.getText().toString() + " = "
                + binding.total50.getText().toString() + "\n" : "";
        String line20 = twentyCount > 0 ? "\u20B920 x "
                + binding.et20.getText().toString() + " = "
                + binding.total20.getText().toString() + "\n" : "";
        String line10 = tenCount > 0 ? "\u20B910 x "
                + binding.et10.getText().toString() + " = "
                + binding.total10.getText().toString() + "\n" : "";
        String line5 = fiveCount > 0 ? "\u20B95 x "
                + binding.et5.getText().toString() + " = "
                + binding.total5.getText().toString() + "\n" : "";
        String line2 = twoCount > 0 ? "\u20B92 x "
                + binding.et2.getText().toString() + " = "
                + binding.total2.getText().toString() + "\n" : "";
        // ₹1 is the last count line, so the plus part follows directly after its newline.
        String line1 = oneCount > 0 ? "\u20B91 x "
                + binding.et1.getText().toString() + " = "
                + binding.total1.getText().toString() + "\n" : "";
        // plusAmount and minusAmount only decide whether these parts appear. The totals read
        // etPlus and etMinus directly.
        String plus = plusAmount > 0 ? "+"
                + binding.etPlus.getText().toString() + "," + "  " : "";
        // With both parts present the tail reads, for example, "+50,  -20", and the string ends
        // right after the minus text.
        String deduct = minusAmount > 0 ? "-" + binding.etMinus.getText().toString() : "";

        StringBuilder joiner = new StringBuilder();
        // The order is fixed, highest denomination first. With nothing counted and no plus or
        // minus the result is the empty string, and buildBill then stores that as the details.
        joiner.append(line2000).append(line500).append(line200)
                .append(line100).append(line50).append(line20)
                .append(line10).append(line5).append(line2)
                .append(line1).append(plus).append(deduct);
        return joiner.toString();
    }

    /**
     * dirty is reset first so a cleared form is not saved. The input fields are blanked before the
     * total views are set, so the fixed "0" and "0/-" values are what remain displayed after any
     * watcher runs.
     */
    public final void clearAll() {
        dirty = false;
        binding.etPayerName.setText("");
        binding.etNumber.setText("");
        binding.et2000.setText("");
        binding.et500.setText("");
        binding.et200.setText("");
        binding.et100.setText("");
        binding.et50.setText("");
        binding.et20.setText("");
        binding.et10.setText("");
        binding.et5.setText("");
        binding.et2.setText("");
        binding.et1.setText("");
        binding.etPlus.setText("");
        binding.etMinus.setText("");

        binding.total1.setText("0");
        binding.total2.setText("0");
        binding.total5.setText("0");
        binding.total10.setText("0");
        binding.total20.setText("0");
        binding.total50.setText("0");
        binding.total100.setText("0");
        binding.total200.setText("0");
        binding.total500.setText("0");
        binding.total2000.setText("0");
        binding.totalNotes.setText("0");
        // With this three-character text in place, saveIfNeeded skips saving until a longer total
        // is shown.
        binding.finalTotal.setText("0/-");

        binding.notesWords.setText(com.belnotix.counter.calculator.denomination.R.string.zero);
        binding.oldData.setVisibility(View.GONE);

        // The counters are reset after the views, so they end at zero whatever the watchers set
        // while the fields were blanked. plusAmount and minusAmount are not touched here.
        totalAmount = 0;
        twoThousandCount = 0;
        fiveHundredCount = 0;
        twoHundredCount = 0;
        hundredCount = 0;
        fiftyCount = 0;
        twentyCount = 0;
        tenCount = 0;
        fiveCount = 0;
        twoCount = 0;
        oneCount = 0;
    }
}
