/*
 * Produces the click event record for an ad slot, converting touch and element coordinates to
 * pixels when the inherited mCoordinateType is 0. Touch points are shifted by the target view's
 * screen location. Element position, size and times are taken from layoutInfo when present,
 * falling back to the root view. Every call resets mCoordinateType to 0, so a non-zero value
 * applies to one event only.
 */
package ad.render;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import interaction.BaseTouchListener;
import interaction.InteractionListener;
import model.AdEventData;
import model.AdInfo;
import model.ClickLayoutInfo;
import util.AdConfigHolder;

public class SlotRenderTop extends InteractionListener {
    /**
     * Optional layout of the clicked element; while null, element location and size stay [0, 0]
     * and the passed-in times are used.
     */
    public ClickLayoutInfo layoutInfo;

    public SlotRenderTop(Context context, AdInfo slot, String phase, int slotType) {
        super(context, slot, phase, slotType);
    }

    @Override
    public AdEventData createEventData(
            float clickDownX,
            float clickDownY,
            float clickUpX,
            float clickUpY,
            SparseArray<BaseTouchListener.MotionInfo> clickAreas,
            long clickDownTime,
            long clickUpTime,
            View targetView,
            View rootView,
            String clickArea,
            float maxApertureSize, int clickMode, float clickTool) {

        int[] targetViewLocation = AdConfigHolder.getViewLocation(targetView);
        int targetLeftMargin;
        int targetTopMargin;
        // Without a two-entry location the offsets are 0, and the touch points stay as given even
        // when mCoordinateType is 0.
        if (targetViewLocation != null && targetViewLocation.length == 2) {
            targetLeftMargin = targetViewLocation[0];
            targetTopMargin = targetViewLocation[1];
            // Example: with dipToPx returning 20 for a down y of 10 and the target at y 50,
            // clickDownY becomes 20 + 50 - 0.5 = 69.5.
            if (mCoordinateType == 0) {
                // 换算后加上 targetView 的位置
                clickDownX = AdConfigHolder.dipToPx(mContext, clickDownX) + targetLeftMargin - 0.5f;
                clickDownY = AdConfigHolder.dipToPx(mContext, clickDownY) + targetTopMargin - 0.5f;
                clickUpX = AdConfigHolder.dipToPx(mContext,clickUpX) + targetLeftMargin - 0.5f;
                clickUpY = AdConfigHolder.dipToPx(mContext,clickUpY) + targetTopMargin - 0.5f;
            }
        } else {
            targetLeftMargin = 0;
            targetTopMargin = 0;
        }
        int[] downPointTopMargin = new int[2];
        int[] downPointLeftMargin = new int[2];
        if(layoutInfo != null){
            clickDownTime = layoutInfo.downTime;
            clickUpTime = layoutInfo.upTime;
            int elementTopMargin;
            int elementLeftMargin;
            final int elementWidth;
            final int elementHeight;
            if(mCoordinateType == 0){
                // elementTopMargin is the converted x plus the target's x offset and
                // elementLeftMargin is the y plus its y offset; a non-zero type copies the raw
                // values with no offsets.
                elementTopMargin = (int) AdConfigHolder.dipToPx(mContext, layoutInfo.x) + targetLeftMargin;
                elementLeftMargin = (int) AdConfigHolder.dipToPx(mContext, layoutInfo.y) + targetTopMargin;
                elementWidth = (int) AdConfigHolder.dipToPx(mContext, layoutInfo.width);
                elementHeight = (int) AdConfigHolder.dipToPx(mContext, layoutInfo.height);
            }else{
                elementTopMargin = layoutInfo.x;
                elementLeftMargin = layoutInfo.y;
                elementWidth = layoutInfo.width;
                elementHeight = layoutInfo.height;
            }
            // The first array receives [x, y] and the second receives [width, height].
            downPointTopMargin[0] = elementTopMargin;
            downPointTopMargin[1] = elementLeftMargin;
            downPointLeftMargin[0] = elementWidth;
            downPointLeftMargin[1] = elementHeight;
            // The root view's location and size are used only when width and height are both zero,
            // and they replace x and y as well.
            if(elementWidth == 0 && elementHeight == 0 && rootView != null){
                // 未给出尺寸时使用 rootView 的位置和尺寸
                downPointTopMargin = AdConfigHolder.getViewLocation(rootView);
                downPointLeftMargin = AdConfigHolder.getViewSize(rootView);
            }
        }
        // Cleared after use so the following event converts by default.
        mCoordinateType = 0;
        AdEventData.Builder adEventBuilder = new AdEventData.Builder();
        adEventBuilder.downX = clickDownX;
        adEventBuilder.downY = clickDownY;
        adEventBuilder.upX = clickUpX;
        adEventBuilder.upY = clickUpY;
        adEventBuilder.downTime = clickDownTime;
        adEventBuilder.upTime = clickUpTime;
        adEventBuilder.viewLocation = targetViewLocation;
        adEventBuilder.elementLocation = downPointTopMargin;
        adEventBuilder.viewSize = AdConfigHolder.getViewSize(targetView);
        adEventBuilder.elementSize = downPointLeftMargin;
        adEventBuilder.buttonFlag = mButtonFlag;
        adEventBuilder.keyCode = mDownUpKeyCode;
        adEventBuilder.videoDuration = mVideoDuration;
        // Set to 1 when j_2.p.j is true and to 2 otherwise.
        adEventBuilder.sourceType = com.bytedance.sdk.openadsdk.core.j_2.p.j ? 1 : 2;
        adEventBuilder.clickAreas = clickAreas;
        adEventBuilder.clickArea = clickArea;
        adEventBuilder.maxApertureSize = maxApertureSize;
        adEventBuilder.clickMode = clickMode;
        adEventBuilder.clickTool = clickTool;

        return adEventBuilder.build();
    }
}
