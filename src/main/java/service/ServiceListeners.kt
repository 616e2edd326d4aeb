package service

import android.app.Service

/** Listeners told when a bound service (player or countdown) becomes available. */
object ServiceListeners {
    private val listeners = mutableListOf<(Service) -> Unit>()

    fun add(listener: (Service) -> Unit) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun remove(listener: (Service) -> Unit) {
        listeners.remove(listener)
    }

    fun notify(service: Service) {
        listeners.toList().forEach { it(service) }
    }
}
