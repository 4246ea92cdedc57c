/*
 * Immutable pair of an index and a boolean flag; withFlag and withoutFlag build one with the flag
 * true or false.
 */
package app.core;

public final class ResultFlag {
    public final boolean flag;
    public final int index;

    public ResultFlag(int index, boolean flag) {
        this.flag = flag;
        this.index = index;
    }

    public static ResultFlag withoutFlag(int index) {
        return new ResultFlag(index, false);
    }

    public static ResultFlag withFlag(int index) {
        return new ResultFlag(index, true);
    }
}
