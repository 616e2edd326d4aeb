package app.locale;

import android.content.Context;

import androidx.core.os.ConfigurationCompat;

import java.util.Locale;

/** The first locale of the context's configuration (the system's choice). */
public final class DefaultLocale {
    public static Locale resolve(Context context) {
        Locale locale = ConfigurationCompat.getLocales(context.getResources().getConfiguration()).get(0);
        return locale != null ? locale : Locale.getDefault();
    }
}
