// Stand-in for Minecraft's sprite set.
package net.minecraft.client.particle;

import java.util.List;

public record SpriteSet(List<String> textures) {

    /**
     * Gives a texture name, where Minecraft gives a sprite.
     */
    public String get(int age, int lifetime) {
        return this.textures.get(age * (this.textures.size() - 1) / lifetime);
    }
}
