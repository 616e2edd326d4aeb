/*
 * Tracks one load at a time: currentLoader holds the running task and currentError its last
 * IOException. isLoading reports whether a task is set. Work runs on a private single-thread
 * executor.
 */
package app.ads;

import com.google.android.gms.internal.ads.cr;
import com.google.android.gms.internal.ads.q_2;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Loader {
	public static final cr RETRY_FAST = new cr(2, -9223372036854775807L, 1);
	public static final cr RETRY_SLOW = new cr(3, -9223372036854775807L, 1);
	public LoadTask<? extends q_2> currentLoader;
	public IOException currentError;
	/**
	 * Single thread, so submitted tasks run one at a time in submission order.
	 */
	public final ExecutorService executor;

	public Loader() {
		int sdkInt = MediaUtil.sdkInt;
		this.executor = Executors.newSingleThreadExecutor(new LoaderThreadFactory(0));
	}

	public final boolean isLoading() {
		return currentLoader != null;
	}
}
