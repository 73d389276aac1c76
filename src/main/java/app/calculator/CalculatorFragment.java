/*
 * Runs a keypad calculator screen with a panel that adds GST to a result or extracts GST from it.
 * onCreateView inflates the layout, checks that each required view exists and builds a
 * CalculatorBinding. onViewCreated caches the views the handlers use, stores default GST rates
 * when none are saved, and routes the keypad and GST buttons to onClick; onResume then labels the
 * GST buttons from the stored rates. onClick edits the expression text by button label,
 * re-evaluates it with the evalString parser and shows the result, and for GST buttons hands the
 * previous result to showGstResult, which evaluates GST expressions with the same parser. The
 * isGST flag and the visibility of the two layouts carry a GST result into the next key press.
 */
package app.calculator;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import binding.CalculatorBinding;
import com.belnotix.counter.calculator.denomination.R;
import app.data.AppUtils;
import app.data.CashPreferences;
import app.data.CashValues;
import app.views.ViewFinder;

/**
 * Acts as its own click listener, so one onClick handles all thirty buttons bound in
 * onViewCreated; GST buttons are told apart there by view ID, every other key by its label text.
 */
public class CalculatorFragment extends Fragment implements View.OnClickListener {
    /**
     * Shown as "0" whenever the result is cleared, and INITIAL_VALUE + 1, that is 1, is the
     * shortest expression that the C key trims instead of clearing.
     */
    public static final int INITIAL_VALUE = 0;
    /**
     * mainTextView is the running result line (c_result_tv), written as "= " plus the formatted
     * value; gstView is the GST amount line (R.id.gst), not binding.gstView; textView1 holds the
     * GST total (gst_final) and textView2 the rate label (total_gst).
     */
    public TextView mainTextView, gstView, textView1, textView2;
    /**
     * Holds the expression being typed; its text is the calculator's only record of the input and
     * is read back on every click.
     */
    public EditText editText;
    /**
     * relativeLayout (calculate_layout) and linearLayout (gst_layout) are switched opposite each
     * other: showGstResult shows the GST panel and hides this area, while AC, = and any click made
     * while the panel shows switch back.
     */
    public RelativeLayout relativeLayout;
    public LinearLayout linearLayout;
    /**
     * Raised by showGstResult when it opens the GST panel; while raised, the next key other than C
     * copies the GST total into the expression and result, and =, AC or that key lower it again.
     */
    public boolean isGST = false;

    /**
     * Built in onCreateView and read by onResume, onViewCreated and showGstResult, so it stays
     * null until onCreateView has returned.
     */
    public CalculatorBinding binding;

    /**
     * Uses the trimmed typed text, or the hint when the field is empty, and returns it as a float
     * string, so "12" gives "12.0"; text that Float.parseFloat cannot read throws
     * NumberFormatException.
     */
    public static String readEditValue(EditText editText) {
        String text = editText.getText().toString().trim();
        String hintValue = editText.getHint().toString().trim();
        return Float.toString((text.length() > 0) ? Float.parseFloat(text) : Float.parseFloat(hintValue));
    }

