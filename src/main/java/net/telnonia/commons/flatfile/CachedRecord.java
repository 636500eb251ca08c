/*
 * Pairs a record's index with its parsed field values for the cache.
 */
package net.telnonia.commons.flatfile;

class CachedRecord {

	private int id;
	private String[] record;
	
	CachedRecord(int id, String[] record) {
		this.id = id;
		this.record = record;
	}
	
	int getId() {
		return id;
	}
	
	String[] getRecord() {
		return record;
	}

}
