package unnamed

/** androidx.compose.ui.graphics.vector.ImageVector under another name. */
typealias da1 = androidx.compose.ui.graphics.vector.ImageVector
