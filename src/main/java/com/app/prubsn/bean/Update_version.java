package com.app.prubsn.bean;

/**
 * One stored data version with the server timestamp it came with.
 */
public class Update_version {
	public int version_id;
	public String timestamp;
	public void setVersion_id(int version_id) {
		this.version_id = version_id;
	}
	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}
}
