package com.zenvito.mplayer.mvvm.observer

/**
 * Wraps a value posted through LiveData so it is handed out once: the first
 * getContentIfNotHandled returns it, every later call returns null.
 */
class Event<out T>(private val content: T) {
    /**
     * Once true it stays true; a second observer of this Event gets null.
     */
    private var handled = false

    fun getContentIfNotHandled(): T? {
        if (handled) return null
        handled = true
        return content
    }
}
