/*
 * Assigns each of seven constants an integer validateLength, ranging from 3 for NUMBER to 1000.
 */
package app.common.enums

enum class FieldLimit (val validateLength: Int) {
    NAME(50),
    LAST_NAME(50),
    PHONE_NUMBER(10),
    NUMBER(3),
    EMAIl(50),
    BIRTH_DATE(50),
    DELETE_REASON_OTHER(1000)
}
