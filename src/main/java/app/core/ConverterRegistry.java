/*
 * Builds the shared REGISTRY once, when the class loads, pairing each of seven key classes with
 * one converter singleton. For example, DpValue goes with TimeRangeEncoder.INSTANCE and Path2 with
 * ShapeConverter.INSTANCE. The pairs are gathered in a local map and handed to AdapterMap together
 * with a second map.
 */
package app.core;

import java.util.HashMap;

public abstract class ConverterRegistry {
    public static final AdapterMap REGISTRY;

    static {
        HashMap map = new HashMap();
        HashMap map2 = new HashMap();
        map.put(ConverterRegistry.class, DefaultConverter.INSTANCE);
        map2.remove(ConverterRegistry.class);
        map.put(TextStyleSpec.class, DensityConverter.INSTANCE);
        map2.remove(TextStyleSpec.class);
        map.put(DpValue.class, TimeRangeEncoder.INSTANCE);
        map2.remove(DpValue.class);
        map.put(LayoutDirectionType.class, RectConverter.INSTANCE);
        map2.remove(LayoutDirectionType.class);
        map.put(TimestampedValue.class, OffsetConverter.INSTANCE);
        map2.remove(TimestampedValue.class);
        map.put(BrushSpec.class, SizeConverter.INSTANCE);
        map2.remove(BrushSpec.class);
        map.put(Path2.class, ShapeConverter.INSTANCE);
        map2.remove(Path2.class);
        // Both maps are copied into fresh HashMaps, so REGISTRY holds its own instances rather
        // than the builder maps.
        REGISTRY = new AdapterMap(24, new HashMap(map), new HashMap(map2));
    }
}
