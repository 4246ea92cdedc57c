/*
 * A two-argument composable lambda with two modes fixed by which constructor runs. Kind 0 holds
 * one server entry's data and renders it through UiHelpers.renderServerItem; kind 1 holds a list,
 * a set and many callbacks and renders them through ActivityHelper.renderList. The fields are
 * typed loosely and shared by both modes, so each field's meaning depends on kind, and invoke
 * casts them back to the types its constructor stored.
 */
package app.core;

import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LazyTextBlock implements Producer {
    /**
     * 0 for the server-entry constructor, 1 for the list constructor; invoke switches on it.
     */
    public final int kind;
    /**
     * The server name String in kind 0; a List snapshot in kind 1.
     */
    public final Object name;
    /**
     * A ServersViewModel in kind 0; a Function0 action in kind 1.
     */
    public final Object server;
    /**
     * An address String in kind 0; a Set of segments in kind 1.
     */
    public final Object address;
    public final boolean selected;
    public final boolean active;
    /**
     * A status String in kind 0; a Function0 in kind 1.
     */
    public final Object status;
    /**
     * A Map in kind 0; a Function1 in kind 1.
     */
    public final Object labels;
    /**
     * A Map in kind 0; a Function0 in kind 1.
     */
    public final Object extras;
    public final Function1 header;
    public final kotlin.Function onClick;
    public final kotlin.Function onLongClick;
    public final kotlin.Function onMore;
    public final Function1 footer;
    /**
     * A ContentPadding in kind 0; a Function0 in kind 1.
     */
    public final Object cardContent;

    /**
     * Sets kind 0; the flags argument is not stored.
     */
    public LazyTextBlock(String name, ServersViewModel server, String address, boolean selected, boolean active, String status, Map labels, Map extras, Function1 header, Producer onClick, Producer onLongClick, Producer onMore, Function1 footer, ContentPadding cardContent, int flags) {
        super();
        this.kind = 0;
        this.name = name;
        this.server = server;
        this.address = address;
        this.selected = selected;
        this.active = active;
        this.status = status;
        this.labels = labels;
        this.extras = extras;
        this.header = header;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onMore = onMore;
        this.footer = footer;
        this.cardContent = cardContent;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int i = kind;
        Unit unit = Unit.INSTANCE;
        Object contentValue = cardContent;
        kotlin.Function moreValue = onMore;
        kotlin.Function longClickValue = onLongClick;
        kotlin.Function clickValue = onClick;
        Object extrasValue = extras;
        Object labelsValue = labels;
        Object serverValue = server;
        Object statusValue = status;
        Object addressValue = address;
        Object nameValue = name;

        // Kind 0 takes the first branch; every other kind value takes the default list branch.
        switch (i) {
            case 0: {
                // Each cast matches the type the kind 0 constructor stored in that field, so the
                // casts cannot fail for an object built by that constructor.
                String serverName = (String) nameValue;
                ServersViewModel serversViewModel = (ServersViewModel) serverValue;
                String serverAddress = (String) addressValue;
                String serverStatus = (String) statusValue;
                Map labelMap = (Map) labelsValue;
                Map extrasMap = (Map) extrasValue;
                Producer clickHandler = (Producer) clickValue;
                Producer longClickHandler = (Producer) longClickValue;
                Producer moreHandler = (Producer) moreValue;
                ContentPadding padding = (ContentPadding) contentValue;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                // The fixed constant is passed through updateChangedFlags before reaching the
                // renderer.
                int changedFlags = RecomposeFlags.updateChangedFlags(14155841);
                UiHelpers.renderServerItem(
                    serverName,
                    serversViewModel,
                    serverAddress,
                    selected,
                    active,
                    serverStatus,
                    labelMap,
                    extrasMap,
                    header,
                    clickHandler,
                    longClickHandler,
                    moreHandler,
                    footer,
                    padding,
                    composer,
                    changedFlags
                );
                return unit;
            }

            default: {
                // Casts mirror the kind 1 constructor: name holds the List, address the Set, and
                // the remaining object fields hold Function0 or Function1 callbacks.
                List snapshot = (List) nameValue;
                Set segments = (Set) addressValue;
                Function0 statusAction = (Function0) statusValue;
                Function0 serverAction = (Function0) serverValue;
                Function1 labelsAction = (Function1) labelsValue;
                Function0 extrasAction = (Function0) extrasValue;
                Function0 clickAction = (Function0) clickValue;
                Function0 longClickAction = (Function0) longClickValue;
                Function0 moreAction = (Function0) moreValue;
                Function0 contentAction = (Function0) contentValue;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                // The list renderer receives flags derived from the constant 1.
                int changedFlags = RecomposeFlags.updateChangedFlags(1);
                ActivityHelper.renderList(
                    snapshot,
                    selected,
                    segments,
                    active,
                    statusAction,
                    header,
                    serverAction,
                    footer,
                    labelsAction,
                    extrasAction,
                    clickAction,
                    longClickAction,
                    moreAction,
                    contentAction,
                    composer,
                    changedFlags
                );
                return unit;
            }
        }
    }

    /**
     * Sets kind 1; its parameter order differs from the field order, so each argument is matched
     * to its field by name below, and flags is not stored.
     */
    public LazyTextBlock(List name, boolean selected, Set address, boolean active, Function0 status, Function1 header, Function0 server, Function1 footer, Function1 labels, Function0 extras, Function0 onClick, Function0 onLongClick, Function0 onMore, Function0 cardContent, int flags) {
        super();
        this.kind = 1;
        this.name = name;
        this.selected = selected;
        this.address = address;
        this.active = active;
        this.status = status;
        this.header = header;
        this.server = server;
        this.footer = footer;
        this.labels = labels;
        this.extras = extras;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onMore = onMore;
        this.cardContent = cardContent;
    }
}
