/*
 * Runs once, when the class is first initialized: it sets TYPE_URL to the Tink AES-SIV key type,
 * passes a new dm_2 to rl_2.e, and registers a SivKeyManager through rl_2.c only when
 * RegistrationPolicy.isRestricted() returns false.
 */
package app.ads;

import com.google.android.gms.internal.ads.dm_2;
import com.google.android.gms.internal.ads.fo;
import com.google.android.gms.internal.ads.rl_2;

import java.security.GeneralSecurityException;

public final class AesSivRegistration {
    public static final String TYPE_URL;

    static {
        SivKeyManager unused = new SivKeyManager(1);
        TYPE_URL = "type.googleapis.com/google.crypto.tink.AesSivKey";
        int unused2 = fo.a;
        try {
            rl_2.e(new dm_2());
            if (!RegistrationPolicy.isRestricted()) {
                SivKeyManager keyManager = new SivKeyManager(1);
                rl_2.c(keyManager, true);
            }
        } catch (GeneralSecurityException e) {
            // Wrapping the checked exception aborts class initialization, so later uses of this
            // class fail instead of running with partial registration.
            throw new ExceptionInInitializerError(e);
        }
    }
}
