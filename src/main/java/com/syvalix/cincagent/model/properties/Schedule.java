/*
 * Serializable appointment record. The constructor gives every string an empty default and every
 * long timestamp 0. The start and end date strings are private and can only be changed through
 * their setters. The friendly getters pass those strings to AppUtils for display.
 */
package com.syvalix.cincagent.model.properties;

import com.syvalix.cincagent.utilities.PostInitializable;
import com.syvalix.nucleus.utils.AppUtils;

import java.io.Serializable;

public class Schedule implements Serializable, PostInitializable {

  public String aptdid;
  public String createMDID;
  public String appointmentStatus;
  public String appointmentType;

  public String secondStartTime;
  public String secondEndTime;

  public String agentMDID;
  public String title;
  public String location;
  public String description;
  public String pdid;
  public Boolean activeProperty;
  private String startDate;
  private String endDate;
  public String timeZone;

  private long startDT;
  private long endDT;
  private long secondStartDT;
  private long secondEndDT;

  public Schedule() {
    this.aptdid = "";
    this.appointmentStatus = "";
    this.appointmentType = "";
    this.secondStartTime = "";
    this.secondEndTime = "";
    this.agentMDID = "";
    this.title = "";
    this.location = "";
    this.description = "";
    this.pdid = "";
    this.activeProperty = false;
    this.startDate = "";
    this.endDate = "";
    this.timeZone = "";

    startDT = 0;
    endDT = 0;
    secondStartDT = 0;
    secondEndDT = 0;
    this.createMDID = "";
  }

  public String getAppointmentStatus() {
    return appointmentStatus;
  }

  public String getAppointmentType() {
    return appointmentType;
  }

  /**
   * Only the time part is formatted here, using endDate.
   */
  public String getFriendlyEndTime() {
    return AppUtils.formatTime(endDate, true);
  }

  /**
   * Uses startDate for both the date and time formatting calls.
   */
  public String getFriendlyStartDate() {
    return AppUtils.formatDateTime(startDate, false, true);
  }

  public String getFriendlyStartTime() {
    return AppUtils.formatTime(startDate, true);
  }

  public void setAppointmentStatus(final String appointmentStatus) {
    this.appointmentStatus = appointmentStatus;
  }

  public void setAppointmentType(final String appointmentType) {
    this.appointmentType = appointmentType;
  }

  /**
   * The value is stored as given. It is formatted only when a friendly getter reads it.
   */
  public void setEndDate(final String endDate) {
    this.endDate = endDate;
  }

  public void setStartDate(final String startDate) {
    this.startDate = startDate;
  }

  @Override
  public void postInit() {

  }

}
