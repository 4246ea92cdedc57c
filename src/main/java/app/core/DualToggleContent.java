/*
 * Composes content inside a box scope. When expanded is false, a card wired to the header callback
 * comes first. Two layout nodes follow, each holding a card button and a dropdown menu driven by
 * its own boolean state. The first node's menu reads expandedState, is clipped to shape and shows
 * collapsedContent. The second reads collapsedState, uses collapsedShape and shows footer. Card
 * clicks and the menu callbacks go through remembered StateResetAction objects built on the
 * matching state.
 */
package app.core;

public final class DualToggleContent implements ComposeFunction3
{
    public final boolean expanded;
    public final Lambda1 header;
    public final float elevation;
    public final OutlineShape shape;
    public final MutableValue expandedState;
    public final Lambda1 collapsedContent;
    public final OutlineShape collapsedShape;
    public final MutableValue collapsedState;
    public final Lambda1 footer;

    public DualToggleContent
    (
            boolean expanded,
            Lambda1 header,
            float elevation,
            OutlineShape shape,
            MutableValue expandedState,
            Lambda1 collapsedContent,
            OutlineShape collapsedShape,
            MutableValue collapsedState,
            Lambda1 footer
    )
    {
        this.expanded = expanded;
        this.header = header;
        this.elevation = elevation;
        this.shape = shape;
        this.expandedState = expandedState;
        this.collapsedContent = collapsedContent;
        this.collapsedShape = collapsedShape;
        this.collapsedState = collapsedState;
        this.footer = footer;
    }

