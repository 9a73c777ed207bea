package unnamed

/** vector PathBuilder under another name (see PathBuilder). */
class VectorPathBuilder : PathBuilder(0)
