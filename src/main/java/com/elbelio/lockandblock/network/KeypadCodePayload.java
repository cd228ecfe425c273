package com.elbelio.lockandblock.network;

import com.elbelio.lockandblock.LockAndBlock;
import com.elbelio.lockandblock.block.custom.KeypadBlock;
import com.elbelio.lockandblock.block.entity.KeypadBlockEntity;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * What the keypad screen sends when OK is pressed: the keypad's position, the digits, the mode
 * (toggle or pulse) and whether the code is being set rather than entered.
 */
public record KeypadCodePayload(class_2338 pos, String code, boolean toggle, boolean setting) implements class_8710 {
    public static final class_8710.class_9154<KeypadCodePayload> ID = new class_8710.class_9154<>(LockAndBlock.id("keypad_code"));
    public static final class_9139<class_9129, KeypadCodePayload> CODEC = class_9139.method_56905(
            class_2338.field_48404, KeypadCodePayload::pos,
            class_9135.field_48554, KeypadCodePayload::code,
            class_9135.field_48547, KeypadCodePayload::toggle,
            class_9135.field_48547, KeypadCodePayload::setting,
            KeypadCodePayload::new);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }

    /**
     * Runs on the server. Setting stores the code and the mode; entering the code of a set keypad
     * activates it.
     */
    public static void receive(KeypadCodePayload payload, ServerPlayNetworking.Context context) {
        class_1937 world = context.player().method_37908();
        class_2680 state = world.method_8320(payload.pos());
        if (!(world.method_8321(payload.pos()) instanceof KeypadBlockEntity keypad)
                || !(state.method_26204() instanceof KeypadBlock keypadBlock)) return;

        if (payload.setting()) {
            keypad.setCode(payload.code());
            world.method_8652(payload.pos(), state.method_11657(KeypadBlock.SET, true).method_11657(KeypadBlock.TOGGLE, payload.toggle()), 3);
            context.player().method_7353(LockAndBlock.langText("code_set"), true);
        } else if (state.method_11654(KeypadBlock.SET) && keypad.getCode().equals(payload.code())) {
            keypadBlock.activate(state, world, payload.pos());
        } else {
            context.player().method_7353(LockAndBlock.langText("wrong_code"), true);
        }
    }
}
