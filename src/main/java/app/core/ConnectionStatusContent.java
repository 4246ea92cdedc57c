/*
 * Draws the connection status panel as a centered full-width column. It holds the orb, a colored
 * status label, an optional detail line, a retry button, a scan progress bar with counts, a
 * discovery banner, and finally a row of outlined buttons for stop, CDN and ping. Every value
 * comes from the fields captured at construction, and invoke only reads them. Each optional piece
 * sits in its own keyed group, and a branch that shows nothing still opens and closes an empty
 * group, so the group sequence matches between both sides of every condition.
 */
package app.core;

import androidx.compose.foundation.BorderStroke;
import com.quietstorm.ng.R;

public final class ConnectionStatusContent implements ComposeFunction3 {
    public final boolean isActive;
    public final OrbTint tint;
    public final Float progress;
    public final DownloadSource sourceType;
    public final String label;
    public final boolean showPing;
    public final ConnectionStats stats;
    public final String detail;
    public final SmartFlowState server;
    public final ValueSupplier icon;
    public final ValueSupplier primaryAction;
    public final ValueSupplier secondaryAction;
    public final ValueSupplier pingAction;
    public final MainUiState2 profile;
    public final long timeout;

    public ConnectionStatusContent(MainUiState2 profile, boolean isActive, OrbTint tint, Float progress, ValueSupplier icon, String label, boolean showPing, ConnectionStats stats, String detail, long timeout, SmartFlowState server, ValueSupplier primaryAction, DownloadSource sourceType, ValueSupplier secondaryAction, ValueSupplier pingAction) {
        this.profile = profile;
        this.isActive = isActive;
        this.tint = tint;
        this.progress = progress;
        this.icon = icon;
        this.label = label;
        this.showPing = showPing;
        this.stats = stats;
        this.detail = detail;
        this.timeout = timeout;
        this.server = server;
        this.primaryAction = primaryAction;
        this.sourceType = sourceType;
        this.secondaryAction = secondaryAction;
        this.pingAction = pingAction;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        LayoutScope layoutScope = (LayoutScope) scopeArg;
        UiComposer composer = (UiComposer) composerArg;
        int flags = (Integer) changedArg;
        layoutScope.getClass();
        // Renders only when the composer reports work; otherwise the whole body is skipped through
        // skipToGroupEnd at the bottom.
        if (composer.shouldRender(flags & 1, (flags & 17) != 16)) {
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            UiModifier fillModifier = SizeModifiers.fillWidth(modifier, 1.0F);
            HorizontalAlign alignment = CoroutineKeys.centerHorizontally;
            // The column stacks its children from the top and centers them horizontally across the
            // full width.
            ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(UiConstants.topArrangement, alignment, composer, 48);
            int keyHash = Long.hashCode(composer.compositeKeyHash);
            LocalMap locals = composer.currentLocals();
            UiModifier fillModifier2 = ScopeUtil.composedModifier(composer, fillModifier);
            NodeFactory.INSTANCE.getClass();
            NodeConstructor constructor = NodeOps.constructor;
            // Emits the column's layout node, creating it while the composer is inserting and
            // reusing it otherwise. The setters below then push the policy, locals, key and
            // modifier onto that node.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = NodeOps.setMeasurePolicy;
            CommonUtil.update(columnPolicy, setPolicy, composer);
            NodeSetter setLocals = NodeOps.setLocals;
            CommonUtil.update(locals, setLocals, composer);
            Integer keyValue = keyHash;
            NodeSetter setKey = NodeOps.setCompositeKey;
            CommonUtil.update(keyValue, setKey, composer);
            KeySetter applyKey = NodeOps.applyKey;
            CommonUtil.apply(composer, applyKey);
            NodeSetter setModifier = NodeOps.setModifier;
            CommonUtil.update(fillModifier2, setModifier, composer);
            MainUiState2 profile = this.profile;
            boolean running = profile.coreRunning;
            DiscoveryStatus discoveryState = profile.discoveryState;
            OrbTint tint = this.tint;
            Content content = LambdaUtil.composable(-1268207452, new IndexedComposable(7, tint), composer);
            boolean isActive = this.isActive;
            Float progress = this.progress;
            ValueSupplier icon = this.icon;
            // The orb is drawn at size 206, using the running flag from the profile together with
            // the captured active state, tint, progress and icon.
            AppHelper.drawOrb(running, isActive, tint, progress, icon, null, 206.0F, content, composer, 14155776);
            ComposeFactory.spacer(composer, SizeModifiers.height(modifier, 14.0F));
            boolean showPing = this.showPing;
            ConnectionStats stats = this.stats;
            // Precedence runs showPing first, then an error in stats, then isActive. For example,
            // showPing false, hasError false and isActive true give the primary color.
            long labelColor = showPing ? AppColors.accent : stats.hasError ? AppColors.danger : isActive ? AppColors.primary : AppColors.muted;
            long labelSize = UiUtil.fontSize(18);
            TypefaceOptions style = TypefaceOptions.bold;
            UiText.text(this.label, null, labelColor, labelSize, null, style, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
            String detail = this.detail;
            // A null or blank detail renders nothing but still opens an empty group in place of
            // the text.
            if (detail == null || TextUtil.isBlank(detail)) {
                composer.startGroup(-1835796747);
                composer.endGroup(false);
            } else {
                LayoutUtil.layoutWithModifier(4.0F, -1836155200, composer, composer, modifier);
                ControllerRef captionStyle = ControllerRef.caption;
                long detailSize = UiUtil.fontSize(13);
                TypefaceOptions typefaceOptions = TypefaceOptions.medium;
                UiText.text(detail, null, this.timeout, detailSize, null, typefaceOptions, null, 0L, null, 0L, 0, false, 0, 0, captionStyle, composer, 1597440, 0, 130986);
                composer.endGroup(false);
            }
            // The retry button appears only when stats allow a retry; it is red at 92% alpha and
            // spans 68% of the width.
            if (stats.canRetry) {
                LayoutUtil.layoutWithModifier(12.0F, -1835708800, composer, composer, modifier);
                UiModifier buttonModifier = SizeModifiers.height(SizeModifiers.fillWidth(modifier, 0.68F), 44.0F);
                CornerShape cornerRadius = CornerShapes.rounded(13.0F);
                PaddingSpec defaultPadding = ButtonStyles.contentPadding;
                CoroutineScopes.button(icon, buttonModifier, false, cornerRadius, ButtonStyles.colors(ColorUtil.withAlpha(0.92F, AppColors.danger), ColorUtil.transparent, 0L, 0L, composer, 12), null, null,
                        new PaddingSpec(24.0F, 8.0F, 24.0F, 8.0F), UiConstants.retryContent, composer, 817889328, 356);
                composer.endGroup(false);
            } else {
                composer.startGroup(-1834458539);
                composer.endGroup(false);
            }
            // A null progress hides both the bar and the scan counter.
            if (progress != null) {
                LayoutUtil.layoutWithModifier(10.0F, -1834389223, composer, composer, modifier);
                // The fraction supplier is rebuilt only when progress changes or nothing is
                // remembered yet, so an unchanged progress reuses the stored TaskRunner.
                boolean progressChanged = composer.changed(progress);
                Object fraction = composer.rememberedValue();
                if (progressChanged || fraction == EmptySlot.EMPTY) {
                    fraction = new TaskRunner(6, progress);
                    composer.updateRememberedValue(fraction);
                }
                ProgressBars.linear((ValueSupplier) fraction, AppUtils.applyShape(SizeModifiers.height(SizeModifiers.fillWidth(modifier, 0.75F), 6.0F), CornerShapes.rounded(999.0F)), AppColors.primary, AppColors.surface, 0, 0.0F, null, composer, 0);
                ComposeFactory.spacer(composer, SizeModifiers.height(modifier, 5.0F));
                SmartFlowState server = this.server;
                // Shows the scan counters as done / total; for example, 3 and 10 give "3 / 10".
                String scanDone = server.scanDone + " / " + server.scanTotal;
                ControllerRef captionStyle = ControllerRef.caption;
                UiText.text(scanDone, null, AppColors.subtle, UiUtil.fontSize(12), null, null, null, 0L, null, 0L, 0, false, 0, 0, captionStyle, composer, 24576, 0, 131050);
                composer.endGroup(false);
            } else {
                composer.startGroup(-1833593515);
                composer.endGroup(false);
            }
            // The banner appears only while discovery is visible.
            if (discoveryState.visible) {
                LayoutUtil.layoutWithModifier(8.0F, -1833522401, composer, composer, modifier);
                CdnProvider business = discoveryState.provider;
                String providerName;
                // Falls back to "CDN" when there is no provider or the provider has no name.
                if (business == null || (providerName = business.name()) == null) {
                    providerName = "CDN";
                }
                Integer foundCount = discoveryState.foundCount;
                int roundCount = discoveryState.roundCount;
                // The round count is clamped to at least 1, so a count of 0 is shown as 1; the
                // found count is passed unchanged.
                Object[] formatArgs = {providerName, foundCount, roundCount < 1 ? 1 : roundCount};
                String banner = ParcelWriter.formatResource(R.string.qsn3d_post_connect_discovery_banner, formatArgs, composer);
                ControllerRef captionStyle = ControllerRef.caption;
                UiText.text(banner, null, AppColors.accent, UiUtil.fontSize(12), null, null, null, 0L, null, 0L, 0, false, 0, 0, captionStyle, composer, 24576, 0, 131050);
                composer.endGroup(false);
            } else {
                composer.startGroup(-1832916971);
                composer.endGroup(false);
            }
            UiModifier rowBaseModifier = ProfileTextUtil.measurePadding(modifier, 14.0F, composer, modifier, 1.0F);
            // Buttons sit in a row with spacing of 8, vertically centered. The row reuses the node
            // constructor and the setters taken for the column.
            RowPolicy rowPolicy = RowLayout.measurePolicy(new SpacedArrangement(8.0F, true, new AlignmentSpec(1)), CoroutineKeys.centerVertically, composer, 6);
            int rowKeyHash = Long.hashCode(composer.compositeKeyHash);
            LocalMap rowLocals = composer.currentLocals();
            UiModifier rowModifier = ScopeUtil.composedModifier(composer, rowBaseModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            CommonUtil.update(rowPolicy, setPolicy, composer);
            CommonUtil.update(rowLocals, setLocals, composer);
            LayoutUtil.layoutWithAlignment(rowKeyHash, composer, setKey, composer, applyKey);
            CommonUtil.update(rowModifier, setModifier, composer);
            // At most one of the stop and CDN buttons is shown. Stop wins when stats allow
            // stopping; otherwise the CDN button appears when the source is CDN; otherwise neither
            // appears.
            if (stats.canStop) {
                composer.startGroup(1507749395);
                CornerShape cornerRadius2 = CornerShapes.rounded(11.0F);
                long dangerColor = AppColors.danger;
                BorderStroke border = AppUtils.createFloatColor(1.0F, ColorUtil.withAlpha(0.55F, dangerColor));
                PaddingSpec defaultPadding = ButtonStyles.contentPadding;
                ButtonColorSet borderStroke = ButtonStyles.outlinedColors(0L, dangerColor, composer, 13);
                Content stopContent = UiConstants.stopContent;
                // Stop takes primaryAction as its click handler and has a red outline at 55%
                // alpha.
                CoroutineScopes.outlinedButton(primaryAction, null, false, cornerRadius2, borderStroke, border, null, stopContent, composer, 805306368, 422);
                composer.endGroup(false);
            } else if (this.sourceType == DownloadSource.CDN) {
                composer.startGroup(1508367473);
                CornerShape cornerRadius3 = CornerShapes.rounded(11.0F);
                BorderStroke border = AppUtils.createFloatColor(1.0F, AppColors.outline);
                PaddingSpec defaultPadding = ButtonStyles.contentPadding;
                ButtonColorSet colors = ButtonStyles.outlinedColors(ColorUtil.withAlpha(0.72F, AppColors.surface), AppColors.primary, composer, 12);
                Content cdnContent = UiConstants.cdnContent;
                // The CDN button takes secondaryAction and sits on the surface color at 72% alpha.
                CoroutineScopes.outlinedButton(secondaryAction, null, false, cornerRadius3, colors, border, null, cdnContent, composer, 805306368, 422);
                composer.endGroup(false);
            } else {
                composer.startGroup(1509165785);
                composer.endGroup(false);
            }
            // The ping button is shown only while the core runs.
            if (profile.coreRunning) {
                composer.startGroup(1509252740);
                Number latency = profile.connectedLatencyMs;
                String pingText = null;
                // A latency of zero or below counts as no measurement, the same as null.
                if (latency == null || latency.longValue() <= 0L) {
                    latency = null;
                }
                if (latency != null) {
                    pingText = latency.longValue() + " ms";
                }
                // Without a measurement the label is loaded from the test-ping string resource.
                // With one, such as 42, the label reads "42 ms", and an empty group takes the
                // resource call's place.
                if (pingText == null) {
                    pingText = ProfileTextUtil.setIntAndFlag(composer, 1988351569, R.string.qsn3d_test_ping, composer, false);
                } else {
                    composer.startGroup(1988350763);
                    composer.endGroup(false);
                }
                // A measured latency gives accent-colored text and a success-colored border;
                // otherwise the text is muted and the border uses the plain outline.
                long pingColor = latency != null ? AppColors.accent : AppColors.muted;
                CornerShape cornerRadius4 = CornerShapes.rounded(11.0F);
                BorderStroke border = AppUtils.createFloatColor(1.0F, latency != null ? ColorUtil.withAlpha(0.65F, AppColors.success) : AppColors.outline);
                PaddingSpec defaultPadding = ButtonStyles.contentPadding;
                ButtonColorSet border2 = ButtonStyles.outlinedColors(ColorUtil.withAlpha(0.78F, AppColors.surface), pingColor, composer, 12);
                Content pingContent = LambdaUtil.composable(2070404613, new PingLabel(pingText, pingColor), composer);
                // Ping uses pingAction, and its label lambda carries both the text and the color
                // computed above.
                CoroutineScopes.outlinedButton(this.pingAction, null, false, cornerRadius4, border2, border, null, pingContent, composer, 805306368, 422);
                composer.endGroup(false);
            } else {
                composer.startGroup(1510564505);
                composer.endGroup(false);
            }
            // Closes the row node first, then the column node.
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return NoResult.INSTANCE;
    }
}
