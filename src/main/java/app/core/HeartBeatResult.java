/*
 * Immutable value pairing a user-agent string with a list of used dates, compared and hashed by
 * both fields.
 */
package app.core;

import java.util.ArrayList;

public final class HeartBeatResult {
    public final ArrayList usedDates;
    public final String userAgent;

    public HeartBeatResult(String str, ArrayList arrayList) {
        // A null userAgent ends in an exception. usedDates is stored unchecked, but equals and
        // hashCode dereference it, so it must be non-null.
        if (str != null) {
            this.userAgent = str;
            this.usedDates = arrayList;
            return;
        }
        Checks.throwNullPointer("Null userAgent");
        throw null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof HeartBeatResult)) {
            return false;
        }
        HeartBeatResult other = (HeartBeatResult) obj;
        if (!this.userAgent.equals(other.userAgent) || !this.usedDates.equals(other.usedDates)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes the two field hashes with the multiplier 1000003, over the same two fields that
        // equals compares.
        return ((this.userAgent.hashCode() ^ 1000003) * 1000003) ^ this.usedDates.hashCode();
    }

    @Override
    public final String toString() {
        return "HeartBeatResult{userAgent=" + this.userAgent + ", usedDates=" + this.usedDates + "}";
    }
}
