/*
 * Animates the property to targetScale, wrapped as a DpValue, using the owner's default spec.
 */
package app.core

class ScaleAnimationJob(
    private val animator: AnimatedProperty,
    private val targetScale: Float,
    private val owner: ScaleController
) {
    suspend fun run() {
        val target = DpValue(targetScale)
        val spec = owner.defaultSpec
        animator.animateTo(target, spec)
    }
}
