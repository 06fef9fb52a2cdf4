/*
 * Builds a SearchApi for Dagger by calling RepositoryModule.provideOrderProcessRepository with
 * eight collaborators: a LandingRepository, a RatingFacade, summary, model, report and response
 * mappers, a PopupLinkFetcher and a CampaignTokenMapper. Each collaborator comes from its own
 * provider field. get() resolves all eight and hands them, with the module, to the static
 * provideNonNull, which performs the module call and turns a null result into a
 * NullPointerException. The provider fields, the constructor parameters and the module's parameter
 * list share one order, and get() keeps it.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.fenravio.CampaignTokenMapper;
import app.mapping2.ModelMapper;
import app.mapping2.ReportMapper;
import app.mapping2.SummaryMapper;
import app.order.mapper.ResponseMapper;
import app.rating5.RatingFacade;
import app.repository2.LandingRepository;
import javax.inject.Provider;
import popup.link.PopupLinkFetcher;
import search.api.SearchApi;

public final class ModuleProvidesFactoryK0 implements Factory<SearchApi> {
    private final RepositoryModule module;
    private final Provider<LandingRepository> landingRepositoryProvider;
    private final Provider<RatingFacade> ratingFacadeProvider;
    private final Provider<SummaryMapper> summaryMapperProvider;
    private final Provider<ModelMapper> modelMapperProvider;
    private final Provider<ReportMapper> reportMapperProvider;
    private final Provider<ResponseMapper> responseMapperProvider;
    private final Provider<PopupLinkFetcher> popupLinkFetcherProvider;
    private final Provider<CampaignTokenMapper> campaignTokenMapperProvider;

    /**
     * Parameters are assigned in declaration order, provider through provider8. Every provider has
     * a different element type, so passing two of them in each other's slots is a compile error
     * rather than a silent mix-up.
     */
    public ModuleProvidesFactoryK0(RepositoryModule repositoryModule, Provider<LandingRepository> provider, Provider<RatingFacade> provider2, Provider<SummaryMapper> provider3, Provider<ModelMapper> provider4, Provider<ReportMapper> provider5, Provider<ResponseMapper> provider6, Provider<PopupLinkFetcher> provider7, Provider<CampaignTokenMapper> provider8) {
        this.module = repositoryModule;
        this.landingRepositoryProvider = provider;
        this.ratingFacadeProvider = provider2;
        this.summaryMapperProvider = provider3;
        this.modelMapperProvider = provider4;
        this.reportMapperProvider = provider5;
        this.responseMapperProvider = provider6;
        this.popupLinkFetcherProvider = provider7;
        this.campaignTokenMapperProvider = provider8;
    }

    public static ModuleProvidesFactoryK0 create(RepositoryModule repositoryModule, Provider<LandingRepository> provider, Provider<RatingFacade> provider2, Provider<SummaryMapper> provider3, Provider<ModelMapper> provider4, Provider<ReportMapper> provider5, Provider<ResponseMapper> provider6, Provider<PopupLinkFetcher> provider7, Provider<CampaignTokenMapper> provider8) {
        return new ModuleProvidesFactoryK0(repositoryModule, provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8);
    }

    public static SearchApi provideNonNull(RepositoryModule repositoryModule, LandingRepository landingRepository, RatingFacade ratingFacade, SummaryMapper summaryMapper, ModelMapper modelMapper, ReportMapper reportMapper, ResponseMapper responseMapper, PopupLinkFetcher popupLinkFetcher, CampaignTokenMapper campaignTokenMapper) {
        return Preconditions.checkNotNull(repositoryModule.provideOrderProcessRepository(landingRepository, ratingFacade, summaryMapper, modelMapper, reportMapper, responseMapper, popupLinkFetcher, campaignTokenMapper), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SearchApi get() {
        // Arguments are evaluated left to right, so the LandingRepository is resolved first and
        // the CampaignTokenMapper last. If, for example, the third provider throws, the remaining
        // five providers and the module method are never called.
        return provideNonNull(this.module, this.landingRepositoryProvider.get(), this.ratingFacadeProvider.get(), this.summaryMapperProvider.get(), this.modelMapperProvider.get(), this.reportMapperProvider.get(), this.responseMapperProvider.get(), this.popupLinkFetcherProvider.get(), this.campaignTokenMapperProvider.get());
    }
}
