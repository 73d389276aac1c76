/*
 * Narrows the history screen to entries between the two dates the picker returns. It fetches the
 * matching list from the database and redraws. It then marks the screen as date-filtered and shows
 * the picker's header text as the toolbar title.
 */
package app.calculator;

import androidx.core.util.Pair;

import app.data.AppUtils;

import com.belnotix.counter.calculator.denomination.CashHistoryActivity;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

public final class DateRangeSelectedListener implements MaterialPickerOnPositiveButtonClickListener {

    public final CashHistoryActivity activity;

    public DateRangeSelectedListener(CashHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPositiveButtonClick(Object o) {
        CashHistoryActivity activity = this.activity;
        // The picker value is cast to Pair, and its first and second are read as Long bounds for
        // getHistoryBetween.
        Pair selection = (Pair) o;
        Long first = (Long) selection.first;
        Long second = (Long) selection.second;
        activity.historyList.clear();
        activity.historyList = activity.database.getHistoryBetween(first, second);
        // refreshList is called only after historyList points at the new query result.
        activity.refreshList();
        activity.dateFiltered = true;
        activity.binding.toolbar.setTitle(activity.datePicker.getHeaderText());
        // An empty range still sets the title and the flag, then adds a snackbar asking for
        // another date.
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
