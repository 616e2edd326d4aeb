/*
 * Stores the nonzero coefficients of one solver row in parallel arrays, linked into a list through
 * next[] and headed by currentIndex. variables[] holds each entry's variable id, with -1 marking a
 * freed slot. put sets a coefficient, add accumulates one and drops entries whose sum falls within
 * 0.001 of zero, and remove unlinks an entry; each keeps the Variable's usageCount and row
 * membership in step. Positional lookups walk from the head, bounded by currentSize, and resolve
 * ids through the pool's indexedVariables. The arrays start at 8 slots and double when no free
 * slot is found.
 */
package solver;

import java.util.Arrays;

import app.common.StringConcat;
import cache.VariableCache;

// Entries are kept as a linked list through next[], ordered by variable id.
public class LinkedRowVariables implements Row.Variables {
   /**
    * Number of live entries; every list walk also stops after this many steps.
    */
   public int currentSize = 0;
   /**
    * Capacity counter kept alongside the arrays; it is doubled on growth and used as the new array
    * length.
    */
   public int size = 8;
   public int[] variables = new int[8];
   public int[] next = new int[8];
   public float[] values = new float[8];
   /**
    * Slot of the first list entry, or -1 when the row is empty.
    */
   public int currentIndex = -1;
   /**
    * Before the arrays fill, this is the highest slot handed out. Once hasSentinel is set, it
    * points at a recently freed slot that is a candidate for reuse.
    */
   public int lastIndex = -1;
   /**
    * Set once allocation reaches the end of the arrays, after which new slots come from lastIndex
    * if it is free, or else from a scan for -1.
    */
   public boolean hasSentinel = false;
   /**
    * Row that owns these entries; it is passed to addToRow and removeFromRow on each variable.
    */
   public final Row cache;
   /**
    * Supplies indexedVariables, which maps a stored id back to its Variable.
    */
   public final VariableCache pool;

   public LinkedRowVariables(Row row, VariableCache variableCache) {
      this.cache = row;
      this.pool = variableCache;
   }

   @Override
   public final void put(Variable variable, float value) {
      // A zero coefficient is never stored: setting zero removes the entry and also drops the row
      // from the variable.
      if (value == 0.0F) {
         this.remove(variable, true);
         return;
      }
      int current = this.currentIndex;
      // An empty list always starts again at slot 0.
      if (current == -1) {
         this.currentIndex = 0;
         this.values[0] = value;
         this.variables[0] = variable.id;
         this.next[0] = -1;
         ++variable.usageCount;
         variable.addToRow(this.cache);
         ++this.currentSize;
         if (!this.hasSentinel) {
            int last = ++this.lastIndex;
            if (last >= this.variables.length) {
               this.hasSentinel = true;
               this.lastIndex = this.variables.length - 1;
            }
         }
         return;
      }
      int counter = 0;
      int previous = -1;
      // An existing entry only has its value overwritten, and usageCount is unchanged. Otherwise
      // previous ends on the last visited node whose id is smaller; for example, inserting id 7
      // into 2 -> 5 -> 9 leaves previous at the node for 5.
      for (; current != -1 && counter < this.currentSize; current = this.next[current], counter++) {
         int currentId = this.variables[current];
         int targetId = variable.id;
         if (currentId == targetId) {
            this.values[current] = value;
            return;
         }
         if (this.variables[current] < targetId) {
            previous = current;
         }
      }
      int availableIndex = this.lastIndex;
      int candidate = availableIndex + 1;
      // When the arrays are full, lastIndex is reused only if it was freed; otherwise an
      // out-of-range index forces the scan or growth below.
      if (this.hasSentinel) {
         if (this.variables[availableIndex] != -1) {
            availableIndex = this.variables.length;
         }
      } else {
         availableIndex = candidate;
      }
      // If there is spare capacity but no known free slot, the first slot holding -1 is taken.
      if (availableIndex >= this.variables.length && this.currentSize < this.variables.length) {
         int slot = 0;
         while (true) {
            if (slot >= this.variables.length) {
               break;
            }
            if (this.variables[slot] == -1) {
               availableIndex = slot;
               break;
            }
            slot++;
         }
      }
      // With no slot free, the arrays double. For example, with 8 full slots the new entry goes to
      // slot 8, size becomes 16, and lastIndex is set to 7 and then advanced to 8 below.
      if (availableIndex >= this.variables.length) {
         availableIndex = this.variables.length;
         int newSize = this.size *= 2;
         this.hasSentinel = false;
         this.lastIndex = availableIndex - 1;
         this.values = Arrays.copyOf(this.values, newSize);
         this.variables = Arrays.copyOf(this.variables, this.size);
         this.next = Arrays.copyOf(this.next, this.size);
      }
      this.variables[availableIndex] = variable.id;
      this.values[availableIndex] = value;
      // Links the new node after previous to keep id order, or makes it the new head when no
      // smaller id was found.
      if (previous != -1) {
         this.next[availableIndex] = this.next[previous];
         this.next[previous] = availableIndex;
      } else {
         this.next[availableIndex] = this.currentIndex;
         this.currentIndex = availableIndex;
      }
      ++variable.usageCount;
      variable.addToRow(this.cache);
      int count = ++this.currentSize;
      if (!this.hasSentinel) {
         ++this.lastIndex;
      }
      // Once the live count reaches capacity, further slots must come from reuse or growth.
      if (count >= this.variables.length) {
         this.hasSentinel = true;
      }
      if (this.lastIndex >= this.variables.length) {
         this.hasSentinel = true;
         this.lastIndex = this.variables.length - 1;
      }
   }

