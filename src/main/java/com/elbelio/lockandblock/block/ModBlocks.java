/*
 * Registers every block of the mod at class load, each with a block item under the same id. The
 * lock, keypad, keycard writer, mines, sensors, lasers and tesla coil use their own block classes,
 * built on default settings. The forcefield is a plain block whose settings take one extra call.
 * The two reinforced doors reuse the game's door and trapdoor classes with a shared block set
 * type. The static fields run in declaration order when registerModBlocks first touches the class.
 * BootTest checks that every id here resolves to a block and to a block item that points back to
 * that block.
 */
package com.elbelio.lockandblock.block;

import com.elbelio.lockandblock.LockAndBlock;
import com.elbelio.lockandblock.block.custom.KeycardWriterBlock;
import com.elbelio.lockandblock.block.custom.KeypadBlock;
import com.elbelio.lockandblock.block.custom.LandMineBlock;
import com.elbelio.lockandblock.block.custom.LaserSensorBlock;
import com.elbelio.lockandblock.block.custom.LockBlock;
import com.elbelio.lockandblock.block.custom.PlayerSensorBlock;
import com.elbelio.lockandblock.block.custom.ProxMineBlock;
import com.elbelio.lockandblock.block.custom.RedstoneLaser;
import com.elbelio.lockandblock.block.custom.TeslaCoilBlock;
import com.elbelio.lockandblock.block.custom.TripMineBlock;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2323;
import net.minecraft.class_2378;
import net.minecraft.class_2533;
import net.minecraft.class_4970;
import net.minecraft.class_7923;
import net.minecraft.class_8177;

public class ModBlocks {
    /**
     * Each block starts from default settings. Any hardness, sound or shape comes from its own
     * block class.
     */
    public static final class_2248 LOCK = register("lock", new LockBlock(class_4970.class_2251.method_9637()));
    public static final class_2248 KEYPAD = register("keypad", new KeypadBlock(class_4970.class_2251.method_9637()));
    public static final class_2248 KEYCARD_WRITER = register("keycard_writer", new KeycardWriterBlock(class_4970.class_2251.method_9637()));
    public static final class_2248 LAND_MINE = register("land_mine", new LandMineBlock(class_4970.class_2251.method_9637()));
    public static final class_2248 PROX_MINE = register("prox_mine", new ProxMineBlock(class_4970.class_2251.method_9637()));
    public static final class_2248 TRIP_MINE = register("trip_mine", new TripMineBlock(class_4970.class_2251.method_9637()));
    public static final class_2248 PLAYER_SENSOR = register("player_sensor", new PlayerSensorBlock(class_4970.class_2251.method_9637()));
    public static final class_2248 LASER_SENSOR = register("laser_sensor", new LaserSensorBlock(class_4970.class_2251.method_9637()));
    public static final class_2248 REDSTONE_LASER = register("redstone_laser", new RedstoneLaser(class_4970.class_2251.method_9637()));
    public static final class_2248 TESLA_COIL = register("tesla_coil", new TeslaCoilBlock(class_4970.class_2251.method_9637()));
    /**
     * This is the only block here that changes its settings, with one extra call on the defaults.
     */
    public static final class_2248 FORCEFIELD = register("forcefield", new class_2248(class_4970.class_2251.method_9637().method_22488()));
    /**
     * The door and the trapdoor take the same block set type, so they behave alike.
     */
    public static final class_2248 REINFORCED_IRON_DOOR = register("reinforced_iron_door",
            new class_2323(class_8177.field_42819, class_4970.class_2251.method_9637()));
    public static final class_2248 REINFORCED_IRON_TRAPDOOR = register("reinforced_iron_trapdoor",
            new class_2533(class_8177.field_42819, class_4970.class_2251.method_9637()));

    /** Registers the block under lockandblock:NAME and a block item under the same id. */
    private static class_2248 register(String name, class_2248 block) {
        // The block item wraps the block object before the block itself is registered. Both share
        // lockandblock:NAME, so the item registry and the block registry agree on the id.
        class_2378.method_10230(class_7923.field_41178, LockAndBlock.id(name), new class_1747(block, new class_1792.class_1793()));
        // Returns the object that the block registry holds, which the static field keeps.
        return class_2378.method_10230(class_7923.field_41175, LockAndBlock.id(name), block);
    }

    /** Loading this class registers the blocks above. */
    public static void registerModBlocks() {
    }
}
