package app.environment

interface EnvironmentSelector<T> {
    class EnvironmentLookup {
        companion object{
            // Matches against the backend environment code, ignoring case
            @JvmStatic
            fun findEnvironment(selector: EnvironmentSelector<*>, env:String):Environment?{
                // Declaration order decides ties: DEV and ALPHA share code "DEV", so ALPHA is
                // never returned.
                for (environment:Environment in Environment.values()){
                    if (environment.env==env.uppercase()){
                        return environment
                    }
                }
                return null
            }

            /**
             * Unlike findEnvironment, this match is case-sensitive; null when no code matches.
             */
            @JvmStatic
            fun findUserType(selector:EnvironmentSelector<*>, user: String):UserType?{
                for (userType:UserType in UserType.values()){
                    if (userType.user == user){
                        return userType
                    }
                }
                return null
            }

        }
    }
}
