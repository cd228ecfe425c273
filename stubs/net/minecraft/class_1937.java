// Stand-in for Minecraft 1.21.1's World: one map of blocks, block entities, entities and scheduled ticks, shared by the server and client worlds.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Server and client worlds built on one shared instance share every block, block entity, entity,
 * tick and the clock, unlike Minecraft, where each side has its own world.
 */
public abstract class class_1937 implements class_1922 {
    record ScheduledTick(class_2338 pos, class_2248 block, long due, int priority, long order) {}

    public final boolean field_9236;
    final Map<class_2338, class_2680> blocks;
    final Map<class_2338, class_2586> blockEntities;
    final List<class_1297> entities;
    final List<ScheduledTick> ticks;
    final long[] time;

    protected class_1937(boolean isClient, class_1937 shared) {
        this.field_9236 = isClient;
        this.blocks = shared == null ? new HashMap<>() : shared.blocks;
        this.blockEntities = shared == null ? new HashMap<>() : shared.blockEntities;
        this.entities = shared == null ? new ArrayList<>() : shared.entities;
        this.ticks = shared == null ? new ArrayList<>() : shared.ticks;
        this.time = shared == null ? new long[1] : shared.time;
    }

    public boolean method_8608() { return field_9236; }

    public long method_8510() { return time[0]; }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    @Override
    public class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos); }

    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        class_2680 old = method_8320(pos);
        if (state.method_26215()) blocks.remove(pos);
        else blocks.put(pos, state);
        if (old.method_26204() != state.method_26204()) {
            blockEntities.remove(pos);
            if (state.method_26204() instanceof class_2343 provider) {
                class_2586 blockEntity = provider.method_10123(pos, state);
                if (blockEntity != null) blockEntities.put(pos, blockEntity);
            }
        } else if (blockEntities.containsKey(pos)) {
            blockEntities.get(pos).method_31664(state);
        }
        if (!field_9236) old.method_26204().method_9536(old, this, pos, state, (flags & 64) != 0);
        if ((flags & 1) != 0) method_8452(pos, state.method_26204());
        // This always gives true here; Minecraft gives false when the state is unchanged or the
        // position is out of bounds.
        return true;
    }

    public boolean method_8650(class_2338 pos, boolean move) {
        // move is ignored here, though Minecraft turns it into flag 64, and air is always left,
        // where Minecraft leaves the block of the fluid in place.
        return method_8652(pos, class_2246.field_10124.method_9564(), 3);
    }

    public void method_39280(class_2338 pos, class_2248 block, int delay, class_1953 priority) {
        for (ScheduledTick tick : ticks) if (tick.pos.equals(pos) && tick.block == block) return;
        ticks.add(new ScheduledTick(pos, block, time[0] + delay, priority.ordinal(), ticks.size() + time[0] * 65536));
    }

    public void method_8452(class_2338 pos, class_2248 sourceBlock) {
        for (class_2350 direction : class_2350.values()) {
            class_2338 neighbor = pos.method_10093(direction);
            class_2680 state = method_8320(neighbor);
            state.method_26204().method_9612(state, this, neighbor, sourceBlock, pos, false);
        }
    }

    public boolean method_49803(class_2338 pos) {
        for (class_2350 direction : class_2350.values()) {
            class_2338 neighbor = pos.method_10093(direction);
            class_2680 state = method_8320(neighbor);
            if (state.method_26195(this, neighbor, direction) > 0) return true;
            if (state.method_26212(this, neighbor) && method_49809(neighbor) > 0) return true;
        }
        return false;
    }

    public int method_49809(class_2338 pos) {
        int power = 0;
        for (class_2350 direction : class_2350.values()) {
            class_2338 neighbor = pos.method_10093(direction);
            power = Math.max(power, method_8320(neighbor).method_26203(this, neighbor, direction));
        }
        return power;
    }

    public boolean method_8649(class_1297 entity) { return entities.add(entity); }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (type.isInstance(entity) && entity.method_5829().method_994(box) && predicate.test(type.cast(entity)))
                found.add(type.cast(entity));
        }
        return found;
    }

    /**
     * Living entities within twice the power are damaged by distance alone, and every non-air
     * block within the power is cleared, ignoring the blast resistance, exposure, knockback and
     * drops that Minecraft applies.
     */
    public class_1927 method_8437(class_1297 entity, double x, double y, double z, float power, class_7867 sourceType) {
        System.out.println("explosion at " + x + " " + y + " " + z + " power " + power);
        class_1927 explosion = new class_1927();
        class_1282 source = new class_1282(method_30349().method_30530(class_7924.field_42534)
                .method_40290(class_5321.method_29179(class_7924.field_42534, class_2960.method_60655("minecraft", "explosion"))));
        for (class_1297 target : List.copyOf(entities)) {
            double distance = Math.sqrt(Math.pow(target.method_23317() - x, 2) + Math.pow(target.method_23318() - y, 2)
                    + Math.pow(target.method_23321() - z, 2));
            if (target instanceof class_1309 && distance <= power * 2) {
                double impact = 1 - distance / (power * 2);
                target.method_5643(source, (float) ((impact * impact + impact) / 2 * 7 * power * 2 + 1));
            }
        }
        if (sourceType == class_7867.field_40888) return explosion;
        int reach = (int) Math.ceil(power);
        for (int dx = -reach; dx <= reach; dx++) for (int dy = -reach; dy <= reach; dy++) for (int dz = -reach; dz <= reach; dz++) {
            class_2338 pos = new class_2338((int) Math.floor(x) + dx, (int) Math.floor(y) + dy, (int) Math.floor(z) + dz);
            class_2680 state = method_8320(pos);
            double distance = Math.sqrt(Math.pow(pos.method_10263() + 0.5 - x, 2) + Math.pow(pos.method_10264() + 0.5 - y, 2)
                    + Math.pow(pos.method_10260() + 0.5 - z, 2));
            if (!state.method_26215() && distance <= power) {
                method_8652(pos, class_2246.field_10124.method_9564(), 3);
                state.method_26204().method_9586(this, pos, explosion);
            }
        }
        return explosion;
    }

    public class_5455 method_30349() { return class_5455.INSTANCE; }

    public enum class_7867 { field_40888, field_40889, field_40890, field_40891, field_51779 }
}
