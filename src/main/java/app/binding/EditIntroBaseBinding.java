/*
 * Abstract binding base for the intro-editing screen that exposes the intro EditText, the title
 * LinearLayout and the StatusTextView done button as public final fields. Each is set once from
 * the views a subclass has already mapped.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.solsazo.tygsmusic.ui.custom.StatusTextView;

public abstract class EditIntroBaseBinding extends ViewDataBinding {

    public final EditText introEdit;
    public final LinearLayout titleLayout;
    public final StatusTextView doneButton;

    public EditIntroBaseBinding(Object Object, View view, int index, EditText introEditParam, ImageButton ibBackParam, LinearLayout titleLayoutParam, StatusTextView doneButtonParam, TextView tvTitleParam) {
        super(Object, view, index);
        this.introEdit = introEditParam;
        this.titleLayout = titleLayoutParam;
        this.doneButton = doneButtonParam;
    }

}
