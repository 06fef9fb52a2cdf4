package ribbon

/** The ribbon overlays of a carousel item stand in overlay.OverlayTextBinder, their widths in overlay.OverlaySize. */
typealias RibbonOverlay = overlay.OverlayTextBinder

typealias RibbonCarouselType = overlay.OverlaySize
