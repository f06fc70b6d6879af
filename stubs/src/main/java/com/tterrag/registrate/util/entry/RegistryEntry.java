// Stand-in for Registrate's RegistryEntry: a registered object.
package com.tterrag.registrate.util.entry;

import java.util.function.Supplier;

public class RegistryEntry<T> implements Supplier<T> {
    private final T value;

    public RegistryEntry(T value) {
        this.value = value;
    }

    @Override
    public T get() { return value; }
}