    @Override
    public final Object invoke(Object o1, Object o2, Object o3)
    {
        BoxContext boxScope = (BoxContext)o1;
        UiComposer composer = (UiComposer)o2;
        int flags = (Integer)o3;

        // shouldRun receives bit 0 of flags and whether bits 0 and 4 differ from the pattern 0x10;
        // for flags 0x10 the call is shouldRun(0, false). When it returns false, the whole body is
        // skipped.
        if(composer.shouldRun(flags & 0x01, (flags & 0x11) != 16)) {
            Object empty = EmptySlot.EMPTY;
            // Both branches open and close a replace group, each with its own key, so the groups
            // that follow line up with the slot table whichever branch ran.
            if(!expanded) {
                composer.startReplaceGroup(-839300313);
                Lambda1 headerAction = header;
                // The click action is rebuilt when header has changed or the slot is still empty,
                // so a new header callback replaces the remembered one.
                boolean changed = composer.changed(headerAction);
                Object onClick = composer.rememberedValue();
                if(changed || onClick == empty) {
                    onClick = new CallbackAction(5, headerAction);
                    composer.updateRememberedValue(onClick);
                }

                UiHelpers2.ContainerCard((ValueSupplier)onClick, null, false, null,
                        null, ComposeUtils.PRIMARY_ICON, composer, 1572864, 62);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-839084088);
                composer.endGroup(false);
            }

            // Builds the first of two nodes, each made the same way: wrapContent with MENU_ANCHOR,
            // a box measure policy aligned to CONTENT_ALIGN, and the current composite key hash
            // and locals.
            AlignmentValue key = NavigationKeys.MENU_ANCHOR;
            EmptyModifier base = EmptyModifier.INSTANCE;
            UiModifier fillModifier = SizeModifiers.wrapContent(base, key);

            AlignmentValue alignment = NavigationKeys.CONTENT_ALIGN;
            MeasureRule alignmentMap = BoxLayouts.measurePolicy(alignment, false);
            int hash = Long.hashCode(composer.compositeKeyHash);

            LocalMap locals = composer.currentLocals();

            UiModifier wrapped = ComposeUtils.materializeModifier(composer, fillModifier);

            NodeFactory nodeFactory = NodeSetters.CONSTRUCTOR;
            composer.startNode();

            // While inserting, a new node is created from the factory. During recomposition the
            // existing node is reused and only its properties are set below.
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter a = NodeSetters.SET_MEASURE_POLICY;
            // The setters a, b and c and the apply step are reused for the second node.
            NodeUpdater.set(alignmentMap, a, composer);

            NodeSetter b = NodeSetters.SET_LOCALS;
            NodeUpdater.set(locals, b, composer);

            Integer intObj = hash;
            NodeSetter c = NodeSetters.SET_KEY_HASH;
            NodeUpdater.set(intObj, c, composer);

            NodeUpdate inject = NodeSetters.APPLY_KEY_HASH;
            NodeUpdater.apply(composer, inject);
            NodeSetter injectMap = NodeSetters.SET_MODIFIER;
            NodeUpdater.set(wrapped, injectMap, composer);

            // rememberedValue reads the next slot in order, so the remember steps in this body
            // must keep their sequence. This action is created only while the slot is empty.
            Object resetAction = composer.rememberedValue();
            MutableValue boolState = this.expandedState;

            if(resetAction == empty) {
                resetAction = new StateResetAction(boolState, 5);
                composer.updateRememberedValue(resetAction);
            }

            // The card's action uses code 5 on expandedState; the dropdown below gets a separate
            // action with code 6 on the same state.
            UiHelpers2.ContainerCard((ValueSupplier)resetAction, null, false, null, null, ComposeUtils.FIRST_MENU_ICON, composer, 1572870, 62);

            // expandedState is read again on every run and passed as the dropdown's first
            // argument, so changing that state changes what the first menu receives.
            boolean cardVisible = (Boolean)boolState.getValue();

            LocalKey colorsKey = ThemeLocals.COLORS;
            long l = ((ThemeColors)composer.consume(colorsKey)).containerColor;

            float elevationValue = this.elevation;
            // The elevation field serves as the upper height bound, with 0 as the lower bound. The
            // clip then applies shape, which the menu also receives.
            UiModifier p4 = SizeModifiers.heightIn(base, 0.0f, elevationValue, 1);
            OutlineShape select = this.shape;

            UiModifier p1 = ComposeSupport.clip(p4, select);

            Object toggleAction = composer.rememberedValue();

            if(toggleAction == empty) {
                toggleAction = new StateResetAction(boolState, 6);
                composer.updateRememberedValue(toggleAction);
            }

            // The menu content is a composable lambda that wraps collapsedContent and
            // expandedState. Its fixed integer key keeps it stable across recompositions.
            DropdownMenus.dropdownMenu(cardVisible, (ValueSupplier)toggleAction, p1, 0L, select, null, null, l, 0.0f,
                    ComposableLambdas.composableLambda(-1926281691, new MenuContent(collapsedContent, boolState, 2), composer), composer, 48, 1896);

            // endGroup(true) closes the node opened by startNode.
            composer.endGroup(true);

            UiModifier anotherFill = SizeModifiers.wrapContent(base, key);
            MeasureRule anotherMeasure = BoxLayouts.measurePolicy(alignment, false);
            int anotherHash = Long.hashCode(composer.compositeKeyHash);
            LocalMap anotherLocals = composer.currentLocals();
            UiModifier anotherWrapped = ComposeUtils.materializeModifier(composer, anotherFill);

            composer.startNode();

            if(composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }

            NodeUpdater.set(anotherMeasure, a, composer);
            NodeUpdater.set(anotherLocals, b, composer);

            // layoutWithAlignment takes the place of the separate key-hash set and apply steps
            // used for the first node.
            LayoutSlots.layoutWithAlignment(anotherHash, composer, c, composer, inject);
            NodeUpdater.set(anotherWrapped, injectMap, composer);

            // Same pattern as the first node, now on collapsedState with codes 7 and 8,
            // SECOND_MENU_ICON, collapsedShape and footer.
            Object collapsedAction = composer.rememberedValue();
            MutableValue boolState2 = this.collapsedState;
            if(collapsedAction == empty) {
                collapsedAction = new StateResetAction(boolState2, 7);
                composer.updateRememberedValue(collapsedAction);
            }

            UiHelpers2.ContainerCard((ValueSupplier)collapsedAction, null, false, null, null, ComposeUtils.SECOND_MENU_ICON, composer, 1572870, 62);

            boolean expanded2 = (Boolean)boolState2.getValue();
            // The colors are consumed again from the same theme local, so both menus get the
            // current container color.
            long l2 = ((ThemeColors)composer.consume(colorsKey)).containerColor;
            UiModifier p5 = SizeModifiers.heightIn(base, 0.0f, elevationValue, 1);
            OutlineShape secondShape = this.collapsedShape;
            UiModifier p2 = ComposeSupport.clip(p5, secondShape);

            Object stateResetAction = composer.rememberedValue();
            if(stateResetAction == empty) {
                stateResetAction = new StateResetAction(boolState2, 8);
                composer.updateRememberedValue(stateResetAction);
            }

            DropdownMenus.dropdownMenu(expanded2, (ValueSupplier)stateResetAction, p2, 0L, secondShape, null, null, l2,
                    0.0f, ComposableLambdas.composableLambda(-313747492, new MenuContent(footer, boolState2, 1), composer), composer, 48, 1896);

            composer.endGroup(true);

        } else {
            // Skipping leaves the remembered actions and nodes from the previous run in place.
            composer.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }
}
