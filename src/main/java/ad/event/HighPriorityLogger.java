/*
 * Event store for the fallback queue. It is built on a Context, and its r() override returns the
 * name "loghighpriority".
 */
package ad.event;

import android.content.Context;

import androidx.appcompat.widget.r_2;

/**
 * <p>高优先级事件存储，供备用队列使用。继承自 {@link r_2}。
 */
public class HighPriorityLogger extends r_2 {
    public HighPriorityLogger(Context context) {
        super(context);
    }

    /**
     * <p>返回高优先级事件存储的名称。
     */
    @Override
    public String r() {
        return "loghighpriority";
    }
}
