package app.core

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.internal.composableLambda

/**
 * A composable lambda as the screens make it (`new Content(key, block, tracked)`): Compose's own
 * composable lambda around the app's block, which is called with the app's [Composer].
 */
open class Content(val lambda: ComposableLambda, private val blockArity: Int = 2) : ComposableLambda by lambda,
    kotlin.jvm.internal.FunctionBase<Any?> {
    constructor(key: Int, block: Any, tracked: Boolean) : this(ComposerBlock(block), key, tracked)
    private constructor(block: ComposerBlock, key: Int, tracked: Boolean) : this(composableLambdaInstance(key, tracked, block), block.arity)

    /** The block's arity: Kotlin's checked casts to a function type test it (else Function2 would win). */
    override val arity: Int get() = blockArity

    companion object {
        /**
         * Compose's rememberComposableLambda: the lambda made on the first pass is kept and takes
         * the new block on each pass (which recomposes the places that called it).
         */
        @JvmStatic
        fun remember(key: Int, block: Any, composer: androidx.compose.runtime.Composer): qj0 {
            val wrapped = ComposerBlock(block)
            val lambda = composableLambda(composer, key, true, wrapped)
            val kept = composer.rememberedValue()
            if (kept is qj0 && kept.lambda === lambda) return kept
            return qj0(lambda, wrapped.arity).also { composer.updateRememberedValue(it) }
        }
    }
}

/** The obfuscated name of [Content]; the makers return it, so it passes under both names. */
class qj0(lambda: ComposableLambda, arity: Int = 2) : Content(lambda, arity), RememberedLambda {
    /** invoke(scope, composer, changed) under its short name. */
    fun h(scope: Any?, composer: androidx.compose.runtime.Composer, changed: Int): Any? = invoke(scope, composer, changed)
    constructor(key: Int, block: Any, tracked: Boolean) : this(ComposerBlock(block), key, tracked)
    private constructor(block: ComposerBlock, key: Int, tracked: Boolean) : this(composableLambdaInstance(key, tracked, block), block.arity)
}

/**
 * Calls an app block (a Function2..Function5 whose composer argument is the second to last) with
 * the app's wrapper of the composer that real Compose passes.
 */
@Suppress("UNCHECKED_CAST")
class ComposerBlock(val block: Any) :
    Function2<Any?, Any?, Any?>, Function3<Any?, Any?, Any?, Any?>,
    Function4<Any?, Any?, Any?, Any?, Any?>, Function5<Any?, Any?, Any?, Any?, Any?, Any?>, kotlin.jvm.internal.FunctionBase<Any?> {
    /** The block's own arity: Kotlin's checked casts to FunctionN test it, not the interfaces. */
    override val arity: Int = (block as? kotlin.jvm.internal.FunctionBase<*>)?.arity
        ?: (5 downTo 3).firstOrNull { arity -> FUNCTIONS[arity - 3].isInstance(block) } ?: 2

    private fun wrap(composer: Any?): Any? =
        if (composer is androidx.compose.runtime.Composer) Composer.of(composer) else composer

    override fun invoke(c: Any?, changed: Any?): Any? =
        (block as Function2<Any?, Any?, Any?>).invoke(wrap(c), changed)

    override fun invoke(p1: Any?, c: Any?, changed: Any?): Any? =
        (block as Function3<Any?, Any?, Any?, Any?>).invoke(p1, wrap(c), changed)

    override fun invoke(p1: Any?, p2: Any?, c: Any?, changed: Any?): Any? =
        (block as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(p1, p2, wrap(c), changed)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, c: Any?, changed: Any?): Any? =
        (block as Function5<Any?, Any?, Any?, Any?, Any?, Any?>).invoke(p1, p2, p3, wrap(c), changed)

    override fun equals(other: Any?): Boolean = other is ComposerBlock && other.block == block

    private companion object {
        val FUNCTIONS = listOf(Function3::class.java, Function4::class.java, Function5::class.java)
    }

    override fun hashCode(): Int = block.hashCode()
}
