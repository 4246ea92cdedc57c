/*
 * Path segment holding the parameters of a relative arc: two ellipse radii, theta, two flags and
 * the arc-start offsets. Instances are values: equals, hashCode and toString each use all seven
 * fields, in declaration order.
 */
package app.core;

public final class RelativeArcTo extends PathSegment {
   /**
    * Stored exactly as passed, with no range or sign checks. Zero, negative and NaN radii are all
    * kept.
    */
   public final float horizontalEllipseRadius;
   public final float verticalEllipseRadius;
   public final float theta;
   /**
    * The two flags are compared with != in equals and hashed with Boolean.hashCode, so they count
    * the same as the float fields.
    */
   public final boolean isMoreThanHalf;
   public final boolean isPositiveArc;
   public final float arcStartDx;
   public final float arcStartDy;

   public RelativeArcTo(float horizontalEllipseRadius, float verticalEllipseRadius, float theta, boolean isMoreThanHalf, boolean isPositiveArc, float arcStartDx, float arcStartDy) {
      super(3);
      this.horizontalEllipseRadius = horizontalEllipseRadius;
      this.verticalEllipseRadius = verticalEllipseRadius;
      this.theta = theta;
      this.isMoreThanHalf = isMoreThanHalf;
      this.isPositiveArc = isPositiveArc;
      this.arcStartDx = arcStartDx;
      this.arcStartDy = arcStartDy;
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof RelativeArcTo)) {
         return false;
      } else {
         RelativeArcTo other = (RelativeArcTo)o;
         // Floats are compared with Float.compare, not ==. So NaN equals NaN, but 0.0f and -0.0f
         // are not equal, because Float.compare(0.0f, -0.0f) is positive. The chain stops at the
         // first field that differs.
         return java.lang.Float.compare(this.horizontalEllipseRadius, other.horizontalEllipseRadius) != 0
            ? false
            : (
               java.lang.Float.compare(this.verticalEllipseRadius, other.verticalEllipseRadius) != 0
                  ? false
                  : (
                     java.lang.Float.compare(this.theta, other.theta) != 0
                        ? false
                        : (
                           this.isMoreThanHalf != other.isMoreThanHalf
                              ? false
                              : (
                                 this.isPositiveArc != other.isPositiveArc
                                    ? false
                                    : (
                                       java.lang.Float.compare(this.arcStartDx, other.arcStartDx) != 0
                                          ? false
                                          : java.lang.Float.compare(this.arcStartDy, other.arcStartDy) == 0
                                    )
                                 )
                           )
                     )
               );
      }
   }

   @Override
   public int hashCode() {
      // Standard 31-multiplier hash over the seven fields in declaration order. Float.hashCode
      // uses the same bit-level identity as Float.compare, so equal segments always hash alike.
      // For example, if the first two hashes were 1 and 2, the running value would be 1 * 31 + 2 =
      // 33 before theta is added.
      return ((
               (
                  (
                     (
                           (java.lang.Float.hashCode(this.horizontalEllipseRadius) * 31 + java.lang.Float.hashCode(this.verticalEllipseRadius)) * 31
                              + java.lang.Float.hashCode(this.theta)
                        )
                        * 31
                        + Boolean.hashCode(this.isMoreThanHalf)
                  )
                  * 31
               )
               + Boolean.hashCode(this.isPositiveArc)
            )
            * 31
         + java.lang.Float.hashCode(this.arcStartDx))
         * 31
         + java.lang.Float.hashCode(this.arcStartDy);
   }

   @Override
   public String toString() {
      // Prints every field by name in declaration order, so two segments that print the same also
      // compare equal.
      return "RelativeArcTo(horizontalEllipseRadius="
         + this.horizontalEllipseRadius
         + ", verticalEllipseRadius="
         + this.verticalEllipseRadius
         + ", theta="
         + this.theta
         + ", isMoreThanHalf="
         + this.isMoreThanHalf
         + ", isPositiveArc="
         + this.isPositiveArc
         + ", arcStartDx="
         + this.arcStartDx
         + ", arcStartDy="
         + this.arcStartDy
         + ')';
   }
}
