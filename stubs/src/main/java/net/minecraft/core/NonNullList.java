// Stand-in for Minecraft 1.21.1, which is not served here.
package net.minecraft.core;

import java.util.*;

public class NonNullList<E> extends AbstractList<E> {
    private final List<E> list;

    private NonNullList(List<E> list) { this.list = list; }

    /**
     * clear throws here; the game fills every slot with the default value again.
     */
    public static <E> NonNullList<E> withSize(int size, E defaultValue) {
        return new NonNullList<>(new ArrayList<>(Collections.nCopies(size, Objects.requireNonNull(defaultValue))));
    }

    public E get(int index) { return list.get(index); }
    public E set(int index, E value) { return list.set(index, Objects.requireNonNull(value)); }
    public int size() { return list.size(); }
}
