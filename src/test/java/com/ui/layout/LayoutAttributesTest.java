/*
 * Checks LayoutAttributes, a layout cell: setSpace must reject negative values and share one value
 * on all four sides; copyFrom layers on only the values set on its source; setDefaults, reset and
 * clearValues each set or clear their own part; and applyToWidget leaves the cell's user object
 * null. The cells and values are built directly, with FixedSizeValue as the concrete size and the
 * SizeValue defaults compared by identity.
 */
package com.ui.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LayoutAttributesTest
{
	@Test
	public void setSpaceRejectsANegativeSpaceAndSharesOneValueOnAllSides()
	{
		LayoutAttributes cell = new LayoutAttributes();
		try
		{
			cell.setSpace(-1);
			throw new AssertionError("a negative space was taken");
		}
		catch (IllegalArgumentException expected)
		{
		}
		// The rejected call set none of the sides.
		assertNull(cell.spaceTop);

		cell.setSpace(0);
		assertEquals(0, ((FixedSizeValue) cell.spaceTop).size, 0);
		// One FixedSizeValue object is shared by all four sides.
		assertSame(cell.spaceTop, cell.spaceLeft);
		assertSame(cell.spaceTop, cell.spaceBottom);
		assertSame(cell.spaceTop, cell.spaceRight);
	}

	@Test
	public void copyFromLayersOnlyTheValuesSetOnTheSource()
	{
		SizeValue mine = new FixedSizeValue(5), theirs = new FixedSizeValue(9);
		LayoutAttributes cell = new LayoutAttributes();
		cell.minWidth = mine;
		cell.prefWidth = mine;
		LayoutAttributes source = new LayoutAttributes();
		source.minWidth = theirs;
		source.visible = true;

		cell.copyFrom(source);
		// A null source changes nothing.
		cell.copyFrom(null);
		assertSame(theirs, cell.minWidth);
		// prefWidth is null on the source, so the cell's own value stays.
		assertSame(mine, cell.prefWidth);
		assertTrue(cell.isVisible());
	}

	@Test
	public void defaultsClearValuesAndResetEachClearTheirOwnPart()
	{
		LayoutAttributes cell = new LayoutAttributes();
		cell.setBounds(1, 2, 30, 40);
		// setDefaults installs the shared SizeValue defaults and a colspan of 1, but leaves
		// visible false.
		cell.setDefaults();
		assertSame(SizeValue.defaultMinWidth, cell.minWidth);
		assertSame(SizeValue.defaultMaxHeight, cell.maxHeight);
		assertSame(SizeValue.defaultGap, cell.spaceRight);
		assertEquals(Integer.valueOf(1), cell.colspanValue);
		assertFalse(cell.isVisible());

		cell.visible = true;
		cell.hidden = true;
		cell.align = 8;
		// reset brings back hidden false, align -1 and the defaults, while the visible flag set
		// above stays true.
		cell.reset();
		assertFalse(cell.hidden);
		assertEquals(-1, cell.align);
		assertSame(SizeValue.defaultMinWidth, cell.minWidth);
		assertTrue(cell.isVisible());

		// clearValues sets the values, colspan and visibility to null or false, but keeps the
		// bounds, so width 30 and y 2 remain.
		cell.clearValues();
		assertNull(cell.minWidth);
		assertNull(cell.spaceRight);
		assertNull(cell.colspanValue);
		assertFalse(cell.isVisible());
		assertEquals(30, cell.getWidth(), 0);
		assertEquals(2, cell.getPositionY(), 0);
	}

	@Test
	public void applyToWidgetDetachesTheWidgetThroughTheOwnersToolkit()
	{
		LayoutContainer table = new LayoutContainer();
		LayoutAttributes cell = new LayoutAttributes();
		cell.setOwner(table);
		// Toolkit.setWidget writes the widget into the cell's userObject.
		table.toolkit.setWidget(table, cell, "label");
		assertEquals("label", cell.getUserObject());

		// applyToWidget returns the cell itself; afterwards the user object is null, which is what
		// Toolkit.setWidget does with a null widget.
		assertSame(cell, cell.applyToWidget());
		assertNull(cell.getUserObject());
	}
}
