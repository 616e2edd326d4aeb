/*
 * Interface for objects that supply a d2_2 value through getAdInfo.
 */
package app.ads;

public interface AdInfoProvider {
   com.google.android.gms.internal.ads.d2_2 getAdInfo();
}
