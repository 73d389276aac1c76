/*
 * Shows saved cash history entries in a RecyclerView, one cash_item row per CashEntry, in list
 * order. Each bind fills the row text and shows or hides the two expandable sections from the
 * entry's expanded flag. It also attaches fresh edit, delete, share, copy and row-toggle listeners
 * tied to that holder and entry. Each holder keeps a link back to the adapter, so those listeners
 * can reach the host callback.
 */
package app.calculator;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.AppUtils;
import app.data.CashEntry;
import app.data.HistoryCallback;

import com.belnotix.counter.calculator.denomination.R;

import java.util.List;

public class CashHistoryAdapter extends RecyclerView.Adapter<CashHistoryAdapter.ItemViewHolder> {
    /**
     * Kept exactly as passed in; the row count and every bind read straight from this list.
     */
    public final List<CashEntry> items;
    /**
     * Host handed to every row action; the copy and share listeners cast it to
     * CashHistoryActivity, so the host must be one.
     */
    public final HistoryCallback host;

    public CashHistoryAdapter(List<CashEntry> items,
                              HistoryCallback host) {
        this.items = items;
        this.host = host;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        CashEntry item = items.get(position);
        // Both sections follow one flag, so a row is either fully expanded or fully collapsed.
        holder.expandLayout.setVisibility(item.expanded ? View.VISIBLE : View.GONE);
        holder.expandLayout2.setVisibility(item.expanded ? View.VISIBLE : View.GONE);
        // An empty name or number shows a placeholder instead of the prefixed value.
        holder.name.setText(item.name.isEmpty() ? "No Name" : "Mr. " + item.name);
        holder.number.setText(item.number.isEmpty() ? "No Number" : "Mob. " + item.number);
        holder.date.setText(AppUtils.formatDateTime(item.date));
        holder.totalNote.setText("Total Note: " + item.totalNote);
        holder.totalAmount.setText("Total(Rs):  ₹" + item.totalAmount);
        holder.calculation.setText(item.note);

        // Listeners are replaced on every bind, so a recycled holder never keeps the actions of
        // the entry it showed before.
        holder.editButton.setOnClickListener(new OpenMainClickListener(holder,item));

        holder.deleteButton.setOnClickListener(new DeleteItemListener(holder,item));

        holder.shareButton.setOnClickListener(new ShareItemListener(holder,item));

        holder.copyButton.setOnClickListener(new CopyItemListener(holder,item));

        // The toggle receives the position captured at bind time, not a live adapter position.
        holder.itemView.setOnClickListener(new ToggleItemClickListener(this, item, position));
    }

    @Override
    public CashHistoryAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the RecyclerView adds the row to itself.
        View view = inflater.inflate(R.layout.cash_item, parent, false);
        return new ItemViewHolder(view);
    }

    /**
     * An inner, non-static class, so each holder is tied to the adapter instance that created it.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView name, number, date, totalAmount, totalNote, calculation, editButton,
                shareButton, deleteButton, copyButton;
        public LinearLayout expandLayout, expandLayout2;
        // Owning adapter, reached by the item listeners
        final CashHistoryAdapter adapter = CashHistoryAdapter.this;

        /**
         * Looks up every child view once per holder, so later binds do not search the view tree
         * again.
         */
        public ItemViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.i_name);
            number = view.findViewById(R.id.i_number);
            date = view.findViewById(R.id.i_date);
            calculation = view.findViewById(R.id.i_calculateView);
            totalAmount = view.findViewById(R.id.i_total_amount);
            totalNote = view.findViewById(R.id.i_total_note);
            expandLayout = view.findViewById(R.id.expandLayout);
            expandLayout2 = view.findViewById(R.id.expandLayout2);
            editButton = view.findViewById(R.id.i_edit_btn);
            shareButton = view.findViewById(R.id.i_share_btn);
            deleteButton = view.findViewById(R.id.i_delete_btn);
            copyButton = view.findViewById(R.id.i_copy_btn);
        }

    }
}
