/*
 * Two suspend helpers over a pointer scope: runWithSource reads the initial event and passes it
 * with its arguments to m41.i, while runWithScope starts work in the given scope, waits, and picks
 * a follow-up by whether the wait yields null.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import app.core.bt4
import app.core.ct4
import app.core.dt4
import app.core.ei
import app.core.fp1
import app.core.it4
import app.core.iz2
import app.core.m41
import app.core.nk3
import app.core.p4
import app.core.r53
import app.core.vp1
import app.core.wh3
import app.core.wp1
import app.core.zg4
import app.core.zq4

internal class TaskRunner2 {

    public suspend fun runWithSource(
        pointerScope: zq4,
        source: p4,
        options: zg4,
        onResult: vp1,
        op: fp1,
        depth: ei,
    ) {
        val down = it4.a(pointerScope, false, wh3.Initial)
        m41.i(pointerScope, down, source, options, onResult, op, depth)
    }

    public suspend fun runWithScope(
        pointerScope: zq4,
        scope: CoroutineScope,
        start: wp1,
        onResult: Function1<Any?, Unit>,
        depth: nk3,
    ) {
        // UNDISPATCHED runs the dt4 block in the caller's thread up to its first suspension before
        // the next lines run, and its result goes to each later it4.g call.
        var outPlace = iz2.N(scope, null, kotlinx.coroutines.CoroutineStart.UNDISPATCHED, dt4(depth, null, 0), 1)
        var suffix = it4.b(pointerScope, 3)
        suffix.a()
        if (start != it4.a) {
            it4.g(scope, outPlace, bt4(start, depth, suffix, null, 0))
        }
        // Wait for the pointer to go up or the gesture to be cancelled
        val up = it4.j(pointerScope, wh3.Main)
        // On null, ct4 gets 0 and onResult is skipped; otherwise up.a() runs first and ct4 gets 1.
        if (up == null) {
            it4.g(scope, outPlace, ct4(depth, null, 0))
        } else {
            up.a()
            it4.g(scope, outPlace, ct4(depth, null, 1))
            onResult.invoke(r53(up.c))
        }
    }
}
