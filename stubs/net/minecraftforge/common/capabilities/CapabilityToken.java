// Stand-in for Forge 45 (not Forge): names a capability's type.
package net.minecraftforge.common.capabilities;

public abstract class CapabilityToken<T> {
}
