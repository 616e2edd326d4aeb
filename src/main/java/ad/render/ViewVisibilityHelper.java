/*
 * Sets the visibility of the child whose id ResourceUtil resolves from subpath; if no such child
 * exists, findViewById returns null and the call throws.
 */
package ad.render;

import android.content.Context;
import android.view.View;

import tools.ResourceUtil;

/**
 * 说明：快速并方便得到内容View控件并设置状态
 */
public final class ViewVisibilityHelper {
    public static void setViewVisibility(Context context, String subpath, View parentView, int visibility){
        parentView.findViewById(ResourceUtil.getId(context, subpath)).setVisibility(visibility);
    }
}
