package app.binding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * contentView is typed Object, so callers must check for NestedScrollView or LottieAnimationView
 * before casting; AnimationBinding uses the Lottie constructor.
 */
public abstract class AnimationBaseBinding extends ViewDataBinding {
  // Holds either the scroll container or the animation view, depending on the layout
  public final Object contentView;

  public AnimationBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView contentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
  }

  // Both layout variants store the animation view the same way
  public AnimationBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView contentView, int variant) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
  }
}
