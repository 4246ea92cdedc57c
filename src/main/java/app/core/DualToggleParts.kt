package app.core

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.quietstorm.ng.R

/*
 * The names DualToggleContent (a box with a header button and two dropdown menus) declares, joined
 * to Compose: modifiers, shapes, alignments, the Box policy, the node updates, the menu colours and
 * the menus themselves.
 */

/** A shape (Compose's Shape) under the type name the toggles declare. */
class OutlineShape(shape: Shape) : Shape by shape

/** The Box scope the toggles are drawn in. */
class BoxContext(scope: BoxScope) : BoxScope by scope

/** An alignment under the type name the toggles declare. */
class AlignmentValue(alignment: Alignment) : Alignment by alignment

/** A layout's measure policy under the type name the toggles declare ([BoxPolicy] passes as one). */
interface MeasureRule : MeasurePolicy

/** A layout node's init step (node) -> Unit. */
fun interface NodeUpdate : Function1<Any?, Any?>

/**
 * One of the toggles' menus: kind 2 the app's languages (AppPrefs: "fa" by default, each named in
 * itself), kind 1 the core modes as pref_mode stores them; choosing one hands it to the action and
 * closes the menu.
 */
class MenuContent(val action: Lambda1, val state: MutableState<Any?>, val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) = composeIn(composer) {
        val choices = if (kind == 2) arrayOf("fa", "en") else arrayOf("VPN", "Proxy only")
        for (choice in choices) {
            val label = if (kind == 2) java.util.Locale(choice).let { it.getDisplayLanguage(it) } else choice
            DropdownMenuItem({ Text(label) }, { action.invoke(choice); state.value = false })
        }
    }
}

/** The header button's action: kind 5 opens what the header toggles (hands it true). */
class CallbackAction(val kind: Int, val action: Lambda1) : ValueSupplier {
    override fun invoke(): Any? = action.invoke(true)
}

/** A value read from the composition (a theme's colours). */
fun interface LocalKey {
    fun read(composer: androidx.compose.runtime.Composer): Any?
}

/** The alignments the toggles' boxes use: each menu's anchor box wraps its content at the top start. */
object NavigationKeys {
    @JvmField val MENU_ANCHOR = AlignmentValue(Alignment.TopStart)
    @JvmField val CONTENT_ALIGN = AlignmentValue(Alignment.TopStart)
}

/** Box's measure policy. */
object BoxLayouts {
    @JvmStatic
    fun measurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasureRule = BoxLayout.policy(alignment, propagateMinConstraints)
}

/** Compose's Updater steps under the toggles' names. */
object NodeUpdater {
    @JvmStatic
    fun set(value: Any?, setter: NodeSetter, composer: androidx.compose.runtime.Composer) = Updater.set(value, setter, composer)

    @JvmStatic
    fun apply(composer: androidx.compose.runtime.Composer, update: NodeUpdate) = Updater.init(composer, update)

    /** Updater.init(init) under the promo card's name. */
    @JvmStatic
    fun runUpdate(composer: androidx.compose.runtime.Composer, init: NodeCallback) = Updater.init(composer, init)

    /** Sets a new node's key hash, then runs its init step ([Layouts.setKeyAndInit]), under the promo card's name. */
    @JvmStatic
    fun setCompositeKeyAndDefaults(
        keyHash: Int, composer: androidx.compose.runtime.Composer, setKey: Function2<*, *, *>, initComposer: androidx.compose.runtime.Composer,
        init: Function1<*, *>
    ) = Layouts.setKeyAndInit(keyHash, composer, setKey, initComposer, init)
}

/** The key hash set and the node's init step, as one call. */
object LayoutSlots {
    @JvmStatic
    fun layoutWithAlignment(hash: Int, composer: androidx.compose.runtime.Composer, setter: NodeSetter, same: Any?, update: NodeUpdate) {
        Updater.set(hash, setter, composer)
        Updater.init(composer, update)
    }
}

/** The menus' colours: the theme's container colour for menus; and the IP card's. */
object ThemeLocals {
    private val menuColors: @Composable () -> ThemeColors = {
        ThemeColors(OutlinedTextFieldDefaults.colors(), MaterialTheme.colorScheme.surfaceContainer.value.toLong())
    }

    @Suppress("UNCHECKED_CAST")
    @JvmField val COLORS = LocalKey { composer -> (menuColors as (androidx.compose.runtime.Composer, Int) -> ThemeColors)(composer, 0) }

