package app.calculator;

import app.data.AppUtils;

import com.belnotix.counter.calculator.denomination.CashHistoryActivity;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

public final class DateRangeSelectedListener implements MaterialPickerOnPositiveButtonClickListener {

    public final CashHistoryActivity activity;

    public DateRangeSelectedListener(CashHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Object o) {
        CashHistoryActivity activity = this.activity;
        // The picker value is cast to j0.b_2, and its a and b are read as Long bounds for
        // getHistoryBetween.
        j0.b_2 selection = (j0.b_2) o;
        Long first = (Long) selection.a;
        Long second = (Long) selection.b;
        activity.historyList.clear();
        // The old list is cleared, then replaced by a new list from the database before
        // refreshList runs.
        activity.historyList = activity.database.getHistoryBetween(first, second);
        activity.refreshList();
        // Set only after the list has been refreshed.
        activity.dateFiltered = true;
        activity.binding.toolbar.setTitle(activity.datePicker.A0().d(activity.datePicker.v()));
        // An empty range still refreshes the list and then warns with a snackbar.
        if (activity.historyList.size() == 0) {
            AppUtils.showSnackbar(
                    activity,
                    activity.binding.toolbar,
                    "No recode found Select Date!",
                    false
            );
        }
    }
}
