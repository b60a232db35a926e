package com.ui.layout;

/**
 * A size that does not depend on the widget: it holds its value.
 */
public final class FixedSizeValue extends SizeValue {
    final float size;

    public FixedSizeValue(float size) {
        this.size = size;
    }
}
