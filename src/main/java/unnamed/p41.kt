package unnamed

import androidx.compose.foundation.lazy.grid.GridCells

/** foundation GridCells.Fixed(count). */
class p41(count: Int) : GridCells by GridCells.Fixed(count)
