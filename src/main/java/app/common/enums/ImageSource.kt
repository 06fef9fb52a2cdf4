/*
 * Declares two plain constants with no fields or annotations attached.
 */
package app.common.enums

enum class ImageSource {
    CAMERA, GALLERY
}
