package com.app.prubsn.bean;

/**
 * One feedback row; rating and date are kept as text.
 */
public class Feedback {
	public int id;
	public String type;
	public String rating;
	public String comment;
	public String date;
	public void setId(int id) {
		this.id = id;
	}
	public void setType(String type) {
		this.type = type;
	}
	public void setRating(String rating) {
		this.rating = rating;
	}
	public void setComment(String comment) {
		this.comment = comment;
	}
	public void setDate(String date) {
		this.date = date;
	}
}
