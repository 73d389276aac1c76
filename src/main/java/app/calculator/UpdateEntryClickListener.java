/*
 * Saves edits to an existing bill by writing the fragment's current values over the entry with
 * itemId. It then clears the form and returns the screen to new-bill mode.
 */
package app.calculator;

import android.view.View;

import app.data.AppUtils;

public final class UpdateEntryClickListener implements View.OnClickListener {
    public final CounterFragment owner;
    public final long itemId;

    public UpdateEntryClickListener(CounterFragment owner, long itemId) {
        this.owner = owner;
        this.itemId = itemId;
    }

    @Override
    public void onClick(View view) {
        // buildBill receives the existing id, so update targets that row, whereas new bills use id
        // 0 with insert.
        owner.billDao.update(owner.buildBill(itemId, false));
        AppUtils.showSnackbar(owner.requireActivity(), view, "Updated!", true);
        owner.clearAll();
        // Save is shown again and Update hidden, so the next click creates a new bill.
        owner.binding.saveBtn.setVisibility(View.VISIBLE);
        owner.binding.updateBtn.setVisibility(View.GONE);
    }
}
