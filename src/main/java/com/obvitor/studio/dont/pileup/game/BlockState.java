package com.obvitor.studio.dont.pileup.game;

/**
 * Plain mutable holder for one block's position, speed and motion flags.
 */
public final class BlockState {
    public int stepCount;
    public float posX;
    public float posY;
    public float speedY;
    public float speedX;
    public boolean active;
    public boolean falling;
    public boolean landed;
}
