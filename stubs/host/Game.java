// Stand-in for the Fabric loader and the game: boots the mod from fabric.mod.json, then runs console commands on a stand-in world.
package host;

import blue.endless.jankson.Jankson;
import blue.endless.jankson.JsonArray;
import blue.endless.jankson.JsonElement;
import blue.endless.jankson.JsonObject;
import blue.endless.jankson.JsonPrimitive;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import net.minecraft.*;

public class Game {
    private static boolean booted;

    public final class_3218 world = new class_3218();
    public final class_638 clientWorld = new class_638(world);
    public final class_3222 player = new class_3222("player", world);
    private int mobs;

    public Game() {
        boot();
        player.method_5814(0.5, 80, 0.5);
        world.method_8649(player);
        ClientPlayNetworking.player = player;
        class_310.method_1551().field_1755 = null;
    }

    /** Like the loader, once per JVM: every `main` entrypoint, then every `client` one. */
    public static synchronized void boot() {
        if (booted) return;
        booted = true;
        try (InputStream in = Game.class.getResourceAsStream("/fabric.mod.json")) {
            JsonObject mod = Jankson.builder().build().load(in);
            System.out.println("booting " + mod.get(String.class, "id") + " " + mod.get(String.class, "version"));
            Class.forName("net.minecraft.class_2246");
            JsonObject entrypoints = mod.getObject("entrypoints");
            for (String name : strings(entrypoints.get(JsonArray.class, "main"))) {
                System.out.println("main entrypoint " + name);
                ((ModInitializer) Class.forName(name).getDeclaredConstructor().newInstance()).onInitialize();
            }
            for (String name : strings(entrypoints.get(JsonArray.class, "client"))) {
                System.out.println("client entrypoint " + name);
                ((ClientModInitializer) Class.forName(name).getDeclaredConstructor().newInstance()).onInitializeClient();
            }
        } catch (Exception e) {
            throw new IllegalStateException("The mod failed to boot", e);
        }
    }

    private static List<String> strings(JsonArray array) {
        List<String> out = new ArrayList<>();
        // Each entrypoint entry must be a plain class-name string here; Fabric Loader also accepts
        // an object entry with a value and an adapter, and this cast rejects that, so the boot
        // fails.
        if (array != null) for (JsonElement element : array) out.add(((JsonPrimitive) element).asString());
        return out;
    }

