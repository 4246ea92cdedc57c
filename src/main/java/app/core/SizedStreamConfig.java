/*
 * Stream configuration that passes a required non-null Size, its rules and its outputs to the base
 * class, and also keeps one LauncherManager. A null size throws before the base constructor runs.
 */
package app.core;

import android.util.Size;

import java.util.List;
import java.util.Objects;

public final class SizedStreamConfig extends BaseStreamConfig {
    public final LauncherManager extraConfig;

    public SizedStreamConfig(Size size, int id, String name, LauncherManager extra,
                             SizeRule sizeRule, FormatRule formatRule, ScaleRule scaleRule,
                             RangeRule rangeRule, List outputs) {
        super(Objects.requireNonNull(size), id, name, sizeRule, formatRule, scaleRule, rangeRule, outputs);
        this.extraConfig = extra;
    }
}
