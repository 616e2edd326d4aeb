package app.ads;

/**
 * A listener that is not a PlayerListener makes invoke throw ClassCastException.
 */
public final class ResultConsumer implements ListenerEvent {
   public final int kind;

   public ResultConsumer(EventSource source, events.EventData data, int kind) {
      this.kind = kind;
   }

   public final void invoke(Object listener) {
      // Both branches only check that the listener has the expected type.
      switch(this.kind) {
      case 0: {
         PlayerListener target = (PlayerListener)listener;
         return;
      }
      default: {
         PlayerListener target = (PlayerListener)listener;
         return;
      }
      }
   }
}
