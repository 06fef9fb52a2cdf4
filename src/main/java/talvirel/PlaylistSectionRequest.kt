package talvirel

/** The home playlist-section request, called by this name in the home view model and presenter. */
typealias PlaylistSectionRequest = LandingPlaylistSectionRequest
