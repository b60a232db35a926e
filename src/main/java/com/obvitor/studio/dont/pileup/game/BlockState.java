package com.obvitor.studio.dont.pileup.game;

/**
 * Plain mutable holder for one cell's position, centre, colour and state flags.
 */
public final class BlockState {
    public int colorIndex;
    public float posX;
    public float posY;
    public float centerY;
    public float centerX;
    public boolean preview;
    public boolean filled;
    public boolean underEraser;
}
