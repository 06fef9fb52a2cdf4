/*
 * Fourteen emulator-related checks, usable wherever a CheckType is expected, alongside the
 * debugger checks.
 */
package app.security.check

enum class EmulatorCheckType : CheckType {
    EmulatorCheck, AvdDevice, AvdHardware, Genymotion, Nox, Memu, GoogleEmulator, Fingerprint, SuspiciousFiles, Sensors, OperatorName,
    RadioVersion, SuspiciousPackages, Properties
}
