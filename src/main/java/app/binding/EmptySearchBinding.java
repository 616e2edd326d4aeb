/*
 * Binds an empty-search layout that has no variables. The public constructor maps three views, and
 * the private one hands two of them to the base class. The dirty flag only records whether a
 * first, empty binding pass is still due: invalidateAll sets it and schedules a rebind, and
 * executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solsazo.tygsmusic.R;

public class EmptySearchBinding extends EmptyStateBinding2 {
   /**
    * Maps view ids to slots in the bindings array: empty_no_search goes to 1 and
    * tv_no_search_result to 2. Slot 0 is the root NestedScrollView, which the private constructor
    * casts and clears.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Starts with every bit set, but the constructor's invalidateAll call replaces it with 1.
    */
   public long mDirtyFlags = -1L;

   static {
      sViewsWithIds.put(R.id.empty_no_search, 1);
      sViewsWithIds.put(R.id.tv_no_search_result, 2);
   }

   public EmptySearchBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
   }

   private EmptySearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (LinearLayout) bindings[1], (TextView) bindings[2], 1);
      ((NestedScrollView) bindings[0]).setTag(null);
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   protected void executeBindings() {
      synchronized (this) {
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         this.mDirtyFlags = 1L;
      }
      this.requestRebind();
   }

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
