/*
 * A hand-written binding that inflates activity_history and looks up its toolbar and history list
 * once, so callers read fields instead of calling findViewById.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.belnotix.counter.calculator.denomination.R;

/**
 * View binding of R.layout.activity_history.
 */
public final class ActivityCashHistoryBinding {
    public final View root;
    public final Toolbar toolbar;
    public final RecyclerView historyList;

    private ActivityCashHistoryBinding(View root) {
        this.root = root;
        this.toolbar = root.findViewById(R.id.toolbar);
        this.historyList = root.findViewById(R.id.history_list);
    }

    public static ActivityCashHistoryBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and attachToRoot false, so the root is unattached until the
        // caller sets it as content, and the root tag's layout params are not applied.
        return new ActivityCashHistoryBinding(inflater.inflate(R.layout.activity_history, null, false));
    }
}
