package cn.ralnofen.omsandroid

import com.facebook.soloader.SoLoader
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * The host's part that a device has and Robolectric lacks: Robolectric gives the app no native
 * library folder, so SoLoader is put in test mode before the manifest's Application starts Fresco.
 */
class DeviceHost : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        SoLoader.setInTestMode()
    }
}
