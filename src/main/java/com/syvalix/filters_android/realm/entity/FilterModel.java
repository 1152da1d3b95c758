/*
 * Realm-persisted description of one filter input, mapped from JSON by Gson and exposed through
 * the Filter interface. It holds scalar fields such as data type, display and input names, and a
 * value, plus three RealmLists of choice objects and a separate set of min/max fields for range
 * inputs. List getters return new ArrayList copies, or empty lists when nothing is stored. List
 * setters clear the stored RealmList and refill it with only the matching concrete Realm type, so
 * every other FilterChoice implementation is discarded.
 */
package com.syvalix.filters_android.realm.entity;

import com.syvalix.filters_android.filters.model.Filter;
import com.syvalix.filters_android.filters.model.FilterChoice;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.AbstractList;
import java.util.ArrayList;

public class FilterModel extends RealmObject implements Filter {

    @SerializedName("dataType")
    @Expose
    private String dataType;
    @SerializedName("displayName")
    @Expose
    private String displayName;
    @SerializedName("distinctInputOptions")
    @Expose
    private RealmList<com.syvalix.filters_android.realm.entity.DistinctInputOption> distinctInputOptions = null;
    @SerializedName("groupName")
    @Expose
    private String groupName;
    @SerializedName("inputName")
    @Expose
    private String inputName;
    @SerializedName("inputOptions")
    @Expose
    private RealmList<InputOptionModel> inputOptions = null;
    @SerializedName("inputType")
    @Expose
    private String inputType;
    @SerializedName("value")
    @Expose
    private String value;
    /**
     * These min/max fields, like minMaxDataType further down, carry no Gson annotations, unlike
     * the fields above.
     */
    private RealmList<DistinctInputOption> maxOptions;
    private String maxDisplayName;
    private String maxInputName;
    private String maxValue;
    private RealmList<DistinctInputOption> minOptions;
    private String minDisplayName;
    private String minInputName;
    private String minValue;

    /**
     * No args constructor for use in serialization
     *
     */
    public FilterModel() {
        inputOptions = null;
        distinctInputOptions = null;
        minOptions = null;
        maxOptions = null;
        minDisplayName = null;
        maxDisplayName = null;
        minInputName = null;
        maxInputName = null;
        // The min and max values start as empty strings rather than null, so getMinValue and
        // getMaxValue return "" on a fresh object until they are set.
        minValue = "";
        maxValue = "";
        // This assigns a field that is declared further down; Java allows field declarations in
        // any order within the class.
        minMaxDataType = null;
    }

    /**
     *
     * @return
     *     The dataType
     */
    @Override
    public String getDataType() {
        return dataType;
    }

    /**
     *
     * @param dataType
     *     The dataType
     */
    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    /**
     *
     * @return
     *     The displayName
     */
    @Override
    public String getDisplayName() {
        return displayName;
    }

    /**
     *
     * @param displayName
     *     The displayName
     */
    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /**
     *
     * @return
     *     The distinctInputOptions
     */
    @Override
    public AbstractList<FilterChoice> getDistinctInputOptions() {
        // The copy decouples callers from the RealmList, so adding to or removing from the result
        // has no effect on the stored options.
        if (distinctInputOptions != null)
            return new ArrayList<>(distinctInputOptions);
            return new ArrayList<>();
    }

    /**
     * The parameter is named inputOptions but fills distinctInputOptions. Only DistinctInputOption
     * elements are kept: given one DistinctInputOption and one InputOptionModel, the stored list
     * ends with just the first. Passing null throws on size().
     */
    public void setDistinctInputOptions(AbstractList<FilterChoice> inputOptions) {
        if (this.distinctInputOptions == null)
            this.distinctInputOptions = new RealmList<>();
        // Clearing first makes this a full replacement rather than an append, so the stored list
        // matches the accepted elements of the argument.
        this.distinctInputOptions.clear();
        for (int i =0; i < inputOptions.size(); i++) {
            FilterChoice option = inputOptions.get(i);
            if (option instanceof com.syvalix.filters_android.realm.entity.DistinctInputOption)
                this.distinctInputOptions.add((DistinctInputOption) option);
        }
    }

    /**
     *
     * @return
     *     The groupName
     */
    @Override
    public String getGroupName() {
        return groupName;
    }

    /**
     *
     * @param groupName
     *     The groupName
     */
    @Override
    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     *
     * @return
     *     The inputName
     */
    @Override
    public String getInputName() {
        return inputName;
    }

