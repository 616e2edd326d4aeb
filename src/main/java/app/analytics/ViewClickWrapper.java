/*
 * Walks a view tree depth-first and replaces each view's click listener with a
 * ClickTrackingListener that wraps it. The current listener is read through reflection on View's
 * hidden listener storage, because the public API can set a listener but not return it. Views
 * without a listener, or whose lookup fails, keep their listener and only have their children
 * visited.
 */
package app.analytics;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class ViewClickWrapper {
    /**
     * Assigned in a static block rather than as a constant initializer, so reading it from another
     * class forces this class to initialize.
     */
    public static final int NO_VALUE;

    static {
        NO_VALUE = 0;
        new ArrayList<>();
    }

    public static void wrapClickListeners(Context activity, View rootView) {
        if (activity == null || rootView == null) return;
        View.OnClickListener onClickListener = null;
        if (rootView.hasOnClickListeners()) {
            try {
                // Calls View.getListenerInfo, then reads ListenerInfo.mOnClickListener; any
                // reflection failure is printed and leaves onClickListener null.
                Method getListenerInfoMethod = Class.forName("android.view.View").getDeclaredMethod("getListenerInfo");
                if (!getListenerInfoMethod.isAccessible()) {
                    getListenerInfoMethod.setAccessible(true);
                }
                Object listenerInfo = getListenerInfoMethod.invoke(rootView);
                Class listenerInfoClz = Class.forName("android.view.View$ListenerInfo");
                Field listenerField = listenerInfoClz.getDeclaredField("mOnClickListener");
                if (!listenerField.isAccessible()) {
                    listenerField.setAccessible(true);
                }
                onClickListener = (View.OnClickListener) listenerField.get(listenerInfo);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Skipping listeners that are already wrapped lets the walk be repeated on the same tree
        // without nesting wrappers or logging one click twice.
        if (null != onClickListener && !(onClickListener instanceof ClickTrackingListener)) {
            rootView.setOnClickListener(new ClickTrackingListener(onClickListener));
        }
        // Recurses into every child, so nested layouts are covered at any depth.
        if (rootView instanceof ViewGroup) {
            int size = ((ViewGroup) rootView).getChildCount();
            for (int i = 0; i < size; i++) {
                wrapClickListeners(activity, ((ViewGroup) rootView).getChildAt(i));
            }
        }
    }

}
