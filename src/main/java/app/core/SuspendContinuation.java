/*
 * Coroutine continuation for MainViewModel.performLogout. Its fields hold the values performLogout
 * keeps across suspensions, and resuming calls performLogout again with this object.
 */
package app.core;

import android.app.Application;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SuspendContinuation extends SuspendContinuationBase {
    public Object result;
    public int label;
    public final MainViewModel owner;
    public String key;
    public boolean isRetry;
    public Application application;
    public ValueHolder repository;
    public MutableStateFlow flow;
    public String name;
    public boolean isFirst;

    public SuspendContinuation(MainViewModel mainViewModel, SuspendContinuationBase suspendContinuationBase) {
        super(suspendContinuationBase);
        this.owner = mainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this as a resumption. The other arguments are null
        // or false because performLogout reads its saved values from this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.performLogout(null, null, false, false, this);
    }
}
