/*
 * Plain holder for a user's id, username, mobile, status, icon path and inviter code, read and
 * written only through getters and setters. Id and status are boxed types, so they are null until
 * set rather than zero. The class has no Parcel support.
 */
package com.caltanix.app.model.entity;

public class PersonalInfo {

	private Long id;
	private String username;
	private String mobile;
	private Integer status;
	private String iconpath;
	private String inviterCode;

	public String getIconpath() {
		return iconpath;
	}

	public Long getId() {
		return id;
	}

	public String getInviterCode() {
		return inviterCode;
	}

	public String getMobile() {
		return mobile;
	}

	public Integer getStatus() {
		return status;
	}

	public String getUsername() {
		return username;
	}

	public void setIconpath(String iconpath) {
		this.iconpath = iconpath;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setInviterCode(String inviterCode) {
		this.inviterCode = inviterCode;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public void setUsername(String username) {
		this.username = username;
	}
}
