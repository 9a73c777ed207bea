package unnamed

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.KeyboardType

/** foundation KeyboardOptions with only its keyboard type given as its raw value (R8's defaults constructor). */
class KeyboardConfig(keyboardType: Int, defaults: Int) {
    // KeyboardType's constructor is internal; a KeyboardType's hash is its raw value (9: Decimal).
    internal val real = KeyboardOptions(
        keyboardType = listOf(
            KeyboardType.Text, KeyboardType.Ascii, KeyboardType.Number, KeyboardType.Phone, KeyboardType.Uri, KeyboardType.Email,
            KeyboardType.Password, KeyboardType.NumberPassword, KeyboardType.Decimal,
        ).first { it.hashCode() == keyboardType },
    )
}
