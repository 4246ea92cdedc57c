/*
 * Base for statements that keeps the owning connection and SQL text; checkNotClosed reports error
 * 21 once the public closed flag is set.
 */
package app.core;

public abstract class AbstractStatement implements SqlStatement {
    public boolean closed;
    public final SqlConnection connection;
    public final String sql;

    public AbstractStatement(SqlConnection sqlConnection, String sql) {
        this.connection = sqlConnection;
        this.sql = sql;
    }

    public final void checkNotClosed() {
        if (this.closed) {
            RuntimeHelpers.raiseError(21, "statement is closed");
            throw null;
        }
    }
}
