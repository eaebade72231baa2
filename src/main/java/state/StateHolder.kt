package state

import b1.h_2

class StateHolder {
    /**
     * Each StateHolder creates and exposes its own h_2.
     */
    val store = h_2()
}
