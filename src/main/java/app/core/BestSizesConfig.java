/*
 * Immutable value holder for lists of preferred sizes and three frame-rate limits, with
 * field-by-field equality, a matching hash and a text form. Only bestSizesForStreamUseCase may be
 * null: equals compares it through AppUtils.areEqual and hashCode counts null as 0, while
 * bestSizes is dereferenced directly in both.
 */
package app.core;

import java.util.List;

public final class BestSizesConfig {
    public final List bestSizes;
    public final List bestSizesForStreamUseCase;
    public final int maxFpsForAllSizes;
    public final int maxFpsForBestSizes;
    public final int maxFpsForStreamUseCase;

    /**
     * Argument order differs from field order: the three fps limits come as best sizes, stream use
     * case, then all sizes.
     */
    public BestSizesConfig(List bestSizes, List bestSizesForStreamUseCase, int maxFpsForBestSizes, int maxFpsForStreamUseCase, int maxFpsForAllSizes) {
        this.bestSizes = bestSizes;
        this.bestSizesForStreamUseCase = bestSizesForStreamUseCase;
        this.maxFpsForBestSizes = maxFpsForBestSizes;
        this.maxFpsForStreamUseCase = maxFpsForStreamUseCase;
        this.maxFpsForAllSizes = maxFpsForAllSizes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BestSizesConfig)) {
            return false;
        }
        BestSizesConfig bestSizesConfig = (BestSizesConfig) obj;
        // Compares the same five fields that hashCode folds in, so objects that are equal here
        // hash alike.
        return this.bestSizes.equals(bestSizesConfig.bestSizes) && AppUtils.areEqual(this.bestSizesForStreamUseCase, bestSizesConfig.bestSizesForStreamUseCase) && this.maxFpsForBestSizes == bestSizesConfig.maxFpsForBestSizes && this.maxFpsForStreamUseCase == bestSizesConfig.maxFpsForStreamUseCase && this.maxFpsForAllSizes == bestSizesConfig.maxFpsForAllSizes;
    }

    @Override
    public final int hashCode() {
        // Folds fields in the order bestSizes, stream-use-case list, then the three fps limits,
        // multiplying by 31 between steps.
        int iHashCode = this.bestSizes.hashCode() * 31;
        List list = this.bestSizesForStreamUseCase;
        return Integer.hashCode(this.maxFpsForAllSizes) + ProfileTextUtil.combineHash(this.maxFpsForStreamUseCase, ProfileTextUtil.combineHash(this.maxFpsForBestSizes, (iHashCode + (list == null ? 0 : list.hashCode())) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        // The label written here is the text form's own prefix and does not follow the class name.
        StringBuilder sb = new StringBuilder("BestSizesAndMaxFpsForConfigs(bestSizes=");
        sb.append(this.bestSizes);
        sb.append(", bestSizesForStreamUseCase=");
        sb.append(this.bestSizesForStreamUseCase);
        sb.append(", maxFpsForBestSizes=");
        sb.append(this.maxFpsForBestSizes);
        sb.append(", maxFpsForStreamUseCase=");
        sb.append(this.maxFpsForStreamUseCase);
        sb.append(", maxFpsForAllSizes=");
        return ProfileTextUtil.appendAndClose(sb, this.maxFpsForAllSizes, ')');
    }
}
