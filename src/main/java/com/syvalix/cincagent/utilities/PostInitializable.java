package com.syvalix.cincagent.utilities;

/**
 * A model that finishes setting itself up after Gson has filled its fields.
 */
public interface PostInitializable {
    void postInit();
}
