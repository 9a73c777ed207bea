package unnamed

/** Keeps an enum whose constant names are persisted. */
typealias EnumAnnotation = androidx.annotation.Keep
