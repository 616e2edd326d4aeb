/*
 * Keeps an ordered playlist of SourceHolder entries, indexed by uid, and tracks which holders
 * still have live periods so that their sources can be disabled or released. Each list-changing
 * method updates the list and the shuffle order, then returns a fresh timeline from
 * createTimeline. A holder's firstWindowIndex is the running sum of the window counts before it,
 * and shiftWindowIndices keeps it in step on every insert or removal. Sources are attached only
 * once prepare has run. From then on, attachHolder stores a HolderRecord per holder, which
 * releaseHolder and releaseUnusedHolders later use to disable or release that source.
 */
package app.ads;

import android.os.Handler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MediaSourceList {
   public final PlaylistListener listener;
   /**
    * Lookup by holder uid; entries are put and removed together with the list entries.
    */
   public final Map<Object, SourceHolder> mediaSourceByUid;
   public final List<SourceHolder> mediaSourceHolders;
   public final MediaEventDispatcher forwardDispatcher;
   public final MediaEventDispatcher reverseDispatcher;
   public final HashMap<SourceHolder, HolderRecord> holderRecords;
   /**
    * Attached holders that releaseUnusedHolders disables once their activePeriodIds is empty;
    * releaseHolder also drops them.
    */
   public final Set<SourceHolder> releasingHolders;
   /**
    * Keyed by identity, so a period is found only through the same object reference, never through
    * equals.
    */
   public final IdentityHashMap<com.google.android.gms.internal.ads.k_2, SourceHolder> mediaSourceByPeriod;
   public ShuffleSequence shuffleOrder;
   /**
    * False until prepare; holders added before then are only listed, and prepare attaches them.
    */
   public boolean prepared;
   public TransferObserver mediaTransferListener;

   public MediaSourceList(final PlaylistListener listener, final com.google.android.gms.internal.ads.au eventListener, final Handler handler) {
      this.listener = listener;
      this.shuffleOrder = new ShuffleSequence(new int[0], new Random());
      this.mediaSourceByPeriod = new IdentityHashMap();
      this.mediaSourceByUid = new HashMap();
      this.mediaSourceHolders = new ArrayList();
      this.forwardDispatcher = new MediaEventDispatcher(0);
      this.reverseDispatcher = new MediaEventDispatcher(1);
      this.holderRecords = new HashMap();
      this.releasingHolders = new HashSet();
      // Without an event listener, both dispatchers start with no listeners.
      if(eventListener != null) {
         this.forwardDispatcher.listeners.add(new MediaListenerEntry(handler, eventListener));
         ((CopyOnWriteArrayList)this.reverseDispatcher.listeners).add(new DrmListenerEntry(handler, eventListener));
      }

   }

   public final int getSize() {
      return this.mediaSourceHolders.size();
   }

   public final void prepare(TransferObserver observer) {
      com.google.android.gms.internal.ads.j0_2.m(!this.prepared);
      this.mediaTransferListener = observer;

      for(int index = 0; index < this.mediaSourceHolders.size(); ++index) {
         SourceHolder holder = (SourceHolder)this.mediaSourceHolders.get(index);
         this.attachHolder(holder);
         this.releasingHolders.add(holder);
      }

      // Set only after the loop; from then on, addMediaSourcesAt attaches each new holder itself.
      this.prepared = true;
   }

   public final void removeMediaPeriod(com.google.android.gms.internal.ads.k_2 period) {
      // requireNonNull throws NullPointerException if the period was never registered in
      // mediaSourceByPeriod.
      SourceHolder holder = (SourceHolder)this.mediaSourceByPeriod.remove(period);
      Objects.requireNonNull(holder);
      holder.source.releasePeriod(period);
      holder.activePeriodIds.remove(((com.google.android.gms.internal.ads.i_2)period).a);
      if(!this.mediaSourceByPeriod.isEmpty()) {
         this.releaseUnusedHolders();
      }

      // releaseHolder acts only if the holder has been removed from the playlist and has no active
      // periods left; otherwise it stays attached.
      this.releaseHolder(holder);
   }

   public final MediaTimeline createTimeline() {
      MediaTimeline timeline;
      if(this.mediaSourceHolders.isEmpty()) {
         timeline = MediaTimeline.EMPTY;
      } else {
         int windowIndex = 0;

         for(int index = 0; index < this.mediaSourceHolders.size(); ++index) {
            SourceHolder holder = (SourceHolder)this.mediaSourceHolders.get(index);
            // Window counts 2, 3 and 1 give firstWindowIndex values 0, 2 and 5.
            holder.firstWindowIndex = windowIndex;
            windowIndex += holder.source.timeline.windowCount();
         }

         timeline = new PlaylistTimeline(this.mediaSourceHolders, this.shuffleOrder, null);
      }

      return timeline;
   }

   public final MediaTimeline addMediaSources(List<SourceHolder> holders, ShuffleSequence order) {
      // Replaces the whole playlist: every existing holder is removed first, so the new holders
      // are inserted starting at index 0.
      this.removeRange(0, this.mediaSourceHolders.size());
      return this.addMediaSourcesAt(this.mediaSourceHolders.size(), holders, order);
   }

   public final MediaTimeline addMediaSourcesAt(int index, List<SourceHolder> holders, ShuffleSequence order) {
      if(!holders.isEmpty()) {
         this.shuffleOrder = order;

         for(int position = index; position < holders.size() + index; ++position) {
            SourceHolder holder = (SourceHolder)holders.get(position - index);
            // A holder after position 0 starts right after the previous holder's windows; a
            // previous holder at 3 with 2 windows puts this one at 5.
            if(position > 0) {
               SourceHolder previous = (SourceHolder)this.mediaSourceHolders.get(position - 1);
               holder.firstWindowIndex = previous.firstWindowIndex + previous.source.timeline.windowCount();
               holder.isRemoved = false;
               holder.activePeriodIds.clear();
            } else {
               holder.firstWindowIndex = 0;
               holder.isRemoved = false;
               holder.activePeriodIds.clear();
            }

            // The shift runs before the insert, so the new holder's own firstWindowIndex is not
            // moved; inserting 2 windows at position 1 moves the holder that was there from 3 to
            // 5.
            this.shiftWindowIndices(position, holder.source.timeline.windowCount());
            this.mediaSourceHolders.add(position, holder);
            this.mediaSourceByUid.put(holder.uid, holder);
            if(this.prepared) {
               this.attachHolder(holder);
               // With no live periods, the new holder is queued for releaseUnusedHolders;
               // otherwise its source is disabled at once through its record.
               if(this.mediaSourceByPeriod.isEmpty()) {
                  this.releasingHolders.add(holder);
               } else {
                  HolderRecord record = (HolderRecord)this.holderRecords.get(holder);
                  if(record != null) {
                     record.source.disable(record.caller);
                  }
               }
            }
         }
      }

      return this.createTimeline();
   }

   public final MediaTimeline moveMediaSources(int fromIndex, int toIndex, ShuffleSequence order) {
      boolean valid;
      // Accepts an empty range (fromIndex equal to toIndex) and a toIndex equal to the size.
      if(fromIndex >= 0 && fromIndex <= toIndex && toIndex <= this.getSize()) {
         valid = true;
      } else {
         valid = false;
      }

      com.google.android.gms.internal.ads.j0_2.d(valid);
      this.shuffleOrder = order;
      this.removeRange(fromIndex, toIndex);
      return this.createTimeline();
   }

   public final MediaTimeline clear(int index) {
      boolean valid;
      if(this.getSize() >= 0) {
         valid = true;
      } else {
         valid = false;
      }

      com.google.android.gms.internal.ads.j0_2.d(valid);
      // The next createTimeline passes this null order to PlaylistTimeline whenever holders
      // remain.
      this.shuffleOrder = null;
      return this.createTimeline();
   }

   public final MediaTimeline setShuffleOrder(ShuffleSequence order) {
      int size = this.getSize();
      ShuffleSequence applied = order;
      // An order whose length differs from the playlist size is replaced; for 3 holders and a
      // 2-element order, withInserted(0, 3) is applied to an empty sequence seeded from the given
      // order's Random.
      if(order.indices.length != size) {
         applied = new ShuffleSequence(new int[0], new Random(order.random.nextLong())).withInserted(0, size);
      }

      this.shuffleOrder = applied;
      return this.createTimeline();
   }

   public final void releaseUnusedHolders() {
      Iterator iterator = this.releasingHolders.iterator();

      // Iterator.remove drops entries during the loop without causing a
      // ConcurrentModificationException.
      while(iterator.hasNext()) {
         SourceHolder holder = (SourceHolder)iterator.next();
         // Holders that still have active periods are kept for a later pass.
         if(holder.activePeriodIds.isEmpty()) {
            HolderRecord record = (HolderRecord)this.holderRecords.get(holder);
            if(record != null) {
               record.source.disable(record.caller);
            }

            iterator.remove();
         }
      }

   }

   public final void removeRange(int fromIndex, int toIndex) {
      while(true) {
         // Walks down from the last index, so removing an element never shifts the indices still
         // to be visited; removeRange(1, 3) removes index 2, then index 1.
         --toIndex;
         if(toIndex < fromIndex) {
            break;
         }

         SourceHolder holder = (SourceHolder)this.mediaSourceHolders.remove(toIndex);
         this.mediaSourceByUid.remove(holder.uid);
         // Pulls every later holder back by the removed holder's window count.
         this.shiftWindowIndices(toIndex, -holder.source.timeline.windowCount());
         holder.isRemoved = true;
         // Only a prepared list has HolderRecords, so only then is a removed holder released.
         if(this.prepared) {
            this.releaseHolder(holder);
         }
      }

   }

   public final void shiftWindowIndices(int startIndex, int delta) {
      while(startIndex < this.mediaSourceHolders.size()) {
         ((SourceHolder)this.mediaSourceHolders.get(startIndex)).firstWindowIndex += delta;
         ++startIndex;
      }

   }

   public final void attachHolder(SourceHolder holder) {
      MediaSourceWrapper source = holder.source;
      // The record is stored before the source is prepared, so releaseHolder and
      // releaseUnusedHolders can later find this source, caller and listener.
      SourceCaller caller = new SourceCaller(this);
      com.google.android.gms.internal.ads.og_2 eventListener = new com.google.android.gms.internal.ads.og_2(this, holder);
      this.holderRecords.put(holder, new HolderRecord(source, caller, eventListener));
      // The same listener is registered twice: once as an event listener and once in the source's
      // DRM dispatcher, each time on a handler for the current looper.
      source.addEventListener(new Handler(Platform.currentLooper(), null), eventListener);
      Handler drmHandler = new Handler(Platform.currentLooper(), null);
      ((CopyOnWriteArrayList)source.drmDispatcher.listeners).add(new DrmListenerEntry(drmHandler, eventListener));
      // Preparation comes last, after the record and both listener registrations are in place.
      source.prepare(caller, this.mediaTransferListener);
   }

   public final void releaseHolder(SourceHolder holder) {
      // Both conditions must hold: a holder still in the playlist, or one with live periods, keeps
      // its source.
      if(holder.isRemoved && holder.activePeriodIds.isEmpty()) {
         HolderRecord record = (HolderRecord)this.holderRecords.remove(holder);
         // requireNonNull throws if the holder was never attached.
         Objects.requireNonNull(record);
         record.source.release(record.caller);
         record.source.removeEventListener(record.eventListener);
         record.source.removeDrmListener(record.eventListener);
         this.releasingHolders.remove(holder);
      }

   }

   public final boolean isPrepared() {
      return this.prepared;
   }
}
