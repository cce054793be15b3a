// Stands in for input-mask's (com.redmadrobot.inputmask) MaskedTextChangedListener: formats an
// EditText's text by a mask as it changes. Mask: "[...]" groups of `_` (letter or digit) slots; literals outside.
package com.redmadrobot.inputmask;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

import com.redmadrobot.inputmask.helper.AffinityCalculationStrategy;

import java.util.ArrayList;
import java.util.List;

public class MaskedTextChangedListener implements TextWatcher {

    public interface ValueListener {
        void onTextChanged(boolean maskFilled, String extractedValue, String formattedText);
    }

    private static final class Result {
        final StringBuilder text = new StringBuilder(), value = new StringBuilder();
        boolean filled;
        int affinity, caret = -1;
    }

    private final List<String> formats = new ArrayList<>();
    private final ValueListener valueListener;
    private int caret;
    private boolean complete, formatting;

    /**
     * strategy is ignored: formats are always ranked by this stub's own count of matched
     * characters.
     */
    public MaskedTextChangedListener(String primaryFormat, List<String> affineFormats,
                                     AffinityCalculationStrategy strategy, ValueListener valueListener) {
        formats.add(primaryFormat);
        formats.addAll(affineFormats);
        this.valueListener = valueListener;
    }

    public static MaskedTextChangedListener installOn(EditText editText, String primaryFormat,
                                                      List<String> affineFormats,
                                                      AffinityCalculationStrategy strategy,
                                                      ValueListener valueListener) {
        MaskedTextChangedListener listener =
                new MaskedTextChangedListener(primaryFormat, affineFormats, strategy, valueListener);
        editText.addTextChangedListener(listener);
        return listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        caret = start + count;
        // Literals after the last character are added only while typing, so deleting one works.
        complete = count > before;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) return;
        Result best = null;
        for (String format : formats) {
            Result r = apply(format, s.toString(), caret, complete);
            if (best == null || r.affinity > best.affinity) best = r;
        }
        if (!best.text.toString().equals(s.toString())) {
            formatting = true;
            s.replace(0, s.length(), best.text);
            formatting = false;
        }
        Selection.setSelection(s, best.caret);
        // Throws on a null valueListener, which the library accepts.
        valueListener.onTextChanged(best.filled, best.value.toString(), best.text.toString());
    }

    private static Result apply(String format, String in, int caret, boolean complete) {
        Result r = new Result();
        boolean group = false;
        int i = 0, f = 0;
        for (; f < format.length(); f++) {
            char m = format.charAt(f);
            if (m == '[' || m == ']') {
                group = m == '[';
                continue;
            }
            // Any character inside brackets is a letter-or-digit slot, so a mask such as [000]
            // takes letters here too; the library reads 0 and A as required digit and letter and 9
            // and a as optional ones.
            if (group) while (i < in.length() && !Character.isLetterOrDigit(in.charAt(i))) i++;
            if (i == in.length() && (group || !complete)) break;
            if (r.caret < 0 && i >= caret && i < in.length()) r.caret = r.text.length();
            if (group) {
                r.value.append(in.charAt(i));
                r.text.append(in.charAt(i++));
                r.affinity++;
            } else {
                r.text.append(m);
                if (i < in.length() && in.charAt(i) == m) {
                    i++;
                    r.affinity++;
                }
            }
        }
        r.filled = f == format.length();
        if (r.caret < 0) r.caret = r.text.length();
        return r;
    }
}
