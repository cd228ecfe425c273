/*
 * Tests of the keypad through the test game. They set a code by sneaking and using it, enter codes
 * through the screen buttons, and check redstone power, messages, placement and shape. Each test
 * gets a keypad at the origin, because JUnit builds a new instance for each test method. The pulse
 * length is read from the live config, so the timing checks follow it.
 */
package com.elbelio.lockandblock;

import static com.elbelio.lockandblock.Output.at;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elbelio.lockandblock.block.custom.KeypadBlock;

import host.Game;

import net.minecraft.class_238;
import net.minecraft.class_2338;
import net.minecraft.class_2350;

import org.junit.jupiter.api.Test;

class KeypadTest {
    private final Game game = new Game();
    private final class_2338 keypad = at(0, 64, 0);
    /**
     * Pulse length read from the live config, so the timing checks follow any change to it.
     */
    private final int pulse = LockAndBlock.CONFIG.redstonePulseLength();

    KeypadTest() {
        game.place("lockandblock:keypad", keypad, class_2350.field_11043, class_2350.field_11043);
    }

    /**
     * Sneaking decides the screen: sneaking sets the code, and otherwise the code is entered.
     * Every call ends with OK, which sends the payload.
     */
    private void type(boolean sneaking, String... labels) {
        game.player.method_5660(sneaking);
        game.use(keypad);
        for (String label : labels) game.press(label);
        game.press("OK");
    }

    @Test
    void codeInPulseModePowersForOnePulse() {
        // Setting a code marks the keypad as SET.
        type(true, "4", "2");
        assertTrue(game.world.method_8320(keypad).method_11654(KeypadBlock.SET));

        // Clear erases the 9, so 42 is sent, and the keypad gives full power.
        type(false, "9", "Clear", "4", "2");
        assertEquals(15, game.power(keypad));
        // After redstonePulseLength ticks the pulse ends and the power drops to 0.
        game.tick(pulse);
        assertEquals(0, game.power(keypad));

        // A wrong code gives a message and no power.
        assertTrue(Output.of(() -> type(false, "4", "3")).contains("[message] Wrong code"));
        assertEquals(0, game.power(keypad));
    }

    @Test
    void codeInToggleModeSwitchesPowerOnAndOff() {
        // Pressing the mode button, labelled for pulse, switches to toggle before the code 7 is
        // set.
        type(true, "Mode: pulse", "7");
        assertTrue(game.world.method_8320(keypad).method_11654(KeypadBlock.TOGGLE));

        type(false, "7");
        // One tick past the pulse length the keypad is still powered, so toggle mode does not time
        // out.
        game.tick(pulse + 1);
        assertEquals(15, game.power(keypad));
        type(false, "7");
        assertEquals(0, game.power(keypad));

        // Stone beside the keypad, then a tesla coil behind it. The keypad's power reaches the
        // coil through the stone.
        game.place("minecraft:stone", at(0, 64, 1), class_2350.field_11036, class_2350.field_11043);
        game.place("lockandblock:tesla_coil", at(0, 64, 2), class_2350.field_11036, class_2350.field_11043);
        type(false, "7");
        assertTrue(game.look(at(0, 64, 2)).contains("powered=true"));
        game.execute("clear 0 64 0");
        // Clearing the keypad while it is on must unpower the coil as well.
        assertTrue(game.look(at(0, 64, 2)).contains("powered=false"), "broken while powered");
    }

    @Test
    void placedOnlyOnASideAndShapedToIt() {
        // Placing against the top face is refused, and the placement returns null.
        assertEquals(null, game.place("lockandblock:keypad", at(2, 64, 0), class_2350.field_11036, class_2350.field_11043));
        game.place("lockandblock:keypad", at(4, 64, 0), class_2350.field_11034, class_2350.field_11043);
        // The shape's box must sit flat against the block it was placed on, turned to that side,
        // in sixteenths of a block.
        class_238 box = game.world.method_8320(at(4, 64, 0)).method_26172(game.world, at(4, 64, 0), null).method_1107();
        assertEquals(0, box.field_1323);
        assertEquals(1 / 16.0, box.field_1320);
        assertEquals(3 / 16.0, box.field_1321);
    }
}
