package th.co.selrira.features.landing;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static final int main_landing_bottom_up = th.in.robinhood.R.anim.main_landing_bottom_up;

    public static final int main_landing_order_tracking_bottom_down = th.in.robinhood.R.anim.main_landing_order_tracking_bottom_down;
  }

  public static final class color {
    private color() {}

    public static final int mainLandingColorAccent = th.in.robinhood.R.color.mainLandingColorAccent;

    public static final int mainLandingColorPrimary = th.in.robinhood.R.color.mainLandingColorPrimary;

    public static final int mainLandingColorPrimaryDark = th.in.robinhood.R.color.mainLandingColorPrimaryDark;

    public static final int white = th.in.robinhood.R.color.white;
  }

  public static final class drawable {
    private drawable() {}

    public static final int bg_main_landing_guest_mode_button = th.in.robinhood.R.drawable.bg_main_landing_guest_mode_button;

    public static final int bg_main_landing_order = th.in.robinhood.R.drawable.bg_main_landing_order;

    public static final int bg_main_landing_order_count = th.in.robinhood.R.drawable.bg_main_landing_order_count;

    public static final int bg_main_landing_order_next = th.in.robinhood.R.drawable.bg_main_landing_order_next;

    public static final int ic_main_landing_out_of_service = th.in.robinhood.R.drawable.ic_main_landing_out_of_service;

    public static final int ic_main_landing_point_gradient = th.in.robinhood.R.drawable.ic_main_landing_point_gradient;

    public static final int ic_main_landing_search = th.in.robinhood.R.drawable.ic_main_landing_search;

    public static final int ic_main_landing_system_error = th.in.robinhood.R.drawable.ic_main_landing_system_error;
  }

  public static final class id {
    private id() {}

    public static final int abAppBarLayout = th.in.robinhood.R.id.abAppBarLayout;

    public static final int abMainLanding = th.in.robinhood.R.id.abMainLanding;

    public static final int btSend = th.in.robinhood.R.id.btSend;

    public static final int cltbMainLanding = th.in.robinhood.R.id.cltbMainLanding;

    public static final int csCollapseToolbarLayout = th.in.robinhood.R.id.csCollapseToolbarLayout;

    public static final int csLayoutError = th.in.robinhood.R.id.csLayoutError;

    public static final int csLayoutHeaderSeeAll = th.in.robinhood.R.id.csLayoutHeaderSeeAll;

    public static final int csLayoutHeaderTitle = th.in.robinhood.R.id.csLayoutHeaderTitle;

    public static final int csLayoutParent = th.in.robinhood.R.id.csLayoutParent;

    public static final int csMainLandingCollapseToolbar = th.in.robinhood.R.id.csMainLandingCollapseToolbar;

    public static final int csRootItem = th.in.robinhood.R.id.csRootItem;

    public static final int ctGuestMode = th.in.robinhood.R.id.ctGuestMode;

    public static final int ctMainLandingLoading = th.in.robinhood.R.id.ctMainLandingLoading;

    public static final int ctMainLandingOutOfServiceError = th.in.robinhood.R.id.ctMainLandingOutOfServiceError;

    public static final int ctMainLandingSystemError = th.in.robinhood.R.id.ctMainLandingSystemError;

    public static final int ctOrderStatus = th.in.robinhood.R.id.ctOrderStatus;

    public static final int cvBanner = th.in.robinhood.R.id.cvBanner;

    public static final int cvBannerShimmer = th.in.robinhood.R.id.cvBannerShimmer;

    public static final int cvService = th.in.robinhood.R.id.cvService;

    public static final int etSendKey = th.in.robinhood.R.id.etSendKey;

    public static final int flContainerOrderTracking = th.in.robinhood.R.id.flContainerOrderTracking;

    public static final int flSummaryMainLanding = th.in.robinhood.R.id.flSummaryMainLanding;

    public static final int fmMap = th.in.robinhood.R.id.fmMap;

    public static final int ivBanner = th.in.robinhood.R.id.ivBanner;

    public static final int ivCurrentLocation = th.in.robinhood.R.id.ivCurrentLocation;

    public static final int ivMarkerCenter = th.in.robinhood.R.id.ivMarkerCenter;

    public static final int ivOrderNext = th.in.robinhood.R.id.ivOrderNext;

    public static final int ivPoint = th.in.robinhood.R.id.ivPoint;

    public static final int ivSeeAll = th.in.robinhood.R.id.ivSeeAll;

    public static final int ivService = th.in.robinhood.R.id.ivService;

    public static final int llCoinWalletParent = th.in.robinhood.R.id.llCoinWalletParent;

    public static final int llMainLandingAdView = th.in.robinhood.R.id.llMainLandingAdView;

    public static final int llToolbarLayout = th.in.robinhood.R.id.llToolbarLayout;

    public static final int pageIndicator = th.in.robinhood.R.id.pageIndicator;

    public static final int rbNav = th.in.robinhood.R.id.rbNav;

    public static final int rvHistory = th.in.robinhood.R.id.rvHistory;

    public static final int rvItemSearchResult = th.in.robinhood.R.id.rvItemSearchResult;

    public static final int rvMainLanding = th.in.robinhood.R.id.rvMainLanding;

    public static final int sbStatusBar = th.in.robinhood.R.id.sbStatusBar;

    public static final int search = th.in.robinhood.R.id.search;

    public static final int shimmerView = th.in.robinhood.R.id.shimmerView;

    public static final int swipeMainLandingRefresh = th.in.robinhood.R.id.swipeMainLandingRefresh;

    public static final int tvBalance = th.in.robinhood.R.id.tvBalance;

    public static final int tvBannerTitle = th.in.robinhood.R.id.tvBannerTitle;

    public static final int tvCoinBalance = th.in.robinhood.R.id.tvCoinBalance;

    public static final int tvCustomerName = th.in.robinhood.R.id.tvCustomerName;

    public static final int tvError = th.in.robinhood.R.id.tvError;

    public static final int tvGreeting = th.in.robinhood.R.id.tvGreeting;

    public static final int tvOrderCount = th.in.robinhood.R.id.tvOrderCount;

    public static final int tvOrderStatus = th.in.robinhood.R.id.tvOrderStatus;

    public static final int tvOrderTitle = th.in.robinhood.R.id.tvOrderTitle;

    public static final int tvServiceImageTitle = th.in.robinhood.R.id.tvServiceImageTitle;

    public static final int tvServiceSubTitle = th.in.robinhood.R.id.tvServiceSubTitle;

    public static final int tvServiceTitle = th.in.robinhood.R.id.tvServiceTitle;

    public static final int tvTitle = th.in.robinhood.R.id.tvTitle;

    public static final int vpBanner = th.in.robinhood.R.id.vpBanner;

    public static final int vrChildList = th.in.robinhood.R.id.vrChildList;
  }

  public static final class integer {
    private integer() {}

    public static final int shadow_radius_2 = th.in.robinhood.R.integer.shadow_radius_2;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_main_landing = th.in.robinhood.R.layout.activity_main_landing;

    public static final int activity_main_landing_fire_store = th.in.robinhood.R.layout.activity_main_landing_fire_store;

    public static final int activity_main_landing_map = th.in.robinhood.R.layout.activity_main_landing_map;

    public static final int custom_main_landing_badge = th.in.robinhood.R.layout.custom_main_landing_badge;

    public static final int custom_main_landing_collapsing_toolbar_layout = th.in.robinhood.R.layout.custom_main_landing_collapsing_toolbar_layout;

    public static final int custom_main_landing_message_badge = th.in.robinhood.R.layout.custom_main_landing_message_badge;

    public static final int fragment_main_landing = th.in.robinhood.R.layout.fragment_main_landing;

    public static final int fragment_main_landing_bottom_order_tracking = th.in.robinhood.R.layout.fragment_main_landing_bottom_order_tracking;

    public static final int item_main_landing_admob_banner = th.in.robinhood.R.layout.item_main_landing_admob_banner;

    public static final int item_main_landing_banner = th.in.robinhood.R.layout.item_main_landing_banner;

    public static final int item_main_landing_banner_card = th.in.robinhood.R.layout.item_main_landing_banner_card;

    public static final int item_main_landing_banner_list = th.in.robinhood.R.layout.item_main_landing_banner_list;

    public static final int item_main_landing_banner_square = th.in.robinhood.R.layout.item_main_landing_banner_square;

    public static final int item_main_landing_banner_square_list = th.in.robinhood.R.layout.item_main_landing_banner_square_list;

    public static final int item_main_landing_banner_static_image = th.in.robinhood.R.layout.item_main_landing_banner_static_image;

    public static final int item_main_landing_coin = th.in.robinhood.R.layout.item_main_landing_coin;

    public static final int item_main_landing_loading = th.in.robinhood.R.layout.item_main_landing_loading;

    public static final int item_main_landing_out_of_service = th.in.robinhood.R.layout.item_main_landing_out_of_service;

    public static final int item_main_landing_playlist_list = th.in.robinhood.R.layout.item_main_landing_playlist_list;

    public static final int item_main_landing_service = th.in.robinhood.R.layout.item_main_landing_service;

    public static final int item_main_landing_service_list = th.in.robinhood.R.layout.item_main_landing_service_list;

    public static final int item_main_landing_system_error = th.in.robinhood.R.layout.item_main_landing_system_error;

    public static final int item_main_landing_va = th.in.robinhood.R.layout.item_main_landing_va;
  }

  public static final class menu {
    private menu() {}

    public static final int main_landing_appbar_menu = th.in.robinhood.R.menu.main_landing_appbar_menu;
  }

  public static final class string {
    private string() {}

    public static final int main_landing_banner_carousel_item_automate = th.in.robinhood.R.string.main_landing_banner_carousel_item_automate;

    public static final int main_landing_coin_balance = th.in.robinhood.R.string.main_landing_coin_balance;

    public static final int main_landing_customer_name = th.in.robinhood.R.string.main_landing_customer_name;

    public static final int main_landing_favorite_title = th.in.robinhood.R.string.main_landing_favorite_title;

    public static final int main_landing_guest_mode_button = th.in.robinhood.R.string.main_landing_guest_mode_button;

    public static final int main_landing_home_title = th.in.robinhood.R.string.main_landing_home_title;

    public static final int main_landing_message_title = th.in.robinhood.R.string.main_landing_message_title;

    public static final int main_landing_onboarding_registered_success = th.in.robinhood.R.string.main_landing_onboarding_registered_success;

    public static final int main_landing_order_title = th.in.robinhood.R.string.main_landing_order_title;

    public static final int main_landing_out_of_service_desc = th.in.robinhood.R.string.main_landing_out_of_service_desc;

    public static final int main_landing_out_of_service_title = th.in.robinhood.R.string.main_landing_out_of_service_title;

    public static final int main_landing_profile_title = th.in.robinhood.R.string.main_landing_profile_title;

    public static final int main_landing_search_title = th.in.robinhood.R.string.main_landing_search_title;

    public static final int main_landing_system_error_desc = th.in.robinhood.R.string.main_landing_system_error_desc;

    public static final int main_landing_system_error_title = th.in.robinhood.R.string.main_landing_system_error_title;

    public static final int main_landing_wallet_balance = th.in.robinhood.R.string.main_landing_wallet_balance;

    public static final int main_landing_welcome = th.in.robinhood.R.string.main_landing_welcome;

    public static final int superapp_home_screen = th.in.robinhood.R.string.superapp_home_screen;
  }
}
