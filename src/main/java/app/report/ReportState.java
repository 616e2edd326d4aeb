/*
 * Process-wide report state; only the value 1 counts as enabled.
 */
package app.report;

import java.util.concurrent.atomic.AtomicInteger;

public class ReportState {

    public static AtomicInteger state = new AtomicInteger(1);


    public static boolean isEnabled() {
        return state.get() == 1;
    }
}
