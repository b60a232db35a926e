/*
 * Holds one layout cell's settings: primitive bounds, padding and flags, plus nullable boxed or
 * SizeValue fields where null means not set. copyFrom layers one set over another by taking only
 * non-null values, setDefaults assigns default values, and clearValues sets the nullable fields
 * back to null. reset detaches the cell from its owner and user object but leaves the values
 * alone. applyToWidget hands the cell to the owner's toolkit, so setOwner must have been called
 * first.
 */
package com.ui.layout;

public final class LayoutAttributes {
    private LayoutContainer owner;
    /**
     * Starts at -1 here and in reset; it is separate from the boxed alignment field.
     */
    int align;
    int colspan;
    int rowspan;
    float positionX, positionY;
    float width, height;
    float padTop, padLeft, padBottom, padRight;
    boolean hidden;
    /**
     * These are nullable: null means unset, which copyFrom skips and clearValues restores.
     */
    SizeValue minWidth, minHeight;
    SizeValue prefWidth, prefHeight;
    SizeValue maxWidth, maxHeight;
    SizeValue spaceTop, spaceLeft, spaceBottom, spaceRight;
    SizeValue fillXValue, fillYValue;
    SizeValue expandValue;
    SizeValue alignValue;
    Integer colspanValue;
    Integer originX, originY;
    Float scaleX, scaleY;
    Boolean visible, fillX, fillY;
    Integer alignment;
    Object userObject;

    public LayoutAttributes() {
        align = -1;
    }

    /**
     * Returns the attached object, may be null.
     */
    public final Object getUserObject() {
        return userObject;
    }

    /**
     * Cell space on the top, bottom, left, and right.
     */
    public final LayoutAttributes setSpace(float space) {
        // Negative values are rejected, and zero is allowed.
        if (space < 0) throw new IllegalArgumentException("space cannot be < 0.");
        // All four sides receive the same FixedSizeValue instance.
        FixedSizeValue value = new FixedSizeValue(space);
        spaceTop = value;
        spaceLeft = value;
        spaceBottom = value;
        spaceRight = value;
        return this;
    }

    public final float getWidth() {
        return width;
    }

    public final float getPositionX() {
        return positionX;
    }

    public final float getHeight() {
        return height;
    }

    public final float getPositionY() {
        return positionY;
    }

    /**
     * Sets position and size.
     */
    public final void setBounds(float x, float y, float width, float height) {
        // Stores the values as given, with no check for negative sizes.
        this.positionX = x;
        this.positionY = y;
        this.width = width;
        this.height = height;
    }

    /**
     * Sets the owning layout.
     */
    public final void setOwner(LayoutContainer owner) {
        this.owner = owner;
    }

    /**
     * Leaves bounds, padding and the nullable values as they are; clearValues handles the nullable
     * ones.
     */
    public final void reset() {
        owner = null;
        userObject = null;
        hidden = false;
        align = -1;
    }

    /**
     * Clear cell {@link LayoutAttributes} values.
     */
    public final void clearValues() {
        // Touches only the nullable fields, so bounds, padding, spans, align, hidden, owner and
        // userObject keep their values.
        minWidth = null;
        minHeight = null;
        prefWidth = null;
        prefHeight = null;
        maxWidth = null;
        maxHeight = null;
        spaceTop = null;
        spaceBottom = null;
        spaceLeft = null;
        spaceRight = null;
        fillXValue = null;
        fillYValue = null;
        expandValue = null;
        alignValue = null;
        scaleX = null;
        scaleY = null;
        colspanValue = null;
        originX = null;
        originY = null;
        visible = null;
        alignment = null;
        fillX = null;
        fillY = null;
    }

    /*
     * Copy all attributes that are set on the source; a null source is ignored.
     *
     * @param source the source attributes what to obtain
     */
    final void copyFrom(LayoutAttributes source) {
        if (source == null) return;

        // References are copied, so both objects then share the same SizeValue instances. A source
        // with only prefWidth set changes only prefWidth here.
        if (source.minWidth != null) minWidth = source.minWidth;
        if (source.minHeight != null) minHeight = source.minHeight;
        if (source.prefWidth != null) prefWidth = source.prefWidth;
        if (source.prefHeight != null) prefHeight = source.prefHeight;
        if (source.maxWidth != null) maxWidth = source.maxWidth;
        if (source.maxHeight != null) maxHeight = source.maxHeight;
        if (source.spaceTop != null) spaceTop = source.spaceTop;
        if (source.spaceBottom != null) spaceBottom = source.spaceBottom;
        if (source.spaceLeft != null) spaceLeft = source.spaceLeft;
        if (source.spaceRight != null) spaceRight = source.spaceRight;
        if (source.fillXValue != null) fillXValue = source.fillXValue;
        if (source.fillYValue != null) fillYValue = source.fillYValue;
        if (source.expandValue != null) expandValue = source.expandValue;
        if (source.alignValue != null) alignValue = source.alignValue;
        if (source.scaleX != null) scaleX = source.scaleX;
        if (source.scaleY != null) scaleY = source.scaleY;
        if (source.colspanValue != null) colspanValue = source.colspanValue;
        if (source.originX != null) originX = source.originX;
        if (source.originY != null) originY = source.originY;
        if (source.alignment != null) alignment = source.alignment;
        if (source.visible != null) visible = source.visible;
        if (source.fillX != null) fillX = source.fillX;
        if (source.fillY != null) fillY = source.fillY;
    }

    /**
     * Set default attributes values.
     */
    final void setDefaults() {
        // Overwrites the nullable values, with fillX and fillY set to null, and earlier settings
        // are lost. Call this before copyFrom layers overrides on top.
        minWidth = SizeValue.defaultMinWidth;
        minHeight = SizeValue.defaultMinHeight;
        prefWidth = SizeValue.defaultPrefWidth;
        prefHeight = SizeValue.defaultPrefHeight;
        maxWidth = SizeValue.defaultMaxWidth;
        maxHeight = SizeValue.defaultMaxHeight;
        spaceTop = SizeValue.defaultGap;
        spaceBottom = SizeValue.defaultGap;
        spaceLeft = SizeValue.defaultGap;
        spaceRight = SizeValue.defaultGap;
        // The fill, expand and align values reuse SizeValue.defaultGap.
        fillXValue = SizeValue.defaultGap;
        fillYValue = SizeValue.defaultGap;
        expandValue = SizeValue.defaultGap;
        alignValue = SizeValue.defaultGap;
        // Scale starts at 0 and visible at false, so isVisible reports false until visible is set
        // to true; resetScale restores a scale of 1.
        scaleX = 0f;
        scaleY = 0f;
        fillX = null;
        fillY = null;
        visible = false;
        colspanValue = 1;
        originX = 0;
        originY = 0;
        alignment = 1;
    }

    public final LayoutAttributes resetScale() {
        scaleX = 1F;
        scaleY = 1F;
        return this;
    }

    /**
     * Sets originX and originY to 1 and leaves colspanValue unchanged.
     */
    public final LayoutAttributes resetSpan() {
        originX = 1;
        originY = 1;
        return this;
    }


    /**
     * A null visible counts as not visible.
     */
    public final boolean isVisible() {
        return visible != null && visible;
    }

    public final void setPositionY(float positionY) {
        this.positionY = positionY;
    }

    /**
     * Passes this cell to the owner's toolkit with a null widget.
     */
    public final LayoutAttributes applyToWidget() {
        // Throws NullPointerException when no owner is set, including after reset.
        owner.toolkit.setWidget(owner, this, null);
        return this;
    }
}
