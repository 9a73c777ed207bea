package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.LocationOnKt;

/** The location permission's icon. */
public final class sq0 {
    private sq0() {
    }

    public static VectorIcon E() {
        return da1.of(LocationOnKt.getLocationOn(Icons.Filled.INSTANCE));
    }

    /** Icons.Filled.Train (the station on a direction sign). */
    public static VectorIcon I() {
        return da1.of(androidx.compose.material.icons.filled.TrainKt.getTrain(Icons.Filled.INSTANCE));
    }
}
