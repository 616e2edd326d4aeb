/*
 * Returns an EditText's text as a String with leading and trailing whitespace removed.
 */
package app.ui.util;

import android.widget.EditText;

public final class EditTexts {
    public static final String getTrimmedText(EditText $this$getTrimmedText) {
        String obj = $this$getTrimmedText.getText().toString();
        return kotlin.text.StringsKt.trim((CharSequence) obj).toString();
    }
}
