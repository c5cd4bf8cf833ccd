/*
 * Keeps a numeric EditText from holding a lone zero: when the whole text becomes "0", it is
 * replaced by "1" and the cursor is placed after it.
 */
package co.meltato.feature.operation.repeat;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

class NonZeroStartDigitWatcher implements TextWatcher {

    private final EditText input;

    public NonZeroStartDigitWatcher(EditText input) {
        this.input = input;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // ignore
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only a single-character "0" matches, so "10" is left alone. The setText call re-enters
        // this callback with "1", which no longer matches, so it does not loop.
        if (s.length() == 1 && s.toString().equals("0")) {
            input.setText("1");
            input.setSelection(1);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // ignore
    }

}
