// Stand-in for Minecraft 1.21.1's ServerWorld: runs the ticks and counts particles.
package net.minecraft;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class class_3218 extends class_1937 {
    private final class_5819 random = class_5819.method_43047();
    public int particles;

    public class_3218() { super(false, null); }

    /**
     * Only adds count to particles and returns count, where Minecraft sends the particles to
     * nearby players and returns how many it reached.
     */
    public int method_14199(class_2394 particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles += count;
        return count;
    }

    /** One game tick: the scheduled block ticks that are due, then each block entity's ticker. */
    public void tick() {
        time[0]++;
        List<ScheduledTick> due = new ArrayList<>();
        for (ScheduledTick tick : ticks) if (tick.due() <= time[0]) due.add(tick);
        ticks.removeAll(due);
        due.sort(Comparator.comparingLong(ScheduledTick::due).thenComparingInt(ScheduledTick::priority)
                .thenComparingLong(ScheduledTick::order));
        for (ScheduledTick tick : due) {
            class_2680 state = method_8320(tick.pos());
            if (state.method_26204() == tick.block()) tick.block().method_9588(state, this, tick.pos(), random);
        }
        for (Map.Entry<class_2338, class_2586> entry : List.copyOf(blockEntities.entrySet())) {
            class_2680 state = method_8320(entry.getKey());
            if (state.method_26204() instanceof class_2343 provider) tickBlockEntity(provider, state, entry.getValue());
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends class_2586> void tickBlockEntity(class_2343 provider, class_2680 state, T blockEntity) {
        class_5558<T> ticker = provider.method_31645(this, state, (class_2591<T>) blockEntity.method_11017());
        if (ticker != null) ticker.tick(this, blockEntity.method_11016(), state, blockEntity);
    }
}
