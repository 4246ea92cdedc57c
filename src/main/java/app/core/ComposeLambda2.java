/*
 * Packs several two-argument callbacks into one Function2. The kind given at construction picks
 * which body invoke runs, and first and second hold that body's captured values. For most kinds
 * arg1 is a Composer and arg2 an Integer of changed flags: the body either forwards to a
 * composable with fixed flags, or emits content inside a shouldExecute / skipToGroupEnd guard.
 * Kind 21 passes a drag reorder to ServersViewModel.moveServer. Any kind outside 0 to 28 falls to
 * the default body, which writes a group id into MainViewModel's state and then reloads configs
 * and starts the service.
 */
package app.core;

import android.app.Application;

import com.belvetec.ang.dto.GroupMapItem;
import com.belvetec.ang.dto.entities.ServersCache;
import com.belvetec.ang.ui.server.BaseServerActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Two-argument lambda shared by several screens; {@link #kind} selects which body runs.
 */
public final class ComposeLambda2 implements Function2 {
    /**
     * Kinds 1, 5, 8 and 20 to 25 have their own bodies, and the listed kinds from 0 to 28 throw.
     * Any other value, such as 29 or -1, runs the default body.
     */
    public final int kind;
    /**
     * The type of first depends on kind and is cast inside invoke, so a mismatched value fails
     * there with ClassCastException rather than at construction.
     */
    public final Object first;
    public final Object second;

    /**
     * Stores the arguments as they are; this order matches the fields, unlike the three-argument
     * constructor below.
     */
    public ComposeLambda2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * For kinds 21 and default, arg1 and arg2 are plain values (indexes, or group id and flow
     * state). For every other handled kind they are the Composer and its Integer flags, and each
     * handled branch returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int i = kind;
        Object empty = EmptySlot.VALUE;
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        int index = 0;
        Unit unit = Unit.INSTANCE;
        Object capturedSecond = second;
        Object capturedFirst = first;
        switch (i) {
            case 1:
                {
                    // Kind 1 re-renders the server form with fixed flags ChangedFlags.update(65),
                    // ignoring the incoming flag value except for the cast that forces arg2 to be
                    // a non-null Integer.
                    BaseServerActivity activity = (BaseServerActivity) capturedFirst;
                    ServerFormState formState = (ServerFormState) capturedSecond;
                    Composer composer = (Composer) arg1;
                    ((Integer) arg2).getClass();
                    int stability = BaseServerActivity.STABILITY;
                    activity.renderForm(formState, composer, ChangedFlags.update(65));
                    return unit;
                }
            case 5:
                {
                    Composer composer = (Composer) arg1;
                    int intValue = (Integer) arg2;
                    // The guard passes bit 0 of the flags and whether the low two bits differ from
                    // 2. For example, flags 6 give 6 & 3 = 2, so false; flags 7 give 3, so true.
                    // When shouldExecute returns false the group is skipped.
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                        // Forces a null check, so a null label throws NullPointerException before
                        // any text is emitted.
                        capturedFirst.getClass();
                        // The label is drawn with the padded modifier, second's ColorValue.value
                        // as color and an 11 sp size.
                        iz4.b((String) capturedFirst, mc0.J(modifier, 8.0F, 3.0F),
                                ((ColorValue) capturedSecond).value, TextUnits.sp(11), null, null, null, 0L, null,
                                0L, 0, false, 0, 0, null, composer, 24624, 0, 262120);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 8:
                {
                    // Kind 8 forwards second's ContextMenuColors to group.render with flags
                    // ChangedFlags.update(1).
                    ComposableGroup group = (ComposableGroup) capturedFirst;
                    ContextMenuColors contextKey = (ContextMenuColors) capturedSecond;
                    Composer composer = (Composer) arg1;
                    ((Integer) arg2).getClass();
                    group.render(contextKey, composer, ChangedFlags.update(1));
                    return unit;
                }
            case 20:
                {
                    GroupMapItem groupMapItem = (GroupMapItem) capturedFirst;
                    State servers = (State) capturedSecond;
                    Composer composer = (Composer) arg1;
                    int intValue = (Integer) arg2;
                    // index is still 0 here, so the second argument reduces to (intValue & 3) !=
                    // 2, the same test as kind 5.
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2 ? true : index != 0)) {
                        // A group with an empty id shows only its remarks. Otherwise the size of
                        // the servers list is appended: remarks "Home" with 3 servers gives "Home
                        // (3)". servers.getValue() must be a List or the cast throws.
                        iz4.b(groupMapItem.getId().length() == 0 ? groupMapItem.getRemarks()
                                : groupMapItem.getRemarks() + " (" + ((List) servers.getValue()).size() + ")", null,
                                0L, 0L, null, null, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 0, 28032,
                                233470);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 21:
                {
                    ServersViewModel serversViewModel = (ServersViewModel) capturedFirst;
                    String groupId = (String) capturedSecond;
                    // Here arg1 and arg2 are the drag's source and target positions as Integers. A
                    // null groupId throws at the check below, before moveServer is reached.
                    int fromIndex = (Integer) arg1;
                    int toIndex = (Integer) arg2;
                    groupId.getClass();
                    // The drag move stands as ServersViewModel.moveServer (the group's list at
                    // once, the new order in storage), which this kind hands on to.
                    serversViewModel.moveServer(groupId, fromIndex, toIndex);
                    return unit;
                }
            case 22:
                {
                    // Kind 22 maps second through first to a Number whose int value is used as a
                    // string resource id. The resolved text is then emitted.
                    Function1 function1 = (Function1) capturedFirst;
                    Composer composer = (Composer) arg1;
                    int intValue = (Integer) arg2;
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2 ? true : index != 0)) {
                        iz4.b(ParcelWriter.stringResource(((Number) function1.invoke(capturedSecond)).intValue(),
                                composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                                composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 23:
                {
                    ParsedAnnouncement changelog = (ParsedAnnouncement) capturedFirst;
                    NoticeColors style = (NoticeColors) capturedSecond;
                    Composer composer = (Composer) arg1;
                    int intValue = (Integer) arg2;
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                        // Fills the full width (fraction 1.0) and adds vertical scrolling with a
                        // scroll state remembered across recompositions.
                        Modifier scrolling = BuildersKt.verticalScroll(SizeModifiers.fillMaxWidth(modifier, 1.0F),
                                BuildersKt.rememberScroll(composer), true);
                        // Column with 11 dp spacing between children, aligned to the start.
                        ColumnPolicy policy = ColumnLayouts.columnPolicy(
                                new SpacedArrangement(11.0F, true, new AlignmentSpec(0)), Alignments.start,
                                composer, 6);
                        // The compound key hash is stored on the node later through SET_KEY_HASH.
                        int hashCode = Long.hashCode(composer.compoundKey);
                        LocalMap locals = composer.currentLocals();
                        Modifier materialized = BuildersKt.materialize(composer, scrolling);
                        UiNode.COMPANION.getClass();
                        ComposeNodeFactory constructor = ComposeSetters.NODE_FACTORY;
                        // The node has to be created or reused before the setters below, because
                        // they apply to the current node.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        ComposerUpdates.set(policy, ComposeSetters.SET_MEASURE_POLICY, composer);
                        ComposerUpdates.set(locals, ComposeSetters.SET_LOCALS, composer);
                        ComposerUpdates.set(hashCode, ComposeSetters.SET_KEY_HASH, composer);
                        ComposerUpdates.update(composer, ComposeSetters.UPDATE_NODE);
                        ComposerUpdates.set(materialized, ComposeSetters.SET_MODIFIER, composer);
                        // Opens a replace group around the section loop. end(false) closes it,
                        // then end(true) closes the reusable node opened above.
                        composer.startReplaceGroup(1473189486);
                        Iterator iterator = changelog.sections.iterator();
                        int position = 0;
                        while (iterator.hasNext()) {
                            Object element = iterator.next();
                            int next = position + 1;
                            // position only turns negative if the int counter wraps past
                            // Integer.MAX_VALUE sections; then throwIndexOverflow is called.
                            if (position < 0) {
                                CollectionSizes.throwIndexOverflow();
                                throw null;
                            }
                            // Each section gets its zero-based position, so the third section
                            // receives 2.
                            UpdateNoticeKt.ChangelogEntry((AnnouncementSection) element, style, position, composer, 56);
                            position = next;
                        }
                        composer.end(false);
                        composer.end(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 24:
                {
                    List list = (List) capturedFirst;
                    String text = (String) capturedSecond;
                    Composer composer = (Composer) arg1;
                    ((Integer) arg2).getClass();
                    // Kind 24 forwards the list and text to FeatureList with flags
                    // ChangedFlags.update(1).
                    UpdateNoticeKt.FeatureList(list, text, composer, ChangedFlags.update(1));
                    return unit;
                }
            case 25:
                {
                    List list = (List) capturedFirst;
                    Modifier listModifier = (Modifier) capturedSecond;
                    Composer composer = (Composer) arg1;
                    ((Integer) arg2).getClass();
                    // Kind 25 forwards the list and modifier to RichBody with the same fixed
                    // flags.
                    UpdateNoticeKt.RichBody(list, listModifier, composer, ChangedFlags.update(1));
                    return unit;
                }
            case 0:
            case 2:
            case 3:
            case 4:
            case 6:
            case 7:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 26:
            case 27:
            case 28:
                // Kinds 3 and 4 copied BoxWithConstraints (subcompose measure, scoped content), 12
                // and 13 the text context menu, 15 to 17 and 19 Compose runtime and lazy-layout
                // internals (change applier, lazy item content and measure, option view), 18 a
                // scoped-content wrapper of the same library shape as 4, 26 scroll-delta dispatch.
                // Kinds 0, 2, 6, 7, 9 to 11, 14, 27 and 28 were restart or content blocks of
                // composables that exist nowhere (task box, AlignmentSpec.place, BoxViews, switch
                // row, announcement/list/item renderers, menu options, CDN badge and label).
                // Nothing of the app builds them.
                throw new UnsupportedOperationException("ComposeLambda2 kind " + i);
            default:
                {
                    // Default kind: first is the MainViewModel, second the Application, arg1 the
                    // group id and arg2 a SmartFlowState. Both call arguments are null-checked
                    // before any state change.
                    MainViewModel mainViewModel = (MainViewModel) capturedFirst;
                    Application application = (Application) capturedSecond;
                    String groupId = (String) arg1;
                    SmartFlowState smartFlowState = (SmartFlowState) arg2;
                    groupId.getClass();
                    smartFlowState.getClass();
                    MutableStateFlow uiState = mainViewModel.uiState;
                    Object expected;
                    UpdateUiState updated;
                    // Read, copy and compareAndSet repeat until no other writer has changed
                    // uiState between the read and the swap, so a concurrent update is never
                    // overwritten. The copy takes groupId and UiKit.defaultSelection() from here.
                    do {
                        Object value;
                        expected = value = uiState.getValue();
                        updated = UpdateUiState.copy((UpdateUiState) value, null, false, false, false, false, false,
                                false, false, false, false, 0, null, false, null, false, null, groupId, null, null,
                                null, 0L, 0L, false, null, null, null, null, null, null, null, null, 0, false, null,
                                null, false, null, null, null, false, null, null, null, null, null, null, false, null,
                                false, UiKit.defaultSelection(), null, null, null, false, 0, 0, null, false, 0L, false,
                                false, false, 0L, null, 0L, null, false, null, false, null, null, false, null, null,
                                null, -65537, -262145, 4095);
                    } while (!uiState.compareAndSet(expected, updated));
                    // The refresh and the service start run only after the state holds the new
                    // guid (this is the smart flow's launcher.start(guid, state)).
                    mainViewModel.loadConfigs();
                    NetworkUtils.startServiceFrom(application, groupId);
                    return unit;
                }
        }
    }

    /**
     * The third int is ignored; only kind selects the branch.
     */
    public ComposeLambda2(Object first, Object second, int unused, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Argument order differs from the fields: content is stored as second and first as first.
     */
    public ComposeLambda2(ComposableContent content, Object first, int kind) {
        this.kind = kind;
        this.second = content;
        this.first = first;
    }
}
