/*
 * Exposes the app module's Cognito user pool, built from an Android Context, through a static
 * method that rejects a null result.
 */
package app.di2;

import android.content.Context;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CognitoUserPoolFactory implements Factory<CognitoUserPool> {
  /**
   * The context goes straight to the module, and a null pool raises a NullPointerException with
   * the given message.
   */
  public static CognitoUserPool provideCognitoUserPool(AppModule module, Context context) {
    return Preconditions.checkNotNull(module.provideCognitoUserPool(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  // Provision goes through the static method only.
  @Override
  public CognitoUserPool get() {
    return null;
  }
}
