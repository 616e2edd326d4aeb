/*
 * Creates RxJava's single, computation, IO and new-thread schedulers during class initialization
 * by touching each holder's INSTANCE, and checks each for null. Any failure goes through
 * ExceptionHelper.wrapOrThrow and is thrown, so loading this class fails instead of leaving a
 * scheduler null. Only the IO scheduler is kept, exposed as SCHEDULER.
 */
package app.scheduler;

import java.util.Objects;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.internal.schedulers.*;

public final class Schedulers {
    public static final Scheduler SCHEDULER;

    static {
        try {
            Objects.requireNonNull(SingleHolder.INSTANCE, "Scheduler Supplier result can't be null");
        } catch (Throwable e) {
            throw io.reactivex.rxjava3.internal.util.ExceptionHelper.wrapOrThrow(e);
        }
        try {
            Objects.requireNonNull(ComputationHolder.INSTANCE, "Scheduler Supplier result can't be null");
        } catch (Throwable e) {
            throw io.reactivex.rxjava3.internal.util.ExceptionHelper.wrapOrThrow(e);
        }
        // Kept in a local so the final field SCHEDULER is assigned once, outside the try and after
        // the null check.
        Scheduler ioScheduler;
        try {
            ioScheduler = IoHolder.INSTANCE;
            Objects.requireNonNull(ioScheduler, "Scheduler Supplier result can't be null");
        } catch (Throwable e) {
            throw io.reactivex.rxjava3.internal.util.ExceptionHelper.wrapOrThrow(e);
        }
        SCHEDULER = ioScheduler;
        TrampolineScheduler sharedInstance = TrampolineScheduler.instance();
        TrampolineScheduler sameInstance = TrampolineScheduler.instance();
        try {
            Objects.requireNonNull(NewThreadHolder.INSTANCE, "Scheduler Supplier result can't be null");
        } catch (Throwable e) {
            throw io.reactivex.rxjava3.internal.util.ExceptionHelper.wrapOrThrow(e);
        }
    }

    /**
     * Each holder builds its scheduler when the holder class is first initialized, which here
     * happens inside the static block above.
     */
    public static final class SingleHolder {
        public static final Scheduler INSTANCE = new SingleScheduler();
    }

    public static final class ComputationHolder {
        public static final Scheduler INSTANCE = new ComputationScheduler();
    }

    public static final class IoHolder {
        public static final Scheduler INSTANCE = new IoScheduler();
    }

    public static final class NewThreadHolder {
        public static final Scheduler INSTANCE = new NewThreadScheduler();
    }

}
