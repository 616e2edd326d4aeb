/*
 * Abstract data-binding base that keeps one LinearLayout, named container, which subclasses pass
 * in along with the usual binding arguments.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ContainerBaseBinding extends ViewDataBinding {
   public final LinearLayout container;

   public ContainerBaseBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout container) {
      super(bindingComponent, root, localFieldCount);
      this.container = container;
   }
}
