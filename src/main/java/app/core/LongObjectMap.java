/*
 * Maps long keys to objects using two parallel arrays kept in ascending key order, with lookups
 * done by binary search over the first size slots. delete moves nothing: it stores the
 * UiHelpers2.lock marker in the value slot and sets garbage, so size still counts that slot.
 * Compaction slides live entries down over marked ones. It runs lazily in size2, keyAt and
 * valueAt, and in put when the arrays are full.
 */
package app.core;

import java.util.Arrays;

public final class LongObjectMap implements Cloneable {
   public long[] keys;
   public Object[] values;
   /**
    * Counts used slots, including those marked deleted, until a compaction drops them.
    */
   public int size;
   /**
    * Set when a slot holds the deletion marker; cleared by compaction or clear.
    */
   public boolean garbage;

   /**
    * The argument is not read; capacity 10 becomes 14 slots after rounding.
    */
   public LongObjectMap(Object marker) {
      this(10);
   }

   public LongObjectMap(int capacity) {
      if (capacity == 0) {
         this.keys = ArrayUtils.EMPTY_LONGS;
         this.values = ArrayUtils.EMPTY_OBJECTS;
      } else {
         // Rounds the byte size up to the first value of the form 2^shift minus 12, then divides
         // by 8: capacity 10 gives 80 bytes, rounded to 116, so 14 slots.
         int bytes = capacity * 8;
         for(int shift = 4; shift < 32; ++shift) {
            int candidate = (1 << shift) - 12;
            if (bytes <= candidate) {
               bytes = candidate;
               break;
            }
         }

         this.keys = new long[bytes / 8];
         this.values = new Object[bytes / 8];
      }
   }

   /**
    * Nulls only the first size values so removed objects are not kept reachable; stale keys remain
    * but lie outside size.
    */
   public final void clear() {
      int count = this.size;
      Object[] values = this.values;

      for(int index = 0; index < count; ++index) {
         values[index] = null;
      }

      this.size = 0;
      this.garbage = false;
   }

   /**
    * Returns null alike for a missing key, a deleted key or a stored null.
    */
   public final Object get(long key) {
      int index = ArrayUtils.binarySearch(this.keys, this.size, key);
      if (index >= 0) {
         Object value = this.values[index];
         if (value != UiHelpers2.lock) {
            return value;
         }
      }

      return null;
   }

   public final long keyAt(int index) {
      if (index >= 0 && index < this.size) {
         if (this.garbage) {
            long[] keys = this.keys;
            Object[] values = this.values;
            int live = 0;
            int count = this.size;

            // Keeps the relative order of live entries, so keys stay sorted; vacated value slots
            // are nulled.
            for(int position = 0; position < count; ++position) {
               Object value = values[position];
               if (value != UiHelpers2.lock) {
                  if (position != live) {
                     keys[live] = keys[position];
                     values[live] = value;
                     values[position] = null;
                  }

                  ++live;
               }
            }

            this.garbage = false;
            this.size = live;
         }

         return this.keys[index];
      } else {
         Preconditions.throwIllegalArgument(ProfileTextUtil.concatIntSuffix(index, "Expected index to be within 0..size()-1, but was "));
         return 0L;
      }
   }

   @Override
   public final Object clone() throws CloneNotSupportedException {
      // super.clone copies the fields, and then the arrays are cloned so that edits to either map
      // do not touch the other; the stored values themselves are shared.
      Object copy = super.clone();
      copy.getClass();
      LongObjectMap map = (LongObjectMap)copy;
      map.keys = (long[])this.keys.clone();
      map.values = (Object[])this.values.clone();
      return map;
   }

