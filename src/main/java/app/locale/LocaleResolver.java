/*
 * Resolves the app's locale once and caches it in a static field. It is built from a language and
 * country stored in "language_setting" preferences, and those default to the device locale when
 * nothing is stored. An empty stored language falls through to DefaultLocale.resolve.
 */
package app.locale;

import android.content.Context;

import java.util.Locale;

public final class LocaleResolver {
    public static Locale locale;

    public static Locale getAppLocale(Context context) {
        // After the first call the cached value is returned even if the preferences change, until
        // the field is cleared.
        if (locale == null) {
            Locale dl = Locale.getDefault();
            String la = context.getSharedPreferences("language_setting", 0).getString("key_language", dl.getLanguage());
            String co = context.getSharedPreferences("language_setting", 0).getString("key_country", dl.getCountry());
            if (la != null && !"".equals(la)) {
                // A zh/CN setting on a device whose default locale uses the Hant script yields
                // Traditional Chinese instead of zh_CN.
                if ("zh".equals(la) && "CN".equals(co)) {
                    if (dl.getScript().equals("Hant")) {
                        locale = Locale.TRADITIONAL_CHINESE;
                        return locale;
                    }
                }
                locale = new Locale(la, co);
            } else {
                // Reached only when the stored language is an empty string.
                locale = DefaultLocale.resolve(context);
            }
        }
        return locale;
    }
}
