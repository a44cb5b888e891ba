package com.alterel.base.util.misc;

/**
 * A size split for display: the whole number in its unit, that number as text and the unit.
 */
public class SizeModel {
    /**
     * sizeStr is size as text; set the two together so they agree.
     */
    public long size;
    public String sizeStr;
    public String unitStr;
}
