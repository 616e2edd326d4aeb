/*
 * One page of the banner: a FrameLayout whose only child is an ImageView that fills it, plus the
 * ad currently shown on that page.
 */
package app.banner;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import model.AdInfo;

public class BannerSlide extends FrameLayout {

    public ImageView imageView;

    /**
     * Null means the page is empty. The switch callback only binds into a page whose ad is null,
     * and the end of the switch animation resets it.
     */
    public AdInfo ad;

    public final Context context;
    public BannerSlide(Context context) {
        super(context);
        this.context = context;
        imageView = new ImageView(context);
        imageView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(imageView);
    }
}
