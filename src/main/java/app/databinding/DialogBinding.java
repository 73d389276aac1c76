/*
 * Inflates the GST-rates dialog layout and keeps its five rate fields and its save and cancel
 * buttons in fields. Each view is looked up once by id in the private constructor, so callers
 * reach the views through fields instead of repeated lookups. The only way to get an instance is
 * inflate.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.belnotix.counter.calculator.denomination.R;

/**
 * View binding of R.layout.dialog_gst, the GST-rates dialog.
 */
public final class DialogBinding {
    public final View root;
    public final EditText firstEdit;
    public final EditText secondEdit;
    public final EditText thirdEdit;
    public final EditText fourthEdit;
    public final EditText fifthEdit;
    public final TextView saveButton;
    public final TextView cancelButton;

    /**
     * Each lookup gives null if the layout has no view with that id, so a renamed id shows up
     * later as a null field, not here.
     */
    private DialogBinding(View root) {
        this.root = root;
        this.firstEdit = root.findViewById(R.id.first_edit);
        this.secondEdit = root.findViewById(R.id.second_edit);
        this.thirdEdit = root.findViewById(R.id.third_edit);
        this.fourthEdit = root.findViewById(R.id.fourth_edit);
        this.fifthEdit = root.findViewById(R.id.fifth_edit);
        this.saveButton = root.findViewById(R.id.save_button);
        this.cancelButton = root.findViewById(R.id.cancel_button);
    }

    public static DialogBinding inflate(LayoutInflater inflater) {
        return new DialogBinding(inflater.inflate(R.layout.dialog_gst, null, false));
    }
}
