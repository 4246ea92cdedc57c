/*
 * Value holder for a progress string. Its equality and hash follow that string exactly, and its
 * text form is TestProgress(progress=...). A null string makes hashCode throw, and makes equals
 * throw against another instance.
 */
package app.core;

public final class TestProgress implements ProgressState {
    public final String progress;

    public TestProgress(String str) {
        this.progress = str;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this || ((obj instanceof TestProgress) && this.progress.equals(((TestProgress) obj).progress));
    }

    @Override
    public final int hashCode() {
        return this.progress.hashCode();
    }

    @Override
    public final String toString() {
        return ProfileTextUtil.concatThreeStrings("TestProgress(progress=", this.progress, ")");
    }
}
