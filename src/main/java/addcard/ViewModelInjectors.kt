package addcard

import androidx.lifecycle.ViewModelProvider

// The members injectors PaymentActivityComponent calls for the payment fragments' view-model
// factory (absent from the tree; what Dagger generates for an @Inject field).

object AddCardFragmentViewModelInjector {
    @JvmStatic
    fun inject(instance: AddCardFragment, factory: ViewModelProvider.Factory) {
        instance.factory = factory
    }
}

object EditCardFragmentViewModelInjector {
    @JvmStatic
    fun inject(instance: EditCardFragment, factory: ViewModelProvider.Factory) {
        instance.factory = factory
    }
}

object PaymentMainFragmentViewModelInjector {
    @JvmStatic
    fun inject(instance: PaymentMainFragment, factory: ViewModelProvider.Factory) {
        instance.factory = factory
    }
}
