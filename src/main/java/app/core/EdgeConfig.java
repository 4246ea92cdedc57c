/*
 * Value object that holds two required SurfaceLink edges and a list of output configs. Equality,
 * hashing and the text form are all based on these three fields.
 */
package app.core;

import java.util.ArrayList;

public final class EdgeConfig
{
    public final SurfaceLink primarySurfaceEdge;
    public final SurfaceLink secondarySurfaceEdge;
    public final ArrayList outConfigs;

    public EdgeConfig(SurfaceLink primarySurfaceEdge, SurfaceLink secondarySurfaceEdge, ArrayList outConfigs)
    {
        // A null edge ends construction with a NullPointerException; throw null raises one even if
        // the helper call returns. outConfigs is not checked.
        if (primarySurfaceEdge == null)
        {
            Checks.nullPointer("Null primarySurfaceEdge");
            throw null;
        }
        else
        {
            this.primarySurfaceEdge = primarySurfaceEdge;
            if (secondarySurfaceEdge == null)
            {
                Checks.nullPointer("Null secondarySurfaceEdge");
                throw null;
            }
            else
            {
                this.secondarySurfaceEdge = secondarySurfaceEdge;
                this.outConfigs = outConfigs;
            }
        }
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (obj != this) {
            if (obj instanceof EdgeConfig)
            {
                EdgeConfig c = (EdgeConfig) obj;
                return this.primarySurfaceEdge.equals(c.primarySurfaceEdge)
                        && this.secondarySurfaceEdge.equals(c.secondarySurfaceEdge)
                        && this.outConfigs.equals(c.outConfigs);
            }  else {
                return false;
            }
        }

        return true;
    }

    /**
     * Mixes the three hashes with the constant 1000003. The primary hash is XORed with it and
     * multiplied, then each later hash is XORed in, with one more multiply between the second and
     * third. Equal objects therefore give equal hashes.
     */
    public final int hashCode()
    {
        int newh = this.primarySurfaceEdge.hashCode();

        newh = newh ^ 1000003;
        newh = newh * 1000003;

        newh = newh ^ this.secondarySurfaceEdge.hashCode();

        newh = newh * 1000003;
        newh = newh ^ this.outConfigs.hashCode();
        return newh;
    }

    public final String toString()
    {
        StringBuilder paramIndex = new StringBuilder();
        // The text form starts with In{ rather than with the class name.
        paramIndex.append("In{primarySurfaceEdge=");
        paramIndex.append(this.primarySurfaceEdge);
        paramIndex.append(", secondarySurfaceEdge=");
        paramIndex.append(this.secondarySurfaceEdge);
        paramIndex.append(", outConfigs=");
        paramIndex.append(this.outConfigs);
        paramIndex.append("}");
        return paramIndex.toString();
    }
}
