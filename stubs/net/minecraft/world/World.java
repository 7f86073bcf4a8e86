package net.minecraft.world;

/**
 * Stand-in for Minecraft 1.12.2's World, used only to compile and test: the one field the mixins read.
 */
public class World {

    public boolean field_72995_K;
}
