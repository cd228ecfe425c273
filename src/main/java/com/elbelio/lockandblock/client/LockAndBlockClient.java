/*
 * Client start-up hook that gives the forcefield, reinforced door and trapdoor their render
 * layers, binds the laser block entity type to its renderer, and installs a tint for keycards.
 */
package com.elbelio.lockandblock.client;

import com.elbelio.lockandblock.block.ModBlocks;
import com.elbelio.lockandblock.block.entity.ModBlockEntities;
import com.elbelio.lockandblock.client.render.LaserBlockEntityRenderer;
import com.elbelio.lockandblock.item.ModItems;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import net.minecraft.class_1921;
import net.minecraft.class_5616;
import net.minecraft.class_9282;

public class LockAndBlockClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		// The forcefield gets its own layer, while the door and trapdoor share a different one; a
		// block not listed here keeps the default layer.
		BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.FORCEFIELD, class_1921.method_23583());
		BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.REINFORCED_IRON_DOOR, class_1921.method_23581());
		BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.REINFORCED_IRON_TRAPDOOR, class_1921.method_23581());

		// Register Laser BER
		class_5616.method_32144(ModBlockEntities.LASER_BLOCK_ENTITY, LaserBlockEntityRenderer::new);
		
		// Register Keycard Color Provider
		ColorProviderRegistry.ITEM.register((stack, tintIndex) -> {
			// The tint ignores tintIndex, so every tinted layer of the keycard model gets the same
			// color; an undyed card falls back to 0xFFFFFFFF, opaque white, which leaves the
			// texture unchanged.
			if (stack.method_31574(ModItems.KEYCARD)) {
				return class_9282.method_57470(stack, 0xFFFFFFFF);
			}
			return 0;
		}, ModItems.KEYCARD);
	}
}
