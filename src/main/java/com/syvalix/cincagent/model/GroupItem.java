/*
 * Declares an empty type, used as the element type of ItemGroup.items.
 */
package com.syvalix.cincagent.model;

public class GroupItem {
}
