// Stand-in for the host mod's stats capability.
package com.dragonminez.common.stats;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.player.LocalPlayer;

public class StatsCapability {

    public static final StatsCapability INSTANCE = new StatsCapability();

    public final Map<LocalPlayer, StatsData> attached = new HashMap<>();
}
