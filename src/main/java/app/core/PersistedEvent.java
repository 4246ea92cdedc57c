/*
 * Value object that pairs a stored id with its transport context and event; it is compared, hashed
 * and printed by all three fields.
 */
package app.core;

public final class PersistedEvent {

    public final long id;
    public final TransportInfo transportContext;
    public final EventData event;

    public PersistedEvent(long id, TransportInfo transportContext, EventData event) {
        this.id = id;
        this.transportContext = transportContext;
        this.event = event;
    }

    public final boolean equals(Object other) {
        if(other != this) {
            if(other instanceof PersistedEvent) {
                PersistedEvent casted = (PersistedEvent) other;

                // The context and event are compared with equals, so a null context throws here.
                if(this.id == casted.id
                        && this.transportContext.equals(casted.transportContext)
                        && this.event.equals(casted.event)) {
                    return true;
                }
            }
            return false;
        }

        return true;
    }

    public final int hashCode()
    {
        long id = this.id;

        // The 64-bit id is folded to 32 bits by XORing its halves. For example, id 0x100000002
        // folds to 3 before it is mixed with 1000003.
        int newH = ((int) (id >>> 32 ^ id) ^ 1000003) * 1000003;

        newH = (newH ^ this.transportContext.hashCode()) * 1000003;

        return this.event.hashCode() ^ newH;
    }

    public final String toString() {
        StringBuilder strB = new StringBuilder();

        strB.append("PersistedEvent{id=");
        strB.append(this.id);
        strB.append(", transportContext=");
        strB.append(this.transportContext);
        strB.append(", event=");
        strB.append(this.event);
        strB.append("}");

        String str = strB.toString();

        return str;
    }
}
