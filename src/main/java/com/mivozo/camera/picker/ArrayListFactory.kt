/*
 * Returns a new, empty ArrayList of Any on each invocation.
 */
package com.mivozo.camera.picker

object ArrayListFactory : () -> ArrayList<Any>{
    override fun invoke(): ArrayList<Any> {
        return ArrayList()
    }
}
