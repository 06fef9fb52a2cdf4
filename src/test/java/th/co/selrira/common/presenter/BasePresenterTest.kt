/*
 * Tests BasePresenter through a bare subclass whose view is a list of strings. One test checks
 * that view actions reach the list only while it is attached and enabled. The other checks that
 * the connection tests read the error kind of both the common and the domain RetrofitException.
 */
package th.co.selrira.common.presenter

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import th.co.selrira.common.errors.ErrorMessageMapper
import th.co.selrira.common.errors.RetrofitException
import th.co.selrira.domain.errors.RetrofitException as ApiRetrofitException

@RunWith(RobolectricTestRunner::class)
class BasePresenterTest {

    private class Presenter : BasePresenter<MutableList<String>>(
        ErrorMessageMapper(RuntimeEnvironment.getApplication().resources)
    ) {
        /**
         * Counts calls, so the first test can see that detachView disposes exactly once.
         */
        var disposed = 0
        override fun disposeController() { disposed++ }
    }

    @Test
    fun viewActionsRunOnlyWhileAViewIsAttachedAndDetachDisposesTheControllers() {
        val presenter = Presenter()
        val view = mutableListOf<String>()
        // Each action appends its label, so the final list shows which actions ran.
        presenter.doInView { add("before attach") }
        presenter.attachView(view)
        presenter.doInView { add("attached") }
        presenter.doInView(false) { add("not enabled") }
        presenter.detachView()
        presenter.doInView { add("after detach") }
        assertEquals(listOf("attached"), view)
        assertEquals(1, presenter.disposed)
    }

    @Test
    fun connectionChecksReadTheKindOfEitherRetrofitException() {
        val presenter = Presenter()
        val network = RetrofitException("", null, RetrofitException.ErrorKind.NETWORK)
        val expired = ApiRetrofitException("", null, ApiRetrofitException.ErrorType.TOKEN_COGNITO_EXPIRE)
        val timeout = ApiRetrofitException("", null, ApiRetrofitException.ErrorType.TIME_OUT)
        // NETWORK passes the plain internet check. TOKEN_COGNITO_EXPIRE passes only the cognito
        // variant, and TIME_OUT only the timeout variant. A plain IllegalStateException passes
        // none of them.
        assertTrue(presenter.checkThrowableErrorInternet(network))
        assertFalse(presenter.checkThrowableErrorInternet(expired))
        assertTrue(presenter.checkThrowableErrorInternetAndCognito(expired))
        assertFalse(presenter.checkThrowableErrorInternetAndCognito(timeout))
        assertTrue(presenter.checkThrowableErrorInternetAndTimeout(timeout))
        assertFalse(presenter.checkThrowableErrorInternetAndTimeout(IllegalStateException()))
    }
}
