package app.disclosure

/** The disclosure a consent screen holds; the screen only keeps and clears its reference. */
class DisclosureData
