/*
 * Last-resort reporting for RxJava errors that cannot be delivered to a subscriber. A null error
 * becomes a NullPointerException, and any type outside the five listed is wrapped in
 * UndeliverableException before it is passed to the globally installed handler. When no handler is
 * set, the error's stack trace is printed and the error goes to the current thread's uncaught
 * exception handler.
 */
package errorhandler;

import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException;
import io.reactivex.rxjava3.exceptions.UndeliverableException;
import io.reactivex.rxjava3.functions.Consumer;

public final class RxErrorHandler {
   /**
    * Volatile so that a handler installed on one thread is seen by reportError on any other; null
    * means no handler is installed.
    */
   public static volatile Consumer<? super Throwable> handler;

   public static void reportError(Throwable error) {
      // Read once into a local so that a concurrent change cannot swap the handler between the
      // null check and the call.
      Consumer<? super Throwable> current = handler;
      if (error == null) {
         error = new NullPointerException("onError called with a null Throwable. Null values are generally not allowed in 3.x operators and sources.");
      } else if (!(error instanceof OnErrorNotImplementedException) && !(error instanceof IllegalStateException)
              && !(error instanceof NullPointerException) && !(error instanceof IllegalArgumentException)
              && !(error instanceof CompositeException)) {
         // Errors of any other type are wrapped before being delivered.
         error = new UndeliverableException(error);
      }

      if (current != null) {
         try {
            current.accept(error);
            return;
         } catch (Throwable handlerError) {
            // When the handler itself throws, its failure goes to the uncaught handler first, and
            // control then falls through so that the original error is reported the same way.
            handlerError.printStackTrace();
            Thread thread = Thread.currentThread();
            thread.getUncaughtExceptionHandler().uncaughtException(thread, handlerError);
         }
      }

      error.printStackTrace();
      Thread thread = Thread.currentThread();
      thread.getUncaughtExceptionHandler().uncaughtException(thread, error);
   }
}
