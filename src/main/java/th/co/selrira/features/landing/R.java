package th.co.selrira.features.landing;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static final int main_landing_bottom_up = 0x7e010000;

    public static final int main_landing_order_tracking_bottom_down = 0x7e010001;
  }

  public static final class color {
    private color() {}

    public static final int mainLandingColorAccent = 0x7e020000;

    public static final int mainLandingColorPrimary = 0x7e020001;

    public static final int mainLandingColorPrimaryDark = 0x7e020002;

    public static final int white = 0x7e020003;
  }

  public static final class drawable {
    private drawable() {}

    public static final int bg_main_landing_guest_mode_button = 0x7e030047;

    public static final int bg_main_landing_order = 0x7e030048;

    public static final int bg_main_landing_order_count = 0x7e030049;

    public static final int bg_main_landing_order_next = 0x7e03004a;

    public static final int ic_main_landing_out_of_service = 0x7e03004b;

    public static final int ic_main_landing_point_gradient = 0x7e03004c;

    public static final int ic_main_landing_search = 0x7e03004d;

    public static final int ic_main_landing_system_error = 0x7e03004e;
  }

  public static final class id {
    private id() {}

    public static final int abAppBarLayout = 0x7e040000;

    public static final int abMainLanding = 0x7e040001;

    public static final int btSend = 0x7e040002;

    public static final int cltbMainLanding = 0x7e040003;

    public static final int csCollapseToolbarLayout = 0x7e040004;

    public static final int csLayoutError = 0x7e040005;

    public static final int csLayoutHeaderSeeAll = 0x7e040006;

    public static final int csLayoutHeaderTitle = 0x7e040007;

    public static final int csLayoutParent = 0x7e040008;

    public static final int csMainLandingCollapseToolbar = 0x7e040009;

    public static final int csRootItem = 0x7e04000a;

    public static final int ctGuestMode = 0x7e04000b;

    public static final int ctMainLandingLoading = 0x7e04000c;

    public static final int ctMainLandingOutOfServiceError = 0x7e04000d;

    public static final int ctMainLandingSystemError = 0x7e04000e;

    public static final int ctOrderStatus = 0x7e04000f;

    public static final int cvBanner = 0x7e040010;

    public static final int cvBannerShimmer = 0x7e040011;

    public static final int cvService = 0x7e040012;

    public static final int etSendKey = 0x7e040013;

    public static final int flContainerOrderTracking = 0x7e040014;

    public static final int flSummaryMainLanding = 0x7e040015;

    public static final int fmMap = 0x7e040016;

    public static final int ivBanner = 0x7e040017;

    public static final int ivCurrentLocation = 0x7e040018;

    public static final int ivMarkerCenter = 0x7e040019;

    public static final int ivOrderNext = 0x7e04001a;

    public static final int ivPoint = 0x7e04001b;

    public static final int ivSeeAll = 0x7e04001c;

    public static final int ivService = 0x7e04001d;

    public static final int llCoinWalletParent = 0x7e04001e;

    public static final int llMainLandingAdView = 0x7e04001f;

    public static final int llToolbarLayout = 0x7e040020;

    public static final int pageIndicator = 0x7e040021;

    public static final int rbNav = 0x7e040022;

    public static final int rvHistory = 0x7e040023;

    public static final int rvItemSearchResult = 0x7e040024;

    public static final int rvMainLanding = 0x7e040025;

    public static final int sbStatusBar = 0x7e040026;

    public static final int search = 0x7e040027;

    public static final int shimmerView = 0x7e040028;

    public static final int swipeMainLandingRefresh = 0x7e040029;

    public static final int tvBalance = 0x7e04002a;

    public static final int tvBannerTitle = 0x7e04002b;

    public static final int tvCoinBalance = 0x7e04002c;

    public static final int tvCustomerName = 0x7e04002d;

    public static final int tvError = 0x7e04002e;

    public static final int tvGreeting = 0x7e04002f;

    public static final int tvOrderCount = 0x7e040030;

    public static final int tvOrderStatus = 0x7e040031;

    public static final int tvOrderTitle = 0x7e040032;

    public static final int tvServiceImageTitle = 0x7e040033;

    public static final int tvServiceSubTitle = 0x7e040034;

    public static final int tvServiceTitle = 0x7e040035;

    public static final int tvTitle = 0x7e040036;

    public static final int vpBanner = 0x7e040037;

    public static final int vrChildList = 0x7e040038;
  }

  public static final class integer {
    private integer() {}

    public static final int shadow_radius_2 = 0x7e050000;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_main_landing = 0x7e060000;

    public static final int activity_main_landing_fire_store = 0x7e060001;

    public static final int activity_main_landing_map = 0x7e060002;

    public static final int custom_main_landing_badge = 0x7e060003;

    public static final int custom_main_landing_collapsing_toolbar_layout = 0x7e060004;

    public static final int custom_main_landing_message_badge = 0x7e060005;

    public static final int fragment_main_landing = 0x7e060006;

    public static final int fragment_main_landing_bottom_order_tracking = 0x7e060007;

    public static final int item_main_landing_admob_banner = 0x7e060008;

    public static final int item_main_landing_banner = 0x7e060009;

    public static final int item_main_landing_banner_card = 0x7e06000a;

    public static final int item_main_landing_banner_list = 0x7e06000b;

    public static final int item_main_landing_banner_square = 0x7e06000c;

    public static final int item_main_landing_banner_square_list = 0x7e06000d;

    public static final int item_main_landing_banner_static_image = 0x7e06000e;

    public static final int item_main_landing_coin = 0x7e06000f;

    public static final int item_main_landing_loading = 0x7e060010;

    public static final int item_main_landing_out_of_service = 0x7e060011;

    public static final int item_main_landing_playlist_list = 0x7e060012;

    public static final int item_main_landing_service = 0x7e060013;

    public static final int item_main_landing_service_list = 0x7e060014;

    public static final int item_main_landing_system_error = 0x7e060015;

    public static final int item_main_landing_va = 0x7e060016;
  }

  public static final class menu {
    private menu() {}

    public static final int main_landing_appbar_menu = 0x7e070000;
  }

  public static final class string {
    private string() {}

    public static final int main_landing_banner_carousel_item_automate = 0x7e080000;

    public static final int main_landing_coin_balance = 0x7e080001;

    public static final int main_landing_customer_name = 0x7e080002;

    public static final int main_landing_favorite_title = 0x7e080003;

    public static final int main_landing_guest_mode_button = 0x7e080004;

    public static final int main_landing_home_title = 0x7e080005;

    public static final int main_landing_message_title = 0x7e080006;

    public static final int main_landing_onboarding_registered_success = 0x7e080007;

    public static final int main_landing_order_title = 0x7e080008;

    public static final int main_landing_out_of_service_desc = 0x7e080009;

    public static final int main_landing_out_of_service_title = 0x7e08000a;

    public static final int main_landing_profile_title = 0x7e08000b;

    public static final int main_landing_search_title = 0x7e08000c;

    public static final int main_landing_system_error_desc = 0x7e08000d;

    public static final int main_landing_system_error_title = 0x7e08000e;

    public static final int main_landing_wallet_balance = 0x7e08000f;

    public static final int main_landing_welcome = 0x7e080010;

    public static final int superapp_home_screen = 0x7e080011;
  }
}
