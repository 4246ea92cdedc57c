package app.core;

import com.belvetec.ang.dto.entities.ServersCache;

/**
 * A server row's click or test button: hands the row's guid to the list's callback. The kind (0 to
 * 3) only tells the buttons apart.
 */
public final class hp2 implements fp1 {
    public final hp1 callback;
    public final ServersCache cache;
    public final int kind;

    public hp2(hp1 callback, ServersCache cache, int kind) {
        this.callback = callback;
        this.cache = cache;
        this.kind = kind;
    }

    @Override
    public Object a() {
        callback.invoke(cache.getGuid());
        return r85.a;
    }
}
