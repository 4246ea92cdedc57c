package app.core;

/** A measured view that can be placed (a View's layout and measured size). */
public interface MeasuredView {
    void layout(int left, int top, int right, int bottom);

    int getMeasuredWidth();

    int getMeasuredHeight();
}
