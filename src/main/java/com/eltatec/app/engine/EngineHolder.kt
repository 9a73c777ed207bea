package com.eltatec.app.engine

import com.eltatec.app.data.DriverAidSetup

/** The running driver aid, for code that has no other way to reach it; null when none runs. */
object EngineHolder {
    @Volatile var driverAidOrNull: DriverAidSetup? = null
}
