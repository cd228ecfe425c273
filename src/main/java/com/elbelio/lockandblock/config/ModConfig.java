/*
 * Wraps the config model so each setting is read and written through a typed getter and setter
 * pair, backed by an option looked up by its key. Instances only come from the static factories,
 * which construct the wrapper and then call load() before handing it out, so callers never receive
 * an unloaded config. The Keys holder supplies the key strings both for the option lookups here
 * and for outside code that needs to address an option by key.
 */
package com.elbelio.lockandblock.config;

import blue.endless.jankson.Jankson;

import io.wispforest.owo.config.ConfigWrapper;
import io.wispforest.owo.config.Option;

import java.util.List;
import java.util.function.Consumer;

public class ModConfig extends ConfigWrapper<ModConfigModel> {

    /**
     * Declared before the option fields because Java runs field initializers in textual order; if
     * it were moved below them, keys would still be null when optionForKey(keys.x) runs.
     */
    public final Keys keys = new Keys();

    /**
     * These initializers run after super(...) returns, so the lookups depend on the superclass
     * constructor having already registered the model's options.
     */
    private final Option<Float> teslaCoilDamage = optionForKey(keys.teslaCoilDamage);
    private final Option<Float> teslaCoilRange = optionForKey(keys.teslaCoilRange);
    private final Option<Integer> maxForceFieldLength = optionForKey(keys.maxForceFieldLength);
    private final Option<Float> playerSensorRange = optionForKey(keys.playerSensorRange);
    private final Option<Integer> maxLaserDistance = optionForKey(keys.maxLaserDistance);
    private final Option<Float> redstoneLaserDamage = optionForKey(keys.redstoneLaserDamage);
    private final Option<Integer> redstonePulseLength = optionForKey(keys.redstonePulseLength);
    private final Option<Boolean> laserParticles = optionForKey(keys.laserParticles);
    private final Option<Boolean> laserCustomRender = optionForKey(keys.laserCustomRender);
    private final Option<Boolean> allowTripMinesAir = optionForKey(keys.allowTripMinesAir);
    private final Option<Boolean> allowLaserInAir = optionForKey(keys.allowLaserInAir);
    private final Option<List<String>> laserPassthroughWhitelist = optionForKey(keys.laserPassthroughWhitelist);

    /**
     * Private so that the only way to obtain an instance is through createAndLoad, which
     * guarantees load() has run.
     */
    private ModConfig() {
        super(ModConfigModel.class);
    }

    /**
     * Lets the caller adjust the Jankson builder that the wrapper uses to serialize the config.
     */
    private ModConfig(Consumer<Jankson.Builder> janksonBuilder) {
        super(ModConfigModel.class, janksonBuilder);
    }

    public static ModConfig createAndLoad() {
        var wrapper = new ModConfig();
        wrapper.load();
        return wrapper;
    }

    public static ModConfig createAndLoad(Consumer<Jankson.Builder> janksonBuilder) {
        var wrapper = new ModConfig(janksonBuilder);
        wrapper.load();
        return wrapper;
    }

    /**
     * Each getter unboxes the option's current value, so a null stored value would throw a
     * NullPointerException here; each setter passes its autoboxed argument straight to Option.set.
     */
    public float teslaCoilDamage() { return teslaCoilDamage.value(); }
    public void teslaCoilDamage(float value) { teslaCoilDamage.set(value); }

    public float teslaCoilRange() { return teslaCoilRange.value(); }
    public void teslaCoilRange(float value) { teslaCoilRange.set(value); }

    public int maxForceFieldLength() { return maxForceFieldLength.value(); }
    public void maxForceFieldLength(int value) { maxForceFieldLength.set(value); }

    public float playerSensorRange() { return playerSensorRange.value(); }
    public void playerSensorRange(float value) { playerSensorRange.set(value); }

    public int maxLaserDistance() { return maxLaserDistance.value(); }
    public void maxLaserDistance(int value) { maxLaserDistance.set(value); }

    public float redstoneLaserDamage() { return redstoneLaserDamage.value(); }
    public void redstoneLaserDamage(float value) { redstoneLaserDamage.set(value); }

    public int redstonePulseLength() { return redstonePulseLength.value(); }
    public void redstonePulseLength(int value) { redstonePulseLength.set(value); }

    public boolean laserParticles() { return laserParticles.value(); }
    public void laserParticles(boolean value) { laserParticles.set(value); }

    public boolean laserCustomRender() { return laserCustomRender.value(); }
    public void laserCustomRender(boolean value) { laserCustomRender.set(value); }

    public boolean allowTripMinesAir() { return allowTripMinesAir.value(); }
    public void allowTripMinesAir(boolean value) { allowTripMinesAir.set(value); }

    public boolean allowLaserInAir() { return allowLaserInAir.value(); }
    public void allowLaserInAir(boolean value) { allowLaserInAir.set(value); }

    /**
     * The list is returned as the option holds it; this method makes no copy of its own.
     */
    public List<String> laserPassthroughWhitelist() { return laserPassthroughWhitelist.value(); }
    public void laserPassthroughWhitelist(List<String> value) { laserPassthroughWhitelist.set(value); }

    /**
     * Each string must match an option name in the model exactly, because optionForKey resolves
     * options by these keys; renaming a model option without updating its key here breaks the
     * lookup.
     */
    public static class Keys {
        public final Option.Key teslaCoilDamage = new Option.Key("teslaCoilDamage");
        public final Option.Key teslaCoilRange = new Option.Key("teslaCoilRange");
        public final Option.Key maxForceFieldLength = new Option.Key("maxForceFieldLength");
        public final Option.Key playerSensorRange = new Option.Key("playerSensorRange");
        public final Option.Key maxLaserDistance = new Option.Key("maxLaserDistance");
        public final Option.Key redstoneLaserDamage = new Option.Key("redstoneLaserDamage");
        public final Option.Key redstonePulseLength = new Option.Key("redstonePulseLength");
        public final Option.Key laserParticles = new Option.Key("laserParticles");
        public final Option.Key laserCustomRender = new Option.Key("laserCustomRender");
        public final Option.Key allowTripMinesAir = new Option.Key("allowTripMinesAir");
        public final Option.Key allowLaserInAir = new Option.Key("allowLaserInAir");
        public final Option.Key laserPassthroughWhitelist = new Option.Key("laserPassthroughWhitelist");
    }

}
