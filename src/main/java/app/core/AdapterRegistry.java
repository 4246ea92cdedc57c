/*
 * Builds, once at class load, the shared adapters map with three entries that each key a class to
 * an adapter singleton; AdapterMap receives copies of both working maps, not the maps themselves.
 */
package app.core;

import java.util.HashMap;

public abstract class AdapterRegistry {
   public static final AdapterMap adapters;

   static {
      HashMap adapterMap = new HashMap();
      HashMap removedMap = new HashMap();
      adapterMap.put(AdapterRegistry.class, ExceptionRethrower.INSTANCE);
      removedMap.remove(AdapterRegistry.class);
      adapterMap.put(TypeMarkerA.class, AdapterB.INSTANCE);
      removedMap.remove(TypeMarkerA.class);
      adapterMap.put(TypeMarkerB.class, AdapterC.INSTANCE);
      removedMap.remove(TypeMarkerB.class);
      adapters = new AdapterMap(24, new HashMap(adapterMap), new HashMap(removedMap));
   }
}
