/*
 * A list of protocol elements backed by an ArrayList. Each mutator calls ensureMutable before it
 * changes the backing list, and then bumps modCount. A single shared empty instance is frozen once
 * in the static initializer and handed out through getEmptyInstance. copyWithCapacity makes an
 * independent copy with a larger backing array.
 */
package com.calvadex.core;

import java.util.ArrayList;
import java.util.List;

final class ProtocolList<E>
        extends ProtocolAbstractList<E> {
    /**
     * Shared across all element types. The generic cast in getEmptyInstance depends on it holding
     * no elements.
     */
    private static final ProtocolList<Object> emptyInstance;
    private final List<E> elements;

    static {
        ProtocolList<Object> list = new ProtocolList();
        emptyInstance = list;

        // This runs after the field assignment, so getEmptyInstance only ever returns the frozen
        // list.
        list.makeImmutable();
    }

    ProtocolList() {
        // The default backing capacity is 10 slots.
        this(new ArrayList(10));
    }

    public static <E> ProtocolList<E> getEmptyInstance() {
        return (ProtocolList) emptyInstance;
    }

    @Override
    public ProtoInternal.CopyableList mutableCopyWithCapacity(int capacity) {
        return copyWithCapacity(capacity);
    }

    @Override
    public void add(int index, E element) {
        ensureMutable();
        this.elements.add(index, element);
        this.modCount += 1;
    }

    /**
     * A capacity below the current size is rejected. For example, size 3 with capacity 2 throws.
     * Size 3 with capacity 8 copies all three elements into a new ArrayList(8) and wraps it in a
     * separate ProtocolList, so later changes to either list do not affect the other.
     */
    public ProtocolList<E> copyWithCapacity(int capacity) {
        if (capacity >= size()) {
            List<E> newList = new ArrayList(capacity);
            newList.addAll(this.elements);

            return new ProtocolList(newList);
        }

        throw new IllegalArgumentException();
    }

    @Override
    public E get(int index) {
        return (E) this.elements.get(index);
    }

    @Override
    public E remove(int index) {
        ensureMutable();
        E value = this.elements.remove(index);

        this.modCount += 1;

        return value;
    }

    @Override
    public E set(int index, E element) {
        ensureMutable();
        E originalValue = this.elements.set(index, element);

        this.modCount += 1;

        return originalValue;
    }

    @Override
    public int size() {
        return this.elements.size();
    }

    /**
     * Wraps the given list directly without copying it, so the caller hands over ownership of that
     * list.
     */
    private ProtocolList(List<E> elements) {
        this.elements = elements;
    }
}
