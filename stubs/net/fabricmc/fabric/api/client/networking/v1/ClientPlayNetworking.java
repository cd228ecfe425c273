// Stand-in for Fabric API's ClientPlayNetworking: a sent payload goes straight to the server handler, from the one player.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_3222;
import net.minecraft.class_8710;

public final class ClientPlayNetworking {
    public static class_3222 player;

    private ClientPlayNetworking() {}

    @SuppressWarnings("unchecked")
    public static void send(class_8710 payload) {
        if (!PayloadTypeRegistry.playC2S().codecs.containsKey(payload.method_56479()))
            throw new IllegalArgumentException("Payload " + payload.method_56479().id() + " is not registered");
        var handler = (ServerPlayNetworking.PlayPayloadHandler<class_8710>) ServerPlayNetworking.HANDLERS.get(payload.method_56479());
        if (handler != null) handler.receive(payload, () -> player);
    }
}
