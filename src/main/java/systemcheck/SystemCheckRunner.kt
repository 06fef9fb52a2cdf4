package systemcheck

import android.content.Context
import app.security.check.CheckType
import app.security.check.EmulatorCheckType
import com.dormelix.rasp.android.emulator.checks.DeviceChecks
import com.dormelix.rasp.android.emulator.checks.GeneralChecks
import com.dormelix.rasp.android.emulator.checks.PackageChecks
import com.dormelix.rasp.android.emulator.checks.PropertyChecks
import com.dormelix.rasp.android.emulator.checks.SensorChecks
import com.dormelix.rasp.android.native_.SecureApp
import of.BaseCheckRunner
import of.buildCheckPair

/**
 * The emulator checks (ConsentResolver's primary runner), run by the native check library the way
 * DebuggerChecks runs the debugger checks: each check that finds the device suspicious scores the
 * priority, and one is enough to reach the threshold. The library is loaded on construction
 * (SecureApp); where it is absent, construction fails.
 */
class SystemCheckRunner(private val context: Context) : BaseCheckRunner() {

    private val priority = 3

    init {
        SecureApp.initialize()
    }

    override fun getThreshold(): Int = priority

    override fun getChecks(): Map<CheckType, () -> Pair<Int, CheckType>> = mapOf(
        EmulatorCheckType.SuspiciousFiles to { buildCheckPair(priority, EmulatorCheckType.SuspiciousFiles) { DeviceChecks.checkDeviceFiles(context) } },
        EmulatorCheckType.Sensors to { buildCheckPair(priority, EmulatorCheckType.Sensors) { SensorChecks.checkSensors(context) } },
        EmulatorCheckType.SuspiciousPackages to { buildCheckPair(priority, EmulatorCheckType.SuspiciousPackages) { PackageChecks.hasEmulatorPackages(context) } },
        EmulatorCheckType.Properties to { buildCheckPair(priority, EmulatorCheckType.Properties) { PropertyChecks.hasEmulatorProperties() } },
        // The build and general checks are reported under the umbrella type: which native check
        // stands for which emulator kind is not written anywhere in the tree.
        EmulatorCheckType.EmulatorCheck to {
            buildCheckPair(priority, EmulatorCheckType.EmulatorCheck) {
                DeviceChecks.checkDeviceBuild() || GeneralChecks.e() || GeneralChecks.h() || GeneralChecks.j() ||
                    GeneralChecks.s() || GeneralChecks.t() || GeneralChecks.v() || GeneralChecks.w() || GeneralChecks.z()
            }
        }
    )
}
