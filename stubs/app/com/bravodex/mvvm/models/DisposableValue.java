// Stand-in for the com.bravodex.mvvm framework (not served): a one-shot value of a view state.
package com.bravodex.mvvm.models;

/** Gives its value on the first read only; every later read gives null. */
public class DisposableValue<T> {
    private T value;
    private boolean consumed;

    public DisposableValue(T value) {
        this.value = value;
    }

    public synchronized T getValue() {
        if (consumed) return null;
        consumed = true;
        T result = value;
        value = null;
        return result;
    }
}
