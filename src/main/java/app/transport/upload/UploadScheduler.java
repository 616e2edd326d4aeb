/*
 * Schedules future uploads for a transport context, either as a numbered attempt or as a retry
 * with an onlyIfNotScheduled flag.
 */
package app.transport.upload;

import com.google.android.datatransport.runtime.TransportContext;

public interface UploadScheduler {
  void scheduleUpload(TransportContext transportContext, int attemptNumber);

  void scheduleRetry(TransportContext transportContext, int attemptNumber, boolean onlyIfNotScheduled);
}
