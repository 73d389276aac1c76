/*
 * Moves the fragment's editText cursor past its last character, so text typed next is appended at
 * the end.
 */
package app.calculator;

public final class CursorToEndRunnable implements Runnable {

    public final CalculatorFragment fragment;

    public CursorToEndRunnable(CalculatorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        this.fragment.editText.setSelection(this.fragment.editText.getText().length());
    }
}
