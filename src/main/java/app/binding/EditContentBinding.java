/*
 * Binds an edit screen built from an included title layout, an input field and a commit view, with
 * no data variables of its own. mapBindings fills four slots from the include table and the id
 * table, and the private constructor casts them into the base fields and registers the title
 * binding as a child. invalidateAll, hasPendingBindings and executeBindings each handle this
 * binding first and then pass on to the title binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solsazo.tygsmusic.R;
import com.solsazo.tygsmusic.ui.custom.StatusTextView;

public class EditContentBinding extends EditContentBaseBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  static {
    // Four slots in total; the include is declared under slot 0, the root, and fills slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
            new String[] {"include_common_title"},
            new int[] {1},
            new int[] {R.layout.include_common_title});
  }
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.et_content, 2);
    sViewsWithIds.put(R.id.tv_commit, 3);
  }

  public EditContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private EditContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 3, the view with the commit id, is passed in as status.
    super(bindingComponent, root, 1
        , (EditText) bindings[2]
        , (CommonTitleBinding) bindings[1]
        , (StatusTextView) bindings[3]
        );
    // Makes the title binding a child of this one, so rebind requests from the title go through
    // this binding.
    setContainedBinding(this.titleInclude);
    ((LinearLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is one bit above the single local field given to the superclass.
        mDirtyFlags = 0x2L;
    }
    titleInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the child alone still makes this binding report pending.
    if (titleInclude.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(titleInclude);
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
