// Stand-in for Registrate's DataGenContext: the entry a generator runs for, and its registry name.
package com.tterrag.registrate.providers;

public class DataGenContext<R, E extends R> {
    private final String name;
    private final E entry;

    public DataGenContext(String name, E entry) {
        this.name = name;
        this.entry = entry;
    }

    public String getName() { return name; }

    public E getEntry() { return entry; }
}
