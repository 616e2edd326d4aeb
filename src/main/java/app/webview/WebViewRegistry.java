/*
 * Keeps a static map of SSWebView instances by string key and passes an integer code to the a
 * method of each registered view's l field when that field is not null.
 */
package app.webview;

import com.bytedance.sdk.component.widget.SSWebView;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class WebViewRegistry {
    public static ConcurrentHashMap<String, SSWebView> webViews = new ConcurrentHashMap<>();



    public static void notifyWebViews(int code) {
        // An empty map returns at once; iteration on a ConcurrentHashMap never throws
        // ConcurrentModificationException but may miss concurrent changes.
        if (webViews == null || webViews.size() <= 0) {
            return;
        }
        Iterator iterator = webViews.entrySet().iterator();
        if (iterator == null) {
            return;
        }
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            SSWebView.b_2 listener = ((SSWebView) entry.getValue()).l;
            if (listener != null) {
                listener.a(code);
            }
        }
    }


}
