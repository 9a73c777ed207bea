/*
 * Same no-argument callback shape, calling the same restore method on the activity.
 */
package com.eltatec.app

/**
 * Bound reference to [MainActivity.restoreLiveData].
 */
internal class RestoreLiveDataAltAction(
    private val activity: MainActivity
) : () -> Unit {
    override fun invoke() { activity.restoreLiveData() }
}
