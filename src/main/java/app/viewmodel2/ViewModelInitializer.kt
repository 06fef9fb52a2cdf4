/*
 * Pairs a ViewModel class with a lambda that builds it from extras.
 */
package app.viewmodel2

import androidx.lifecycle.ViewModel

class ViewModelInitializer<T : ViewModel>(
    val clazz: Class<T>,
    val initializer: (ViewModelExtras) -> T
)
