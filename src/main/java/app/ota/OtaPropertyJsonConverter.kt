package app.ota

import app.environment.EnvironmentSelector
import com.google.gson.Gson

object OtaPropertyJsonConverter : EnvironmentSelector<OtaPropertyData> {
    /** Normalises user type and environment to their enum names, then serialises to JSON. */
    override fun toJson(property: OtaPropertyData?): String {
        // This changes the passed object in place; a null property skips normalisation and
        // serialises as "null".
        property?.run {
            // Unrecognised user types fall back to GUEST, and unrecognised environments to DEV.
            userType = findUserType(userType)?.name ?: "GUEST"
            env = findEnvironment(env)?.name ?: "DEV"
        }
        return Gson().toJson(property, OtaPropertyData::class.java)
    }
}
