/*
 * Lets the activity's live-data restore be passed as a plain no-argument callback.
 */
package com.eltatec.app

/**
 * Bound reference to [MainActivity.restoreLiveData].
 */
internal class RestoreLiveDataAction(
    private val activity: MainActivity
) : () -> Unit {
    override fun invoke() { activity.restoreLiveData() }
}
