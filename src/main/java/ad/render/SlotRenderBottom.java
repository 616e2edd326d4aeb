/*
 * Builds the click event record for an ad slot and converts touch and element coordinates to
 * pixels when the inherited mCoordinateType is 0. Touch points are offset by the target view's
 * screen location. Element position, size and touch times come from bottomLayoutInfo when it is
 * set, with the root view as a fallback. mCoordinateType is reset to 0 on every call, so any other
 * value affects a single event only.
 */
package ad.render;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import interaction.BaseTouchListener;
import interaction.DislikeManager;
import model.AdEventData;
import model.AdInfo;
import model.ClickLayoutInfo;
import util.AdConfigHolder;

public class SlotRenderBottom extends DislikeManager {

    /**
     * Optional layout of the clicked element; when null, element location and size stay [0, 0] and
     * the caller's times are kept.
     */
    public ClickLayoutInfo bottomLayoutInfo;

    public SlotRenderBottom(Context context, AdInfo slot, String phase, int slotType) {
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
            float maxApertureSize,
            int clickMode,
            float clickTool) {
        int[] targetViewLocation = AdConfigHolder.getViewLocation(targetView);
        int targetLeftMargin;
        int targetTopMargin;
        // Without a two-entry location the offsets are 0, and the touch coordinates pass through
        // unconverted even when mCoordinateType is 0.
        if (targetViewLocation != null && targetViewLocation.length == 2) {
            targetLeftMargin = targetViewLocation[0];
            targetTopMargin = targetViewLocation[1];
            // Example: if dipToPx gives 20 for a down x of 10 and the target sits at x 100,
            // clickDownX becomes 20 + 100 - 0.5 = 119.5.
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
        if(bottomLayoutInfo != null){
            clickDownTime = bottomLayoutInfo.downTime;
            clickUpTime = bottomLayoutInfo.upTime;
            final int elementTopMargin;
            final int elementLeftMargin;
            final int elementWidth;
            final int elementHeight;
            if(mCoordinateType == 0){
                // elementTopMargin takes the converted x plus the target's x offset, and
                // elementLeftMargin takes the y plus its y offset; with a non-zero type the raw
                // values are used without offsets.
                elementTopMargin = (int) AdConfigHolder.dipToPx(mContext, bottomLayoutInfo.x) + targetLeftMargin;
                elementLeftMargin = (int) AdConfigHolder.dipToPx(mContext, this.bottomLayoutInfo.y) + targetTopMargin;
                elementWidth = (int) AdConfigHolder.dipToPx(mContext, bottomLayoutInfo.width);
                elementHeight = (int) AdConfigHolder.dipToPx(mContext, bottomLayoutInfo.height);
            }else{
                elementTopMargin = bottomLayoutInfo.x;
                elementLeftMargin = bottomLayoutInfo.y;
                elementWidth = bottomLayoutInfo.width;
                elementHeight = bottomLayoutInfo.height;
            }
            // downPointTopMargin ends up holding [x, y] and downPointLeftMargin holds [width,
            // height].
            downPointTopMargin[0] = elementTopMargin;
            downPointTopMargin[1] = elementLeftMargin;
            downPointLeftMargin[0] = elementWidth;
            downPointLeftMargin[1] = elementHeight;
            // Only a zero width and a zero height together trigger the fallback, which also
            // replaces the computed x and y.
            if(elementWidth == 0 && elementHeight == 0 && rootView != null){
                // 未给出尺寸时使用 rootView 的位置和尺寸
                downPointTopMargin = AdConfigHolder.getViewLocation(rootView);
                downPointLeftMargin = AdConfigHolder.getViewSize(rootView);
            }
        }
        // Reset after reading, so the next event takes the converting path unless the type is set
        // again.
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
        // sourceType is 1 when j_2.p.j is true, otherwise 2.
        adEventBuilder.sourceType = com.bytedance.sdk.openadsdk.core.j_2.p.j ? 1 : 2;
        adEventBuilder.clickAreas = clickAreas;
        adEventBuilder.clickArea = clickArea;
        adEventBuilder.maxApertureSize = maxApertureSize;
        adEventBuilder.clickMode = clickMode;
        adEventBuilder.clickTool = clickTool;

        return adEventBuilder.build();
    }

}
