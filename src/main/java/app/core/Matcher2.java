/*
 * Abstract test over rq1 elements with accepts, matches, negate and a children list.
 */
package app.core;

import java.util.ArrayList;

public abstract class Matcher2 {
    public ArrayList children;

    public abstract boolean accepts(rq1 element);

    public abstract boolean matches(rq1 element);

    public abstract Matcher2 negate();
}
