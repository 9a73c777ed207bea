package unnamed;

/** ui AndroidCompositionLocals under its R8 name: a is LocalConfiguration. */
public final class zd {
    public static final androidx.compose.runtime.ProvidableCompositionLocal<android.content.res.Configuration> a =
            androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalConfiguration();

    private zd() {
    }
}
