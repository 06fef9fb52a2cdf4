package com.sendbird.calls

// Always reports zero active calls.
internal object ActiveCallCountProvider : () -> Int {
    /**
     * Returns a constant; callers cannot rely on it to count calls.
     */
    override fun invoke(): Int {
        return 0
    }
}
