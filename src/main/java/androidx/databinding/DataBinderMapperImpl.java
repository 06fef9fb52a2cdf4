package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil instantiates by this name: it merges the per-module
 * mappers the tree carries, the way the data-binding compiler's generated class does. Each module
 * is added by package name (MergedDataBinderMapper loads "<package>.DataBinderMapperImpl" on the
 * first lookup it cannot answer), as generated code adds separately built modules, so this class
 * does not fail to compile or load while a module's mapper is still left out of the build.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("th.co.selrira");
    addMapper("th.co.selrira.common");
    addMapper("th.co.selrira.appuitesting");
    addMapper("th.co.selrira.features.basket");
    addMapper("th.co.selrira.features.coin");
    addMapper("th.co.selrira.features.favorite");
    addMapper("th.co.selrira.features.landing");
    addMapper("th.co.selrira.features.maintenance");
    addMapper("th.co.selrira.features.mart");
    addMapper("th.co.selrira.features.message");
    addMapper("th.co.selrira.features.order");
    addMapper("th.co.selrira.features.search");
    addMapper("th.co.selrira.features.setting");
    addMapper("th.co.selrira.features.virtualaccount");
    addMapper("th.co.selrira.features.preference");
    addMapper("th.co.selrira.features.rating");
    addMapper("th.co.selrira.features.profile");
    addMapper("th.co.selrira.features.payment");
    addMapper("th.co.selrira.features.pelnerix");
    addMapper("th.co.selrira.features.promotions");
  }
}
