// Stand-in for what Forge and the game's server do with this mod, as an example to run: it builds
// a small world, loads the mod as Forge does, posts the events the mod listens to and prints what
// the mod took and spawned. Not part of the mod.
package host;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import com.example.examplemod.GravityWorldMod;
import net.minecraft.block.AirBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.FallingBlockEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.server.FMLServerStartingEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLConfig;

public class ExampleServer {
    private static final World world = new World();
    private static final PlayerEntity player = new PlayerEntity(world, new BlockPos(0, 1, 0));

    public static void main(String[] args) throws Exception {
        for (int x = -4; x <= 4; x++) {
            for (int z = -4; z <= 4; z++) {
                put(x, 0, z, "minecraft:bedrock");
            }
        }
        put(1, 1, 1, "minecraft:dirt");
        for (int y = 1; y <= 4; y++) {
            put(3, y, 3, "minecraft:stone");
        }
        put(3, 4, 2, "minecraft:oak_planks"); // held only by the tower to its south
        put(-2, 5, -2, "minecraft:stone"); // nothing under it
        put(-2, 6, -2, "minecraft:sand"); // resting on that stone
        put(2, 5, -2, "minecraft:bedrock"); // nothing under it, but excluded

        Files.createDirectories(Paths.get(FMLConfig.defaultConfigPath()));
        loadMod(GravityWorldMod.class);
        FMLJavaModLoadingContext.get().getModEventBus().post(new RegistryEvent.Register<Block>());
        MinecraftForge.EVENT_BUS.post(new FMLServerStartingEvent());
        System.out.println("Area " + GravityWorldMod.area + ", YAvance " + GravityWorldMod.yAvance
                + ", Excluir " + Arrays.toString(GravityWorldMod.excluir));

        for (int tick = 1; tick <= 10; tick++) {
            post("tick " + tick, new TickEvent.PlayerTickEvent(player));
        }
        put(0, 6, 3, "minecraft:cobblestone");
        post("EntityPlaceEvent", new BlockEvent.EntityPlaceEvent(new BlockPos(0, 6, 3), player));
        put(-3, 6, 3, "minecraft:glass");
        post("EntityMultiPlaceEvent", new BlockEvent.EntityMultiPlaceEvent(new BlockPos(-3, 6, 3), player));
        post("BreakEvent", new BlockEvent.BreakEvent(new BlockPos(1, 1, 1), player));
    }

    /** Constructs the mod class and registers its nested subscribers on the bus each names, as Forge does. */
    public static Object loadMod(Class<?> modClass) throws Exception {
        Object mod = modClass.getConstructor().newInstance();
        for (Class<?> nested : modClass.getClasses()) {
            Mod.EventBusSubscriber subscriber = nested.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? FMLJavaModLoadingContext.get().getModEventBus() : MinecraftForge.EVENT_BUS).register(nested);
            }
        }
        return mod;
    }

    private static void put(int x, int y, int z, String block) {
        world.setBlockState(new BlockPos(x, y, z), new BlockState(new Block(block)));
    }

    /** Posts the event and prints each falling block the mod spawned; as a falling block does on its first tick, its block leaves its place. */
    private static void post(String name, Event event) {
        int before = world.entities.size();
        MinecraftForge.EVENT_BUS.post(event);
        for (Entity entity : world.entities.subList(before, world.entities.size())) {
            FallingBlockEntity falling = (FallingBlockEntity) entity;
            System.out.println(name + ": " + falling.state.func_177230_c().getRegistryName() + " falls from " + falling.x + ", " + falling.y + ", " + falling.z);
            world.setBlockState(new BlockPos((int) Math.floor(falling.x), (int) falling.y, (int) Math.floor(falling.z)), new BlockState(new AirBlock("minecraft:air")));
        }
        if (before == world.entities.size()) {
            System.out.println(name + ": nothing falls");
        }
    }
}
