/*
 * Holds one clinic-doctor link in public fields. The two ids have getters and setters, while the
 * link's own id has only a setter.
 */
package com.app.prubsn.bean;

/**
 * Links a clinic id to a doctor id.
 */
public class Clinic_Doc {
	public int clinic_doc_id;
	public int c_id;
	public int d_id;
	public void setClinic_doc_id(int clinic_doc_id) {
		this.clinic_doc_id = clinic_doc_id;
	}
	public int getC_id() {
		return c_id;
	}
	public void setC_id(int c_id) {
		this.c_id = c_id;
	}
	public int getD_id() {
		return d_id;
	}
	public void setD_id(int d_id) {
		this.d_id = d_id;
	}
}
