/*
 * Holds five public arrays of fixed int constants, grouped under the names below. Nothing in this
 * class computes, checks or reads them, so any caller indexing them must keep to each array's
 * length.
 */
package app.injection;

public final class ResourceIds {
  public static final int[] styleableAttrs =
      new int[] { 2130968952, 2130968954, 2130968956, 2130969407, 2130969517, 2130969756, 2130969793, 2130969798 };

  public static final int[] colorAttrs =
      new int[] { 2130969596, 2130969597, 2130969598, 2130969599, 2130969600, 2130969601, 2130969602, 2130969874 };

  public static final int[] dimenAttrs =
      new int[] { 2130969344 };

  public static final int[] iconAttrs =
      new int[] { 2130968653, 2130968654, 2130968655, 2130969869, 2130969870, 2130969871 };

  public static final int[] layoutAttrs =
      new int[] { 2130969057, 2130969058, 2130969117 };
}
