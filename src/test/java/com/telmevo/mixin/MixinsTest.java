package com.telmevo.mixin;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.Arrays;
import net.minecraft.world.World;
import org.junit.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Calls each mixin's handler as Mixin does at its injection point, in a client and in a server world.
 */
public class MixinsTest {

    @Test
    public void particlesAreCancelledOnClientOnly() throws Exception {
        assertCancelledOnClientOnly(MixinExplosionLargeParticles.class, "spawnParticles");
    }

    @Test
    public void radialParticlesAreCancelledOnClientOnly() throws Exception {
        assertCancelledOnClientOnly(MixinExplosionLargeRadial.class, "spawnParticlesRadial");
    }

    @Test
    public void shockIsCancelledOnClientOnly() throws Exception {
        assertCancelledOnClientOnly(MixinExplosionLargeShock.class, "spawnShock");
    }

    @Test
    public void missileSoundPacketIsSkippedOnClientOnly() throws Exception {
        assertCancelledOnClientOnly(MixinMissileLoopedSound.class, "func_70071_h_");
    }

    @Test
    public void configNamesFourMixinsOfItsPackage() throws Exception {
        JsonObject config = new JsonParser().parse(new InputStreamReader(
                MixinsTest.class.getResourceAsStream("/mixins.telmevo.json"))).getAsJsonObject();
        assertEquals(4, config.getAsJsonArray("mixins").size());
        for (JsonElement name : config.getAsJsonArray("mixins")) {
            // Fails with ClassNotFoundException if a listed name is not in the package.
            Class.forName(config.get("package").getAsString() + "." + name.getAsString());
        }
    }

    /**
     * Calls the mixin's only method, its handler, with the target's arguments (world, position, count, radius;
     * none for the missile) and a CallbackInfo, on a missile in that world, which static handlers ignore.
     */
    private static void assertCancelledOnClientOnly(Class<?> mixin, String target) throws Exception {
        // Relies on the mixin declaring just one method; with a second one, the order from
        // getDeclaredMethods is unspecified and the wrong one may be called.
        Method handler = mixin.getDeclaredMethods()[0];
        handler.setAccessible(true);
        for (boolean remote : new boolean[] {true, false}) {
            // A new world and CallbackInfo on each pass, so the server pass never sees the
            // client's cancellation.
            World world = new World();
            world.field_72995_K = remote;
            // The true flag makes it cancellable; otherwise Mixin throws on cancel().
            CallbackInfo info = new CallbackInfo(target, true);
            // Truncates or null-pads to the handler's arity. Three parameters give {world, 0D,
            // info}, and one gives just {info}.
            Object[] args = Arrays.copyOf(new Object[] {world, 0D, 64D, 0D, 8, 3D}, handler.getParameterCount());
            args[args.length - 1] = info;
            handler.invoke(new Missile(world), args);
            assertEquals(remote, info.isCancelled());
        }
    }

    /** A missile in a given world. */
    private static class Missile extends MixinMissileLoopedSound {

        Missile(World world) {
            super(world);
        }
    }
}
