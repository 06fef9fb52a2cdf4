package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil instantiates by this name: it merges the per-module
 * mappers the tree carries, the way the data-binding compiler's generated class does.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new th.co.selrira.DataBinderMapperImpl());
    addMapper(new th.co.selrira.common.DataBinderMapperImpl());
    addMapper(new th.co.selrira.appuitesting.DataBinderMapperImpl());
    addMapper(new th.co.selrira.features.basket.DataBinderMapperImpl());
    addMapper(new th.co.selrira.features.coin.DataBinderMapperImpl());
    addMapper(new th.co.selrira.features.favorite.DataBinderMapperImpl());
    addMapper(new th.co.selrira.features.landing.DataBinderMapperImpl());
    addMapper(new th.co.selrira.features.maintenance.DataBinderMapperImpl());
    addMapper(new th.co.selrira.features.mart.DataBinderMapperImpl());
    addMapper(new th.co.selrira.features.message.DataBinderMapperImpl());
    addMapper(new th.co.selrira.features.order.DataBinderMapperImpl());
    addMapper(new th.co.selrira.features.search.DataBinderMapperImpl());
    addMapper(new th.co.selrira.features.setting.DataBinderMapperImpl());
    addMapper(new th.co.selrira.features.virtualaccount.DataBinderMapperImpl());
  }
}
