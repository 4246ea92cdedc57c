package app.core;

import kotlin.jvm.functions.Function1;

/**
 * A share-link format's {@code parse} bound to the format: the parser cases of ProfileImporter
 * (which calls {@code ((LinkFormat) receiver).parse(link)} for each of them), under the name
 * ProviderFactory uses while ProfileImporter waits on MainViewModel.
 */
public final class FunctionRef extends FunctionReferenceBase implements Function1 {
    /** The ProfileImporter case this reference stands for. */
    public final int opcode;

    public FunctionRef(int arity, Object receiver, Class owner, String name, String signature, int flags, int opcode) {
        super(arity, flags, owner, receiver, name, signature);
        this.opcode = opcode;
    }

    @Override
    public final Object invoke(Object link) {
        String text = (String) link;
        text.getClass();
        try {
            return ((LinkFormat) this.receiver).parse(text);
        } catch (Exception e) {
            throw FunctionRef.<RuntimeException>sneakyThrow(e);
        }
    }

    /** Rethrows a checked exception such as URISyntaxException unchanged. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
