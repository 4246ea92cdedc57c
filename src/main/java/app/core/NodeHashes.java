package app.core;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** An inlined layout's key-hash step: sets the hash on the node when it is new or changed, then runs the node's init step. */
public final class NodeHashes {
    private NodeHashes() {
    }

    public static void apply(int hash, Composer composer, Function2 setHash, Composer initComposer, Function1 init) {
        Updater.set(hash, setHash, composer);
        Updater.init(initComposer, init);
    }
}
