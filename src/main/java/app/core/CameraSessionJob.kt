/*
 * Three suspend steps act on shared state: runFirst stores a value and links a flow to a
 * collector, then pushes it on when a check passes; runSecond forwards to the default slot;
 * runThird stores merged options under one key before sending a request.
 */
package app.core

import java.util.LinkedHashMap
import app.core.am0
import app.core.e7
import app.core.fa5
import app.core.g0
import app.core.gz1
import app.core.ia5
import app.core.j30
import app.core.j7
import app.core.k30
import app.core.ma5
import app.core.pt0
import app.core.xp1

class CameraSessionJob {
    suspend fun runFirst(state: j7, enabled: Any?, onUseCaseGroupChanged: xp1) {
        state.l.setValue(enabled);
        val collector = e7(state, 2)
        val flow = g0(onUseCaseGroupChanged, state, null, 4)
        pt0.P(collector, flow);

        // The cast throws if state.a returns anything but a Boolean, and only on true do
        // state.n.a, h and g run.
        if (state.a.invoke(enabled) as kotlin.Boolean) {
                val cs = state.b().c(enabled)
                state.n.a(cs, state.k.h())
                state.h.setValue(enabled)
                state.g.setValue(enabled)
        }
    }

    suspend fun runSecond(
        control: ma5,
        start: Map<Any?, Any?>,
        end: am0,
    ): Any? {
        return control.l(fa5.DEFAULT, start, end)
    }

    suspend fun runThird(control: ma5, config: k30, parameters: Map<Any?, Any?>): Any? {
        gz1.z("CXCP")
        val controls = control.k
        val options = config
        val builder = j30()
        builder.b(options)
        // LinkedHashMap copies the parameters, so later changes to the caller's map do not reach
        // the stored entry.
        val merged = ia5(builder, LinkedHashMap(parameters), null, 12)
        controls[fa5.CAMERA2_CAMERA_CONTROL] = merged
        val request =
            ma5.j(control.k)
        return control.m(request, null)
    }
}
