/*
 * On the client's mod bus, gives the transformation flash particle type its provider factory,
 * which receives the type's sprite set. The type must already be registered when this event fires,
 * because get() is called on it.
 */
package com.solbezo.dmztransformationfx;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = DMZTransformationFX.MODID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public final class ParticleProviderEvents {

    private ParticleProviderEvents() {}

    @SubscribeEvent
    public static void onRegisterParticleProviders(RegisterParticleProvidersEvent event) {
        event.registerSpriteSet(DMZTransformationFX.TRANSFORMATION_FLASH.get(), TransformationFlashParticle.Provider::new);
    }
}
