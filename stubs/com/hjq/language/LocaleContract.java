// Stand-in for MultiLanguages' LocaleContract (com.github.getActivity:MultiLanguages, not served by the
// registry): the locales the app offers.
package com.hjq.language;

import java.util.Locale;

public final class LocaleContract {
    public static Locale getEnglishLocale() { return Locale.ENGLISH; }

    public static Locale getIndonesiaLocale() { return new Locale("in", "ID"); }

    public static Locale getJapaneseLocale() { return Locale.JAPAN; }

    public static Locale getKoreanLocale() { return Locale.KOREA; }

    public static Locale getPortugalLocale() { return new Locale("pt", "PT"); }

    public static Locale getSimplifiedChineseLocale() { return Locale.SIMPLIFIED_CHINESE; }

    public static Locale getTraditionalChineseLocale() { return Locale.TRADITIONAL_CHINESE; }
}
