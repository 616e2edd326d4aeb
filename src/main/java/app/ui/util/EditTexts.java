package app.ui.util;

import android.widget.EditText;

public final class EditTexts {
    /**
     * A null receiver throws before any text is read.
     */
    public static final String getTrimmedText(EditText $this$getTrimmedText) {
        String obj = $this$getTrimmedText.getText().toString();
        return kl.n_2.b0(obj).toString();
    }
}
