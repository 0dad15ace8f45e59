/*
 * Holds one recent search as an int id and the search text, with plain accessors.
 */
package com.app.prubsn.bean;

public class Recentsearch {
	public int rs_id;
    public String rsearchstring;
	public int getRs_id() {
		return rs_id;
	}
	public void setRs_id(int rs_id) {
		this.rs_id = rs_id;
	}
	public String getRsearchstring() {
		return rsearchstring;
	}
	public void setRsearchstring(String rsearchstring) {
		this.rsearchstring = rsearchstring;
	}
}
