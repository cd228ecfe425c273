/*
 * Tests of the laser sensor and the redstone laser through the test game. They measure beam
 * length, passthrough blocks and the config switch for air, check that a mob in the beam powers
 * the sensor, that a powered redstone laser deals damage each tick, and the vertices the renderer
 * draws. Lasers are placed so that the beam runs toward +x, which the stones at positive x show.
 */
package com.elbelio.lockandblock;

import static com.elbelio.lockandblock.Output.at;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elbelio.lockandblock.block.entity.LaserBlockEntity;

import host.Game;

import java.util.List;

import net.minecraft.class_1309;
import net.minecraft.class_2338;
import net.minecraft.class_2350;

import org.junit.jupiter.api.Test;

class LaserTest {
    private final Game game = new Game();

    /**
     * Places the laser at x 0, z 0, at the given height, with its beam toward +x.
     */
    private class_2338 laser(String id, int y) {
        class_2338 pos = at(0, y, 0);
        game.place(id, pos, class_2350.field_11034, class_2350.field_11043);
        return pos;
    }

    /**
     * Ticks once so the ticker measures the beam, then reads the distance from the block entity.
     */
    private int beam(class_2338 laser) {
        game.tick(1);
        return ((LaserBlockEntity) game.world.method_8321(laser)).currentDistance;
    }

    @Test
    void mobInTheBeamPowersTheSensor() {
        class_2338 sensor = laser("lockandblock:laser_sensor", 64);
        // Stone at x 5 stops the beam. Stone at x -1 carries the sensor's power to the coil at x
        // -2.
        game.place("minecraft:stone", at(5, 64, 0), class_2350.field_11036, class_2350.field_11043);
        game.place("minecraft:stone", at(-1, 64, 0), class_2350.field_11036, class_2350.field_11043);
        class_2338 coil = at(-2, 64, 0);
        game.place("lockandblock:tesla_coil", coil, class_2350.field_11036, class_2350.field_11043);
        class_1309 mob = game.mob(at(6, 64, 0));
        // The mob at x 6 is past the stopping stone, so the sensor stays off.
        game.tick(22);
        assertEquals(0, game.power(sensor), "behind the stone");

        // At x 3.5 on the beam's line, the mob is inside the beam.
        mob.method_5814(3.5, 64, 0.5);
        game.tick(1);
        assertEquals(15, game.power(sensor));

        // Two blocks off in z, the mob is beside the beam, so the sensor is off again.
        mob.method_5814(3.5, 64, 2.5);
        game.tick(1);
        assertEquals(0, game.power(sensor), "beside the beam");

        mob.method_5814(3.5, 64, 0.5);
        game.tick(1);
        assertTrue(game.look(coil).contains("powered=true"));
        // Clearing the sensor while it is on must unpower the coil.
        game.execute("clear 0 64 0");
        assertTrue(game.look(coil).contains("powered=false"), "broken while powered");
    }

    @Test
    void poweredRedstoneLaserHurtsEveryTickUntilThePowerGoes() {
        class_2338 laser = laser("lockandblock:redstone_laser", 64);
        game.place("minecraft:stone", at(4, 64, 0), class_2350.field_11036, class_2350.field_11043);
        class_1309 mob = game.mob(at(2, 64, 0));
        // Powering the block above the laser turns it on. After two ticks the damage is steady.
        game.execute("power 0 65 0");
        game.tick(2);
        float health = mob.method_6032();
        game.tick(3);
        // Three ticks cost three times redstoneLaserDamage, so the damage is dealt once per tick.
        assertEquals(health - 3 * LockAndBlock.CONFIG.redstoneLaserDamage(), mob.method_6032(), 0.001);

        // Once the power is gone there is no more damage, and the beam still measures 4, up to the
        // stone at x 4.
        game.execute("clear 0 65 0");
        health = mob.method_6032();
        game.tick(3);
        assertEquals(health, mob.method_6032());
        assertEquals(4, beam(laser));
    }

    @Test
    void beamStopsAtTheFirstBlockNotWhitelisted() {
        class_2338 laser = laser("lockandblock:laser_sensor", 64);
        game.place("minecraft:glass", at(2, 64, 0), class_2350.field_11036, class_2350.field_11043);
        game.place("minecraft:stone", at(6, 64, 0), class_2350.field_11036, class_2350.field_11043);
        // The glass at x 2 is on the passthrough whitelist, so the beam stops at the stone at x 6.
        assertEquals(6, beam(laser));
        assertTrue(game.tick(1) > 0, "particles along the beam");

        game.execute("clear 6 64 0");
        // With nothing in reach and allowLaserInAir off, there is no beam.
        assertEquals(0, beam(laser));
        LockAndBlock.CONFIG.allowLaserInAir(true);
        // The config is shared by all tests, so the setting is restored even when the check fails.
        try {
            assertEquals(LockAndBlock.CONFIG.maxLaserDistance(), beam(laser));
        } finally {
            LockAndBlock.CONFIG.allowLaserInAir(false);
        }
    }

    @Test
    void rendererDrawsTheBeamToTheStoppingBlock() {
        class_2338 laser = laser("lockandblock:laser_sensor", 64);
        assertEquals(0, beam(laser));
        // With no beam, the renderer emits no vertices.
        assertEquals(List.of(), game.renderVertices(laser));

        game.place("minecraft:stone", at(5, 64, 0), class_2350.field_11036, class_2350.field_11043);
        beam(laser);
        List<float[]> vertices = game.renderVertices(laser);
        assertTrue(vertices.size() >= 16);
        // The beam reaches the stone at x 5: its far end is at 0.5 + 1/32 + 4.5, about 5.03,
        // within 0.05 of 5. Its top is at 0.5 + 1/32.
        assertEquals(5.0, vertices.stream().mapToDouble(v -> v[0]).max().orElse(0), 0.05);
        assertEquals(0.5, vertices.stream().mapToDouble(v -> v[1]).max().orElse(0), 0.05);
    }
}
