/*
 * Eager singleton that holds one shared, process-wide list of plans.
 */
package com.syvalix.cincagent.model.plans;

import java.util.ArrayList;

public class PlanRegistry {
  private static PlanRegistry instance = new PlanRegistry();

  public static PlanRegistry getInstance() {
    return instance;
  }

  private PlanRegistry() {

  }

  /**
   * The reference is final but the list itself is mutable, and every caller of getInstance shares
   * it.
   */
  public final ArrayList<Plan> plans = new ArrayList<>();
}
