/*
 * Holds a country's id and name in public fields. The name has a getter and setter, while the id
 * has only a setter.
 */
package com.app.prubsn.bean;

/**
 * One country row.
 */
public class Country {
	public int country_id;
	public String country_name;
	public void setCountry_id(int country_id) {
		this.country_id = country_id;
	}
	public String getCountry_name() {
		return country_name;
	}
	public void setCountry_name(String country_name) {
		this.country_name = country_name;
	}
}
