/*
 * Boot test. It starts the game, then checks the registries and the config file. Each block id
 * must give a block and a block item for that block. The key, the keycard and the three block
 * entity types must be registered. The config file written on boot must equal the default model
 * serialized as text.
 */
package com.elbelio.lockandblock;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import blue.endless.jankson.Jankson;

import com.elbelio.lockandblock.config.ModConfigModel;

import host.Game;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

class BootTest {
    @Test
    void bootRegistersEveryBlockWithItsItemAndWritesTheConfig() throws Exception {
        // Booting runs the mod's initializer, so every registration below has already happened.
        Game.boot();
        for (String id : List.of("lock", "keypad", "keycard_writer", "land_mine", "prox_mine", "trip_mine", "player_sensor",
                "laser_sensor", "redstone_laser", "tesla_coil", "forcefield", "reinforced_iron_door", "reinforced_iron_trapdoor")) {
            class_2248 block = class_7923.field_41175.method_10223(LockAndBlock.id(id));
            class_1792 item = class_7923.field_41178.method_10223(LockAndBlock.id(id));
            assertNotNull(block, id);
            // The item with the block's id must be a block item that places that very block.
            assertTrue(item instanceof class_1747 blockItem && blockItem.method_7711() == block, id);
        }
        for (String id : List.of("key", "keycard")) assertNotNull(class_7923.field_41178.method_10223(LockAndBlock.id(id)), id);
        // "laser" is the single type shared by both laser blocks.
        for (String id : List.of("lock", "keypad", "laser")) assertNotNull(class_7923.field_41181.method_10223(LockAndBlock.id(id)), id);

        Jankson jankson = Jankson.builder().build();
        // Serialized with comments and line breaks, so any default or comment added to
        // ModConfigModel changes the expected file.
        assertEquals(jankson.toJson(new ModConfigModel()).toJson(true, true), Files.readString(Path.of("config", "lockandblock.json5")));
    }
}
