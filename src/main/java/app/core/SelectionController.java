package app.core;

/** A selection container's selection and the handle being dragged, with the handles' positions. */
public interface SelectionController {
    Handle selection();

    Side draggingSide();

    /** The packed position of the handle at anchor, for a magnifier of the given packed size. */
    long handlePosition(Object anchor, long magnifierSize);
}
