/*
 * Serves indexed items to a composed list. The count, the keys and any uncached items come from
 * itemSource, while itemCache is checked first for items and is the only source for index lookups.
 * RenderItem draws one item through LazyItemWrapper inside a restartable composer group, passing
 * along state.itemList.
 */
package app.core;

public final class LazyItemProvider implements ItemProvider {
   public final ListState state;
   public final RouteBuilder itemSource;
   public final KeyFactory keyFactory;
   public final ItemCache itemCache;

   public LazyItemProvider(ListState state, RouteBuilder itemSource, KeyFactory keyFactory, ItemCache itemCache) {
      this.state = state;
      this.itemSource = itemSource;
      this.keyFactory = keyFactory;
      this.itemCache = itemCache;
   }

   @Override
   public final int getCount() {
      return this.itemSource.getRoutes().count;
   }

   @Override
   public final Object getItem(int index) {
      // The cache is checked first; a null result, whether nothing is cached or the cached item is
      // null, falls back to itemSource.itemAt.
      Object cached = this.itemCache.get(index);
      return cached == null ? this.itemSource.itemAt(index) : cached;
   }

   @Override
   public final Object getKey(int index) {
      return this.itemSource.keyAt(index);
   }

   @Override
   public final int indexOf(Object item) {
      // Only the cache is searched, so an item that itemSource holds but the cache lacks gets
      // whatever find returns for a miss.
      return this.itemCache.find(item);
   }

   @Override
   public final void RenderItem(int index, Object item, Composer composer, int changed) {
      composer.startRestartGroup(-462424778);
      // Each argument sets one of two bits: index gives 4 if changed or 2 if not, item gives 32 or
      // 16, and this gives 256 or 128. The caller's changed flags are ORed in as well.
      int dirty = (composer.changed(index) ? 4 : 2) | changed | (composer.changed(item) ? 32 : 16) | (composer.changedInstance(this) ? 256 : 128);

      // The body is skipped only when bits 2, 16 and 128 are set and bit 1 is clear. For example,
      // index, item and provider all unchanged gives 2|16|128 = 146, so (dirty & 147) == 146 and
      // the group is skipped.
      if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
         LazyItemWrapper.wrap(
            item,
            index,
            this.state.itemList,
            ArrayUtils.composableLambda(-824725566, new QueueTakeLambda(index, 2, this), composer),
            composer,
            dirty >> 3 & 14 | 3072 | dirty << 3 & 112
         );
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdater scope = composer.endRestartGroup();
      // endRestartGroup may return null; an update block is attached only when a scope exists.
      if (scope != null) {
         scope.updateBlock = new RecomposeLambda(this, index, item, changed, 8);
      }
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LazyItemProvider)) {
         return false;
      } else {
         // Equality and hashCode use only itemSource, so two providers over the same source are
         // equal even if their state, keyFactory or itemCache differ.
         return AppUtils.objectsEqual(this.itemSource, ((LazyItemProvider)other).itemSource);
      }
   }

   @Override
   public int hashCode() {
      return this.itemSource.hashCode();
   }
}
