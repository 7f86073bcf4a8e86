package net.minecraft.entity;

import net.minecraft.world.World;

/**
 * Stand-in for Minecraft 1.12.2's Entity, used only to compile and test: its world and the constructor that sets it.
 */
public abstract class Entity {

    public World field_70170_p;

    public Entity(World world) {
        field_70170_p = world;
    }
}
