/*
 * Plain data for one plan attached to a lead, with its tasks, property address and completion
 * details. postInit folds the plan by default when it has no tasks.
 */
package com.syvalix.cincagent.model.plans;

import java.io.Serializable;

public class LeadPlan extends Plan implements Serializable {
  public String AgentMDID;
  public String AgentName;
  public String CPDID;
  public String CompleteDT;
  public String CompleteNote;
  public String CompletedByMDID;
  public String CompletedByName;
  public String CreateDT;
  public String DeleteDT;
  public String DueDT;
  public String EndDT;
  public boolean HasAttachedPr8op;
  public boolean IsCompleted;
  public String LeadName;
  public String MDID;
  public String ModifyDT;
  public boolean MostRecentPlan;
  public String PropAddress1;
  public String PropAddress2;
  public String PropCity;
  public String PropState;
  public String PropZip;
  public String StartDT;
  public PlanTask[] Tasks;
  public String TasksCompleted;
  public transient boolean collapsed = false;

  @Override
  public void postInit() {
    // collapsed starts false and only turns true for an empty task array. Being transient, it is
    // not serialized and comes back false after Java deserialization.
    if (Tasks.length == 0) {
      collapsed = true;
    }
  }
}
