/*
 * Backup view that hands click reporting to an attached NativeExpressView and sizes its main image
 * by aspect ratio. adjustImageLayout takes the first entry of b.images and picks a size from the
 * image's width-to-height ratio and the inherited width g. It applies that size only to portrait,
 * square or ratio (1.78, 1.91] images, then loads the image into the view.
 */
package ad.render;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bytedance.sdk.openadsdk.core.nativeexpress.BackupView;
import com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressView;

import material.AdRenderer;
import model.ClickLayoutInfo;
import model.ImageInfo;
import sdk.SdkContext;
import util.AdConfigHolder;

public class BackupExpressView extends BackupView {
    public AdRenderer nativeMaterial;
    public View placeholder;
    public NativeExpressView expressView;
    public static AdSizeSpec[] imageWidthHeightList = new AdSizeSpec[7];

    static {
        imageWidthHeightList[0] = new AdSizeSpec(2, 3.0241935f, 375, 124);
        imageWidthHeightList[1] = new AdSizeSpec(3, 1.25f, 375, 300);
        imageWidthHeightList[2] = new AdSizeSpec(4, 1.4044944f, 375, 267);
        imageWidthHeightList[3] = new AdSizeSpec(16, 1.25f, 375, 300);
        imageWidthHeightList[4] = new AdSizeSpec(5, 1.25f, 375, 300);
        imageWidthHeightList[5] = new AdSizeSpec(15, 1.25f, 375, 300);
        imageWidthHeightList[6] = new AdSizeSpec(50, 1.25f, 375, 300);
    }

    public BackupExpressView(Context context) {
        super(context);
        this.a = context;
    }

    /**
     * Does nothing while expressView is null; otherwise passes the same view, int and layout info
     * straight through.
     */
    @Override
    public void d(View view, int i, ClickLayoutInfo jVar) {
        if (this.expressView != null) {
            this.expressView.d(view, i, jVar);
        }
    }

    /**
     * A zero width gives ratio 0 and the first branch; a zero height gives Infinity, which takes
     * the wrap branch.
     */
    public final void adjustImageLayout(ImageView imageView) {
        int imageViewWidth;
        int imageViewHeight;
        boolean adjusted = false;
        ImageInfo mi = this.b.images.get(0);
        if (mi != null) {
            String imageUrl = mi.url;
            int imageW = mi.width;
            int imageH = mi.height;
            float imageRatio = imageW * 1.0f / imageH;
            // Example with g = 300: a 600x900 image (ratio 0.67) gets width 300 and height 300
            // minus 16dp in pixels; 1920x1080 (ratio 1.778) takes the middle branch.
            if (imageRatio <= 1.0f) {
                // 竖图或方图
                imageViewHeight = this.g - AdConfigHolder.dipToPxInt(this.a, 16.0f);
                imageViewWidth = this.g;
                adjusted = true;
            } else if (imageRatio <= 1.78f || imageRatio > 1.91f) {
                // -2 is WRAP_CONTENT, but adjusted stays false here, so the view keeps its
                // existing layout params.
                imageViewHeight = -2;
                imageViewWidth = -2;
            } else {
                // 宽高比在 1.78 到 1.91 之间的横图
                imageViewHeight = this.g - AdConfigHolder.dipToPxInt(this.a, 16.0f);
                // With g = 300 and a ratio of 1.9, the width becomes (int) 573.0 = 573.
                imageViewWidth = (int) (this.g * 1.91f);
                adjusted = true;
            }
            if (adjusted) {
                // The cast requires FrameLayout params; any other params type throws
                // ClassCastException.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
                layoutParams.height = imageViewHeight;
                layoutParams.width = imageViewWidth;
                layoutParams.gravity = 8388659;
                imageView.setLayoutParams(layoutParams);
            }
            SdkContext.getInstance().loadImage(imageUrl, imageView);
        }
    }
}
