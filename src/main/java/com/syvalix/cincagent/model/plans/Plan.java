/*
 * Base record for a plan: type, ids, name, task count and status. It extends BaseObservable so
 * data-binding views can observe it.
 */
package com.syvalix.cincagent.model.plans;

import androidx.databinding.BaseObservable;

import com.syvalix.cincagent.utilities.PostInitializable;

public class Plan extends BaseObservable implements PostInitializable {
  public int Type;
  public String CCPDID;
  public String Name;
  public String NumTasks;
  public String Status;

  /**
   * Empty hook that subclasses such as LeadPlan override.
   */
  @Override
  public void postInit() {

  }
}