    /**
     * Resolves each required view in turn and builds the binding only when every lookup succeeds;
     * otherwise it throws and names the first view that was not found.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_calculator, container, false);
        // ib is set to each ID just before that ID is looked up, so when a lookup returns null the
        // exception below names exactly that view; a layout lacking btn_dot, for example, stops at
        // that level with ib equal to R.id.btn_dot.
        int ib = R.id.btn_0;
        // Each nested lookup runs only when all earlier ones found their view, and only the
        // innermost level reaches the binding constructor and the return.
        TextView btn_0 = ViewFinder.findChildViewById(view, R.id.btn_0);
        if (btn_0 != null) {
            ib = R.id.btn_00;
            TextView btn_00 = ViewFinder.findChildViewById(view, R.id.btn_00);
            if (btn_00 != null) {
                ib = R.id.btn_1;
                TextView btn_1 = ViewFinder.findChildViewById(view, R.id.btn_1);
                if (btn_1 != null) {
                    ib = R.id.btn_2;
                    TextView btn_2 = ViewFinder.findChildViewById(view, R.id.btn_2);
                    if (btn_2 != null) {
                        ib = R.id.btn_3;
                        TextView btn_3 = ViewFinder.findChildViewById(view, R.id.btn_3);
                        if (btn_3 != null) {
                            ib = R.id.btn_4;
                            TextView btn_4 = ViewFinder.findChildViewById(view, R.id.btn_4);
                            if (btn_4 != null) {
                                ib = R.id.btn_5;
                                TextView btn_5 = ViewFinder.findChildViewById(view, R.id.btn_5);
                                if (btn_5 != null) {
                                    ib = R.id.btn_6;
                                    TextView btn_6 = ViewFinder.findChildViewById(view, R.id.btn_6);
                                    if (btn_6 != null) {
                                        ib = R.id.btn_7;
                                        TextView btn_7 = ViewFinder.findChildViewById(view, R.id.btn_7);
                                        if (btn_7 != null) {
                                            ib = R.id.btn_8;
                                            TextView btn_8 = ViewFinder.findChildViewById(view, R.id.btn_8);
                                            if (btn_8 != null) {
                                                ib = R.id.btn_9;
                                                TextView btn_9 = ViewFinder.findChildViewById(view, R.id.btn_9);
                                                if (btn_9 != null) {
                                                    ib = R.id.btn_ac;
                                                    TextView btn_ac = ViewFinder.findChildViewById(view, R.id.btn_ac);
                                                    if (btn_ac != null) {
                                                        ib = R.id.btn_c;
                                                        TextView btn_c = ViewFinder.findChildViewById(view, R.id.btn_c);
                                                        if (btn_c != null) {
                                                            ib = R.id.btn_divide;
                                                            TextView btn_divide = ViewFinder.findChildViewById(view, R.id.btn_divide);
                                                            if (btn_divide != null) {
                                                                ib = R.id.btn_dot;
                                                                TextView btn_dot = ViewFinder.findChildViewById(view, R.id.btn_dot);
                                                                if (btn_dot != null) {
                                                                    ib = R.id.btn_equal;
                                                                    TextView btn_equal = ViewFinder.findChildViewById(view, R.id.btn_equal);
                                                                    if (btn_equal != null) {
                                                                        ib = R.id.btn_minus;
                                                                        TextView btn_minus = ViewFinder.findChildViewById(view,
                                                                                R.id.btn_minus);
                                                                        if (btn_minus != null) {
                                                                            ib = R.id.btn_module;
                                                                            TextView btn_module = ViewFinder.findChildViewById(view, R.id.btn_module);
                                                                            if (btn_module != null) {
                                                                                ib = R.id.btn_multiplication;
                                                                                TextView btn_multiplication = ViewFinder.findChildViewById(view, R.id.btn_multiplication);
                                                                                if (btn_multiplication != null) {
                                                                                    ib = R.id.btn_plus;
                                                                                    TextView btn_plus = ViewFinder.findChildViewById(view, R.id.btn_plus);
                                                                                    if (btn_plus != null) {
                                                                                        ib = R.id.buttons;
                                                                                        LinearLayout buttons = ViewFinder.findChildViewById(view, R.id.buttons);
                                                                                        if (buttons != null) {
                                                                                            ib = R.id.c_gst;
                                                                                            TextView c_gst = ViewFinder.findChildViewById(view, R.id.c_gst);
                                                                                            if (c_gst != null) {
                                                                                                ib = R.id.c_result_tv;
                                                                                                TextView c_result_tv = ViewFinder.findChildViewById(view, R.id.c_result_tv);
                                                                                                if (c_result_tv != null) {
                                                                                                    ib = R.id.c_share;
                                                                                                    ImageButton c_share = ViewFinder.findChildViewById(view, R.id.c_share);
                                                                                                    if (c_share != null) {
                                                                                                        ib = R.id.c_solution_tv;
                                                                                                        EditText c_solution_tv = ViewFinder.findChildViewById(view,
                                                                                                                R.id.c_solution_tv);
                                                                                                        if (c_solution_tv != null) {
                                                                                                            ib = R.id.calculate_layout;
                                                                                                            RelativeLayout calculate_layout = ViewFinder.findChildViewById(view, R.id.calculate_layout);
                                                                                                            if (calculate_layout != null) {
                                                                                                                ib = R.id.gst;
                                                                                                                TextView gst = ViewFinder.findChildViewById(view, R.id.gst);
                                                                                                                if (gst != null) {
                                                                                                                    ib = R.id.gst12;
                                                                                                                    TextView gst12 = ViewFinder.findChildViewById(view, R.id.gst12);
                                                                                                                    if (gst12 != null) {
                                                                                                                        ib = R.id.gst12m;
                                                                                                                        TextView gst12m = ViewFinder.findChildViewById(view, R.id.gst12m);
                                                                                                                        if (gst12m != null) {
                                                                                                                            ib = R.id.gst18;
                                                                                                                            TextView gst18 = ViewFinder.findChildViewById(view, R.id.gst18);
                                                                                                                            if (gst18 != null) {
                                                                                                                                ib = R.id.gst18m;
                                                                                                                                TextView gst18m = ViewFinder.findChildViewById(view, R.id.gst18m);
                                                                                                                                if (gst18m != null) {
                                                                                                                                    ib = R.id.gst28;
                                                                                                                                    TextView gst28 = ViewFinder.findChildViewById(view, R.id.gst28);
                                                                                                                                    if (gst28 != null) {
                                                                                                                                        ib = R.id.gst28m;
                                                                                                                                        TextView gst28m = ViewFinder.findChildViewById(view, R.id.gst28m);
                                                                                                                                        if (gst28m != null) {
                                                                                                                                            ib = R.id.gst3;
                                                                                                                                            TextView gst3 = ViewFinder.findChildViewById(view, R.id.gst3);
                                                                                                                                            if (gst3 != null) {
                                                                                                                                                ib = R.id.gst3m;
                                                                                                                                                TextView gst3m = ViewFinder.findChildViewById(view, R.id.gst3m);
                                                                                                                                                if (gst3m != null) {
                                                                                                                                                    ib = R.id.gst5;
                                                                                                                                                    TextView gst5 = ViewFinder.findChildViewById(view, R.id.gst5);
                                                                                                                                                    if (gst5 != null) {
                                                                                                                                                        ib = R.id.gst5m;
                                                                                                                                                        TextView gst5m = ViewFinder.findChildViewById(view, R.id.gst5m);
                                                                                                                                                        if (gst5m != null) {
                                                                                                                                                            ib = R.id.gst_calculate;
                                                                                                                                                            TextView gst_calculate = ViewFinder.findChildViewById(view, R.id.gst_calculate);
                                                                                                                                                            if (gst_calculate != null) {
                                                                                                                                                                ib = R.id.gst_edit;
                                                                                                                                                                ImageButton gst_edit = ViewFinder.findChildViewById(view, R.id.gst_edit);
                                                                                                                                                                if (gst_edit != null) {
                                                                                                                                                                    ib = R.id.gst_final;
                                                                                                                                                                    TextView gst_final = ViewFinder.findChildViewById(view, R.id.gst_final);
                                                                                                                                                                    if (gst_final != null) {
                                                                                                                                                                        ib = R.id.gst_layout;
                                                                                                                                                                        LinearLayout gst_layout = ViewFinder.findChildViewById(view, R.id.gst_layout);
                                                                                                                                                                        if (gst_layout != null) {
                                                                                                                                                                            ib = R.id.gstView;
                                                                                                                                                                            // This is a plain View bound to R.id.gstView,
                                                                                                                                                                            // distinct from the gst TextView that the gstView
                                                                                                                                                                            // field refers to.
                                                                                                                                                                            View gstView = ViewFinder.findChildViewById(view, R.id.gstView);
                                                                                                                                                                            if (gstView != null) {
                                                                                                                                                                                ib = R.id.total_gst;
                                                                                                                                                                                TextView total_gst = ViewFinder.findChildViewById(view, R.id.total_gst);
                                                                                                                                                                                if (total_gst != null) {
                                                                                                                                                                                    // The inflated root is cast to RelativeLayout, so
                                                                                                                                                                                    // the layout's top element has to be one; any other
                                                                                                                                                                                    // root type throws ClassCastException here.
                                                                                                                                                                                    RelativeLayout rl = (RelativeLayout) view;
                                                                                                                                                                                    // Arguments are positional, so this list has to keep
                                                                                                                                                                                    // the order of the constructor's parameters; moving
                                                                                                                                                                                    // a view here would hand it to a different binding
                                                                                                                                                                                    // field.
                                                                                                                                                                                    binding = new CalculatorBinding(rl,
                                                                                                                                                                                            btn_0,
                                                                                                                                                                                            btn_00,
                                                                                                                                                                                            btn_1,
                                                                                                                                                                                            btn_2,
                                                                                                                                                                                            btn_3,
                                                                                                                                                                                            btn_4,
                                                                                                                                                                                            btn_5,
                                                                                                                                                                                            btn_6,
                                                                                                                                                                                            btn_7,
                                                                                                                                                                                            btn_8,
                                                                                                                                                                                            btn_9,
                                                                                                                                                                                            btn_ac,
                                                                                                                                                                                            btn_c,
                                                                                                                                                                                            btn_divide,
                                                                                                                                                                                            btn_dot,
                                                                                                                                                                                            btn_equal,
                                                                                                                                                                                            btn_minus,
                                                                                                                                                                                            btn_module,
                                                                                                                                                                                            btn_multiplication,
                                                                                                                                                                                            btn_plus,
                                                                                                                                                                                            buttons,
                                                                                                                                                                                            c_gst,
                                                                                                                                                                                            c_result_tv,
                                                                                                                                                                                            c_share,
                                                                                                                                                                                            c_solution_tv,
                                                                                                                                                                                            calculate_layout,
                                                                                                                                                                                            gst,
                                                                                                                                                                                            gst12,
                                                                                                                                                                                            gst12m,
                                                                                                                                                                                            gst18,
                                                                                                                                                                                            gst18m,
                                                                                                                                                                                            gst28,
                                                                                                                                                                                            gst28m,
                                                                                                                                                                                            gst3,
                                                                                                                                                                                            gst3m,
                                                                                                                                                                                            gst5,
                                                                                                                                                                                            gst5m,
                                                                                                                                                                                            gst_calculate,
                                                                                                                                                                                            gst_edit,
                                                                                                                                                                                            gst_final,
                                                                                                                                                                                            gst_layout,
                                                                                                                                                                                            gstView,
                                                                                                                                                                                            total_gst);
                                                                                                                                                                                    // The same root the binding holds is returned, so
                                                                                                                                                                                    // the view that onViewCreated receives is this
                                                                                                                                                                                    // RelativeLayout.
                                                                                                                                                                                    return rl;
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the ID held in ib
        // into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ib)));
    }

    /**
     * Relabels the ten GST buttons from the stored rates each time the fragment resumes, so newly
     * stored rates appear without rebuilding the view.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onResume() {
        // Runs after onViewCreated, which has already stored the default rates when none were
        // saved, so on a first run these labels come from those defaults.
        super.onResume();
        // When nothing is stored the labels stay as the layout defines them.
        CashValues cashValues = CashPreferences.getBackUpGst(requireActivity());
        if (cashValues != null) {
            // The first button of each row gets a "GST" prefix, so a stored rate of "3" gives
            // "GST+3%" here and "GST-3%" below, while the others show only the signed rate, such
            // as "+18%".
            binding.gst3.setText("GST" + formatGstPercent(true, cashValues.gst3));
            binding.gst5.setText(formatGstPercent(true, cashValues.gst5));
            binding.gst12.setText(formatGstPercent(true, cashValues.gst12));
            binding.gst18.setText(formatGstPercent(true, cashValues.gst18));
            binding.gst28.setText(formatGstPercent(true, cashValues.gst28));

            // The m buttons carry the same rates with a minus sign, matching the isPlus false
            // branch that onClick selects for their IDs.
            binding.gst3m.setText("GST" + formatGstPercent(false, cashValues.gst3));
            binding.gst5m.setText(formatGstPercent(false, cashValues.gst5));
            binding.gst12m.setText(formatGstPercent(false, cashValues.gst12));
            binding.gst18m.setText(formatGstPercent(false, cashValues.gst18));
            binding.gst28m.setText(formatGstPercent(false, cashValues.gst28));
        }
    }

    /**
     * Evaluates an arithmetic string by recursive descent with the usual precedence: * and / bind
     * tighter than + and -, and operators of equal rank apply left to right. Text copied from the
     * result or expression lines can be passed in as it is, because the substitutions below turn
     * it into plain ASCII arithmetic.
     */
    public final double evalString(String exp) {

        // Maps the keypad symbols to ASCII operators, drops commas and the "=" that the result
        // line carries, and turns each % into a division by 100; "= 1,200×5%" becomes "
        // 1200*5/100", which evaluates to 60.
        final String str = exp.replace("×", "*")
                .replace("÷", "/")
                .replace(",", "")
                .replace("=", "")
                .replace("%", "/100");

        // The anonymous object keeps the cursor in its own fields, so each call parses with a
        // fresh position and no state is shared between calls.
        return new Object() {
            // pos starts one before the string so the first nextChar lands on index 0; ch is the
            // character at pos, or -1 once pos passes the end.
            int pos = -1, ch;

            void nextChar() {
                // -1 marks the end of input, and since it equals no character, no accept call or
                // digit test can match it.
                ch = (++pos < str.length()) ? str.charAt(pos) : -1;
            }

            // Consumes the expected character and reports success; on a mismatch only leading
            // spaces are consumed and false is returned.
            boolean accept(int charToEat) {
                while (ch == ' ') nextChar();
                if (ch == charToEat) {
                    nextChar();
                    return true;
                }
                return false;
            }

            double parse() {
                // Loads the first character before descending, because every parse method expects
                // ch to hold the next unread character on entry.
                nextChar();
                double x = parseExpression();
                // Any unread character after a complete expression is rejected rather than
                // ignored; in "2)" the number 2 parses, pos is 1 of 2, and this throws.
                if (pos < str.length())
                    throw new RuntimeException("Unexpected1: " + (char) ch);
                return x;
            }

            // expression := term { (+|-) term }. Looping instead of recursing keeps subtraction
            // left-associative, so "10-4-3" gives 3, not 9.
            double parseExpression() {
                double x = parseTerm();
                for (; ; ) {
                    if (accept('+')) x += parseTerm(); // addition
                    else if (accept('-')) x -= parseTerm(); // subtraction
                    else return x;
                }
            }

            // term := factor { (*|/) factor }. Division by zero does not throw here; double
            // arithmetic gives Infinity, or NaN for 0/0.
            double parseTerm() {
                double x = parseFactor();
                for (; ; ) {
                    if (accept('*')) x *= parseFactor(); // multiplication
                    else if (accept('/')) x /= parseFactor(); // division
                    else return x;
                }
            }

            // factor := sign factor | bracketed expression | number. Signs recurse and bind
            // tighter than *, so "--2" gives 2 and "-2*3" is (-2)*3, which is -6.
            double parseFactor() {
                if (accept('+')) return parseFactor(); // unary plus
                if (accept('-')) return -parseFactor(); // unary minus

                double x;
                // Taken after the sign checks, whose accept calls already skipped any spaces, so
                // for a number the substring starts at its first digit or dot.
                int startPos = this.pos;
                if (accept('(')) { // parentheses
                    x = parseExpression();
                    accept(')');
                } else if ((ch >= '0' && ch <= '9') || ch == '.') { // numbers
                    while ((ch >= '0' && ch <= '9') || ch == '.') nextChar();
                    // The substring runs from startPos up to the first non-numeric character; in
                    // "12.5+1" it is "12.5".
                    x = Double.parseDouble(str.substring(startPos, this.pos));
                } else {
                    // Also reached for an empty string, since ch is then -1; that is how an empty
                    // expression ends up in onClick's catch block.
                    throw new RuntimeException("Unexpected2: " + (char) ch);
                }
                return x;
            }
        }.parse();
    }

