/*
 * Saved property search whose criteria live in a query-style string, strCrit, made of key=value
 * pairs joined by "&". postInit parses strCrit into a map of SortableOption values, and the
 * getters and setters read and change that map. updateSelectedOptions copies the map into the
 * advanced options' selected flags. updateStrCrit rebuilds strCrit from the map, the selected
 * advanced options and the locations. The search frequency is kept as a short code, with a display
 * label found through two parallel lists.
 */
package com.syvalix.cincagent.model.properties;

import com.syvalix.cincagent.model.SortableOption;
import com.syvalix.cincagent.utilities.FormatUtils;
import com.syvalix.cincagent.utilities.PostInitializable;
import com.fullstory.instrumentation.InstrumentInjector;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SavedPropertySearch implements PostInitializable, Serializable {

  public Boolean auto;
  public String createDT;
  public String did;
  public String lastSentDT;
  public String mdid;
  public String searchDescription;
  public String strCrit;
  public String title;
  public String url;

  /**
   * Defaults to "tr", which getFrequencyOption shows as the first, recommended label.
   */
  private String frequency = "tr";
  /**
   * Display labels that line up by index with frequencyValues. Both lists must keep the same
   * length and order, or labels and codes will no longer match.
   */
  private List<String> frequencyOptions = Arrays.asList("Tues/Thurs (Recommended)",
      "Daily", "M/W/F",
      "Weekdays", "Weekends", "Sunday",
      "Monday", "Tuesday", "Wednesday",
      "Thursday", "Friday", "Saturday",
      "Bi-Weekly", "Monthly", "Never");
  private List<String> frequencyValues = Arrays.asList("tr", "daily", "mwf", "weekdays", "weekends",
      "sunday", "monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "bi-weekly",
      "monthly", "never");


  /**
   * Keys are stored exactly as given. The named getters look up lowercase keys, so a parsed "Beds"
   * entry is reachable only through getValue("Beds").
   */
  private Map<String, SortableOption> searchCriterion;

  public ArrayList<AdvancedOption> advancedOptions = new ArrayList<>();
  public ArrayList<LocationResult> locations = new ArrayList<>();

  public SavedPropertySearch() {
    // Creates the map at construction, so the getters and setters work before any other postInit
    // call. strCrit is still null at this point, so the map starts empty.
    postInit();
  }

  private void parseStrCrit() {
    if (strCrit == null || strCrit.length() == 0) {
      return;
    }

    // A pair with no value ("beds=") or with more than one "=" does not split into exactly two
    // parts. It is logged and skipped.
    String[] criterions = strCrit.split("&");
    for (String criterion : criterions) {
      String[] components = criterion.split("=");
      if (components.length != 2) {
        InstrumentInjector.log_w("SavedPropSearch", "Invalid key value pair in StrCrit");
        continue;
      }
      String key = components[0];
      String value = components[1];

      if (key.equalsIgnoreCase("photos")) {
        // Example: "photos=1" stores raw "1" with label "Yes". Any other value gets the " No"
        // label.
        searchCriterion.put(key,
            new SortableOption(value, value.equalsIgnoreCase("1") ? "Yes" : " No"));
      } else if (key.equalsIgnoreCase("city") || key.equalsIgnoreCase("county") || key.contains(
              "acl_")) {
        // city, county and acl_ criteria are not stored
      } else {
        // Example: "beds=3+" stores the raw "3+" and a copy with every "+" removed, "3".
        searchCriterion.put(key, new SortableOption(value, value.replace("+", "")));
      }
    }
  }

  ////// getters - setters
  public SortableOption getBaths() {
    return searchCriterion.get("baths");
  }

  public SortableOption getBeds() {
    return searchCriterion.get("beds");
  }

  public String getFrequency() {
    return frequency;
  }

  /**
   * Lowercases the code before the lookup. Example: "MWF" becomes "mwf", index 2, "M/W/F". An
   * unknown code gives "".
   */
  public String getFrequencyOption() { // Daily, Tuesday/Thursday, Monthly, etc
    int index = frequencyValues.indexOf(frequency.toLowerCase());
    if (index < 0) {
      return "";
    }
    return frequencyOptions.get(index);
  }

  /**
   * Exact, case-sensitive match on the label. Example: "Weekends" is index 4, which gives
   * "weekends".
   */
  public String getFrequencyValue(String frequencyOption) {
    int index = frequencyOptions.indexOf(frequencyOption);
    if (index < 0) {
      return "";
    }
    return frequencyValues.get(index);
  }

  public SortableOption getMaxBaths() {
    return searchCriterion.get("maxbaths");
  }

  public SortableOption getMaxBeds() {
    return searchCriterion.get("maxbeds");
  }

  public SortableOption getMaxPrice() {
    return searchCriterion.get("maxprice");
  }

  public SortableOption getMaxSqFt() {
    return searchCriterion.get("maxsqft");
  }

  public SortableOption getMaxYearBuilt() {
    return searchCriterion.get("maxyearbuilt");
  }

  /**
   * Falls back to the "baths" entry when there is no "minbaths". setValue keeps the two in step.
   */
  public SortableOption getMinBaths() {
    SortableOption option = searchCriterion.get("minbaths");
    if (option == null) {
      option = getBaths();
    }
    return option;
  }

  public SortableOption getMinBeds() {
    SortableOption option = searchCriterion.get("minbeds");
    if (option == null) {
      option = getBeds();
    }
    return option;
  }

  public SortableOption getMinPrice() {
    return searchCriterion.get("minprice");
  }

  public SortableOption getMinSqFt() {
    return searchCriterion.get("minsqft");
  }

  public SortableOption getMinYearBuilt() {
    return searchCriterion.get("minyearbuilt");
  }

  public SortableOption getValue(String key) {
    return searchCriterion.get(key);
  }

  /**
   * Replaces the map with a fresh one and re-parses strCrit. Any changes made through the setters
   * since the last parse are lost. Call this again after strCrit is assigned so the getters see
   * it.
   */
  @Override
  public void postInit() {
    searchCriterion = new HashMap<>();
    parseStrCrit();
  }

  public void setBaths(SortableOption option) {
    searchCriterion.put("baths", option);
  }

  public void setBeds(SortableOption option) {
    searchCriterion.put("beds", option);
  }

  public void setFrequency(String frequency) {
    this.frequency = frequency;
  }

  public void setMaxPrice(SortableOption option) {
    searchCriterion.put("maxprice", option);
  }

  public void setMaxSqFt(SortableOption option) {
    searchCriterion.put("maxsqft", option);
  }

  public void setMaxYearBuilt(SortableOption option) {
    searchCriterion.put("maxyearbuilt", option);
  }

  public void setMinPrice(SortableOption option) {
    searchCriterion.put("minprice", option);
  }

  public void setMinSqFt(SortableOption option) {
    searchCriterion.put("minsqft", option);
  }

  public void setMinYearBuilt(SortableOption option) {
    searchCriterion.put("minyearbuilt", option);
  }

  /**
   * The key is lowercased only to choose the mirror. Setting "minbeds" or "minbaths" also writes
   * "beds" or "baths", so getBeds and getBaths agree with the minimum.
   */
  public void setValue(String key, SortableOption option) {
    searchCriterion.put(key, option);

    switch (key.toLowerCase()) {
      case "minbeds":
        searchCriterion.put("beds", option);
        break;

      case "minbaths":
        searchCriterion.put("baths", option);
        break;
    }
  }

  /**
   * Only options whose inputName is a key in the map change. The others keep their current
   * selected value. A sortValue that cannot be parsed gives false.
   */
  public void updateSelectedOptions() {
    for (AdvancedOption option : advancedOptions) {
      if (searchCriterion.containsKey(option.inputName)) {
        option.selected = FormatUtils.parseBoolean(searchCriterion.get(option.inputName).sortValue, false);
      }
    }
  }

  /**
   * The output order follows HashMap iteration, so it can change between runs. Every pair ends in
   * "&", so a non-empty result ends with "&". Values are joined as they are, with no encoding.
   */
  public void updateStrCrit() {
    strCrit = "";
    for (Map.Entry<String, SortableOption> entry : searchCriterion.entrySet()) {
      // A photos entry whose sortValue is "0" is left out entirely.
      if (entry.getKey().equalsIgnoreCase("photos") && entry.getValue().sortValue.equalsIgnoreCase("0")) {
        continue;
      }

      strCrit += entry.getKey() + "=" + entry.getValue().sortValue + "&";
    }

    for (AdvancedOption option : advancedOptions) {
      if (option.selected) {
        // Writes displayName, not a boolean, as the value for a selected option.
        strCrit += option.inputName + "=" + option.displayName + "&";
      }
    }

    // Each location is appended, even if the same inputName already came from the map.
    for (LocationResult result : locations) {
      strCrit += result.inputName + "=" + result.display + "&";
    }
  }
}
