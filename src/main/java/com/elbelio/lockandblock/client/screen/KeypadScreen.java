/*
 * Client screen with a numeric keypad. It gathers digits locally, shows only as many stars as
 * digits typed, and on OK sends one KeypadCodePayload carrying the keypad's position, the digits,
 * the mode and whether the code is being set. The server does all checking. When the keypad is
 * opened unlocked, an extra button switches between toggle and pulse mode before the code is sent.
 */
package com.elbelio.lockandblock.client.screen;

import com.elbelio.lockandblock.block.entity.KeypadBlockEntity;
import com.elbelio.lockandblock.network.KeypadCodePayload;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2561;
import net.minecraft.class_4185;
import net.minecraft.class_437;

/**
 * The keypad's buttons. Unlocked, it sets the code and the mode; otherwise it enters the code.
 * OK sends the digits to the server and closes the screen.
 */
public class KeypadScreen extends class_437 {
    private static final int BUTTON_SIZE = 20;

    private final KeypadBlockEntity blockEntity;
    /**
     * Chooses the title, whether the mode button appears, and the setting flag that the server
     * acts on.
     */
    private final boolean unlocked;
    /**
     * Starts from the mode passed in and flips with the mode button. When entering a code, it is
     * sent unchanged.
     */
    private boolean toggle;
    /**
     * Typed digits, in order, with no length limit. OK sends them even when empty.
     */
    private String code = "";
    private class_4185 display;

    public KeypadScreen(KeypadBlockEntity blockEntity, boolean toggle, boolean unlocked) {
        super(class_2561.method_43471(unlocked ? "gui.lockandblock.keypad.set_code" : "gui.lockandblock.keypad.enter_code"));
        this.blockEntity = blockEntity;
        this.toggle = toggle;
        this.unlocked = unlocked;
    }

    @Override
    protected void method_25426() {
        // The grid is three buttons wide, centred. Its top sits three rows above the centre, so
        // the display, the digit rows and the bottom row fit around it.
        int left = this.field_22789 / 2 - BUTTON_SIZE * 3 / 2;
        int top = this.field_22790 / 2 - BUTTON_SIZE * 3;

        // The display only shows how many digits are typed.
        display = method_37063(class_4185.method_46430(digitsTyped(), button -> {})
                .method_46434(left, top, BUTTON_SIZE * 3, BUTTON_SIZE).method_46431());
        // The display is made inactive, so it cannot be pressed.
        display.field_22763 = false;

        // 1 to 9 in three rows, then clear, 0 and OK.
        for (int digit = 1; digit <= 9; digit++) {
            // Digit 1 goes at (left, top + 20), 5 at (left + 20, top + 40) and 9 at (left + 40,
            // top + 60), under the display row.
            addDigit(digit, left + (digit - 1) % 3 * BUTTON_SIZE, top + ((digit - 1) / 3 + 1) * BUTTON_SIZE);
        }
        // The fifth row, 80 pixels below top, holds Clear, 0 and OK.
        int bottom = top + 4 * BUTTON_SIZE;
        method_37063(class_4185.method_46430(class_2561.method_43471("gui.lockandblock.keypad.clear"), button -> {
            code = "";
            // The display is refreshed after every change to the code, so its stars match the
            // digits typed.
            display.method_25355(digitsTyped());
        }).method_46434(left, bottom, BUTTON_SIZE, BUTTON_SIZE).method_46431());
        addDigit(0, left + BUTTON_SIZE, bottom);
        method_37063(class_4185.method_46430(class_2561.method_43471("gui.lockandblock.keypad.ok"), button -> {
            ClientPlayNetworking.send(new KeypadCodePayload(blockEntity.method_11016(), code, toggle, unlocked));
            // Closes right after sending. Any reply comes from the server as a message.
            method_25419();
        }).method_46434(left + 2 * BUTTON_SIZE, bottom, BUTTON_SIZE, BUTTON_SIZE).method_46431());

        if (unlocked) {
            method_37063(class_4185.method_46430(modeText(), button -> {
                toggle = !toggle;
                button.method_25355(modeText());
            }).method_46434(left, bottom + BUTTON_SIZE, BUTTON_SIZE * 3, BUTTON_SIZE).method_46431());
        }
    }

    private void addDigit(int digit, int x, int y) {
        method_37063(class_4185.method_46430(class_2561.method_43470(String.valueOf(digit)), button -> {
            code += digit;
            display.method_25355(digitsTyped());
        }).method_46434(x, y, BUTTON_SIZE, BUTTON_SIZE).method_46431());
    }

    private class_2561 digitsTyped() {
        return class_2561.method_43470("*".repeat(code.length()));
    }

    private class_2561 modeText() {
        return class_2561.method_43471(toggle ? "gui.lockandblock.keypad.toggle" : "gui.lockandblock.keypad.pulse");
    }
}
