package unnamed

import androidx.compose.ui.graphics.Path

/** ui-graphics AndroidPath under another name (see ComposePath): what PathFactory.newPath() makes. */
class AndroidGraphicsPath(real: Path) : ComposePath(real)
