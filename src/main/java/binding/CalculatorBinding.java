/*
 * Holds every view of the calculator page as a public final field, all handed in at once through
 * the constructor, so the fragment and the tests reach keys and displays directly. As the tests
 * show, the keypad feeds the expression field and the live result text. The GST keys hide
 * calculateLayout and show gstLayout, which holds the tax, rate, total and half-tax texts.
 */
package binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * View binding of R.layout.fragment_calculator: one field per view, named after its id.
 */
public final class CalculatorBinding {
    public final RelativeLayout rootView;

    /**
     * Digit keys, including a double-zero key, that append to the expression.
     */
    public final TextView btn0;
    public final TextView btn00;
    public final TextView btn1;
    public final TextView btn2;
    public final TextView btn3;
    public final TextView btn4;
    public final TextView btn5;
    public final TextView btn6;
    public final TextView btn7;
    public final TextView btn8;
    public final TextView btn9;
    /**
     * btnAc clears both the expression and the result, and btnC deletes one character. btnModule
     * is the percent key: 50 followed by it gives 0.5 in the tests.
     */
    public final TextView btnAc;
    public final TextView btnC;
    public final TextView btnDivide;
    public final TextView btnDot;
    public final TextView btnEqual;
    public final TextView btnMinus;
    public final TextView btnModule;
    public final TextView btnMultiplication;
    public final TextView btnPlus;
    public final LinearLayout buttons;
    /**
     * Shows half the tax, once for CGST and once for SGST: 180 of tax on 1,000 shows CGST,SGST=90.
     */
    public final TextView cGst;
    public final TextView cResultTv;
    /**
     * cShare shares the calculation. cSolutionTv is the editable expression, and cResultTv is the
     * live result with its equals prefix.
     */
    public final ImageButton cShare;
    public final EditText cSolutionTv;
    public final RelativeLayout calculateLayout;
    /**
     * The signed tax amount, such as +180.0 for 18% of 1,000.
     */
    public final TextView gst;
    /**
     * Rate keys come in pairs, and the m key of each pair removes tax. Their labels follow the
     * rates saved in the GST dialog, so a field keeps its default-rate name even after its rate
     * changes.
     */
    public final TextView gst12;
    public final TextView gst12m;
    public final TextView gst18;
    public final TextView gst18m;
    public final TextView gst28;
    public final TextView gst28m;
    public final TextView gst3;
    public final TextView gst3m;
    public final TextView gst5;
    public final TextView gst5m;
    public final TextView gstCalculate;
    /**
     * Opens the GST-rates dialog.
     */
    public final ImageButton gstEdit;
    /**
     * gstFinal holds the total after tax, and totalGst the applied rate, such as GST= 18%.
     */
    public final TextView gstFinal;
    public final LinearLayout gstLayout;
    public final View gstView;
    public final TextView totalGst;

    /**
     * Arguments must come in exactly the field order. With this many TextView parameters, a
     * swapped pair still compiles.
     */
    public CalculatorBinding(RelativeLayout rootView, TextView btn0, TextView btn00, TextView btn1, TextView btn2, TextView btn3, TextView btn4, TextView btn5, TextView btn6, TextView btn7, TextView btn8, TextView btn9, TextView btnAc, TextView btnC, TextView btnDivide, TextView btnDot, TextView btnEqual, TextView btnMinus, TextView btnModule, TextView btnMultiplication, TextView btnPlus, LinearLayout buttons, TextView cGst, TextView cResultTv, ImageButton cShare, EditText cSolutionTv, RelativeLayout calculateLayout, TextView gst, TextView gst12, TextView gst12m, TextView gst18, TextView gst18m, TextView gst28, TextView gst28m, TextView gst3, TextView gst3m, TextView gst5, TextView gst5m, TextView gstCalculate, ImageButton gstEdit, TextView gstFinal, LinearLayout gstLayout, View gstView, TextView totalGst) {
        this.rootView = rootView;
        this.btn0 = btn0;
        this.btn00 = btn00;
        this.btn1 = btn1;
        this.btn2 = btn2;
        this.btn3 = btn3;
        this.btn4 = btn4;
        this.btn5 = btn5;
        this.btn6 = btn6;
        this.btn7 = btn7;
        this.btn8 = btn8;
        this.btn9 = btn9;
        this.btnAc = btnAc;
        this.btnC = btnC;
        this.btnDivide = btnDivide;
        this.btnDot = btnDot;
        this.btnEqual = btnEqual;
        this.btnMinus = btnMinus;
        this.btnModule = btnModule;
        this.btnMultiplication = btnMultiplication;
        this.btnPlus = btnPlus;
        this.buttons = buttons;
        this.cGst = cGst;
        this.cResultTv = cResultTv;
        this.cShare = cShare;
        this.cSolutionTv = cSolutionTv;
        this.calculateLayout = calculateLayout;
        this.gst = gst;
        this.gst12 = gst12;
        this.gst12m = gst12m;
        this.gst18 = gst18;
        this.gst18m = gst18m;
        this.gst28 = gst28;
        this.gst28m = gst28m;
        this.gst3 = gst3;
        this.gst3m = gst3m;
        this.gst5 = gst5;
        this.gst5m = gst5m;
        this.gstCalculate = gstCalculate;
        this.gstEdit = gstEdit;
        this.gstFinal = gstFinal;
        this.gstLayout = gstLayout;
        this.gstView = gstView;
        this.totalGst = totalGst;
    }
}
