/*
 * Draws one of several Compose screen bodies from a single class that stores six untyped captured
 * values plus a variant number. Each constructor fills the six Object fields in its own
 * arrangement and fixes the variant. invoke reads the variant, casts the fields back to that
 * variant's types, and draws one of three things: a scrolling settings column (0), a full-size box
 * holding an overlay screen or the active tab's screen (1, through mainContent), or a notice with
 * selectable text and two buttons (3). All drawing goes through the builder passed to invoke, and
 * callbacks are kept in the builder's remembered slots so later passes reuse them instead of
 * allocating new ones.
 */
package app.core;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import com.quietstorm.ng.R;
import com.belvetec.ang.ui.qsn3d.QuietStormActivity;

import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Every field is final and set once by a constructor, so an instance keeps the variant it was
 * built with. Callers reach the drawing code only through the three-argument invoke required by
 * CardContent.
 */
public final class ScreenContent implements CardContent {
    // Captured values; what each one holds depends on the variant.
    public final Object host;
    /**
     * Variant 0 backupState, 1 uiState (read for every UpdateUiState field in mainContent), 2
     * primaryState, 3 noticeTheme, 4 menuState, 5 menuExpanded.
     */
    public final Object state;
    /**
     * Variant 0 webDavSummary, 1 itemsState, 2 sessionState, 3 message, 4 secondAction, 5
     * firstAction.
     */
    public final Object subject;
    /**
     * Variant 0 restoreState, 1 enabledState, 2 secondaryState, 3 onButton, 4 thirdAction, 5
     * extraState.
     */
    public final Object first;
    /**
     * Variant 0 cleanupState, 1 selectionState, 2 tertiaryState, 3 parsedAnnouncement, 4
     * fourthAction, 5 secondAction.
     */
    public final Object second;
    /**
     * Variant 0 webDavState, 1 optionState, 2 onSubmit, 3 buttonText, 4 fifthAction, 5
     * thirdAction.
     */
    public final Object third;
    /**
     * Set only by the constructors, to 0, 1, 2, 3, 4 or 5. The constructors appear in the order 0,
     * 2, 3, 1, 4, 5, so match by the value, not by position. invoke draws variants 0, 1 and 3; the
     * others throw (see the switch).
     */
    public final int variant;

    /**
     * Variant 0, the settings column. The summary string is shown under the WebDAV row. The four
     * StateSource values are captured by the row callbacks that invoke creates.
     */
    public ScreenContent(ValueSupplier onShare, String webDavSummary, StateSource backupState, StateSource restoreState, StateSource cleanupState, StateSource webDavState) {
        this.variant = 0;
        this.host = onShare;
        this.subject = webDavSummary;
        this.state = backupState;
        this.first = restoreState;
        this.second = cleanupState;
        this.third = webDavState;
    }

    /**
     * Variant 2. The session state goes into subject and the one-argument submit callback into
     * third. invoke has no case for this variant, so drawing such an instance throws.
     */
    public ScreenContent(SessionState sessionState, ValueSupplier onStart, Function1 onSubmit, StateSource primaryState, StateSource secondaryState, StateSource tertiaryState) {
        this.variant = 2;
        this.subject = sessionState;
        this.host = onStart;
        this.third = onSubmit;
        this.state = primaryState;
        this.first = secondaryState;
        this.second = tertiaryState;
    }

    /**
     * Variant 3, the notice. The theme lands in state and is shared by the selectable text and the
     * action button. buttonText becomes the label of the second button.
     */
    public ScreenContent(String message, NoticeColors noticeTheme, ValueSupplier onAction, ValueSupplier onButton, ParsedAnnouncement parsedAnnouncement, String buttonText) {
        this.variant = 3;
        this.subject = message;
        this.state = noticeTheme;
        this.host = onAction;
        this.first = onButton;
        this.second = parsedAnnouncement;
        this.third = buttonText;
    }

    /**
     * Variant 1, the main screen. uiState drives every overlay and tab choice. The other four
     * sources are read only on the tab whose ordinal is 3.
     */
    public ScreenContent(QuietStormActivity quietStormActivity, StateSource uiState, StateSource itemsState, StateSource enabledState, StateSource selectionState, StateSource optionState) {
        this.variant = 1;
        this.host = quietStormActivity;
        this.state = uiState;
        this.subject = itemsState;
        this.first = enabledState;
        this.second = selectionState;
        this.third = optionState;
    }

    /**
     * Variant 4. The five actions fill host, subject, first, second and third in order, and the
     * menu state goes into state. invoke throws for this variant.
     */
    public ScreenContent(ValueSupplier firstAction, ValueSupplier secondAction, ValueSupplier thirdAction, ValueSupplier fourthAction, ValueSupplier fifthAction, StateSource menuState) {
        this.variant = 4;
        this.host = firstAction;
        this.subject = secondAction;
        this.first = thirdAction;
        this.second = fourthAction;
        this.third = fifthAction;
        this.state = menuState;
    }

    /**
     * Variant 5. The slot order differs from variant 4: extraState goes into first and the last
     * two actions into second and third. invoke throws for this variant.
     */
    public ScreenContent(ValueSupplier onBack, StateSource menuExpanded, ValueSupplier firstAction, ValueSupplier secondAction, ValueSupplier thirdAction, StateSource extraState) {
        this.variant = 5;
        this.host = onBack;
        this.state = menuExpanded;
        this.subject = firstAction;
        this.second = secondAction;
        this.third = thirdAction;
        this.first = extraState;
    }

