package unnamed;

/**
 * Immutable pair of fling coefficients with value equality, a matching hash and a readable text
 * form.
 */
public final class FlingResult {
    public final float distanceCoefficient;
    public final float velocityCoefficient;

    public FlingResult(float distanceCoefficient, float velocityCoefficient) {
        this.distanceCoefficient = distanceCoefficient;
        this.velocityCoefficient = velocityCoefficient;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FlingResult)) {
            return false;
        } else {
            FlingResult that = (FlingResult)other;
            // Float.compare makes NaN equal to NaN and 0.0 differ from -0.0, which keeps equals
            // consistent with Float.hashCode.
            if (Float.compare(distanceCoefficient, that.distanceCoefficient) != 0) {
                return false;
            } else {
                return Float.compare(velocityCoefficient, that.velocityCoefficient) == 0;
            }
        }
    }

    public int hashCode() {
        // The hash is 31 times the distance hash plus the velocity hash, so swapping the two
        // values usually changes it.
        int hash = Float.hashCode(distanceCoefficient) * 31;
        return hash + Float.hashCode(velocityCoefficient);
    }

    public String toString() {
        return StringJoins.appendAndClose(new StringBuilder("FlingResult(distanceCoefficient=").append(distanceCoefficient).append(", velocityCoefficient="), velocityCoefficient, ')');
    }
}
