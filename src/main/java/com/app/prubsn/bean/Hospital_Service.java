/*
 * Holds one row linking a hospital_id to a serviceref_id under its own id, with a price.
 */
package com.app.prubsn.bean;

public class Hospital_Service {
	public int hospital_service_id;
	public int hospital_id;
	public int serviceref_id;
	/**
	 * Kept as text, not a number, so no parsing or rounding happens here.
	 */
	public String service_price;

	public int getHospital_service_id() {
		return hospital_service_id;
	}

	public void setHospital_service_id(int hospital_service_id) {
		this.hospital_service_id = hospital_service_id;
	}

	public int getHospital_id() {
		return hospital_id;
	}

	public void setHospital_id(int hospital_id) {
		this.hospital_id = hospital_id;
	}

	public int getServiceref_id() {
		return serviceref_id;
	}

	public void setServiceref_id(int serviceref_id) {
		this.serviceref_id = serviceref_id;
	}

	public String getService_price() {
		return service_price;
	}

	public void setService_price(String service_price) {
		this.service_price = service_price;
	}

}
