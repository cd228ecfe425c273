/*
 * Registers the blocks, items, block entity types and keypad network packet when the mod starts,
 * and holds shared values for the other classes: the loaded config, the armed-state property, the
 * two damage type keys, and helpers that build ids, message texts and damage sources. onInitialize
 * loads the registry classes so that their static fields register everything.
 */
package com.elbelio.lockandblock;

import com.elbelio.lockandblock.block.ModBlocks;
import com.elbelio.lockandblock.block.entity.ModBlockEntities;
import com.elbelio.lockandblock.config.ModConfig;
import com.elbelio.lockandblock.item.ModItems;
import com.elbelio.lockandblock.network.KeypadCodePayload;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1282;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_2746;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.class_8110;

public class LockAndBlock implements ModInitializer {
	public static final String MOD_ID = "lockandblock";

	/**
	 * Loaded once, when this class loads. The other classes read options through this instance,
	 * and the tests change options on it while running.
	 */
	public static final ModConfig CONFIG = ModConfig.createAndLoad();

	/** Armed state of the mines and the laser sensor. */
	public static final class_2746 SET = class_2746.method_11825("set");

	public static final class_5321<class_8110> LASER_DAMAGE = class_5321.method_29179(class_7924.field_42534, id("laser"));
	public static final class_5321<class_8110> TESLA_COIL_DAMAGE = class_5321.method_29179(class_7924.field_42534, id("tesla_coil"));

	@Override
	public void onInitialize() {
		// Each call only loads its class, which runs that class's static registrations.
		// ModBlockEntities reads fields of ModBlocks, so those blocks are registered before their
		// entity types.
		ModBlocks.registerModBlocks();
		ModItems.registerModItems();
		ModBlockEntities.registerBlockEntities();

		// The payload type must be registered for client-to-server traffic before a receiver is
		// bound to its id.
		PayloadTypeRegistry.playC2S().register(KeypadCodePayload.ID, KeypadCodePayload.CODEC);
		ServerPlayNetworking.registerGlobalReceiver(KeypadCodePayload.ID, KeypadCodePayload::receive);
	}

	public static class_2960 id(String path) {
		return class_2960.method_60655(MOD_ID, path);
	}

	/** A message from assets/lockandblock/lang, under message.lockandblock.KEY. */
	public static class_2561 langText(String key) {
		return class_2561.method_43471("message." + MOD_ID + "." + key);
	}

	public static class_1282 damageOf(class_1937 world, class_5321<class_8110> key) {
		// Builds a damage source from the entry that the world's registries hold for the key, such
		// as LASER_DAMAGE or TESLA_COIL_DAMAGE.
		return new class_1282(world.method_30349().method_30530(class_7924.field_42534).method_40290(key));
	}
}