    /**
     * Builds a button label such as "+18%" or "-18%"; onResume passes each of the five stored
     * rates through this second parameter in turn.
     */
    public final String formatGstPercent(boolean isPositive, String gst5) {
        String sign = isPositive ? "+" : "-";
        return sign + gst5 + "%";
    }

    /**
     * Runs after onCreateView has set binding, so binding's views can be given listeners here.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // These fields are the views that onClick and showGstResult read and change on every
        // press.
        mainTextView = view.findViewById(R.id.c_result_tv);
        editText = view.findViewById(R.id.c_solution_tv);
        relativeLayout = view.findViewById(R.id.calculate_layout);
        linearLayout = view.findViewById(R.id.gst_layout);
        gstView = view.findViewById(R.id.gst);
        textView1 = view.findViewById(R.id.gst_final);
        textView2 = view.findViewById(R.id.total_gst);

        // A stored set that is missing, or whose gst3 is null or empty, is replaced whole with the
        // rates 3, 5, 12, 18 and 28 and saved at once, so onResume and onClick read a complete set
        // back from preferences.
        CashValues cashValues = CashPreferences.getBackUpGst(requireActivity());
        if (cashValues == null || cashValues.gst3 == null || cashValues.gst3.isEmpty()) {
            cashValues = new CashValues("3", "5", "12", "18", "28");
            CashPreferences.saveBackUpGst(requireActivity(), cashValues);
        }
        // The edit and share buttons get their own listeners and never pass through onClick.
        binding.gstEdit.setOnClickListener(new GstRatesClickListener(this, 0));
        binding.cShare.setOnClickListener(new ShareClickListener(this));

        // Thirty buttons go through bindClickListener: the twenty keypad keys, then the five
        // plus-rate and five minus-rate GST buttons, all handled by this fragment's onClick.
        bindClickListener(view, R.id.btn_c);
        bindClickListener(view, R.id.btn_divide);
        bindClickListener(view, R.id.btn_multiplication);
        bindClickListener(view, R.id.btn_plus);
        bindClickListener(view, R.id.btn_minus);
        bindClickListener(view, R.id.btn_equal);
        bindClickListener(view, R.id.btn_module);
        bindClickListener(view, R.id.btn_0);
        bindClickListener(view, R.id.btn_00);
        bindClickListener(view, R.id.btn_1);
        bindClickListener(view, R.id.btn_2);
        bindClickListener(view, R.id.btn_3);
        bindClickListener(view, R.id.btn_4);
        bindClickListener(view, R.id.btn_5);
        bindClickListener(view, R.id.btn_6);
        bindClickListener(view, R.id.btn_7);
        bindClickListener(view, R.id.btn_8);
        bindClickListener(view, R.id.btn_9);
        bindClickListener(view, R.id.btn_ac);
        bindClickListener(view, R.id.btn_dot);

        bindClickListener(view, R.id.gst3);
        bindClickListener(view, R.id.gst5);
        bindClickListener(view, R.id.gst12);
        bindClickListener(view, R.id.gst18);
        bindClickListener(view, R.id.gst28);

        bindClickListener(view, R.id.gst3m);
        bindClickListener(view, R.id.gst5m);
        bindClickListener(view, R.id.gst12m);
        bindClickListener(view, R.id.gst18m);
        bindClickListener(view, R.id.gst28m);
    }

    /**
     * Handles a key in fixed stages: leave the GST panel if it shows, edit the expression by key
     * label, handle AC and = with early returns, write back and re-evaluate the expression, then
     * for a GST button compute GST on the result shown before the press. The suppression covers
     * switching on resource IDs below.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {

        // Every view bound to this listener through bindClickListener is a TextView, so the cast
        // holds and its label text can drive the logic.
        TextView textView = (TextView) v;
        // When a GST result is showing, any key first loads its total, text such as "= 1,180",
        // into the expression and brings the keypad area back, so the key continues from that
        // total; evalString later strips the "=" and commas.
        if (linearLayout.getVisibility() == View.VISIBLE) {
            String finalValue = textView1.getText().toString().trim();
            editText.setText(finalValue);
            linearLayout.setVisibility(View.GONE);
            relativeLayout.setVisibility(View.VISIBLE);
        }
        mainTextView.setVisibility(View.VISIBLE);
        // Keys are recognised by label text (C, AC, = and the digits) while GST buttons are
        // recognised by ID further down, so changing a label in the layout changes what that key
        // does.
        String data = textView.getText().toString();
        int id = textView.getId();
        // Read after the GST total may have been copied in above, so that total is what this key
        // edits.
        String dataToCalculate = editText.getText().toString();
        // Stops the system keyboard from showing when the field takes focus, so input comes only
        // from these buttons.
        editText.setShowSoftInputOnFocus(false);
        // Posted to run after this click has finished, once the setText calls below have replaced
        // the text.
        editText.post(new CursorToEndRunnable(this));
        // lastDot means the key is simply appended; canAddOperation means the expression ends in
        // an operator or dot, so the key is merged with that last character instead.
        boolean lastDot = true;
        boolean canAddOperation = false;

        // an expression ending in an operator or dot gets its last character replaced
        if (dataToCalculate.endsWith("×") || dataToCalculate.endsWith("÷") || dataToCalculate.endsWith("+") || dataToCalculate.endsWith("-") || dataToCalculate.endsWith("%") || dataToCalculate.endsWith(".")) {
            canAddOperation = true;
            lastDot = false;
        }

        if (data.equals("C")) {
            // An expression of one character or more loses its last character, so "12+" becomes
            // "12"; an empty one resets both lines to the cleared state.
            if (dataToCalculate.length() >= INITIAL_VALUE + 1) {
                dataToCalculate = dataToCalculate.substring(0, dataToCalculate.length() - 1);
            } else {
                editText.setText("");
                mainTextView.setText("" + INITIAL_VALUE);
            }
        } else {

            // On the first non-C key after a GST result, the total also goes into the result line
            // and the flag is cleared, keeping the result in step with the loaded expression.
            if (isGST) {
                String finalValue = textView1.getText().toString().trim();
                editText.setText(finalValue);
                mainTextView.setText(finalValue);
                isGST = false;
            }
            // The plain case, where "12" and "+" give "12+". "=" and "AC" are appended here or
            // merged below as well, but both return before the text is written back, so the change
            // is discarded.
            if (lastDot) {
                dataToCalculate += data;
            }

            // After an operator or dot, a single digit extends the expression while any other key
            // replaces the last character: "12+" with a key labelled "×" gives "12×", and "12+"
            // with "3" gives "12+3".
            if (canAddOperation) {
                if (data.equals("1") ||
                        data.equals("2") ||
                        data.equals("3") ||
                        data.equals("4") ||
                        data.equals("5") ||
                        data.equals("6") ||
                        data.equals("7") ||
                        data.equals("8") ||
                        data.equals("9") ||
                        data.equals("0")) {

                    dataToCalculate += data;
                } else {

                    dataToCalculate = dataToCalculate.substring(0, dataToCalculate.length() - 1) + data;
                }
            }
        }

        // AC returns the screen to its starting state whatever the expression held and ends the
        // click before any evaluation.
        if (data.equals("AC")) {
            if (linearLayout.getVisibility() == View.VISIBLE) {
                linearLayout.setVisibility(View.GONE);
            }
            relativeLayout.setVisibility(View.VISIBLE);
            editText.setText("");
            mainTextView.setText("" + INITIAL_VALUE);
            isGST = false;
            return;
        }

        // = closes the panel and moves the result line's text into the expression, so "= 1,234"
        // becomes the new expression that later keys extend, with evalString dropping the "=" and
        // commas when it is read.
        if (data.equals("=")) {
            if (linearLayout.getVisibility() == View.VISIBLE) {
                linearLayout.setVisibility(View.GONE);
            }
            if (isGST) {
                String finalValue = textView1.getText().toString().trim();
                editText.setText(finalValue);
                mainTextView.setText(finalValue);
                isGST = false;

            } else {
                editText.setText(mainTextView.getText().toString());
            }
            // INVISIBLE rather than GONE keeps the result line's space so the layout does not
            // shift; the next key press shows it again.
            mainTextView.setVisibility(View.INVISIBLE);
            return;
        }

        // For a GST button the expression gains the button's label here, but showGstResult then
        // hides this area and the next key replaces the expression with the GST total.
        editText.setText(dataToCalculate);

        // Read before the result line is rewritten below, so a GST button works on the result
        // shown before it was pressed, not on the expression with its label appended.
        String finalResult = mainTextView.getText().toString();

        try {
            // When evaluation throws, as for "12+" right after "+", the line below is skipped and
            // the previous result stays on screen.
            String resultToDisplay = AppUtils.formatIndianDouble(evalString(dataToCalculate));

            mainTextView.setText("= " + resultToDisplay);
        } catch (Exception e) {
            // After a delete that result would be the deleted expression's, so the result without
            // the last character shows instead, or INITIAL_VALUE when that does not parse either.
            if (data.equals("C")) {
                // For example "12+3" then C leaves "12+", which fails, so "12" is tried and "= 12"
                // shows; when the expression is empty, substring itself throws and the line falls
                // back to INITIAL_VALUE.
                try {
                    mainTextView.setText("= " + AppUtils.formatIndianDouble(evalString(dataToCalculate.substring(0, dataToCalculate.length() - 1))));
                } catch (Exception e2) {
                    mainTextView.setText("" + INITIAL_VALUE);
                }
            }
        }

        // Re-read on every click, so rates stored since the last click apply at once; only the ten
        // GST IDs below use it, and any other key matches no case.
        CashValues g = CashPreferences.getBackUpGst(requireActivity());
        String gst = "";
        switch (id) {

            // Plus-rate buttons add the rate on top of the previous result.
            case R.id.gst3:
                gst = g.gst3;
                showGstResult(finalResult, gst, true);
                break;
            case R.id.gst5:
                gst = g.gst5;
                showGstResult(finalResult, gst, true);
                break;
            case R.id.gst12:
                gst = g.gst12;
                showGstResult(finalResult, gst, true);
                break;
            case R.id.gst18:
                gst = g.gst18;
                showGstResult(finalResult, gst, true);
                break;
            case R.id.gst28:
                gst = g.gst28;
                showGstResult(finalResult, gst, true);
                break;

            // Minus-rate buttons treat the previous result as an amount that already includes GST
            // and split the rate back out of it.
            case R.id.gst3m:
                gst = g.gst3;
                showGstResult(finalResult, gst, false);
                break;
            case R.id.gst5m:
                gst = g.gst5;
                showGstResult(finalResult, gst, false);
                break;
            case R.id.gst12m:
                gst = g.gst12;
                showGstResult(finalResult, gst, false);
                break;
            case R.id.gst18m:
                gst = g.gst18;
                showGstResult(finalResult, gst, false);
                break;
            case R.id.gst28m:
                gst = g.gst28;
                showGstResult(finalResult, gst, false);
                break;
        }
    }

    /**
     * Registers this fragment as the click listener of one view; an ID absent from the layout
     * makes findViewById return null and the call below throw.
     */
    public void bindClickListener(View view, int resourceId) {
        TextView clickableTextView = view.findViewById(resourceId);
        clickableTextView.setOnClickListener(this);
    }

