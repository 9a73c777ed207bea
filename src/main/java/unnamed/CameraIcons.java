package unnamed;

/** Icon holder under an R8 name: a material icons getter. */
public final class CameraIcons {
    private CameraIcons() {
    }

    /** Icons.Filled.PhotoCamera. */
    public static VectorIcon camera() {
        return da1.of(androidx.compose.material.icons.filled.PhotoCameraKt.getPhotoCamera(androidx.compose.material.icons.Icons.Filled.INSTANCE));
    }
}
