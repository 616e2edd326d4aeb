package app.scheduler;

import java.util.Objects;

import nk.i_2;
import nk.j_2;

/**
 * Each holder class is loaded during this initializer. A null instance fails class initialization
 * through the same rethrow.
 */
public final class Schedulers {
    public static final fk.a_2 SCHEDULER;

    static {
        try {
            Objects.requireNonNull(SingleHolder.INSTANCE, "Scheduler Supplier result can't be null");
        } catch (Throwable e) {
            throw ok.a_2.a(e);
        }
        try {
            Objects.requireNonNull(ComputationHolder.INSTANCE, "Scheduler Supplier result can't be null");
        } catch (Throwable e) {
            throw ok.a_2.a(e);
        }
        fk.a_2 ioScheduler;
        try {
            ioScheduler = IoHolder.INSTANCE;
            Objects.requireNonNull(ioScheduler, "Scheduler Supplier result can't be null");
        } catch (Throwable e) {
            throw ok.a_2.a(e);
        }
        // Only the IoHolder instance is kept. The others are created and checked but not stored
        // here.
        SCHEDULER = ioScheduler;
        j_2 sharedInstance = j_2.a;
        j_2 sameInstance = j_2.a;
        try {
            Objects.requireNonNull(NewThreadHolder.INSTANCE, "Scheduler Supplier result can't be null");
        } catch (Throwable e) {
            throw ok.a_2.a(e);
        }
    }

    /**
     * Each holder class creates its instance when the class is first accessed.
     */
    public static final class SingleHolder {
        public static final fk.a_2 INSTANCE = new i_2();
    }

    public static final class ComputationHolder {
        public static final fk.a_2 INSTANCE = new nk.a_2();
    }

    public static final class IoHolder {
        public static final fk.a_2 INSTANCE = new nk.b_2();
    }

    public static final class NewThreadHolder {
        public static final fk.a_2 INSTANCE = new nk.c_2();
    }

}
