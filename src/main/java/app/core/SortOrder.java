/*
 * Orders pairs, map entries, strings, addresses, sizes and app records, one ordering per kind.
 * Most kinds compare a single extracted key. Several kinds come in mirrored pairs that swap the
 * arguments to reverse the order. Any kind without a case throws UnsupportedOperationException.
 */
package app.core;

import android.util.Size;

import com.belvetec.ang.dto.ApkAssetOption;
import com.belvetec.ang.dto.entities.AssetUrlCache;
import com.belvetec.ang.dto.entities.ProfileItem;
import com.belvetec.ang.senpai.MessageCenterItem;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.util.Comparator;
import java.util.Map;
import java.util.Set;
import kotlin.Pair;

/**
 * Compares by the rule chosen by kind. Each kind casts both arguments to its own type, so mixing
 * types throws ClassCastException.
 */
public final class SortOrder implements Comparator {
   public final int kind;

   public SortOrder(int kind) {
      this.kind = kind;
   }

   @Override
   public final int compare(Object first, Object second) {
      switch(this.kind) {
      case 5:
         // Ascending by the Long in each Pair's second slot, through
         // NodeCoordinator.compareValues.
         return NodeCoordinator.compareValues((Long)((Pair)first).getSecond(), (Long)((Pair)second).getSecond());
      case 8:
         // Ascending by the declaration order of each item's status enum.
         return ((Comparable)Integer.valueOf(((TypedItem)first).status.ordinal()))
            .compareTo((Object)Integer.valueOf(((TypedItem)second).status.ordinal()));
      case 9: {
         String firstText = (String)first;
         String secondText = (String)second;
         // These calls throw NullPointerException for a null string before any comparison.
         firstText.getClass();
         secondText.getClass();
         int shorter = Math.min(firstText.length(), secondText.length());
         // The first four characters are not compared
         int index = 4;

         // At the first differing char the lower code unit sorts first: for "abcdX" and "abcdA",
         // index 4 holds 88 against 65, so the result is 1.
         while(index < shorter) {
            char firstChar = firstText.charAt(index);
            char secondChar = secondText.charAt(index);
            if (firstChar == secondChar) {
               ++index;
               continue;
            }

            if (AppUtils.compareInts(firstChar, secondChar) < 0) {
               return -1;
            }

            return 1;
         }

         // If all compared chars match, the shorter string sorts first; strings of four chars or
         // fewer are ordered by length alone.
         int firstLength = firstText.length();
         int secondLength = secondText.length();
         if (firstLength == secondLength) {
            return 0;
         }

         if (firstLength < secondLength) {
            return -1;
         }

         return 1;
      }
      // Kinds 10 and 11 are kind 5 with the arguments swapped, giving descending order.
      case 10:
         return NodeCoordinator.compareValues((Long)((Pair)second).getSecond(), (Long)((Pair)first).getSecond());
      case 11:
         return NodeCoordinator.compareValues((Long)((Pair)second).getSecond(), (Long)((Pair)first).getSecond());
      case 12:
         // Ascending by each Pair's first value, a String.
         return NodeCoordinator.compareValues((String)((Pair)first).getFirst(), (String)((Pair)second).getFirst());
      // false sorts before true, so non-IPv6 addresses come first; kind 15 swaps the arguments to
      // put IPv6 first.
      case 14:
         return Boolean.valueOf((InetAddress)first instanceof Inet6Address)
            .compareTo((InetAddress)second instanceof Inet6Address);
      case 15:
         return Boolean.valueOf((InetAddress)second instanceof Inet6Address)
            .compareTo((InetAddress)first instanceof Inet6Address);
      case 16:
         // Natural ordering; the two arguments must be comparable with each other.
         return ((Comparable)first).compareTo((Comparable)second);
      case 17: {
         Size firstSize = (Size)first;
         // Width is widened to long before multiplying, so a 100000 by 100000 size gives
         // 10000000000 rather than overflowing int.
         Comparable firstArea = (long)firstSize.getWidth() * firstSize.getHeight();
         Size secondSize = (Size)second;
         return firstArea.compareTo((long)secondSize.getWidth() * secondSize.getHeight());
      }
      case 18:
         // Ascending by the asset URL's added time.
         return Long.valueOf(((AssetUrlCache)first).getAssetUrl().getAddedTime())
            .compareTo(((AssetUrlCache)second).getAssetUrl().getAddedTime());
      case 19: {
         MessageCenterItem secondItem = (MessageCenterItem)second;
         // Arguments are swapped, so items that both auto-display and are unread sort before the
         // rest.
         Comparable secondShown = secondItem.getAutoDisplay() && secondItem.isUnread();
         MessageCenterItem firstItem = (MessageCenterItem)first;
         return secondShown.compareTo(!firstItem.getAutoDisplay() || !firstItem.isUnread() ? false : true);
      }
      // Kinds 20 and 21 order map entries by ascending Integer key.
      case 20:
         return NodeCoordinator.compareValues((Integer)((Map.Entry)first).getKey(), (Integer)((Map.Entry)second).getKey());
      case 21:
         return NodeCoordinator.compareValues((Integer)((Map.Entry)first).getKey(), (Integer)((Map.Entry)second).getKey());
      case 22: {
         Pair firstPair = (Pair)first;
         Set itemSet = ProfileUtils.SUPPORTED_TYPES;
         // Ascending by ProfileUtils.sortPriority of the ProfileItem in each Pair's second slot.
         return ((Comparable)Integer.valueOf(ProfileUtils.sortPriority((ProfileItem)firstPair.getSecond())))
            .compareTo((Object)Integer.valueOf(ProfileUtils.sortPriority((ProfileItem)((Pair)second).getSecond())));
      }
      case 27:
         // Arguments are swapped, so options that match the device sort first.
         return Boolean.valueOf(((ApkAssetOption)second).isDeviceMatch())
            .compareTo(((ApkAssetOption)first).isDeviceMatch());
      default:
         // Dropped kinds, which nothing builds (the constants FOCUS_ORDER, BOUNDS_ORDER, ID_ORDER,
         // LAYOUT_ORDER and INSET_ORDER held kinds 0 to 4): copies of Compose internals (0 focus
         // ancestry, 1 and 3 semantics bounds left/right, 2 and 13 layout order, 4 top/bottom
         // bounds, 6 and 7 annotated-string range starts) and of CameraX (23 and 24, tracks by
         // table position); 25, 26 and 28 need SortableValue, SortableValue2 and SortableRecord,
         // which the first commit does not hold.
         throw new UnsupportedOperationException("SortOrder kind " + this.kind);
      }
   }
}
