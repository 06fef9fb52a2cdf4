/*
 * Builds a ViewModel by finding the initializer whose class equals the requested class and calling
 * it with the given extras.
 */
package app.viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory(vararg initializers: ViewModelInitializer<*>) : ViewModelProvider.Factory {
    private val initializers = initializers

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: ViewModelExtras): T {
        var viewModel: T? = null
        // Every initializer is checked, so when several share a class the last match decides the
        // result.
        initializers.forEach {
            if (it.clazz == modelClass) {
                val initializedViewModel = it.initializer(extras)
                viewModel = if (initializedViewModel is ViewModel) {
                    initializedViewModel as T
                } else {
                    null
                }
            }
        }

        // Throws when no initializer matched, or when the last match returned something that is
        // not a ViewModel.
        return viewModel
            ?: throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
    }
}
