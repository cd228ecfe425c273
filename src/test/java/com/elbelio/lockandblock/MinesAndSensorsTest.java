/*
 * Checks the mines, player sensor and tesla coil by placing them along x at height 64, then moving
 * the player or spawning mobs at block centres and ticking the world. Results are read as blocks
 * turned to air, power, light, printed explosion lines and particle counts. Tick counts only bound
 * when something arms or reacts.
 */
package com.elbelio.lockandblock;

import static com.elbelio.lockandblock.Output.at;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.Game;

import net.minecraft.class_1309;
import net.minecraft.class_2338;
import net.minecraft.class_2350;

import org.junit.jupiter.api.Test;

class MinesAndSensorsTest {
    private final Game game = new Game();

    private class_2338 place(String id, int x, class_2350 side) {
        class_2338 pos = at(x, 64, 0);
        game.place(id, pos, side, class_2350.field_11043);
        return pos;
    }

    private boolean gone(class_2338 pos) {
        return game.world.method_8320(pos).method_26215();
    }

    @Test
    void landMineArmsThenBlowsUpWithTheMineBesideIt() {
        // Clicking this side is refused, so placement gives null and nothing is put down.
        assertNull(game.place("lockandblock:land_mine", at(0, 64, 0), class_2350.field_11043, class_2350.field_11043));
        class_2338 mine = place("lockandblock:land_mine", 0, class_2350.field_11036);
        class_2338 neighbour = place("lockandblock:land_mine", -1, class_2350.field_11036);
        class_1309 mob = game.mob(mine);
        // The mine is still there after 39 ticks and gone five ticks later, so with the mob on it,
        // it goes off somewhere between ticks 40 and 44.
        game.tick(39);
        assertTrue(!gone(mine));

        String out = Output.of(() -> game.tick(5));
        assertTrue(gone(mine) && gone(neighbour));
        // The neighbour goes off within the same five ticks, and each explosion is printed at its
        // block's centre: x -1 plus 0.5 gives -0.5.
        assertTrue(out.contains("explosion at 0.5 64.5 0.5") && out.contains("explosion at -0.5 64.5 0.5"), out);
        assertTrue(mob.method_6032() < 20);
    }

    @Test
    void proximityMineGoesOffForAPlayerWithinTwoBlocks() {
        class_2338 mine = place("lockandblock:prox_mine", 0, class_2350.field_11036);
        // Players stand at block centres, so x 3 is three blocks from the mine and x 2 exactly
        // two, which already counts as within range.
        game.movePlayer(at(3, 64, 0));
        game.tick(45);
        assertTrue(!gone(mine));

        game.movePlayer(at(2, 64, 0));
        game.tick(3);
        assertTrue(gone(mine));
    }

    @Test
    void tripMineBeamRunsFromTheMineToTheStoppingBlockOnly() {
        class_2338 mine = place("lockandblock:trip_mine", 0, class_2350.field_11034);
        game.place("minecraft:stone", at(4, 64, 0), class_2350.field_11036, class_2350.field_11043);
        class_2338 open = place("lockandblock:trip_mine", 10, class_2350.field_11034);
        game.tick(41);
        assertTrue(game.tick(1) > 0, "particles along the beam");

        // Standing behind the mine or ahead of a beam with no stopping block triggers nothing;
        // only x 2, between the mine and the stone at x 4, does.
        game.movePlayer(at(-2, 64, 0));
        game.tick(2);
        assertTrue(!gone(mine), "a player behind the mine");

        game.movePlayer(at(12, 64, 0));
        game.tick(2);
        assertTrue(!gone(open), "nothing stops the beam");

        game.movePlayer(at(2, 64, 0));
        game.tick(1);
        assertTrue(gone(mine));
    }

    @Test
    void playerSensorPowersAndLightsWhilePlayerIsInFront() {
        class_2338 sensor = place("lockandblock:player_sensor", 0, class_2350.field_11034);
        game.movePlayer(at(3, 64, 0));
        game.tick(4);
        assertEquals(15, game.power(sensor));
        // While the player is in front, the sensor also gives light level 3; power and light both
        // fall to 0 once the player is behind it.
        assertEquals(3, game.world.method_8320(sensor).method_26213());

        game.movePlayer(at(-3, 64, 0));
        game.tick(3);
        assertEquals(0, game.power(sensor));
        assertEquals(0, game.world.method_8320(sensor).method_26213());
    }

    @Test
    void brokenPoweredSensorReleasesWhatDrawsPowerThroughItsBlock() {
        // The stone is under the sensor and beside the coil, so the coil gets power only through
        // the stone; clearing the sensor must unpower the coil without a tick in between.
        game.place("minecraft:stone", at(0, 64, 0), class_2350.field_11036, class_2350.field_11043);
        game.place("lockandblock:player_sensor", at(0, 65, 0), class_2350.field_11036, class_2350.field_11043);
        class_2338 coil = place("lockandblock:tesla_coil", 1, class_2350.field_11036);
        game.movePlayer(at(0, 66, 0));
        game.tick(4);
        assertTrue(game.look(coil).contains("powered=true"));

        game.execute("clear 0 65 0");
        assertTrue(game.look(coil).contains("powered=false"));
    }

    @Test
    void poweredTeslaCoilHurtsMobsInRangeOnly() {
        place("lockandblock:tesla_coil", 0, class_2350.field_11036);
        // A redstone block under the first coil powers it; the coil at x 20 gets no power.
        game.execute("power 0 63 0");
        class_1309 near = game.mob(at(3, 64, 0));
        class_1309 far = game.mob(at(5, 64, 0));
        place("lockandblock:tesla_coil", 20, class_2350.field_11036);
        class_1309 unpowered = game.mob(at(21, 64, 0));
        game.tick(20);
        // After twenty ticks the mob three blocks away is down by exactly one hit, while five
        // blocks away is out of range.
        assertEquals(20 - LockAndBlock.CONFIG.teslaCoilDamage(), near.method_6032(), 0.001);
        assertEquals(20, far.method_6032());
        assertEquals(20, unpowered.method_6032());
        // A zero damage setting would let the near check pass without any hit.
        assertNotEquals(0, LockAndBlock.CONFIG.teslaCoilDamage());
    }
}
