// Stand-in for Forge 45 (not Forge): a capability, known by its identity.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
}
