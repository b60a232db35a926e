/*
 * Parses the files under src/main/assets/data with libGDX's own readers, without GL or natives:
 * the "update" atlas and its page image, the font, and the two particle effects. It checks that
 * every region name Assets asks for is present, that the square tiles have a transparent border
 * with an opaque inside, and how many emitters each effect holds and whether they are continuous.
 */
package com.obvitor.studio.dont.pileup.d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Test;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.BitmapFont.BitmapFontData;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.TextureAtlasData;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.TextureAtlasData.Region;

/**
 * The files Assets loads parse as libGDX reads them, with every name Assets asks for. Images and
 * sounds themselves load only in the start, which has the natives.
 */
public class DataFilesTest
{
	/**
	 * A relative path, resolved from the working directory, so these tests must run from the
	 * project root.
	 */
	private static final FileHandle DATA = new FileHandle("src/main/assets/data");

	@Test
	public void theAtlasHoldsEveryRegionAssetsAsksFor()
	{
		// The page image paths in the pack file are resolved against DATA; false means no vertical
		// flip.
		TextureAtlasData atlas = new TextureAtlasData(DATA.child("update"), DATA, false);
		List<String> names = new ArrayList<String>();
		for (Region region : atlas.getRegions())
			names.add(region.name);
		for (String name : ("tile_round tile_round_small tile_square tile_square_small tile_round_shadow reward now_point"
				+ " voice_normal voice_mute share reflesh day night start setting eraser help game_over change_square"
				+ " change_round snow_open snow_close more_game").split(" "))
			assertTrue(name, names.contains(name));
		// Only the first page's image file is checked for existence.
		assertTrue(atlas.getPages().first().textureFile.exists());
	}

	@Test
	public void theSquareTilesLeaveAGapOnEverySideSoNeighbouringCellsStayApart() throws Exception
	{
		TextureAtlasData atlas = new TextureAtlasData(DATA.child("update"), DATA, false);
		// ImageIO decodes the page into ARGB ints, so shifting a pixel right by 24 gives its
		// alpha.
		BufferedImage page = ImageIO.read(atlas.getPages().first().textureFile.file());
		for (Region region : atlas.getRegions())
		{
			if (!region.name.startsWith("tile_square"))
				continue;
			// Each region is taken as square, with its width as the side: for a side of 64, last
			// is 63 and mid is 32.
			int x = region.left, y = region.top, size = region.width, last = size - 1, mid = size / 2;
			// The middle of each of the four edges and the pixel one step in from the top-left
			// corner must have alpha 0.
			for (int[] edge : new int[][] { { 0, mid }, { last, mid }, { mid, 0 }, { mid, last }, { 1, 1 } })
				assertEquals(region.name, 0, page.getRGB(x + edge[0], y + edge[1]) >>> 24);
			assertEquals(region.name, 255, page.getRGB(x + mid, y + mid) >>> 24);
			// One tenth of the way in from the left (x 6 for a side of 64), the tile must already
			// be opaque.
			assertEquals(region.name, 255, page.getRGB(x + size / 10, y + mid) >>> 24);
		}
	}

	@Test
	public void theFontAndBothEffectsParseWithTheirImagesBeside()
	{
		BitmapFontData font = new BitmapFontData(DATA.child("font/1010.fnt"), false);
		assertTrue(new FileHandle(font.imagePaths[0]).exists());

		ParticleEffect collision = new ParticleEffect();
		collision.loadEmitters(DATA.child("particle/collsion"));
		// a pool big enough for a full row and a full column at once
		assertEquals(20, collision.getEmitters().size);
		for (ParticleEmitter emitter : collision.getEmitters())
			assertFalse(emitter.isContinuous());

		ParticleEffect circle = new ParticleEffect();
		circle.loadEmitters(DATA.child("particle/circle.p"));
		assertEquals(1, circle.getEmitters().size);
		assertTrue(circle.getEmitters().first().isContinuous());
		// The emitter's image path is relative to the particle folder.
		assertTrue(DATA.child("particle").child(circle.getEmitters().first().getImagePath()).exists());
	}
}