    /**
     *
     * @param inputName
     *     The inputName
     */
    public void setInputName(String inputName) {
        this.inputName = inputName;
    }

    /**
     *
     * @return
     *     The inputOptions
     */
    public AbstractList<FilterChoice> getInputOptions() {
        if (inputOptions != null)
            return new ArrayList<>(inputOptions);
        return new ArrayList<>();
    }

    /**
     *
     * @param inputOptions
     *     The inputOptions
     */
    public void setInputOptions(AbstractList<FilterChoice> inputOptions) {
        if (this.inputOptions == null)
            this.inputOptions = new RealmList<>();
        this.inputOptions.clear();
        for (int i =0; i < inputOptions.size(); i++) {
            FilterChoice option = inputOptions.get(i);
            // Only InputOptionModel elements are kept here. A list holding DistinctInputOption
            // objects, such as the one returned by getDistinctInputOptions, therefore stores
            // nothing.
            if (option instanceof InputOptionModel)
                this.inputOptions.add((InputOptionModel) option);
        }
    }

    /**
     *
     * @return
     * The inputType
     */
    @Override
    public String getInputType() {
        return inputType;
    }

    /**
     *
     * @param inputType
     * The inputType
     */
    public void setInputType(String inputType) {
        this.inputType = inputType;
    }

    /**
     *
     * @return
     * The value
     */
    @Override
    public String getValue() {
        return value;
    }

    /**
     *
     * @param value
     * The value
     */
    @Override
    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String getMinMaxDataType() {
        return minMaxDataType;
    }

    public void setMinMaxDataType(String minMaxDataType) {
        this.minMaxDataType = minMaxDataType;
    }

    private String minMaxDataType;

    @Override
    public AbstractList<FilterChoice> getMinOptions() {
        // Returns a copy of the minimum-side choices, or a new empty list when none have been set.
        if (minOptions != null)
            return new ArrayList<>(minOptions);
        return new ArrayList<>();
    }

    /**
     * Replaces the minimum-side choices. Like the distinct list, it accepts only
     * DistinctInputOption, and anything else is dropped.
     */
    public void setMinOptions(AbstractList<FilterChoice> options) {
        if(minOptions == null)
            minOptions = new RealmList<>();
        minOptions.clear();
        for(int i = 0; i < options.size(); i++){
            FilterChoice option = options.get(i);
            if(option instanceof DistinctInputOption)
                minOptions.add((DistinctInputOption)option);
        }
    }

    @Override
    public AbstractList<FilterChoice> getMaxOptions() {
        if (maxOptions != null)
            return new ArrayList<>(maxOptions);
        return new ArrayList<>();
    }

    /**
     * Mirrors setMinOptions for the maximum side: it clears the stored list and keeps only
     * DistinctInputOption elements.
     */
    public void setMaxOptions(AbstractList<FilterChoice> options) {
        if(maxOptions == null)
            maxOptions = new RealmList<>();
        maxOptions.clear();
        for(int i = 0; i < options.size(); i++){
            FilterChoice option = options.get(i);
            if(option instanceof DistinctInputOption)
                maxOptions.add((DistinctInputOption)option);
        }
    }

    public String getMinDisplayName() {
        return minDisplayName;
    }

    public void setMinDisplayName(String minDisplayName) {
        this.minDisplayName = minDisplayName;
    }

    public String getMaxDisplayName() {
        return maxDisplayName;
    }

    public void setMaxDisplayName(String maxDisplayName) {
        this.maxDisplayName = maxDisplayName;
    }

    @Override
    public String getMinInputName() {
        return minInputName;
    }

    public void setMinInputName(String minInputName) {
        this.minInputName = minInputName;
    }

    @Override
    public String getMaxInputName() {
        return maxInputName;
    }

    public void setMaxInputName(String maxInputName) {
        this.maxInputName = maxInputName;
    }

    /**
     * Returns "" rather than null until a value is set, because the constructor initialises this
     * field to an empty string.
     */
    @Override
    public String getMinValue() {
        return minValue;
    }

    @Override
    public void setMinValue(String minValue) {
        this.minValue = minValue;
    }

    @Override
    public String getMaxValue() {
        return maxValue;
    }

    @Override
    public void setMaxValue(String maxValue) {
        this.maxValue = maxValue;
    }

}