    /** The IP card's colours (its background); nothing provides others. */
    /** The theme's accent and menu background (the dropdown field's, [EditableFields.palette]). */
    @Suppress("UNCHECKED_CAST")
    @JvmField val COLOR_SCHEME = LocalKey { composer -> (EditableFields.palette as (androidx.compose.runtime.Composer, Int) -> ColorPalette)(composer, 0) }

    @JvmField val LocalColors = androidx.compose.runtime.staticCompositionLocalOf { ThemeValues(QuotaColors.background) }
}

/** The size modifiers the toggles use (SizeModifiers hands on to them). */
object MenuModifiers {
    @JvmStatic
    fun wrapContent(modifier: Modifier, align: Alignment): UiModifier = ComposedModifier.of(modifier.wrapContentSize(align))

    @JvmStatic
    fun heightIn(modifier: Modifier, min: Float, max: Float, defaults: Int): UiModifier =
        ComposedModifier.of(modifier.heightIn(if (defaults and 1 != 0) androidx.compose.ui.unit.Dp.Unspecified else min.dp, max.dp))
}

/** Material3's DropdownMenu. */
object DropdownMenus {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun dropdownMenu(
        expanded: Boolean, onDismiss: ValueSupplier, modifier: Modifier, offset: Long, shape: Shape, scrollState: Any?, properties: Any?,
        containerColor: Long, tonalElevation: Float, content: Any, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int
    ) {
        (@Composable {
            DropdownMenu(expanded, { onDismiss.invoke() }, modifier, shape = shape, containerColor = Color(containerColor.toULong())) {
                (content as Function3<Any?, Any?, Any?, Any?>).invoke(this, currentComposer, 0)
            }
        } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
    }
}

/** The toggles' header and menu buttons' faces, and the modifier materialised for a node. */
object ComposeUtils {
    /** The screen's insets (Compose's WindowInsetsHolder.current): the system bars and the display cutout. */
    @JvmStatic
    fun insetsOf(composer: androidx.compose.runtime.Composer): ScreenInsets = ScreenInsets.current(composer)

    /** Color(argb) packed ([ComposeUtil.colorOf]), as the promo card asks for it. */
    @JvmStatic
    fun colorOf(argb: Long): Long = ComposeUtil.colorOf(argb)

    private fun face(label: Int): (Any?, Any?) -> Any? = { c, _ -> composeIn(c) { Text(stringResource(label)) } }

    @JvmField val PRIMARY_ICON = face(R.string.per_app_proxy_settings)
    @JvmField val FIRST_MENU_ICON = face(R.string.qsn3d_settings_language)
    @JvmField val SECOND_MENU_ICON = face(R.string.qsn3d_settings_core_mode)

    /** The policy group bar's delete and save faces (EditableTextField mode 1). */
    @JvmField val OPTIONAL_ACTION_CONTENT = face(R.string.action_delete)
    @JvmField val MAIN_ACTION_CONTENT = face(R.string.action_save)

    /** Modifier.onPreviewKeyEvent(handler) (the dropdown field's anchor keys). */
    @JvmStatic
    fun withCallback(modifier: Modifier, handler: Function1<*, *>): Modifier = EditableFields.withKeys(modifier, handler)

    /** Updater.set and Updater.init under the ranges banner's names. */
    @JvmStatic
    fun updateNode(value: Any?, setter: NodeSetter, composer: androidx.compose.runtime.Composer) = Updater.set(value, setter, composer)

    @JvmStatic
    fun initNode(composer: androidx.compose.runtime.Composer, step: HashApplier) = Updater.init(composer, step)

    @JvmStatic
    fun materializeModifier(composer: androidx.compose.runtime.Composer, modifier: Modifier): UiModifier =
        ComposedModifier.of(ModifierMaterializer.materialize(composer, modifier))

    /** Compose's stringResource, plain and formatted, under the quota card's name. */
    @JvmStatic
    @JvmName("stringResource")
    fun resourceString(id: Int, composer: androidx.compose.runtime.Composer): String = ParcelWriter.stringResource(id, composer)

    @JvmStatic
    @JvmName("stringResource")
    fun resourceString(id: Int, formatArgs: Array<Any?>, composer: androidx.compose.runtime.Composer): String =
        ParcelWriter.formattedStringResource(id, formatArgs, composer)

    /** The toggle row that SwitchedContent kind 0 restarts: in no file and built by nothing, so this only throws. */
    @JvmStatic
    fun toggleRow(title: String?, enabled: Boolean, onClick: ValueSupplier?, modifier: UiModifier?, composer: UiComposer?, changed: Int): Unit =
        throw UnsupportedOperationException("ComposeUtils.toggleRow is in no file")
}
