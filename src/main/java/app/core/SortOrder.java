package app.core;

import android.util.Size;

import com.belvetec.ang.dto.ApkAssetOption;
import com.belvetec.ang.dto.entities.AssetUrlCache;
import com.belvetec.ang.dto.entities.ProfileItem;
import com.belvetec.ang.senpai.MessageCenterItem;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.Pair;

/**
 * Compares by the rule chosen by kind. Each kind casts both arguments to its own type, so mixing
 * types throws ClassCastException. Only kinds 0 to 4 have constants, and every kind above 27 or
 * below 0 uses the default branch.
 */
public final class SortOrder implements Comparator {
   public static final SortOrder FOCUS_ORDER = new SortOrder(0);
   public static final SortOrder BOUNDS_ORDER = new SortOrder(1);
   public static final SortOrder ID_ORDER = new SortOrder(2);
   public static final SortOrder LAYOUT_ORDER = new SortOrder(3);
   public static final SortOrder INSET_ORDER = new SortOrder(4);
   public final int kind;

   public SortOrder(int kind) {
      this.kind = kind;
   }

   @Override
   public final int compare(Object first, Object second) {
      switch(this.kind) {
      // Attached entities sort before detached ones, and two detached entities compare equal.
      // Attached entities with equal focus nodes also compare equal.
      case 0: {
         FocusEntity firstEntity = (FocusEntity)first;
         FocusEntity secondEntity = (FocusEntity)second;
         if (CollectionSizes.isAttached(firstEntity) && CollectionSizes.isAttached(secondEntity)) {
            FocusNode firstNode = NodeCoordinator.findFocusNode(firstEntity);
            FocusNode secondNode = NodeCoordinator.findFocusNode(secondEntity);
            if (!AppUtils.objectsEqual(firstNode, secondNode)) {
               // Ancestor chains, root first
               Object[] firstPath = new FocusNode[16];
               int firstCount = 0;
               for(; firstNode != null; firstNode = firstNode.getParent()) {
                  int needed = firstCount + 1;
                  if (firstPath.length < needed) {
                     int length = firstPath.length;
                     Object[] grown = new Object[Math.max(needed, length * 2)];
                     System.arraycopy(firstPath, 0, grown, 0, length);
                     firstPath = grown;
                  }

                  // Each parent is put at the front by shifting the entries already stored one
                  // slot right, so the chain ends root first: C under B under A gives [A, B, C].
                  if (firstCount != 0) {
                     System.arraycopy(firstPath, 0, firstPath, 0 + 1, firstCount + 0);
                  }

                  firstPath[0] = firstNode;
                  ++firstCount;
               }

               Object[] secondPath = new FocusNode[16];
               int secondCount = 0;
               for(; secondNode != null; secondNode = secondNode.getParent()) {
                  int needed = secondCount + 1;
                  if (secondPath.length < needed) {
                     int length = secondPath.length;
                     Object[] grown = new Object[Math.max(needed, length * 2)];
                     System.arraycopy(secondPath, 0, grown, 0, length);
                     secondPath = grown;
                  }

                  if (secondCount != 0) {
                     System.arraycopy(secondPath, 0, secondPath, 0 + 1, secondCount + 0);
                  }

                  secondPath[0] = secondNode;
                  ++secondCount;
               }

               // This is the last index both chains share. It is -1 when either node was null, so
               // the loop is skipped.
               int last = Math.min(firstCount - 1, secondCount - 1);
               if (last >= 0) {
                  int index = 0;

                  while(true) {
                     if (!AppUtils.objectsEqual(firstPath[index], secondPath[index])) {
                        // At the first position where the chains differ, the two nodes are ordered
                        // by depth.
                        return AppUtils.compareInts(((FocusNode)firstPath[index]).getDepth(), ((FocusNode)secondPath[index]).getDepth());
                     }

                     if (index == last) {
                        break;
                     }

                     ++index;
                  }
               }

               // Reached when one chain is a prefix of the other, meaning one node is an ancestor
               // of the other, or when either node is null.
               Preconditions.throwIllegalState("Could not find a common ancestor between the two FocusModifiers.");
            }
         } else {
            if (CollectionSizes.isAttached(firstEntity)) {
               return -1;
            }

            if (CollectionSizes.isAttached(secondEntity)) {
               return 1;
            }
         }

         return 0;
      }
      // Sorts by left, then top, bottom and right, all ascending. Float.compare gives NaN and -0.0
      // a fixed place.
      case 1: {
         DrawItem firstItem = (DrawItem)first;
         DrawItem secondItem = (DrawItem)second;
         RectBounds firstBounds = firstItem.getBounds();
         RectBounds secondBounds = secondItem.getBounds();
         int result = Float.compare(firstBounds.left, secondBounds.left);
         if (result == 0) {
            result = Float.compare(firstBounds.top, secondBounds.top);
            if (result == 0) {
               result = Float.compare(firstBounds.bottom, secondBounds.bottom);
               if (result == 0) {
                  result = Float.compare(firstBounds.right, secondBounds.right);
               }
            }
         }

         return result;
      }
      case 2: {
         FocusNode firstNode = (FocusNode)first;
         FocusNode secondNode = (FocusNode)second;
         // Sorts by layoutOrder descending. Equal orders fall back to hashCode, so distinct nodes
         // compare equal only on a hash collision.
         int result = AppUtils.compareInts(secondNode.layoutOrder, firstNode.layoutOrder);
         return result == 0 ? AppUtils.compareInts(firstNode.hashCode(), secondNode.hashCode()) : result;
      }
      case 3: {
         DrawItem firstItem = (DrawItem)first;
         DrawItem secondItem = (DrawItem)second;
         RectBounds firstBounds = firstItem.getBounds();
         RectBounds secondBounds = secondItem.getBounds();
         // Sorts by right descending, then top and bottom ascending, then left descending.
         int result = Float.compare(secondBounds.right, firstBounds.right);
         if (result == 0) {
            result = Float.compare(firstBounds.top, secondBounds.top);
            if (result == 0) {
               result = Float.compare(firstBounds.bottom, secondBounds.bottom);
               if (result == 0) {
                  result = Float.compare(secondBounds.left, firstBounds.left);
               }
            }
         }

         return result;
      }
      case 4: {
         Pair firstPair = (Pair)first;
         Pair secondPair = (Pair)second;
         // Keys here must be RectBounds. They sort by top, then by bottom.
         int result = Float.compare(((RectBounds)firstPair.getFirst()).top, ((RectBounds)secondPair.getFirst()).top);
         return result == 0 ? Float.compare(((RectBounds)firstPair.getFirst()).bottom, ((RectBounds)secondPair.getFirst()).bottom) : result;
      }
      case 5:
         // Sorts the Long values ascending. Kinds 10 and 11 swap the arguments to sort them
         // descending.
         return NodeCoordinator.compareValues((Long)((Pair)first).getSecond(), (Long)((Pair)second).getSecond());
      case 6:
         return Integer.valueOf(((IndexedItem2)first).index).compareTo(((IndexedItem2)second).index);
      case 7:
         return Integer.valueOf(((IndexedItem2)first).index).compareTo(((IndexedItem2)second).index);
      case 8:
         return ((Comparable)Integer.valueOf(((TypedItem)first).type.ordinal()))
            .compareTo((Object)Integer.valueOf(((TypedItem)second).type.ordinal()));
      case 9: {
         String firstText = (String)first;
         String secondText = (String)second;
         // Throws NullPointerException for a null argument before any comparison.
         firstText.getClass();
         secondText.getClass();
         int shorter = Math.min(firstText.length(), secondText.length());
         // The first four characters are not compared
         int index = 4;

         // Strings sort by characters from index 4 up to the shorter length. Ties then go to the
         // shorter string. "abcd1" vs "wxyz2" gives -1. Strings of four characters or fewer sort
         // by length alone.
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
      case 10:
         return NodeCoordinator.compareValues((Long)((Pair)second).getSecond(), (Long)((Pair)first).getSecond());
      case 11:
         return NodeCoordinator.compareValues((Long)((Pair)second).getSecond(), (Long)((Pair)first).getSecond());
      case 12:
         return NodeCoordinator.compareValues((String)((Pair)first).getFirst(), (String)((Pair)second).getFirst());
      case 13: {
         FocusNode firstNode = (FocusNode)first;
         FocusNode secondNode = (FocusNode)second;
         // This is the ascending counterpart of kind 2.
         int result = AppUtils.compareInts(firstNode.layoutOrder, secondNode.layoutOrder);
         return result == 0 ? AppUtils.compareInts(firstNode.hashCode(), secondNode.hashCode()) : result;
      }
      case 14:
         // IPv4 addresses sort before IPv6 addresses, because false is less than true. Kind 15
         // reverses this.
         return Boolean.valueOf((InetAddress)first instanceof Inet6Address)
            .compareTo((InetAddress)second instanceof Inet6Address);
      case 15:
         return Boolean.valueOf((InetAddress)second instanceof Inet6Address)
            .compareTo((InetAddress)first instanceof Inet6Address);
      case 16:
         // Uses natural ordering, so both arguments must be mutually Comparable.
         return ((Comparable)first).compareTo((Comparable)second);
      case 17: {
         Size firstSize = (Size)first;
         // Widening to long before multiplying keeps areas beyond int range exact. For example,
         // 50000 x 50000 = 2.5e9.
         Comparable firstArea = (long)firstSize.getWidth() * firstSize.getHeight();
         Size secondSize = (Size)second;
         return firstArea.compareTo((long)secondSize.getWidth() * secondSize.getHeight());
      }
      case 18:
         // Sorts by added time, oldest first.
         return Long.valueOf(((AssetUrlCache)first).getAssetUrl().getAddedTime())
            .compareTo(((AssetUrlCache)second).getAssetUrl().getAddedTime());
      case 19: {
         MessageCenterItem secondItem = (MessageCenterItem)second;
         // Items that auto-display and are unread come first. Comparing second against first
         // reverses the Boolean order.
         Comparable secondShown = secondItem.getAutoDisplay() && secondItem.isUnread();
         MessageCenterItem firstItem = (MessageCenterItem)first;
         return secondShown.compareTo(!firstItem.getAutoDisplay() || !firstItem.isUnread() ? false : true);
      }
      case 20:
         return NodeCoordinator.compareValues((Integer)((Map.Entry)first).getKey(), (Integer)((Map.Entry)second).getKey());
      case 21:
         return NodeCoordinator.compareValues((Integer)((Map.Entry)first).getKey(), (Integer)((Map.Entry)second).getKey());
      case 22: {
         Pair firstPair = (Pair)first;
         Set itemSet = ProfileUtils.ITEM_SET;
         return ((Comparable)Integer.valueOf(ProfileUtils.sortPriority((ProfileItem)firstPair.getSecond())))
            .compareTo((Object)Integer.valueOf(ProfileUtils.sortPriority((ProfileItem)((Pair)second).getSecond())));
      }
      case 23: {
         // Each group ranks by the highest ORDER_KEYS position among its tracks, and groups sort
         // ascending. An empty group reports an error and compares equal.
         Iterator firstTracks = ((TrackGroup)first).tracks.iterator();
         if (firstTracks.hasNext()) {
            TrackItem track = (TrackItem)firstTracks.next();
            Integer firstMax = ListUtils.indexOf(TrackTables.ORDER_KEYS, track.sortKey);
            while(firstTracks.hasNext()) {
               TrackItem next = (TrackItem)firstTracks.next();
               Integer position = ListUtils.indexOf(TrackTables.ORDER_KEYS, next.sortKey);
               if (((Comparable)firstMax).compareTo((Object)position) < 0) {
                  firstMax = position;
               }
            }

            Iterator secondTracks = ((TrackGroup)second).tracks.iterator();
            if (secondTracks.hasNext()) {
               TrackItem secondTrack = (TrackItem)secondTracks.next();
               Integer secondMax = ListUtils.indexOf(TrackTables.ORDER_KEYS, secondTrack.sortKey);
               while(secondTracks.hasNext()) {
                  TrackItem next = (TrackItem)secondTracks.next();
                  Integer position = ListUtils.indexOf(TrackTables.ORDER_KEYS, next.sortKey);
                  if (((Comparable)secondMax).compareTo((Object)position) < 0) {
                     secondMax = position;
                  }
               }

               return ((Comparable)firstMax).compareTo((Object)secondMax);
            }
         }

         ErrorReporter.report();
         return 0;
      }
      case 24: {
         Iterator firstTracks = ((TrackGroup)first).tracks.iterator();
         if (firstTracks.hasNext()) {
            TrackItem track = (TrackItem)firstTracks.next();
            List sortKeys = TrackTables.SORT_KEYS;
            int code = track.code;
            // List.indexOf returns -1 for codes missing from SORT_KEYS, so those rank lowest.
            // Matching depends on IndexKey equality.
            Integer firstMax = sortKeys.indexOf(new IndexKey(code));
            while(firstTracks.hasNext()) {
               TrackItem next = (TrackItem)firstTracks.next();
               List nextKeys = TrackTables.SORT_KEYS;
               int nextCode = next.code;
               Integer position = nextKeys.indexOf(new IndexKey(nextCode));
               if (((Comparable)firstMax).compareTo((Object)position) < 0) {
                  firstMax = position;
               }
            }

            Iterator secondTracks = ((TrackGroup)second).tracks.iterator();
            if (secondTracks.hasNext()) {
               TrackItem secondTrack = (TrackItem)secondTracks.next();
               List secondKeys = TrackTables.SORT_KEYS;
               int secondCode = secondTrack.code;
               Integer secondMax = secondKeys.indexOf(new IndexKey(secondCode));
               while(secondTracks.hasNext()) {
                  TrackItem next = (TrackItem)secondTracks.next();
                  List nextKeys = TrackTables.SORT_KEYS;
                  int nextCode = next.code;
                  Integer position = nextKeys.indexOf(new IndexKey(nextCode));
                  if (((Comparable)secondMax).compareTo((Object)position) < 0) {
                     secondMax = position;
                  }
               }

               return ((Comparable)firstMax).compareTo((Object)secondMax);
            }
         }

         ErrorReporter.report();
         return 0;
      }
      case 25:
         return NodeCoordinator.compareValues(((SortableValue)first).value, ((SortableValue)second).value);
      case 26:
         return NodeCoordinator.compareValues(((SortableValue2)first).value, ((SortableValue2)second).value);
      case 27:
         // Options that match the device sort first.
         return Boolean.valueOf(((ApkAssetOption)second).isDeviceMatch())
            .compareTo(((ApkAssetOption)first).isDeviceMatch());
      default:
         return NodeCoordinator.compareValues(((SortableRecord)first).value, ((SortableRecord)second).value);
      }
   }
}
