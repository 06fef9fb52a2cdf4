package virtualaccountdi

/** The name the list screens build app.virtualaccount.di.VirtualAccountComponent by (Dagger's generated class is absent). */
typealias VirtualAccountComponent = app.virtualaccount.di.VirtualAccountComponent
