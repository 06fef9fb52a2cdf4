package app.model2

/**
 * Property is named continues because continue is a Kotlin keyword; defaults true.
 */
data class ETDATermAndConditionResponse(
    @ee.c_2("continue")
    val continues: Boolean? = true
)
