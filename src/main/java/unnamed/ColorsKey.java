package unnamed;

/** material3's LocalColorScheme as a key: the composer adapter's consume(ColorsKey) reads it as SpeedColors. */
public final class ColorsKey {
    ColorsKey() {
    }

    SpeedColors current(androidx.compose.runtime.Composer composer) {
        return new SpeedColors(androidx.compose.material3.MaterialTheme.INSTANCE.getColorScheme(ComposerImpl.real(composer), 0));
    }
}
