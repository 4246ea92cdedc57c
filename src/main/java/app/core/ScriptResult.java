package app.core;

/** What a root shell script left (AppHelper.runRootScript): its exit code and its merged output. */
public final class ScriptResult {
    public final int exitCode;
    public final String output;

    public ScriptResult(int exitCode, String output) {
        this.exitCode = exitCode;
        this.output = output;
    }
}
