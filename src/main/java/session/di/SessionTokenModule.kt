/*
 * A Dagger module that builds the session-token API from the Retrofit instance named
 * "RetrofitCallApi". It also builds a session repository from an ApiGateway and a mapper.
 */
package session.di

import dagger.Module
import dagger.Provides
import dagger.Reusable
import app.call.api.ApiGateway
import app.call.repository.SessionTokenRepository
import app.call.repository.SessionTokenRepositoryImpl
import app.call.service.SessionTokenApi
import session.token.GenerateSessionTokenEntityMapper
import javax.inject.Named
import retrofit2.Retrofit

@Module
class SessionTokenModule {

    @Provides
    @Reusable
    fun provideSessionRepository(
        api: ApiGateway,
        generateSessionTokenEntityMapper: GenerateSessionTokenEntityMapper
    ): SessionTokenRepository =
        SessionTokenRepositoryImpl(
            api,
            generateSessionTokenEntityMapper
        )

    /**
     * retrofit.create returns a proxy that implements the calls SessionTokenApi declares.
     */
    @Provides
    @Reusable
    fun provideSessionApi(@Named("RetrofitCallApi") retrofit: Retrofit): SessionTokenApi =
        retrofit.create(SessionTokenApi::class.java)
}
