/*
 * Inflates activity_settings and resolves every switch and text view once, in the private
 * constructor; a binding can only come from inflate. Each field is looked up by an id built from
 * its own name, so renaming a field or an id means changing both. A lookup whose id is missing
 * from the layout leaves its field null, and the failure appears only when that field is first
 * used.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import com.belnotix.counter.calculator.denomination.R;

/**
 * View binding of R.layout.activity_settings: a switch per preference and the labels they colour.
 */
public final class ActivitySettingsBinding {
    public final View root;
    /**
     * One switch per note value, from 2000 down to 1. Each has a matching TextView among the
     * fields below.
     */
    public final SwitchCompat cash2000;
    public final SwitchCompat cash500;
    public final SwitchCompat cash200;
    public final SwitchCompat cash100;
    public final SwitchCompat cash50;
    public final SwitchCompat cash20;
    public final SwitchCompat cash10;
    public final SwitchCompat cash5;
    public final SwitchCompat cash2;
    public final SwitchCompat cash1;
    /**
     * Unlike the note switches, cashCoin has no matching TextView field in this binding.
     */
    public final SwitchCompat cashCoin;
    public final SwitchCompat cashPayer;
    public final SwitchCompat cashSave;
    /**
     * The Label and Text suffixes are used for the same kind of view. Each follows its id, for
     * example cash_2000_label against cash_500_text, so keep the two in step.
     */
    public final TextView cash2000Label;
    public final TextView cash500Text;
    public final TextView cash200Label;
    public final TextView cash100Text;
    public final TextView cash50Text;
    public final TextView cash20Label;
    public final TextView cash10Text;
    public final TextView cash5Text;
    public final TextView cash2Label;
    public final TextView cash1Text;
    public final TextView cashPayerText;
    public final TextView cashSaveText;
    public final TextView gstRates;

    /**
     * Lookups search root and all its descendants, and an id absent from the layout gives null.
     */
    private ActivitySettingsBinding(View root) {
        this.root = root;
        this.cash2000 = root.findViewById(R.id.cash_2000);
        this.cash500 = root.findViewById(R.id.cash_500);
        this.cash200 = root.findViewById(R.id.cash_200);
        this.cash100 = root.findViewById(R.id.cash_100);
        this.cash50 = root.findViewById(R.id.cash_50);
        this.cash20 = root.findViewById(R.id.cash_20);
        this.cash10 = root.findViewById(R.id.cash_10);
        this.cash5 = root.findViewById(R.id.cash_5);
        this.cash2 = root.findViewById(R.id.cash_2);
        this.cash1 = root.findViewById(R.id.cash_1);
        this.cashCoin = root.findViewById(R.id.cash_coin);
        this.cashPayer = root.findViewById(R.id.cash_payer);
        this.cashSave = root.findViewById(R.id.cash_save);
        this.cash2000Label = root.findViewById(R.id.cash_2000_label);
        this.cash500Text = root.findViewById(R.id.cash_500_text);
        this.cash200Label = root.findViewById(R.id.cash_200_label);
        this.cash100Text = root.findViewById(R.id.cash_100_text);
        this.cash50Text = root.findViewById(R.id.cash_50_text);
        this.cash20Label = root.findViewById(R.id.cash_20_label);
        this.cash10Text = root.findViewById(R.id.cash_10_text);
        this.cash5Text = root.findViewById(R.id.cash_5_text);
        this.cash2Label = root.findViewById(R.id.cash_2_label);
        this.cash1Text = root.findViewById(R.id.cash_1_text);
        this.cashPayerText = root.findViewById(R.id.cash_payer_text);
        this.cashSaveText = root.findViewById(R.id.cash_save_text);
        this.gstRates = root.findViewById(R.id.gst_rates);
    }

    /**
     * Inflated with no parent and attachToRoot false; the caller decides where root is attached.
     */
    public static ActivitySettingsBinding inflate(LayoutInflater inflater) {
        return new ActivitySettingsBinding(inflater.inflate(R.layout.activity_settings, null, false));
    }
}
