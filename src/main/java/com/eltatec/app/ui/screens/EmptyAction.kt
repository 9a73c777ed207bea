/*
 * Shared no-argument action that does nothing, for callers that need a handler.
 */
package com.eltatec.app.ui.screens

internal object EmptyAction : () -> Unit {
    override fun invoke() {

    }
}
