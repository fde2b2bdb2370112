/*
 * Drives GravityWorldMod through the stub Forge buses and world. Each test loads the mod fresh and
 * may start a server with a given config file. It then posts player ticks or block place and break
 * events and reads back, by name and position, which blocks became falling-block entities. The
 * config tests check the file written or completed at server start, and the area, y step and
 * exclusion list the mod takes from it.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import host.ExampleServer;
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
import net.minecraftforge.fml.event.server.FMLServerStartingEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLConfig;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class GravityWorldModTest {
    /**
     * This is the folder and name the mod reads at server start; loadMod deletes the file so each
     * test begins without one.
     */
    private static final Path CONFIG = Paths.get(FMLConfig.defaultConfigPath(), "gravityWorld.cfg");
    private World world;
    private PlayerEntity player;

    @BeforeEach
    void loadMod() throws Exception {
        // Both buses are static singletons that outlive a test, so their subscribers are dropped
        // before the mod registers again; otherwise each handler would run once more for every
        // earlier test.
        MinecraftForge.EVENT_BUS.clear();
        FMLJavaModLoadingContext.get().getModEventBus().clear();
        // The mod's settings are static too; these are the values a test that never starts the
        // server runs with.
        GravityWorldMod.area = 0;
        GravityWorldMod.yAvance = 16;
        GravityWorldMod.excluir = new String[0];
        Files.createDirectories(CONFIG.getParent());
        Files.deleteIfExists(CONFIG);
        ExampleServer.loadMod(GravityWorldMod.class);
        FMLJavaModLoadingContext.get().getModEventBus().post(new RegistryEvent.Register<Block>());
        newWorld();
    }

    private void newWorld() {
        world = new World();
        // The player's block position is the centre the area is measured from; PlayerEntity's
        // constructor does not add the player to world.entities.
        player = new PlayerEntity(world, new BlockPos(0, 1, 0));
    }

    private void startServer(String config) throws IOException {
        if (config != null) {
            // Written before the start event, which is when the mod reads the file; with null the
            // file stays absent and the mod writes its defaults.
            Files.write(CONFIG, config.getBytes());
        }
        MinecraftForge.EVENT_BUS.post(new FMLServerStartingEvent());
    }

    private void put(int x, int y, int z, String block) {
        world.setBlockState(new BlockPos(x, y, z), new BlockState(new Block(block)));
    }

    /** Five ticks take the scan over every height of the default area. */
    private void tick() {
        for (int i = 0; i < 5; i++) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(player));
        }
    }

    private List<String> falls() {
        List<String> falls = new ArrayList<>();
        for (Entity entity : world.entities) {
            // The player is never added to the world, so each entry came from the mod and is
            // expected to be a falling block.
            FallingBlockEntity falling = (FallingBlockEntity) entity;
            // x and z are floored so that a spawn at a block's centre, say 16.5, maps back to 16;
            // y is only truncated, so 5.0 gives 5.
            falls.add(falling.state.func_177230_c().getRegistryName() + " " + new BlockPos((int) Math.floor(falling.x), (int) falling.y, (int) Math.floor(falling.z)));
        }
        return falls;
    }

    @Test
    void serverStartWithoutConfigWritesDefaults() throws IOException {
        startServer(null);
        String file = new String(Files.readAllBytes(CONFIG));
        assertTrue(file.startsWith("//Area 0 - 256\n//\nArea= 16;\n//El avance de y por tick 0 - 255\n//\nYAvance= 64;\n"
                + "//Excluir gravedad, ej: minecraft:dirt\n//\nExcluir= {minecraft:bedrock,minecraft:water,"), file);
        assertEquals(16, GravityWorldMod.area);
        assertEquals(64, GravityWorldMod.yAvance);
        assertEquals(24, GravityWorldMod.excluir.length);
        assertEquals("minecraft:purpur_pillar", GravityWorldMod.excluir[23]);
    }

    @Test
    void serverStartTakesOwnConfigAndAppendsMissingKey() throws IOException {
        startServer("Area= 3;\nExcluir= {minecraft:stone, minecraft:dirt};\n");
        assertEquals(3, GravityWorldMod.area);
        assertEquals(64, GravityWorldMod.yAvance);
        assertArrayEquals(new String[] {"minecraft:stone", "minecraft:dirt"}, GravityWorldMod.excluir);
        // The given lines stay byte for byte, spaces included, and only the missing YAvance key is
        // appended, with its two comment lines.
        assertEquals("Area= 3;\nExcluir= {minecraft:stone, minecraft:dirt};\n//El avance de y por tick 0 - 255\n//\nYAvance= 64;\n",
                new String(Files.readAllBytes(CONFIG)));
    }

    @Test
    void playerTickDropsOnlyUnsupportedBlocksUpToArea() throws IOException {
        startServer(null);
        put(16, 5, 0, "minecraft:stone"); // floating, at x = +Area from the player
        put(-1, 0, 0, "minecraft:bedrock");
        put(-1, 1, 0, "minecraft:dirt"); // resting
        put(0, 5, 1, "minecraft:bedrock"); // floating, but excluded
        tick();
        // A set makes order and duplicates irrelevant; the stone at x 16 shows that the scan
        // reaches exactly Area blocks from the player.
        assertEquals(Collections.singleton("minecraft:stone (16, 5, 0)"), new HashSet<>(falls()));
    }

    @Test
    void clientTickSpawnsNothing() throws IOException {
        startServer(null);
        world.field_72995_K = true;
        put(1, 5, 0, "minecraft:stone");
        tick();
        assertEquals(Collections.emptyList(), falls());
    }

    @Test
    void mirrorImageBuildsFallAlike() {
        for (int[] side : new int[][] {{0, 1}, {1, 0}}) { // held north and south, then east and west
            // A new world for each axis, so the first run's blocks and spawned entities do not
            // carry into the second.
            newWorld();
            put(side[0], 5, side[1], "minecraft:stone");
            put(-side[0], 5, -side[1], "minecraft:stone");
            put(0, 5, 0, "minecraft:stone");
            MinecraftForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(new BlockPos(0, 5, 0), player));
            // The side stones float too but get no event, so only the placed centre falls, and the
            // list must be the same for both axes.
            assertEquals(Arrays.asList("minecraft:stone (0, 5, 0)"), falls());
        }
    }

    @Test
    void blockPlacedInTheAirFalls() {
        put(0, 5, 0, "minecraft:stone");
        MinecraftForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(new BlockPos(0, 5, 0), player));
        assertEquals(Arrays.asList("minecraft:stone (0, 5, 0)"), falls());
        world.entities.clear();
        put(2, 5, 0, "minecraft:glass");
        // a multi-place event also reaches the listener of the place event it extends
        MinecraftForge.EVENT_BUS.post(new BlockEvent.EntityMultiPlaceEvent(new BlockPos(2, 5, 0), player));
        assertEquals(Collections.nCopies(2, "minecraft:glass (2, 5, 0)"), falls());
    }

    @Test
    void breakEventChecksThatBlock() {
        put(0, 5, 0, "minecraft:stone");
        put(2, 0, 0, "minecraft:stone");
        put(2, 1, 0, "minecraft:dirt");
        // The world keeps a broken block in place, so this dirt still rests on stone and nothing
        // falls; the second break finds the stone at y 5 unsupported.
        MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(new BlockPos(2, 1, 0), player));
        MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(new BlockPos(0, 5, 0), player));
        assertEquals(Arrays.asList("minecraft:stone (0, 5, 0)"), falls());
    }
}