    /**
     * Shows GST for a result text that may still carry "= " and commas, which evalString strips.
     * It builds two expression strings, s1 for the total and s2 for the GST amount, evaluates both
     * and fills the GST panel.
     */
    @SuppressLint("SetTextI18n")
    public final void showGstResult(String result, String gst, boolean isPlus) {

        // Swaps the keypad area for the GST panel; isGST is raised when this call is the one that
        // makes the panel visible.
        if (relativeLayout.getVisibility() == View.VISIBLE) {
            relativeLayout.setVisibility(View.GONE);
        }
        if (linearLayout.getVisibility() == View.GONE) {
            linearLayout.setVisibility(View.VISIBLE);
            isGST = true;
        }
        StringBuilder builder1 = new StringBuilder();
        String s1;
        String s2;
        // Adding: s1 is R+(R*(g/100)) and s2 is R*g/100; with R 1000 and g 18, s1 gives 1180 and
        // s2 gives 180.
        if (isPlus) {
            builder1.append(result);
            builder1.append("+(");
            builder1.append(result);
            builder1.append("*(");
            builder1.append(gst);
            builder1.append("/100))");
            s1 = builder1.toString();
            s2 = result + "*" + gst + "/100";
        } else {
            builder1.append(result);
            builder1.append("-(");
            builder1.append(result);
            builder1.append("-(");

            builder1.append(result);
            builder1.append("*(100/(");
            builder1.append(100);
            builder1.append('+');
            builder1.append(gst);
            builder1.append(")");

            builder1.append(")))");
            s1 = builder1.toString();

            StringBuilder builder2 = new StringBuilder();
            builder2.append(result);
            builder2.append("-(");
            builder2.append(result);
            builder2.append("*(100/(");
            builder2.append(100);
            builder2.append('+');
            builder2.append(gst);
            builder2.append(")))");
            s2 = builder2.toString();
        }
        // Any parse failure, such as a null rate that appends as the text "null", skips to the
        // snackbar below; the panel has already been made visible by then.
        try {
            double r1 = evalString(s1);
            double r2 = evalString(s2);
            // The amount is shown as the raw double, such as "+180.0", while the total below goes
            // through formatIndianDouble.
            gstView.setText((isPlus ? "+" : "-") + r2);
            gstView.setTextColor(isPlus ? ContextCompat.getColor(requireActivity(), R.color.gst_plus_color) : ContextCompat.getColor(requireActivity(), R.color.gst_minus_color));
            String r = AppUtils.formatIndianDouble(r1);
            // Shows the result text exactly as it was passed in, including any "= " prefix.
            binding.gstCalculate.setText(result);
            textView1.setText("= " + r);
            // Half the GST amount is shown as the share for each of CGST and SGST, so an amount of
            // 180 gives 90.
            binding.cGst.setText("CGST,SGST=" + AppUtils.formatIndianDouble(r2 / 2));
            // For minus-rate buttons the rate gets a leading minus, giving for example "GST=
            // -18%".
            textView2.setText((isPlus ? "GST= " : "GST= -") + gst + "%");
            // Returning here leaves the snackbar for the failure path only.
            return;
        } catch (Exception ignored) {
        }
        // The error message is shown in a snackbar tied to binding.btn0.
        AppUtils.showSnackbar(requireActivity(), binding.btn0, "Error..", false);
    }
}