   @Override
   public int getCurrentSize() {
      return this.currentSize;
   }

   @Override
   public Variable getVariableAt(int index) {
      int current = this.currentIndex;
      int counter = 0;
      for (; current != -1 && counter < this.currentSize; current = this.next[current], counter++) {
         if (counter == index) {
            return ((Variable[]) this.pool.indexedVariables)[this.variables[current]];
         }
      }
      return null;
   }

   @Override
   public final void clear() {
      int current = this.currentIndex;
      int counter = 0;
      for (; current != -1 && counter < this.currentSize; current = this.next[current], counter++) {
         Variable variable = ((Variable[]) this.pool.indexedVariables)[this.variables[current]];
         if (variable != null) {
            variable.removeFromRow(this.cache);
         }
      }
      this.currentIndex = -1;
      this.lastIndex = -1;
      this.hasSentinel = false;
      this.currentSize = 0;
   }

   @Override
   public final float remove(Variable variable, boolean removeFromRow) {
      int current = this.currentIndex;
      if (current == -1) {
         return 0.0F;
      }
      int counter = 0;
      int previous = -1;
      int following;
      for (; current != -1 && counter < this.currentSize; current = following) {
         if (this.variables[current] == variable.id) {
            // Removing the head moves currentIndex forward; otherwise the predecessor is linked
            // past the removed node.
            if (current == this.currentIndex) {
               this.currentIndex = this.next[current];
            } else {
               this.next[previous] = this.next[current];
            }
            if (removeFromRow) {
               variable.removeFromRow(this.cache);
            }
            --variable.usageCount;
            --this.currentSize;
            // The slot is marked free with -1, which the slot scan in put and add looks for.
            this.variables[current] = -1;
            // When the arrays are full, the freed slot becomes the next candidate for reuse.
            if (this.hasSentinel) {
               this.lastIndex = current;
            }
            return this.values[current];
         }
         following = this.next[current];
         counter++;
         previous = current;
      }
      return 0.0F;
   }

   @Override
   public boolean contains(Variable variable) {
      int current = this.currentIndex;
      if (current == -1) {
         return false;
      }
      int counter = 0;
      for (; current != -1 && counter < this.currentSize; current = this.next[current], counter++) {
         if (this.variables[current] == variable.id) {
            return true;
         }
      }
      return false;
   }

   @Override
   public void invert() {
      int current = this.currentIndex;
      int counter = 0;
      for (; current != -1 && counter < this.currentSize; current = this.next[current], counter++) {
         this.values[current] *= -1.0F;
      }
   }

   @Override
   public float getValueAt(int index) {
      int current = this.currentIndex;
      int counter = 0;
      for (; current != -1 && counter < this.currentSize; current = this.next[current], counter++) {
         if (counter == index) {
            return this.values[current];
         }
      }
      return 0.0F;
   }

