/*
 * Holds a speciality id and name with a boolean flag that starts false and changes only through
 * setSpecFlag or the public field.
 */
package com.app.prubsn.bean;

public class Speciality {
	public int speciality_id;
	public String spec_name;
	public boolean specFlag= false;
	
	public int getSpeciality_id() {
		return speciality_id;
	}
	public void setSpeciality_id(int speciality_id) {
		this.speciality_id = speciality_id;
	}
	public String getSpec_name() {
		return spec_name;
	}
	public void setSpec_name(String spec_name) {
		this.spec_name = spec_name;
	}
	public boolean isSpecFlag() {
		return specFlag;
	}
	public void setSpecFlag(boolean specFlag) {
		this.specFlag = specFlag;
	}
	
	
}
