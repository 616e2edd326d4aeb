package app.ads;

import com.google.android.gms.internal.ads.af_2;
import com.google.android.gms.internal.ads.ci_2;
import com.google.android.gms.internal.ads.k0_2;

/**
 * Routes a delivered result by type. Type 0 treats it as a ResultHolder and passes its content to
 * k0_2.g, with the target wrapped in af_2. Every other type treats it as an e6_2 and calls P with
 * the target. The constructor stores the same target on both branches.
 */
public final class SwitchingConsumer implements Consumer, ci_2 {
	public final int type;
	public final CallbackTarget target;

	public SwitchingConsumer(CallbackTarget target, int type) {
		this.type = type;
		switch (type) {
		default:
			this.target = target;
			break;
		case 1:
			this.target = target;
			break;
		}
	}

	@Override
	public final void zza_3(Object result) {
		try {
			// A result of the wrong type throws ClassCastException, which the catch rethrows
			// unchanged.
			switch (type) {
			case 0: {
				CallbackTarget callbackTarget = this.target;
				ResultHolder outcome = (ResultHolder) result;
				k0_2.g(outcome.content, new af_2(callbackTarget));
				return;
			}
			default: {
				CallbackTarget callbackTarget = this.target;
				com.google.android.gms.internal.ads.e6_2 outcome = (com.google.android.gms.internal.ads.e6_2) result;
				outcome.P(callbackTarget);
				return;
			}
			}
		} catch (Throwable thrown) {
			// sneakyThrow always throws, so this throw is never reached. It only lets the method
			// rethrow checked throwables without declaring them.
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows any throwable unchanged, checked ones included.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
