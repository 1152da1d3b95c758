/*
 * Data for one task within a plan: assignment, email and text delivery settings, status flags and
 * ordering. Most dates are kept as strings. getDueDate turns DueDT into a Date only when asked.
 */
package com.syvalix.cincagent.model.plans;

import com.syvalix.cincagent.utilities.FormatUtils;
import com.syvalix.cincagent.utilities.PostInitializable;
import com.fullstory.instrumentation.InstrumentInjector;

import java.io.Serializable;
import java.util.Date;

public class PlanTask implements PostInitializable, Serializable {

  public String AssignedToMDID;
  public String AssignedToName;
  public String CCTDID;

  public String CPDID;
  public String CTDID;
  public boolean CanBeCompleted;
  public String CompleteDT;
  public String CreateDT;
  public String Description;
  public String DomainName;
  public String DripTemplateDID;
  public String DueDT;
  public boolean DueToday;
  public boolean EmailBranded;
  public String EmailContent;
  public String EmailFromMDID;
  public String EmailSendHour;
  public String EmailTemplateDID;
  public String EmailToMDID;
  public String EmailType;
  public boolean IsActive;
  public boolean IsCompleted;
  public boolean IsCountdown;
  public boolean IsDrip;
  public boolean IsEmail;
  public boolean IsFailed;
  public boolean IsPending;
  public boolean IsReadOnly;
  public boolean IsTask;
  public boolean IsText;
  public String LeadName;
  public String MDID;
  /**
   * Unlike the *DT string fields, ModifyDate and StartDate are already Date objects.
   */
  public Date ModifyDate;
  public String Name;
  public String Note;
  public int NumDays;
  public int NumUploads;
  /**
   * Order and Priority are plain ints, and no code here interprets them.
   */
  public int Order;
  public boolean Overdue;
  public String PlanName;
  public int Priority;
  public int PriorityAsType;
  public Date StartDate;
  public int Status;
  public String StatusAsString;
  public String TextContent;
  public String TextFromMDID;
  public int TextSendHour;
  public int Type;
  public String UIColor;
  public String UIIcon;
  public String[] attachments;

  @Override
  public void postInit() {

  }

  /**
   * Parses DueDT on every call through FormatUtils.parseAnyDateTime with false as its second
   * argument, then converts the result with toDate. The parsed value is written to the debug log
   * under the TESTINGDATE tag before it is returned.
   */
  public Date getDueDate() {
    Date dueDate = FormatUtils.parseAnyDateTime(DueDT, false).toDate();
    InstrumentInjector.log_d("TESTINGDATE", dueDate.toString());
    return dueDate;
  }

}