    /**
     * Body of variant 1. It fills the parent with a box and shows exactly one screen. The overlay
     * flags on UpdateUiState are tested in a fixed priority order, and the selected tab is used only
     * when none of them is set. Returns Unit, or null on the unmatched-tab path.
     */
    private final Object mainContent(Object scope, Object composer, Object changedFlags) {
        // The casts match what the variant-1 constructor stored. Its four extra sources were
        // declared StateSource but are read here as StateReader.
        QuietStormActivity activity = (QuietStormActivity) host;
        StateSource uiState = (StateSource) state;
        StateReader itemsState = (StateReader) subject;
        StateReader enabledState = (StateReader) this.first;
        StateReader selectionState = (StateReader) this.second;
        StateReader optionState = (StateReader) this.third;
        LayoutScope layoutScope = (LayoutScope) scope;
        ComposableBuilder builder = (ComposableBuilder) composer;
        int flags = (Integer) changedFlags;
        int stability = QuietStormActivity.STABILITY;
        // Calling getClass on a null scope throws NullPointerException, so a null scope fails
        // before any drawing starts.
        layoutScope.getClass();
        // When the flag bits 2 and 4 are both clear, the builder is asked whether the scope
        // changed. It ORs in 4 for a change and 2 otherwise; for example, flags 0 and a changed
        // scope give 4.
        if ((flags & 6) == 0) {
            flags |= builder.changed(layoutScope) ? 4 : 2;
        }
        // The body runs when shouldExecute agrees. For the second argument, flags 4 gives 4 & 0x13
        // = 4, which is not 18, so it is true. Flags 0x12 gives exactly 18, so it is false.
        // Otherwise the group is skipped at the else branch below.
        if (builder.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
            // The content fills the whole parent, sized to match it within the given layout scope.
            ComposedModifier parentModifier = UiHelpers2.matchParentSize(ModifierFactory.FILL_MAX_SIZE, layoutScope);
            // A box policy anchored at the top start. The overlay or tab screen is the only child
            // drawn into this box.
            ScopeHolder boxPolicy = ScopeFactory.boxPolicy(CoroutineKeys.TOP_START, false);
            // Long.hashCode folds the 64-bit key into an int as the upper half XOR the lower half;
            // for example, 0x0000000100000002 becomes 1 ^ 2 = 3.
            int keyHash = Long.hashCode(builder.compoundKeyHash);
            CompositionContext locals = builder.currentLocals();
            ComposedModifier materialized = BuildersKt.materialize(builder, parentModifier);
            ComposeNodeCompanion.COMPANION.getClass();
            ComposeNodeFactory nodeFactory = ComposeSetters.NODE_FACTORY;
            // The node is created from the factory when the builder is inserting and reused
            // otherwise. The set calls that follow then apply the measure policy, locals, key hash
            // and modifier to whichever node is current.
            builder.startReusableNode();
            if (builder.inserting) {
                builder.createNode(nodeFactory);
            } else {
                builder.useNode();
            }
            ComposerUpdates.set(boxPolicy, ComposeSetters.SET_MEASURE_POLICY, builder);
            ComposerUpdates.set(locals, ComposeSetters.SET_LOCALS, builder);
            ComposerUpdates.set(keyHash, ComposeSetters.SET_KEY_HASH, builder);
            ComposerUpdates.update(builder, ComposeSetters.UPDATE_NODE);
            ComposerUpdates.set(materialized, ComposeSetters.SET_MODIFIER, builder);
            // The first overlay checked. Each later flag is tested only when every earlier one is
            // false. For example, with showPlansScreen and showLogsScreen both true, the plans
            // screen wins and the logs screen is not drawn.
            boolean showMessages = ((UpdateUiState) uiState.getValue()).showMessageCenter;
            // The sentinel that rememberedValue returns for a slot that was never filled. Every
            // cached callback below is built when its slot holds this sentinel, or when a tracked
            // input reports a change.
            Object empty = EmptySlot.EMPTY;
            if (showMessages) {
                // Each branch opens its own replace group with a distinct constant key and closes
                // it with end(false). The remembered slots read inside one branch therefore stay
                // separate from those of the other branches.
                builder.startReplaceGroup(-279448161);
                List messageItems = ((UpdateUiState) uiState.getValue()).messages;
                int messagePage = ((UpdateUiState) uiState.getValue()).unreadMessageCount;
                boolean messagesLoading = ((UpdateUiState) uiState.getValue()).isSyncingMessages;
                String messageStatus = ((UpdateUiState) uiState.getValue()).highlightedMessageId;
                // A callback bound to the activity is rebuilt only when changedInstance reports a
                // different activity. Otherwise the instance stored in the slot is reused, so the
                // screen receives the same object on later passes.
                boolean leadingChanged = builder.changedInstance(activity);
                Object leadingCached = builder.rememberedValue();
                if (leadingChanged || leadingCached == empty) {
                    leadingCached = new QuietStormAction(activity, 8);
                    builder.updateRememberedValue(leadingCached);
                }
                ValueSupplier leadingAction = (ValueSupplier) leadingCached;
                // Each callback that targets the view model asks the activity for it again and
                // rebuilds the reference when changedInstance reports a different instance than
                // the one remembered.
                MainViewModel markReadModel = activity.mainViewModel();
                boolean markReadChanged = builder.changedInstance(markReadModel);
                Object markReadCached = builder.rememberedValue();
                if (markReadChanged || markReadCached == empty) {
                    // A one-argument reference naming a MainViewModel method by name and
                    // descriptor. It is stored and then cast through FunctionReferenceBase to
                    // Function1, so the messages screen can pass the message id string on.
                    ProfileImporter reference = new ProfileImporter(1, markReadModel, MainViewModel.class, "markMessageRead", "markMessageRead(Ljava/lang/String;)V", 0, 20);
                    builder.updateRememberedValue(reference);
                    markReadCached = reference;
                }
                Function1 onMarkRead = (Function1) (FunctionReferenceBase) markReadCached;
                MainViewModel dismissModel = activity.mainViewModel();
                boolean dismissChanged = builder.changedInstance(dismissModel);
                Object dismissCached = builder.rememberedValue();
                if (dismissChanged || dismissCached == empty) {
                    ProfileImporter reference = new ProfileImporter(1, dismissModel, MainViewModel.class, "dismissMessageItem", "dismissMessageItem(Ljava/lang/String;)V", 0, 22);
                    builder.updateRememberedValue(reference);
                    dismissCached = reference;
                }
                Function1 onDismiss = (Function1) (FunctionReferenceBase) dismissCached;
                MainViewModel ctaModel = activity.mainViewModel();
                boolean ctaChanged = builder.changedInstance(ctaModel);
                Object ctaCached = builder.rememberedValue();
                if (ctaChanged || ctaCached == empty) {
                    ProfileImporter reference = new ProfileImporter(1, ctaModel, MainViewModel.class, "onMessageCtaClicked", "onMessageCtaClicked(Lcom/belvetec/ang/senpai/MessageCenterItem;)V", 0, 26);
                    builder.updateRememberedValue(reference);
                    ctaCached = reference;
                }
                Function1 onCtaClick = (Function1) (FunctionReferenceBase) ctaCached;
                boolean middleChanged = builder.changedInstance(activity);
                Object middleCached = builder.rememberedValue();
                if (middleChanged || middleCached == empty) {
                    middleCached = new QuietStormAction(activity, 14);
                    builder.updateRememberedValue(middleCached);
                }
                ValueSupplier middleAction = (ValueSupplier) middleCached;
                boolean trailingChanged = builder.changedInstance(activity);
                Object trailingCached = builder.rememberedValue();
                if (trailingChanged || trailingCached == empty) {
                    trailingCached = new QuietStormAction(activity, 22);
                    builder.updateRememberedValue(trailingCached);
                }
                // The message overlay receives the list, counter, loading flag and highlighted id
                // read from uiState, plus six callbacks. All of them were resolved from the slots
                // above in a fixed order.
                HomeOverlays.messages(messageItems, messagePage, messagesLoading, messageStatus, leadingAction, onMarkRead, onDismiss, onCtaClick, middleAction, (ValueSupplier) trailingCached, builder, 0);
                builder.end(false);
            } else if (((UpdateUiState) uiState.getValue()).showPlansScreen) {
                builder.startReplaceGroup(-278428323);
                List planCards = ((UpdateUiState) uiState.getValue()).plans;
                boolean plansLoading = ((UpdateUiState) uiState.getValue()).isLoadingPlans;
                boolean leadingChanged = builder.changedInstance(activity);
                Object leadingCached = builder.rememberedValue();
                if (leadingChanged || leadingCached == empty) {
                    leadingCached = new QuietStormAction(activity, 27);
                    builder.updateRememberedValue(leadingCached);
                }
                ValueSupplier leadingAction = (ValueSupplier) leadingCached;
                boolean trailingChanged = builder.changedInstance(activity);
                Object trailingCached = builder.rememberedValue();
                if (trailingChanged || trailingCached == empty) {
                    trailingCached = new QuietStormAction(activity, 28);
                    builder.updateRememberedValue(trailingCached);
                }
                // The plans screen takes only the plan list, the loading flag and two activity
                // callbacks. The two callbacks differ only by the number passed to
                // QuietStormAction.
                ServerListRenderer.render(planCards, plansLoading, leadingAction, (ValueSupplier) trailingCached, builder, 0);
                builder.end(false);
            } else if (((UpdateUiState) uiState.getValue()).showAboutPromo) {
                builder.startReplaceGroup(-277932571);
                boolean leadingChanged = builder.changedInstance(activity);
                Object leadingCached = builder.rememberedValue();
                if (leadingChanged || leadingCached == empty) {
                    leadingCached = new QuietStormAction(activity, 29);
                    builder.updateRememberedValue(leadingCached);
                }
                ValueSupplier leadingAction = (ValueSupplier) leadingCached;
                boolean trailingChanged = builder.changedInstance(activity);
                Object trailingCached = builder.rememberedValue();
                if (trailingChanged || trailingCached == empty) {
                    trailingCached = new ActivityLambda(activity, 0);
                    builder.updateRememberedValue(trailingCached);
                }
                // Called with a literal true first argument and fixed flags 6, unlike the sibling
                // screens, which pass 0 or a STABILITY value.
                AppUtils.infoScreen(true, leadingAction, (ValueSupplier) trailingCached, builder, 6);
                builder.end(false);
            } else if (((UpdateUiState) uiState.getValue()).showSubscriptionDetails) {
                builder.startReplaceGroup(-277494200);
                // Read once into a local, so the card receives a single snapshot of the state even
                // though the callbacks are created afterwards.
                UpdateUiState value = (UpdateUiState) uiState.getValue();
                boolean leadingChanged = builder.changedInstance(activity);
                Object leadingCached = builder.rememberedValue();
                if (leadingChanged || leadingCached == empty) {
                    leadingCached = new ActivityLambda(activity, 1);
                    builder.updateRememberedValue(leadingCached);
                }
                ValueSupplier leadingAction = (ValueSupplier) leadingCached;
                boolean middleChanged = builder.changedInstance(activity);
                Object middleCached = builder.rememberedValue();
                if (middleChanged || middleCached == empty) {
                    middleCached = new ActivityLambda(activity, 2);
                    builder.updateRememberedValue(middleCached);
                }
                ValueSupplier middleAction = (ValueSupplier) middleCached;
                boolean trailingChanged = builder.changedInstance(activity);
                Object trailingCached = builder.rememberedValue();
                if (trailingChanged || trailingCached == empty) {
                    trailingCached = new ActivityLambda(activity, 3);
                    builder.updateRememberedValue(trailingCached);
                }
                // The whole UpdateUiState is passed, not single fields, together with its STABILITY
                // value as the flags.
                UiHelpers.subscriptionQuotaCard(value, (fp1) leadingAction, (fp1) middleAction, (fp1) trailingCached, (xq1) builder, UpdateUiState.STABILITY);
                builder.end(false);
            } else if (((UpdateUiState) uiState.getValue()).showLogsScreen) {
                builder.startReplaceGroup(-276962488);
                List logLines = ((UpdateUiState) uiState.getValue()).diagnosticLogs;
                String logSearchQuery = ((UpdateUiState) uiState.getValue()).logSearchQuery;
                LogFilter logFilterBucket = ((UpdateUiState) uiState.getValue()).logFilterBucket;
                MainViewModel searchModel = activity.mainViewModel();
                boolean searchChanged = builder.changedInstance(searchModel);
                Object searchCached = builder.rememberedValue();
                if (searchChanged || searchCached == empty) {
                    ProfileImporter reference = new ProfileImporter(1, searchModel, MainViewModel.class, "setLogSearchQuery", "setLogSearchQuery(Ljava/lang/String;)V", 0, 18);
                    builder.updateRememberedValue(reference);
                    searchCached = reference;
                }
                Function1 onSearch = (Function1) (FunctionReferenceBase) searchCached;
                MainViewModel bucketModel = activity.mainViewModel();
                boolean bucketChanged = builder.changedInstance(bucketModel);
                Object bucketCached = builder.rememberedValue();
                if (bucketChanged || bucketCached == empty) {
                    ProfileImporter reference = new ProfileImporter(1, bucketModel, MainViewModel.class, "setLogFilterBucket", "setLogFilterBucket(Lcom/belvetec/ang/ui/qsn3d/LogFilterBucket;)V", 0, 19);
                    builder.updateRememberedValue(reference);
                    bucketCached = reference;
                }
                Function1 onBucket = (Function1) (FunctionReferenceBase) bucketCached;
                MainViewModel refreshModel = activity.mainViewModel();
                boolean refreshChanged = builder.changedInstance(refreshModel);
                Object refreshCached = builder.rememberedValue();
                if (refreshChanged || refreshCached == empty) {
                    // ActionRunner wraps zero-argument view-model methods. Its first argument 0
                    // sits where ProfileImporter takes 1, matching the ValueSupplier cast below
                    // against the Function1 cast for the one-argument references.
                    ActionRunner runner = new ActionRunner(0, refreshModel, MainViewModel.class, "refreshSystemLogs", "refreshSystemLogs()V", 0, 9);
                    builder.updateRememberedValue(runner);
                    refreshCached = runner;
                }
                ValueSupplier onRefresh = (ValueSupplier) (FunctionReferenceBase) refreshCached;
                MainViewModel copyModel = activity.mainViewModel();
                boolean copyChanged = builder.changedInstance(copyModel);
                Object copyCached = builder.rememberedValue();
                if (copyChanged || copyCached == empty) {
                    ActionRunner runner = new ActionRunner(0, copyModel, MainViewModel.class, "copyLogsToClipboard", "copyLogsToClipboard()V", 0, 10);
                    builder.updateRememberedValue(runner);
                    copyCached = runner;
                }
                ValueSupplier onCopy = (ValueSupplier) (FunctionReferenceBase) copyCached;
                MainViewModel clearModel = activity.mainViewModel();
                boolean clearChanged = builder.changedInstance(clearModel);
                Object clearCached = builder.rememberedValue();
                if (clearChanged || clearCached == empty) {
                    clearCached = new ActionRunner(0, clearModel, MainViewModel.class, "clearDiagnosticLogs", "clearDiagnosticLogs()V", 0, 11);
                    builder.updateRememberedValue(clearCached);
                }
                ValueSupplier onClear = (ValueSupplier) (FunctionReferenceBase) clearCached;
                boolean trailingChanged = builder.changedInstance(activity);
                Object trailingCached = builder.rememberedValue();
                if (trailingChanged || trailingCached == empty) {
                    trailingCached = new QuietStormAction(activity, 9);
                    builder.updateRememberedValue(trailingCached);
                }
                // Argument order matters here: search, bucket, refresh, copy, clear and then the
                // trailing activity action. Swapping two ValueSupplier arguments would still
                // compile.
                BuildersKt.logsScreen(logLines, logSearchQuery, logFilterBucket, onSearch, onBucket, onRefresh, onCopy, onClear, (ValueSupplier) trailingCached, builder, 0);
                builder.end(false);
            } else if (((UpdateUiState) uiState.getValue()).showRangeExplorer) {
                builder.startReplaceGroup(-276041075);
                UpdateUiState value = (UpdateUiState) uiState.getValue();
                MainViewModel searchModel = activity.mainViewModel();
                boolean searchChanged = builder.changedInstance(searchModel);
                Object searchCached = builder.rememberedValue();
                if (searchChanged || searchCached == empty) {
                    ProfileImporter reference = new ProfileImporter(1, searchModel, MainViewModel.class, "setRangeSearchQuery", "setRangeSearchQuery(Ljava/lang/String;)V", 0, 21);
                    builder.updateRememberedValue(reference);
                    searchCached = reference;
                }
                Function1 onSearch = (Function1) (FunctionReferenceBase) searchCached;
                MainViewModel copyModel = activity.mainViewModel();
                boolean copyChanged = builder.changedInstance(copyModel);
                Object copyCached = builder.rememberedValue();
                if (copyChanged || copyCached == empty) {
                    ActionRunner runner = new ActionRunner(0, copyModel, MainViewModel.class, "copyVisibleRangesToClipboard", "copyVisibleRangesToClipboard()V", 0, 12);
                    builder.updateRememberedValue(runner);
                    copyCached = runner;
                }
                ValueSupplier onCopy = (ValueSupplier) (FunctionReferenceBase) copyCached;
                boolean trailingChanged = builder.changedInstance(activity);
                Object trailingCached = builder.rememberedValue();
                if (trailingChanged || trailingCached == empty) {
                    trailingCached = new QuietStormAction(activity, 10);
                    builder.updateRememberedValue(trailingCached);
                }
                // The whole state snapshot is passed with search, copy and a trailing activity
                // action. The copy reference here is a different remembered slot from the copy on
                // the tab with ordinal 2.
                RangeScreens.rangeList(value, onSearch, onCopy, (ValueSupplier) trailingCached, builder, UpdateUiState.STABILITY);
                builder.end(false);
            } else {
                // Reached only when all six overlay flags are false.
                builder.startReplaceGroup(-275342211);
                // one screen per selected tab
                int tabOrdinal = ((UpdateUiState) uiState.getValue()).activeTab.ordinal();
                // activeTab.ordinal() follows the declaration order of its enum, so reordering
                // those constants changes which screen each value shows.
                if (tabOrdinal == 0) {
                    builder.startReplaceGroup(-147432018);
                    UpdateUiState value = (UpdateUiState) uiState.getValue();
                    // These three callbacks capture both the activity and uiState. Their slots are
                    // rebuilt when either the activity instance or the uiState source reports a
                    // change, not only the activity.
                    boolean firstChanged = builder.changed(uiState) | builder.changedInstance(activity);
                    Object firstCached = builder.rememberedValue();
                    if (firstChanged || firstCached == empty) {
                        firstCached = new ActivityLambda3(activity, uiState, 0);
                        builder.updateRememberedValue(firstCached);
                    }
                    ValueSupplier firstAction = (ValueSupplier) firstCached;
                    boolean secondChanged = builder.changed(uiState) | builder.changedInstance(activity);
                    Object secondCached = builder.rememberedValue();
                    if (secondChanged || secondCached == empty) {
                        secondCached = new ActivityLambda3(activity, uiState, 1);
                        builder.updateRememberedValue(secondCached);
                    }
                    ValueSupplier secondAction = (ValueSupplier) secondCached;
                    boolean thirdChanged = builder.changedInstance(activity) | builder.changed(uiState);
                    Object thirdCached = builder.rememberedValue();
                    if (thirdChanged || thirdCached == empty) {
                        thirdCached = new ActivityLambda3(activity, uiState, 2);
                        builder.updateRememberedValue(thirdCached);
                    }
                    ValueSupplier thirdAction = (ValueSupplier) thirdCached;
                    // The cancel callback targets the VpnConnector singleton rather than anything
                    // per instance. It is therefore built only when its slot is empty and is never
                    // rebuilt on later passes.
                    VpnConnector vpnConnector = VpnConnector.INSTANCE;
                    Object cancelCached = builder.rememberedValue();
                    if (cancelCached == empty) {
                        cancelCached = new ActionRunner(0, vpnConnector, VpnConnector.class, "cancelActiveFlow", "cancelActiveFlow()V", 0, 13);
                        builder.updateRememberedValue(cancelCached);
                    }
                    ValueSupplier onCancel = (ValueSupplier) (FunctionReferenceBase) cancelCached;
                    boolean fourthChanged = builder.changedInstance(activity);
                    Object fourthCached = builder.rememberedValue();
                    if (fourthChanged || fourthCached == empty) {
                        fourthCached = new QuietStormAction(activity, 11);
                        builder.updateRememberedValue(fourthCached);
                    }
                    ValueSupplier fourthAction = (ValueSupplier) fourthCached;
                    boolean fifthChanged = builder.changedInstance(activity);
                    Object fifthCached = builder.rememberedValue();
                    if (fifthChanged || fifthCached == empty) {
                        fifthCached = new QuietStormAction(activity, 12);
                        builder.updateRememberedValue(fifthCached);
                    }
                    ValueSupplier fifthAction = (ValueSupplier) fifthCached;
                    MainViewModel latencyModel = activity.mainViewModel();
                    boolean latencyChanged = builder.changedInstance(latencyModel);
                    Object latencyCached = builder.rememberedValue();
                    if (latencyChanged || latencyCached == empty) {
                        latencyCached = new ActionRunner(0, latencyModel, MainViewModel.class, "testConnectedLatency", "testConnectedLatency()V", 0, 14);
                        builder.updateRememberedValue(latencyCached);
                    }
                    ValueSupplier onTestLatency = (ValueSupplier) (FunctionReferenceBase) latencyCached;
                    boolean trailingChanged = builder.changedInstance(activity);
                    Object trailingCached = builder.rememberedValue();
                    if (trailingChanged || trailingCached == empty) {
                        trailingCached = new QuietStormAction(activity, 13);
                        builder.updateRememberedValue(trailingCached);
                    }
                    // The home screen receives the snapshot, the three state-aware actions,
                    // cancel, two activity actions, the latency test and the trailing action, in
                    // that order.
                    UiHelpers2.homeScreen(value, firstAction, secondAction, thirdAction, onCancel, fourthAction, fifthAction, onTestLatency, (ValueSupplier) trailingCached, builder, UpdateUiState.STABILITY);
                    builder.end(false);
                } else if (tabOrdinal == 1) {
                    builder.startReplaceGroup(-147375894);
                    UpdateUiState value = (UpdateUiState) uiState.getValue();
                    // Fetched from the view model on every pass, not remembered, so the list
                    // reflects whatever the view model filters at the moment of drawing.
                    List servers = activity.mainViewModel().filteredConfigs();
                    // The item callback is keyed on the activity and uiState, because
                    // DispatchLambda captures both.
                    boolean itemChanged = builder.changedInstance(activity) | builder.changed(uiState);
                    Object itemCached = builder.rememberedValue();
                    if (itemChanged || itemCached == empty) {
                        itemCached = new DispatchLambda(12, activity, uiState);
                        builder.updateRememberedValue(itemCached);
                    }
                    Function1 onItem = (Function1) itemCached;
                    MainViewModel searchModel = activity.mainViewModel();
                    boolean searchChanged = builder.changedInstance(searchModel);
                    Object searchCached = builder.rememberedValue();
                    if (searchChanged || searchCached == empty) {
                        ProfileImporter reference = new ProfileImporter(1, searchModel, MainViewModel.class, "setConfigSearch", "setConfigSearch(Ljava/lang/String;)V", 0, 23);
                        builder.updateRememberedValue(reference);
                        searchCached = reference;
                    }
                    Function1 onSearch = (Function1) (FunctionReferenceBase) searchCached;
                    MainViewModel bucketModel = activity.mainViewModel();
                    boolean bucketChanged = builder.changedInstance(bucketModel);
                    Object bucketCached = builder.rememberedValue();
                    if (bucketChanged || bucketCached == empty) {
                        ProfileImporter reference = new ProfileImporter(1, bucketModel, MainViewModel.class, "setConfigBucket", "setConfigBucket(Lcom/belvetec/ang/senpai/ConfigListBucket;)V", 0, 24);
                        builder.updateRememberedValue(reference);
                        bucketCached = reference;
                    }
                    Function1 onBucket = (Function1) (FunctionReferenceBase) bucketCached;
                    MainViewModel bulkModel = activity.mainViewModel();
                    boolean bulkChanged = builder.changedInstance(bulkModel);
                    Object bulkCached = builder.rememberedValue();
                    if (bulkChanged || bulkCached == empty) {
                        ProfileImporter reference = new ProfileImporter(1, bulkModel, MainViewModel.class, "toggleBulkSelect", "toggleBulkSelect(Ljava/lang/String;)V", 0, 25);
                        builder.updateRememberedValue(reference);
                        bulkCached = reference;
                    }
                    Function1 onToggleBulk = (Function1) (FunctionReferenceBase) bulkCached;
                    MainViewModel clearModel = activity.mainViewModel();
                    boolean clearChanged = builder.changedInstance(clearModel);
                    Object clearCached = builder.rememberedValue();
                    if (clearChanged || clearCached == empty) {
                        ActionRunner runner = new ActionRunner(0, clearModel, MainViewModel.class, "clearBulkSelection", "clearBulkSelection()V", 0, 15);
                        builder.updateRememberedValue(runner);
                        clearCached = runner;
                    }
                    ValueSupplier onClearBulk = (ValueSupplier) (FunctionReferenceBase) clearCached;
                    MainViewModel deleteModel = activity.mainViewModel();
                    boolean deleteChanged = builder.changedInstance(deleteModel);
                    Object deleteCached = builder.rememberedValue();
                    if (deleteChanged || deleteCached == empty) {
                        ActionRunner runner = new ActionRunner(0, deleteModel, MainViewModel.class, "deleteBulkSelected", "deleteBulkSelected()V", 0, 16);
                        builder.updateRememberedValue(runner);
                        deleteCached = runner;
                    }
                    ValueSupplier onDeleteBulk = (ValueSupplier) (FunctionReferenceBase) deleteCached;
                    MainViewModel testModel = activity.mainViewModel();
                    boolean testChanged = builder.changedInstance(testModel);
                    Object testCached = builder.rememberedValue();
                    if (testChanged || testCached == empty) {
                        ActionRunner runner = new ActionRunner(0, testModel, MainViewModel.class, "testAllDelays", "testAllDelays()V", 0, 17);
                        builder.updateRememberedValue(runner);
                        testCached = runner;
                    }
                    ValueSupplier onTestDelays = (ValueSupplier) (FunctionReferenceBase) testCached;
                    MainViewModel sortModel = activity.mainViewModel();
                    boolean sortChanged = builder.changedInstance(sortModel);
                    Object sortCached = builder.rememberedValue();
                    if (sortChanged || sortCached == empty) {
                        sortCached = new ActionRunner(0, sortModel, MainViewModel.class, "sortConfigsByDelay", "sortConfigsByDelay()V", 0, 18);
                        builder.updateRememberedValue(sortCached);
                    }
                    ValueSupplier onSortByDelay = (ValueSupplier) (FunctionReferenceBase) sortCached;
                    boolean inputChanged = builder.changedInstance(activity);
                    Object inputCached = builder.rememberedValue();
                    if (inputChanged || inputCached == empty) {
                        inputCached = new ActivityLambda2(activity, 0);
                        builder.updateRememberedValue(inputCached);
                    }
                    Function1 onInput = (Function1) inputCached;
                    boolean trailingChanged = builder.changedInstance(activity);
                    Object trailingCached = builder.rememberedValue();
                    if (trailingChanged || trailingCached == empty) {
                        trailingCached = new QuietStormAction(activity, 15);
                        builder.updateRememberedValue(trailingCached);
                    }
                    // servers is passed separately from value, so the list shown is the filtered
                    // one, not the raw one in UpdateUiState.
                    BitPatternData.configScreen(value, servers, onItem, onSearch, onBucket, onToggleBulk, onClearBulk, onDeleteBulk, onTestDelays, onSortByDelay, onInput, (ValueSupplier) trailingCached, builder, UpdateUiState.STABILITY);
                    builder.end(false);
                } else if (tabOrdinal == 2) {
                    builder.startReplaceGroup(-147324797);
                    UpdateUiState value = (UpdateUiState) uiState.getValue();
                    MainViewModel selectModel = activity.mainViewModel();
                    boolean selectChanged = builder.changedInstance(selectModel);
                    Object selectCached = builder.rememberedValue();
                    if (selectChanged || selectCached == empty) {
                        ProfileImporter reference = new ProfileImporter(1, selectModel, MainViewModel.class, "selectRangeProvider", "selectRangeProvider(Lcom/belvetec/ang/senpai/CdnType;)V", 0, 27);
                        builder.updateRememberedValue(reference);
                        selectCached = reference;
                    }
                    Function1 onSelectProvider = (Function1) (FunctionReferenceBase) selectCached;
                    MainViewModel discoveryModel = activity.mainViewModel();
                    boolean discoveryChanged = builder.changedInstance(discoveryModel);
                    Object discoveryCached = builder.rememberedValue();
                    if (discoveryChanged || discoveryCached == empty) {
                        ProfileImporter reference = new ProfileImporter(1, discoveryModel, MainViewModel.class, "startProviderDiscovery", "startProviderDiscovery(Lcom/belvetec/ang/senpai/CdnType;)V", 0, 28);
                        builder.updateRememberedValue(reference);
                        discoveryCached = reference;
                    }
                    Function1 onStartDiscovery = (Function1) (FunctionReferenceBase) discoveryCached;
                    MainViewModel stopModel = activity.mainViewModel();
                    boolean stopChanged = builder.changedInstance(stopModel);
                    Object stopCached = builder.rememberedValue();
                    if (stopChanged || stopCached == empty) {
                        ActionRunner runner = new ActionRunner(0, stopModel, MainViewModel.class, "stopManualDiscovery", "stopManualDiscovery()V", 0, 19);
                        builder.updateRememberedValue(runner);
                        stopCached = runner;
                    }
                    ValueSupplier onStopDiscovery = (ValueSupplier) (FunctionReferenceBase) stopCached;
                    MainViewModel syncModel = activity.mainViewModel();
                    boolean syncChanged = builder.changedInstance(syncModel);
                    Object syncCached = builder.rememberedValue();
                    if (syncChanged || syncCached == empty) {
                        ActionRunner runner = new ActionRunner(0, syncModel, MainViewModel.class, "syncCloudFrontOfficialRanges", "syncCloudFrontOfficialRanges()V", 0, 20);
                        builder.updateRememberedValue(runner);
                        syncCached = runner;
                    }
                    ValueSupplier onSyncRanges = (ValueSupplier) (FunctionReferenceBase) syncCached;
                    boolean providerChanged = builder.changedInstance(activity);
                    Object providerCached = builder.rememberedValue();
                    if (providerChanged || providerCached == empty) {
                        providerCached = new QuietStormAction(activity, 16);
                        builder.updateRememberedValue(providerCached);
                    }
                    ValueSupplier providerAction = (ValueSupplier) providerCached;
                    MainViewModel copyModel = activity.mainViewModel();
                    boolean copyChanged = builder.changedInstance(copyModel);
                    Object copyCached = builder.rememberedValue();
                    if (copyChanged || copyCached == empty) {
                        // Same target method as in the range explorer overlay, but built in this
                        // tab's own group and slot, so the two cached references are independent.
                        ActionRunner runner = new ActionRunner(0, copyModel, MainViewModel.class, "copyVisibleRangesToClipboard", "copyVisibleRangesToClipboard()V", 0, 21);
                        builder.updateRememberedValue(runner);
                        copyCached = runner;
                    }
                    RangeScreens.providerScreen(value, onSelectProvider, onStartDiscovery, onStopDiscovery, onSyncRanges, providerAction, (ValueSupplier) (FunctionReferenceBase) copyCached, builder, MainUiState.STABILITY);
                    builder.end(false);
                } else if (tabOrdinal != 3) {
                    builder.startReplaceGroup(-147429339);
                    builder.end(false);
                    ComposeGuard.noBranchMatched();
                    return null;
                } else {
                    // The settings tab, the only path that reads the four extra state sources from
                    // the variant-1 constructor.
                    builder.startReplaceGroup(-147299700);
                    UpdateUiState value = (UpdateUiState) uiState.getValue();
                    // The values are cast to List, Boolean, Set and Boolean. A null in
                    // enabledState or optionState throws NullPointerException when unboxed to
                    // boolean.
                    List items = (List) itemsState.getValue();
                    boolean enabled = (Boolean) enabledState.getValue();
                    Set selection = (Set) selectionState.getValue();
                    boolean option = (Boolean) optionState.getValue();
                    // Keyed on the activity and itemsState, since DispatchLambda captures the
                    // items source here, not uiState.
                    boolean itemChanged = builder.changedInstance(activity) | builder.changed(itemsState);
                    Object itemCached = builder.rememberedValue();
                    if (itemChanged || itemCached == empty) {
                        itemCached = new DispatchLambda(13, activity, itemsState);
                        builder.updateRememberedValue(itemCached);
                    }
                    Function1 onItem = (Function1) itemCached;
                    // The toggle and filter references bind to the activity's AppFilterHolder, not
                    // the view model, so they are rebuilt when that holder instance changes.
                    AppFilterHolder toggleHolder = activity.appFilterHolder();
                    boolean toggleChanged = builder.changedInstance(toggleHolder);
                    Object toggleCached = builder.rememberedValue();
                    if (toggleChanged || toggleCached == empty) {
                        ProfileImporter reference = new ProfileImporter(1, toggleHolder, AppFilterHolder.class, "toggle", "toggle(Ljava/lang/String;)V", 0, 29);
                        builder.updateRememberedValue(reference);
                        toggleCached = reference;
                    }
                    Function1 onToggle = (Function1) (FunctionReferenceBase) toggleCached;
                    AppFilterHolder filterHolder = activity.appFilterHolder();
                    boolean filterChanged = builder.changedInstance(filterHolder);
                    Object filterCached = builder.rememberedValue();
                    if (filterChanged || filterCached == empty) {
                        // ToggleHandler wraps one-argument methods like ProfileImporter. The four
                        // view-model setters below take a boolean, as their descriptors show.
                        filterCached = new ToggleHandler(1, filterHolder, AppFilterHolder.class, "filterApps", "filterApps(Ljava/lang/String;)V", 0, 0);
                        builder.updateRememberedValue(filterCached);
                    }
                    Function1 onFilter = (Function1) (FunctionReferenceBase) filterCached;
                    MainViewModel discoveryModel = activity.mainViewModel();
                    boolean discoveryChanged = builder.changedInstance(discoveryModel);
                    Object discoveryCached = builder.rememberedValue();
                    if (discoveryChanged || discoveryCached == empty) {
                        discoveryCached = new ToggleHandler(1, discoveryModel, MainViewModel.class, "setAutoPostConnectDiscovery", "setAutoPostConnectDiscovery(Z)V", 0, 1);
                        builder.updateRememberedValue(discoveryCached);
                    }
                    Function1 onAutoDiscovery = (Function1) (FunctionReferenceBase) discoveryCached;
                    MainViewModel optimizeModel = activity.mainViewModel();
                    boolean optimizeChanged = builder.changedInstance(optimizeModel);
                    Object optimizeCached = builder.rememberedValue();
                    if (optimizeChanged || optimizeCached == empty) {
                        optimizeCached = new ToggleHandler(1, optimizeModel, MainViewModel.class, "setAuto2hOptimize", "setAuto2hOptimize(Z)V", 0, 2);
                        builder.updateRememberedValue(optimizeCached);
                    }
                    Function1 onAutoOptimize = (Function1) (FunctionReferenceBase) optimizeCached;
                    MainViewModel failoverModel = activity.mainViewModel();
                    boolean failoverChanged = builder.changedInstance(failoverModel);
                    Object failoverCached = builder.rememberedValue();
                    if (failoverChanged || failoverCached == empty) {
                        failoverCached = new ToggleHandler(1, failoverModel, MainViewModel.class, "setAutoSmartFailover", "setAutoSmartFailover(Z)V", 0, 3);
                        builder.updateRememberedValue(failoverCached);
                    }
                    Function1 onAutoFailover = (Function1) (FunctionReferenceBase) failoverCached;
                    MainViewModel speedModel = activity.mainViewModel();
                    boolean speedChanged = builder.changedInstance(speedModel);
                    Object speedCached = builder.rememberedValue();
                    if (speedChanged || speedCached == empty) {
                        speedCached = new ToggleHandler(1, speedModel, MainViewModel.class, "setSpeedDisplayEnabled", "setSpeedDisplayEnabled(Z)V", 0, 4);
                        builder.updateRememberedValue(speedCached);
                    }
                    Function1 onSpeedDisplay = (Function1) (FunctionReferenceBase) speedCached;
                    boolean firstInputChanged = builder.changedInstance(activity);
                    Object firstInputCached = builder.rememberedValue();
                    if (firstInputChanged || firstInputCached == empty) {
                        firstInputCached = new ActivityLambda2(activity, 1);
                        builder.updateRememberedValue(firstInputCached);
                    }
                    Function1 firstInput = (Function1) firstInputCached;
                    boolean secondInputChanged = builder.changedInstance(activity);
                    Object secondInputCached = builder.rememberedValue();
                    if (secondInputChanged || secondInputCached == empty) {
                        secondInputCached = new ActivityLambda2(activity, 2);
                        builder.updateRememberedValue(secondInputCached);
                    }
                    Function1 secondInput = (Function1) secondInputCached;
                    boolean firstActionChanged = builder.changedInstance(activity);
                    Object firstActionCached = builder.rememberedValue();
                    if (firstActionChanged || firstActionCached == empty) {
                        firstActionCached = new QuietStormAction(activity, 17);
                        builder.updateRememberedValue(firstActionCached);
                    }
                    ValueSupplier firstAction = (ValueSupplier) firstActionCached;
                    boolean secondActionChanged = builder.changedInstance(activity);
                    Object secondActionCached = builder.rememberedValue();
                    if (secondActionChanged || secondActionCached == empty) {
                        secondActionCached = new QuietStormAction(activity, 18);
                        builder.updateRememberedValue(secondActionCached);
                    }
                    ValueSupplier secondAction = (ValueSupplier) secondActionCached;
                    boolean thirdActionChanged = builder.changedInstance(activity);
                    Object thirdActionCached = builder.rememberedValue();
                    if (thirdActionChanged || thirdActionCached == empty) {
                        thirdActionCached = new QuietStormAction(activity, 19);
                        builder.updateRememberedValue(thirdActionCached);
                    }
                    ValueSupplier thirdAction = (ValueSupplier) thirdActionCached;
                    boolean fourthActionChanged = builder.changedInstance(activity);
                    Object fourthActionCached = builder.rememberedValue();
                    if (fourthActionChanged || fourthActionCached == empty) {
                        fourthActionCached = new QuietStormAction(activity, 20);
                        builder.updateRememberedValue(fourthActionCached);
                    }
                    ValueSupplier fourthAction = (ValueSupplier) fourthActionCached;
                    boolean fifthActionChanged = builder.changedInstance(activity);
                    Object fifthActionCached = builder.rememberedValue();
                    if (fifthActionChanged || fifthActionCached == empty) {
                        fifthActionCached = new QuietStormAction(activity, 21);
                        builder.updateRememberedValue(fifthActionCached);
                    }
                    ValueSupplier fifthAction = (ValueSupplier) fifthActionCached;
                    boolean sixthActionChanged = builder.changedInstance(activity);
                    Object sixthActionCached = builder.rememberedValue();
                    if (sixthActionChanged || sixthActionCached == empty) {
                        sixthActionCached = new QuietStormAction(activity, 23);
                        builder.updateRememberedValue(sixthActionCached);
                    }
                    ValueSupplier sixthAction = (ValueSupplier) sixthActionCached;
                    boolean seventhActionChanged = builder.changedInstance(activity);
                    Object seventhActionCached = builder.rememberedValue();
                    if (seventhActionChanged || seventhActionCached == empty) {
                        seventhActionCached = new QuietStormAction(activity, 24);
                        builder.updateRememberedValue(seventhActionCached);
                    }
                    ValueSupplier seventhAction = (ValueSupplier) seventhActionCached;
                    boolean eighthActionChanged = builder.changedInstance(activity);
                    Object eighthActionCached = builder.rememberedValue();
                    if (eighthActionChanged || eighthActionCached == empty) {
                        eighthActionCached = new QuietStormAction(activity, 25);
                        builder.updateRememberedValue(eighthActionCached);
                    }
                    ValueSupplier eighthAction = (ValueSupplier) eighthActionCached;
                    boolean ninthActionChanged = builder.changedInstance(activity);
                    Object ninthActionCached = builder.rememberedValue();
                    if (ninthActionChanged || ninthActionCached == empty) {
                        ninthActionCached = new QuietStormAction(activity, 26);
                        builder.updateRememberedValue(ninthActionCached);
                    }
                    ValueSupplier ninthAction = (ValueSupplier) ninthActionCached;
                    // The last callback in the chain, a zero-argument reference, passed as the
                    // final screen argument before the builder.
                    MainViewModel logoutModel = activity.mainViewModel();
                    boolean logoutChanged = builder.changedInstance(logoutModel);
                    Object logoutCached = builder.rememberedValue();
                    if (logoutChanged || logoutCached == empty) {
                        logoutCached = new ActionRunner(0, logoutModel, MainViewModel.class, "logoutLicense", "logoutLicense()V", 0, 22);
                        builder.updateRememberedValue(logoutCached);
                    }
                    // STABILITY is passed as the flags for the whole UpdateUiState argument.
                    CoroutineScopes.settingsScreen(value, items, enabled, selection, option, onItem, onToggle, onFilter, onAutoDiscovery, onAutoOptimize, onAutoFailover, onSpeedDisplay, firstInput, secondInput, firstAction, secondAction, thirdAction, fourthAction, fifthAction, sixthAction, seventhAction, eighthAction, ninthAction, (ValueSupplier) (FunctionReferenceBase) logoutCached, builder, MainUiState.STABILITY);
                    builder.end(false);
                }
                // Closes the group opened for the tab choice. The next call closes the node
                // started with startReusableNode.
                builder.end(false);
            }
            builder.end(true);
        } else {
            // Skipping leaves the previously drawn content in place when shouldExecute declines.
            builder.skipToGroupEnd();
        }
        // The common return for both the drawn and the skipped case. Only the unmatched-tab path
        // returns null.
        return Unit.INSTANCE;
    }

