/*
 * IOException subclass whose only content is the message passed to IOException.
 */
package app.core;

import java.io.IOException;

public final class InstallationIOException extends IOException {
    public InstallationIOException(String str) {
        super(str);
    }
}
