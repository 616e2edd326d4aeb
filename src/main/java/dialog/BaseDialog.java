/*
 * Abstract dialog base that passes its context and theme resource to Dialog.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;

public abstract class BaseDialog extends Dialog {
  public BaseDialog(Context context, int themeResId) {
    super(context, themeResId);
  }
}
