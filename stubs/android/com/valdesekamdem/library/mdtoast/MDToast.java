// Stands in for MD-Toast (com.valdesekamdem.library.mdtoast): a plain Android Toast with the message.
package com.valdesekamdem.library.mdtoast;

import android.content.Context;
import android.widget.Toast;

public class MDToast {
    public static final int LENGTH_SHORT = Toast.LENGTH_SHORT;
    public static final int LENGTH_LONG = Toast.LENGTH_LONG;
    public static final int TYPE_WARNING = 2;
    public static final int TYPE_ERROR = 3;

    private final Toast toast;

    private MDToast(Toast toast) {
        this.toast = toast;
    }

    public static MDToast makeText(Context context, String message, int duration) {
        return new MDToast(Toast.makeText(context, message, duration));
    }

    // The type (0 info, 1 success, 2 warning, 3 error) only picks the real toast's colours.
    public static MDToast makeText(Context context, String message, int duration, int type) {
        return makeText(context, message, duration);
    }

    public void show() {
        toast.show();
    }
}
