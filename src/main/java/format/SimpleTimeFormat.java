/*
 * Holds the settings of a relative time format: a pattern, prefixes and suffixes for future and
 * past values, and a rounding tolerance. Each prefix or suffix setter trims its argument and
 * returns the same instance, so calls can be chained. format and withLocale both return this
 * object unchanged, so a locale does not alter any stored setting. toString reports every setting
 * for debugging.
 */
package format;

import formatting.LocaleSupport;
import formatting.TimeFormatContract;

import java.util.Locale;
import java.util.regex.Pattern;

public class SimpleTimeFormat implements TimeFormatContract, LocaleSupport {
  private static final Pattern spaces = Pattern.compile("\\s{2,}");
  public String futurePrefix = "";
  public String futureSuffix = "";
  public String pastPrefix = "";
  public String pastSuffix = "";
  public int roundingTolerance = 50;
  public String pattern = "";

  @Override
  public Object format(Locale locale) {
    // Delegates to withLocale, so the caller gets back this same instance rather than a formatted
    // string.
    return withLocale(locale);
  }

  public SimpleTimeFormat setFuturePrefix(String prefix) {
    // Trimming stores "  in " as "in"; a null argument throws before the field changes.
    prefix = prefix.trim();
    futurePrefix = prefix;
    return this;
  }

  public SimpleTimeFormat setFutureSuffix(String suffix) {
    suffix = suffix.trim();
    futureSuffix = suffix;
    return this;
  }

  public SimpleTimeFormat setPastPrefix(String prefix) {
    prefix = prefix.trim();
    pastPrefix = prefix;
    return this;
  }

  public SimpleTimeFormat setPastSuffix(String suffix) {
    suffix = suffix.trim();
    pastSuffix = suffix;
    return this;
  }

  @Override
  public String toString() {
    StringBuilder sa = new StringBuilder();
    sa.append("SimpleTimeFormat [pattern=")
        .append(pattern)
        .append(", futurePrefix=")
        .append(futurePrefix)
        .append(", futureSuffix=")
        .append(futureSuffix)
        .append(", pastPrefix=")
        .append(pastPrefix)
        .append(", pastSuffix=")
        .append(pastSuffix)
        .append(", roundingTolerance=")
        .append(roundingTolerance)
        .append("]");
    return sa.toString();
  }

  public SimpleTimeFormat withLocale(Locale locale) {
    return this;
  }
}
