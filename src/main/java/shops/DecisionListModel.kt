package shops

/**
 * An ads request body as the mappers pass it on: the placements to ask decisions for; the list is
 * null when the body had none.
 */
data class DecisionListModel(
    val placements: List<CreativeModel>? = null
)
