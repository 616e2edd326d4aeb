/*
 * Maps its five zz methods onto a FullScreenContentCallback: shown, dismissed, failed to show,
 * impression and click. Each method does nothing while callback is null. The failure method first
 * converts its AdErrorInfo with toAdError before passing it on.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class FullScreenCallbackAdapter extends com.google.android.gms.internal.ads.o2_2 {
   /**
    * Public and assignable at any time; while it is null, nothing is forwarded.
    */
   public FullScreenContentCallback callback;

   public final void zzc() {
      if(this.callback != null) {
         this.callback.onAdShowedFullScreenContent();
      }

   }

   public final void zzd() {
      if(this.callback != null) {
         this.callback.onAdDismissedFullScreenContent();
      }

   }

   public final void zze(AdErrorInfo errorInfo) {
      if(this.callback != null) {
         AdError error = errorInfo.toAdError();
         this.callback.onAdFailedToShowFullScreenContent(error);
      }

   }

   public final void zzf() {
      if(this.callback != null) {
         this.callback.onAdImpression();
      }

   }

   public final void zzg() {
      if(this.callback != null) {
         this.callback.onAdClicked();
      }

   }
}
