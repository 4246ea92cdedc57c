/*
 * Immutable pair of upload and download rates in bytes per second, compared by value: equals,
 * hashCode and toString all use both fields.
 */
package app.core;

public final class RealTrafficSpeedResult {
    public final long uploadBytesPerSecond;
    public final long downloadBytesPerSecond;

    public RealTrafficSpeedResult(long uploadBytesPerSecond, long downloadBytesPerSecond) {
        this.uploadBytesPerSecond = uploadBytesPerSecond;
        this.downloadBytesPerSecond = downloadBytesPerSecond;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Null fails here too, and since the class is final no subclass can pass.
        if (!(obj instanceof RealTrafficSpeedResult)) {
            return false;
        }
        RealTrafficSpeedResult other = (RealTrafficSpeedResult) obj;
        if (this.uploadBytesPerSecond != other.uploadBytesPerSecond) {
            return false;
        }
        return this.downloadBytesPerSecond == other.downloadBytesPerSecond;
    }

    public int hashCode() {
        // Upload 1 and download 2 give 1 * 31 + 2 = 33; swapped they give 2 * 31 + 1 = 63, so
        // direction matters.
        return (Long.hashCode(this.uploadBytesPerSecond) * 31) + Long.hashCode(this.downloadBytesPerSecond);
    }

    public String toString() {
        return "RealTrafficSpeedResult(uploadBytesPerSecond=" + this.uploadBytesPerSecond + ", downloadBytesPerSecond=" + this.downloadBytesPerSecond + ")";
    }
}
