// Stand-in for MultiLanguages (com.github.getActivity:MultiLanguages, not served by the registry): the
// app language is saved in SharedPreferences, made the default Locale and applied to the contexts'
// configuration; attach wraps a base context in it.
package com.hjq.language;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import java.util.Locale;

public final class MultiLanguages {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("language_setting", Context.MODE_PRIVATE);
    }

    /** The saved app language, or the system's when none was chosen. */
    public static Locale getAppLanguage(Context context) {
        String tag = prefs(context).getString("app_language", null);
        return tag != null ? Locale.forLanguageTag(tag) : Resources.getSystem().getConfiguration().getLocales().get(0);
    }

    public static void setAppLanguage(Context context, Locale locale) {
        prefs(context).edit().putString("app_language", locale.toLanguageTag()).apply();
        Locale.setDefault(locale);
        apply(context.getResources(), locale);
        apply(context.getApplicationContext().getResources(), locale);
    }

    @SuppressWarnings("deprecation")
    private static void apply(Resources resources, Locale locale) {
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    /** A context whose resources use the app language. */
    public static Context attach(Context base) {
        Locale locale = getAppLanguage(base);
        Locale.setDefault(locale);
        Configuration config = new Configuration(base.getResources().getConfiguration());
        config.setLocale(locale);
        return base.createConfigurationContext(config);
    }

    public static boolean equalsLanguage(Locale a, Locale b) {
        return a.getLanguage().equals(b.getLanguage());
    }

    public static boolean equalsCountry(Locale a, Locale b) {
        return equalsLanguage(a, b) && a.getCountry().equals(b.getCountry());
    }
}
