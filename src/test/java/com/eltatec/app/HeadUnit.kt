package com.eltatec.app

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Process
import android.view.Surface
import androidx.car.app.CarAppService
import androidx.car.app.HostInfo
import androidx.car.app.SurfaceContainer
import androidx.car.app.navigation.model.MessageInfo
import androidx.car.app.navigation.model.NavigationTemplate
import androidx.car.app.testing.ScreenController
import androidx.car.app.testing.SessionController
import androidx.car.app.testing.TestAppManager
import androidx.car.app.testing.TestCarContext
import androidx.car.app.testing.TestScreenManager
import androidx.lifecycle.Lifecycle
import com.eltatec.app.carapp.EltaTecCarAppService
import org.robolectric.Robolectric

/**
 * The head unit, played by the car app library's testing artifact: binds the app's car app
 * service as a host does, starts a session and its screen, and gives them a display whose
 * drawing lands in [display].
 */
class HeadUnit(context: Context, width: Int = 800, height: Int = 480) : AutoCloseable {
    private val bind = Intent(CarAppService.SERVICE_INTERFACE)
    private val service = Robolectric.buildService(EltaTecCarAppService::class.java, bind).create().get()
    private val carContext = TestCarContext.createCarContext(context)
    val display: Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    private val session: SessionController
    private val screen: ScreenController

    init {
        checkNotNull(service.onBind(bind))
        check(service.createHostValidator().isValidHost(HostInfo("com.google.android.projection.gearhead", Process.myUid())))
        session = SessionController(service.onCreateSession(), carContext, bind).moveToState(Lifecycle.State.STARTED)
        screen = ScreenController(carContext.getCarService(TestScreenManager::class.java).top).moveToState(Lifecycle.State.RESUMED)
        val surface = object : Surface() {
            override fun lockCanvas(inOutDirty: Rect?) = Canvas(display)
            override fun unlockCanvasAndPost(canvas: Canvas) {}
        }
        carContext.getCarService(TestAppManager::class.java).surfaceCallback!!
            .onSurfaceAvailable(SurfaceContainer(surface, width, height, 160))
    }

    /** What the last template that the screen gave shows over the map. */
    val shown: MessageInfo get() = (screen.templatesReturned.last() as NavigationTemplate).navigationInfo as MessageInfo

    override fun close() {
        screen.moveToState(Lifecycle.State.DESTROYED)
        session.moveToState(Lifecycle.State.DESTROYED)
    }
}
