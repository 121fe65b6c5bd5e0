/*
 * Observer that invokes its callback only with content the Event has not handed out yet, and skips
 * null events.
 */
package com.zenvito.mplayer.mvvm.observer

import androidx.lifecycle.Observer

class EventObserver<T>(private val onEventUnHandledContent: (T) -> Unit) : Observer<Event<out T>> {
    override fun onChanged(t: Event<out T>?) {
        t?.getContentIfNotHandled()?.let {
            onEventUnHandledContent.invoke(it)
        }
    }
}
