package com.elbelio.lockandblock.item.custom;

import net.minecraft.class_1792;

/**
 * A keycard. It keeps its code as a key does; its tint is its dyed colour, through the colour
 * provider that LockAndBlockClient registers.
 */
public class KeycardItem extends KeyItem {
    public KeycardItem(class_1792.class_1793 settings) {
        super(settings);
    }
}
