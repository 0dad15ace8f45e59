/*
 * Holds a service's id, name and details in public fields. Name and details have getters and
 * setters, while the id has only a setter.
 */
package com.app.prubsn.bean;

/**
 * One service row with its name and details.
 */
public class Service {
	public int service_id;
	public String service_name;
	public String service_details;
	public void setService_id(int service_id) {
		this.service_id = service_id;
	}
	public String getService_name() {
		return service_name;
	}
	public void setService_name(String service_name) {
		this.service_name = service_name;
	}
	public String getService_details() {
		return service_details;
	}
	public void setService_details(String service_details) {
		this.service_details = service_details;
	}
}
