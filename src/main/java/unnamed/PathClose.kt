package unnamed

/** vector PathNode.Close (see VectorIconBuilder). */
object PathClose