    public static void main(String[] args) throws Exception {
        Game game = new Game();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            if (line.equals("quit")) break;
            try {
                game.execute(line);
            } catch (RuntimeException e) {
                System.out.println("error: " + e.getMessage());
            }
        }
        System.out.println("bye");
    }

    public void execute(String line) {
        String[] a = line.split("\\s+");
        switch (a[0]) {
            case "place" -> {
                class_2680 state = place(a[1], pos(a, 2), a.length > 5 ? direction(a[5]) : class_2350.field_11036,
                        a.length > 6 ? direction(a[6]) : class_2350.field_11043);
                System.out.println(state == null ? "refused" : "placed " + state);
            }
            case "hold" -> System.out.println("holding " + describe(hold(a[1])));
            case "dye" -> System.out.println(dye(Integer.parseInt(a[1], 16)) ? "dyed " + describe(held()) : "cannot be dyed");
            case "sneak" -> {
                player.method_5660(a[1].equals("on"));
                System.out.println("sneaking " + player.method_5715());
            }
            case "use" -> use(pos(a, 1));
            case "press" -> press(line.substring(line.indexOf(' ') + 1));
            case "player" -> {
                moveTo(player, pos(a, 1));
                System.out.println("player at " + a[1] + " " + a[2] + " " + a[3]);
            }
            case "mob" -> System.out.println("spawned " + mob(pos(a, 1)));
            case "power" -> {
                world.method_8652(pos(a, 1), class_2246.field_10002.method_9564(), 3);
                System.out.println("redstone block at " + a[1] + " " + a[2] + " " + a[3]);
            }
            case "clear" -> {
                world.method_8650(pos(a, 1), false);
                System.out.println("cleared " + a[1] + " " + a[2] + " " + a[3]);
            }
            case "tick" -> {
                int particles = tick(a.length > 1 ? Integer.parseInt(a[1]) : 1);
                System.out.println("ticked to " + world.method_8510() + ", particles " + particles);
            }
            case "look" -> System.out.println(look(pos(a, 1)));
            case "render" -> System.out.println(render(pos(a, 1)));
            case "entities" -> {
                for (class_1309 e : world.method_8390(class_1309.class, new class_238(-3e7, -3e7, -3e7, 3e7, 3e7, 3e7), e -> true))
                    System.out.printf("%s at %.1f %.1f %.1f health %.1f%n", e, e.method_23317(), e.method_23318(), e.method_23321(), e.method_6032());
            }
            default -> System.out.println("unknown command " + a[0]);
        }
    }

    private static class_2338 pos(String[] a, int from) {
        return new class_2338(Integer.parseInt(a[from]), Integer.parseInt(a[from + 1]), Integer.parseInt(a[from + 2]));
    }

    private static class_2350 direction(String name) {
        for (class_2350 d : class_2350.values()) if (d.toString().equals(name.toLowerCase(Locale.ROOT))) return d;
        throw new IllegalArgumentException("no direction " + name);
    }

    /** Places the block as the player would: clicking SIDE, looking toward FACING. Null when the block refuses. */
    public class_2680 place(String id, class_2338 pos, class_2350 side, class_2350 facing) {
        class_2248 block = class_7923.field_41175.method_10223(class_2960.method_60654(id));
        if (block == null) throw new IllegalArgumentException("no block " + id);
        // Only an air position takes a block here, while the game also lets a click place into a
        // replaceable block such as tall grass or water.
        if (!world.method_8320(pos).method_26215()) return null;
        class_2680 state = block.method_9605(new class_1750(side, facing));
        if (state == null) return null;
        world.method_8652(pos, state, 3);
        block.method_9567(world, pos, state, player, new class_1799(class_7923.field_41178.method_10223(class_2960.method_60654(id))));
        return world.method_8320(pos);
    }

    public class_1799 hold(String id) {
        class_1799 stack = id.equals("air") ? class_1799.field_8037 : new class_1799(class_7923.field_41178.method_10223(class_2960.method_60654(id)));
        if (stack.method_7909() == null && !id.equals("air")) throw new IllegalArgumentException("no item " + id);
        player.method_6122(class_1268.field_5808, stack);
        return stack;
    }

    public class_1799 held() { return player.method_5998(class_1268.field_5808); }

    /** Dyes the held stack, if its item is in the minecraft:dyeable item tag. */
    public boolean dye(int rgb) {
        class_1799 stack = held();
        if (stack.method_7960() || !dyeable().contains(class_7923.field_41178.method_10221(stack.method_7909()).toString())) return false;
        // The given colour replaces any earlier one outright, whereas vanilla dyeing in a crafting
        // grid blends the dye with a colour the item already has.
        stack.method_57379(class_9334.field_49644, new class_9282(rgb, true));
        return true;
    }

    private static List<String> dyeable() {
        // Only the first dyeable.json on the classpath is read, and its values are taken as item
        // ids. Entries starting with # are not expanded and other data packs are not merged,
        // unlike the game's tag loading. With no file, nothing is dyeable.
        try (InputStream in = Game.class.getResourceAsStream("/data/minecraft/tags/item/dyeable.json")) {
            return in == null ? List.of() : strings(Jankson.builder().build().load(in).get(JsonArray.class, "values"));
        } catch (Exception e) {
            throw new IllegalStateException("Unreadable dyeable tag", e);
        }
    }

    /** The tint that the item's colour provider gives, or null when it has none. */
    public Integer tint(class_1799 stack) {
        class_326 provider = ColorProviderRegistry.ITEM.providers.get(stack.method_7909());
        return provider == null ? null : provider.getColor(stack, 0);
    }

    private String describe(class_1799 stack) {
        Integer tint = tint(stack);
        return stack + (tint == null ? "" : String.format(" tint %08X", tint));
    }

    /** A right-click: onUse on the client world, then on the server world. Gives the server's result. */
    public class_1269 use(class_2338 pos) {
        class_1269 client = clientWorld.method_8320(pos).method_55781(clientWorld, player, new class_3965(pos));
        class_1269 server = world.method_8320(pos).method_55781(world, player, new class_3965(pos));
        System.out.println("used: client " + client + ", server " + server);
        return server;
    }

    public void press(String label) {
        class_437 screen = class_310.method_1551().field_1755;
        if (screen == null) throw new IllegalStateException("no screen is open");
        for (class_4185 button : screen.method_25396()) {
            if (button.field_22763 && button.method_25369().getString().equals(label)) {
                button.method_25306();
                if (class_310.method_1551().field_1755 == screen) System.out.println("[screen] " + screen);
                return;
            }
        }
        throw new IllegalArgumentException("no button " + label);
    }

    private static void moveTo(class_1297 entity, class_2338 pos) {
        entity.method_5814(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5);
    }

    public class_1309 mob(class_2338 pos) {
        class_1309 mob = new class_1309("mob" + ++mobs, world);
        moveTo(mob, pos);
        world.method_8649(mob);
        return mob;
    }

    public void movePlayer(class_2338 pos) { moveTo(player, pos); }

    /** Runs n ticks and gives the particles spawned meanwhile. */
    public int tick(int n) {
        int before = world.particles;
        for (int i = 0; i < n; i++) world.tick();
        return world.particles - before;
    }

    public int power(class_2338 pos) {
        class_2680 state = world.method_8320(pos);
        int power = 0;
        for (class_2350 d : class_2350.values()) power = Math.max(power, state.method_26195(world, pos, d));
        return power;
    }

    public String look(class_2338 pos) {
        class_2680 state = world.method_8320(pos);
        class_265 shape = state.method_26172(world, pos, null);
        class_1921 layer = BlockRenderLayerMap.INSTANCE.layers.get(state.method_26204());
        class_2586 blockEntity = world.method_8321(pos);
        return state + " power " + power(pos) + " light " + state.method_26213()
                + " shape " + (shape.method_1110() ? "empty" : shape.method_1107())
                + " render " + state.method_26217() + " layer " + (layer == null ? "solid" : layer)
                + " nbt " + (blockEntity == null ? "none" : blockEntity.method_38244(null));
    }

    /** Runs the block entity renderer there; gives its vertices, relative to the block. */
    @SuppressWarnings("unchecked")
    public List<float[]> renderVertices(class_2338 pos) {
        class_2586 blockEntity = world.method_8321(pos);
        class_5614<class_2586> factory = blockEntity == null ? null : (class_5614<class_2586>) class_5616.FACTORIES.get(blockEntity.method_11017());
        if (factory == null) return null;
        List<float[]> vertices = new ArrayList<>();
        class_4588 recorder = new class_4588() {
            public class_4588 method_22912(float x, float y, float z) {
                vertices.add(new float[]{x, y, z});
                return this;
            }

            public class_4588 method_39415(int argb) { return this; }
        };
        factory.create(new class_5614.class_5615()).method_3569(blockEntity, 0, new class_4587(), layer -> recorder, 0xF000F0, 0);
        return vertices;
    }

    private String render(class_2338 pos) {
        List<float[]> vertices = renderVertices(pos);
        if (vertices == null) return "no renderer there";
        if (vertices.isEmpty()) return "rendered 0 vertices";
        float[] min = vertices.get(0).clone(), max = vertices.get(0).clone();
        for (float[] v : vertices) for (int i = 0; i < 3; i++) {
            min[i] = Math.min(min[i], v[i]);
            max[i] = Math.max(max[i], v[i]);
        }
        return String.format("rendered %d vertices from %.2f %.2f %.2f to %.2f %.2f %.2f", vertices.size(), min[0], min[1], min[2], max[0], max[1], max[2]);
    }
}
