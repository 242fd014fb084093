/*
 * Declares the mod's menu registry in the matmos namespace and registers the settings menu type as
 * setings. IForgeMenuType.create builds the type from SetingsMenu's constructor, which also
 * receives the extra data buffer sent when the menu opens.
 */
package ixmemex.init;

import ixmemex.world.inventory.SetingsMenu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class MatmosModMenus {
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "matmos");
	public static final RegistryObject<MenuType<SetingsMenu>> SETINGS = REGISTRY.register("setings", () -> IForgeMenuType.create(SetingsMenu::new));
}
