/*
 * Plain mutable bean holding a numeric id and three strings (value, description, reserved value),
 * each with a plain getter and setter, plus a one-line toString.
 */
package com.elbebex.feed.core.config.abtest;

import com.elbebex.feed.core.Keepable;

public class ABTestBean implements Keepable {

	private String abValue;
	private String abDesc;
	private String reservedValue;
	private int id;

	public String getAbValue() {
		return abValue;
	}

	public void setAbValue(String abValue) {
		this.abValue = abValue;
	}

	public String getAbDesc() {
		return abDesc;
	}

	public void setAbDesc(String abDesc) {
		this.abDesc = abDesc;
	}

	public String getReservedValue() {
		return reservedValue;
	}

	public void setReservedValue(String reservedValue) {
		this.reservedValue = reservedValue;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	@Override
	public String toString() {
		// Yields text like id=3,ab=B,desc=x,rv=null: unset strings print as null and an unset id
		// as 0.
		return "id=" + id + ",ab=" + abValue + ",desc=" + abDesc + ",rv="
				+ reservedValue;
	}
}
