/*
 * Touch listener that turns a completed click into a ClickInfo report. On each click callback it
 * reads the click type from the view's plain tag, the on-screen position and size of the weakly
 * held click-area view, and an optional area-type tag. It combines these with the touch
 * coordinates, the timestamps and the interaction mode kept by TouchClickListener, and passes the
 * built ClickInfo to clickListener.
 */
package view.click;

import android.util.SparseArray;
import android.view.View;

import interaction.TouchClickListener;

import java.lang.ref.WeakReference;

import event.ClickInfo;

import adutil.AdConfigHolder;

import common.ResourceHelper;

import callback.ClickEventListener;

import touch.InteractionCallback;

public class ClickAreaHandler extends TouchClickListener implements InteractionCallback {

    public WeakReference<View> clickAreaRef;
    public ClickEventListener clickListener;

    @Override
    public void onClickArea(View view, float downX, float downY, float upX, float upY, SparseArray<TouchClickListener.TouchRecord> clickArea, boolean clickFlag) {

        // The plain tag must be an Integer; a missing or different tag throws here before any
        // report is built.
        int clickType = (int) view.getTag();

        if (clickListener != null) {
            int[] rect = new int[]{0, 0};
            int[] componentSize = new int[]{0, 0};
            // Without a click-area reference, the position and size stay 0,0.
            if (clickAreaRef != null){
                rect = AdConfigHolder.getLocationOnScreen(clickAreaRef.get());
                componentSize = AdConfigHolder.getSize(clickAreaRef.get());
            }

            String areaType = "";
            // The area-type tag is optional; lookup failures are swallowed and leave it as an
            // empty string.
            try {
                if (view.getTag(ResourceHelper.getId(view.getContext(), "tt_id_click_area_type"))!= null){
                    areaType = String.valueOf(view.getTag(ResourceHelper.getId(view.getContext(), "tt_id_click_area_type")));
                }
            }catch (Exception e){
            }

            ClickInfo.Builder clickInfo = new ClickInfo.Builder();
            clickInfo.downX = downX;
            clickInfo.downY = downY;
            clickInfo.upX = upX;
            clickInfo.upY = upY;
            clickInfo.downTime = this.downTime;
            clickInfo.upTime = this.upTime;
            clickInfo.viewX = rect[0];
            clickInfo.viewY = rect[1];
            clickInfo.viewWidth = componentSize[0];
            clickInfo.viewHeight = componentSize[1];
            clickInfo.touchRecords = clickArea;
            clickInfo.interactionMode = interactionMode;
            clickInfo.clickAreaType = areaType;
            ClickInfo clickInfo2 = clickInfo.build();
            clickListener.onClick(view, clickType, clickInfo2);

        }
    }
}
