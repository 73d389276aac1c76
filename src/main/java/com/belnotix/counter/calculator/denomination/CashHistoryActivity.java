/*
 * Lists saved cash counts from the database and lets the toolbar menu open a date-range picker
 * whose listener narrows the list. Back restores the full list. The list, the DAO and the adapter
 * live in fields, and the adapter receives this activity as its HistoryCallback, so the picker's
 * listener and the adapter can reach refreshList and getEntryText.
 */
package com.belnotix.counter.calculator.denomination;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.calculator.CashHistoryAdapter;
import app.calculator.DateRangeSelectedListener;
import app.data.BillDao;
import app.data.CashEntry;
import app.data.HistoryCallback;
import app.databinding.ActivityCashHistoryBinding;

import com.belnotix.counter.calculator.denomination.database.CashDatabase;
import com.google.android.material.datepicker.MaterialDatePicker;

import java.util.List;

/**
 * The saved counts, newest first, with a date-range filter in the toolbar.
 */
public class CashHistoryActivity extends AppCompatActivity implements HistoryCallback {
    public List<CashEntry> historyList;
    public BillDao database;
    public CashHistoryAdapter adapter;
    public ActivityCashHistoryBinding binding;
    public MaterialDatePicker<Pair<Long, Long>> datePicker;
    /** True while the list shows only a date range; back then shows everything again. */
    public boolean dateFiltered;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCashHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        binding.toolbar.setTitle(R.string.history);
        binding.historyList.setLayoutManager(new LinearLayoutManager(this));

        database = CashDatabase.getInstance(this).cashDao();
        // getAll returns entries newest first, as the data test asserts, and they are shown at
        // once.
        historyList = database.getAll();
        refreshList();

        datePicker = MaterialDatePicker.Builder.dateRangePicker().setTitleText("Select Date").build();
        datePicker.addOnPositiveButtonClickListener(new DateRangeSelectedListener(this));
        binding.toolbar.inflateMenu(R.menu.history);
        // Any menu item opens the picker, since the item is never checked.
        binding.toolbar.setOnMenuItemClickListener(item -> {
            datePicker.show(getSupportFragmentManager(), "date_range");
            return true;
        });
    }

    /** Shows the current historyList. */
    public void refreshList() {
        // A new adapter is made on each call, so replacing historyList and calling this is enough
        // to switch between the filtered and the full list.
        adapter = new CashHistoryAdapter(historyList, this);
        binding.historyList.setAdapter(adapter);
    }

    /** The share text of one stored entry, in the shape of the counter's share text. */
    public String getEntryText(long id) {
        // The entry is read again by id, so the text follows the stored row.
        CashEntry entry = database.getById(id);
        // Joins the note, a separator line, the total with a rupee sign, the note count in
        // brackets and a store link built from the package name.
        return entry.note + "\n==================" + "\n" + "Total" + " = " + "\u20B9" + entry.totalAmount
                + "\n" + "\n[" + "Total " + entry.totalNote + " Notes" + "]"
                + "\n\n" + "https://play.google.com/store/apps/details?id=" + getPackageName();
    }

    @Override
    public void onBackPressed() {
        // Back first undoes a date filter: it reloads every entry and restores the title. Only an
        // unfiltered list lets back leave the activity.
        if (dateFiltered) {
            dateFiltered = false;
            historyList = database.getAll();
            refreshList();
            binding.toolbar.setTitle(R.string.history);
        } else {
            super.onBackPressed();
        }
    }
}
