package databinding

/** The description field's binding: the outline edit text's layout holds every view it binds. */
typealias CustomOutlineDescriptionEditTextBinding = CustomOutlineEditTextBinding