   @Override
   public void add(Variable variable, float value, boolean removeFromRow) {
      // Values this close to zero are ignored.
      if (value > -0.001F && value < 0.001F) {
         return;
      }
      int current = this.currentIndex;
      if (current == -1) {
         this.currentIndex = 0;
         this.values[0] = value;
         this.variables[0] = variable.id;
         this.next[0] = -1;
         ++variable.usageCount;
         variable.addToRow(this.cache);
         ++this.currentSize;
         if (!this.hasSentinel) {
            int last = ++this.lastIndex;
            if (last >= this.variables.length) {
               this.hasSentinel = true;
               this.lastIndex = this.variables.length - 1;
            }
         }
         return;
      }
      int counter = 0;
      int previous = -1;
      for (; current != -1 && counter < this.currentSize; current = this.next[current], counter++) {
         int currentId = this.variables[current];
         int targetId = variable.id;
         if (currentId == targetId) {
            // Sums within 0.001 of zero are snapped to 0, and the entry is unlinked. For example,
            // 0.5 added to -0.5004 gives -0.0004, which becomes 0, so the entry is removed.
            float sum = this.values[current] + value;
            if (sum > -0.001F && sum < 0.001F) {
               sum = 0.0F;
            }
            this.values[current] = sum;
            if (sum == 0.0F) {
               if (current == this.currentIndex) {
                  this.currentIndex = this.next[current];
               } else {
                  this.next[previous] = this.next[current];
               }
               if (removeFromRow) {
                  variable.removeFromRow(this.cache);
               }
               if (this.hasSentinel) {
                  this.lastIndex = current;
               }
               --variable.usageCount;
               --this.currentSize;
            }
            return;
         }
         if (this.variables[current] < targetId) {
            previous = current;
         }
      }
      int availableIndex = this.lastIndex;
      int candidate = availableIndex + 1;
      if (this.hasSentinel) {
         if (this.variables[availableIndex] != -1) {
            availableIndex = this.variables.length;
         }
      } else {
         availableIndex = candidate;
      }
      if (availableIndex >= this.variables.length && this.currentSize < this.variables.length) {
         int slot = 0;
         while (true) {
            if (slot >= this.variables.length) {
               break;
            }
            if (this.variables[slot] == -1) {
               availableIndex = slot;
               break;
            }
            slot++;
         }
      }
      if (availableIndex >= this.variables.length) {
         availableIndex = this.variables.length;
         int newSize = this.size *= 2;
         this.hasSentinel = false;
         this.lastIndex = availableIndex - 1;
         this.values = Arrays.copyOf(this.values, newSize);
         this.variables = Arrays.copyOf(this.variables, this.size);
         this.next = Arrays.copyOf(this.next, this.size);
      }
      this.variables[availableIndex] = variable.id;
      this.values[availableIndex] = value;
      if (previous != -1) {
         this.next[availableIndex] = this.next[previous];
         this.next[previous] = availableIndex;
      } else {
         this.next[availableIndex] = this.currentIndex;
         this.currentIndex = availableIndex;
      }
      ++variable.usageCount;
      variable.addToRow(this.cache);
      ++this.currentSize;
      if (!this.hasSentinel) {
         ++this.lastIndex;
      }
      if (this.lastIndex >= this.variables.length) {
         this.hasSentinel = true;
         this.lastIndex = this.variables.length - 1;
      }
   }

   /**
    * Missing variables read as a coefficient of 0.
    */
   @Override
   public final float get(Variable variable) {
      int current = this.currentIndex;
      int counter = 0;
      for (; current != -1 && counter < this.currentSize; current = this.next[current], counter++) {
         if (this.variables[current] == variable.id) {
            return this.values[current];
         }
      }
      return 0.0F;
   }

   @Override
   public float substitute(Row row, boolean removeFromRow) {
      float value = this.get(row.variable);
      this.remove(row.variable, removeFromRow);
      Row.Variables rowVariables = row.variables;
      int count = rowVariables.getCurrentSize();
      for (int index = 0; index < count; index++) {
         Variable variable = rowVariables.getVariableAt(index);
         // Each term goes through add, so terms that cancel existing ones within 0.001 are
         // dropped.
         this.add(variable, rowVariables.get(variable) * value, removeFromRow);
      }
      return value;
   }

   @Override
   public void divideByAmount(float amount) {
      int current = this.currentIndex;
      int counter = 0;
      for (; current != -1 && counter < this.currentSize; current = this.next[current], counter++) {
         this.values[current] /= amount;
      }
   }

   @Override
   public String toString() {
      int current = this.currentIndex;
      String result = "";
      int counter = 0;
      for (; current != -1 && counter < this.currentSize; current = this.next[current], counter++) {
         result = android.support.v4.media.b_2.a(android.support.v4.media.b_2.a(StringConcat.concat(result, " -> ")).append(this.values[current])
                 .append(" : ").toString()).append(((Variable[]) this.pool.indexedVariables)[this.variables[current]]).toString();
      }
      return result;
   }
}
