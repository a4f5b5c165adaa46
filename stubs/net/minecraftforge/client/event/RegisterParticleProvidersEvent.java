// Stand-in for Forge's particle provider registration.
package net.minecraftforge.client.event;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.*;
import java.net.URL;
import java.util.*;
import java.util.function.Function;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraftforge.registries.ForgeRegistries;

public class RegisterParticleProvidersEvent {

    public <T extends ParticleOptions> void registerSpriteSet(ParticleType<T> type, Function<SpriteSet, ParticleProvider<T>> factory) {
        String name = ForgeRegistries.PARTICLE_TYPES.entrySet().stream()
                .filter(entry -> entry.getValue() == type).findFirst().orElseThrow().getKey();
        List<String> textures = new ArrayList<>();
        // Reads the particle's texture list and checks at once that each texture is on the
        // classpath, failing with the missing path. Minecraft loads these lists later, on resource
        // reload.
        try (Reader reader = new InputStreamReader(find(name, "particles", ".json").openStream())) {
            for (JsonElement texture : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("textures")) {
                textures.add(texture.getAsString());
                find(texture.getAsString(), "textures/particle", ".png");
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        ClientLevel.PROVIDERS.put(type, factory.apply(new SpriteSet(textures)));
    }

    private static URL find(String name, String folder, String extension) {
        String[] id = name.split(":");
        String path = "assets/" + id[0] + "/" + folder + "/" + id[1] + extension;
        return Objects.requireNonNull(RegisterParticleProvidersEvent.class.getClassLoader().getResource(path), "Missing " + path);
    }
}
