package app.core;

/** {@link StringUtils} under the name the per-app filter calls it by. */
public final class JvmStringUtils extends StringUtils {
    private JvmStringUtils() {
    }
}
