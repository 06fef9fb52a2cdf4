/*
 * Gives each input kind the maximum length used to validate it.
 */
package app.ui.model

enum class InputFieldType(val validateLength: Int) {
    NAME(50),
    NICKNAME(15),
    LAST_NAME(50),
    CARD(16),
    EXPIRY_DATE(5),
    CVV(3),
    DATE(50),
    PHONE_NUMBER(10),
    EMAIl(50)
}
