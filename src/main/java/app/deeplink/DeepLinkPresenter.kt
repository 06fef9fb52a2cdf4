/*
 * Routes deep links and post-login navigation by classifying the stored access token together with
 * the session flag, then telling the DeepLinkView which screen or handler to run. handleDeepLink
 * and navigateAfterLogin test the token in the same order: guest marker first, then any non-empty
 * token. submitRating stands apart: it sends a numeric inquiry through the injected
 * ConsentInquiryPresenter and only logs the result.
 */
package app.deeplink

import app.common.enums.UserType
import app.consent.inquiry.ConsentInquiryPresenter
import app.contract.InquiryRequest2
import app.logging.Logger2
import app.mvp.BasePresenter
import app.usecase3.AuthTokenStore
import deeplink.DeepLinkView
import error.display.ErrorDisplayMapper
import javax.inject.Inject

/**
 * errorDisplayMapper goes only to BasePresenter; the token store supplies the access token every
 * routing branch tests, and notificationController is used only by submitRating.
 */
class DeepLinkPresenter @Inject constructor(
    errorDisplayMapper: ErrorDisplayMapper,
    private val authenticationSharedPreferenceUseCase: AuthTokenStore,
    private val notificationController: ConsentInquiryPresenter
) : BasePresenter<DeepLinkView>(errorDisplayMapper) {

    /**
     * True clears the view's in-app flag before opening the splash screen with the link; false
     * leaves the flag alone and asks the view to check login.
     */
    fun setInAppDeepLink(value: Boolean) {
        withView { view ->
            view.apply {
                if (value) {
                    setIsInAppDeepLink(false)
                    navigateToSplashScreenWithDeepLink()
                } else {
                    checkUserIsLogin()
                }
            }
        }
    }

    /**
     * Every outcome that handles or rejects the link calls trackDeepLink first; only the splash
     * redirect skips tracking. Example: guest token, active session, logged in, splash shown,
     * guest links enabled gives trackDeepLink then processBaseDeeplinkGuestUser.
     */
    fun handleDeepLink(
        isUserLoggedIn: Boolean,
        isSessionActive: Boolean,
        isSplashScreenShown: Boolean,
        isNormalDeepLinkEnable: Boolean,
        isGuestDeepLinkEnable: Boolean
    ) {
        withView { view ->
            view.apply {
                // The guest test must come before the non-empty test, because a guest token is
                // also non-empty and would otherwise be routed as a normal user; each branch
                // consults only the enable flag for its own token type.
                when {
                    // Guest sessions carry a guest marker in the access token
                    authenticationSharedPreferenceUseCase.accessToken.contains(
                        "rbh-guest"
                    ) && isSessionActive -> {
                        when {
                            // A logged-in user is sent to the splash screen until it has been
                            // shown; after that the guest enable flag chooses between processing
                            // and the invalid-link error.
                            isUserLoggedIn -> when {
                                isSplashScreenShown -> when {
                                    !isGuestDeepLinkEnable -> {
                                        trackDeepLink()
                                        displayErrorInValidDeepLink()
                                    }

                                    else -> {
                                        trackDeepLink()
                                        processBaseDeeplinkGuestUser()
                                    }
                                }

                                else -> {
                                    navigateToSplashScreenWithDeepLink()
                                }
                            }

                            // Active guest session but not logged in: the splash check is skipped
                            // and the enable flag alone decides.
                            isGuestDeepLinkEnable -> {
                                trackDeepLink()
                                processBaseDeeplinkGuestUser()
                            }

                            else -> {
                                trackDeepLink()
                                displayErrorInValidDeepLink()
                            }
                        }
                    }

                    authenticationSharedPreferenceUseCase.accessToken.isNotEmpty() && isSessionActive -> {
                        when {
                            isUserLoggedIn -> when {
                                isSplashScreenShown -> when {
                                    !isNormalDeepLinkEnable -> {
                                        trackDeepLink()
                                        displayErrorInValidDeepLink()
                                    }

                                    else -> {
                                        trackDeepLink()
                                        processBaseDeeplinkNormalUser()
                                    }
                                }

                                else -> {
                                    navigateToSplashScreenWithDeepLink()
                                }
                            }

                            isNormalDeepLinkEnable -> {
                                trackDeepLink()
                                processBaseDeeplinkNormalUser()
                            }

                            else -> {
                                trackDeepLink()
                                displayErrorInValidDeepLink()
                            }
                        }
                    }

                    // No active token session: a logged-in user who has not seen the splash is
                    // still sent there, but afterwards the link is rejected whatever the enable
                    // flags say.
                    isUserLoggedIn -> when {
                        isSplashScreenShown -> {
                            trackDeepLink()
                            displayErrorInValidDeepLink()
                        }

                        else -> {
                            navigateToSplashScreenWithDeepLink()
                        }
                    }

                    else -> {
                        trackDeepLink()
                        displayErrorInValidDeepLink()
                    }
                }
            }
        }
    }

    /**
     * Passes the UserType name string, GUEST or NORMAL, to the landing screen; an empty token or
     * inactive session goes to onboarding login.
     */
    fun navigateAfterLogin(
        isSessionActive: Boolean
    ) {
        withView { view ->
            view.apply {
                when {
                    authenticationSharedPreferenceUseCase.accessToken.contains(
                        "rbh-guest"
                    ) && isSessionActive -> {
                        navigateToLanding(UserType.GUEST.name)
                    }

                    authenticationSharedPreferenceUseCase.accessToken.isNotEmpty() && isSessionActive -> {
                        navigateToLanding(UserType.NORMAL.name)
                    }

                    else -> {
                        navigateToOnBoardLogin()
                    }
                }
            }
        }
    }

    /**
     * Does nothing unless both ids are non-empty; toInt throws NumberFormatException on text such
     * as "12a" before inquire runs.
     */
    fun submitRating(userId: String?, orderId: String?) {
        if (!userId.isNullOrEmpty() && !orderId.isNullOrEmpty()) {
            notificationController.inquire(
                InquiryRequest2(
                    userId.toInt(),
                    orderId.toInt()
                ),
                onSuccess = {
                    Logger2.e("Set read flag:: success")
                },
                onError = {
                    Logger2.e("Set read flag:: failure", it)
                }
            )
        }
    }

    companion object
}
