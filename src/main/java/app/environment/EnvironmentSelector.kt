/*
 * Gives implementers default Gson JSON output and lookups from string codes to the Environment and
 * UserType enums. serialize delegates to toJson, and parse throws unless an implementer overrides
 * it. The lookups forward to static helpers on EnvironmentLookup's companion, which scan enum
 * values in declaration order and return the first match or null.
 */
package app.environment

interface EnvironmentSelector<T> {
    /** The JSON conversions each selector offers (an object overrides the ones it serves). */
    fun toJson(value: T?): String = com.google.gson.Gson().toJson(value)
    fun serialize(value: T): String = toJson(value)
    fun parse(data: String): T = throw UnsupportedOperationException("${javaClass.simpleName} reads no JSON")

    fun findEnvironment(env: String): Environment? = EnvironmentLookup.findEnvironment(this, env)
    fun findUserType(user: String): UserType? = EnvironmentLookup.findUserType(this, user)

    class EnvironmentLookup {
        companion object{
            // Matches against the backend environment code, ignoring case
            @JvmStatic
            fun findEnvironment(selector: EnvironmentSelector<*>, env:String):Environment?{
                for (environment:Environment in Environment.values()){
                    // Only the input is uppercased, which matches because every code is already
                    // uppercase; "dev" returns DEV, never ALPHA, since DEV is declared first.
                    if (environment.env==env.uppercase()){
                        return environment
                    }
                }
                return null
            }

            @JvmStatic
            fun findUserType(selector:EnvironmentSelector<*>, user: String):UserType?{
                for (userType:UserType in UserType.values()){
                    // This comparison is case-sensitive, so "normal" finds nothing.
                    if (userType.user == user){
                        return userType
                    }
                }
                return null
            }

        }
    }
}
