/*
 * The first call constructs the mod, puts each of its two subscriber classes on the mod bus or the
 * game bus according to its annotation, and posts particle provider registration. Every call then
 * resets the shared client to no player and no level, and ticks once before setting up a fixed
 * player, level and stats. Arguments set the active form and stack form, or detach the stats, and
 * after each tick every particle still in the level is printed. The loaded flag and the Minecraft
 * singleton keep state between calls, and the tests rely on that.
 */
package com.solbezo.dmztransformationfx;

import com.dragonminez.common.config.FormConfig;
import com.dragonminez.common.stats.StatsCapability;
import com.dragonminez.common.stats.StatsData;
import com.dragonminez.common.stats.character.Character;

import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

// Plays the host's part: loads the mod once, joins a world, then runs one client tick per argument (see README).
public final class HostExample {

    /**
     * Receives whichever subscriber class is not annotated for the mod bus, and carries every
     * client tick event.
     */
    private static final IEventBus FORGE_BUS = new IEventBus();
    private static boolean loaded;

    public static void main(String[] args) throws Exception {
        // Registering again would add each listener a second time, so later calls would get every
        // event twice.
        if (!loaded) {
            new DMZTransformationFX();
            IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
            for (Class<?> subscriber : List.of(TransformationEvents.class, ParticleProviderEvents.class)) {
                boolean modBus = subscriber.getAnnotation(Mod.EventBusSubscriber.class).bus() == Mod.EventBusSubscriber.Bus.MOD;
                (modBus ? modEventBus : FORGE_BUS).register(subscriber);
            }
            // Posted only after registration, so ParticleProviderEvents is already on the mod bus
            // to receive it.
            modEventBus.post(new RegisterParticleProvidersEvent());
            loaded = true;
        }
        // Drops any player and level left from an earlier call, so listeners get one tick with no
        // player before this run's player appears.
        Minecraft minecraft = Minecraft.m_91087_();
        minecraft.f_91074_ = null;
        minecraft.f_91073_ = null;
        tick(null);

        // Feet at y 64 with height 1.8, which is why the tests expect flashes centred on y 64.972.
        LocalPlayer player = minecraft.f_91074_ = new LocalPlayer(8.5D, 64.0D, -3.5D, 1.8F);
        ClientLevel level = minecraft.f_91073_ = new ClientLevel();
        StatsData stats = new StatsData();
        Character character = stats.getCharacter();
        // Base aura colour: 0.4, 0.8 and 1.0 print as 66CCFF through colour().
        character.rgbAuraColor = new float[] {0.4F, 0.8F, 1.0F};
        for (String arg : args) {
            // '?' detaches the stats for this tick only; the form fields keep their values for the
            // next argument.
            if (arg.equals("?")) {
                StatsCapability.INSTANCE.attached.remove(player);
            } else {
                StatsCapability.INSTANCE.attached.put(player, stats);
                // Fields are group:form:colour:stackGroup:stackForm:stackColour. The -1 limit
                // keeps trailing empty fields and copyOf pads with null, so 'ssj:ssj2:' gives ssj,
                // ssj2, an empty colour and three nulls, while '-' leaves all six null.
                String[] parts = arg.equals("-") ? new String[6] : Arrays.copyOf(arg.split(":", -1), 6);
                character.activeFormGroup = parts[0];
                character.activeForm = parts[1];
                character.activeFormData = formData(parts[2]);
                character.activeStackFormGroup = parts[3];
                character.activeStackForm = parts[4];
                character.activeStackFormData = formData(parts[5]);
            }
            // Ticks before printing, so the output includes particles added during this tick.
            tick(level);
            System.out.println(arg);
            for (Particle particle : level.particles) {
                TextureSheetParticle flash = (TextureSheetParticle) particle;
                System.out.printf("  %.2f %.2f %.2f %s scale %.2f alpha %.2f roll %.2f %s%n", flash.f_107212_, flash.f_107213_,
                        flash.f_107214_, colour(flash), flash.f_107663_, flash.f_107230_, flash.f_107231_, flash.sprite);
            }
        }
    }

    /**
     * Each channel is scaled to 0-255 and rounded: 0.4 gives 102, printed as 66.
     */
    static String colour(Particle flash) {
        return String.format("%02X%02X%02X", Math.round(flash.f_107227_ * 255.0F), Math.round(flash.f_107228_ * 255.0F),
                Math.round(flash.f_107229_ * 255.0F));
    }

    /**
     * Null means no form data; an empty string gives data with an empty colour; any other text
     * becomes a hex colour such as #00FF00.
     */
    private static FormConfig.FormData formData(String rgb) {
        return rgb == null ? null : new FormConfig.FormData(rgb.isEmpty() ? "" : "#" + rgb);
    }

    /**
     * Posts START, ticks the particles already in the level, then posts END. A particle added on
     * END is first ticked by the next call, and a null level gets only the two events.
     */
    private static void tick(ClientLevel level) throws Exception {
        FORGE_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        if (level != null) {
            level.tickParticles();
        }
        FORGE_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }
}
