/*
 * Pairs six link kinds with distinct private ints zero to five, hidden outside.
 */
package app.common.enums

/**
 * @property value = int value
 */
enum class LinkType2(private val value:Int) {
  UNKNOWN(0L.toInt()),
  DEEPLINK(1L.toInt()),
  WEBVIEW(2L.toInt()),
  EXTERNAL(3L.toInt()),

  INBOX_WEBVIEW(4),
  INBOX_DEEPLINK(5)
}
