/*
 * Sends log messages to Android's logcat under one fixed tag, but only while the debug switch is
 * on; with it off, every call does nothing. Verbose and error messages get a "[Class:method:line]:
 * " prefix, while debug messages are logged without one.
 */
package com.lorveza.linduu.other

import android.text.TextUtils

object Log {

    private const val TAG: String = "LinduuApp"

    /**
     * This is a false constant, so verbose, debug and error write nothing.
     */
    private const val IS_DEBUG: Boolean = false

    /**
     * Frames before the first Log frame are skipped. The caller is the next frame whose class name
     * doesn't start with Log's, which also skips nested Log classes. Returns "[]: " if no such
     * frame exists.
     */
    private fun getLocation(): String {
        val className = Log::class.java.name
        val traces = Thread.currentThread().stackTrace
        var found = false

        for (trace in traces) {
            try {
                if (found) {
                    if (!trace.className.startsWith(className)) {
                        val clazz = Class.forName(trace.className)
                        return "[" + getClassName(clazz) + ":" + trace.methodName + ":" + trace.lineNumber + "]: "
                    }
                } else if (trace.className.startsWith(className)) {
                    found = true
                    continue
                }
            } catch (e: ClassNotFoundException) {
            }

        }

        return "[]: "
    }

    fun verbose(msg: String) {
        if (IS_DEBUG) {
            android.util.Log.v(TAG, getLocation() + msg)
        }
    }

    fun debug(msg: String) {
        if (IS_DEBUG) {
            android.util.Log.d(TAG, msg)
        }
    }

    fun error(msg: String, throwable: Throwable) {
        if (IS_DEBUG) {
            android.util.Log.e(TAG, getLocation() + msg, throwable)
        }
    }

    /**
     * Anonymous classes have an empty simpleName, so this walks out to the enclosing class. A null
     * class gives "".
     */
    private fun getClassName(clazz: Class<*>?): String {
        var res = ""
        if (clazz != null) {
            res = if (!TextUtils.isEmpty(clazz.simpleName)) {
                clazz.simpleName
            } else {
                getClassName(clazz.enclosingClass)
            }
        }

        return res
    }
}
