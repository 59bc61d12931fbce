package com.elmeVik.game.slotGirls_Go.lib;

/** A fixed-size stack; index 0 is the bottom. Pop leaves the popped slot for the caller to clear. */
public class ClbStack {
	public Object[] items;
	public int topIndex = -1;

	public ClbStack(int size) {
		items = new Object[size];
	}

	public void Push(Object item) {
		items[++topIndex] = item;
	}

	public Object Pop() {
		if (topIndex < 0) return null;
		return items[topIndex--];
	}

	public Object Peek() {
		return topIndex < 0 ? null : items[topIndex];
	}

	public Object PeekIndex(int index) {
		return index < 0 || index > topIndex ? null : items[index];
	}

	public boolean Empty() {
		return topIndex < 0;
	}

	public int GetCount() {
		return topIndex + 1;
	}
}
