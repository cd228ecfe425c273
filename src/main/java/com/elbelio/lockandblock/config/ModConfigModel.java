package com.elbelio.lockandblock.config;

import io.wispforest.owo.config.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The options behind ModConfig, saved in config/lockandblock.json5.
 */
@Config(name = "lockandblock", wrapperName = "ModConfig")
public class ModConfigModel {
    public float teslaCoilDamage = 2.0f;
    /** Blocks from the coil on every side, so 3 gives a 7x7x7 cube. */
    public float teslaCoilRange = 3.0f;
    public int maxForceFieldLength = 16;
    /** Blocks around the one in front of the sensor, counting that block, so 3 gives a 5x5x5 cube. */
    public float playerSensorRange = 3.0f;
    /** How far the beams of lasers and trip mines look for a block that stops them. */
    public int maxLaserDistance = 16;
    public float redstoneLaserDamage = 1.0f;
    /** Ticks that a lock or a keypad in pulse mode stays powered. */
    public int redstonePulseLength = 20;
    public boolean laserParticles = true;
    public boolean laserCustomRender = true;
    public boolean allowTripMinesAir = false;
    /** Whether a laser with no block in reach still has a beam of maxLaserDistance. */
    public boolean allowLaserInAir = false;
    /** Ids of blocks that a laser beam passes through. */
    public List<String> laserPassthroughWhitelist = new ArrayList<>(List.of("minecraft:glass"));
}
