// Stand-in for Forge's registries.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.particles.ParticleType;

public class ForgeRegistries {

    /**
     * Plain map, not IForgeRegistry.
     */
    public static final Map<String, ParticleType<?>> PARTICLE_TYPES = new LinkedHashMap<>();
}
