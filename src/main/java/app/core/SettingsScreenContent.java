/*
 * Captures every argument of one settingsScreen call so the call can be replayed. invoke passes
 * the captured config, list, set, booleans, callbacks and content suppliers back to
 * CoroutineScopes.settingsScreen with the given composer. The flagsValue argument is not read; the
 * stored flags are used instead.
 */
package app.core;

import java.util.List;
import java.util.Set;

public final class SettingsScreenContent implements Lambda2
{
    public final UpdateUiState config;
    public final List items;
    public final boolean isLoading;
    /**
     * The set is passed through untouched; this class does not read it.
     */
    public final Set expandedKeys;
    public final boolean showHeader;
    public final Lambda1 onItemClick;
    public final Lambda1 onExpand;
    public final Lambda1 onCollapse;
    public final Lambda1 onSettingToggle;
    public final Lambda1 onDelete;
    public final Lambda1 onEdit;
    public final Lambda1 onRefresh;
    public final Lambda1 onAction;
    public final Lambda1 onDismiss;
    public final ValueSupplier headerContent;
    public final ValueSupplier footerContent;
    public final ValueSupplier emptyContent;
    public final ValueSupplier loadingContent;
    public final ValueSupplier showHeaderDivider;
    public final ValueSupplier showFooterDivider;
    public final ValueSupplier dividerContent;
    public final ValueSupplier showDivider;
    public final ValueSupplier showLoadingIndicator;
    public final ValueSupplier showErrorMessage;
    public final int flags;

    /**
     * Parameters arrive in the same order as the fields and as the arguments passed at the call
     * below. Nine are Lambda1 and ten are ValueSupplier, so swapping two of the same type still
     * compiles.
     */
    public SettingsScreenContent(
            UpdateUiState config,
            List items,
            boolean isLoading,
            Set expandedKeys,
            boolean showHeader,
            Lambda1 onItemClick,
            Lambda1 onExpand,
            Lambda1 onCollapse,
            Lambda1 onSettingToggle,
            Lambda1 onDelete,
            Lambda1 onEdit,
            Lambda1 onRefresh,
            Lambda1 onAction,
            Lambda1 onDismiss,
            ValueSupplier headerContent,
            ValueSupplier footerContent,
            ValueSupplier emptyContent,
            ValueSupplier loadingContent,
            ValueSupplier showHeaderDivider,
            ValueSupplier showFooterDivider,
            ValueSupplier dividerContent,
            ValueSupplier showDivider,
            ValueSupplier showLoadingIndicator,
            ValueSupplier showErrorMessage,
            int flags
    )
    {
        this.config = config;
        this.items = items;
        this.isLoading = isLoading;
        this.expandedKeys = expandedKeys;
        this.showHeader = showHeader;
        this.onItemClick = onItemClick;
        this.onExpand = onExpand;
        this.onCollapse = onCollapse;
        this.onSettingToggle = onSettingToggle;
        this.onDelete = onDelete;
        this.onEdit = onEdit;
        this.onRefresh = onRefresh;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
        this.headerContent = headerContent;
        this.footerContent = footerContent;
        this.emptyContent = emptyContent;
        this.loadingContent = loadingContent;
        this.showHeaderDivider = showHeaderDivider;
        this.showFooterDivider = showFooterDivider;
        this.dividerContent = dividerContent;
        this.showDivider = showDivider;
        this.showLoadingIndicator = showLoadingIndicator;
        this.showErrorMessage = showErrorMessage;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object flagsValue)
    {
        UiComposer uiComposer = (UiComposer)composer;
        // Bit 0 is set before updateChangedFlags runs. Stored flags 0x6 become 0x7, while 0x7
        // passes through the OR unchanged.
        int changed = ComposeSupport.updateChangedFlags(this.flags | 0x00000001);

        // The arguments must keep the field order shown, with the composer second to last and the
        // flags last.
        CoroutineScopes.settingsScreen(this.config, this.items, this.isLoading, this.expandedKeys, this.showHeader,
                this.onItemClick, this.onExpand, this.onCollapse, this.onSettingToggle, this.onDelete, this.onEdit,
                this.onRefresh, this.onAction, this.onDismiss, this.headerContent, this.footerContent,
                this.emptyContent, this.loadingContent, this.showHeaderDivider, this.showFooterDivider,
                this.dividerContent, this.showDivider, this.showLoadingIndicator, this.showErrorMessage,
                uiComposer, changed);

       return UnitResult.INSTANCE;
    }
}
