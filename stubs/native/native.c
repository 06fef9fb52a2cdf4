/*
 * Stand-in for the device-check vendor's native library "native" (com.dormelix.rasp.android.native_.SecureApp and
 * the external checks in emulator/checks and debugger/checks), which the tree does not hold. Built for the host
 * machine so that the splash's emulator check loads under Robolectric. The vendor's checks are not rebuilt:
 * initJni does nothing, and each check answers that it found nothing.
 */
#include <jni.h>

JNIEXPORT void JNICALL Java_com_dormelix_rasp_android_native_1_SecureApp_initJni(JNIEnv *env, jobject self) {}

#define NOTHING_FOUND(cls, name) \
    JNIEXPORT jboolean JNICALL Java_com_dormelix_rasp_android_##cls##_##name(JNIEnv *env, jobject self) { \
        return JNI_FALSE; \
    }
#define NOTHING_FOUND_IN(cls, name) \
    JNIEXPORT jboolean JNICALL Java_com_dormelix_rasp_android_##cls##_##name(JNIEnv *env, jobject self, jobject context) { \
        return JNI_FALSE; \
    }

NOTHING_FOUND_IN(emulator_checks_DeviceChecks, c)
NOTHING_FOUND(emulator_checks_DeviceChecks, u)
NOTHING_FOUND(emulator_checks_GeneralChecks, e)
NOTHING_FOUND(emulator_checks_GeneralChecks, h)
NOTHING_FOUND(emulator_checks_GeneralChecks, j)
NOTHING_FOUND(emulator_checks_GeneralChecks, s)
NOTHING_FOUND(emulator_checks_GeneralChecks, t)
NOTHING_FOUND(emulator_checks_GeneralChecks, v)
NOTHING_FOUND(emulator_checks_GeneralChecks, w)
NOTHING_FOUND(emulator_checks_GeneralChecks, z)
NOTHING_FOUND_IN(emulator_checks_PackageChecks, y)
NOTHING_FOUND(emulator_checks_PropertyChecks, l)
NOTHING_FOUND_IN(emulator_checks_SensorChecks, g)
NOTHING_FOUND_IN(debugger_checks_DebuggableChecks, a)
NOTHING_FOUND_IN(debugger_checks_DebuggableChecks, b)
NOTHING_FOUND(debugger_checks_DebuggableChecks, d)
NOTHING_FOUND(debugger_checks_DebuggableChecks, k)
