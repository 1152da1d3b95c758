/*
 * Label filter states, saved by ordinal, so their order matters.
 */
package com.syvalix.cincagent.model.label;

public enum LabelFilterMode {
    Selected,
    Exclude,
    Include,
    Unset
}
