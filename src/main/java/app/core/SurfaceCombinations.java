package app.core;

import java.util.ArrayList;

/**
 * The two combination outlines that ProfileTextUtil also holds (addLayoutEntry,
 * addItemAndReturn), under the names ProviderFactory calls while ProfileTextUtil stays out.
 */
public final class SurfaceCombinations {
    /** config is added before the config built from type, size and use case. */
    public static void addConfig(jp4 destination, np4 config, CaptureFormat type, kp4 size, bm4 streamUseCase) {
        destination.a(config);
        destination.a(sl3.d(type, size, streamUseCase));
    }

    /** Adds combination, then returns a new empty one rather than the one added. */
    public static jp4 addCombination(ArrayList combinations, jp4 combination) {
        combinations.add(combination);
        return new jp4();
    }
}
