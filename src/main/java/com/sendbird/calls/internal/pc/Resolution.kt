/*
 * Fixed video frame sizes. The constructor is private, so the only instances are the four shared
 * companion constants, and each getter returns the same object every time.
 */
package com.sendbird.calls.internal.pc

class Resolution private constructor(
    val width: Int,
    val height: Int
) {
    override fun toString(): String {
        return "Resolution(width=$width, height=$height)"
    }

    companion object {
        /**
         * Width comes first, so 1280 by 720 is a landscape frame with width over height 1280/720 ≈
         * 1.78.
         */
        private val RES_720P = Resolution(1280, 720)
        private val RES_540P = Resolution(960, 540)
        private val RES_480P = Resolution(848, 480)
        private val RES_360P = Resolution(640, 360)

        fun get720p(): Resolution {
            return RES_720P
        }

        fun get540p(): Resolution {
            return RES_540P
        }

        fun get480p(): Resolution {
            return RES_480P
        }

        fun get360p(): Resolution {
            return RES_360P
        }
    }
}
