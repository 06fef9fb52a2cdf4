/*
 * Maps app environments to backend codes; DEV and ALPHA share the code DEV.
 */
package app.environment

enum class Environment(val env: String) {
    DEV("DEV"),
    ALPHA("DEV"),
    STAGING("QA"),
    PT("PREPROD"),
    PREPROD("PS"),
    PROD("PROD")
}
