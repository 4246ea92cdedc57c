package app.core;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * The framework SQLite database's hidden-method lookups: Z holds SQLiteDatabase.getThreadSession
 * (ProviderFactory(26)), looked up once, or null where it is absent.
 */
public final class SqliteHiddenMethods {
    public static final Lazy Z = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ProviderFactory(26));
}
