package app.core;

import androidx.compose.runtime.State;

/** A text field's current text source and the affinity its transformations keep. */
public final class ChangeTracker {
    public final Source source;
    public final State decoration;

    public ChangeTracker(Source source, State decoration) {
        this.source = source;
        this.decoration = decoration;
    }

    /** Gives the field's text as it stands now. */
    public interface Source {
        TextValue snapshot();
    }
}
