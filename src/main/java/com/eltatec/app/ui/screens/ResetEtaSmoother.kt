/*
 * Calls reset on the supplied EtaSmoother from within a coroutine.
 */
package com.eltatec.app.ui.screens

import com.eltatec.app.data.EtaSmoother

private suspend fun resetEtaSmoother(etaSmoother: EtaSmoother) {
    etaSmoother.reset()
}