    /**
     * Dispatches on `variant`, casts the shared fields back to that variant's types, and draws the
     * matching content. It returns Unit on every normal path and null where a tab ordinal
     * matches no branch.
     */
    @Override
    public final Object invoke(Object scope, Object composer, Object changedFlags) {
        // Every field is copied into a local once. Each case then casts the locals it needs,
        // following the layout its constructor used.
        int kind = variant;
        ModifierCompanion baseModifier = ModifierCompanion.INSTANCE;
        Object empty = EmptySlot.EMPTY;
        Unit unit = Unit.INSTANCE;
        Object firstValue = this.first;
        Object thirdValue = this.third;
        Object secondValue = this.second;
        Object subjectValue = subject;
        Object stateValue = state;
        Object hostValue = host;
        boolean fallback = false;
        // Case 1 delegates to mainContent.
        switch (kind) {
            case 0:
                {
                    // These casts mirror the variant-0 constructor. The StateSource values are
                    // captured by the row callbacks, while onShare and webDavSummary are used
                    // directly.
                    ValueSupplier onShare = (ValueSupplier) hostValue;
                    String webDavSummary = (String) subjectValue;
                    StateSource backupState = (StateSource) stateValue;
                    StateSource restoreState = (StateSource) firstValue;
                    StateSource cleanupState = (StateSource) secondValue;
                    StateSource webDavState = (StateSource) thirdValue;
                    LayoutScope layoutScope = (LayoutScope) scope;
                    ComposableBuilder builder = (ComposableBuilder) composer;
                    int flags = (Integer) changedFlags;
                    // A null scope throws NullPointerException here, before any flag handling.
                    layoutScope.getClass();
                    if ((flags & 6) == 0) {
                        flags |= builder.changed(layoutScope) ? 4 : 2;
                    }
                    if (builder.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
                        // The column fills the parent and scrolls vertically with a scroll state
                        // remembered in the builder. Rows that exceed the height stay reachable.
                        ComposedModifier scrollModifier = BuildersKt.verticalScroll(UiHelpers2.matchParentSize(ModifierFactory.FILL_MAX_SIZE, layoutScope), BuildersKt.rememberScroll(builder), true);
                        // A top-arranged, start-aligned column. Rows appear in the order the
                        // settingsRow calls are made below.
                        ColumnPolicy columnPolicy = ColumnPolicies.column(Arrangements.TOP, CoroutineKeys.START, builder, 0);
                        int keyHash = Long.hashCode(builder.compoundKeyHash);
                        CompositionContext locals = builder.currentLocals();
                        ComposedModifier materialized = BuildersKt.materialize(builder, scrollModifier);
                        ComposeNodeCompanion.COMPANION.getClass();
                        ComposeNodeFactory nodeFactory = ComposeSetters.NODE_FACTORY;
                        builder.startReusableNode();
                        if (builder.inserting) {
                            builder.createNode(nodeFactory);
                        } else {
                            builder.useNode();
                        }
                        ComposerUpdates.set(columnPolicy, ComposeSetters.SET_MEASURE_POLICY, builder);
                        ComposerUpdates.set(locals, ComposeSetters.SET_LOCALS, builder);
                        ComposerUpdates.set(keyHash, ComposeSetters.SET_KEY_HASH, builder);
                        ComposerUpdates.update(builder, ComposeSetters.UPDATE_NODE);
                        ComposerUpdates.set(materialized, ComposeSetters.SET_MODIFIER, builder);
                        // The icon and title are resolved through the builder each pass, so they
                        // follow the current resources.
                        Painter backupIcon = ParcelWriter.iconResource(R.drawable.ic_backup_24dp, builder, 0);
                        String backupTitle = ParcelWriter.stringResource(R.string.title_configuration_backup, builder);
                        // The backup callback is built only when its slot is empty, with the
                        // backupState held at that moment. On later passes the stored callback is
                        // reused without checking backupState.
                        Object backupCached = builder.rememberedValue();
                        if (backupCached == empty) {
                            backupCached = new ActionLambda(backupState, 8);
                            builder.updateRememberedValue(backupCached);
                        }
                        ParcelWriter.settingsRow(backupIcon, backupTitle, (ValueSupplier) backupCached, null, null, builder, 392, 24);
                        // The share row passes onShare straight from the constructor without a
                        // remembered slot, and uses different flag values from the rows whose
                        // callbacks are cached.
                        ParcelWriter.settingsRow(ParcelWriter.iconResource(R.drawable.ic_share_24dp, builder, 0), ParcelWriter.stringResource(R.string.title_configuration_share, builder), onShare,
                                null, null, builder, 8, 24);
                        Painter restoreIcon = ParcelWriter.iconResource(R.drawable.ic_restore_24dp, builder, 0);
                        String restoreTitle = ParcelWriter.stringResource(R.string.title_configuration_restore, builder);
                        Object restoreCached = builder.rememberedValue();
                        if (restoreCached == empty) {
                            restoreCached = new ActionLambda(restoreState, 9);
                            builder.updateRememberedValue(restoreCached);
                        }
                        ParcelWriter.settingsRow(restoreIcon, restoreTitle, (ValueSupplier) restoreCached, null, null, builder, 392, 24);
                        Painter cleanupIcon = ParcelWriter.iconResource(R.drawable.ic_delete_24dp, builder, 0);
                        String cleanupTitle = ParcelWriter.stringResource(R.string.title_profile_storage_cleanup, builder);
                        String cleanupSummary = ParcelWriter.stringResource(R.string.summary_profile_storage_cleanup, builder);
                        Object cleanupCached = builder.rememberedValue();
                        if (cleanupCached == empty) {
                            cleanupCached = new ActionLambda(cleanupState, 10);
                            builder.updateRememberedValue(cleanupCached);
                        }
                        // Cleanup is the first row with a summary line, given as the fifth
                        // argument. The rows above pass null there.
                        ParcelWriter.settingsRow(cleanupIcon, cleanupTitle, (ValueSupplier) cleanupCached, null, cleanupSummary, builder, 392, 8);
                        // A fixed 16-unit gap separates the WebDAV row from the storage rows above
                        // it.
                        ComposeFactory.spacer(builder, ModifierFactory.height(baseModifier, 16.0F));
                        Painter webDavIcon = ParcelWriter.iconResource(R.drawable.ic_settings_24dp, builder, 0);
                        String webDavTitle = ParcelWriter.stringResource(R.string.title_webdav_config_setting, builder);
                        Object webDavCached = builder.rememberedValue();
                        if (webDavCached == empty) {
                            webDavCached = new ActionLambda(webDavState, 11);
                            builder.updateRememberedValue(webDavCached);
                        }
                        // The summary comes from the constructor argument, not from a resource, so
                        // it shows whatever text the caller supplied.
                        ParcelWriter.settingsRow(webDavIcon, webDavTitle, (ValueSupplier) webDavCached, null, webDavSummary, builder, 392, 8);
                        // A footer is added after the last row, inside the same scrolling column.
                        RememberHelper.footer(null, builder, 0);
                        // Closes the column node opened with startReusableNode. It runs only on
                        // the drawn path.
                        builder.end(true);
                    } else {
                        builder.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                // Variant 1 is kept in its own method, which returns Unit, or null when the tab
                // ordinal has no branch.
                return mainContent(scope, composer, changedFlags);
            case 3:
                {
                    // These casts mirror the variant-3 constructor. The notice theme is shared by
                    // the selectable text and the action button.
                    String message = (String) subjectValue;
                    NoticeColors noticeTheme = (NoticeColors) stateValue;
                    ValueSupplier onAction = (ValueSupplier) hostValue;
                    ValueSupplier onButton = (ValueSupplier) firstValue;
                    ParsedAnnouncement parsedAnnouncement = (ParsedAnnouncement) secondValue;
                    String buttonText = (String) thirdValue;
                    BoxScope boxScope = (BoxScope) scope;
                    ComposableBuilder builder = (ComposableBuilder) composer;
                    int flags = (Integer) changedFlags;
                    // As in the other cases, a null scope throws NullPointerException before
                    // drawing.
                    boxScope.getClass();
                    if ((flags & 6) == 0) {
                        flags |= builder.changed(boxScope) ? 4 : 2;
                    }
                    if (builder.shouldExecute(1 & flags, (flags & 0x13) != 18)) {
                        // The announcement goes inside a selection container spanning the full
                        // width, so its text can be selected. The content lambda captures the
                        // parsed announcement and the theme.
                        androidx.compose.foundation.text.selection.SelectionContainerKt.SelectionContainer(boxScope.align(ModifierFactory.fillMaxWidth(baseModifier, 1.0F), false), (Function2) ComposableLambdas.composableLambda(-340444801, new ComposeLambda2(23, parsedAnnouncement, noticeTheme), builder), builder, 48, 0);
                        // A 14-unit gap between the selectable text and the buttons below it.
                        ComposeFactory.spacer(builder, ModifierFactory.height(baseModifier, 14.0F));
                        // The primary button shows the message text and calls onAction.
                        UpdateNoticeKt.NoticeActionButton(message, noticeTheme, false, onAction, builder, 48, 4);
                        // The secondary text button calls onButton, and its label is built from
                        // buttonText through a composable lambda.
                        Buttons.textButton(onButton, StringUtils.spacedFillWidth(baseModifier, 6.0F, builder, baseModifier, 1.0F), false, null, null, null,
                                ComposableLambdas.composableLambda(737066277, new ButtonLabel(buttonText, 3), builder), builder, 805306416, 508);
                    } else {
                        builder.skipToGroupEnd();
                    }
                    return unit;
                }
            // Variants 2 (the session screen), 4 (the option list) and 5 (the top bar with a menu)
            // are dropped: nothing in the app constructs them, and they need the session
            // form/footer/start, ServerActionLambda 14,
            // CompositeLambda, ArrangementKind, the back/menu icons, ToggleFlagAction, ThemeValues and
            // SwitchWidget.dropdownMenu, which the first commit does not hold.
            default:
                // Variants 2, 4 and 5 reach this line. For example, an instance built by the
                // variant-4 constructor throws with the message "ScreenContent variant 4" the
                // first time it is drawn.
                throw new UnsupportedOperationException("ScreenContent variant " + kind);
        }
    }
}
