// Stand-in for NeoForge (FML): marks the events that go on a mod's bus, never on the game bus.
package net.neoforged.fml.event;

public interface IModBusEvent {
}
