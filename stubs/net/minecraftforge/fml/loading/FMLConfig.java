// Stand-in for Forge's FMLConfig: where default configs live, relative to the game directory.
package net.minecraftforge.fml.loading;

public class FMLConfig {
    public static String defaultConfigPath() { return "defaultconfigs"; }
}
