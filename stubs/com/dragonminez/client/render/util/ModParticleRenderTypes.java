// Stand-in for the host mod's particle render types.
package com.dragonminez.client.render.util;

import net.minecraft.client.particle.ParticleRenderType;

public class ModParticleRenderTypes {

    public static final ParticleRenderType ADDITIVE_LIT = new ParticleRenderType() {};
}
