package app.core;

import com.belvetec.ang.dto.entities.ProfileItem;

/**
 * The proxy chain editor's steps over the stored profiles (ServerProxyChainActivity.onCreate), by
 * kind: 8 keeps the profiles that are there (not null), 9 maps a profile to its remarks, 10 keeps
 * the non-blank remarks.
 */
public final class IndexedMapper implements UnaryFunction {
    public final int kind;

    public IndexedMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        switch (kind) {
            case 8:
                return item != null;
            case 9:
                return ((ProfileItem) item).getRemarks();
            default:
                return !StringUtils.isBlank((String) item);
        }
    }
}
