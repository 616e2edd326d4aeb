/*
 * Binds a playlist section whose layout has several root views, so both constructors take a View
 * array rather than a single root. The first root goes to the base class together with six mapped
 * slots, and setRootTag attaches the binding to all of the roots. The dirty flag only tracks
 * whether an empty binding pass is pending, since no variables are bound.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solsazo.tygsmusic.R;

public class LayoutMinePlaylistBinding extends LayoutMinePlaylistBaseBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags = -1L;

   static {
      // Slots 0 and 1, the root LinearLayout and the RecyclerView, are not listed here. The
      // private constructor casts them and clears their tags.
      sViewsWithIds.put(R.id.iv_orientation, 2);
      sViewsWithIds.put(R.id.tv_playlist_name, 3);
      sViewsWithIds.put(R.id.tv_song_count, 4);
      sViewsWithIds.put(R.id.tv_create_playlist, 5);
   }

   public LayoutMinePlaylistBinding(DataBindingComponent bindingComponent, View[] roots) {
      this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 6, null, sViewsWithIds));
   }

   private LayoutMinePlaylistBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
      super(bindingComponent, roots[0], 0, (ImageView) bindings[2], (LinearLayout) bindings[0], (RecyclerView) bindings[1], (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[4]);
      this.llRoot.setTag(null);
      this.rvPlaylist.setTag(null);
      // Uses setRootTag with the whole array instead of tagging only roots[0], so the binding is
      // attached to every root view.
      this.setRootTag(roots);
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
