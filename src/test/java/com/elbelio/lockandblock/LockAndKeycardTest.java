package com.elbelio.lockandblock;

import static com.elbelio.lockandblock.Output.at;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elbelio.lockandblock.block.entity.LockBlockEntity;
import com.elbelio.lockandblock.item.custom.KeyItem;
import com.elbelio.lockandblock.item.custom.KeycardItem;

import host.Game;

import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;

import org.junit.jupiter.api.Test;

class LockAndKeycardTest {
    /**
     * JUnit builds a new instance for each test method, so every test starts with a fresh world,
     * while the mod boots only once per JVM.
     */
    private final Game game = new Game();
    private final int pulse = LockAndBlock.CONFIG.redstonePulseLength();

    private class_2338 place(String id, int x) {
        class_2338 pos = at(x, 64, 0);
        game.place(id, pos, class_2350.field_11036, class_2350.field_11043);
        return pos;
    }

    @Test
    void blankKeyCodesBlankLockThenOpensItForOnePulse() {
        class_2338 lock = place("lockandblock:lock", 0);
        class_1799 key = game.hold("lockandblock:key");

        // The first use of an uncoded key on an uncoded lock writes one code into both and opens
        // the lock at once.
        assertTrue(Output.of(() -> game.use(lock)).contains("[message] Lock and key coded"));
        assertTrue(KeyItem.hasUuid(key));
        assertEquals(15, game.power(lock));
        // With a pulse of 20, power holds through tick 19 and drops on tick 20, so the lock stays
        // open for exactly the configured length.
        game.tick(pulse - 1);
        assertEquals(15, game.power(lock));
        game.tick(1);
        assertEquals(0, game.power(lock));

        assertEquals(class_1269.field_5812, game.use(lock));
        assertEquals(15, game.power(lock));

        // The coil sits behind stone that touches the lock, so it draws power through the stone;
        // clearing the lock while it is still powered must also unpower the coil.
        game.place("minecraft:stone", at(0, 64, -1), class_2350.field_11036, class_2350.field_11043);
        game.place("lockandblock:tesla_coil", at(0, 64, -2), class_2350.field_11036, class_2350.field_11043);
        assertTrue(game.look(at(0, 64, -2)).contains("powered=true"));
        game.execute("clear 0 64 0");
        assertTrue(game.look(at(0, 64, -2)).contains("powered=false"), "broken while powered");
    }

    @Test
    void wrongKeyGetsNoPowerAndCodedKeyCodesBlankLock() {
        class_2338 coded = place("lockandblock:lock", 0);
        class_2338 blank = place("lockandblock:lock", 2);
        game.hold("lockandblock:key");
        game.use(coded);
        // Running the full pulse first returns the lock to zero, so the later zero check shows
        // that the wrong key gave no power.
        game.tick(pulse);

        class_1799 other = game.hold("lockandblock:key");
        KeyItem.setUuid("another-code", other);
        assertTrue(Output.of(() -> game.use(coded)).contains("[message] Wrong key"));
        assertEquals(0, game.power(coded));

        assertTrue(Output.of(() -> game.use(blank)).contains("[message] Lock coded to this key"));
        assertEquals(15, game.power(blank));
        // Builds a fresh entity from the NBT that the placed one writes (the same data Game.look
        // prints), showing that the code survives a save and load.
        LockBlockEntity copy = new LockBlockEntity(blank, game.world.method_8320(blank));
        copy.method_58690(game.world.method_8321(blank).method_38244(null), null);
        assertTrue(copy.checkKey(other));
    }

    @Test
    void anyOtherItemPasses() {
        class_2338 lock = place("lockandblock:lock", 0);
        game.hold("lockandblock:keycard");
        // A keycard is not a key, so the lock gives a different result from a key's successful use
        // and stays unpowered.
        assertEquals(class_1269.field_5811, game.use(lock));
        assertEquals(0, game.power(lock));
    }

    @Test
    void keycardWriterWritesABlankCardOnly() {
        class_2338 writer = place("lockandblock:keycard_writer", 0);
        class_1799 card = game.hold("lockandblock:keycard");

        assertTrue(Output.of(() -> game.use(writer)).contains("[message] Keycard written"));
        assertTrue(KeycardItem.hasUuid(card));
        String code = KeyItem.getUuid(card);
        // A second use keeps the first code rather than writing a new one.
        assertTrue(Output.of(() -> game.use(writer)).contains("[message] This keycard is already written"));
        assertEquals(code, KeyItem.getUuid(card));
    }

    @Test
    void dyedKeycardIsTintedWithItsColour() {
        class_1799 card = game.hold("lockandblock:keycard");
        // An undyed card tints opaque white; once dyed, the tint is the dye's RGB with the alpha
        // byte set to FF.
        assertEquals(0xFFFFFFFF, game.tint(card));
        assertTrue(game.dye(0x3366CC));
        assertEquals(0xFF3366CC, game.tint(card));
        // Holding a key swaps the held stack, and the dyeable tag does not list keys, so dyeing
        // fails.
        game.hold("lockandblock:key");
        assertFalse(game.dye(0x3366CC));
    }
}
