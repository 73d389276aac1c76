/*
 * Builds a plain-text summary of what the calculator fragment shows and hands it to the system
 * share chooser. Layout visibility decides which summary is built: the plain calculator view
 * yields the expression and result, and any other state yields the tax breakdown. A snackbar is
 * shown before the chooser opens.
 */
package app.calculator;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.data.AppUtils;

public final class ShareClickListener implements View.OnClickListener {

    public final CalculatorFragment fragment;

    public ShareClickListener(CalculatorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        CalculatorFragment fragment = this.fragment;
        StringBuilder builder = new StringBuilder();
        // Only relativeLayout visible with linearLayout gone counts as the calculator view; every
        // other mix of states takes the tax branch.
        if (fragment.relativeLayout.getVisibility() == View.VISIBLE && fragment.linearLayout.getVisibility() == View.GONE) {
            // Every "=" is removed, not only a trailing one. With "12+3=" and result "15", the
            // text becomes "12+3", a row of equals signs, then "15".
            String expression = fragment.binding.cSolutionTv.getText().toString().trim().replace("=", "");
            String result = fragment.binding.cResultTv.getText().toString().trim();
            builder.append(expression);
            builder.append("\n==================");
            builder.append("\n");
            builder.append(result);
        } else {
            String price = fragment.binding.gstCalculate.getText().toString().trim().replace("=", "");
            String tax = fragment.binding.gst.getText().toString().trim();
            String percentage = fragment.binding.totalGst.getText().toString().trim();
            String calculate = fragment.binding.gstFinal.getText().toString().trim();
            String provide = fragment.binding.cGst.getText().toString().trim();
            builder.append(price);
            builder.append("\n");
            builder.append(tax);
            builder.append("(");
            builder.append(percentage);
            builder.append(")");
            builder.append("\n==================");
            builder.append("\n");
            builder.append(calculate);
            builder.append("\n");
            builder.append("\n");
            builder.append(provide);
            builder.append("\n");
        }
        // One more newline ends both summaries.
        String bundle = builder.append("\n").toString();

        AppUtils.showSnackbar(
                fragment.requireActivity(),
                view,
                "Share!",
                true
        );

        // ACTION_SEND with EXTRA_TEXT lets any app that accepts text receive the summary.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, bundle);
        Uri uri = Uri.parse("");
        intent.setDataAndType(uri, "text/plain");
        fragment.startActivity(Intent.createChooser(intent, "Cash Calculator"));
    }
}
