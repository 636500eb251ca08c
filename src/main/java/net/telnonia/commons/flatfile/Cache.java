/*
 * Keeps recently built records in a linked list, newest first, up to a size limit. Lookups scan
 * the list for a matching record index. Adding skips an index already held, and drops the last
 * entry when the list is full. A hit does not move a record, so the record dropped is always the
 * one added earliest.
 */
package net.telnonia.commons.flatfile;

import java.util.LinkedList;
import java.util.ListIterator;

class Cache {

	private LinkedList cache;
	private int maxSize;
	
	Cache(int maxSize) {
		this.maxSize = maxSize;
		cache = new LinkedList();
	}
	
	Cache() {
		this(100);
	}

	CachedRecord getCachedRecord(int index) {
		ListIterator iterator;
		CachedRecord cachedRecord = null;
		boolean hit = false;

		iterator = cache.listIterator();
		// The scan is linear, so each lookup costs up to maxSize comparisons.
		while (iterator.hasNext() && !hit) {
			cachedRecord = (CachedRecord) iterator.next();
			if (cachedRecord.getId() == index) {
				hit = true;
			}
		}
		if (!hit) {
			cachedRecord = null;
		}
		return cachedRecord;
	}
	
	void addCachedRecord(CachedRecord cachedRecord) {
		if (contains(cachedRecord.getId())) {
			return;
		}
		if (cache.size() >= maxSize) {
			cache.removeLast();
		}
		cache.addFirst(cachedRecord);
	}
	
	int getSize() {
		return cache.size();
	}
	
	int getMaxSize() {
		return maxSize;
	}
	
	boolean contains(int index) {
		ListIterator iterator;
		boolean hit = false;
		CachedRecord cachedRecord = null;

		iterator = cache.listIterator();
		while (iterator.hasNext() && !hit) {
			cachedRecord = (CachedRecord) iterator.next();
			if (cachedRecord.getId() == index) {
				hit = true;
			}
		}
		return hit;
	}
	
}
