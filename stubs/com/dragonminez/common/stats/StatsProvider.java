// Stand-in for the host mod's stats provider.
package com.dragonminez.common.stats;

import java.util.Optional;
import net.minecraft.client.player.LocalPlayer;

public class StatsProvider {

    public static Optional<StatsData> get(StatsCapability capability, LocalPlayer player) {
        return Optional.ofNullable(capability.attached.get(player));
    }
}
