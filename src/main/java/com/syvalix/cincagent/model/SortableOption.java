/*
 * Pairs a display label with a sort key. Options are ordered numerically when both keys parse as
 * numbers, and otherwise alphabetically without regard to letter case.
 */
package com.syvalix.cincagent.model;

import java.io.Serializable;

public class SortableOption implements Serializable, Comparable<SortableOption> {
        public String displayName;
        public String sortValue;
        public SortableOption(String sortValue, String displayName) {
            this.displayName = displayName;
            this.sortValue = sortValue;
        }
        @Override
        public String toString() {
            return displayName;
        }

        @Override
        public int compareTo(SortableOption o) {
            // Numerically, "9" sorts before "10". If either key is not a number, for example "abc"
            // against "5", the string comparison runs instead.
            try {
                Double compareValue = Double.parseDouble(o.sortValue);
                return Double.valueOf(Double.parseDouble(sortValue)).compareTo(compareValue);
            } catch(NumberFormatException nfe) {
                return sortValue.compareToIgnoreCase(o.sortValue);
            }
        }
}
