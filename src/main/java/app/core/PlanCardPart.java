package app.core;

import com.belvetec.ang.senpai.SalesPlanUiItem;

import kotlin.jvm.functions.Function2;

/** The plan card's badge (part 0) and price column (part 1): {@link SalesPlanItemContent}'s two cases. */
public final class PlanCardPart implements Function2 {
    public final SalesPlanItemContent content;

    public PlanCardPart(SalesPlanUiItem item, long accent, int part) {
        this.content = new SalesPlanItemContent(item, accent, part);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return content.invoke(composer, changed);
    }
}
