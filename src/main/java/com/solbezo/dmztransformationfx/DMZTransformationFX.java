/*
 * Registers a single particle type, the transformation flash, through a deferred register. The mod
 * constructor binds that register to the mod event bus, so the entry is created during
 * registration.
 */
package com.solbezo.dmztransformationfx;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod(DMZTransformationFX.MODID)
public final class DMZTransformationFX {

    public static final String MODID = "dmztransformationfx";

    public static final DeferredRegister<ParticleType<?>> PARTICLES =
            DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, MODID);

    /**
     * The tick handler reads this same RegistryObject when spawning flashes, and it only resolves
     * after registration has run.
     */
    public static final RegistryObject<SimpleParticleType> TRANSFORMATION_FLASH =
            PARTICLES.register("transformation_flash", () -> new SimpleParticleType(false));

    public DMZTransformationFX() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        PARTICLES.register(modEventBus);
    }
}
