/*
 * Enum of three fixed states: InMeasureBlock, InLayoutBlock and NotUsed.
 */
package app.core;

public enum MeasurePass {
    InMeasureBlock,
    InLayoutBlock,
    NotUsed;

    MeasurePass() {
    }
}
