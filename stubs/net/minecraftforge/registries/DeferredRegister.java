// Stand-in for Forge's deferred register.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraftforge.eventbus.api.IEventBus;

public record DeferredRegister<T>(Map<String, T> registry, String modid, Map<String, Supplier<? extends T>> entries) {

    public static <B> DeferredRegister<B> create(Map<String, B> registry, String modid) {
        return new DeferredRegister<>(registry, modid, new LinkedHashMap<>());
    }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        this.entries.put(this.modid + ":" + name, supplier);
        return new RegistryObject<>(this.registry, this.modid + ":" + name);
    }

    /**
     * Ignores the bus and fills the registry at once; Forge waits for the registry event.
     */
    public void register(IEventBus bus) {
        this.entries.forEach((name, supplier) -> this.registry.put(name, supplier.get()));
    }
}