   public final void put(long key, Object value) {
      Object deleted = UiHelpers2.lock;
      int index = ArrayUtils.binarySearch(this.keys, this.size, key);
      // A hit, even on a deleted slot, just overwrites the value; garbage stays set until the next
      // compaction.
      if (index >= 0) {
         this.values[index] = value;
         return;
      }

      // A negative search result is the complement of the insertion point. If that slot is marked
      // deleted, it is reused, which keeps keys sorted because the new key lies between that
      // slot's neighbours.
      index = ~index;
      int count = this.size;
      if (index < count && this.values[index] == deleted) {
         this.keys[index] = key;
         this.values[index] = value;
         return;
      }

      // Compaction is tried only when the arrays are full, and the insertion point is searched
      // again because entries moved.
      if (this.garbage && count >= this.keys.length) {
         long[] keys = this.keys;
         Object[] values = this.values;
         int live = 0;

         for(int position = 0; position < count; ++position) {
            Object current = values[position];
            if (current != deleted) {
               if (position != live) {
                  keys[live] = keys[position];
                  values[live] = current;
                  values[position] = null;
               }

               ++live;
            }
         }

         this.garbage = false;
         this.size = live;
         index = ~ArrayUtils.binarySearch(this.keys, live, key);
      }

      // Growth sizes for size+1 with the same rounding: a full 14-slot map asks for 120 bytes,
      // rounded to 244, so 30 slots.
      if (this.size >= this.keys.length) {
         int bytes = (this.size + 1) * 8;
         for(int shift = 4; shift < 32; ++shift) {
            int candidate = (1 << shift) - 12;
            if (bytes <= candidate) {
               bytes = candidate;
               break;
            }
         }

         this.keys = Arrays.copyOf(this.keys, bytes / 8);
         this.values = Arrays.copyOf(this.values, bytes / 8);
      }

      // Moves the entries from index onward up one slot to make room for the new key.
      if (this.size - index != 0) {
         long[] keyArray = this.keys;
         ArrayCopy.copyLongs(keyArray, keyArray, index + 1, index, this.size);
         Object[] valueArray = this.values;
         ArrayCopy.copyObjects(valueArray, valueArray, index + 1, index, this.size);
      }

      this.keys[index] = key;
      this.values[index] = value;
      ++this.size;
   }

   /**
    * Only marks the slot; nothing moves, and deleting the same key again does nothing.
    */
   public final void delete(long key) {
      int index = ArrayUtils.binarySearch(this.keys, this.size, key);
      if (index >= 0 && this.values[index] != UiHelpers2.lock) {
         this.values[index] = UiHelpers2.lock;
         this.garbage = true;
      }
   }

   public final int size2() {
      if (this.garbage) {
         int count = this.size;
         long[] keys = this.keys;
         Object[] values = this.values;
         int live = 0;

         for(int position = 0; position < count; ++position) {
            Object value = values[position];
            if (value != UiHelpers2.lock) {
               if (position != live) {
                  keys[live] = keys[position];
                  values[live] = value;
                  values[position] = null;
               }

               ++live;
            }
         }

         this.garbage = false;
         this.size = live;
      }

      return this.size;
   }

   public final Object valueAt(int index) {
      if (index >= 0 && index < this.size) {
         if (this.garbage) {
            long[] keys = this.keys;
            Object[] values = this.values;
            int live = 0;
            int count = this.size;

            for(int position = 0; position < count; ++position) {
               Object value = values[position];
               if (value != UiHelpers2.lock) {
                  if (position != live) {
                     keys[live] = keys[position];
                     values[live] = value;
                     values[position] = null;
                  }

                  ++live;
               }
            }

            this.garbage = false;
            this.size = live;
         }

         return this.values[index];
      } else {
         Preconditions.throwIllegalArgument(ProfileTextUtil.concatIntSuffix(index, "Expected index to be within 0..size()-1, but was "));
         return null;
      }
   }

   @Override
   public final String toString() {
      // size2 compacts first, so the keyAt and valueAt calls below skip their own compaction and
      // see the same count.
      if (this.size2() <= 0) {
         return "{}";
      } else {
         StringBuilder builder = new StringBuilder(this.size * 28);
         builder.append('{');
         int count = this.size;

         for(int index = 0; index < count; ++index) {
            if (index > 0) {
               builder.append(", ");
            }

            builder.append(this.keyAt(index));
            builder.append('=');
            Object value = this.valueAt(index);
            // A map that contains itself prints a placeholder instead of recursing without end.
            if (value != this) {
               builder.append(value);
            } else {
               builder.append("(this Map)");
            }
         }

         builder.append('}');
         return builder.toString();
      }
   }
}
