/*
 * Builds, once at class load, a TransformMap that holds the identity transform for the primary
 * color spec and the two transforms between primary and secondary.
 */
package app.core;

public abstract class TransformTable {
   public static final TransformMap TRANSFORMS;

   static {
      ColorSpec primary = ColorConstants.PRIMARY;
      int primaryIndex = primary.index;
      ColorTransform identity = new ColorTransform(primary, primary, 1);
      int sourceIndex = primary.index;
      ColorSpec secondary = ColorConstants.SECONDARY;
      // Keys pack the destination index above the source index
      int toSecondaryKey = secondary.index << 6 | sourceIndex;
      ColorTransformPair toSecondary = new ColorTransformPair(primary, secondary, 0);
      int toPrimaryKey = sourceIndex << 6 | secondary.index;
      ColorTransformPair toPrimary = new ColorTransformPair(secondary, primary, 0);
      TransformMap empty = DefaultTransform.DEFAULT;
      TransformMap transforms = new TransformMap();
      // Both indices must stay below 64 for the keys to stay distinct; if primary were 0 and
      // secondary 1, the keys would be 0, 64 and 1.
      transforms.put(primaryIndex | primaryIndex << 6, identity);
      transforms.put(toSecondaryKey, toSecondary);
      transforms.put(toPrimaryKey, toPrimary);
      TRANSFORMS = transforms;
   }
}
