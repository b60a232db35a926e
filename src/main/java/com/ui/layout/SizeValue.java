package com.ui.layout;

/**
 * A size of a cell attribute: a width, a height or a gap.
 */
public abstract class SizeValue {
    public static final SizeValue defaultMinWidth = new FixedSizeValue(0);
    public static final SizeValue defaultMinHeight = new FixedSizeValue(0);
    public static final SizeValue defaultPrefWidth = new FixedSizeValue(0);
    public static final SizeValue defaultPrefHeight = new FixedSizeValue(0);
    public static final SizeValue defaultMaxWidth = new FixedSizeValue(0);
    public static final SizeValue defaultMaxHeight = new FixedSizeValue(0);
    public static final SizeValue defaultGap = new FixedSizeValue(0);
}
