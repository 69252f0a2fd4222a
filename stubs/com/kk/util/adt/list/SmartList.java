/** Stand-in of the 2D engine's list: an ArrayList with first/last helpers. */
package com.kk.util.adt.list;

import java.util.ArrayList;

public class SmartList<T> extends ArrayList<T> {
	private static final long serialVersionUID = 1L;

	public SmartList() {
		super();
	}

	public SmartList(int pCapacity) {
		super(pCapacity);
	}

	public void addFirst(T pItem) {
		add(0, pItem);
	}

	/** Throws NoSuchElementException when empty (like ArrayList on Java 21). */
	public T getFirst() {
		if (isEmpty()) {
			throw new java.util.NoSuchElementException();
		}
		return get(0);
	}

	public T getLast() {
		if (isEmpty()) {
			throw new java.util.NoSuchElementException();
		}
		return get(size() - 1);
	}
}
