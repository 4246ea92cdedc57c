/*
 * Describes a tab indicator modifier. It creates a TabIndicatorNode, or updates an existing one,
 * with the tab positions state, selected index and animation spec. followContentSize is always
 * true in create, update and toString. equals and hashCode cover the three fields, and hashCode
 * also mixes in that constant.
 */
package app.core;

public final class TabIndicatorModifierElement extends NodeElement {
    public final MotionSpec animationSpec;
    public final int selectedTabIndex;
    public final StateHolder tabPositionsState;

    public TabIndicatorModifierElement(StateHolder stateHolder, int i, MotionSpec motionSpec) {
        this.tabPositionsState = stateHolder;
        this.selectedTabIndex = i;
        this.animationSpec = motionSpec;
    }

    @Override
    public final UiNode create() {
        // create and update set the same four fields, so a reused node ends in the same state as a
        // new one; a new field must be set in both and added to equals, hashCode and toString.
        TabIndicatorNode tabIndicatorNode = new TabIndicatorNode();
        tabIndicatorNode.tabPositionsState = this.tabPositionsState;
        tabIndicatorNode.selectedTabIndex = this.selectedTabIndex;
        tabIndicatorNode.followContentSize = true;
        tabIndicatorNode.animationSpec = this.animationSpec;
        return tabIndicatorNode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TabIndicatorModifierElement)) {
            return false;
        }
        TabIndicatorModifierElement tabIndicatorModifierElement = (TabIndicatorModifierElement) obj;
        // The state holder is compared by identity, the index by value and the animation spec with
        // equals; two elements over distinct holders are never equal, even if the holders match.
        if (this.tabPositionsState != tabIndicatorModifierElement.tabPositionsState || this.selectedTabIndex != tabIndicatorModifierElement.selectedTabIndex || !this.animationSpec.equals(tabIndicatorModifierElement.animationSpec)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = this.tabPositionsState.hashCode() * 31;
        int combined = SharedOutlines.hashBoolean(SharedOutlines.hashInt(this.selectedTabIndex, i, 31), 31, true);
        return this.animationSpec.hashCode() + combined;
    }

    @Override
    public final String toString() {
        return "TabIndicatorModifier(tabPositionsState=" + this.tabPositionsState + ", selectedTabIndex=" + this.selectedTabIndex + ", followContentSize=true, animationSpec=" + this.animationSpec + ")";
    }

    @Override
    public final void update(UiNode node) {
        TabIndicatorNode tabIndicatorNode = (TabIndicatorNode) node;
        tabIndicatorNode.tabPositionsState = this.tabPositionsState;
        tabIndicatorNode.selectedTabIndex = this.selectedTabIndex;
        tabIndicatorNode.followContentSize = true;
        tabIndicatorNode.animationSpec = this.animationSpec;
    }
}
