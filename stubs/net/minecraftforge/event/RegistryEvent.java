// Stand-in for Forge's RegistryEvent; Register is posted on the mod bus when blocks are registered.
package net.minecraftforge.event;

import net.minecraftforge.eventbus.api.Event;

public class RegistryEvent extends Event {
    public static class Register<T> extends RegistryEvent {
    }
}
