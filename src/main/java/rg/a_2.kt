// Minified name of RxAndroid's AndroidSchedulers as the code names it (rg.a_2), joined to the
// served io.reactivex.rxjava2:rxandroid 2.1.1.
package rg

typealias a_2 = io.reactivex.android.schedulers.AndroidSchedulers
